/*
 * Lists the device's photo albums from MediaStore, grouped by bucket, in a ListView backed by
 * AlbumCoverAdapter. init keeps the caller's selected-pictures list, which getCoverHolder hands
 * back to the adapter side. The static loadAlbums is also used by WeShopAlbumView to reload a
 * single bucket.
 */
package com.dangdang.shop.client2496416.view;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AlbumCover;
import unnamed.AlbumCoverAdapter;

/**
 * 相册列表（封面和“标题(张数)”），点选后在原处显示该相册的照片。
 */
public class WeShopAlbumCoverView extends LinearLayout {
	/**
	 * The list object passed to init, held without copying.
	 */
	private ArrayList selectedPics;

	public WeShopAlbumCoverView(Context context) {
		super(context);
		inflate(context, R.layout.shop_albumcover, this);
	}

	public void init(BaseActivity activity, ArrayList selectedPics) {
		this.selectedPics = selectedPics;
		// Sets the title with no menu list.
		activity.showTitleAndList(activity.getString(R.string.selectalbum), null);
		((ListView) findViewById(R.id.lvAlbumCover)).setAdapter(new AlbumCoverAdapter(this, loadAlbums(activity, null), activity));
	}

	public static ArrayList getCoverHolder(WeShopAlbumCoverView v) {
		return v.selectedPics;
	}

	/**
	 * 从图库按相册（bucket）读出照片ID，新的在前；每个相册的第0项是拍照格。bucketId为null时读全部相册。
	 */
	public static ArrayList loadAlbums(Context ctx, String bucketId) {
		// albums keeps each bucket in first-seen order, while map finds a bucket's entry by id.
		// Rows arrive newest first, so albums end up ordered by each bucket's most recent photo.
		ArrayList albums = new ArrayList();
		HashMap map = new HashMap();
		// The selection and its argument are both null when every bucket is wanted. Otherwise they
		// filter on one bucket id.
		Cursor c = ctx.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME },
				bucketId == null ? null : MediaStore.Images.Media.BUCKET_ID + "=?", bucketId == null ? null : new String[] { bucketId },
				MediaStore.Images.Media.DATE_ADDED + " DESC");
		// A null cursor yields an empty list rather than an exception.
		if (c == null) {
			return albums;
		}
		while (c.moveToNext()) {
			// Column indexes follow the projection: 0 is image id, 1 is bucket id, 2 is bucket
			// display name.
			AlbumCover album = (AlbumCover) map.get(c.getString(1));
			if (album == null) {
				album = new AlbumCover();
				album.bucketId = c.getString(1);
				album.title = c.getString(2);
				// Placeholder id 0 fills index 0 and keeps imageIds and selectedFlags the same
				// length. For example, a bucket with 3 photos gets imageIds [0, a, b, c] and four
				// false flags.
				album.imageIds.add(Integer.valueOf(0));
				album.selectedFlags.add(Boolean.FALSE);
				map.put(album.bucketId, album);
				albums.add(album);
			}
			album.imageIds.add(Integer.valueOf(c.getInt(0)));
			album.selectedFlags.add(Boolean.FALSE);
		}
		c.close();
		return albums;
	}
}
