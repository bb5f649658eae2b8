package com.dangdang.shop.client2496416.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Toolbar button: an icon over a label (tagged "mText"); the Button*Listener classes take it. */
public class ImgTxtButton extends LinearLayout {
	public ImgTxtButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
