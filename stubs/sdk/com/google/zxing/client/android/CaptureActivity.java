// Stand-in for zxing's scanner app activity (com.google.zxing.client.android.CaptureActivity): the camera is a
// device that isn't here, so a plain screen that closes on back.
package com.google.zxing.client.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class CaptureActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new FrameLayout(this));
	}
}
