/*
 * Adds no behaviour to ImageView and only provides the constructors for creation from code and
 * from XML.
 */
package com.ixvafen.xinni.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The picture of a user's avatar.
 */
public class CustomImageView extends ImageView {
    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
