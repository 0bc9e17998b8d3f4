/*
 * Shows up to selectMax media cells plus a trailing add cell, all built in code at 80 dp square. A
 * tap on the add cell goes to the onAddPicClickListener given at construction; the host supplies
 * the list through setList and decides when to refresh.
 */
package com.ixvafen.xinni.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvafen.xinni.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The media grid of the publish screens: a cell per chosen file (its picture or first frame) and,
 * while fewer than selectMax are chosen, a "+" cell that asks the host to open the picker.
 */
public class GridImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private final Context context;
    private final onAddPicClickListener listener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Defaults to 9; setSelectMax changes the cap at which the add cell is hidden.
     */
    private int selectMax = 9;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setList(List<LocalMedia> list) {
        // Keeps the caller's list itself and does not notify, so the grid changes only once the
        // adapter is refreshed.
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three chosen files give four cells, the fourth being +; nine files
        // give nine cells, and the + cell is gone.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell is the one just after the last file; when the list is full that position is
        // never asked for.
        return position == list.size() ? TYPE_ADD : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = (int) (80 * context.getResources().getDisplayMetrics().density);
        View cell;
        if (viewType == TYPE_ADD) {
            TextView add = new TextView(context);
            add.setText("+");
            add.setTextSize(32);
            add.setGravity(Gravity.CENTER);
            add.setBackgroundResource(R.color.theme_bg);
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAddPicClick();
                }
            });
            cell = add;
        } else {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell = image;
        }
        cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding skips the add cell, whose content is fixed at creation; file cells load from the
        // local path as a file Uri.
        if (position < list.size()) {
            Glide.with(context).load(Uri.fromFile(new File(list.get(position).getPath()))).into((ImageView) holder.itemView);
        }
    }
}
