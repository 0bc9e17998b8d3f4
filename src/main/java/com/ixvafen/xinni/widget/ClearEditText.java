/*
 * Keeps a close icon in the right compound-drawable slot only while the field holds text,
 * refreshing it on each text change, and treats a finger lift over the right padding area as a tap
 * on that icon that empties the field.
 */
package com.ixvafen.xinni.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText that shows a clear button at its right end while it holds text; tapping the button
 * empties it.
 */
public class ClearEditText extends EditText {
    private Drawable clear;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The platform close icon is made a square the size of the text, because
        // setCompoundDrawables draws drawables at their existing bounds.
        clear = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel, null);
        clear.setBounds(0, 0, (int) getTextSize(), (int) getTextSize());
        // This first call covers text already set from XML by the super constructor, before the
        // watcher was added.
        showClear();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showClear();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void showClear() {
        Drawable[] d = getCompoundDrawables();
        // The left, top and bottom drawables pass through unchanged. Only slot 2 switches between
        // the icon and null, and onTouchEvent reads that slot to tell whether the icon is shown.
        setCompoundDrawables(d[0], d[1], length() > 0 ? clear : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getTotalPaddingRight includes the right drawable's width. On a 300 px field with 60 px
        // of total right padding, a lift at any x above 240 clears the text.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
