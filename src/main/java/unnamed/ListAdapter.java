/*
 * Binds ListItem rows for a CListView from the list it is given, using one inflated layout for
 * every row kind. A ShopSearchItem becomes a title-only row that loads the next page when tapped.
 * Every other item shows icon, title and an action button, and tapping that row reloads the list
 * for its id through ListItemClickListener. The button's listener depends on how many actions the
 * item has.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.CListView;

import java.util.ArrayList;

public final class ListAdapter extends ListAdapterBase {
  ArrayList items;
  private int layoutId;
  private LayoutInflater inflater;
  final CListView listView;
  BaseActivity activity;
  
  ListAdapter(CListView view, BaseActivity activity, ListPage listPage,
      ArrayList paramArrayList) {
    super(activity, listPage, paramArrayList);
    this.listView = view;
    items = paramArrayList;
    layoutId = R.layout.listitem;
    this.activity = activity;
    inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  public final int getCount() {
    return items.size();
  }

  public final Object getItem(int paramInt) {
    return items.get(paramInt);
  }

  public final long getItemId(int paramInt) {
    return paramInt;
  }

  @Override
  public final View getItemView(int paramInt, View paramView, ViewGroup paramViewGroup) {
    // No holder is kept; because one layout serves both row kinds, each bind looks up the views
    // and sets their visibility again.
    View row = paramView;
    if (row == null) {
      row = inflater.inflate(layoutId, paramViewGroup, false);
    }

    ListItem localListItem = (ListItem) items.get(paramInt);

    if (localListItem != null) {
      row.setOnTouchListener(new ListTouchListener( this));

      row.setBackgroundColor(row
          .getResources().getColor(R.color.listcolor1));

      if ((localListItem instanceof ShopSearchItem)) {
          // While the list is loading, a ShopSearchItem row keeps whatever the recycled or newly
          // inflated view showed, apart from the touch listener and background set above.
          if (CListView.isLoading(this.listView) == false) {
        	  
            TextView localTextView3 = (TextView) row
                .findViewById(R.id.title);
            localTextView3.setVisibility(View.VISIBLE);
            localTextView3.setText(Html.fromHtml(localListItem.title));
            // Two minimum lines keep the title height steady for short titles.
            localTextView3.setMinLines(2);

            row.findViewById(R.id.summary).setVisibility(
                View.GONE);
            row.findViewById(R.id.actionitems).setVisibility(
                View.GONE);
            row.findViewById(R.id.listicon).setVisibility(
                View.GONE);
            row.setOnClickListener(new ReloadClickListener2( this));
          }
      } else {
        row.setClickable(true);
        row.setOnClickListener(new ListItemClickListener( this, localListItem));

        ImageView localImageView = (ImageView) row
            .findViewById(R.id.listicon);
        // A non-empty imageUrl shows the icon with a 60-pixel minimum size and requests the image
        // with sizes 0, 0; an empty one hides the icon.
        if (!localListItem.imageUrl.equals("")) {
          localImageView.setVisibility(View.VISIBLE);
          localImageView.setMinimumWidth(60);
          localImageView.setMinimumHeight(60);

          activity.imageCache.loadImage(activity, AppLog.buildImageUrl(activity, localListItem.imageUrl, 0, 0),
              localImageView, activity.leftIcon, 0, 0, null, 0);
        } else {
          localImageView.setVisibility(View.GONE);
        }

        TextView localTextView3 = (TextView) row
            .findViewById(R.id.title);

        if (!localListItem.title.equals("")) {
          localTextView3.setVisibility(View.VISIBLE);
          localTextView3.setText(Html.fromHtml(localListItem.title));
          localTextView3.setMinLines(2);
        } else {
          localTextView3.setVisibility(View.GONE);
        }
        // The summary is always hidden and the action area always shown for these rows, undoing
        // the shop-search row's settings on a recycled view.
        row.findViewById(R.id.summary).setVisibility(View.GONE);
        row.findViewById(R.id.actionitems).setVisibility(View.VISIBLE);

        Button localButton = (Button) row
            .findViewById(R.id.actionbtn);
        // More than one action gives a ">>" button that opens ListMoreClickListener's chooser.
        // Exactly one gives a button titled with that action, running it through
        // ListActionClickListener. None hides the button; for 3 actions the button reads ">>".
        if (localListItem.actions.size() > 1) {
          localButton.setVisibility(View.VISIBLE);
          localButton.setText(">>");
          localButton.setOnClickListener(new ListMoreClickListener(this,
              localListItem));
        } else if (localListItem.actions.size() == 1) {
          localButton.setVisibility(View.VISIBLE);
          localButton
              .setText(((ActionItem) localListItem.actions.get(0)).title);
          localButton.setOnClickListener(new ListActionClickListener(this,
              localListItem));
        } else {
          localButton.setVisibility(View.GONE);
        }
      }
    }
    return row;
  }
}
