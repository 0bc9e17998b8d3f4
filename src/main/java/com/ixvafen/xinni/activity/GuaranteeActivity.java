/*
 * Shows the business guarantee screen: an auto-scrolling banner of advertisement images above a
 * three-column grid of professions. Tapping a profession opens a guarantee list filtered by its
 * Id. initToolBar sends an AES-encrypted request for the banner images and fills the banner when
 * the reply arrives. onResume asks the ProfessionPresenter to load all professions for the current
 * user. The RecycleViewActivity base holds the presenter and the adapter whose mData onItemClick
 * reads.
 */
package com.ixvafen.xinni.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.GuaranteeTypeAdapter;
import com.ixvafen.xinni.base.RecycleViewActivity;
import com.ixvafen.xinni.beans.Image;
import com.ixvafen.xinni.beans.Profession;
import com.ixvafen.xinni.presenter.ProfessionPresenter;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.Bun;
import com.ixvafen.xinni.utils.HttpUtils;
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

public class GuaranteeActivity extends RecycleViewActivity<ProfessionPresenter, GuaranteeTypeAdapter, Profession> {
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;

    ImageView iv_close;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_guarantee;
    }

    @Override
    protected String provideTitle() {
        return "商务担保";
    }

    /**
     * Banner image paths taken from the advertisement reply; the banner is handed this same list.
     */
    private ArrayList list;

    @Override
    protected void initToolBar() {
        super.initToolBar();
        // Created before the request goes out, so the response callback always has a list to
        // append to.
        list = new ArrayList<>();
        // The function entry names the server operation, and userid identifies the current user
        // for it.
        Map<String, Object> maps = new HashMap<>();
        maps.put("key", "YOUR_API_KEY");
        maps.put("uid", "YOUR_API_UID");
        maps.put("function", "SelectBusinessAdvertisement");
        maps.put("userid", new UserUtil(getContext()).getUserId());
        String json = StringUtil.toJson(maps);
        try {
            // request payload is "<length>&<json>", AES-encrypted
            String data = AESOperator.getInstance().encrypt(json.length() + "&" + json);
            OkHttpUtils
                    .post()//
                    .url(Const.HOST + "/WebService/Business.asmx/Entry")//
                    .addParams("args", StringUtil.replaceBlank(data))//
                    .build()//
                    .execute(new StringCallback() {

                        // A failed request is ignored, so the banner keeps no pages.
                        @Override
                        public void onError(Call call, Exception e) {
                        }

                        @Override
                        public void onResponse(String response) {
                            JSONArray jsonArray;
                            try {
                                // The reply must be a JSON object with a data array of image
                                // records; otherwise a JSONException is thrown and only logged,
                                // leaving the banner unset.
                                jsonArray = new JSONObject(response).getJSONArray("data");
                                ArrayList json = new ArrayList<>();
                                // Gson maps the array into Image objects, and only each ImagePath
                                // is kept for the banner.
                                json = (ArrayList) new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<Image>>() {
                                }.getType());
                                for (Image image : (ArrayList<Image>) json) {
                                    list.add(image.ImagePath);
                                }

                                // Each banner page is built by a LocalImageHolderViewString
                                // created through this factory.
                                CBViewHolderCreator creator = new CBViewHolderCreator<LocalImageHolderViewString>() {
                                    @Override
                                    public LocalImageHolderViewString createHolder() {
                                        return new LocalImageHolderViewString();
                                    }
                                };
                                // startTurning(3000) moves the banner to the next page every 3000
                                // milliseconds.
                                convenientBanner.setPages(creator, GuaranteeActivity.this.list)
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
            // Exceptions from encryption or from building the request land here, and no request is
            // sent.
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Building the request here rather than once reloads the professions every time the screen
        // comes back to the foreground.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", new UserUtil(this).getUserId());
        // HttpUtils.getJSONParam combines the function name and the user id map into the string
        // the presenter sends.
        String first = HttpUtils.getJSONParam("SelectAllProfession", map);
        presenter.SelectAllProfession(first);
    }

    @Override
    public ProfessionPresenter createPresenter() {
        return new ProfessionPresenter();
    }

    @OnClick({R.id.llDescription, R.id.llRelease})
    public void button(View view) {
        // Both clickable rows share this handler, and the view id picks the target screen.
        switch (view.getId()) {
            case R.id.llDescription:
                startActivity(DescriptionActivity.class);
                break;
            case R.id.llRelease:
                // Passes id 0 under the "id" key, whereas a grid tap passes a profession Id under
                // "type".
                startActivity(GuaranteeListActivity.class, new Bun().putInt("id", 0).ok());
                break;
        }
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Three columns, vertical scrolling, items not reversed.
        return new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
    }

    @Override
    protected GuaranteeTypeAdapter provideAdapter() {
        return new GuaranteeTypeAdapter(getContext());
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the adapter's current data, so tapping position 2 sends
        // adapter.mData.get(2).Id as the "type" extra.
        startActivity(GuaranteeListActivity.class, new Bun().putInt("type", adapter.mData.get(position).Id).ok());
    }
}
