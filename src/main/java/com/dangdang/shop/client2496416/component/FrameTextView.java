/*
 * Draws its text, then strokes a rectangle around the edge with a paint whose colour and width are
 * set in applyStyle; until that runs, the frame uses the paint's default colour and a hairline
 * width.
 */
package com.dangdang.shop.client2496416.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ModuleConfig;

/** Text module item drawn with a frame; state 1 is the selected look, 2 the normal one. */
public class FrameTextView extends TextView {
	private Paint framePaint = new Paint();

	public FrameTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		framePaint.setStyle(Paint.Style.STROKE);
	}

	public void applyStyle(ModuleConfig config, int state, int frameColor) {
		framePaint.setColor(frameColor);
		// State 1 gets a 2-pixel frame; any other state gets 1 pixel.
		framePaint.setStrokeWidth(state == 1 ? 2 : 1);
		// The background changes only when itemStyle is non-zero: light grey for state 1, white
		// otherwise. With 0, the current background is kept.
		if (config.itemStyle != 0) {
			setBackgroundColor(state == 1 ? 0xfff0f0f0 : 0xffffffff);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, framePaint);
	}
}
