/*
 * Full-screen picture browser built on the base activity's main view. The picture size is taken
 * from the screen, the content becomes an AlbumLayout, and touch dispatch on the main view goes to
 * an AlbumTouchListener. The static get/set pairs give those helper classes access to the private
 * state: picture list, gallery, number label, adapter and last down point.
 */
package com.dangdang.shop.client2496416;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AlbumAdapter;
import unnamed.AlbumLayout;
import unnamed.AlbumTouchListener;

/**
 * 商品图片全屏浏览：左右滑动切换，显示“第几张/共几张”，轻点关闭。图片地址在 "piclist" 中。
 */
public class AlbumActivity extends BaseActivity {
	/**
	 * Public picture size, set once in onCreate to the full screen width and height.
	 */
	public int picWidth;
	public int picHeight;
	private String[] picList;
	private Gallery gallery;
	private TextView numberView;
	private AlbumAdapter albumAdapter;
	/**
	 * Along with downY, this holds a touch point that is written and read only through
	 * setDownX/getDownX and setDownY/getDownY; this class itself never sets it.
	 */
	private float downX;
	private float downY;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		picWidth = screenWidth;
		picHeight = screenHeight;
		// Existing children are removed so the album layout is the only content of the main view.
		mainView.removeAllViews();
		mainView.addView(new AlbumLayout(this, this));
		// The listener is given this activity, so it can reach the gallery, adapter and down point
		// through the static accessors below.
		mainView.setOndispatchTouchEvent(new AlbumTouchListener(this));
	}

	public static String[] getPicList(AlbumActivity a) {
		return a.picList;
	}

	/**
	 * Each setter returns the value it stored, so a caller can assign and use it in one
	 * expression.
	 */
	public static String[] setPicList(AlbumActivity a, String[] list) {
		return a.picList = list;
	}

	public static Gallery getGallery(AlbumActivity a) {
		return a.gallery;
	}

	public static Gallery setGallery(AlbumActivity a, Gallery g) {
		return a.gallery = g;
	}

	public static TextView getNumberView(AlbumActivity a) {
		return a.numberView;
	}

	public static TextView setNumberView(AlbumActivity a, TextView v) {
		return a.numberView = v;
	}

	public static AlbumAdapter getAlbumAdapter(AlbumActivity a) {
		return a.albumAdapter;
	}

	public static AlbumAdapter setAlbumAdapter(AlbumActivity a, AlbumAdapter adapter) {
		return a.albumAdapter = adapter;
	}

	public static float getDownX(AlbumActivity a) {
		return a.downX;
	}

	public static float setDownX(AlbumActivity a, float x) {
		return a.downX = x;
	}

	public static float getDownY(AlbumActivity a) {
		return a.downY;
	}

	public static float setDownY(AlbumActivity a, float y) {
		return a.downY = y;
	}
}
