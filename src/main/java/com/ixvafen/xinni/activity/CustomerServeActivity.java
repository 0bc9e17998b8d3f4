/*
 * Toolbar screen whose body is only the customer-service layout, with no behaviour of its own.
 */
package com.ixvafen.xinni.activity;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.ToolBarActivity;

public class CustomerServeActivity extends ToolBarActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_customer_serve;
    }
}
