package com.ixvafen.xinni.widget.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text of a comment row. Emoji are drawn by the platform's own font here.
 */
public class EmojiTextView extends TextView {
    /**
     * Adds no behaviour of its own to TextView, so emoji drawing is left to the platform.
     */
    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
