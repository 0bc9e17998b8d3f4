/*
 * Stand-in for the MaterialDesign library's Button (com.rey.material, not served): a plain
 * framework button.
 */
package com.rey.material.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Button extends android.widget.Button {
    public Button(Context context) {
        super(context);
    }

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
