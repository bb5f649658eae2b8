/*
 * Draws a centred row of page dots, one per page, with the dot at pageIndex fully white and the
 * rest half transparent.
 */
package com.dangdang.shop.client2496416.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Row of page dots under a gallery; the current page's dot is filled. */
public class PointPageView extends View {
	private int pageCount;
	private int pageIndex;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PointPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
		invalidate();
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Always 20 px tall whatever the parent offers; the width is taken from the spec.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 20);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Dots sit 16 px apart and centred: width 320 with 5 pages gives (320 - 80) / 2 + 8 = 128,
		// so centres run from 128 to 192. An index outside the page range fills no dot.
		int x = (getWidth() - pageCount * 16) / 2 + 8;
		for (int i = 0; i < pageCount; i++) {
			paint.setColor(i == pageIndex ? 0xffffffff : 0x80ffffff);
			canvas.drawCircle(x + i * 16, 10, 4, paint);
		}
	}
}
