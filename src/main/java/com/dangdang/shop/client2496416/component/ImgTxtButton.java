package com.dangdang.shop.client2496416.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.shop.client2496416.R;

import unnamed.ButtonFocusColorListener;
import unnamed.ButtonPressTouchListener;

/** Toolbar button: an icon over a label (tagged "mText") that takes the pressed colour. */
public class ImgTxtButton extends LinearLayout {
	public ImgTxtButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		setFocusable(true);
		ImageView icon = new ImageView(context);
		icon.setImageDrawable(attrs == null ? null : context.obtainStyledAttributes(attrs, new int[] { android.R.attr.src }).getDrawable(0));
		addView(icon);
		TextView text = new TextView(context);
		text.setTag("mText");
		text.setText(attrs == null ? null : context.obtainStyledAttributes(attrs, new int[] { android.R.attr.text }).getText(0));
		text.setTextColor(getResources().getColor(R.color.btncolor));
		addView(text);
		setOnTouchListener(new ButtonPressTouchListener(this));
		setOnFocusChangeListener(new ButtonFocusColorListener(this));
	}
}
