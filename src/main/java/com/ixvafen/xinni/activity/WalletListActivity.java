/*
 * Lists wallet records in a RecyclerView, using the list behaviour of RecycleViewActivity and data
 * fetched through WalletListPresenter. getFunction exposes a fixed function name through
 * WalletListView, and success appends each returned batch to the list.
 */
package com.ixvafen.xinni.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.WalletListAdapter;
import com.ixvafen.xinni.base.RecycleViewActivity;
import com.ixvafen.xinni.beans.WalletList;
import com.ixvafen.xinni.presenter.WalletListPresenter;
import com.ixvafen.xinni.view.WalletListView;

import java.util.ArrayList;

public class WalletListActivity extends RecycleViewActivity<WalletListPresenter, WalletListAdapter, WalletList > implements WalletListView{

    /**
     * Private and never reassigned in this class, so getFunction always returns "MyRecvicePacket".
     */
    private String type="MyRecvicePacket";
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_auto_list;
    }

    @Override
    public WalletListPresenter createPresenter() {
        return new WalletListPresenter();

    }

    @Override
    protected String provideTitle() {
        return "红包记录";
    }

    @Override
    protected WalletListAdapter provideAdapter() {
        return new WalletListAdapter(getContext());
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }



    @Override
    public void onItemClick(View view, int i) {

    }


    @Override
    public String getFunction() {
        return type;
    }

    @Override
    public void success(ArrayList<WalletList> list) {
        // Passes the batch and its size to addNews; a batch of 10 records passes 10, and an empty
        // batch passes 0.
        addNews(list, list.size());
    }
}
