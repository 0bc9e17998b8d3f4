/*
 * Stand-in for the MaterialDesign library's Spinner (com.rey.material, not served): the framework
 * spinner, which shows the selected item and offers the others in a drop-down.
 */
package com.rey.material.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Spinner extends android.widget.Spinner {
    public Spinner(Context context) {
        super(context);
    }

    public Spinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
