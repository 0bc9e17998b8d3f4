/*
 * Shows a screen titled 商圈 that lists pay records through the SwipeRefreshActivity base, under a
 * header with an advertisement banner and three period tabs. The base class gets its layout,
 * layout manager, adapter and presenter from the provide and create hooks below. The chosen period
 * is held in flag, and both onResume and each tab click pass it to the presenter's GetMyPayRecord,
 * so coming back to the screen reloads the period last picked. initHeadThings fetches the banner
 * image paths with an encrypted POST and fills the ConvenientBanner when the response arrives.
 */
package com.ixvafen.xinni.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.BusinessTwoAdapter;
import com.ixvafen.xinni.base.SwipeRefreshActivity;
import com.ixvafen.xinni.beans.Image;
import com.ixvafen.xinni.beans.PayRecordBean;
import com.ixvafen.xinni.presenter.BusinessTwoPresenter;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.widget.LocalImageHolderViewString;
import com.ixvafen.xinni.network.Const;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BusinessTwoActivity extends SwipeRefreshActivity<BusinessTwoPresenter,BusinessTwoAdapter,PayRecordBean> {
    @Bind(R.id.tv_income_detail_all)
    TextView tv_income_detail_all;
    @Bind(R.id.tv_income_detail_month)
    TextView tv_income_detail_month;
    @Bind(R.id.tv_income_detail_year)
    TextView tv_income_detail_year;
    /**
     * Taken from the header view in initHeadThings, not bound by ButterKnife, because it lives in
     * the list header rather than the content layout.
     */
    ConvenientBanner convenientBanner;
    private View headView;
    /**
     * Starts as "All" to match the tab that initAllMembersView highlights, and button_tv changes
     * it to "Month" or "Year".
     */
    String flag="All";
    /**
     * Holds banner image path strings; it is created in initHeadThings and filled in the network
     * callback.
     */
    private ArrayList list;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_income_record;
    }

    @Override
    protected void initToolBar() {
        iv_back.setImageResource(R.mipmap.chazhao);
        iv_back.setVisibility(View.GONE);
        // The back arrow is hidden and iv_col is shown in its place.
        iv_col.setVisibility(View.VISIBLE);
        tv_head.setText("商圈");
    }

    @Override
    public void initHeadThings(View headView) {
        // Kept so that onHeadViewClick can later find rl_top inside the same header.
        this.headView = headView;
        convenientBanner = (ConvenientBanner) headView.findViewById(R.id.convenientBanner);
        // A new list is made on each call, so paths from an earlier header setup are not carried
        // over.
        list = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("key", "YOUR_API_KEY");
        map.put("uid", "YOUR_API_UID");
        map.put("function", "SelectLiveAdvertisement");
        map.put("userid", new UserUtil(getContext()).getUserId());
        String s1 = StringUtil.toJson(map);
        try {
            // the service expects "<length>&<json>" encrypted as a whole
            s1 = s1.length() + "&" + s1;
            // The length is taken before the prefix is added: a 40-character JSON string becomes
            // "40&" followed by the JSON, and that whole string is encrypted.
            s1 = AESOperator.getInstance().encrypt(s1);
            String s2 = StringUtil.replaceBlank(s1);
            // The cleaned ciphertext goes out as the single form field args.
            OkHttpUtils.post().url(Const.HOST + "/WebService/LiveService.asmx/Entry").addParams("args", s2)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                }

                @Override
                public void onResponse(String s) {
                    try {
                        // The reply must be a JSON object with a "data" array; if that key is
                        // missing, a JSONException is thrown and caught below, and the banner gets
                        // no pages.
                        JSONObject jo = new JSONObject(s);
                        JSONArray data = jo.getJSONArray("data");
                        ArrayList<Image> item = new ArrayList<>();
                        // Gson turns each array element into an Image and replaces the empty list
                        // made just above.
                        item = new Gson().fromJson(data.toString(), new TypeToken<ArrayList<Image>>() {
                        }.getType());
                        for(Image it:item){
                            // Only each image's ImagePath goes to the banner, in the order of the
                            // response array.
                            list.add(it.ImagePath);
                        }
                        // Each page is drawn by a new LocalImageHolderViewString, and
                        // startTurning(3000) moves the banner to the next page every 3000 ms.
                        convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderViewString>() {
                            @Override
                            public LocalImageHolderViewString createHolder() {
                                return new LocalImageHolderViewString();
                            }
                        }, list)
                                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                                .startTurning(3000)
                                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            // An exception from encrypting or building the request is caught here, and then no
            // request is sent.
            e.printStackTrace();
        }

    }
    @Override
    public void onHeadViewClick(View v) {
        // Only the iv_close id is handled; it hides the rl_top part of the header and leaves the
        // rest shown.
        switch (v.getId()) {
            case R.id.iv_close:
                toast("55555555555555");
                headView.findViewById(R.id.rl_top).setVisibility(View.GONE);
                break;
        }
    }
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Marks the All tab as selected on first display, in line with the default value of flag.
        tv_income_detail_all.setBackgroundResource(R.drawable.tv_shape_green);
        tv_income_detail_all.setTextColor(ContextCompat.getColor(this, R.color.theme_white));
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The records are requested on every resume, not once at creation, so the list is
        // refreshed with the current flag whenever the screen comes back.
        presenter.GetMyPayRecord(flag);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected BusinessTwoAdapter provideAdapter() {
        // R.layout.ui_head_group is handed to the adapter as its layout.
        return new BusinessTwoAdapter(getContext(),R.layout.ui_head_group);
    }

    @Override
    public BusinessTwoPresenter createPresenter() {
        return new BusinessTwoPresenter();
    }

    /**
     * Taps on list rows do nothing.
     */
    @Override
    public void onItemClick(View v, int position) {

    }

    @OnClick({R.id.tv_income_detail_all,R.id.tv_income_detail_month,R.id.tv_income_detail_year})
    protected void button_tv(View v) {
        tv_income_detail_all.setBackgroundResource(R.drawable.tv_shape_white);
        tv_income_detail_month.setBackgroundResource(R.drawable.tv_shape_white);
        tv_income_detail_year.setBackgroundResource(R.drawable.tv_shape_white);
        tv_income_detail_all.setTextColor(ContextCompat.getColor(this, R.color.theme_green));
        tv_income_detail_month.setTextColor(ContextCompat.getColor(this, R.color.theme_green));
        tv_income_detail_year.setTextColor(ContextCompat.getColor(this, R.color.theme_green));
        switch (v.getId()) {
            case R.id.tv_income_detail_all:
                tv_income_detail_all.setBackgroundResource(R.drawable.tv_shape_green);
                tv_income_detail_all.setTextColor(ContextCompat.getColor(this, R.color.theme_white));
                flag ="All";
                presenter.GetMyPayRecord(flag);
                break;
            case R.id.tv_income_detail_month:
                tv_income_detail_month.setBackgroundResource(R.drawable.tv_shape_green);
                tv_income_detail_month.setTextColor(ContextCompat.getColor(this, R.color.theme_white));
                flag = "Month";
                presenter.GetMyPayRecord(flag);
                break;
            case R.id.tv_income_detail_year:
                tv_income_detail_year.setBackgroundResource(R.drawable.tv_shape_green);
                tv_income_detail_year.setTextColor(ContextCompat.getColor(this, R.color.theme_white));
                flag = "Year";
                presenter.GetMyPayRecord(flag);
                break;
        }
    }
}
