package com.ixvafen.xinni.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvafen.xinni.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list with an optional header row (view type 0) above the data rows (type 1) and a footer row
 * (type 2) below them, shown unless setShowFooter(false). Only the data rows report item clicks.
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder, M> extends RecyclerView.Adapter<VH> {
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    public List<M> mData = new ArrayList<>();
    protected Context context;
    protected LayoutInflater mInflater;
    protected OnItemClickListener mOnItemClickListener;
    private OnHeadViewClickListener mOnHeadViewClickListener;
    private int headLayoutId;
    private View headView;
    private boolean showFooter = true;

    public BaseAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public BaseAdapter(Context context, int headLayoutId) {
        this(context);
        this.headLayoutId = headLayoutId;
    }

    public abstract int provideItemLayoutId();

    public abstract VH createVH(View view);

    public void initHeadListener() {
    }

    public void setHeadListener(int... viewIds) {
        for (int id : viewIds) {
            View v = headView.findViewById(id);
            if (v != null) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnHeadViewClickListener != null) {
                            mOnHeadViewClickListener.onHeadViewClick(view);
                        }
                    }
                });
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }

    public void setOnHeadViewClickListener(OnHeadViewClickListener l) {
        mOnHeadViewClickListener = l;
    }

    public void setShowFooter(boolean show) {
        showFooter = show;
    }

    /**
     * Hides a post's expand and collapse controls when its text fits in six lines. The line count
     * is read once the row is laid out: before that it is 0, or the previous post's on a reused
     * row. At 0 the controls stay shown.
     */
    protected static void hideExpandWhenShort(final TextView content, final View all, final View putaway) {
        content.post(new Runnable() {
            @Override
            public void run() {
                if (content.getLineCount() > 0 && content.getLineCount() <= 6) {
                    all.setVisibility(View.GONE);
                    putaway.setVisibility(View.GONE);
                }
            }
        });
    }

    public void addDatas(List<M> data, int action) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (headLayoutId != 0 && position == 0) {
            return TYPE_HEAD;
        }
        if (showFooter && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return mData.size() + (headLayoutId != 0 ? 1 : 0) + (showFooter ? 1 : 0);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        VH holder;
        if (viewType == TYPE_HEAD) {
            if (headView == null) {
                headView = mInflater.inflate(headLayoutId, parent, false);
                if (mOnHeadViewClickListener != null) {
                    mOnHeadViewClickListener.initHeadThings(headView);
                }
                initHeadListener();
            } else if (headView.getParent() != null) {
                ((ViewGroup) headView.getParent()).removeView(headView);
            }
            holder = createVH(headView);
        } else {
            int layout = viewType == TYPE_FOOTER ? R.layout.ui_item_footer : provideItemLayoutId();
            holder = createVH(mInflater.inflate(layout, parent, false));
        }
        // The row holders report clicks on their whole row; the header and the footer report none.
        if (viewType != TYPE_ITEM) {
            holder.itemView.setOnClickListener(null);
        }
        return holder;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnHeadViewClickListener {
        void initHeadThings(View headView);

        void onHeadViewClick(View view);
    }
}
