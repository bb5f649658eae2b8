/*
 * Supplies the cells of a CListGridImgTxtView grid, one image per ListItem. Each cell is wired to
 * a GridImageClickListener that reloads the view for that item. The item list is read from the
 * view once, in the constructor.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.component.MyGridImageView;
import com.dangdang.shop.client2496416.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter
{
  final CListGridImgTxtView gridView;
  private BaseActivity activity;
  /**
   * Read by getCount, getItem and getView by position.
   */
  ArrayList items;

  GridImageAdapter(CListGridImgTxtView paramCListGridImgTxtView, BaseActivity paramBaseActivity)
  {
    this.gridView = paramCListGridImgTxtView;
    this.items = CListGridImgTxtView.getListItems(paramCListGridImgTxtView);
    this.activity = paramBaseActivity;
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    // The id is the position itself, not an id taken from the item.
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    MyGridImageView localMyGridImageView;
    // A new cell is built only when there is no recycled view; recycled cells keep the layout
    // settings applied below.
    if (paramView == null)
    {
      ListItem localListItem = (ListItem)this.items.get(paramInt);
      if (localListItem == null)
        return null;

      localMyGridImageView = new MyGridImageView(this.activity, true);
      // Cells are itemSize pixels wide and 30 more tall, so an item size of 100 gives 100 by 130.
      localMyGridImageView.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getItemSize(this.gridView), CListGridImgTxtView.getItemSize(this.gridView) + 30));
      localMyGridImageView.setAdjustViewBounds(false);
      localMyGridImageView.setScaleType(ImageView.ScaleType.CENTER);
    }
    else {
      localMyGridImageView = (MyGridImageView)paramView;
    }
    // The image and click target are rebound on every call, including recycled cells; for a null
    // item only the click target is cleared.
    ListItem item = (ListItem)this.items.get(paramInt);
    if (item == null)
    {
      localMyGridImageView.setOnClickListener(null);
      return localMyGridImageView;
    }
    // The URL is built from the item's imageUrl and the item size, and the image is loaded into
    // the cell through the activity's image cache.
    this.activity.imageCache.loadImage(this.activity, AppLog.buildImageUrl(this.activity, item.imageUrl, CListGridImgTxtView.getItemSize(this.gridView)), localMyGridImageView, this.activity.leftIcon, 0, 0, null, 0);
    localMyGridImageView.setClickable(true);
    localMyGridImageView.setOnClickListener(new GridImageClickListener(this, item));

    return localMyGridImageView;
  }
}
