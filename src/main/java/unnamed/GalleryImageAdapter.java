/*
 * Shows the gallery view's list items as fixed-size image views in an android Gallery. Each image
 * is loaded through the activity's image cache. A click makes the gallery fetch page 1 for that
 * item's id through GalleryImageClickListener. Every view made here is a plain ImageView, so
 * recycled views are reused directly without a holder.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryImageAdapter extends BaseAdapter
{
	final CListGalleryView gallery;
	ArrayList items;
	private BaseActivity activity;
	
	GalleryImageAdapter(CListGalleryView view, BaseActivity activity)
	{
		super();
		gallery = view;
		this.items = CListGalleryView.getListItems(view);
		this.activity = activity;
	}
	
	@Override
	public final int getCount()
	{
		return (items.size());
	}
	
	@Override
	public final Object getItem(int paramInt)
	{
		return items.get(paramInt);
	}
	
	@Override
	public final long getItemId(int paramInt)
	{
		return paramInt;
	}
	
	@Override
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		ImageView localImageView;
		// A new view is built only when the item exists. A fresh position holding a null item
		// returns a null view.
		if (paramView == null)
		{
			ListItem item = (ListItem)this.items.get(paramInt);
			if (item == null)
			{
				return null;
			}
			localImageView = new ImageView(this.activity);
			// Gallery.LayoutParams fix each cell at the gallery image width and height. CENTER
			// scale type centres the image without scaling it.
			localImageView.setLayoutParams(new Gallery.LayoutParams
					(CListGalleryView.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery)));
			localImageView.setAdjustViewBounds(false);
			localImageView.setScaleType(ImageView.ScaleType.CENTER);
		}
		else
		{
			localImageView = (ImageView)paramView;
		}
		
		ListItem item = (ListItem)this.items.get(paramInt);
		// A recycled view bound to a null item is cleared and returned blank.
		if (item == null)
		{
			localImageView.setImageDrawable(null);
			localImageView.setOnClickListener(null);
			localImageView.setClickable(false);
			return localImageView;
		}
		this.activity.imageCache.loadImage(this.activity, 
				AppLog.buildImageUrl(this.activity, item.imageUrl, CListGalleryView.getImageWidth(gallery),
						CListGalleryView.getImageHeight(gallery)), localImageView, this.activity.leftIcon, 
						0, 0, null, 0);
		// A new listener is made on each bind and captures the current item, so a recycled view
		// always acts on the item it shows now.
		localImageView.setClickable(true);
		localImageView.setOnClickListener(new GalleryImageClickListener(this, item));
		
		return localImageView;
	}
}
