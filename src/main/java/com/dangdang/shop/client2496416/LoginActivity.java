/*
 * Puts a LoginView in the base activity's main view as its only content. A static getter exposes a
 * Handler created with the activity for that view's code.
 */
package com.dangdang.shop.client2496416;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginView;

public class LoginActivity extends BaseActivity {
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.mainView.removeAllViews();
		mainView.addView(new LoginView(this, this));
	}

	public static Handler getHandler(LoginActivity a) {
		return a.handler;
	}
}
