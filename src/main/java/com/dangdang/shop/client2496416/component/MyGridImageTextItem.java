/*
 * Builds one grid cell as a vertical stack: a square image over single-line title and summary
 * texts, with focus and touch listeners bound to the cell.
 */
package com.dangdang.shop.client2496416.component;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;

import unnamed.GridItemFocusListener;
import unnamed.GridItemTouchListener;

/** Grid cell: a square image over a title and a summary line. */
public class MyGridImageTextItem extends LinearLayout {
	public ImageView imageView;
	public TextView titleView;
	public TextView summaryView;

	public MyGridImageTextItem(BaseActivity activity, int width, boolean crop) {
		super(activity);
		setOrientation(VERTICAL);
		setBackgroundColor(getResources().getColor(R.color.listcolor1));
		imageView = new MyGridImageView(activity, crop);
		// width sets both sides of the image, and crop picks centre-crop over fit-centre in
		// MyGridImageView.
		addView(imageView, new LayoutParams(width, width));
		titleView = new TextView(activity);
		// Keeping the title to one line stops a long title from making the cell taller.
		titleView.setSingleLine(true);
		titleView.setTextColor(Color.BLACK);
		addView(titleView);
		summaryView = new TextView(activity);
		summaryView.setSingleLine(true);
		summaryView.setTextColor(getResources().getColor(R.color.listsummarycolor));
		addView(summaryView);
		setOnFocusChangeListener(new GridItemFocusListener(this));
		setOnTouchListener(new GridItemTouchListener(this));
	}
}
