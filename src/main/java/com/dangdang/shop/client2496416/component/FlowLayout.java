/*
 * onMeasure and onLayout walk the visible children in the same order with the same wrap rule, so
 * the places set in onLayout fit the height reported by onMeasure. padH is the gap between items
 * in a row and padV the gap between rows, both in pixels. GONE children take no space.
 */
package com.dangdang.shop.client2496416.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/** Lays its children out in rows, wrapping to a new row when one is full. */
public class FlowLayout extends ViewGroup {
	private int padH = 10;
	private int padV = 10;

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * A new gap does not request layout; it applies at the next measure pass.
	 */
	public void setPAD_H(int padH) {
		this.padH = padH;
	}

	public void setPAD_V(int padV) {
		this.padV = padV;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		int x = 0;
		int y = 0;
		int rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			// A child may be at most as wide as the content width and as tall as it needs.
			child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			// Example: width 300, padH 10, children 120 wide: the first goes at x 0 and the second
			// at 130; the third would end at 260 + 120 = 380 > 300, so it wraps. The x > 0 test
			// puts a child wider than the row alone on a row instead of leaving an empty row.
			if (x > 0 && x + child.getMeasuredWidth() > width) {
				x = 0;
				y += rowHeight + padV;
				rowHeight = 0;
			}
			// x includes the trailing gap, so the wrap test compares the next child's right edge
			// with the width without counting that last gap.
			x += child.getMeasuredWidth() + padH;
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
		// The width is the parent's offered size whatever the spec's mode. The height is the top
		// of the last row plus its tallest child plus vertical padding, so with no visible
		// children only the padding remains.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), y + rowHeight + getPaddingTop() + getPaddingBottom());
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The content width comes from the assigned bounds, so rows wrap as in onMeasure only when
		// those bounds match the measured width.
		int width = r - l - getPaddingLeft() - getPaddingRight();
		int x = 0;
		int y = 0;
		int rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			if (x > 0 && x + child.getMeasuredWidth() > width) {
				x = 0;
				y += rowHeight + padV;
				rowHeight = 0;
			}
			child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + child.getMeasuredWidth(),
					getPaddingTop() + y + child.getMeasuredHeight());
			x += child.getMeasuredWidth() + padH;
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
	}
}
