/*
 * Photo picker for one album: a grid of its photos with a strip of already chosen photos below,
 * the chosen list being the caller's own list. init marks album cells that match chosen photos,
 * attaches AlbumAdapter2 and SelectedPhotoAdapter, shows the count out of 9, prepares two scale
 * animations, and wires the albums, confirm and cancel buttons plus an activity-result listener.
 * The static accessors hand the adapters and listeners the state they update: album, selection,
 * count, camera photo path, handler and loading dialog.
 */
package com.dangdang.shop.client2496416.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.AlbumActivityResultListener;
import unnamed.AlbumAdapter2;
import unnamed.AlbumCancelClickListener;
import unnamed.AlbumConfirmClickListener;
import unnamed.AlbumCover;
import unnamed.AlbumOpenClickListener;
import unnamed.LoadingDialog;
import unnamed.SelectedPhoto;
import unnamed.SelectedPhotoAdapter;

/**
 * 相册照片选择：第0格拍照，点选照片（最多9张），下方为已选照片，确定后返回评价页。
 * 已选列表末尾有评价页的“添加”格，不显示也不计数。
 */
public class WeShopAlbumView extends LinearLayout {
	private BaseActivity activity;
	private AlbumCover album;
	/**
	 * The caller's list itself, so changes made here are seen by the caller.
	 */
	private ArrayList selectedPhotos;
	private AlbumAdapter2 albumAdapter;
	private SelectedPhotoAdapter selectedAdapter;
	private TextView countTextView;
	private View limitHintView;
	private Animation limitAnimation;
	private Animation checkAnimation;
	private String cameraPhotoPath;
	private Handler handler = new Handler();
	private LoadingDialog progressDialog;
	/**
	 * Photo count that excludes the trailing add cell.
	 */
	private int selectedCount;

	public WeShopAlbumView(Context context) {
		super(context);
		inflate(context, R.layout.shop_album, this);
	}

	public void init(BaseActivity activity, AlbumCover album, ArrayList selectedPics) {
		this.activity = activity;
		this.album = album;
		this.selectedPhotos = selectedPics;
		// The loading dialog is shown as soon as init starts.
		progressDialog = LoadingDialog.show(activity);
		activity.showTitleAndList(album.title, null);
		// Runs before albumAdapter exists, so its null check skips the notify on this first call.
		syncSelection(this, album, selectedPics);
		albumAdapter = new AlbumAdapter2(this);
		((GridView) findViewById(R.id.gvAlbum)).setAdapter(albumAdapter);
		selectedAdapter = new SelectedPhotoAdapter(this);
		((GridView) findViewById(R.id.gvSelected)).setAdapter(selectedAdapter);
		// Subtracts the trailing add cell. For example, 3 photos plus the add cell make size 4,
		// and the label shows "3/9". An empty list would give -1.
		selectedCount = selectedPics.size() - 1;
		countTextView = (TextView) findViewById(R.id.tvCount);
		countTextView.setText(selectedCount + "/9");
		limitHintView = findViewById(R.id.tvLimitHint);
		// Grows to 1.3× about its centre over 300 ms. One REVERSE repeat then shrinks it back, for
		// 600 ms in all.
		limitAnimation = new ScaleAnimation(1f, 1.3f, 1f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		limitAnimation.setDuration(300);
		limitAnimation.setRepeatCount(1);
		limitAnimation.setRepeatMode(Animation.REVERSE);
		// Grows from nothing to full size about its centre in 200 ms.
		checkAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		checkAnimation.setDuration(200);
		findViewById(R.id.btnAlbums).setOnClickListener(new AlbumOpenClickListener(this));
		findViewById(R.id.btnConfirm).setOnClickListener(new AlbumConfirmClickListener(this));
		findViewById(R.id.btnCancel).setOnClickListener(new AlbumCancelClickListener(this));
		activity.setActivityResultListener(new AlbumActivityResultListener(this));
	}

	public static BaseActivity getHostActivity(WeShopAlbumView v) {
		return v.activity;
	}

	public static AlbumCover getAlbum(WeShopAlbumView v) {
		return v.album;
	}

	public static AlbumCover setAlbum(WeShopAlbumView v, AlbumCover album) {
		return v.album = album;
	}

	/**
	 * Reloads only the current bucket. If the query finds nothing, the album already held is
	 * returned.
	 */
	public static AlbumCover loadAlbum(WeShopAlbumView v, String bucketId) {
		ArrayList albums = WeShopAlbumCoverView.loadAlbums(v.activity, bucketId);
		return albums.size() > 0 ? (AlbumCover) albums.get(0) : v.album;
	}

	/**
	 * Returns the current album's bucket id.
	 */
	public static String getAlbumQuery(WeShopAlbumView v) {
		return v.album.bucketId;
	}

	/** 按已选照片设置相册各格的选中标记，并刷新相册格子 */
	public static void syncSelection(WeShopAlbumView v, AlbumCover album, List selected) {
		// Every flag is rewritten, so photos no longer chosen are cleared as well as new ones set.
		// This takes album size × selection size comparisons.
		for (int i = 0; i < album.imageIds.size(); i++) {
			boolean found = false;
			for (int j = 0; j < selected.size(); j++) {
				// Ids are compared as decimal strings, e.g. 1234 becomes "1234". Every element of
				// selected is cast to SelectedPhoto, including the trailing add cell.
				found |= (album.imageIds.get(i) + "").equals(((SelectedPhoto) selected.get(j)).imageId);
			}
			album.selectedFlags.set(i, Boolean.valueOf(found));
		}
		if (v.albumAdapter != null) {
			v.albumAdapter.notifyDataSetChanged();
		}
	}

	public static AlbumAdapter2 getAlbumAdapter(WeShopAlbumView v) {
		return v.albumAdapter;
	}

	public static SelectedPhotoAdapter getSelectedAdapter(WeShopAlbumView v) {
		return v.selectedAdapter;
	}

	public static ArrayList getSelectedPhotos(WeShopAlbumView v) {
		return v.selectedPhotos;
	}

	public static int setSelectedCount(WeShopAlbumView v, int count) {
		// Sets only the field. The count text view is not updated here.
		return v.selectedCount = count;
	}

	public static TextView getCountTextView(WeShopAlbumView v) {
		return v.countTextView;
	}

	public static View getLimitHintView(WeShopAlbumView v) {
		return v.limitHintView;
	}

	public static Animation getLimitAnimation(WeShopAlbumView v) {
		return v.limitAnimation;
	}

	public static Animation getCheckAnimation(WeShopAlbumView v) {
		return v.checkAnimation;
	}

	public static String getCameraPhotoPath(WeShopAlbumView v) {
		return v.cameraPhotoPath;
	}

	public static String setCameraPhotoPath(WeShopAlbumView v, String path) {
		return v.cameraPhotoPath = path;
	}

	public static Handler getHandler(WeShopAlbumView v) {
		return v.handler;
	}

	public static LoadingDialog getProgressDialog(WeShopAlbumView v) {
		return v.progressDialog;
	}

	public static byte[] readBytes(WeShopAlbumView v, InputStream in, int bufferSize) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[bufferSize];
		// Stops when read returns -1 at end of stream. bufferSize must be positive: a zero-length
		// buffer makes read return 0 at once and gives an empty result.
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		// The input stream is closed once it has been fully read.
		in.close();
		return out.toByteArray();
	}

	public static void setMode(WeShopAlbumView v, int mode) {
	}
}
