package com.dangdang.shop.client2496416.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.SwipeGestureListener;
import unnamed.TouchCallback;

/**
 * Content area of a BaseActivity screen. It reports every touch to its callback, and takes over a
 * rightward drag from its children so the screen can slide away, unless a child asked to keep
 * horizontal drags (setTouchable(false)).
 */
public class LayoutRelative extends RelativeLayout {
	public boolean slideEnabled;
	public boolean slideActive = true;
	private boolean touchDown;
	private TouchCallback dispatchCallback;
	private SwipeGestureListener slideListener;
	private GestureDetector gestureDetector;

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
		slideListener = new SwipeGestureListener(this);
		gestureDetector = new GestureDetector(context, slideListener);
	}

	public void setBasetouch(boolean basetouch) {
		slideEnabled = basetouch;
	}

	public void setTouchable(boolean touchable) {
		slideActive = touchable;
	}

	public void setOndispatchTouchEvent(TouchCallback callback) {
		dispatchCallback = callback;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (dispatchCallback != null) {
			dispatchCallback.handleTouch(ev);
		}
		if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
			touchDown = false;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return gestureDetector.onTouchEvent(ev);
	}

	public static void setTouchDown(LayoutRelative l, boolean down) {
		l.touchDown = down;
	}

	public static boolean isTouchDown(LayoutRelative l) {
		return l.touchDown;
	}

	public static SwipeGestureListener getSlideListener(LayoutRelative l) {
		return l.slideListener;
	}
}
