/*
 * setTexts stores a copy of the lines. Each addBarrageItem call gives every stored line a TextView
 * with a random color, size, row and speed, and slides it with a linear animator from the right
 * edge to just past the left edge. The view is removed when its animation ends. The lines are
 * kept, so calling again shows them again.
 */
package com.ixvafen.xinni.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvafen.xinni.beans.BarrageItem;

import java.util.ArrayList;
import java.util.Random;

/**
 * The scrolling chat lines ("danmaku") over the video: each line enters at the right edge on a
 * random row and moves left across the view at its own speed, then leaves.
 */
public class BarrageView extends RelativeLayout {
    private static final int ROWS = 6;
    private static final int[] COLORS = {Color.WHITE, Color.YELLOW, Color.CYAN, Color.GREEN};
    private final Random random = new Random();
    private ArrayList<String> texts = new ArrayList<>();

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The lines the next addBarrageItem shows. */
    public void setTexts(ArrayList<String> texts) {
        this.texts = new ArrayList<>(texts);
    }

    public void addBarrageItem() {
        float density = getResources().getDisplayMetrics().density;
        for (String text : texts) {
            final BarrageItem item = new BarrageItem();
            item.text = text;
            item.textColor = COLORS[random.nextInt(COLORS.length)];
            item.textSize = 14 + random.nextInt(5);
            // Row 0 to 5, next to text sizes of 14 to 18 sp and speeds of 80 to 159 dp per second.
            item.verticalPos = random.nextInt(ROWS);
            item.moveSpeed = 80 + random.nextInt(80);
            item.textView = new TextView(getContext());
            item.textView.setText(item.text);
            item.textView.setTextColor(item.textColor);
            item.textView.setTextSize(item.textSize);
            item.textView.setSingleLine(true);
            // Measured after setTextSize so the width uses the chosen size; the result is in
            // pixels.
            item.textMeasuredWidth = (int) item.textView.getPaint().measureText(item.text);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // For example, row 3, size 16 and density 2 give 3 × 26 × 2 = 156 px from the top.
            lp.topMargin = (int) (item.verticalPos * (item.textSize + 10) * density);
            addView(item.textView, lp);
            // The width is 0 if the view hasn't been laid out yet.
            float from = getWidth();
            float to = -item.textMeasuredWidth;
            ObjectAnimator move = ObjectAnimator.ofFloat(item.textView, "translationX", from, to);
            move.setInterpolator(new LinearInterpolator());
            // Pixel distance divided by density gives dp, and dividing by speed gives seconds. For
            // example, width 1080, text 200, density 3 and speed 100 give 1280 / 3 / 100 × 1000 ≈
            // 4266 ms.
            move.setDuration((long) ((from - to) / density / item.moveSpeed * 1000));
            move.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Removing the finished view keeps children from building up.
                    removeView(item.textView);
                }
            });
            move.start();
        }
    }
}
