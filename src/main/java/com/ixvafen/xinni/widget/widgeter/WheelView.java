/*
 * Holds a current index into an ArrayWheelAdapter and draws the rows around it. Only
 * setCurrentItem changes that index: it clamps the value and notifies listeners, and both touch
 * drags and callers go through it. One row height, fixed from the text size in the constructor, is
 * the unit for measuring, drawing and turning drag distance into items.
 */
package com.ixvafen.xinni.widget.widgeter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.ixvafen.xinni.widget.widgeter.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items: the current item sits in the middle between two lines, with
 * visibleItems rows shown in all. Dragging it up or down turns it one item per row height; every
 * change of the current item is reported to the changing listeners.
 */
public class WheelView extends View {
    private ArrayWheelAdapter<?> adapter;
    /**
     * Starts at 0 and changes only through setCurrentItem, which clamps it to the adapter's items
     * at that moment; a later setViewAdapter does not clamp it again.
     */
    private int currentItem;
    private int visibleItems = 5;
    /**
     * Listeners are called in the order added, with no duplicate check, so a listener added twice
     * is called twice per change.
     */
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Row height in pixels is 2.2 times the text size; for example, 16sp at a scaled density of 2
     * gives 32px text and 70.4px rows.
     */
    private final float itemHeight;
    /**
     * Pointer y and current item at ACTION_DOWN; each move is measured from these rather than from
     * the previous move, so rounding does not build up.
     */
    private float downY;
    private int downItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The text size must be set before itemHeight is derived from it below.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = paint.getTextSize() * 2.2f;
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    /**
     * The count sets the measured height, so a new layout pass is needed.
     */
    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to the item (kept within the items), telling the listeners if it changed. */
    public void setCurrentItem(int index) {
        // With no adapter or no items, count is 0, min(index, -1) is -1 and max lifts it to 0. For
        // example, with 12 items an index of 20 becomes 11 and an index of -3 becomes 0.
        int count = adapter == null ? 0 : adapter.getItemsCount();
        index = Math.max(0, Math.min(index, count - 1));
        // Listeners hear only real changes; setting the same index again does nothing.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // currentItem is already updated, so a listener calling getCurrentItem sees the new
            // value.
            for (OnWheelChangedListener l : changingListeners) {
                l.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the wanted height unless the parent fixes it or caps it lower; for
        // example, 5 rows of 70.4px ask for 352px.
        int height = resolveSize((int) (itemHeight * visibleItems), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The two lines sit half a row above and below the middle, framing the current item.
        float centerY = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        if (adapter == null) {
            return;
        }
        // Integer halves mean 5 visible items draw offsets -2 to 2; offsets that land outside the
        // adapter are skipped, so fewer rows show near either end.
        for (int i = -visibleItems / 2; i <= visibleItems / 2; i++) {
            int item = currentItem + i;
            if (item < 0 || item >= adapter.getItemsCount()) {
                continue;
            }
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            // ascent is negative, so subtracting the mean of descent and ascent lowers the
            // baseline until the glyphs are centred on the row's middle.
            float y = centerY + i * itemHeight - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(adapter.getItemText(item).toString(), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downItem = currentItem;
                // Keeps the parent from taking the gesture as its own scroll.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            // For example, pressing on item 3 with 70.4px rows and moving the finger 150px lower
            // gives 150/70.4, which rounds to 2, so item 1 comes to the middle.
            case MotionEvent.ACTION_MOVE:
                // Dragging down brings earlier items to the middle.
                setCurrentItem(downItem - Math.round((event.getY() - downY) / itemHeight));
                return true;
            // Every other action, UP included, is consumed with no change, so the wheel stays on
            // whatever item the last move set.
            default:
                return true;
        }
    }
}
