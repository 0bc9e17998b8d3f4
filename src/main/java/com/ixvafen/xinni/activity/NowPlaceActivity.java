/*
 * Shows points of interest near the device and returns the one the user picks. initAllMembersView
 * sets up the list and starts a high-accuracy AMap location request. The first successful fix
 * stores the coordinates and city in static fields, stops location updates and starts an
 * asynchronous POI search within 5000 metres. The search callback fills the adapter and sets a
 * click listener that returns the device coordinates and the chosen name to the caller, then
 * closes the screen. The location client is released when the activity is destroyed.
 */
package com.ixvafen.xinni.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.PlaceAdapter;
import com.ixvafen.xinni.base.BaseAdapter;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.beans.Place;

import java.util.ArrayList;

public class NowPlaceActivity extends ToolBarActivity implements PoiSearch.OnPoiSearchListener{
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_now_place;
    }
    @Override
    protected String provideTitle() {
        return "所在位置";
    }
    @Bind(R.id.recyclerview_place)  RecyclerView recyclerview_place;

    /**
     * Static, so these values outlive the activity and stay readable after it closes; in this
     * class they are written only on a fix with error code 0.
     */
    public static double lat;//当前纬度
    public static double lng; //当前经度
    public static String place; //具体地址
    public static String city; //当前城市

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        recyclerview_place.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter is attached to the list only once a search result arrives, so the list stays
        // empty until then.
        placeAdapter  = new PlaceAdapter(this);

        initLocation();
    }

    PlaceAdapter placeAdapter;
    ArrayList<Place> placeArrayList = new ArrayList<Place>();
    /**
     * Meant to run after a fix, since it reads lat, lng and city from it; it requests only the
     * first page, with up to 30 results.
     */
    protected void doSearchQuery() {
        PoiSearch.Query query = new PoiSearch.Query("","",city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        // 设置每页最多返回多少条poiitem
        query.setPageSize(30);
        // 设置查询页码
        query.setPageNum(0);
        LatLonPoint lp = new LatLonPoint(lat, lng);
        if (lp != null) {
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            // 设置搜索区域为以lp点为圆心，其周围5000米范围
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 5000, true));
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // On any other rCode nothing is changed, so the list keeps its previous contents or stays
        // empty.
        if (rCode == 1000) {
            placeArrayList.clear();
            for (int i = 0; i < result.getPois().size(); i++) {
                // Coordinates are kept as strings, and appending an empty string to the snippet
                // turns a null snippet into the text null.
                PoiItem poiItem = result.getPois().get(i);
                // 生成poi列表
                placeArrayList.add(new Place(poiItem.getLatLonPoint().getLatitude()+"",poiItem.getLatLonPoint().getLongitude()+"",poiItem.getTitle(),poiItem.getSnippet()+"",city));
            }
            // The adapter's data is replaced, not appended to, so a repeated search shows only the
            // latest results.
            placeAdapter.mData.clear();
            placeAdapter.mData.addAll(placeArrayList);
            recyclerview_place.setAdapter(placeAdapter);
            // The listener reads from placeArrayList, which holds the same items in the same order
            // as the adapter, so position maps to the right place.
            placeAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    toast(placeArrayList.get(position).aname);
                    Intent i = new Intent();
                    i.setClass(NowPlaceActivity.this, ReleaseGroupActivity.class);
                    Bundle extras = new Bundle();
                    // These are the device's fix coordinates, not the picked point's; only the
                    // name comes from the chosen item.
                    extras.putString("lat", Double.toString(lat));
                    extras.putString("lng", Double.toString(lng));
                    extras.putString("AreaName", placeArrayList.get(position).aname);
                    i.putExtra("data", extras);
                    // The bundle travels under the key data with result code 2, which the calling
                    // screen reads in its result callback.
                    setResult(2, i);
                    finish();
                }
            });
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    public AMapLocationClient mLocationClient = null;
    public AMapLocationListener mLocationListener = null;
    public AMapLocationClientOption mLocationOption = null;
    public void initLocation(){
        //初始化client
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //定位回调
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                               aMapLocation.getLocationType();//获取当前定位策略
                               lat = aMapLocation.getLatitude();//当前纬度
                               lng = aMapLocation.getLongitude();//当前经度
                               aMapLocation.getAccuracy();//当前精度
                               place = aMapLocation.getAddress(); //具体地址
                               city = aMapLocation.getCity();  //当前城市
                        // Stopping here makes this a one-shot fix so the search runs once; a fix
                        // with a nonzero error code is skipped without stopping the client.
                        mLocationClient.stopLocation();
                        doSearchQuery();
                    }
                }
            }
        };
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位，拿到结果后在回调中停止
        mLocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        // The client may still be running if no successful fix arrived; destroying and nulling it
        // releases it along with its listener.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }


}
