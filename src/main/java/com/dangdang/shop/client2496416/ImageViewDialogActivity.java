/*
 * Shows a title-less dialog that loads the image for the "SourceID" extra into an ImageView at
 * four fifths of the screen width. A click listener built from this activity is attached, and it
 * reads the id back through getSourceId.
 */
package com.dangdang.shop.client2496416;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import unnamed.AppLog;
import unnamed.ImageCache;
import unnamed.ImageDialogOpenListener;

/**
 * 图片对话框（extra "SourceID"）：显示图片，点图片打开全屏浏览。
 */
public class ImageViewDialogActivity extends Activity {
	private String sourceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.image_dialog);
		sourceId = getIntent().getStringExtra("SourceID");
		// Multiplying before dividing keeps integer precision: a 1080-pixel-wide screen gives 1080
		// * 4 / 5 = 864.
		int width = getResources().getDisplayMetrics().widthPixels * 4 / 5;
		ImageView image = (ImageView) findViewById(R.id.dialogimage);
		new ImageCache(this).loadImage(this, AppLog.buildImageUrl(this, sourceId, width, 0), image, null, 0, 0, null, 0);
		image.setOnClickListener(new ImageDialogOpenListener(this));
	}

	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.sourceId;
	}
}
