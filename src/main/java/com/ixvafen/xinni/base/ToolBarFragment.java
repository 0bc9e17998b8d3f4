/*
 * Finds the four title bar views in the fragment's own view, shows provideTitle's text, then hands
 * off to initToolBar; an id missing from a layout leaves its field null.
 */
package com.ixvafen.xinni.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.xinni.R;

public abstract class ToolBarFragment<P extends BasePresenter> extends BaseFragment<P> {
    protected TextView tv_head;
    protected TextView tv_edit;
    protected ImageView iv_back;
    protected ImageView iv_col;

    @Override
    protected void initAllMembersView(View view) {
        // Subclasses that override initAllMembersView must call super, or these fields stay null.
        tv_head = (TextView) view.findViewById(R.id.tv_head);
        tv_edit = (TextView) view.findViewById(R.id.tv_edit);
        iv_back = (ImageView) view.findViewById(R.id.iv_back);
        iv_col = (ImageView) view.findViewById(R.id.iv_col);
        // The title is shown here, so initToolBar overrides that do not call super still have it.
        if (tv_head != null && provideTitle() != null) {
            tv_head.setText(provideTitle());
        }
        // Called after the fields are set, so overrides can use them.
        initToolBar();
    }

    protected void initToolBar() {
    }

    protected String provideTitle() {
        return null;
    }
}
