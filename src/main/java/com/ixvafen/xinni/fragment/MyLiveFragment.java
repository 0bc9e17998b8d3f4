/*
 * Shows a vertical list of live streams under a header whose image banner is filled from its own
 * encrypted POST request. The presenter loads the list whenever the view is built and again on
 * every resume, and reports failures through error, which shows a toast. initHeadThings builds the
 * request map, encrypts it and posts it; the response's "data" array becomes image paths, which
 * are fed to the banner. Tapping a row reads the matching LiveBean from adapter.mData and starts
 * LivePullActivity with the stream URL and the streamer's details as extras.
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
import com.ixvafen.xinni.beans.Image;
import com.ixvafen.xinni.beans.LiveBean;
import com.ixvafen.xinni.presenter.MyLivePresenter;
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

public class MyLiveFragment extends SwipeRefreshFragment<MyLivePresenter, LiveAdapterBig, LiveBean> implements LiveView<LiveBean> {
    ConvenientBanner convenientBanner;
    /**
     * Banner image paths; each call to initHeadThings replaces it, and onResponse appends one path
     * per returned Image.
     */
    private ArrayList list;
    private ArrayList listLive;
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Rows are stacked vertically in a single column.
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected LiveAdapterBig provideAdapter() {
        // The adapter is given ui_head_live as its header layout; initHeadThings later looks up
        // the banner inside that header.
        return new LiveAdapterBig(getContext(), R.layout.ui_head_live);
    }

    @Override
    public void onItemClick(View view, int position) {

        Intent it = new Intent();
        it.setClass(getContext(), LivePullActivity.class);
        // Row positions count the header as position 0, so position - 1 indexes mData. The stream
        // URL is LIVE_HOST + "/live/" + userId, so for userId 42 it ends in "/live/42".
        VideoInfo info = new VideoInfo(adapter.mData.get(position - 1).getNicName(), Const.LIVE_HOST + "/live/" + adapter.mData.get(position - 1).getUserId());
        it.putExtra("videoInfo", info);
        // Each extra is passed as a String built by concatenating with "", so a null field arrives
        // as the text "null".
        it.putExtra("avatar", "" + adapter.mData.get(position - 1).getPhotoPath());
        it.putExtra("watchnum", "" + adapter.mData.get(position - 1).getWatchNum());
        it.putExtra("id", "" + adapter.mData.get(position - 1).getUserId());
        it.putExtra("nicname", "" + adapter.mData.get(position - 1).getNicName());
        startActivity(it);

    }

    @Override
    public void initHeadThings(View headView) {
        super.initHeadThings(headView);
        convenientBanner = (ConvenientBanner) headView.findViewById(R.id.convenientBanner);
        list = new ArrayList();
        Map<String,Object> map=new HashMap<>();
        // The server selects its operation from "function"; the current user's id goes along with
        // the key and uid.
        map.put("key","YOUR_API_KEY");
        map.put("uid","YOUR_API_UID");
        map.put("function","SelectLiveAdvertisement");
        map.put("userid",new UserUtil(getContext()).getUserId());
        String json = StringUtil.toJson(map);
        try {
            // The request arguments are sent AES-encrypted as "length&json"
            String data = StringUtil.replaceBlank(AESOperator.getInstance().encrypt(json.length() + "&" + json));
            OkHttpUtils.post()
                    .url(Const.HOST + "/WebService/LiveService.asmx/Entry")
                    .addParams("args", data)
                    .build()
                    .execute(new StringCallback() {
                        // Network failures are ignored, so the banner is left with no pages.
                        @Override
                        public void onError(Call call, Exception e) {

                        }

                        @Override
                        public void onResponse(String s) {
                            try {
                                JSONObject jb = new JSONObject(s);
                                // If the response has no "data" array, a JSONException is thrown
                                // and caught below, and no pages are set.
                                JSONArray data = jb.getJSONArray("data");
                                ArrayList<Image> listImage = new ArrayList<>();
                                // Gson maps each array element to an Image; only its ImagePath is
                                // kept for the banner.
                                listImage = new Gson().fromJson(data.toString(), new TypeToken<ArrayList<Image>>() {
                                }.getType());
                                for (Image item:listImage){
                                    list.add(item.ImagePath);
                                }
                                // The banner shows one page per path and turns every 3000 ms. The
                                // indicator alignment is set twice, and ALIGN_PARENT_RIGHT is the
                                // call that comes last.
                                convenientBanner.setPages(
                                        new CBViewHolderCreator<LocalImageHolderViewString>() {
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
            // Catches failures from building or encrypting the request; in that case nothing is
            // sent.
            e.printStackTrace();
        }

    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Requests the current page and count as soon as the views exist; onResume requests the
        // same again.
        presenter.getList(rootView, page, count);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list each time the fragment comes back to the foreground.
        presenter.getList(rootView, page, count);
    }

    @Override
    public void bigSuccess(ArrayList<LiveBean> data) {

    }
    @Override
    public void error(String msg) {
        // Shows the presenter's error message as a toast.
        toast(msg);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_livebig;
    }

    @Override
    public MyLivePresenter createPresenter() {
        return new MyLivePresenter();
    }
}
