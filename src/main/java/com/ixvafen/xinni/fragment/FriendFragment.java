/*
 * Runs the friends tab: a swipe-refresh list backed by FriendPresenter and FriendAdapter, a
 * toolbar whose add icon toggles a drop-down menu, and a three-wheel province/city/county picker
 * in a bottom dialog. Header rows and list items open other activities, and an adapter callback
 * sends an encrypted friend application through the presenter, whose success callback reloads the
 * list. When the presenter delivers the area tree, the picker is built, and each wheel change
 * cascades down to refresh the lower wheels and the selected area id. Confirming the picker sets
 * flag, so getareaid returns the chosen area instead of the user's stored one, then reloads the
 * list.
 */
package com.ixvafen.xinni.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.activity.AddFriendActivity;
import com.ixvafen.xinni.activity.ApplyFriendActivity;
import com.ixvafen.xinni.activity.BuildTeamActivity;
import com.ixvafen.xinni.activity.ChooseReleaseActivity;
import com.ixvafen.xinni.activity.MyFriendActivity;
import com.ixvafen.xinni.activity.NewFriendActivity;
import com.ixvafen.xinni.activity.RecommendFriendActivity;
import com.ixvafen.xinni.activity.RecommendTeamActivity;
import com.ixvafen.xinni.activity.SearchActivity;
import com.ixvafen.xinni.activity.TeamActivity;
import com.ixvafen.xinni.adapter.FriendAdapter;
import com.ixvafen.xinni.base.SwipeRefreshFragment;
import com.ixvafen.xinni.beans.AreaCity;
import com.ixvafen.xinni.beans.AreaCountry;
import com.ixvafen.xinni.beans.AreaProvince;
import com.ixvafen.xinni.beans.FriendBean;
import com.ixvafen.xinni.beans.FriendDetail;
import com.ixvafen.xinni.presenter.FriendPresenter;
import com.ixvafen.xinni.utils.AESOperator;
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

public class FriendFragment extends SwipeRefreshFragment<FriendPresenter, FriendAdapter, FriendBean>
    implements RecommendFriendView<FriendBean>, FriendAdapter.AgreeApply, OnWheelChangedListener {

  private ArrayList<AreaProvince> areaProvinces;
  private ArrayList<AreaCity> areaCities;
  private ArrayList<AreaCountry> areaCountries;

  @Bind(R.id.iv_back) ImageView iv_back;
  @Bind(R.id.tv_head) TextView tv_head;
  @Bind(R.id.iv_col) ImageView iv_col;
  @Bind(R.id.tv_img) ImageView tv_img;
  @Bind(R.id.ui_pop_framelayout) FrameLayout ui_pop_framelayout;

  private WheelView mViewProvince;
  private WheelView mViewCity;
  private WheelView mViewDistrict;
  /**
   * Stays 0 until a picker selection is confirmed, then becomes 1; getareaid picks its source from
   * it.
   */
  private int flag = 0;
  /**
   * Built once in initPopupWindow and toggled by the add icon; door expects it to exist already.
   */
  private PopupWindow pw = null;
  private View popView = null;

  private Dialog areaDialog;
  private int pCurrentProvince;
  private int pCurrentCity;
  private int pCurrentCountry;
  private String mCurrentProviceName;
  private String mCurrentCityName;
  private String mCurrentDistrictName = "";
  /**
   * Parallel arrays: mProvinceDatas[i] and mProvinceDatasId[i] hold the name and id of
   * areaProvinces.get(i); the city and county pairs follow the same index rule within the
   * currently selected parent.
   */
  private String mProvinceDatas[];
  private String[] mCityDatas;
  private String[] mCountryDatas;

  private String mProvinceDatasId[];
  private String[] mCityDatasId;
  private String[] mCountryDatasId;


  @Override protected int provideContentViewId() {
    return R.layout.ui_fragment_friend;
  }

  @Override protected void initAllMembersView(View view) {
    super.initAllMembersView(view);
    // Runs after the superclass setup, so the menu popup exists before any toolbar click can reach
    // door.
    initPopupWindow();
  }

  @Override public FriendPresenter createPresenter() {
    return new FriendPresenter();
  }

  @Override protected RecyclerView.LayoutManager provideLayoutManager() {
    return new LinearLayoutManager(getContext());
  }

  @Override protected FriendAdapter provideAdapter() {
    return new FriendAdapter(getContext(), R.layout.ui_head_friend, this);
  }

  @Override protected void initToolBar() {
    iv_back.setVisibility(View.GONE);
    tv_head.setText("好友");
    iv_col.setImageResource(R.mipmap.chazhao);
    tv_img.setImageResource(R.mipmap.tianjia4);
  }

  @Override public void initHeadThings(View headView) {
  }

  /**
   * The search icon opens SearchActivity; the add icon toggles the menu popup anchored below the
   * search icon, so a second tap closes it.
   */
  @OnClick({ R.id.iv_back, R.id.iv_col, R.id.tv_img }) protected void door(View v) {
    switch (v.getId()) {
      case R.id.iv_col:
        startActivity(SearchActivity.class);
        break;
      case R.id.tv_img:
        if (pw.isShowing()) {
          pw.dismiss();
        } else {
          pw.showAsDropDown(iv_col);
        }
        break;
    }
  }

  /**
   * Maps each header row id to the activity it opens; ids not listed fall through and do nothing.
   */
  @Override public void onHeadViewClick(View view) {
    switch (view.getId()) {
      case R.id.ll_group:
        startActivity(TeamActivity.class);
        break;
      case R.id.ll_custom:
        startActivity(RecommendTeamActivity.class);
        break;
      case R.id.ll_new:
        startActivity(NewFriendActivity.class);
        break;
      case R.id.ll_mine:
        startActivity(MyFriendActivity.class);
        break;
      case R.id.ll_recommend:
        startActivity(RecommendFriendActivity.class);
        break;
    }
  }

  /**
   * Only rows of view type 1 open the application screen. The adapter position is one ahead of the
   * data index, so a tap at position 3 reads mData.get(2).
   */
  @Override public void onItemClick(View view, int position) {
    if (adapter.getItemViewType(position) == 1) {
      Intent intent = new Intent(getActivity(), ApplyFriendActivity.class);
      intent.putExtra("id", adapter.mData.get(position - 1).Id);
      startActivity(intent);
    }
  }

  /**
   * Builds the request map, serialises it to JSON, prefixes the JSON with its own character length
   * and "&", encrypts that and hands it to the presenter; a 40-character JSON becomes "40&"
   * followed by the JSON before encryption. The loading dialog shown first is closed by
   * successApplyFriend or errorApplyFriend, or right here if encryption throws.
   */
  @Override public void agreeApply(int id) {
    Map map = new HashMap();
    map.put("key", "YOUR_API_KEY");
    map.put("uid", "YOUR_APP_UID");
    map.put("function", "ApplyFriend");
    map.put("userid", new UserUtil(getActivity()).getUserId());
    map.put("friendid", id);
    map.put("description", "");
    String data = StringUtil.toJson(map);
    showDialog();
    try {
      data = AESOperator.getInstance().encrypt(data.length() + "&" + data);
      presenter.ApplyFriend(data);
    } catch (Exception e) {
      dismissDialog();
      e.printStackTrace();
      ToolsUtils.print("ApplyFriendActivity", "111111111111111");
    }
  }

  @Override public void successFound(FriendDetail friend) {
    dismissDialog();
  }

  @Override public void errorFound() {
    dismissDialog();
  }

  @Override public void successApplyFriend() {
    ToolsUtils.print("ApplyFriendActivity", "申请添加好友提交成功");
    toast("已申请");
    // The list is fetched again with the fragment's current page and count before the loading
    // dialog is closed.
    presenter.getList(rootView, page, count);
    dismissDialog();
  }

  @Override public void errorApplyFriend() {
    ToolsUtils.print("ApplyFriendActivity", "申请添加好友提交失败");
    dismissDialog();
  }

  public void onAddressPicker() {
    // The three names passed are fixed values, not the picker's current selection.
    new AddressInitTask(getActivity()).execute("贵州", "毕节", "纳雍");
  }

  /**
   * Returns the user's stored area id until a selection is confirmed; after that it parses
   * mCurrentAreaId, so that string must then hold a decimal integer, e.g. "1203" gives 1203.
   */
  @Override public int getareaid() {
    int getareaid = new UserUtil(getActivity()).getUser().AreaId;
    if (flag == 1) {
      getareaid = Integer.parseInt(mCurrentAreaId);
    }
    return getareaid;
  }

  @Override public void successGetCityFriendList() {

  }

  @Override public void errorGetCityFriendList(String msg) {

  }

  /**
   * Each delivery of the area tree rebuilds the name and id arrays and a fresh dialog before
   * showing it, so the wheels match the latest data.
   */
  @Override public void successGetCityList(final ArrayList<AreaProvince> areaProvinces) {
    initAreaProvinceData(areaProvinces);
    initPopWindowForCitys();
    areaDialog.show();
  }

  @Override public void errorGetCityList() {

  }

  /**
   * Keeps the list itself so later steps can reach each province's cities by index, and copies
   * names and ids into the province wheel's arrays.
   */
  private void initAreaProvinceData(final ArrayList<AreaProvince> areaProvinces) {
    this.areaProvinces = areaProvinces;
    mProvinceDatas = new String[areaProvinces.size()];
    mProvinceDatasId = new String[areaProvinces.size()];
    for (int i = 0; i < areaProvinces.size(); i++) {
      mProvinceDatas[i] = areaProvinces.get(i).areaName;
      mProvinceDatasId[i] = areaProvinces.get(i).areaId;
    }
  }

  /**
   * Must run after initAreaProvinceData, because the province adapter reads mProvinceDatas; the
   * closing updateCities call fills the city and county wheels and mCurrentAreaId from the
   * province wheel's current item.
   */
  private void initPopWindowForCitys() {
    areaDialog = new Dialog(getActivity());
    areaDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    areaDialog.setContentView(R.layout.dialog_select_city);
    areaDialog.setCanceledOnTouchOutside(true);

    Window window = areaDialog.getWindow();
    window.setGravity(Gravity.BOTTOM);

    mViewProvince = (WheelView) window.findViewById(R.id.id_province);
    mViewCity = (WheelView) window.findViewById(R.id.id_city);
    mViewDistrict = (WheelView) window.findViewById(R.id.id_district);

    // The fragment listens to all three wheels, and onChanged tells them apart by reference.
    mViewProvince.addChangingListener(this);
    mViewCity.addChangingListener(this);
    mViewDistrict.addChangingListener(this);

    mViewProvince.setViewAdapter(new ArrayWheelAdapter<String>(getContext(), mProvinceDatas));
    mViewProvince.setVisibleItems(7);
    mViewCity.setVisibleItems(7);
    mViewDistrict.setVisibleItems(7);

    TextView btn_cancel = (TextView) window.findViewById(R.id.btn_cancel);
    btn_cancel.getPaint().setFakeBoldText(true);
    btn_cancel.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        areaDialog.dismiss();
      }
    });

    TextView btn_confirm = (TextView) window.findViewById(R.id.btn_confirm);
    btn_confirm.getPaint().setFakeBoldText(true);
    // Confirm applies the selection, which also reloads the list, before closing; cancel closes
    // without touching flag or the list.
    btn_confirm.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        showSelectedResult();
        areaDialog.dismiss();
      }
    });

    updateCities();
  }

  /**
   * Changes cascade downward: a new province rebuilds cities and resets the city wheel, which
   * rebuilds counties and resets the county wheel, which updates mCurrentAreaId.
   */
  @Override public void onChanged(WheelView wheel, int oldValue, int newValue) {
    if (wheel == mViewProvince) {
      updateCities();
    } else if (wheel == mViewCity) {
      updateAreas();
    } else if (wheel == mViewDistrict) {
      updateCounty();
    }
  }

  /**
   * Reads the province index, loads that province's cities into the city wheel and moves it to the
   * first city; the county step runs only when that first name is non-empty.
   */
  private void updateCities() {
    pCurrentProvince = mViewProvince.getCurrentItem();
    mCurrentProviceName = mProvinceDatas[pCurrentProvince];
    AreaProvince areaProvince = areaProvinces.get(pCurrentProvince);
    ArrayList<AreaCity> cities = areaProvince.cities;
    mCityDatas = new String[cities.size()];
    mCityDatasId = new String[cities.size()];
    for (int i = 0; i < cities.size(); i++) {
      mCityDatas[i] = cities.get(i).areaName;
      mCityDatasId[i] = cities.get(i).areaId;
    }
    mViewCity.setViewAdapter(new ArrayWheelAdapter<String>(getContext(), mCityDatas));
    // Resetting to 0 stops a city index left over from a longer list from pointing past the end of
    // a shorter one.
    mViewCity.setCurrentItem(0);
    if (!StringUtil.isEmpty(mCityDatas[0])) {
      updateAreas();
    }
  }

  /**
   * Relies on pCurrentProvince set by updateCities, and caches that province's cities in
   * areaCities for updateCounty to read next.
   */
  private void updateAreas() {
    pCurrentCity = mViewCity.getCurrentItem();
    mCurrentCityName = mCityDatas[pCurrentCity];
    areaCities = areaProvinces.get(pCurrentProvince).cities;
    AreaCity areaCity = areaCities.get(pCurrentCity);
    ArrayList<AreaCountry> countries = areaCity.counties;
    mCountryDatas = new String[countries.size()];
    mCountryDatasId = new String[countries.size()];
    for (int i = 0; i < countries.size(); i++) {
      mCountryDatas[i] = countries.get(i).areaName;
      mCountryDatasId[i] = countries.get(i).areaId;
    }
    mViewDistrict.setViewAdapter(new ArrayWheelAdapter<String>(getContext(), mCountryDatas));
    // Same reset as for cities: a county index left over from the previous city could be out of
    // range for this one.
    mViewDistrict.setCurrentItem(0);

    if (!StringUtil.isEmpty(mCountryDatas[0])) {
      updateCounty();
    }
  }

  protected String mCurrentAreaId = "";

  /**
   * Last step of the cascade: records the county's name and id, the id that getareaid parses once
   * flag is 1.
   */
  private void updateCounty() {
    pCurrentCountry = mViewDistrict.getCurrentItem();
    mCurrentDistrictName = mCountryDatas[pCurrentCountry];
    areaCountries = areaCities.get(pCurrentCity).counties;
    AreaCountry areaCountry = areaCountries.get(pCurrentCountry);
    mCurrentAreaId = areaCountry.areaId;
  }

  /**
   * Shows the chosen names and id in a toast, then sets flag to 1 and reloads the list, so
   * getareaid now returns the picked county's id.
   */
  private void showSelectedResult() {
    StringBuffer result = new StringBuffer();
    result.append(StringUtil.isEmpty(mCurrentProviceName) ? "" : (mCurrentProviceName + "/"));
    result.append(StringUtil.isEmpty(mCurrentCityName) ? "" : (mCurrentCityName + "/"));
    result.append(StringUtil.isEmpty(mCurrentDistrictName) ? "" : (mCurrentDistrictName));
    toast("当前选中:"
        + mCurrentProviceName
        + ","
        + mCurrentCityName
        + ","
        + mCurrentDistrictName
        + ","
        + mCurrentAreaId);
    flag = 1;
    presenter.getList(rootView, page, count);
  }

  /**
   * Inflates the menu layout into a focusable popup sized to its content; the background drawable
   * is what lets the popup close on an outside touch or the back key.
   */
  public void initPopupWindow() {

    popView =
        LayoutInflater.from(getActivity()).inflate(R.layout.ui_popview_chat, null);
    pw = new PopupWindow(ui_pop_framelayout, LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT);
    pw.setContentView(popView);
    pw.setFocusable(true);
    pw.setBackgroundDrawable(new BitmapDrawable());
    // Each menu row opens its own activity.
    LinearLayout ll_release = (LinearLayout) popView.findViewById(R.id.ll_release);
    ll_release.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        startActivity(ChooseReleaseActivity.class);
      }
    });
    LinearLayout ll_addfroend = (LinearLayout) popView.findViewById(R.id.ll_addfroend);
    ll_addfroend.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        startActivity(AddFriendActivity.class);
      }
    });
    LinearLayout ll_launch_groupchat =
        (LinearLayout) popView.findViewById(R.id.ll_launch_groupchat);
    ll_launch_groupchat.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        startActivity(BuildTeamActivity.class);
      }
    });
  }
}
