/*
 * Turns the gallery view's content items into row views. An item whose object has type 1 gets a
 * shop row with an image, a title and two prices. Every other item gets a photo row with an image,
 * a title and a summary. Each row's holder is kept in the view tag. The holder's class is checked
 * before a recycled view is reused, so a view from the other layout is inflated again instead.
 * Images are loaded through the activity's image cache and sized from the gallery's image
 * dimensions.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryAdapter extends BaseAdapter
{
	private CListGalleryView gallery;
	/**
	 * Holds the list returned by getContentItems when the adapter was built; getCount and getView
	 * read it on every call.
	 */
	ArrayList items;
	private BaseActivity activity;
	private LayoutInflater inflater;
	
	GalleryAdapter(CListGalleryView view, BaseActivity activity)
	{
		super();
		gallery = view;
		items = CListGalleryView.getContentItems(view);
		this.activity = activity;
		// "layout_inflater" is the platform's name for the LayoutInflater system service.
		inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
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
		// Row ids are simply the positions.
		return paramInt;
	}
	
	// Items of type 1 use the shop layout; all others fall back to the photo layout.
	@Override
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		View view = paramView;
		ContentItem item = (ContentItem) items.get(paramInt);
		// Stays false for a null object, for type 0 and for any type other than 1, which sends the
		// item to the photo branch below.
		boolean result = false;
		
		if(item.cObject != null && item.cObject.type != 0)
		{
			switch(item.cObject.type)
			{
			case 1:
				GalleryPromoHolder  promoholder;
				
				// A recycled view is reused only if its tag is a GalleryPromoHolder. A view tagged
				// with a GalleryPhotoHolder falls through and is inflated again.
				if(view != null && view.getTag() != null && view.getTag() instanceof GalleryPromoHolder)
				{
					promoholder = (GalleryPromoHolder)view.getTag();
				}
				else
				{
					promoholder = new GalleryPromoHolder(this);
					view = inflater.inflate(R.layout.listitemgallery_shop, null);
					
					promoholder.image = (ImageView)view.findViewById(R.id.galleryimg);
					promoholder.title = (TextView)view.findViewById(R.id.title);
					promoholder.promotionPrice = (TextView)view.findViewById(R.id.PromotionPrice);
					promoholder.originalPrice = (TextView)view.findViewById(R.id.OriginalPrice);
					// The title gets three fifths of the screen width; for example, a 1080 px
					// screen gives 1080 * 3 / 5 = 648 px. Multiplying first keeps the integer
					// division from truncating 3/5 to 0.
					promoholder.title.getLayoutParams().width = activity.screenWidth * 3 / 5;
					
					view.setTag(promoholder);
				}
				
				// An empty image string hides the image view. Otherwise the view is made square at
				// the gallery image width, and that width is requested with a height of 0.
				if (!item.cObject.shop.image.equals(""))
				{
					promoholder.image.setVisibility(View.VISIBLE);
					promoholder.image.getLayoutParams().width = CListGalleryView.getImageWidth(gallery);
					promoholder.image.getLayoutParams().height = CListGalleryView.getImageWidth(gallery);
					activity.imageCache.loadImage(activity,
						AppLog.buildImageUrl(activity, item.cObject.shop.image, CListGalleryView.getImageWidth(gallery), 0), promoholder.image, activity.leftIcon,
							CListGalleryView.getImageWidth(gallery),0,null, 0);
				}
				else
				{
					promoholder.image.setVisibility(View.GONE);
				}
				
				if (!item.cObject.shop.title.equals(""))
				{
					promoholder.title.setVisibility(View.VISIBLE);
					promoholder.title.setText(Html.fromHtml(item.cObject.shop.title));
				}
				else
				{
					promoholder.title.setVisibility(View.GONE);
				}
				
				if (!item.cObject.shop.promotionPrice.equals(""))
				{
					promoholder.promotionPrice.setVisibility(View.VISIBLE);
					// The format depends on the HL string resource. With "0", the yuan string is
					// put in front of the raw price. With "2", the price goes through
					// DensityUtil.formatPrice and a fixed character is appended. Any other value
					// puts the yuan string in front of the formatted price.
					if ((activity.getString(R.string.HL)).equals("0"))
					{
						promoholder.promotionPrice.setText(activity.getString(R.string.yuan) + item.cObject.shop.promotionPrice);
					}
					else if ((activity.getString(R.string.HL)).equals("2"))
					{
						String str = DensityUtil.formatPrice(item.cObject.shop.promotionPrice);
						promoholder.promotionPrice.setText(str + "\u5186");
					}
					else
					{
						String str = DensityUtil.formatPrice(item.cObject.shop.promotionPrice);
						promoholder.promotionPrice.setText(activity.getString(R.string.yuan) + str);
					}
				}
				else
				{
					promoholder.promotionPrice.setVisibility(View.GONE);
				}
				
				// A price of "0" or an empty price hides the original price. Otherwise the price
				// is shown struck through; setFlags replaces the paint's whole flag set instead of
				// adding one flag.
				if ((item.cObject.shop.originalPrice.equals("0")) || (item.cObject.shop.originalPrice.equals("")))
				{
					promoholder.originalPrice.setVisibility(View.GONE);
				}
				else
				{
					promoholder.originalPrice.setVisibility(View.VISIBLE);
					promoholder.originalPrice.setText(activity.getString(R.string.yuan) + item.cObject.shop.originalPrice);
					promoholder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				}
				
				result = true;
				break;
			}
		}
		
		if(!result)
		{
			AppLog.log("\u5927\u56fe\u8f6e\u64ad\u5217\u8868 view new");
			GalleryPhotoHolder photoholder;
			// The photo layout is inflated when there is no view, no tag, or a tag from the shop
			// layout.
			if (view == null || view.getTag() == null || !(view.getTag() instanceof GalleryPhotoHolder))
			{
				photoholder = new GalleryPhotoHolder(this);
				view = inflater.inflate(R.layout.photo_list_child, null);
				
				photoholder.image = (ImageView)view.findViewById(R.id.galleryimg); 
				// Both minimums are set from the gallery image width, so the image is at least a
				// square of that width.
				photoholder.image.setMinimumHeight(CListGalleryView.getImageWidth(gallery));
				photoholder.image.setMinimumWidth(CListGalleryView.getImageWidth(gallery));
				
				photoholder.title = (TextView)view.findViewById(R.id.childtitle);
				photoholder.comment = (TextView)view.findViewById(R.id.childcomment);
				
				view.setTag(photoholder);
			}
			else
			{
				photoholder = (GalleryPhotoHolder)view.getTag();
			}
			
			// The image is always requested, even for an empty imgUrl, and the request passes both
			// the gallery width and the gallery height.
			activity.imageCache.loadImage(activity, AppLog.buildImageUrl(activity, item.imgUrl, CListGalleryView.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery)),
					photoholder.image, activity.leftIcon, 0, 0, null, 0);
			
			// Visibility is set on every bind because a recycled row may have hidden its title or
			// summary for an earlier item. Non-empty text is rendered as HTML.
			if (item.title.equals(""))
			{
				photoholder.title.setVisibility(View.GONE);
			}
			else
			{
				photoholder.title.setVisibility(View.VISIBLE);
				photoholder.title.setText(Html.fromHtml(item.title));
			}
			if (item.summary.equals(""))
			{
				photoholder.comment.setVisibility(View.GONE);
			}
			else
			{
				photoholder.comment.setVisibility(View.VISIBLE);
				photoholder.comment.setText(Html.fromHtml(item.summary));
			}
		}
		
		return view;
	}
}
