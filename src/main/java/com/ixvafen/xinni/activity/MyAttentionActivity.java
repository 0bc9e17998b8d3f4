/*
 * Shows the users this account follows in a swipe-to-refresh list and lets the user unfollow
 * several at once. initToolBar turns tv_edit into a "取消" button. On a tap it walks the adapter's
 * data and, for each entry marked Selected, posts an encrypted CancelFaveouriteFriend request
 * through OkHttpUtils. Each successful reply reloads the list through the presenter, so several
 * selections lead to several reloads.
 */
package com.ixvafen.xinni.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.MyAttentionAdapter;
import com.ixvafen.xinni.base.SwipeRefreshActivity;
import com.ixvafen.xinni.beans.MyFansBean;
import com.ixvafen.xinni.presenter.MyAttentionPresenter;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.network.Const;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAttentionActivity extends SwipeRefreshActivity<MyAttentionPresenter, MyAttentionAdapter, MyFansBean> {
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected MyAttentionAdapter provideAdapter() {
        return new MyAttentionAdapter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_myfans;
    }

    @Override
    public MyAttentionPresenter createPresenter() {
        return new MyAttentionPresenter();
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        tv_head.setText("我的关注");
        tv_edit.setText("取消");
        tv_edit.setVisibility(View.VISIBLE);
        tv_edit.setBackgroundResource(R.drawable.border_red_dp4);
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyAttentionAdapter myAttentionAdapter = MyAttentionActivity.this.adapter;
                // The cast expects mData to hold MyFansBean entries; only those whose Selected is
                // true get an unfollow request.
                ArrayList<MyFansBean> myFans = (ArrayList) myAttentionAdapter.mData;
                for (i = 0; i < myFans.size(); i++) {
                    myFansBean = new MyFansBean();
                    myFansBean = myFans.get(i);
                    if (myFansBean.Selected){
                        // Parameters for one unfollow: the target is the entry's FriendId, type is
                        // 0, and userid is sent as a string.
                        Map<String, Object> map = new HashMap<>();//封装参数

                        map.put("key", "YOUR_API_KEY");
                        map.put("uid", "YOUR_UID");
                        map.put("function", "CancelFaveouriteFriend");
                        map.put("targetid", myFansBean.FriendId);
                        map.put("type", 0);
                        map.put("userid", "" + new UserUtil(MyAttentionActivity.this).getUserId());
                        String json = StringUtil.toJson(map);
                        try {
                            // The plain text is the JSON's length, an ampersand, then the JSON; a
                            // 40-character JSON becomes "40&" followed by the JSON before AES
                            // encryption. replaceBlank then strips whitespace from the result
                            // before it is sent as the args form field.
                            String args = AESOperator.getInstance().encrypt(json.length() + "&" + json);
                            args = StringUtil.replaceBlank(args);
                            // Requests are asynchronous: the loop sends one per selected entry
                            // without waiting for replies, so they may finish in any order.
                            OkHttpUtils.post().url(Const.HOST + "/WebService/LiveService.asmx/Entry").addParams("args", args).build().execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e) {
                                    Log.e("onError","取消关注失败");
                                }

                                @Override
                                public void onResponse(String s) {
                                    try {
                                        // Only a JSON code of 200 counts as success. Any other
                                        // code is logged, and a reply that can't be parsed ends in
                                        // the JSONException catch.
                                        if ((new JSONObject(s)).getInt("code") == 200) {
                                            // page and count are inherited paging values, so the
                                            // refresh reloads the page currently in view.
                                            presenter.getList(rootView, page, count);
                                            Log.e("onResponse","取消关注成功");
                                        }else {
                                            Log.e("onResponse","取消关注失败");
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Loop index and current bean for the tv_edit listener; as fields rather than locals, they
     * keep their last values after a pass.
     */
    int i;
    MyFansBean myFansBean;
}
