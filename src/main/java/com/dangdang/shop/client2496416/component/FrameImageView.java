/*
 * Draws the image normally, then strokes a light grey hairline rectangle around the view's edge.
 */
package com.dangdang.shop.client2496416.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Image module item drawn with a thin frame. */
public class FrameImageView extends ImageView {
	private Paint framePaint = new Paint();

	public FrameImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setColor(0xffdddddd);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Right and bottom are inset by one pixel so the stroke lands inside the view instead of
		// being clipped.
		canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, framePaint);
	}
}
