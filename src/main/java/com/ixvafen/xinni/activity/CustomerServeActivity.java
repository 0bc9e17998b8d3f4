package com.ixvafen.xinni.activity;

import com.ixvafen.xinni.base.ToolBarActivity;

public class CustomerServeActivity extends ToolBarActivity {

    @Override
    protected int provideContentViewId() {
        return 0;
    }
}
