/*
 * Shows the ui_activity_protocol layout under a fixed toolbar title and adds no behaviour beyond
 * ToolBarActivity.
 */
package com.ixvafen.xinni.activity;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.ToolBarActivity;

public class RewardExplainActivity extends ToolBarActivity {
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_protocol;
    }

    @Override
    protected String provideTitle() {
        return "奖励规则";
    }

}
