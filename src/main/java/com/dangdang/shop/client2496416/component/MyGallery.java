package com.dangdang.shop.client2496416.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** Gallery that auto-scroll code can step one item back or forward. */
public class MyGallery extends Gallery {
	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void scrollToPrevious() {
		step(-1);
	}

	public void scrollToNext() {
		step(1);
	}

	/** Moves the selection on the UI thread: the auto-slide threads call from their own threads. */
	private void step(final int by) {
		post(new Runnable() {
			@Override
			public void run() {
				int position = getSelectedItemPosition() + by;
				if (position >= 0 && position < getCount()) {
					setSelection(position);
				}
			}
		});
	}
}
