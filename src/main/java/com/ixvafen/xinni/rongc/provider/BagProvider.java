package com.ixvafen.xinni.rongc.provider;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.rongc.messge.BagMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Draws the red packet shared into a group (BagMessage); a tap opens it, the packet's id being
 * the "packetid" of its share link.
 */
@ProviderTag(messageContent = BagMessage.class)
public class BagProvider extends IContainerItemProvider.MessageProvider<BagMessage> {

    /**
     * ChatFragment hands itself in when it registers the template; the opened packet shows over
     * the chat the bubble is in.
     */
    public BagProvider(Fragment fragment) {
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        return LayoutInflater.from(context).inflate(R.layout.rongc_hongbao_item, null);
    }

    @Override
    public void bindView(View v, int position, BagMessage content, UIMessage message) {
    }

    @Override
    public Spannable getContentSummary(BagMessage data) {
        // This is the preview text shown wherever only a summary of the message appears, such as
        // the conversation list.
        return new SpannableString("[红包]");
    }

    @Override
    public void onItemClick(View view, int position, BagMessage content, UIMessage message) {
        // The share link is the message's HTML text. Its "packetid" query parameter names the
        // packet, and a link without one passes null on to the dialog.
        new HongbaoDialog(view.getContext()).open(Uri.parse(content.getHtmlStr()).getQueryParameter("packetid"));
    }

    @Override
    public void onItemLongClick(View view, int position, BagMessage content, UIMessage message) {
    }
}
