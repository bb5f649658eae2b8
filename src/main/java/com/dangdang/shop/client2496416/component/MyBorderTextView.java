/*
 * A text view that draws a thin frame over its normal text, red when checked and light grey
 * otherwise.
 */
package com.dangdang.shop.client2496416.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/** Bordered choice (a SKU value); a checked one has a red border. */
public class MyBorderTextView extends TextView {
	private boolean checked;
	private Paint borderPaint = new Paint();

	public MyBorderTextView(Context context) {
		this(context, null);
	}

	public MyBorderTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(2);
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		// Only stores the flag; the border colour changes the next time the view draws.
		this.checked = checked;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		borderPaint.setColor(checked ? 0xffe4393c : 0xffcccccc);
		// The rectangle is inset by 1 px, so the 2 px stroke centred on its edge stays within the
		// view.
		canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, borderPaint);
	}
}
