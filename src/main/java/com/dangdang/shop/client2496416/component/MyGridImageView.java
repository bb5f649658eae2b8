package com.dangdang.shop.client2496416.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Image cell of the image grids; square cells crop to fill. */
public class MyGridImageView extends ImageView {
	public MyGridImageView(Context context, boolean crop) {
		super(context);
		setScaleType(crop ? ScaleType.CENTER_CROP : ScaleType.FIT_CENTER);
	}

	public MyGridImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
