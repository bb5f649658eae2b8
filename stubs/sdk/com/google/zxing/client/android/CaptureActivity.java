// Stand-in for zxing's scanner app activity (com.google.zxing.client.android.CaptureActivity): the camera is a
// device that isn't here, so a plain screen that opens with the ActionItem it is given and closes on back.
package com.google.zxing.client.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import java.io.Serializable;

public class CaptureActivity extends Activity {
	public Serializable actionItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionItem = getIntent().getSerializableExtra("ActionItem");
		setContentView(new FrameLayout(this));
	}
}
