/*
 * After construction, init turns the gift list into ViewPager pages held in memory. Each page is a
 * vertical stack of two weighted rows, and each row holds four weighted cells. The cells list
 * spans all pages, so a tap can clear every other highlight before marking its own. Page changes
 * redraw the dot row from the pager's current item.
 */
package com.ixvafen.xinni.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.widget.GiftModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The gift panel: the gift kinds in pages of two rows of four, a dot for each page, and the gift
 * tapped marked and handed to the listener. The screen stays in portrait, so the landscape gift
 * row it is given is left empty.
 */
public class GiftPanelControl {
    public interface GiftListener {
        /**
         * Receives the tapped gift's picture, name, price and id as given in its GiftModel.
         */
        void getGiftInfo(String giftPic, String giftName, String giftPrice, String id);
    }

    private static final int COLUMNS = 4;
    private static final int PAGE_SIZE = 2 * COLUMNS;
    private final Context context;
    private final ViewPager viewPager;
    private final LinearLayout dotsLayout;
    /**
     * Every cell made by init, across all pages.
     */
    private final List<View> cells = new ArrayList<>();
    private GiftListener listener;

    public GiftPanelControl(Context context, ViewPager viewPager, RecyclerView recyclerView, LinearLayout dotsLayout) {
        this.context = context;
        this.viewPager = viewPager;
        this.dotsLayout = dotsLayout;
    }

    public void setGiftListener(GiftListener listener) {
        this.listener = listener;
    }

    /**
     * Example with 11 gifts: index 0 opens page one and row one, 4 opens row two, 8 opens page two
     * and its first row, and 8 to 10 fill that row. The filler loop then adds one blank at i = 11
     * and stops at 12, giving two pages and two dots. An empty list gives no page, no dots and a
     * pager with zero items.
     */
    public void init(List<GiftModel> gifts) {
        final List<View> pages = new ArrayList<>();
        LinearLayout page = null;
        LinearLayout row = null;
        for (int i = 0; i < gifts.size(); i++) {
            // Checked before the row test: every page start is also a row start, and the new row
            // must go into the new page.
            if (i % PAGE_SIZE == 0) {
                page = new LinearLayout(context);
                page.setOrientation(LinearLayout.VERTICAL);
                pages.add(page);
            }
            if (i % COLUMNS == 0) {
                row = new LinearLayout(context);
                // Zero height with weight 1 splits the page height evenly between its rows.
                page.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            }
            // Zero width with weight 1 gives each cell an equal share of the row.
            row.addView(cell(gifts.get(i)), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // A short last row keeps its cells the width of a full row's.
        for (int i = gifts.size(); row != null && i % COLUMNS != 0; i++) {
            row.addView(new View(context), new LinearLayout.LayoutParams(0, 0, 1));
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            // Pages are built up front, so the adapter only attaches and detaches the same views,
            // and each page is its own key object.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Redrawn on every page change so the focused dot follows the pager.
                showDots(pages.size());
            }
        });
        showDots(pages.size());
    }

    private View cell(final GiftModel gift) {
        final View cell = LayoutInflater.from(context).inflate(R.layout.item_gift, null);
        Glide.with(context).load(gift.giftPic).into((ImageView) cell.findViewById(R.id.img_gift));
        ((TextView) cell.findViewById(R.id.txt_gift_name)).setText(gift.giftName);
        ((TextView) cell.findViewById(R.id.txt_gift_price)).setText(gift.giftPrice + "金币");
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (View other : cells) {
                    other.setBackgroundColor(Color.TRANSPARENT);
                }
                // After the loop above clears the rest, only this cell keeps a highlight.
                cell.setBackgroundResource(R.color.theme_green);
                if (listener != null) {
                    listener.getGiftInfo(gift.giftPic, gift.giftName, gift.giftPrice, gift.giftId);
                }
            }
        });
        cells.add(cell);
        return cell;
    }

    private void showDots(int count) {
        dotsLayout.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(context);
            dot.setImageResource(i == viewPager.getCurrentItem() ? R.drawable.ic_page_indicator_focused : R.drawable.ic_page_indicator);
            dot.setPadding(4, 4, 4, 4);
            dotsLayout.addView(dot);
        }
    }
}
