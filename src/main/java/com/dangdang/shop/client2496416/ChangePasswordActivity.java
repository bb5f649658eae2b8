/*
 * Puts a ChangePasswordLayout in the base activity's main view as its only content. A static
 * getter exposes a Handler created with the activity so the layout's code can post to it.
 */
package com.dangdang.shop.client2496416;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordLayout;

public class ChangePasswordActivity extends BaseActivity {
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.mainView.removeAllViews();
		mainView.addView(new ChangePasswordLayout(this, this));
	}

	public static Handler getHandler(ChangePasswordActivity a) {
		return a.handler;
	}
}
