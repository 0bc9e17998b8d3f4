/*
 * Renders MoneyMessage bubbles and hands a tapped one to HongbaoDialog. Unlike BagProvider, it
 * uses the message's id directly as the packet id instead of parsing a share link.
 */
package com.ixvafen.xinni.rongc.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.rongc.messge.MoneyMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Draws a red packet sent in a chat (MoneyMessage) with its greeting; a tap opens it.
 */
@ProviderTag(messageContent = MoneyMessage.class)
public class MoneyProvider extends IContainerItemProvider.MessageProvider<MoneyMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        // Uses the same red-packet item layout as BagProvider.
        return LayoutInflater.from(context).inflate(R.layout.rongc_hongbao_item, null);
    }

    @Override
    public void bindView(View v, int position, MoneyMessage content, UIMessage message) {
        // An empty description leaves whatever text the layout's tv_desc already has.
        if (!content.getDesc().equals("")) {
            ((TextView) v.findViewById(R.id.tv_desc)).setText(content.getDesc());
        }
    }

    @Override
    public Spannable getContentSummary(MoneyMessage data) {
        return new SpannableString("[红包]");
    }

    @Override
    public void onItemClick(View view, int position, MoneyMessage content, UIMessage message) {
        // Each tap builds a new dialog, which appears only once the packet details load.
        new HongbaoDialog(view.getContext()).open(content.getId());
    }

    @Override
    public void onItemLongClick(View view, int position, MoneyMessage content, UIMessage message) {
    }
}
