/*
 * A screen that supplies 0 as its layout id and declares itself an EntityView of Login; its model
 * callback does nothing with the data it gets.
 */
package com.ixvafen.xinni.activity;

import com.ixvafen.xinni.base.BaseActivity;
import com.ixvafen.xinni.base.EntityView;
import com.ixvafen.xinni.beans.Login;

public class TestActivity extends BaseActivity implements
		EntityView<Login> {


	/**
	 * 布局文件
	 */
	@Override
	protected int provideContentViewId() {
		return 0;
	}

	@Override
	public void model(Login data) {

	}
}
