package com.ixvafen.xinni.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.xinni.R;

/**
 * The title bar views are found and the title shown as soon as the content is set, so initToolBar
 * overrides that do not call super still have them.
 */
public abstract class ToolBarActivity<P extends BasePresenter> extends BaseActivity<P> {
    protected TextView tv_head;
    protected TextView tv_edit;
    protected ImageView iv_back;
    protected ImageView iv_col;

    @Override
    public void onContentChanged() {
        // Activity calls this after setContentView, so these fields are set before any code that
        // follows setContentView.
        super.onContentChanged();
        // Any of these may be null if the layout lacks it; only iv_back and tv_head are checked
        // here.
        tv_head = (TextView) findViewById(R.id.tv_head);
        tv_edit = (TextView) findViewById(R.id.tv_edit);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_col = (ImageView) findViewById(R.id.iv_col);
        if (iv_back != null) {
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // provideTitle is called twice, so an override must return the same value both times.
        if (tv_head != null && provideTitle() != null) {
            tv_head.setText(provideTitle());
        }
    }

    protected String provideTitle() {
        return null;
    }
}
