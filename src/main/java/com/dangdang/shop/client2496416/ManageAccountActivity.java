/*
 * Puts a ManageAccountView built from this activity in the base main view as its only content; the
 * public optionList field is not assigned here.
 */
package com.dangdang.shop.client2496416;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountView;

public class ManageAccountActivity extends BaseActivity {
	public ListView optionList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.mainView.removeAllViews();
		mainView.addView(new ManageAccountView(this, this));
	}
}
