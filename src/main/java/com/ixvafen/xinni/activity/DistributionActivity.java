/*
 * A menu screen under the shared tool bar: the three rows given listeners in initAllMembersView
 * each open one follow-up screen through onClick.
 */
package com.ixvafen.xinni.activity;

import android.view.View;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.ToolBarActivity;

/**
 * 分销中心: opens the promotion link, the promotion description and the downline list.
 */
public class DistributionActivity extends ToolBarActivity implements View.OnClickListener {

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_distribution;
    }

    @Override
    protected String provideTitle() {
        return "分销中心";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Listeners are set after super so the layout is already in place.
        findViewById(R.id.rl_spread_link).setOnClickListener(this);
        findViewById(R.id.rl_spread_description).setOnClickListener(this);
        findViewById(R.id.rl_underling).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped row's id; only the three rows registered above have this
        // listener, and any other id passes through with no action.
        switch (v.getId()) {
            case R.id.rl_spread_link:
                startActivity(SpreadLinkActivity.class);
                break;
            case R.id.rl_spread_description:
                startActivity(SpreadDescriptionActivity.class);
                break;
            case R.id.rl_underling:
                startActivity(MyUnderlingActivity.class);
                break;
        }
    }
}
