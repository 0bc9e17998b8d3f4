/*
 * Acts as the presenter's view for one red packet. open stores the packet id and asks for this
 * user's share. Both success(ChaiHongbao) and errorChai then call loadData, which requests the
 * packet's details and openers for the same user and packet. The dialog and its list are built in
 * the constructor but shown only when the details arrive.
 */
package com.ixvafen.xinni.rongc.provider;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.GetHongbaoListAdapter;
import com.ixvafen.xinni.beans.ChaiHongbao;
import com.ixvafen.xinni.beans.HongbaoList;
import com.ixvafen.xinni.presenter.GetHongbaoListPresenter;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.GetHongbaoListView;

import java.util.HashMap;
import java.util.List;

/**
 * Opens a red packet from its chat bubble: OpenSingleRedPacket gives this user a share, then
 * ViewPacketList shows the packet, the share and who has opened it.
 */
class HongbaoDialog implements GetHongbaoListView<HongbaoList.HongbaoUser> {
    private final Context context;
    private final Dialog dialog;
    private final TextView tvName, tvDesc, tvAmount;
    private final GetHongbaoListAdapter adapter;
    private final GetHongbaoListPresenter presenter = new GetHongbaoListPresenter();
    /**
     * Set by open and read by args, so every request from one dialog carries the same packet.
     */
    private String packetid;

    HongbaoDialog(Context context) {
        this.context = context;
        View view = View.inflate(context, R.layout.dialog_hongbao, null);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvDesc = (TextView) view.findViewById(R.id.tv_desc);
        tvAmount = (TextView) view.findViewById(R.id.tv_amount);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.recycle_view);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new GetHongbaoListAdapter(context);
        adapter.setShowFooter(false);
        list.setAdapter(adapter);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // Done in the constructor, so the view is attached before open can send a request.
        presenter.attachView(this);
    }

    void open(String packetid) {
        this.packetid = packetid;
        presenter.OpenSingleRedPacket(args("OpenSingleRedPacket"));
    }

    /**
     * Builds the request body for a server function from the saved user's id (0 when none is
     * saved) and the packet id stored by open.
     */
    private String args(String function) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", new UserUtil(context).getUserId());
        map.put("packetid", packetid);
        return HttpUtils.getJSONParam(function, map);
    }

    @Override
    public void success(ChaiHongbao bean) {
        // Amount gets the yuan suffix; for example, an Amount of 1.5 shows as "1.5元".
        tvAmount.setText(bean.Amount + "元");
        loadData();
    }

    /** No share for this user (opened before, or none left): the packet is still shown. */
    @Override
    public void errorChai() {
        toast("没有领到红包");
        loadData();
    }

    /**
     * The only place the dialog is shown, with the sender's nickname and the packet description in
     * the header.
     */
    @Override
    public void success(HongbaoList bean) {
        tvName.setText(bean.NicName + "的红包");
        tvDesc.setText(bean.Description);
        showDialog();
    }

    @Override
    public void addNews(List<HongbaoList.HongbaoUser> data, int action) {
        // Clearing first makes each delivery replace the list instead of adding to it.
        adapter.mData.clear();
        adapter.addDatas(data, action);
    }

    /**
     * Requests the packet's details and opener list; both outcomes of the share call lead here.
     */
    @Override
    public void loadData() {
        presenter.ViewPacketList(args("ViewPacketList"));
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void showDialog() {
        dialog.show();
    }

    @Override
    public void dismissDialog() {
        dialog.dismiss();
    }

    @Override
    public void toast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
