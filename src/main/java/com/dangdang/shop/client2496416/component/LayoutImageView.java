/*
 * Shows a comment's pictures either as one large square or as up to nine square thumbnails. The
 * constructor builds every view once, with child 0 as the large image and children 1 to 3 as rows
 * of three thumbnails. setImageResource then only toggles visibility and starts loads through the
 * activity's image cache.
 */
package com.dangdang.shop.client2496416.component;

import java.util.ArrayList;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dangdang.shop.client2496416.BaseActivity;

import unnamed.PictureInfo;

/** The pictures of a comment: one large image, or up to nine thumbnails in rows of three. */
public class LayoutImageView extends LinearLayout {
	private ImageView singleImage;
	private ImageView[] images = new ImageView[9];

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// A quarter of the screen width in pixels sets the thumbnail side, and the single image is
		// twice that; e.g. 1080 px wide gives 270 px thumbnails and a 540 px single image.
		int size = context.getResources().getDisplayMetrics().widthPixels / 4;
		singleImage = new ImageView(context);
		singleImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
		addView(singleImage, new LayoutParams(size * 2, size * 2));
		for (int row = 0; row < 3; row++) {
			LinearLayout line = new LinearLayout(context);
			for (int i = row * 3; i < row * 3 + 3; i++) {
				images[i] = new ImageView(context);
				images[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
				LayoutParams lp = new LayoutParams(size, size);
				// Leaves a 6 px gap to the right of and below each thumbnail.
				lp.setMargins(0, 0, 6, 6);
				line.addView(images[i], lp);
			}
			addView(line);
		}
	}

	public void setImageResource(BaseActivity activity, ArrayList pictures) {
		// Exactly one picture uses the large image; two or more use the thumbnails instead.
		boolean single = pictures.size() == 1;
		singleImage.setVisibility(single ? VISIBLE : GONE);
		if (single) {
			activity.imageCache.loadImage(activity, ((PictureInfo) pictures.get(0)).url, singleImage, null, 0, 0, null, 0);
		}
		// Only the first nine pictures get a thumbnail; any further entries are ignored.
		for (int i = 0; i < 9; i++) {
			boolean shown = !single && i < pictures.size();
			images[i].setVisibility(shown ? VISIBLE : GONE);
			if (shown) {
				activity.imageCache.loadImage(activity, ((PictureInfo) pictures.get(i)).url, images[i], null, 0, 0, null, 0);
			}
		}
		for (int row = 0; row < 3; row++) {
			// Child row+1 is that row, because child 0 is the single image. A row shows when a
			// picture falls in it: with 4 pictures, rows 0 (4 > 0) and 1 (4 > 3) show and row 2 (4
			// > 6 is false) hides; with no pictures every view hides.
			getChildAt(row + 1).setVisibility(!single && pictures.size() > row * 3 ? VISIBLE : GONE);
		}
	}

	public ImageView getSingleImage() {
		return singleImage;
	}

	public ImageView getImage1() {
		return images[0];
	}

	public ImageView getImage2() {
		return images[1];
	}

	public ImageView getImage3() {
		return images[2];
	}

	public ImageView getImage4() {
		return images[3];
	}

	public ImageView getImage5() {
		return images[4];
	}

	public ImageView getImage6() {
		return images[5];
	}

	public ImageView getImage7() {
		return images[6];
	}

	public ImageView getImage8() {
		return images[7];
	}

	public ImageView getImage9() {
		return images[8];
	}
}
