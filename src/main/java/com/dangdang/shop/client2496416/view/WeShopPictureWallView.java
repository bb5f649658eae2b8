/*
 * Shows every picture of a PicturesInfo one under another at full screen width. Each ImageView is
 * given its final size before its image is requested.
 */
package com.dangdang.shop.client2496416.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;

import unnamed.AppLog;
import unnamed.PictureInfo;
import unnamed.PicturesInfo;

/**
 * 商品描述的全部图片，按屏宽依次排列。
 */
public class WeShopPictureWallView extends LinearLayout {

	public WeShopPictureWallView(Context context) {
		super(context);
		inflate(context, R.layout.shop_picturewall, this);
	}

	public void init(BaseActivity activity, PicturesInfo info) {
		// Sets the screen title to the pictures string.
		activity.showTitleAndList(activity.getString(R.string.acct_pictures), null);
		LinearLayout container = (LinearLayout) findViewById(R.id.picContainer);
		for (int i = 0; i < info.images.size(); i++) {
			PictureInfo img = (PictureInfo) info.images.get(i);
			ImageView iv = new ImageView(activity);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			// The height keeps the picture's aspect ratio at screen width, multiplying before
			// dividing in integers. For a 600×900 picture on a 1080-wide screen, 900*1080/600 =
			// 1620. A width of 0 falls back to WRAP_CONTENT and so avoids dividing by zero.
			int height = img.width > 0 ? img.height * activity.screenWidth / img.width : LayoutParams.WRAP_CONTENT;
			container.addView(iv, new LinearLayout.LayoutParams(activity.screenWidth, height));
			activity.imageCache.loadImage(activity, AppLog.buildImageUrl(activity, img.url, activity.screenWidth, 0), iv, activity.leftIcon, 0, 0, null, 0);
		}
	}
}
