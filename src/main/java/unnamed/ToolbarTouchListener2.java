package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.shop.client2496416.view.ContentShowView;

/**
 * Drags the menu together with the back button up and down; a tap without
 * dragging shows the tool bar.
 *
 */
public final class ToolbarTouchListener2 implements View.OnTouchListener {
	private ContentShowView contentView;
	private ActionItem item;

	public ToolbarTouchListener2(ContentShowView view, ActionItem actionItem) {
		contentView = view;
		item = actionItem;
	}

	/**
	 * Same drag rule as DragTouchListener, moving the back button along; a tap shows the toolbar
	 * and hides the floating controls unless the item type is 1.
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
			// Offset from the last applied position; webviewtool_y is reset after every move.
			int newY = y - contentView.webviewtool_y;

			// Touched view's original left, top, right, bottom value.
			int oriLeft = viewTouched.getLeft();
			int oriTop = viewTouched.getTop();
			int oriRight = viewTouched.getRight();
			int oriBottom = viewTouched.getBottom();

			// Back button's original left, right value.
			int oriLeft0 = contentView.goback.getLeft();
			int oriRight0 = contentView.goback.getRight();

			// Touched view's translated top, bottom value.
			int transY = oriTop + newY;
			int transY2 = oriBottom + newY;

			// only an offset of more than 5 pixels moves the views.
			if (contentView.canscroll) {
				// Both differences equal newY, so the views move only after more than 5 pixels.
				if (Math.abs(transY - oriTop) > 5 || Math.abs(transY2 - oriBottom) > 5) {
					if (transY < 0) {
						// keep the view below the top of the screen
						transY = 0;
						transY2 = 0 + viewTouched.getHeight();
					}
					// With height 80 and screenHeight 1000, a bottom of 1030 is clamped to
					// 920..1000.
					if (transY2 > contentView.screenHeight) {
						// keep the view above the bottom of the screen
						transY2 = contentView.screenHeight;
						transY = transY2 - viewTouched.getHeight();
					}

					// Move touched view
					viewTouched.layout(oriLeft, transY, oriRight, transY2);

					// Move back button
					contentView.goback.layout(oriLeft0, transY, oriRight0, transY2);
					contentView.webviewtool_y = (int) motionEvent.getRawY();
					contentView.change = true;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!contentView.change)
				if (item.type != 1) {
					contentView.goback.setVisibility(View.GONE);
					contentView.menu.setVisibility(View.GONE);
					contentView.toolbar.setVisibility(View.VISIBLE);
				}
			contentView.canscroll = false;
		}
		return false;
	}
}
