/*
 * Draws a 24 dp filled circle in a fixed pink. startLoveAnimation moves it by translation from the
 * start point to the end point over 3 seconds, with positions from LoveEvaluator built on a
 * shifted middle point. It fades the alpha to 0 as it goes and then removes the view from its
 * parent. The points are read only when the animation starts, so they must be set before that.
 */
package com.ixvafen.xinni.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvafen.xinni.utils.LoveEvaluator;

/**
 * A "like" that floats from its start offset to its end offset along a curve, fading out,
 * and then leaves its parent.
 */
public class LoveAnimView extends ImageView {
    /**
     * Both points default to the origin, so a position that is never set means no offset.
     */
    private Point start = new Point();
    private Point end = new Point();

    public LoveAnimView(Context context) {
        super(context);
        ShapeDrawable heart = new ShapeDrawable(new OvalShape());
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        heart.setIntrinsicWidth(size);
        heart.setIntrinsicHeight(size);
        heart.getPaint().setColor(Color.rgb(0xE8, 0x3A, 0x5A));
        setImageDrawable(heart);
    }

    public void setStartPosition(Point start) {
        this.start = start;
    }

    public void setEndPosition(Point end) {
        this.end = end;
    }

    public void startLoveAnimation() {
        // The midpoint of start and end, with x shifted by a random -100 to +99. For start (0,600)
        // and end (200,0), this gives x = 100 plus the shift and y = 300.
        Point bend = new Point((start.x + end.x) / 2 + (int) (Math.random() * 200) - 100, (start.y + end.y) / 2);
        ValueAnimator move = ValueAnimator.ofObject(new LoveEvaluator(bend), start, end);
        move.setDuration(3000);
        move.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Point p = (Point) animation.getAnimatedValue();
                // The points are applied as translation, so they are offsets from where the parent
                // placed the view.
                setTranslationX(p.x);
                setTranslationY(p.y);
                // The fraction runs from 0 to 1, so the view is fully transparent when the move
                // ends.
                setAlpha(1 - animation.getAnimatedFraction());
            }
        });
        move.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The parent check skips removal when the view no longer has a parent.
                if (getParent() != null) {
                    ((ViewGroup) getParent()).removeView(LoveAnimView.this);
                }
            }
        });
        move.start();
    }
}
