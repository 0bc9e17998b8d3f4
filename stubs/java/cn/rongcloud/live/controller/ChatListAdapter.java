// Stand-in for the RongCloud live-room helper's cn.rongcloud.live.controller.ChatListAdapter:
// the room's chat lines, one text row a message ("name: text" when the sender is known).
package cn.rongcloud.live.controller;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.rongcloud.live.ui.message.GiftMessage;
import io.rong.imlib.model.MessageContent;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class ChatListAdapter extends BaseAdapter {
    private final List<MessageContent> messages = new ArrayList<>();

    public ChatListAdapter() {
    }

    public void addMessage(MessageContent content) {
        messages.add(content);
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        row.setTextColor(Color.WHITE);
        row.setBackgroundColor(0x66000000);
        row.setPadding(12, 4, 12, 4);
        row.setText(text(messages.get(position)));
        return row;
    }

    private static String text(MessageContent content) {
        String text = "";
        if (content instanceof TextMessage) {
            text = ((TextMessage) content).getContent();
        } else if (content instanceof GiftMessage) {
            text = ((GiftMessage) content).getContent();
        } else if (content instanceof InformationNotificationMessage) {
            return ((InformationNotificationMessage) content).getMessage();
        }
        return content.getUserInfo() == null ? text : content.getUserInfo().getName() + "：" + text;
    }
}
