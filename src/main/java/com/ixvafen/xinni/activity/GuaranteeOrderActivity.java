/*
 * Lists the user's guarantee orders and reacts to actions that list rows send as local broadcasts.
 * onResume and successGuaranteeOrder both request the list with the user's id through the
 * presenter. A receiver registered in initToolBar handles two actions: SEND_ORDER keeps the
 * broadcast intent and asks the server whether that order can be sent, and CancelBusiness asks the
 * server to cancel a business by its id. When sending is allowed, the activity returns result code
 * 12 with the order details copied from the kept intent and finishes; the receiver is unregistered
 * in onDestroy.
 */
package com.ixvafen.xinni.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.GuaranteeOrderAdapter;
import com.ixvafen.xinni.base.RecycleViewActivity;
import com.ixvafen.xinni.beans.Order;
import com.ixvafen.xinni.presenter.GuaranteeOrderPresenter;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.GuaranteeOrderView;

import java.util.HashMap;

public class GuaranteeOrderActivity extends RecycleViewActivity<GuaranteeOrderPresenter, GuaranteeOrderAdapter, Order> implements GuaranteeOrderView<Order> {

    @OnClick(R.id.tv_edit)
    protected void door(View view){
        switch (view.getId()){
            default:
                    break;
        }
    }

    @Override
    public GuaranteeOrderPresenter createPresenter() {
        return new GuaranteeOrderPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected GuaranteeOrderAdapter provideAdapter() {
        // The adapter gets whatever fromChat holds when provideAdapter runs; initToolBar fills it
        // from the launching intent.
        return new GuaranteeOrderAdapter(getContext(),fromChat);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_guarantee_order;
    }

    @Override
    protected String provideTitle(){
        return "担保订单";
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        // Stays false when the launcher sends no fromChat extra.
        fromChat = getIntent().getBooleanExtra("fromChat",false);
        createLocalBroadcastManager();
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is requested again on every resume, so orders changed on other screens show
        // when the user comes back.
        HashMap<String,Object> map = new HashMap<>();
        map.put("userid",new UserUtil(this).getUserId());
        String string = HttpUtils.getJSONParam("GetBusinessList", map);
        presenter.GetBusinessList(string);
    }

    public boolean fromChat = false;
    @Override
    public void successGuaranteeOrder() {
        // A success from the guarantee order call reloads the list with the same GetBusinessList
        // request that onResume sends.
        HashMap<String,Object> map = new HashMap<>();
        map.put("userid",new UserUtil(this).getUserId());
        String string = HttpUtils.getJSONParam("GetBusinessList", map);
        presenter.GetBusinessList(string);
    }

    @Override
    public void errorGuaranteeOrder(String error) {

    }

    @Override
    public void successCanSendOrder() {
        // Every extra is read from intent1, the last SEND_ORDER broadcast; with the starting empty
        // Intent each getStringExtra would return null.
        setResult(12, new Intent().putExtra("state",intent1.getStringExtra("state"))
                .putExtra("purchaser",intent1.getStringExtra("purchaser"))
                .putExtra("name", intent1.getStringExtra("name"))
                .putExtra("state", intent1.getStringExtra("state"))
                .putExtra("price", intent1.getStringExtra("price"))
                .putExtra("descrition", intent1.getStringExtra("descrition"))
                .putExtra("sendUserId", intent1.getStringExtra("sendUserId"))
                .putExtra("businessId", intent1.getStringExtra("businessId"))
        );
        finish();
    }

    @Override
    public void errorCanSendOrder(String str) {
        toast(str);
    }

    /**
     * Starts as an empty Intent and is replaced by each SEND_ORDER broadcast, which ties the
     * CanSendOrder answer back to the order it was about.
     */
    public Intent intent1 = new Intent();
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver exists only once createLocalBroadcastManager has run, so the null check
        // skips unregistering when it never did.
        if(mItemViewListClickReceiver != null){
            Log.e("TAG","在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }
    public BroadcastReceiver mItemViewListClickReceiver;
    public LocalBroadcastManager broadcastManager;
    /**
     * Registers one receiver for both actions; called from initToolBar, so it lives from start-up
     * until onDestroy unregisters it.
     */
    public void createLocalBroadcastManager() {
        // Broadcasts through this manager stay inside the app's own process.
        broadcastManager = LocalBroadcastManager.getInstance(this);// 实例化
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SEND_ORDER");
        intentFilter.addAction("android.intent.action.CancelBusiness");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                switch (action) {
                    case "android.intent.action.SEND_ORDER":
                        // Kept so successCanSendOrder can copy this order's extras into the result
                        // once the server agrees.
                        intent1 = intent;
                        HashMap<String,Object> map = new HashMap<>();
                        map.put("userid",new UserUtil(context).getUserId());
                        // productid takes the businessId extra, the same key that
                        // successCanSendOrder later copies back out.
                        map.put("productid",intent.getStringExtra("businessId"));
                        String string = HttpUtils.getJSONParam("CanSendOrder", map);
                        presenter.CanSendOrder(string);
                        break;
                    case "android.intent.action.CancelBusiness":
                        String string2 = intent.getStringExtra("businessId");
                        HashMap<String,Object> map2 = new HashMap<>();
                        // The cancel request carries only the business id, with no user id.
                        map2.put("businessId",string2);
                        String str = HttpUtils.getJSONParam("CancelBusiness", map2);
                        presenter.CancelBusiness(str);
                        break;
                }
            }
        };
        // 按照filter去接收广播
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }
}
