/*
 * A bottom-aligned, half-transparent overlay holding a four-column grid of menu entries, hidden
 * until first toggled. setlistAdapter copies the screen's actions, appends three built-in entries
 * and creates the Refresher and the grid adapter. toggle either slides the grid in from below or
 * calls hide, which slides it out; each takes 200 ms, and shown records which one ran last. reset
 * hides the bar at once with no animation.
 */
package com.dangdang.shop.client2496416.view;

import java.util.ArrayList;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.dangdang.shop.client2496416.BaseActivity;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ImageCache;
import unnamed.MenuBarAdapter2;
import unnamed.MenuBarClickListener;
import unnamed.MenuBarHideListener;
import unnamed.MenuBarShowListener;

/**
 * The menu of an inner screen: the screen's server actions, then home, refresh and options. The
 * menu button toggles it; a tap beside the entries hides it.
 */
public class BaseMenuBar extends LinearLayout {
	private GridView grid;
	private boolean shown;
	private ImageCache imageLoader;
	private Refresher refreshListener;

	/** Reloads the screen the bar belongs to. */
	public static final class Refresher {
		private final BaseActivity activity;

		Refresher(BaseActivity activity) {
			this.activity = activity;
		}

		public void refresh() {
			// Relaunches the activity's own action, then finishes the current activity.
			ActionLauncher.launch(activity, activity.actionItem, null);
			activity.finish();
		}
	}

	public BaseMenuBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.BOTTOM);
		// Half-transparent black behind the grid; taps on this backdrop reach
		// MenuBarClickListener.
		setBackgroundColor(0x80000000);
		grid = new GridView(context);
		grid.setNumColumns(4);
		grid.setBackgroundColor(0xf0333333);
		addView(grid, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		setOnClickListener(new MenuBarClickListener(this));
		imageLoader = new ImageCache(context);
		setVisibility(GONE);
	}

	public void setlistAdapter(BaseActivity activity, ArrayList<ActionItem> items, String source) {
		ArrayList<ActionItem> entries = new ArrayList<ActionItem>();
		// A null list leaves only the three built-in entries.
		if (items != null) {
			entries.addAll(items);
		}
		// The built-in entries carry only a type and are appended in the order 100, 102, 101.
		for (int type : new int[] { 100, 102, 101 }) {
			ActionItem item = new ActionItem();
			item.type = type;
			entries.add(item);
		}
		refreshListener = new Refresher(activity);
		grid.setAdapter(new MenuBarAdapter2(this, activity, entries, source));
	}

	public void reset() {
		clearAnimation();
		setVisibility(GONE);
		shown = false;
	}

	public void toggle() {
		if (shown) {
			hide();
			return;
		}
		setVisibility(VISIBLE);
		// Starts one full bar height below its place and slides up to it.
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
		animation.setDuration(200);
		animation.setAnimationListener(new MenuBarShowListener(this));
		startAnimation(animation);
		shown = true;
	}

	public void hide() {
		// Slides from its place down by one full bar height.
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
		animation.setDuration(200);
		animation.setAnimationListener(new MenuBarHideListener(this));
		startAnimation(animation);
		setVisibility(GONE);
		shown = false;
	}

	public static void setAnimating(BaseMenuBar bar, boolean animating) {
	}

	public static void setShown(BaseMenuBar bar, boolean shown) {
		bar.shown = shown;
	}

	public static ImageCache getImageLoader(BaseMenuBar bar) {
		return bar.imageLoader;
	}

	public static Refresher getRefreshListener(BaseMenuBar bar) {
		return bar.refreshListener;
	}
}
