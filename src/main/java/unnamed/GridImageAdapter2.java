/*
 * Shows the grid view's list items as square MyGridImageView cells at the grid's cell size. Each
 * image is loaded through the activity's image cache. A click makes the grid reload page 1 for
 * that item's id through GridImageClickListener2. Recycled cells are reused directly without a
 * holder.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.component.MyGridImageView;
import com.dangdang.shop.client2496416.view.CListGridView;

import java.util.ArrayList;

public final class GridImageAdapter2 extends BaseAdapter 
{
	final CListGridView grid;
	ArrayList items;
	private BaseActivity activity;
	
	GridImageAdapter2(CListGridView view, BaseActivity activity)
	{
		grid = view;
		items = CListGridView.getListItems(view);
		this.activity = activity;
	}
	
	@Override
	public final  int getCount()
	{
		return items.size();
	}
		
	@Override
	public final Object getItem(int paramInt)
	{
		return this.items.get(paramInt);
	}
	
	@Override
	public final long getItemId(int paramInt)
	{
		return paramInt;
	}
	
	@Override
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		MyGridImageView localMyGridImageView = null;
		// A new cell is built only for a non-null item. A fresh position holding a null item
		// returns null.
		if (paramView == null)
		{
			ListItem localListItem = (ListItem) this.items.get(paramInt);
			if (localListItem == null)
			{
				return null;
			}
			localMyGridImageView = new MyGridImageView(this.activity, true);
			// The cell is square, with both sides set from getCellSize.
			localMyGridImageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(grid), CListGridView.getCellSize(grid)));
			localMyGridImageView.setAdjustViewBounds(false);
			localMyGridImageView.setScaleType(ImageView.ScaleType.CENTER);
		}
		else
		{
			localMyGridImageView = (MyGridImageView)paramView;
		}
		
		ListItem item = (ListItem) this.items.get(paramInt);
		// For a null item, only the click listener is removed; the image loaded earlier stays in
		// place.
		if (item == null)
		{
			localMyGridImageView.setOnClickListener(null);
			return localMyGridImageView;
		}
		// This URL passes a single size, the cell size, where the gallery adapters pass a width
		// and a height.
		this.activity.imageCache.loadImage(this.activity, AppLog.buildImageUrl(this.activity, item.imageUrl, CListGridView.getCellSize(grid)),
				localMyGridImageView, this.activity.leftIcon, 0, 0, null, 0);
		localMyGridImageView.setClickable(true);
		// A new listener is made per bind, so a recycled cell acts on its current item.
		localMyGridImageView.setOnClickListener(new GridImageClickListener2(this, item));
		
		return localMyGridImageView;
	}
}
