/*
 * Shows the user agreement screen: a toolbar activity that only supplies the ui_activity_protocol
 * layout and its title.
 */
package com.ixvafen.xinni.activity;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.ToolBarActivity;

public class ProtocolActivity extends ToolBarActivity {


    /** 提供 ContentView Layout Id */
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_protocol;
    }

    @Override
    protected String provideTitle() {
        return "用户协议";
    }
}
