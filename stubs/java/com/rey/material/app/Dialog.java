// Stand-in for the MaterialDesign library's (rey) com.rey.material.app.Dialog.
package com.rey.material.app;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog set up by chained calls: an optional title, a content view, and up to two actions at
 * the bottom (negative on the left, positive on the right). The title, content and action views
 * carry the ids android.R.id.title, android.R.id.custom, android.R.id.button2 (negative) and
 * android.R.id.button1 (positive).
 */
public class Dialog extends android.app.Dialog {
    private final LinearLayout root;
    private final TextView title;
    private final FrameLayout content;
    private final TextView positive;
    private final TextView negative;

    public Dialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(16);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        title = new TextView(context);
        title.setId(android.R.id.title);
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);
        title.setPadding(pad, pad, pad, pad / 2);
        title.setVisibility(View.GONE);
        root.addView(title);
        content = new FrameLayout(context);
        content.setId(android.R.id.custom);
        root.addView(content);
        LinearLayout actions = new LinearLayout(context);
        actions.setGravity(Gravity.END);
        negative = action(context, android.R.id.button2);
        positive = action(context, android.R.id.button1);
        actions.addView(negative);
        actions.addView(positive);
        root.addView(actions);
        setContentView(root, new ViewGroup.LayoutParams(dp(300), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView action(Context context, int id) {
        TextView v = new TextView(context);
        v.setId(id);
        v.setTextSize(16);
        v.setTextColor(Color.parseColor("#2BAE66"));
        v.setPadding(dp(16), dp(12), dp(16), dp(12));
        v.setVisibility(View.GONE);
        return v;
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    /**
     * Empty text still shows the title here, while the rey Dialog hides it when the text is empty.
     */
    public Dialog title(CharSequence text) {
        title.setText(text);
        title.setVisibility(View.VISIBLE);
        return this;
    }

    public Dialog titleColor(int color) {
        title.setTextColor(color);
        return this;
    }

    public Dialog backgroundColor(int color) {
        root.setBackgroundColor(color);
        return this;
    }

    public Dialog contentView(int layoutId) {
        content.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, content, true);
        return this;
    }

    public Dialog contentView(View view) {
        content.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        content.addView(view);
        return this;
    }

    public Dialog cancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    /**
     * Empty text still shows this action here, while the rey Dialog hides an action whose text is
     * empty; negativeAction below behaves the same way.
     */
    public Dialog positiveAction(CharSequence text) {
        positive.setText(text);
        positive.setVisibility(View.VISIBLE);
        return this;
    }

    public Dialog positiveActionClickListener(View.OnClickListener listener) {
        positive.setOnClickListener(listener);
        return this;
    }

    public Dialog negativeAction(CharSequence text) {
        negative.setText(text);
        negative.setVisibility(View.VISIBLE);
        return this;
    }

    public Dialog negativeActionClickListener(View.OnClickListener listener) {
        negative.setOnClickListener(listener);
        return this;
    }
}
