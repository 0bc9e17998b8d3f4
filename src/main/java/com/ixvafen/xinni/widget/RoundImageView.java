/*
 * Clips the image to an oval filling the view's bounds, using an outline provider together with
 * clip-to-outline; a square view gives a circle.
 */
package com.ixvafen.xinni.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * A picture clipped to a circle, as avatars are shown.
 */
public class RoundImageView extends ImageView {
    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The size is read from the view each time the outline is requested, so the oval
                // follows size changes.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        setClipToOutline(true);
    }
}
