/*
 * Draws the 27 labels in equal-height rows and maps each touch's y to a row, clamped to the first
 * or last label. Down reports the label as selected. A move reports it only when the row differs
 * from the last one reported. Up or cancel reports a release, and current keeps the last row
 * between events. Every touch is consumed, even when no listener is set.
 */
package com.ixvafen.xinni.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The A–Z index beside a list: the letters top to bottom, then "#". Touching a letter selects it,
 * sliding onto another changes it, lifting the finger releases it.
 */
public class SideBarView extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LetterSelectListener listener;
    /**
     * The row of the last reported label, reset to -1 between gestures.
     */
    private int current = -1;

    public SideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#555555"));
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 sp in pixels, so the labels follow the user's font scale.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnLetterSelectListen(LetterSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // drawText's y is the baseline, so subtracting half of ascent plus descent centres
            // each glyph on its row's middle.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With height 540 the rows are 20 px. A y of 45 gives 45/540*27 = 2.25, so index 2, "C"; a
        // y below the bottom clamps to 26, "#".
        int index = Math.max(0, Math.min(LETTERS.length - 1, (int) (event.getY() / getHeight() * LETTERS.length)));
        if (listener == null) {
            // Returning true still claims the gesture, so later events in it still reach this
            // view.
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                current = index;
                listener.onLetterSelected(LETTERS[index]);
                break;
            case MotionEvent.ACTION_MOVE:
                if (index != current) {
                    current = index;
                    listener.onLetterChanged(LETTERS[index]);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                current = -1;
                // The release reports the label under the lift point, which may differ from the
                // last one changed to.
                listener.onLetterReleased(LETTERS[index]);
                break;
        }
        return true;
    }

    public interface LetterSelectListener {
        void onLetterSelected(String letter);

        void onLetterChanged(String letter);

        void onLetterReleased(String letter);
    }
}
