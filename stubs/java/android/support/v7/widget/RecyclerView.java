// Stand-in for the Android support library class android.support.v7.widget.RecyclerView.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling list of item views supplied by an {@link Adapter} and arranged by a
 * {@link LayoutManager}.
 *
 * <p>This version keeps it simple: whenever the adapter or layout manager is set, and on
 * {@code notifyDataSetChanged}, it drops all its children and asks the adapter for a fresh holder per item
 * (create, then bind). There is no view recycling. Items are laid out in the manager's order: a
 * vertical list stacks rows, a horizontal list puts items side by side, and a grid fills
 * {@code spanCount} cells per row (per column when horizontal). Scrolling moves the children along
 * the list's axis, by touch dragging and flinging or by {@link #scrollToPosition}, and is reported
 * to the {@link OnScrollListener}s. When its size along the list's axis is wrap_content the view is
 * as long as its content.
 */
public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final int INVALID_TYPE = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter<?> adapter;
    private LayoutManager layoutManager;

    /** One holder per adapter position, in order. */
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> itemDecorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final State state = new State();
    private final Rect tmpRect = new Rect();

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            // This stub rebuilds every holder at once when notifyDataSetChanged is called outside
            // a layout pass. The library's RecyclerView only marks its data as changed and
            // requests a layout, so items are bound during the next layout pass.
            requestRebuild();
        }
    };

    private final Runnable rebuildRunnable = new Runnable() {
        @Override
        public void run() {
            rebuildPosted = false;
            rebuildChildren();
        }
    };

    // Layout results. Positions along the list's axis are "content" coordinates: 0 is the start of
    // the first row, before scrolling and padding.
    private boolean inLayoutOrMeasure;
    private boolean rebuildPosted;
    private boolean layoutValid;
    private int contentMainSize;
    private int measuredCrossAvail = -1;
    private int scrollOffset;
    private boolean stickToEnd = true;
    private int pendingScrollPosition = NO_POSITION;
    private int lastFirstVisible = Integer.MIN_VALUE;
    private int lastLastVisible = Integer.MIN_VALUE;

    // Touch scrolling.
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private int scrollState = SCROLL_STATE_IDLE;
    private int activePointerId = -1;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private int lastFlingPosition;
    private long lastTrackedTime = -1;
    private int lastTrackedAction = -1;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        scroller = new OverScroller(context);
    }

    // ---------------------------------------------------------------------------------------------
    // Configuration

    /** Nothing to do: every change rebuilds the list. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /** Nothing to do: this list does not animate. */
    public void setItemAnimator(ItemAnimator animator) {
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layout == layoutManager) {
            return;
        }
        stopScroll();
        if (layout != null && layout.recyclerView != null) {
            throw new IllegalArgumentException("LayoutManager " + layout
                    + " is already attached to a RecyclerView: " + layout.recyclerView);
        }
        if (layoutManager != null) {
            layoutManager.recyclerView = null;
        }
        layoutManager = layout;
        if (layout != null) {
            layout.recyclerView = this;
        }
        resetScroll();
        rebuildChildren();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setAdapter(Adapter adapter) {
        stopScroll();
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        resetScroll();
        // As on a device, the new adapter's items are created and bound at the next layout, so
        // what the caller sets up right after setAdapter (listeners, data) is seen by the binding.
        removeAllHolders();
        if (!rebuildPosted) {
            rebuildPosted = true;
            post(rebuildRunnable);
        }
    }

    @SuppressWarnings("rawtypes")
    public Adapter getAdapter() {
        return adapter;
    }

    public void addItemDecoration(ItemDecoration decor) {
        itemDecorations.add(decor);
        setWillNotDraw(false);
        measuredCrossAvail = -1;
        requestLayout();
        invalidate();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        // The library's addOnScrollListener appends the listener without checking it. This stub
        // ignores null and any listener that is already registered, so adding the same listener
        // twice still gives one onScrolled call per scroll, not two.
        if (listener != null && !scrollListeners.contains(listener)) {
            scrollListeners.add(listener);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Children and holders

    private void requestRebuild() {
        if (inLayoutOrMeasure) {
            // Changing children in the middle of a layout pass is not allowed: do it right after.
            if (!rebuildPosted) {
                rebuildPosted = true;
                post(rebuildRunnable);
            }
        } else {
            rebuildChildren();
        }
    }

    private void removeAllHolders() {
        for (ViewHolder holder : holders) {
            holder.position = NO_POSITION;
            holder.owner = null;
        }
        holders.clear();
        removeAllViews();
    }

    /** Drops every child, then creates and binds a holder for each adapter item. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void rebuildChildren() {
        if (rebuildPosted) {
            rebuildPosted = false;
            removeCallbacks(rebuildRunnable);
        }
        removeAllHolders();
        layoutValid = false;
        measuredCrossAvail = -1;
        Adapter a = adapter;
        int count = a != null && layoutManager != null ? a.getItemCount() : 0;
        // The library's RecyclerView creates and binds only enough holders to fill the visible
        // area and recycles them as the list scrolls. This stub creates and binds one holder for
        // every adapter item on each rebuild and keeps all of them as children. So
        // onCreateViewHolder and onBindViewHolder run once per item, whether or not the item is on
        // screen.
        for (int position = 0; position < count; position++) {
            int viewType = a.getItemViewType(position);
            ViewHolder holder = a.createViewHolder(this, viewType);
            holder.owner = this;
            a.bindViewHolder(holder, position);
            View itemView = holder.itemView;
            if (itemView.getParent() != null) {
                throw new IllegalStateException("ViewHolder views must not be attached when created."
                        + " Ensure that you are not passing 'true' to the attachToRoot parameter of"
                        + " LayoutInflater.inflate(..., boolean attachToRoot)");
            }
            holders.add(holder);
            addViewInLayout(itemView, -1, layoutParamsFor(itemView), true);
        }
        requestLayout();
        invalidate();
    }

    private ViewGroup.LayoutParams layoutParamsFor(View itemView) {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (params == null) {
            return generateDefaultLayoutParams();
        }
        if (!checkLayoutParams(params)) {
            return generateLayoutParams(params);
        }
        return params;
    }

    // ---------------------------------------------------------------------------------------------
    // Layout params

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        if (layoutManager != null) {
            return layoutManager.generateDefaultLayoutParams();
        }
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof LayoutParams) {
            return new LayoutParams((LayoutParams) p);
        }
        if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    // ---------------------------------------------------------------------------------------------
    // Measuring and layout

    private boolean isVertical() {
        return layoutManager == null || layoutManager.getLayoutOrientation() == VERTICAL;
    }

    private int spanCount() {
        return layoutManager == null ? 1 : Math.max(1, layoutManager.getLayoutSpanCount());
    }

    private boolean isReversed() {
        return layoutManager != null && layoutManager.isLayoutReversed();
    }

    private int mainPaddingStart() {
        return isVertical() ? getPaddingTop() : getPaddingLeft();
    }

    private int mainPadding() {
        return isVertical() ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
    }

    private int crossPadding() {
        return isVertical() ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
    }

    /** The length of the visible area along the list's axis. */
    private int viewportSize() {
        int size = isVertical() ? getHeight() : getWidth();
        return Math.max(0, size - mainPadding());
    }

    private int maxScrollOffset() {
        return Math.max(0, contentMainSize - viewportSize());
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        inLayoutOrMeasure = true;
        try {
            if (layoutManager == null || holders.isEmpty()) {
                contentMainSize = 0;
                setMeasuredDimension(
                        chooseSize(widthSpec, getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()),
                        chooseSize(heightSpec, getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()));
                return;
            }
            boolean vertical = isVertical();
            int span = spanCount();
            int crossSpec = vertical ? widthSpec : heightSpec;
            int mainSpec = vertical ? heightSpec : widthSpec;
            int crossPad = crossPadding();
            int mainPad = mainPadding();
            updateDecorInsets();

            int crossMode = MeasureSpec.getMode(crossSpec);
            int crossSpecSize = MeasureSpec.getSize(crossSpec);
            int crossSize;
            if (crossMode == MeasureSpec.EXACTLY) {
                crossSize = crossSpecSize;
            } else {
                // Wrap the cross axis: measure the items first to find the widest one.
                int cell = crossMode == MeasureSpec.AT_MOST ? Math.max(0, crossSpecSize - crossPad) / span : -1;
                int widest = 0;
                for (ViewHolder holder : holders) {
                    measureItem(holder.itemView, vertical, cell, true, mainSpec);
                    widest = Math.max(widest, crossExtent(holder.itemView, vertical));
                }
                crossSize = widest * span + crossPad;
                if (crossMode == MeasureSpec.AT_MOST) {
                    crossSize = Math.min(crossSize, crossSpecSize);
                }
                crossSize = Math.max(crossSize, vertical ? getSuggestedMinimumWidth() : getSuggestedMinimumHeight());
            }
            measureItems(Math.max(0, crossSize - crossPad), mainSpec);

            int mainMode = MeasureSpec.getMode(mainSpec);
            int mainSpecSize = MeasureSpec.getSize(mainSpec);
            int mainSize;
            if (mainMode == MeasureSpec.EXACTLY) {
                mainSize = mainSpecSize;
            } else {
                mainSize = contentMainSize + mainPad;
                mainSize = Math.max(mainSize, vertical ? getSuggestedMinimumHeight() : getSuggestedMinimumWidth());
                if (mainMode == MeasureSpec.AT_MOST) {
                    mainSize = Math.min(mainSize, mainSpecSize);
                }
            }
            setMeasuredDimension(vertical ? crossSize : mainSize, vertical ? mainSize : crossSize);
        } finally {
            inLayoutOrMeasure = false;
        }
    }

    private static int chooseSize(int spec, int desired, int min) {
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
                return size;
            case MeasureSpec.AT_MOST:
                return Math.min(size, Math.max(desired, min));
            default:
                return Math.max(desired, min);
        }
    }

    /** Measures every item for cells of {@code crossAvail / span}, then stacks the rows. */
    private void measureItems(int crossAvail, int mainSpec) {
        boolean vertical = isVertical();
        int span = spanCount();
        for (int i = 0; i < holders.size(); i++) {
            int column = i % span;
            int cell = (column + 1) * crossAvail / span - column * crossAvail / span;
            measureItem(holders.get(i).itemView, vertical, cell, false, mainSpec);
        }
        measuredCrossAvail = crossAvail;
        computeRows();
    }

    /**
     * Measures one item. Across the list it gets its cell ({@code cell} < 0: unbounded); along the
     * list it gets its own size when exact, the list's size for match_parent when known, and is
     * otherwise unbounded.
     */
    private void measureItem(View child, boolean vertical, int cell, boolean wrapPass, int mainSpec) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        Rect insets = lp.decorInsets;
        int crossUsed = vertical
                ? lp.leftMargin + lp.rightMargin + insets.left + insets.right
                : lp.topMargin + lp.bottomMargin + insets.top + insets.bottom;
        int mainUsed = vertical
                ? lp.topMargin + lp.bottomMargin + insets.top + insets.bottom
                : lp.leftMargin + lp.rightMargin + insets.left + insets.right;
        int crossLp = vertical ? lp.width : lp.height;
        int mainLp = vertical ? lp.height : lp.width;

        int crossChildSpec;
        if (crossLp >= 0) {
            crossChildSpec = MeasureSpec.makeMeasureSpec(crossLp, MeasureSpec.EXACTLY);
        } else if (cell < 0) {
            crossChildSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        } else {
            int room = Math.max(0, cell - crossUsed);
            boolean fill = crossLp == ViewGroup.LayoutParams.MATCH_PARENT && !wrapPass;
            crossChildSpec = MeasureSpec.makeMeasureSpec(room, fill ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }

        int mainChildSpec;
        int mainMode = MeasureSpec.getMode(mainSpec);
        if (mainLp >= 0) {
            mainChildSpec = MeasureSpec.makeMeasureSpec(mainLp, MeasureSpec.EXACTLY);
        } else if (mainLp == ViewGroup.LayoutParams.MATCH_PARENT && mainMode != MeasureSpec.UNSPECIFIED) {
            int room = Math.max(0, MeasureSpec.getSize(mainSpec) - mainPadding() - mainUsed);
            mainChildSpec = MeasureSpec.makeMeasureSpec(room, mainMode);
        } else {
            mainChildSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(vertical ? crossChildSpec : mainChildSpec, vertical ? mainChildSpec : crossChildSpec);
    }

    private static int crossExtent(View child, boolean vertical) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        Rect insets = lp.decorInsets;
        return vertical
                ? child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + insets.left + insets.right
                : child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + insets.top + insets.bottom;
    }

    private static int mainExtent(View child, boolean vertical) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        Rect insets = lp.decorInsets;
        return vertical
                ? child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + insets.top + insets.bottom
                : child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + insets.left + insets.right;
    }

    /** Groups measured items into rows of {@code span} and records each row's start. */
    private void computeRows() {
        boolean vertical = isVertical();
        int span = spanCount();
        int n = holders.size();
        int offset = 0;
        for (int rowStart = 0; rowStart < n; rowStart += span) {
            int rowEnd = Math.min(n, rowStart + span);
            int rowSize = 0;
            for (int i = rowStart; i < rowEnd; i++) {
                rowSize = Math.max(rowSize, mainExtent(holders.get(i).itemView, vertical));
            }
            for (int i = rowStart; i < rowEnd; i++) {
                LayoutParams lp = (LayoutParams) holders.get(i).itemView.getLayoutParams();
                lp.mainStart = offset;
                lp.rowSize = rowSize;
                lp.cellIndex = i - rowStart;
            }
            offset += rowSize;
        }
        contentMainSize = offset;
        if (isReversed()) {
            for (ViewHolder holder : holders) {
                LayoutParams lp = (LayoutParams) holder.itemView.getLayoutParams();
                lp.mainStart = contentMainSize - lp.mainStart - lp.rowSize;
            }
        }
    }

    private void updateDecorInsets() {
        for (ViewHolder holder : holders) {
            LayoutParams lp = (LayoutParams) holder.itemView.getLayoutParams();
            lp.decorInsets.setEmpty();
            for (ItemDecoration decoration : itemDecorations) {
                tmpRect.setEmpty();
                decoration.getItemOffsets(tmpRect, holder.itemView, this, state);
                lp.decorInsets.left += tmpRect.left;
                lp.decorInsets.top += tmpRect.top;
                lp.decorInsets.right += tmpRect.right;
                lp.decorInsets.bottom += tmpRect.bottom;
            }
        }
    }

    /** Where content starts inside the viewport: short reversed lists hug the end. */
    private int contentShift() {
        if (isReversed() && contentMainSize < viewportSize()) {
            return viewportSize() - contentMainSize;
        }
        return 0;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        inLayoutOrMeasure = true;
        try {
            if (layoutManager == null || holders.isEmpty()) {
                layoutValid = false;
                contentMainSize = 0;
                scrollOffset = 0;
                return;
            }
            boolean vertical = isVertical();
            int span = spanCount();
            int width = r - l;
            int height = b - t;
            int crossAvail = Math.max(0, (vertical ? width : height) - crossPadding());
            if (crossAvail != measuredCrossAvail) {
                updateDecorInsets();
                int mainSize = vertical ? height : width;
                measureItems(crossAvail, MeasureSpec.makeMeasureSpec(mainSize, MeasureSpec.EXACTLY));
            }

            // Decide the scroll offset: a pending scrollToPosition first, else keep it in range.
            int max = maxScrollOffset();
            if (pendingScrollPosition != NO_POSITION) {
                int position = Math.min(pendingScrollPosition, holders.size() - 1);
                scrollOffset = offsetToReveal(position, scrollOffset);
                pendingScrollPosition = NO_POSITION;
            } else if (isReversed() && stickToEnd) {
                scrollOffset = max;
            }
            scrollOffset = Math.max(0, Math.min(scrollOffset, max));
            stickToEnd = scrollOffset == max;

            int crossStart = vertical ? getPaddingLeft() : getPaddingTop();
            int mainStart = mainPaddingStart() + contentShift() - scrollOffset;
            for (ViewHolder holder : holders) {
                View child = holder.itemView;
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                Rect insets = lp.decorInsets;
                int cellStart = crossStart + lp.cellIndex * crossAvail / span;
                int left;
                int top;
                if (vertical) {
                    left = cellStart + lp.leftMargin + insets.left;
                    top = mainStart + lp.mainStart + lp.topMargin + insets.top;
                } else {
                    left = mainStart + lp.mainStart + lp.leftMargin + insets.left;
                    top = cellStart + lp.topMargin + insets.top;
                }
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
            layoutValid = true;
            dispatchRangeChangeIfNeeded();
        } finally {
            inLayoutOrMeasure = false;
        }
    }

    /** Like the real list, report onScrolled(0, 0) when a layout changed which items are visible. */
    private void dispatchRangeChangeIfNeeded() {
        int first = findVisibleItemPosition(true);
        int last = findVisibleItemPosition(false);
        if (first != lastFirstVisible || last != lastLastVisible) {
            lastFirstVisible = first;
            lastLastVisible = last;
            dispatchOnScrolled(0, 0);
        }
    }

    /** The smallest change from {@code current} that brings the item fully into view. */
    private int offsetToReveal(int position, int current) {
        LayoutParams lp = (LayoutParams) holders.get(position).itemView.getLayoutParams();
        int start = contentShift() + lp.mainStart;
        int end = start + lp.rowSize;
        int viewport = viewportSize();
        if (start < current) {
            return start;
        }
        if (end > current + viewport) {
            return Math.min(start, end - viewport);
        }
        return current;
    }

    private void resetScroll() {
        scrollOffset = 0;
        stickToEnd = true;
        pendingScrollPosition = NO_POSITION;
        lastFirstVisible = Integer.MIN_VALUE;
        lastLastVisible = Integer.MIN_VALUE;
    }

    /**
     * First or last item that is at least partly inside the visible area, by adapter position;
     * {@link #NO_POSITION} before the first layout.
     */
    int findVisibleItemPosition(boolean first) {
        if (!layoutValid || holders.isEmpty()) {
            return NO_POSITION;
        }
        boolean vertical = isVertical();
        int viewStart = mainPaddingStart();
        int viewEnd = viewStart + viewportSize();
        int n = holders.size();
        for (int k = 0; k < n; k++) {
            int i = first ? k : n - 1 - k;
            View child = holders.get(i).itemView;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Rect insets = lp.decorInsets;
            int start = vertical
                    ? child.getTop() - lp.topMargin - insets.top
                    : child.getLeft() - lp.leftMargin - insets.left;
            int end = start + mainExtent(child, vertical);
            if (start < viewEnd && end > viewStart) {
                return i;
            }
        }
        return NO_POSITION;
    }

    // ---------------------------------------------------------------------------------------------
    // Scrolling

    public void scrollToPosition(int position) {
        if (layoutManager != null) {
            layoutManager.scrollToPosition(position);
        }
    }

    /** Brings the item into view. */
    void scrollToPositionInternal(int position) {
        stopScroll();
        if (position < 0) {
            return;
        }
        if (!layoutValid || isLayoutRequested() || position >= holders.size()) {
            pendingScrollPosition = position;
            requestLayout();
            return;
        }
        scrollAlongAxis(offsetToReveal(position, scrollOffset) - scrollOffset);
    }

    /** Moves the content by {@code delta} along the list's axis, within range; returns the move. */
    private int scrollAlongAxis(int delta) {
        if (!layoutValid || delta == 0) {
            return 0;
        }
        int max = maxScrollOffset();
        int target = Math.max(0, Math.min(scrollOffset + delta, max));
        int consumed = target - scrollOffset;
        if (consumed == 0) {
            return 0;
        }
        scrollOffset = target;
        stickToEnd = scrollOffset == max;
        boolean vertical = isVertical();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (vertical) {
                child.offsetTopAndBottom(-consumed);
            } else {
                child.offsetLeftAndRight(-consumed);
            }
        }
        awakenScrollBars();
        invalidate();
        lastFirstVisible = findVisibleItemPosition(true);
        lastLastVisible = findVisibleItemPosition(false);
        dispatchOnScrolled(vertical ? 0 : consumed, vertical ? consumed : 0);
        return consumed;
    }

    private void dispatchOnScrolled(int dx, int dy) {
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, dx, dy);
        }
    }

    private void setScrollState(int newState) {
        if (newState == scrollState) {
            return;
        }
        // The library reports each scroll state change to OnScrollListener.onScrollStateChanged.
        // This stub's OnScrollListener has only onScrolled, so changes between idle, dragging and
        // settling are never reported to listeners.
        scrollState = newState;
        if (newState != SCROLL_STATE_SETTLING) {
            scroller.abortAnimation();
        }
    }

    public void stopScroll() {
        setScrollState(SCROLL_STATE_IDLE);
        scroller.abortAnimation();
    }

    public boolean fling(int velocityX, int velocityY) {
        if (layoutManager == null || !layoutValid) {
            return false;
        }
        boolean vertical = isVertical();
        boolean allowed = vertical ? layoutManager.canScrollVertically() : layoutManager.canScrollHorizontally();
        int velocity = vertical ? velocityY : velocityX;
        if (!allowed || Math.abs(velocity) < minFlingVelocity) {
            return false;
        }
        velocity = Math.max(-maxFlingVelocity, Math.min(velocity, maxFlingVelocity));
        lastFlingPosition = scrollOffset;
        scroller.fling(0, scrollOffset, 0, velocity, 0, 0, 0, maxScrollOffset());
        setScrollState(SCROLL_STATE_SETTLING);
        postInvalidateOnAnimation();
        return true;
    }

    @Override
    public void computeScroll() {
        if (scrollState != SCROLL_STATE_SETTLING) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            int position = scroller.getCurrY();
            scrollAlongAxis(position - lastFlingPosition);
            lastFlingPosition = position;
            if (scroller.isFinished()) {
                setScrollState(SCROLL_STATE_IDLE);
            } else {
                postInvalidateOnAnimation();
            }
        } else {
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    @Override
    protected int computeVerticalScrollRange() {
        return isVertical() && layoutValid ? contentMainSize : super.computeVerticalScrollRange();
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return isVertical() && layoutValid ? scrollOffset : 0;
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return isVertical() && layoutValid ? viewportSize() : super.computeVerticalScrollExtent();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return !isVertical() && layoutValid ? contentMainSize : super.computeHorizontalScrollRange();
    }

    @Override
    protected int computeHorizontalScrollOffset() {
        return !isVertical() && layoutValid ? scrollOffset : 0;
    }

    @Override
    protected int computeHorizontalScrollExtent() {
        return !isVertical() && layoutValid ? viewportSize() : super.computeHorizontalScrollExtent();
    }

    // ---------------------------------------------------------------------------------------------
    // Touch

    private boolean canDragScroll() {
        if (layoutManager == null || !layoutValid) {
            return false;
        }
        return isVertical() ? layoutManager.canScrollVertically() : layoutManager.canScrollHorizontally();
    }

    private void trackVelocity(MotionEvent event) {
        // An event can reach both onInterceptTouchEvent and onTouchEvent: count it once.
        if (event.getEventTime() == lastTrackedTime && event.getActionMasked() == lastTrackedAction
                && velocityTracker != null) {
            return;
        }
        lastTrackedTime = event.getEventTime();
        lastTrackedAction = event.getActionMasked();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    private void resetTouch() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        activePointerId = -1;
    }

    private void onDown(MotionEvent event) {
        activePointerId = event.getPointerId(0);
        downX = lastX = event.getX();
        downY = lastY = event.getY();
        if (scrollState == SCROLL_STATE_SETTLING) {
            // Catch a fling in progress: the finger holds the content.
            scroller.abortAnimation();
            setScrollState(SCROLL_STATE_DRAGGING);
            disallowParentIntercept();
        }
    }

    /** Starts a drag once the finger moved past the touch slop along the list's axis. */
    private boolean startDragIfNeeded(float x, float y) {
        if (scrollState == SCROLL_STATE_DRAGGING) {
            return true;
        }
        float moved = isVertical() ? y - downY : x - downX;
        float across = isVertical() ? x - downX : y - downY;
        if (canDragScroll() && Math.abs(moved) > touchSlop && Math.abs(moved) >= Math.abs(across)) {
            lastX = x;
            lastY = y;
            setScrollState(SCROLL_STATE_DRAGGING);
            disallowParentIntercept();
            return true;
        }
        return false;
    }

    private void disallowParentIntercept() {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (layoutManager == null) {
            return false;
        }
        trackVelocity(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(event);
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = event.findPointerIndex(activePointerId);
                if (index >= 0) {
                    startDragIfNeeded(event.getX(index), event.getY(index));
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                resetTouch();
                if (scrollState == SCROLL_STATE_DRAGGING) {
                    setScrollState(SCROLL_STATE_IDLE);
                }
                break;
            default:
                break;
        }
        return scrollState == SCROLL_STATE_DRAGGING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (layoutManager == null) {
            return false;
        }
        trackVelocity(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(event);
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = event.findPointerIndex(activePointerId);
                if (index < 0) {
                    index = 0;
                    activePointerId = event.getPointerId(0);
                }
                float x = event.getX(index);
                float y = event.getY(index);
                if (startDragIfNeeded(x, y)) {
                    // The library's RecyclerView, acting as a nested-scrolling child, first offers
                    // the drag distance to nested-scrolling parents. This stub skips that step and
                    // applies the whole delta to its own scroll offset.
                    int delta = Math.round(isVertical() ? lastY - y : lastX - x);
                    if (delta != 0) {
                        scrollAlongAxis(delta);
                        lastX = x;
                        lastY = y;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                boolean flung = false;
                if (scrollState == SCROLL_STATE_DRAGGING && velocityTracker != null) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int vx = -Math.round(velocityTracker.getXVelocity(activePointerId));
                    int vy = -Math.round(velocityTracker.getYVelocity(activePointerId));
                    flung = fling(vx, vy);
                }
                if (!flung) {
                    setScrollState(SCROLL_STATE_IDLE);
                }
                resetTouch();
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                resetTouch();
                setScrollState(SCROLL_STATE_IDLE);
                break;
            // ACTION_POINTER_DOWN and ACTION_POINTER_UP land here and are ignored. The library
            // switches the active pointer when the tracked finger lifts. This stub switches only
            // when a move event no longer contains that pointer, and then takes the first pointer.
            default:
                break;
        }
        return true;
    }

    // ---------------------------------------------------------------------------------------------
    // Drawing

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration decoration : itemDecorations) {
            decoration.onDraw(c, this, state);
        }
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        for (ItemDecoration decoration : itemDecorations) {
            decoration.onDrawOver(c, this, state);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopScroll();
    }

    // =============================================================================================
    // Nested types

    /** Holds an item view and remembers which adapter position and view type it shows. */
    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType = INVALID_TYPE;
        RecyclerView owner;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** The adapter position this holder shows, or {@link #NO_POSITION} once it is discarded. */
        public final int getAdapterPosition() {
            return owner != null ? position : NO_POSITION;
        }

        public final int getItemViewType() {
            return itemViewType;
        }
    }

    /** Supplies the item views: creates holders by view type and binds them to positions. */
    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            if (holder == null) {
                throw new NullPointerException("onCreateViewHolder returned null for view type " + viewType);
            }
            holder.itemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            holder.position = position;
            onBindViewHolder(holder, position);
        }

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract int getItemCount();

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            // Unlike the library's observable, which throws IllegalArgumentException for a null
            // observer, this stub accepts null. Only a duplicate observer is rejected.
            if (observers.contains(observer)) {
                throw new IllegalStateException("Observer " + observer + " is already registered.");
            }
            observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            // The library throws IllegalStateException when the observer was never registered.
            // This stub's List.remove simply does nothing in that case.
            observers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : new ArrayList<>(observers)) {
                o.onChanged();
            }
        }
    }

    /** Hears about adapter changes. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }
    }

    /**
     * Decides how items are arranged. The base class lays items out as a vertical list;
     * {@link LinearLayoutManager} and {@link GridLayoutManager} choose direction and columns.
     */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        /** {@link #VERTICAL} or {@link #HORIZONTAL}. */
        int getLayoutOrientation() {
            return VERTICAL;
        }

        /** Items per row (per column when horizontal). */
        int getLayoutSpanCount() {
            return 1;
        }

        boolean isLayoutReversed() {
            return false;
        }

        public LayoutParams generateDefaultLayoutParams() {
            return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        /**
         * The library's base LayoutManager returns false from both canScrollHorizontally and
         * canScrollVertically, and its subclasses override them. In this stub the base class
         * derives the answer from its orientation, so a plain LayoutManager scrolls vertically.
         */
        public boolean canScrollHorizontally() {
            return getLayoutOrientation() == HORIZONTAL;
        }

        public boolean canScrollVertically() {
            return getLayoutOrientation() == VERTICAL;
        }

        /** Scrolls as little as needed to show the item (after the next layout if none yet). */
        public void scrollToPosition(int position) {
            // The library's base LayoutManager.scrollToPosition does nothing, and only subclasses
            // such as LinearLayoutManager scroll. In this stub every layout manager forwards to
            // the list. The list then scrolls by the smallest amount that shows the row, or waits
            // for the next layout if none is valid yet.
            if (recyclerView != null) {
                recyclerView.scrollToPositionInternal(position);
            }
        }
    }

    /** Adds space around items and draws under or over them. */
    public abstract static class ItemDecoration {

        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }

    /** Item change animations; this list does not animate. */
    public abstract static class ItemAnimator {
    }

    /** Hears about scrolling. */
    public abstract static class OnScrollListener {

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /** Information about the list passed to decorations. */
    public static class State {
    }

    /** Layout params of item views; margins are honoured. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        final Rect decorInsets = new Rect();
        int mainStart;
        int rowSize;
        int cellIndex;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(LayoutParams source) {
            super((ViewGroup.MarginLayoutParams) source);
        }
    }
}
