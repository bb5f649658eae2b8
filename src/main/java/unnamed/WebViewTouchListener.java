/*
 * Handles touches on the inner web view. For items whose type isn't 1, every touch hides the
 * toolbar and shows the menu and back button. Horizontal moves decide whether the outer main view
 * may take the swipe to turn pages.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.shop.client2496416.view.InnerWebView;

/**
 * 网页内容显示视图touch事件响应
 *
 */
public final class WebViewTouchListener implements View.OnTouchListener {
	private InnerWebView webView;
	private ActionItem item;

	public WebViewTouchListener(InnerWebView view, ActionItem actionItem) {
		webView = view;
		item = actionItem;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		if (item.type != 1) {
			webView.toolbar.setVisibility(View.GONE); // 隐藏工具条
			webView.menu.setVisibility(View.VISIBLE); // 自己定义的菜单显示
			webView.goback.setVisibility(View.VISIBLE);
		}
		switch (motionEvent.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			// 触屏开始
			webView.x1 = motionEvent.getX(); // 记录屏幕被触碰开始时X坐标
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			webView.x2 = motionEvent.getX(); // 记录屏幕被触碰开始后X坐标的变化

			// 网页没有横向滚动且手指向右滑动时, 允许外层翻页
			if (view.getScrollX() == 0 && webView.x1 - webView.x2 < 0) { 
				// 允许翻页
				webView.context.mainView.setTouchable(true); 
			} else {
				// 禁止翻页
				webView.context.mainView.setTouchable(false);
			}
			break;
		}
		case MotionEvent.ACTION_UP:
			if (!view.hasFocus()) {
				view.requestFocus();
			}
			// 触屏结束
			if (!view.hasFocus()) {
				view.requestFocus();
			}
		}
		// Returning false leaves the event for the web view to handle as well.
		return false;
	}
}
