package com.dangdang.shop.client2496416.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.Gallery;

/** Gallery that auto-scroll code can step one item back or forward. */
public class MyGallery extends Gallery {
	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void scrollToPrevious() {
		onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
	}

	public void scrollToNext() {
		onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
	}
}
