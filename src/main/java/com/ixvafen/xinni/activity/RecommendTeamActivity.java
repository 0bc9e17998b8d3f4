/*
 * Shows a swipe-refresh list of recommended teams that the presenter loads, and sends the user's
 * request to join a team when the adapter calls agreeApply. Tapping the search icon asks the
 * presenter for the area tree. On success the activity builds a bottom dialog with province, city
 * and district wheels. The wheels cascade through updateCities, updateAreas and updateCounty,
 * which share index and array fields. Confirming a choice sets flag and reloads the list. After
 * that, getareaid returns the chosen district's id instead of the user's own AreaId.
 */
package com.ixvafen.xinni.activity;

import android.app.Dialog;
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
import com.ixvafen.xinni.adapter.RecommendTeamAdapter;
import com.ixvafen.xinni.base.SwipeRefreshActivity;
import com.ixvafen.xinni.beans.AreaCity;
import com.ixvafen.xinni.beans.AreaCountry;
import com.ixvafen.xinni.beans.AreaProvince;
import com.ixvafen.xinni.beans.FriendDetail;
import com.ixvafen.xinni.beans.Team;
import com.ixvafen.xinni.presenter.RecommendTeamPresenter;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.RecommendTeamView;
import com.ixvafen.xinni.widget.AddressInitTask;
import com.ixvafen.xinni.widget.widgeter.OnWheelChangedListener;
import com.ixvafen.xinni.widget.widgeter.WheelView;
import com.ixvafen.xinni.widget.widgeter.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The activity is also the adapter's AgreeApply callback and the listener for all three wheels, so
 * onChanged tells the wheels apart by identity.
 */
public class RecommendTeamActivity extends SwipeRefreshActivity<RecommendTeamPresenter, RecommendTeamAdapter, Team> implements RecommendTeamView<Team>, RecommendTeamAdapter.AgreeApply,OnWheelChangedListener {

    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_head)
    TextView tv_head;
    @Bind(R.id.iv_col)
    ImageView iv_col;
    @Bind(R.id.tv_img)
    ImageView tv_img;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_recommend_friend;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }


    @Override
    public RecommendTeamPresenter createPresenter() {
        return new RecommendTeamPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected RecommendTeamAdapter provideAdapter() {
        return new RecommendTeamAdapter(this,this);
    }

    /**
     * Back and collect are hidden, which leaves tv_img as the only visible view that can reach
     * door.
     */
    @Override
    protected void initToolBar() {
        iv_back.setVisibility(View.GONE);
        tv_head.setText("推荐群聊");
        iv_col.setVisibility(View.GONE);
        tv_img.setImageResource(R.mipmap.chazhao);

    }

    @Override
    public void initHeadThings(View headView) {

    }

    /**
     * Only tv_img does anything here; clicks from the other two ids fall to default. The wait
     * dialog is shown before the request so that it covers the presenter's round trip.
     */
    @OnClick({R.id.iv_back, R.id.tv_img, R.id.iv_col})
    protected void door(View view) {
        switch (view.getId()) {
            case R.id.tv_img: {
                Map<String, Object> map = new HashMap<>();
                map.put("userid", new UserUtil(getContext()).getUserId());
                String args = HttpUtils.getJSONParam("GetCityList", map);
                showDialog();
                presenter.GetCityList(args);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View itemView, int position) {
        if (adapter.getItemViewType(position) == 1) {
        }
    }

    /**
     * Starts an AddressInitTask with three fixed place-name arguments.
     */
    public void onAddressPicker() {
        AddressInitTask task = new AddressInitTask(this);
        task.execute("贵州", "毕节", "纳雍");
    }

    @Override
    public int getareaid() {
        // Falls back to the logged-in user's AreaId. Once a selection has been confirmed (flag 1),
        // the chosen id string is parsed instead, so "1234" returns 1234.
        int getareaid = new UserUtil(this).getUser().AreaId;
        if (flag == 1) {
            getareaid = Integer.parseInt(mCurrentAreaId);
        }
        return getareaid;
    }

    @Override
    public void successGetCityFriendList() {

    }

    @Override
    public void errorGetCityFriendList(String error) {

    }

    /**
     * Builds the join request as JSON with the user id and team id, then encrypts it before
     * passing it to the presenter. The presenter's success or error callback then closes the
     * dialog.
     */
    @Override
    public void agreeApply(int teamid) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", "YOUR_API_KEY");
        map.put("uid", "YOUR_API_UID");
        map.put("function", "ApplyJoinTeam");
        map.put("userid", new UserUtil(this).getUserId());
        map.put("teamid", teamid);
        String args = StringUtil.toJson(map);
        showDialog();
        try {
            // The plaintext is the JSON's character count, then "&", then the JSON. A 60-character
            // body becomes "60&{...}".
            String arg = AESOperator.getInstance().encrypt(args.length() + "&" + args);
            presenter.ApplyJoinTeam(arg);
        } catch (Exception e) {
            // The request never reached the presenter, so no apply callback will close the dialog;
            // it has to be closed here.
            dismissDialog();
            e.printStackTrace();
            ToolsUtils.print("RecommendTeamActivity", "111111111111111");
        }
    }

    @Override
    public void successFound(FriendDetail friendDetail) {
        dismissDialog();
    }

    @Override
    public void errorFound() {
        dismissDialog();
    }

    /**
     * Each apply callback dismisses the dialog that agreeApply opened.
     */
    @Override
    public void successApplyJoinTeam() {
        ToolsUtils.print("ApplyFriendActivity", "申请加群提交成功");
        toast("已申请");
        dismissDialog();
    }

    @Override
    public void errorApplyJoinTeam() {
        ToolsUtils.print("ApplyFriendActivity", "申请加群提交失败");
        dismissDialog();

    }

    /**
     * The dialog is shown only after the data arrives. The presenter has already dismissed the
     * waiting dialog that the tv_img click opened.
     */
    @Override
    public void successGetCityList(ArrayList<AreaProvince> areaProvinces) {
        // The name and id arrays must be filled before the dialog builds the province wheel from
        // mProvinceDatas.
        initAreaProvinceData(areaProvinces);
        initPopWindowForCitys();
        areaDialog.show();
    }

    @Override
    public void errorGetCityList() {

    }

    /**
     * A fresh dialog is created for each successful city-list load.
     */
    private Dialog areaDialog;
    private ArrayList<AreaProvince> areaProvinces;
    private ArrayList<AreaCity> areaCities;
    private ArrayList<AreaCountry> areaCountries;
    private WheelView mViewProvince;
    private WheelView mViewCity;
    private WheelView mViewDistrict;
    private String mCurrentProviceName;
    private String mCurrentCityName;
    /**
     * mXDatas[i] and mXDatasId[i] describe the same entry at each level. Both arrays are rebuilt
     * whenever a higher wheel changes.
     */
    private String[] mProvinceDatas;
    private String[] mCityDatas;
    private String[] mCountryDatas;
    /**
     * These are the current wheel indexes. The lower-level update methods read them to find their
     * parent in areaProvinces.
     */
    private int pCurrentProvince;
    private int pCurrentCity;
    private int pCurrentCountry;


    private String[] mProvinceDatasId;
    private String[] mCityDatasId;
    private String[] mCountryDatasId;
    /**
     * Starts at 0 and becomes 1 at the first confirm. It then stays 1, so getareaid keeps using
     * mCurrentAreaId.
     */
    private int flag = 0;

    /**
     * Keeps the full tree for the later city and district lookups, and copies names and ids into
     * parallel arrays at the same index.
     */
    private void initAreaProvinceData(ArrayList<AreaProvince> areaProvinces) {
        this.areaProvinces = areaProvinces;
        mProvinceDatas = new String[areaProvinces.size()];
        mProvinceDatasId = new String[areaProvinces.size()];
        for (int i = 0; i < areaProvinces.size(); i++) {
            mProvinceDatas[i] = areaProvinces.get(i).areaName;
            mProvinceDatasId[i] = areaProvinces.get(i).areaId;
        }
    }


    /**
     * The dialog sits at the bottom of the screen, has no title, and closes on an outside touch.
     * Cancel closes it without touching flag or the list.
     */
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

        // All three wheels report to onChanged, which cascades the change down to the lower
        // wheels.
        mViewProvince.addChangingListener(this);
        mViewCity.addChangingListener(this);
        mViewDistrict.addChangingListener(this);

        mViewProvince.setViewAdapter(new ArrayWheelAdapter<String>(getContext(), mProvinceDatas));
        // Each wheel shows seven rows at a time.
        mViewProvince.setVisibleItems(7);
        mViewCity.setVisibleItems(7);
        mViewDistrict.setVisibleItems(7);

        final TextView btn_cancel = (TextView) window.findViewById(R.id.btn_cancel);
        btn_cancel.getPaint().setFakeBoldText(true);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaDialog.dismiss();
            }
        });

        final TextView btn_confirm = (TextView) window.findViewById(R.id.btn_confirm);
        btn_confirm.getPaint().setFakeBoldText(true);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is applied before dismissing, so the reload starts with the chosen
                // ids in place.
                showSelectedResult();
                areaDialog.dismiss();
            }
        });

        // Fills the city and district wheels from the province wheel's current item, so the dialog
        // opens with all three wheels populated.
        updateCities();
    }

    /**
     * A province change rebuilds cities and then districts. A city change rebuilds districts only.
     * A district change just records the new area id.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == mViewProvince) {
            updateCities();
        } else if (wheel == mViewCity) {
            updateAreas();
        } else if (wheel == mViewDistrict) {
            updateCounty();
        }
    }

    /**
     * Rebuilds the city names and ids for the selected province and resets the city wheel to its
     * first entry. Districts are refreshed only if that first city name is non-empty.
     */
    private void updateCities() {
        pCurrentProvince = mViewProvince.getCurrentItem();
        mCurrentProviceName = mProvinceDatas[pCurrentProvince];
        AreaProvince pZone = areaProvinces.get(pCurrentProvince);
        ArrayList<AreaCity> pCities = pZone.cities;
        mCityDatas = new String[pCities.size()];
        mCityDatasId = new String[pCities.size()];
        for (int j = 0; j < pCities.size(); j++) {
            mCityDatas[j] = pCities.get(j).areaName;
            mCityDatasId[j] = pCities.get(j).areaId;
        }
        mViewCity.setViewAdapter(new ArrayWheelAdapter<String>(getContext(), mCityDatas));
        // Resetting to 0 keeps the city index valid when the new province has fewer cities than
        // the last one.
        mViewCity.setCurrentItem(0);
        if (!StringUtil.isEmpty(mCityDatas[0]))
            updateAreas();
    }

    /**
     * 根据当前的市，更新区WheelView的信息
     */
    private void updateAreas() {
        pCurrentCity = mViewCity.getCurrentItem();
        mCurrentCityName = mCityDatas[pCurrentCity];
        // This depends on pCurrentProvince having been set by updateCities. areaCities is stored
        // here so that updateCounty can reuse it.
        areaCities = areaProvinces.get(pCurrentProvince).cities;
        AreaCity ar = areaCities.get(pCurrentCity);
        ArrayList<AreaCountry> aCountries = ar.counties;
        mCountryDatas = new String[aCountries.size()];
        mCountryDatasId = new String[aCountries.size()];
        for (int j = 0; j < aCountries.size(); j++) {
            mCountryDatas[j] = aCountries.get(j).areaName;
            mCountryDatasId[j] = aCountries.get(j).areaId;
        }
        mViewDistrict.setViewAdapter(new ArrayWheelAdapter<String>(getContext(), mCountryDatas));
        // The district index is reset to 0 for the same reason the city index is.
        mViewDistrict.setCurrentItem(0);
        if (!StringUtil.isEmpty(mCountryDatas[0]))
            updateCounty();
    }

    /**
     * Stays empty until updateCounty runs. After a confirm, getareaid parses this value.
     */
    protected String mCurrentAreaId = "";
    private String mCurrentDistrictName = "";

    private void updateCounty() {
        pCurrentCountry = mViewDistrict.getCurrentItem();
        mCurrentDistrictName = mCountryDatas[pCurrentCountry];
        // Uses the areaCities list and pCurrentCity index left by updateAreas, so it reads the
        // district list of the city currently on screen.
        areaCountries = areaCities.get(pCurrentCity).counties;
        AreaCountry c = areaCountries.get(pCurrentCountry);
        mCurrentAreaId = c.areaId;
    }

    /**
     * 显示选中的信息
     */
    private void showSelectedResult() {
        StringBuffer adress = new StringBuffer();
        adress.append(StringUtil.isEmpty(mCurrentProviceName) ? "" : mCurrentProviceName + "/");
        adress.append(StringUtil.isEmpty(mCurrentCityName) ? "" : mCurrentCityName + "/");
        adress.append(StringUtil.isEmpty(mCurrentDistrictName) ? "" : mCurrentDistrictName);
        // The toast shows the raw names and the selected area id, including any empty name.
        toast("当前选中:" + mCurrentProviceName + "," + mCurrentCityName + ","
                + mCurrentDistrictName + "," + mCurrentAreaId);
        // flag is set before getList, so any later getareaid call returns the selected district id
        // instead of the user's AreaId.
        flag = 1;
        // Reloads the list with the activity's current page and count.
        presenter.getList(rootView, page, count);
    }
}
