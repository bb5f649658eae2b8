/*
 * Lets the go-back button be tapped or dragged up and down, with the menu button moving along. A
 * tap steps back in the WebView or asks to quit. A drag relayouts both buttons inside the screen
 * bounds. Touch state (last Y, pressed, moved) is kept on the activity through static accessors,
 * so DOWN must reset it before MOVE and UP read it.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import com.dangdang.shop.client2496416.HtmlModeActivity;
import com.dangdang.shop.client2496416.R;

final class ToolbarTouchListener implements View.OnTouchListener {

	/*
	 * 调用类
	 */
	final InitWebViewRunnable owner;

	/*
	 * 构造函数
	 * 
	 * @param owner 调用类
	 */
	ToolbarTouchListener(InitWebViewRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Records where the press began and clears the moved flag, so an UP with no drag
			// counts as a tap.
			HtmlModeActivity.setLastTouchY(this.owner.host.activity, (int) event.getRawY());
			HtmlModeActivity.setTouchDown(this.owner.host.activity, true);
			HtmlModeActivity.setMoved(this.owner.host.activity, false);
			break;

		case MotionEvent.ACTION_UP:
			// A tap goes back when history exists, returning true to consume the event; with no
			// history it shows the Toolbar quit prompt.
			if (!HtmlModeActivity.isMoved(this.owner.host.activity)) {

				if (this.owner.host.activity.webView.canGoBack()) {
					this.owner.host.activity.webView.goBack();
					return true;
				} else {
					// 否则提示用户是否退出
					new AlertDialog.Builder(this.owner.host.activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.warnstring5)
							.setPositiveButton(R.string.ensure, new ToolbarConfirmExitListener(this))
							.setNegativeButton(R.string.cancel, new ToolbarCancelExitListener(this)).show();
					break;
				}
			} else {
				HtmlModeActivity.setTouchDown(this.owner.host.activity, false);
				break;
			}

		case MotionEvent.ACTION_MOVE:
			// 拖动按钮，同时移动菜单按钮
			int y = (int) event.getRawY() - HtmlModeActivity.getLastTouchY(this.owner.host.activity);
			int left1 = v.getLeft();
			int right1 = v.getRight();
			// top and bottom actually hold the menu button's left and right edges, so the menu
			// keeps its horizontal place while following vertically.
			int top = HtmlModeActivity.getMenuButton(this.owner.host.activity).getLeft();
			int bottom = HtmlModeActivity.getMenuButton(this.owner.host.activity).getRight();
			int top1 = v.getTop() + y;
			int bottom1 = y + v.getBottom();

			// The move applies only while pressed and when the shift exceeds 5 pixels; a 3-pixel
			// move leaves lastTouchY unchanged, so small moves add up until they pass the limit.
			if (HtmlModeActivity.isTouchDown(this.owner.host.activity) && ((Math.abs(top1 - v.getTop()) > 5) || (Math.abs(bottom1 - v.getBottom()) > 5))) {

				// The button is clamped to the top edge and to the activity's maxBottom, keeping
				// its height in both cases.
				if (top1 < 0) {
					top1 = 0;
					bottom1 = v.getHeight() + 0;
				}
				if (bottom1 > HtmlModeActivity.getMaxBottom(this.owner.host.activity)) {
					bottom1 = HtmlModeActivity.getMaxBottom(this.owner.host.activity);
					top1 = bottom1 - v.getHeight();
				}

				v.layout(left1, top1, right1, bottom1);
				HtmlModeActivity.getMenuButton(this.owner.host.activity).layout(top, top1, bottom, bottom1);
				// lastTouchY is updated only after a real move, so the next delta is measured from
				// here.
				HtmlModeActivity.setLastTouchY(this.owner.host.activity, (int) event.getRawY());

				HtmlModeActivity.setMoved(this.owner.host.activity, true);
			}

			break;
		}
		// Apart from a tap that goes back, the event is not consumed, so the view still handles it
		// as usual.
		return false;
	}
}
