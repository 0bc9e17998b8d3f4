/*
 * Shows the membership tiers. On each resume it asks the presenter for the rank list, and
 * successGetVipRankList stores it, fills a horizontal list and requests details for the first
 * rank. Tapping a tier label or a list item requests details for the rank at that position, and
 * successGetVipRankInfo writes the returned benefit texts into four labels. The memberRanks field
 * is set only by the list callback and is read by every later detail request, so details can't be
 * fetched before the list arrives.
 */
package com.ixvafen.xinni.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.MemberAdapter;
import com.ixvafen.xinni.base.BaseAdapter;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.beans.MemberRank;
import com.ixvafen.xinni.beans.MemberRankInfo;
import com.ixvafen.xinni.presenter.MemberPresenter;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.MemberRankView;

import java.util.ArrayList;
import java.util.HashMap;

public class MemberActivity extends ToolBarActivity<MemberPresenter> implements MemberRankView, BaseAdapter.OnItemClickListener {

    @Bind(R.id.view_ordinary)
    View view_ordinary;
    @Bind(R.id.view_gold)
    View view_gold;
    @Bind(R.id.view_platinum)
    View view_platinum;
    @Bind(R.id.view_diamond)
    View view_diamond;
    @Bind(R.id.tv_ordinary)
    TextView tv_ordinary;//普通会员
    @Bind(R.id.tv_gold)
    TextView tv_gold;//黄金会员
    @Bind(R.id.tv_platinum)
    TextView tv_platinum;//铂金会员
    @Bind(R.id.tv_diamond)
    TextView tv_diamond;//钻石会员
    @Bind(R.id.ll_diamond)
    LinearLayout ll_diamond;
    @Bind(R.id.tvVipFlag)
    TextView tvVipFlag;
    @Bind(R.id.tvSpecialUse)
    TextView tvSpecialUse;
    @Bind(R.id.tvAddFriends)
    TextView tvAddFriends;
    @Bind(R.id.tvBuilGroupMsg)
    TextView tvBuilGroupMsg;
    @Bind(R.id.recycle_view)
    RecyclerView recyclerView;
    /**
     * A fresh instance is built on every successful list load; onItemClick reaches its mData
     * directly.
     */
    MemberAdapter memberAdapter;
    /**
     * Null until the first list response; member() and onItemClick index into it by tier position.
     */
    private ArrayList<MemberRank> memberRanks;
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_member;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        tv_head.setText("会员系统");
    }

    /**
     * Each resume shows the ordinary tab's underline, sets its text to opaque black and reloads
     * the rank list, so coming back to the screen refreshes the data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        view_ordinary.setVisibility(View.VISIBLE);
        tv_ordinary.setTextColor(Color.parseColor("#FF000000"));
        HashMap<String, Object> map = new HashMap<>();
        //封装数据
        map.put("userid", new UserUtil(this).getUserId());
        // getJSONParam packs the map together with the service function name; every request in
        // this class is built the same way.
        String args = HttpUtils.getJSONParam("GetVipRankList", map);
        presenter.GetVipRankList(args);
    }

    @Override
    public MemberPresenter createPresenter() {
        return new MemberPresenter();
    }

    @OnClick({R.id.rlRecharge, R.id.tv_ordinary, R.id.tv_gold, R.id.tv_platinum, R.id.tv_diamond})
    protected void member(View v) {
        // The tier tabs do nothing until the rank list has loaded, since their cases index
        // memberRanks; the recharge row still works because it needs no rank data.
        if (memberRanks == null && v.getId() != R.id.rlRecharge) {
            return;
        }
        // Every tab is reset to the unselected look first, then the matching case highlights just
        // one; for rlRecharge all four stay unselected.
        view_ordinary.setVisibility(View.GONE);
        view_gold.setVisibility(View.GONE);
        view_platinum.setVisibility(View.GONE);
        view_diamond.setVisibility(View.GONE);
        tv_ordinary.setTextColor(Color.parseColor("#FFEF2B2F"));
        tv_gold.setTextColor(Color.parseColor("#FFEF2B2F"));
        tv_platinum.setTextColor(Color.parseColor("#FFEF2B2F"));
        tv_diamond.setTextColor(Color.parseColor("#FFEF2B2F"));
        // Tab order maps to list position: ordinary 0, gold 1, platinum 2, diamond 3, and that
        // index is also passed as the flag. For example, tapping tv_platinum sends the Id of
        // memberRanks.get(2) with flag 2.
        switch (v.getId()) {
            case R.id.tv_ordinary:
                view_ordinary.setVisibility(View.VISIBLE);
                tv_ordinary.setTextColor(Color.parseColor("#FF000000"));
                HashMap<String, Object> map = new HashMap<>();
                //封装数据
                map.put("userid", new UserUtil(this).getUserId());
                map.put("rankid", memberRanks.get(0).Id);
                String args = HttpUtils.getJSONParam("GetVipRankInfo", map);
                presenter.GetVipRankInfo(args,0);
                break;
            case R.id.tv_gold:
                view_gold.setVisibility(View.VISIBLE);
                tv_gold.setTextColor(Color.parseColor("#FF000000"));
                HashMap<String, Object> map1 = new HashMap<>();
                //封装数据
                map1.put("userid", new UserUtil(this).getUserId());
                map1.put("rankid", memberRanks.get(1).Id);
                String args1 = HttpUtils.getJSONParam("GetVipRankInfo", map1);
                presenter.GetVipRankInfo(args1,1);
                break;
            case R.id.tv_platinum:
                view_platinum.setVisibility(View.VISIBLE);
                tv_platinum.setTextColor(Color.parseColor("#FF000000"));
                HashMap<String, Object> map2 = new HashMap<>();
                //封装数据
                map2.put("userid", new UserUtil(this).getUserId());
                map2.put("rankid", memberRanks.get(2).Id);
                String args2 = HttpUtils.getJSONParam("GetVipRankInfo", map2);
                presenter.GetVipRankInfo(args2,2);
                break;
            case R.id.tv_diamond:
                view_diamond.setVisibility(View.VISIBLE);
                tv_diamond.setTextColor(Color.parseColor("#FF000000"));
                HashMap<String, Object> map3 = new HashMap<>();
                //封装数据
                map3.put("userid", new UserUtil(this).getUserId());
                map3.put("rankid", memberRanks.get(3).Id);
                String args3 = HttpUtils.getJSONParam("GetVipRankInfo", map3);
                presenter.GetVipRankInfo(args3,3);
                break;
            case R.id.rlRecharge:
                startActivity(BuyVIPActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void successGetVipRankList(ArrayList<MemberRank> memberRanks) {
        this.memberRanks = memberRanks;
        memberAdapter = new MemberAdapter(getContext());
        memberAdapter.setShowFooter(false);
        memberAdapter.setOnClickListener(this);
        // clear() before addAll leaves only this response's ranks in the adapter.
        memberAdapter.mData.clear();
        memberAdapter.mData.addAll(memberRanks);
        memberAdapter.mData.get(0).flag = 1;
        HashMap<String, Object> map = new HashMap<>();
        //封装数据
        map.put("userid", new UserUtil(this).getUserId());
        map.put("rankid", memberRanks.get(0).Id);
        String args = HttpUtils.getJSONParam("GetVipRankInfo", map);
        presenter.GetVipRankInfo(args,0);
        memberAdapter.notifyDataSetChanged();
        // Items scroll sideways; the layout manager and adapter are set again on every load.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(memberAdapter);
    }

    @Override
    public void errorGetVipRankList(String error) {

    }

    @Override
    public void successGetVipRankInfo(MemberRankInfo memberRankInfo, int flag) {
        tvVipFlag.setText(memberRankInfo.VipFlag);
        tvSpecialUse.setText(memberRankInfo.SpecialUse);
        tvAddFriends.setText(memberRankInfo.AddFriends);
        tvBuilGroupMsg.setText(memberRankInfo.BuilGroupMsg);
    }

    @Override
    public void errorGetVipRankInfo(String error) {

    }

    @Override
    public void onItemClick(View view, int position) {
        for (int i = 0; i < memberAdapter.mData.size(); i++) {
            memberAdapter.mData.get(i).flag = 0;
        }
        memberAdapter.mData.get(position).flag = 1;
        memberAdapter.notifyDataSetChanged();
        HashMap<String, Object> map = new HashMap<>();
        //封装数据
        map.put("userid", new UserUtil(this).getUserId());
        map.put("rankid", memberRanks.get(position).Id);
        String args = HttpUtils.getJSONParam("GetVipRankInfo", map);
        presenter.GetVipRankInfo(args,position);
    }
}
