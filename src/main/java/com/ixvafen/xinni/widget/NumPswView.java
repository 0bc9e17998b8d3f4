/*
 * Limits input to a numeric password of at most six characters and hides the cursor. onDraw
 * replaces the text drawing without calling super: it paints six bordered cells across the width
 * and a dot in each of the first length() cells. Typed digits are therefore never drawn as text.
 */
package com.ixvafen.xinni.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A six-digit password box: it takes digits only, at most six, and draws six cells with a dot for
 * each digit typed.
 */
public class NumPswView extends EditText {
    private static final int LENGTH = 6;
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumPswView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setBackgroundColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2);
        border.setColor(Color.GRAY);
        dot.setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A 600 px width gives 100 px cells. Each rect is inset by 1 px so neighbouring borders
        // stay apart.
        float cell = getWidth() / (float) LENGTH;
        float height = getHeight();
        for (int i = 0; i < LENGTH; i++) {
            canvas.drawRect(i * cell + 1, 1, (i + 1) * cell - 1, height - 1, border);
            if (i < length()) {
                // The dot radius is an eighth of the cell's smaller side, so a 100 by 80 cell gets
                // a 10 px dot.
                canvas.drawCircle(i * cell + cell / 2, height / 2, Math.min(cell, height) / 8, dot);
            }
        }
    }
}
