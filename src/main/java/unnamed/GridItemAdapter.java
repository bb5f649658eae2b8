/*
 * Shows the grid view's content items as square image cells at the grid's cell size. Tapping a
 * cell launches that item's default action through GridItemClickListener. Recycled cells are
 * reused without a holder.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.component.MyGridImageView;
import com.dangdang.shop.client2496416.view.CListGridView;

import java.util.ArrayList;

public final class GridItemAdapter extends BaseAdapter 
{
	private CListGridView grid;
	ArrayList items;
	BaseActivity activity;
		
	GridItemAdapter(CListGridView view, BaseActivity activity)
	{
		grid = view;
		items = CListGridView.getContentItems(view);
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
		MyGridImageView myGridImageView = null;
		// The item is read once, before the view check, and that value serves both null tests
		// below.
		ContentItem item = (ContentItem)this.items.get(paramInt);
		if (paramView == null)
		{
			if(item == null)
			{
				return null;
			}
			myGridImageView = new MyGridImageView(this.activity, true);
			myGridImageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(grid), CListGridView.getCellSize(grid)));
			// No scale type is set here, unlike the list-item grid adapter.
			myGridImageView.setAdjustViewBounds(false);
		}
		else
		{
			myGridImageView = (MyGridImageView)paramView;
		}
		if (item == null)
		{
			myGridImageView.setOnClickListener(null);
			return myGridImageView;
		}
		
		// The grid cell size is requested as both the width and the height.
		activity.imageCache.loadImage(this.activity, AppLog.buildImageUrl(this.activity, item.imgUrl, CListGridView.getCellSize(grid), CListGridView.getCellSize(grid)),
				myGridImageView, this.activity.leftIcon, 0, 0, null, 0);
		myGridImageView.setClickable(true);
		// A new listener on each bind keeps a recycled cell tied to the item it now shows.
		myGridImageView.setOnClickListener(new GridItemClickListener(this, item));
		return myGridImageView;
	}
}
