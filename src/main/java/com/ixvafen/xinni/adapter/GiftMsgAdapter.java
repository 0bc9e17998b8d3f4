/*
 * Keeps gift names in a list and shows each as a yellow line of text built in code, with no layout
 * file.
 */
package com.ixvafen.xinni.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's gift log: one line for each gift sent, oldest first.
 */
public class GiftMsgAdapter extends RecyclerView.Adapter<GiftMsgAdapter.GiftMsgHolder> {
    private final Context context;
    private final List<String> gifts = new ArrayList<>();

    public GiftMsgAdapter(Context context) {
        this.context = context;
    }

    public void add(String giftName) {
        // Appends at the end, so rows stay in arrival order; the full refresh redraws every row
        // rather than just the new one.
        gifts.add(giftName);
        notifyDataSetChanged();
    }

    @Override
    public GiftMsgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView line = new TextView(context);
        line.setTextColor(Color.YELLOW);
        return new GiftMsgHolder(line);
    }

    @Override
    public void onBindViewHolder(GiftMsgHolder holder, int position) {
        // Position maps straight to the list index, since there is no header or footer.
        holder.line.setText(gifts.get(position));
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    /**
     * Holds the TextView so binding only has to set the text.
     */
    static class GiftMsgHolder extends RecyclerView.ViewHolder {
        final TextView line;

        GiftMsgHolder(TextView line) {
            super(line);
            this.line = line;
        }
    }
}
