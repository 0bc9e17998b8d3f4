/*
 * Builds its banner row in code and starts invisible. show() stores its own copy of the gift,
 * loads both pictures with Glide, fills the texts and arms a delayed hide. addCount adds to the
 * copy's count and restarts that timer. When the timer fires, the stored gift is cleared, the
 * banner turns invisible and the listener is told; clear() does the same without telling the
 * listener. isShowing and isSameAs both test for a non-null stored gift.
 */
package com.ixvafen.xinni.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvafen.xinni.R;

/**
 * One gift banner: the sender's avatar and name, the gift's name and picture, and "x count". It
 * shows a gift for a few seconds, longer while more of the same gift from the same sender come,
 * then hides and tells its listener.
 */
public class GiftFrameLayout extends FrameLayout {
    /**
     * The hide delay in milliseconds, restarted on every show and addCount.
     */
    static final long SHOW_MS = 3000;

    interface OnHiddenListener {
        void onHidden(GiftFrameLayout layout);
    }

    private final CustomImageView avatar;
    private final TextView name;
    private final TextView gift;
    private final ImageView picture;
    private final TextView count;
    /**
     * The copy being shown, or null while the banner is hidden.
     */
    private GiftModel shown;
    private OnHiddenListener listener;
    /**
     * State is cleared before the listener runs, because GiftControl's listener may show a waiting
     * gift on this same banner and relies on it reading as free.
     */
    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            shown = null;
            setVisibility(INVISIBLE);
            if (listener != null) {
                listener.onHidden(GiftFrameLayout.this);
            }
        }
    };

    public GiftFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // 0x88 alpha over black gives a half-transparent dark strip.
        row.setBackgroundColor(0x88000000);
        // This is 36 dp in pixels; at density 3 the avatar and gift picture become 108 px squares.
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        avatar = new CustomImageView(context);
        row.addView(avatar, new LinearLayout.LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        name = text(texts, Color.WHITE);
        gift = text(texts, Color.YELLOW);
        row.addView(texts);
        picture = new ImageView(context);
        row.addView(picture, new LinearLayout.LayoutParams(size, size));
        count = text(row, Color.YELLOW);
        count.setTextSize(20);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setVisibility(INVISIBLE);
    }

    private TextView text(LinearLayout parent, int color) {
        TextView tv = new TextView(getContext());
        tv.setTextColor(color);
        // These paddings are raw pixels, not dp.
        tv.setPadding(8, 0, 8, 0);
        parent.addView(tv);
        return tv;
    }

    void setOnHiddenListener(OnHiddenListener listener) {
        this.listener = listener;
    }

    boolean isShowing() {
        return shown != null;
    }

    /** Whether the gift is more of the one shown: the same kind from the same sender. */
    boolean isSameAs(GiftModel model) {
        return shown != null && shown.giftId.equals(model.giftId) && shown.sendUserId.equals(model.sendUserId);
    }

    void show(GiftModel model) {
        // Working on a copy means addCount changes this banner's count without touching the
        // caller's model.
        shown = new GiftModel(model.giftId, model.giftName, model.giftCount, model.giftPic,
                model.sendUserId, model.sendUserName, model.sendUserPic, model.sendGiftTime);
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.ico_avatar);
        Glide.with(getContext()).load(model.sendUserPic).apply(options).into(avatar);
        Glide.with(getContext()).load(model.giftPic).into(picture);
        name.setText(model.sendUserName);
        gift.setText("送出 " + model.giftName);
        count.setText("x" + shown.giftCount);
        setVisibility(VISIBLE);
        // Removing first keeps a single pending hide, so the banner stays up 3 s from the latest
        // call, not the first.
        removeCallbacks(hide);
        postDelayed(hide, SHOW_MS);
    }

    /**
     * This needs a gift to be shown; GiftControl calls it only after isSameAs. For example, x5
     * plus 3 shows x8 and restarts the 3 s timer.
     */
    void addCount(int more) {
        shown.giftCount += more;
        count.setText("x" + shown.giftCount);
        removeCallbacks(hide);
        postDelayed(hide, SHOW_MS);
    }

    void clear() {
        // Cancelling the pending hide means the listener is not called, so no waiting gift is
        // pulled in after a clear.
        removeCallbacks(hide);
        shown = null;
        setVisibility(INVISIBLE);
    }
}
