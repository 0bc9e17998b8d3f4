/*
 * Shows live rooms in a vertical list whose header holds an auto-turning image banner; tapping a
 * room opens LivePullActivity. The banner is filled by its own encrypted POST from initHeadThings.
 * The room list is requested through LivePresenter: getList from initAllMembersView and
 * SelectLiveList on every onResume, both with the base class's page and count. The adapter is
 * built with a header layout, so tap positions are one past the data index.
 */
package com.ixvafen.xinni.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.activity.LivePullActivity;
import com.ixvafen.xinni.adapter.LiveAdapterBig;
import com.ixvafen.xinni.base.SwipeRefreshFragment;
import com.ixvafen.xinni.beans.LiveBean;
import com.ixvafen.xinni.beans.LiveImage;
import com.ixvafen.xinni.presenter.LivePresenter;
import com.ixvafen.xinni.pullStream.info.VideoInfo;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.LiveView;
import com.ixvafen.xinni.widget.LocalImageHolderViewString;
import com.ixvafen.xinni.network.Const;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveFragmentBig extends SwipeRefreshFragment<LivePresenter, LiveAdapterBig, LiveBean> implements LiveView<LiveBean> {
    ConvenientBanner convenientBanner;
    /**
     * Banner image paths, recreated empty in initHeadThings and filled from the server reply
     * before being handed to the banner.
     */
    private ArrayList list;
    private ArrayList listLive;


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_livebig;
    }

    @Override
    public LivePresenter createPresenter() {
        return new LivePresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected LiveAdapterBig provideAdapter() {
        // Passing the header layout puts a header row at position 0, which is why onItemClick
        // reads mData at position - 1.
        return new LiveAdapterBig(getContext(), R.layout.ui_head_live);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Every extra except videoInfo goes out as a String, built with "" + value, so a null
        // field arrives as the text "null".
        Intent it = new Intent();
        it.setClass(getContext(), LivePullActivity.class);

        // the list starts with a header view, so item positions are shifted by one
        VideoInfo info = new VideoInfo(adapter.mData.get(position - 1).getNicName(), Const.LIVE_HOST + "/live/" + adapter.mData.get(position - 1).getUserId());
        // The stream address is LIVE_HOST + "/live/" + userId, so a room whose user id is 42 plays
        // from LIVE_HOST/live/42.
        it.putExtra("videoInfo", info);
        it.putExtra("avatar", "" + adapter.mData.get(position - 1).getPhotoPath());
        it.putExtra("watchnum", "" + adapter.mData.get(position - 1).getWatchNum());
        it.putExtra("id", "" + adapter.mData.get(position - 1).getUserId());
        it.putExtra("nicname", "" + adapter.mData.get(position - 1).getNicName());
        startActivity(it);
    }

    @Override
    public void initHeadThings(View headView) {
        super.initHeadThings(headView);
        // initHeadThings receives the inflated header, so the banner can only be looked up here
        // and not from the fragment's root view.
        convenientBanner = (ConvenientBanner) headView.findViewById(R.id.convenientBanner);
        list = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("key", "YOUR_API_KEY");
        map.put("uid", "YOUR_API_UID");
        map.put("function", "SelectLiveAdvertisement");
        map.put("userid", new UserUtil(getContext()).getUserId());
        // The request fields are turned into one JSON string, which is then length-prefixed and
        // encrypted below.
        final String json = StringUtil.toJson(map);
        String data = null;
        try {
            // The plaintext is the JSON length, an "&" and the JSON itself; a 20-character JSON
            // becomes "20&" followed by those 20 characters before AESOperator encrypts it and
            // StringUtil.replaceBlank processes the result.
            data = StringUtil.replaceBlank(AESOperator.getInstance().encrypt(json.length() + "&" + json));
            // The encrypted text is sent as the single form field "args"; the call is
            // asynchronous, so the banner is filled later in onResponse.
            OkHttpUtils.post().url(Const.HOST + "/WebService/LiveService.asmx/Entry")
                    .addParams("args", data)
                    .build()
                    .execute(new StringCallback() {
                        // A failed request is ignored, so the banner simply gets no pages.
                        @Override
                        public void onError(Call call, Exception e) {

                        }

                        @Override
                        public void onResponse(String s) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // The reply must be a JSON object with a "data" array; if either
                                // is missing a JSONException is thrown, caught below and printed,
                                // and the banner stays unset.
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                ArrayList<LiveImage> listImage = new ArrayList<>();
                                Gson gson = new Gson();
                                // Gson maps each array element onto LiveImage, and only its
                                // ImagePath is kept.
                                listImage = gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<LiveImage>>() {
                                }.getType());
                                for (LiveImage live : listImage) {
                                    list.add(live.ImagePath);
                                }
                                // LocalImageHolderViewString renders each path; pages turn every
                                // 3000 ms, with the two drawables as the normal and focused
                                // indicator dots.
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
            e.printStackTrace();
        }
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // First data load for the list, using the page and count kept by the base fragment.
        presenter.getList(rootView, page, count);
    }




    @Override
    public void bigSuccess(ArrayList<LiveBean> data) {

    }

    @Override
    public void error(String msg) {
        toast(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment returns to the foreground the live list is queried again with the
        // current page and count.
        presenter.SelectLiveList(rootView, page,count);
    }
}
