package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.shop.client2496416.view.ContentShowView;

/**
 * Drag the tool bar to move up and down; a tap without dragging goes back.
 *
 */
public final class DragTouchListener implements View.OnTouchListener {
	private ContentShowView contentView;

	public DragTouchListener(ContentShowView view) {
		contentView = view;
	}

	/**
	 * A press that never moves more than 5 pixels counts as a tap and goes back on release;
	 * returning false lets the view keep its own handling.
	 */
	@Override
	public final boolean onTouch(View viewTouched, MotionEvent motionEvent) {
		switch (motionEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			contentView.webviewtool_y = (int) motionEvent.getRawY();
			contentView.canscroll = true;
			contentView.change = false;
			break;
		case MotionEvent.ACTION_MOVE:
			int y = (int) motionEvent.getRawY();
			// Offset since the last applied move, not since the press, because webviewtool_y is
			// reset after each move.
			int newY = y - contentView.webviewtool_y;

			// Button's original left, top, right, bottom value.
			int oriLeft = viewTouched.getLeft();
			int oriTop = viewTouched.getTop();
			int oriRight = viewTouched.getRight();
			int oriBottom = viewTouched.getBottom();

			// Menu's original left, right value.
			int oriLeft0 = contentView.menu.getLeft();
			int oriRight0 = contentView.menu.getRight();

			// Button's translated top, bottom value.
			int transY = oriTop + newY;
			int transY2 = oriBottom + newY;

			// only an offset of more than 5 pixels moves the views.
			if (contentView.canscroll) {
				// Both differences equal newY, so this is a 5-pixel drag threshold.
				if (Math.abs(transY - oriTop) > 5 || Math.abs(transY2 - oriBottom) > 5) {
					if (transY < 0) {
						// keep the view below the top of the screen
						transY = 0;
						transY2 = 0 + viewTouched.getHeight();
					}
					// Clamping keeps the height; with height 80, screenHeight 1000 and a bottom of
					// 1030, the view ends at 920..1000.
					if (transY2 > contentView.screenHeight) {
						// keep the view above the bottom of the screen
						transY2 = contentView.screenHeight;
						transY = transY2 - viewTouched.getHeight();
					}
					viewTouched.layout(oriLeft, transY, oriRight, transY2); // Move
																			// button
					contentView.menu.layout(oriLeft0, transY, oriRight0, transY2); // Move
																					// menu
					contentView.webviewtool_y = (int) motionEvent.getRawY();
					contentView.change = true;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!contentView.change) {
				if (contentView.historyback.size() > 1)
					contentView.back();
				else
					contentView.context.finish();
			}
			contentView.canscroll = false;
		}
		return false;
	}
}
