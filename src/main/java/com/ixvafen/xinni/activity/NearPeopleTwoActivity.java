/*
 * Shows a pull-to-refresh list of nearby people and keeps the user's position in step with a
 * device fix from the AMap location client. initToolBar starts a location request, then hands the
 * presenter the coordinates saved on the user record, so the first query uses stored values while
 * the fix arrives later. The listener writes its fix into shared static fields, sends it to the
 * server through the presenter and stops the client. onDestroy stops and releases the client.
 * Tapping a row opens either a friend's detail page or a friend request page.
 */
package com.ixvafen.xinni.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.NearPeopleOneAdapter;
import com.ixvafen.xinni.base.SwipeRefreshTwoActivity;
import com.ixvafen.xinni.beans.NearPeopleOne;
import com.ixvafen.xinni.presenter.NearPeopleTwoPresenter;
import com.ixvafen.xinni.utils.Bun;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.utils.UserUtil;

import java.util.HashMap;

/**
 * 身边的人
 * <p>
 * 高德
 */

public class NearPeopleTwoActivity extends SwipeRefreshTwoActivity<NearPeopleTwoPresenter, NearPeopleOneAdapter, NearPeopleOne> {

    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Static, so every instance and any class reading them share one value; the location callback
     * overwrites them, and 0 stands for no stored coordinate.
     */
    public static double lat, lng;
    /**
     * place and city are filled only by a successful fix and stay null until then.
     */
    public static String place;
    public static String city;

    @Override
    protected void initToolBar() {
        super.initToolBar();
        // Location starts before the stored coordinates are read, but the callback runs later, so
        // the values handed to the presenter below come from the stored user, not from this fix.
        initLocation();

        // A missing or empty stored latitude falls back to 0, while a non-numeric one makes
        // Double.parseDouble throw NumberFormatException; longitude below follows the same rule.
        if (new UserUtil(getContext()).getUser().Lat != null&& !new UserUtil(getContext()).getUser().Lat.equals("")){
            lat=Double.parseDouble(new UserUtil(getContext()).getUser().Lat);
        }else {
            lat=0;
        }
        if (new UserUtil(getContext()).getUser().Lng!= null&& !new UserUtil(getContext()).getUser().Lng.equals("")){
            lng=Double.parseDouble(new UserUtil(getContext()).getUser().Lng);
        }
        else {
            lng=0;
        }
        ToolsUtils.print("lat",lat +"   "+lng);
        // The doubles are passed by value, so a later fix in the listener changes the statics but
        // not what the presenter already holds.
        presenter.setLatAndLng(lat, lng);
        // Paging restarts at the first page.
        page = 0;
    }

    @Override
    public NearPeopleTwoPresenter createPresenter() {
        return new NearPeopleTwoPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected NearPeopleOneAdapter provideAdapter() {
        return new NearPeopleOneAdapter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_near_people_one;
    }


    @Override
    public void onItemClick(View view, int position) {
        // IsFriend must be non-null here; the string "1" marks an existing friend, and any other
        // value, such as "0", leads to the request screen.
        String fri =  adapter.mData.get(position).IsFriend;
        int id = adapter.mData.get(position).Id;

        if (fri.equals("1")) {//朋友
            Intent intent = new Intent(this, MyFriendDetailActivity.class);
            // The friend page reads its id from a Bundle under "data", while the request page
            // below takes a plain int extra named "id".
            intent.putExtra("data", new Bun().putInt("id", adapter.mData.get(position).Id).ok());
            startActivity(intent);
        } else {//不是朋友
            Intent intent = new Intent(this, ApplyFriendActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        }

    }

    /**
     * 初始化定位信息
     */
    public void initLocation() {

        mLocationClient = new AMapLocationClient(getContext());
        //定位回调监听器
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Only a non-null result with error code 0 is used. Failed fixes leave the statics
                // and the running client unchanged, so the client keeps trying. After the first
                // good fix the client is stopped, so each start sends at most one update.
                if (null != aMapLocation && aMapLocation.getErrorCode() == 0) {
                    //定位类型
                    int locationType = aMapLocation.getLocationType();
                    //获取纬度
                    lat = aMapLocation.getLatitude();
                    //获取经度
                    lng = aMapLocation.getLongitude();

                    // The server update is sent only when both coordinates are non-negative: a fix
                    // at 39.9, 116.4 is uploaded, while a negative latitude or longitude is kept
                    // locally but not sent.
                    if (lat>=0&&lng>=0){
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("key", "YOUR_API_KEY");
                        map.put("uid", "YOUR_UID");
                        map.put("userid", new UserUtil(getContext()).getUserId());
                        map.put("lat", lat);
                        map.put("lng", lng);
                        // The map is wrapped with the function name UpdateUserJW into the request
                        // string that the presenter sends.
                        String args = HttpUtils.getJSONParam("UpdateUserJW", map);
                        presenter.UpdateUserJW(args);
                    }
                    //获取精度信息
                    float accuracy = aMapLocation.getAccuracy();
                    //地址
                    place = aMapLocation.getAddress();
                    //获取城市名
                    city = aMapLocation.getCity();
                    //停止定位
                    mLocationClient.stopLocation();
                }
            }
        };


        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        // Options are set before startLocation so that the request runs in high-accuracy mode.
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        // The null check matters because the field is cleared after release; the pending request
        // is stopped and the client released before the base class tears down the activity.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void loadData() {

    }
}
