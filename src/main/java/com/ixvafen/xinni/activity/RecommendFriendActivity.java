/*
 * Shows a swipe-refresh list of recommended friends and lets the user narrow it to a chosen
 * district or send a friend request. Tapping tv_img asks the presenter for the province, city and
 * district tree. successGetCityList turns that tree into parallel name and id arrays and opens a
 * bottom dialog of three linked wheels, where each change cascades down through updateCities,
 * updateAreas and updateCounty. Confirming sets flag and reloads the list, after which getareaid
 * reports the picked district instead of the user's own area. The adapter's agree callback sends
 * an encrypted ApplyFriend request and reloads the list once it succeeds.
 */
package com.ixvafen.xinni.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.RecommendFriendAdapter;
import com.ixvafen.xinni.base.SwipeRefreshActivity;
import com.ixvafen.xinni.beans.AreaCity;
import com.ixvafen.xinni.beans.AreaCountry;
import com.ixvafen.xinni.beans.AreaProvince;
import com.ixvafen.xinni.beans.FriendBean;
import com.ixvafen.xinni.beans.FriendDetail;
import com.ixvafen.xinni.presenter.RecommendFriendPresenter;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.RecommendFriendView;
import com.ixvafen.xinni.widget.AddressInitTask;
import com.ixvafen.xinni.widget.widgeter.OnWheelChangedListener;
import com.ixvafen.xinni.widget.widgeter.WheelView;
import com.ixvafen.xinni.widget.widgeter.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RecommendFriendActivity extends SwipeRefreshActivity<RecommendFriendPresenter, RecommendFriendAdapter, FriendBean>
        implements RecommendFriendView<FriendBean>, RecommendFriendAdapter.AgreeApply, OnWheelChangedListener {

    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_head)
    TextView tv_head;
    @Bind(R.id.iv_col)
    ImageView iv_col;
    @Bind(R.id.tv_img)
    ImageView tv_img;

    /**
     * Full tree returned by the server; the update methods read child city and district lists from
     * it by wheel index.
     */
    private ArrayList<AreaProvince> areaProvinces;
    private ArrayList<AreaCity> areaCities;
    private ArrayList<AreaCountry> areaCountries;

    private Dialog areaDialog;
    private WheelView mViewProvince;
    private WheelView mViewCity;
    private WheelView mViewDistrict;
    /**
     * 所有省
     */
    private String[] mProvinceDatas;
    /**
     * 所有省的id
     */
    private String[] mProvinceDatasId;
    /**
     * 当前省的所有市
     */
    private String[] mCityDatas;
    /**
     * 所有市的id
     */
    private String[] mCityDatasId;

    /**
     * 当前市的所有区
     */
    private String[] mCountryDatas;
    /**
     * 所有区的id
     */
    private String[] mCountryDatasId;

    /**
     * 当前省的名称
     */
    private String mCurrentProviceName;

    /**
     * 当前市的名称
     */
    private String mCurrentCityName;

    /**
     * 当前区的名称
     */
    private String mCurrentDistrictName = "";

    /**
     * 当前区的id
     */
    protected String mCurrentAreaId = "";

    /**
     * Wheel positions written by each update step. updateAreas reads pCurrentProvince and
     * updateCounty reads pCurrentCity, so each is valid only after the step above it has run.
     */
    private int pCurrentProvince, pCurrentCity, pCurrentCountry;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_recommend_friend;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }

    @Override
    public RecommendFriendPresenter createPresenter() {
        return new RecommendFriendPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected RecommendFriendAdapter provideAdapter() {
        return new RecommendFriendAdapter(this,this);
    }

    @Override
    protected void initToolBar() {
        // Back and iv_col are hidden, which leaves tv_img as the only visible toolbar view that is
        // bound to door.
        iv_back.setVisibility(View.GONE);
        tv_head.setText("推荐好友");
        iv_col.setVisibility(View.GONE);
        tv_img.setImageResource(R.mipmap.chazhao);
    }

    @Override
    public void initHeadThings(View headView) {
    }

    @OnClick({R.id.iv_back,
            R.id.iv_col,
            R.id.tv_img,
            })
    protected void door(View v) {
        // Only tv_img is handled. Taps on the other bound ids fall through the switch and do
        // nothing.
        switch (v.getId()) {
            case R.id.tv_img:
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("userid",new UserUtil(getContext()).getUserId());
                String args = HttpUtils.getJSONParam("GetCityList", map);
                showDialog();
                presenter.GetCityList(args);
                break;
        }
    }

    /**
     * 0 means getareaid uses the user's own AreaId. showSelectedResult sets it to 1 once a
     * district is confirmed, and nothing here sets it back.
     */
    private int flag = 0;
    @Override
    public void onItemClick(View view, int position) {
     // Only rows of view type 1 open ApplyFriendActivity, passing that row's Id as "id". Taps on
     // rows of other types are ignored.
     if (adapter.getItemViewType(position)==1){
         Intent intent = new Intent(this, ApplyFriendActivity.class);
            intent.putExtra("id",adapter.mData.get(position).Id);
            startActivity(intent);
     }
    }


    /**用默认地址启动地址初始化任务
     *
     */

    public void onAddressPicker() {
        AddressInitTask task = new AddressInitTask(RecommendFriendActivity.this);
        task.execute("贵州", "毕节", "纳雍");
    }


    @Override
    public int getareaid() {
        // Example: with a stored AreaId of 12 and flag 0 this returns 12. After the user confirms
        // a district whose id is "345", it returns 345. parseInt requires mCurrentAreaId to hold a
        // decimal integer whenever flag is 1.
        int getareaid = new UserUtil(this).getUser().AreaId;
        if (flag==1){
            getareaid = Integer.parseInt(mCurrentAreaId);
        }
        return getareaid;
    }

    @Override
    public void successGetCityFriendList() {

    }

    @Override
    public void errorGetCityFriendList(String msg) {

    }

    @Override
    public void agreeApply(int id) {
        // Request body for the ApplyFriend function, built from the current user id and the
        // friend's id with an empty description.
        Map<String, Object> map = new HashMap<>();
        map.put("key", "YOUR_API_KEY");
        map.put("uid", "YOUR_APP_UID");
        map.put("function", "ApplyFriend");
        map.put("userid",new UserUtil(this).getUserId());
        map.put("friendid",id);
        map.put("description", "");

        String json = StringUtil.toJson(map);
        showDialog();
        try {
            // The plaintext is the JSON prefixed with its own length and '&'. For example, a
            // 40-character JSON is sent as "40&" followed by that JSON. If encryption or the
            // presenter call throws, the progress dialog is dismissed so it does not stay on
            // screen.
            String jiami = AESOperator.getInstance().encrypt(json.length() + "&" + json);
            presenter.ApplyFriend(jiami);
        } catch (Exception e) {
            dismissDialog();
            e.printStackTrace();
            ToolsUtils.print("ApplyFriendActivity", "111111111111111");
        }
    }

    @Override
    public void successFound(FriendDetail friend) {

        dismissDialog();
    }

    @Override
    public void errorFound() {

        dismissDialog();
    }

    @Override
    public void successApplyFriend() {
        ToolsUtils.print("ApplyFriendActivity", "申请添加好友提交成功");
        toast("已申请");
        // Reloads the list with the current page and count after the request has been accepted.
        presenter.getList(rootView, page, count);
        dismissDialog();
    }

    @Override
    public void errorApplyFriend() {
        ToolsUtils.print("ApplyFriendActivity", "申请添加好友提交失败");
        dismissDialog();
    }

    @Override
    public void successGetCityList(ArrayList<AreaProvince> areaProvinces) {
        // The arrays have to be filled first, because initPopWindowForCitys builds the province
        // wheel from mProvinceDatas. Each successful response builds a fresh Dialog.
        initAreaProvinceData(areaProvinces);
        initPopWindowForCitys();
        areaDialog.show();
    }

    @Override
    public void errorGetCityList() {

    }


    private void initAreaProvinceData(ArrayList<AreaProvince> areaProvinces) {
        this.areaProvinces = areaProvinces;
        // Parallel arrays: index i in both refers to areaProvinces.get(i), so a wheel position
        // maps straight to a name and an id.
        mProvinceDatas = new String[areaProvinces.size()];
        mProvinceDatasId = new String[areaProvinces.size()];
        for (int i = 0; i < areaProvinces.size(); i++) {
            mProvinceDatas[i] = areaProvinces.get(i).areaName;
            mProvinceDatasId[i] = areaProvinces.get(i).areaId;
        }
    }

    private void initPopWindowForCitys() {
        areaDialog = new Dialog(this);
        areaDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        areaDialog.setContentView(R.layout.dialog_select_city);
        areaDialog.setCanceledOnTouchOutside(true);

        Window window = areaDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        mViewProvince = (WheelView) window.findViewById(R.id.id_province);
        mViewCity = (WheelView) window.findViewById(R.id.id_city);
        mViewDistrict = (WheelView) window.findViewById(R.id.id_district);

        // The activity listens to all three wheels, and onChanged tells them apart by object
        // identity.
        mViewProvince.addChangingListener(this);
        mViewCity.addChangingListener(this);
        mViewDistrict.addChangingListener(this);

        mViewProvince.setViewAdapter(new ArrayWheelAdapter(getContext(), mProvinceDatas));
        mViewProvince.setVisibleItems(7);
        mViewCity.setVisibleItems(7);
        mViewDistrict.setVisibleItems(7);

        TextView btn_cancel = (TextView) window.findViewById(R.id.btn_cancel);
        btn_cancel.getPaint().setFakeBoldText(true);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaDialog.dismiss();
            }
        });

        TextView btn_confirm = (TextView) window.findViewById(R.id.btn_confirm);
        btn_confirm.getPaint().setFakeBoldText(true);
        // Confirm applies the choice before closing the dialog, while cancel only closes it and
        // leaves flag as it was. Scrolling the wheels has already rewritten mCurrentAreaId either
        // way.
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectedResult();
                areaDialog.dismiss();
            }
        });

        // Fills the city and district wheels for whichever province is shown first, so all three
        // wheels have data when the dialog opens.
        updateCities();
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // A province change refills the cities, which in turn refills the districts, so
        // mCurrentAreaId follows every change down the chain.
        if (wheel == mViewProvince) {
            updateCities();
        } else if (wheel == mViewCity) {
            updateAreas();
        } else if (wheel == mViewDistrict) {
            updateCounty();
        }
    }

    /**
     * 根据当前的省,更新市WheelView的信息
     */
    private void updateCities() {
        pCurrentProvince = mViewProvince.getCurrentItem();
        // mProvinceDatas and areaProvinces share indexing, so the same position picks both the
        // name and the child list.
        mCurrentProviceName = mProvinceDatas[pCurrentProvince];
        AreaProvince areaProvince = areaProvinces.get(pCurrentProvince);
        ArrayList<AreaCity> cities = areaProvince.cities;
        mCityDatas = new String[cities.size()];
        mCityDatasId = new String[cities.size()];
        for (int i = 0; i < cities.size(); i++) {
            mCityDatas[i] = cities.get(i).areaName;
            mCityDatasId[i] = cities.get(i).areaId;
        }
        mViewCity.setViewAdapter(new ArrayWheelAdapter(getContext(), mCityDatas));
        // Resets the city wheel to its first row, so the index stays valid for the new list, which
        // may be shorter.
        mViewCity.setCurrentItem(0);

        // Reading mCityDatas[0] requires each province to have at least one city. The district
        // refresh is skipped when that first name is empty.
        if (!StringUtil.isEmpty(mCityDatas[0]))
            updateAreas();
    }

    /**
     * 根据当前的市，更新区WheelView的信息
     */
    private void updateAreas() {
        pCurrentCity = mViewCity.getCurrentItem();
        mCurrentCityName = mCityDatas[pCurrentCity];
        // areaCities is kept in a field because updateCounty reads the same list later.
        areaCities = areaProvinces.get(pCurrentProvince).cities;
        AreaCity areaCity = areaCities.get(pCurrentCity);

        ArrayList<AreaCountry> counties = areaCity.counties;
        mCountryDatas = new String[counties.size()];
        mCountryDatasId = new String[counties.size()];

        for (int i = 0; i < counties.size(); i++) {
            mCountryDatas[i] = counties.get(i).areaName;
            mCountryDatasId[i] = counties.get(i).areaId;
        }

        mViewDistrict.setViewAdapter(new ArrayWheelAdapter(getContext(), mCountryDatas));
        // Same reset as for cities: the district index returns to 0 for the new list.
        mViewDistrict.setCurrentItem(0);

        if (!StringUtil.isEmpty(mCountryDatas[0]))
            updateCounty();
    }

    /**
     * 更新区id
     */
    private void updateCounty() {
        pCurrentCountry = mViewDistrict.getCurrentItem();
        mCurrentDistrictName = mCountryDatas[pCurrentCountry];
        // Reads areaCities as set by updateAreas, so updateAreas must have run after the latest
        // province change.
        areaCountries = areaCities.get(pCurrentCity).counties;
        AreaCountry areaCountry = areaCountries.get(pCurrentCountry);
        // This id is what getareaid returns once flag is 1.
        mCurrentAreaId = areaCountry.areaId;
    }

    /**
     * 显示当前选中的结果
     */
    private void showSelectedResult() {
        StringBuffer str = new StringBuffer();

        str.append(StringUtil.isEmpty(mCurrentProviceName) ? "" : (mCurrentProviceName + "/"));
        str.append(StringUtil.isEmpty(mCurrentCityName) ? "" : (mCurrentCityName + "/"));
        str.append(StringUtil.isEmpty(mCurrentDistrictName) ? "" : mCurrentDistrictName);
        toast("当前选中:" + mCurrentProviceName + "," + mCurrentCityName + "," + mCurrentDistrictName + "," + mCurrentAreaId);
        // flag is set before the reload, so getareaid reports the chosen district for this request
        // and the ones after it.
        flag = 1;
        presenter.getList(rootView, page, count);
    }
}
