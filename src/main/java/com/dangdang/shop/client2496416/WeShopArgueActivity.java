/*
 * Uses a single Button, built in code, as the whole content view; it shows the close string, and
 * its click listener is built from this activity.
 */
package com.dangdang.shop.client2496416;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import unnamed.CloseArgueListener;

/** The dispute page: a close button. */
public class WeShopArgueActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Button close = new Button(this);
		close.setText(R.string.close);
		close.setOnClickListener(new CloseArgueListener(this));
		setContentView(close);
	}
}
