/*
 * Lists nearby people in a swipe-refresh list. initToolBar starts a location request, then seeds
 * the presenter with the stored user's coordinates (0 when missing) and resets paging. When a fix
 * arrives asynchronously, the listener overwrites the static coordinates, place and city, sends an
 * encrypted UpdateUserJW request through the presenter and stops locating. Tapping a row opens the
 * friend detail screen or the friend application screen, and onDestroy releases the location
 * client.
 */
package com.ixvafen.xinni.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.NearPeopleOneAdapter;
import com.ixvafen.xinni.base.SwipeRefreshTwoActivity;
import com.ixvafen.xinni.beans.NearPeopleOne;
import com.ixvafen.xinni.presenter.NearPeopleOnePresenter;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.Bun;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.utils.UserUtil;

import java.util.HashMap;

public class NearPeopleOneActivity extends SwipeRefreshTwoActivity<NearPeopleOnePresenter, NearPeopleOneAdapter, NearPeopleOne> {
    /**
     * Static coordinates shared by all instances. They are overwritten by the stored user values
     * in initToolBar and by each successful fix.
     */
    public static double lat, lng;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationListener mLocationListener = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Address and city from the last successful fix; they stay null until one arrives.
     */
    public static String place, city;

    @Override
    protected void initToolBar() {
        super.initToolBar();
        // Location is started first, but its callback is asynchronous, so the presenter first
        // receives the stored coordinates below.
        initLocation();
        // A null or empty stored value gives 0, while "39.9" parses to 39.9. Any other non-numeric
        // text makes parseDouble throw.
        if (new UserUtil(getContext()).getUser().Lat != null && !new UserUtil(getContext()).getUser().Lat.equals("")) {
            lat = Double.parseDouble(new UserUtil(getContext()).getUser().Lat);
        } else {
            lat = 0;
        }
        if (new UserUtil(getContext()).getUser().Lng != null && !new UserUtil(getContext()).getUser().Lng.equals("")) {
            lng = Double.parseDouble(new UserUtil(getContext()).getUser().Lng);
        } else {
            lng = 0;
        }
        ToolsUtils.print("lat", lat + "   " + lng);
        presenter.setLatAndLng(lat, lng);
        // Paging restarts from page 0 after the presenter has its coordinates.
        page = 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The client is released and cleared only if initLocation created it.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public NearPeopleOnePresenter createPresenter() {
        return new NearPeopleOnePresenter();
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

    /**
     * @param view     视图
     * @param position 具体的我列表的值
     */
    @Override
    public void onItemClick(View view, int position) {
        // IsFriend must be non-null because equals is called on it. "1" opens the friend detail
        // screen with the id in a Bun bundle under "data"; any other value opens the application
        // screen with the id as an int extra.
        String fri = adapter.mData.get(position).IsFriend;
        int id = adapter.mData.get(position).Id;
        if (fri.equals("1")) {
            Intent intent = new Intent(this, MyFriendDetailActivity.class);
            intent.putExtra("data", new Bun().putInt("id", adapter.mData.get(position).Id).ok());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ApplyFriendActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        }
    }

    /**
     * Creates the client, attaches the listener, applies high-accuracy options and starts
     * locating, in that order.
     */
    public void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(getContext());
        // 设置定位回调监听
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    // The code treats only error code 0 as a usable fix; any other code is logged
                    // together with its error info.
                    if (aMapLocation.getErrorCode() == 0) {
                        //可在其中解析aMapLocation获取相应内容。
                        aMapLocation.getLocationType();
                        lat = aMapLocation.getLatitude();//获取纬度
                        lng = aMapLocation.getLongitude();//获取经度
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("key", "YOUR_SERVICE_KEY");
                        map.put("uid", "YOUR_SERVICE_UID");
                        map.put("function", "UpdateUserJW");
                        map.put("userid", new UserUtil(getContext()).getUserId());
                        map.put("lat", lat);
                        map.put("lng", lng);
                        String json = StringUtil.toJson(map);
                        try {
                            // Same payload format as elsewhere: the JSON length, "&", then the
                            // JSON, all encrypted before the presenter sends it.
                            String args = AESOperator.getInstance().encrypt(json.length() + "&" + json);
                            presenter.UpdateUserJW(args);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        aMapLocation.getAccuracy();//获取精度信息

                        place = aMapLocation.getAddress();
                        city = aMapLocation.getCity();
                        // Stopping here means each start yields at most one coordinate upload.
                        mLocationClient.stopLocation();

                    } else {
                        //定位失败
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }
            }
        };

        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }
}
