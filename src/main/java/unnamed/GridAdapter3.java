/*
 * Binds the grid view's content items to cells of two kinds. An item whose cObject has type 1 gets
 * an inflated shop cell (GridViewHolder2) with image, title, status bar, prices and status label;
 * every other item gets a MyGridImageTextItem (TweetViewHolder) with image, title and summary.
 * Recycled views are reused only when their tag holds the matching holder type. The listeners
 * attached per bind route taps to GridItemClickListener2, GridImageClickListener3 and
 * GridTouchListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.component.MyGridImageTextItem;
import com.dangdang.shop.client2496416.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class GridAdapter3 extends BaseAdapter {
  /**
   * This is the view's own content item list, not a copy taken here; GridRefreshTask reassigns it
   * and then calls notifyDataSetChanged, so counts and positions follow that list.
   */
  ArrayList items;
  private CListGridImgTxtView gridView;

  GridAdapter3(CListGridImgTxtView view, BaseActivity activity) {
    gridView = view;
    items = CListGridImgTxtView.getContentItems(view);
    this.activity = activity;
    inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  private LayoutInflater inflater;
  BaseActivity activity;

  public final int getCount() {
    return items.size();
  }

  public final Object getItem(int paramInt) {
    return items.get(paramInt);
  }

  public final long getItemId(int paramInt) {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
    // Cell content width is the view's item width minus 20 dip in pixels; for an item width of 240
    // and a conversion of 30, width is 210.
    int width = CListGridImgTxtView.getItemWidth(gridView) - DensityUtil.dip2px(activity, 20.0f);
    ContentItem localContentItem = (ContentItem) items.get(paramInt);
    // A null entry makes the method return null without binding anything.
    if (localContentItem == null) return null;

    View localView2;
    // true once the shop layout has been bound, so the image/text layout is skipped
    boolean shopItemShown = false;
    // Only cObject type 1 takes the shop path; a null cObject, type 0 or any other type falls
    // through to the image/text path with the recycled view.
    if ((localContentItem.cObject != null) && (localContentItem.cObject.type != 0)) {
      switch (localContentItem.cObject.type) {
        case 1:
          GridViewHolder2 holder;
          // A recycled view from the image/text path carries a TweetViewHolder, so it fails this
          // test and a new shop layout is inflated.
          if (paramView != null && paramView.getTag() != null && paramView.getTag() instanceof GridViewHolder2) {
            holder = (GridViewHolder2) paramView.getTag();
          } else {
            AppLog.debug("CListGridImageTxtActivity new holder");
            // The byte argument only selects the non-private constructor; its value is not used.
            holder = new GridViewHolder2(this, (byte) 0);
            paramView = inflater.inflate(R.layout.listitemgrid_shop, null);
            holder.icon = ((ImageView) paramView.findViewById(R.id.listicon));
            holder.title = ((TextView) paramView.findViewById(R.id.title));
            holder.itemBar = ((RelativeLayout) paramView.findViewById(R.id.itembar));
            holder.status = ((TextView) paramView.findViewById(R.id.Status));
            holder.promotionPrice = ((TextView) paramView.findViewById(R.id.PromotionPrice));
            holder.originalPrice = ((TextView) paramView.findViewById(R.id.OriginalPrice));

            // Icon and item bar are squares of the content width, and the bar height is a quarter
            // of it plus 10: width 210 gives 52 + 10 = 62.
            int high = width;
            holder.icon.getLayoutParams().width = high;
            holder.icon.getLayoutParams().height = high;
            holder.itemBar.getLayoutParams().width = high;
            holder.itemBar.getLayoutParams().height = high / 4 + 10;
            paramView.setTag(holder);
          }
          // An empty image string hides the icon; otherwise the URL is requested at width by width
          // and loaded into the icon, with activity.leftIcon passed along.
          if (!localContentItem.cObject.shop.image.equals("")) {
            holder.icon.setVisibility(View.VISIBLE);
            activity.imageCache.loadImage(activity, AppLog.buildImageUrl(activity, localContentItem.cObject.shop.image, width, width), holder.icon, activity.leftIcon, width, width, null, 0);
          } else {
            holder.icon.setVisibility(View.GONE);
          }
          if (!localContentItem.cObject.shop.title.equals("")) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(Html.fromHtml(localContentItem.cObject.shop.title));
          } else {
            holder.title.setVisibility(View.GONE);
          }
          // A non-zero status looks up a drawable named "tab_" plus the status, e.g. status 2
          // gives "tab_2". When the lookup returns 0, BackgroundImageTask is given that name
          // instead. Status 0 always uses tab_3.
          if (localContentItem.cObject.shop.status != 0) {
            int i = DensityUtil.getDrawableId(activity, "tab_" + localContentItem.cObject.shop.status);

            if (i == 0) {
              BackgroundImageTask task = new BackgroundImageTask(activity, holder.itemBar, "tab_" + localContentItem.cObject.shop.status);
              task.execute(new Object[0]);
            } else {
              holder.itemBar.setBackgroundResource(i);
            }
          } else {
            holder.itemBar.setBackgroundResource(R.drawable.tab_3);
          }

          // A promotion price of "0" hides the field. Otherwise the HL string selects the format:
          // "0" prefixes the yuan string to the raw price, "2" formats the price and appends a
          // fixed suffix, and any other value formats it and prefixes the yuan string.
          if (!localContentItem.cObject.shop.promotionPrice.equals("0")) {
            holder.promotionPrice.setVisibility(View.VISIBLE);

            if (activity.getString(R.string.HL).equals("0")){
              holder.promotionPrice.setText(activity.getString(R.string.yuan) + localContentItem.cObject.shop.promotionPrice);
            } else if (activity.getString(R.string.HL).equals("2")){
              String MyPrice = DensityUtil.formatPrice(localContentItem.cObject.shop.promotionPrice);
              holder.promotionPrice.setText(MyPrice + "\u5186");
            } else {
              String MyPrice = DensityUtil.formatPrice(localContentItem.cObject.shop.promotionPrice);
              holder.promotionPrice.setText(activity.getString(R.string.yuan) + MyPrice);
            }

          } else {
            holder.promotionPrice.setVisibility(View.GONE);
          }

          // The original price is hidden when "0" or empty; otherwise it is shown unformatted
          // behind the yuan string and struck through.
          if ((localContentItem.cObject.shop.originalPrice.equals("0")) || (localContentItem.cObject.shop.originalPrice.equals(""))) {
            holder.originalPrice.setVisibility(View.GONE);
          } else {
            holder.originalPrice.setVisibility(View.VISIBLE);
            holder.originalPrice.setText(activity.getString(R.string.yuan) + localContentItem.cObject.shop.originalPrice);
            holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
          }

          // Statuses 1 to 4 each pick a color and any other non-zero status reuses status 3's.
          // Status 0 leaves the field as it was: 0 on a new holder, or the previous item's color
          // on a recycled one.
          if (localContentItem.cObject.shop.status != 0) {
            switch (localContentItem.cObject.shop.status) {
              case 1:
                holder.statusColor = -7500403;
                break;
              case 2:
                holder.statusColor = -11499221;
                break;
              case 3:
                holder.statusColor = -48636;
                break;
              case 4:
                holder.statusColor = -15424599;
                break;
              default:
                holder.statusColor = -48636;
            }
          }

          // The status label appears only when statusText is non-empty, painted with the color
          // chosen above.
          if (!localContentItem.cObject.shop.statusText.equals("")) {
            holder.status.setVisibility(View.VISIBLE);
            holder.status.setBackgroundColor(holder.statusColor);
            holder.status.setText(localContentItem.cObject.shop.statusText);
          } else {
            holder.status.setVisibility(View.GONE);
          }

          // Listeners are recreated on every bind so a recycled cell acts on the item now shown.
          // The background is reset because the touch listener may have left the pressed color.
          paramView.setOnTouchListener(new GridTouchListener(this));
          paramView.setBackgroundColor(activity.getResources().getColor(R.color.listcolor1));
          paramView.setOnClickListener(new GridItemClickListener2(this, localContentItem));

          localView2 = paramView;
          shopItemShown = true;
          break;
        default:
          localView2 = paramView;
          break;
      }
    } else {
      localView2 = paramView;
    }
    // The image/text path runs for every item that did not bind a shop cell, including a null
    // cObject and unknown types.
    if (!shopItemShown) {
      TweetViewHolder holder;
      // A recycled shop cell carries a GridViewHolder2, so it is replaced by a new
      // MyGridImageTextItem here rather than reused.
      if (localView2 != null && localView2.getTag() != null && localView2.getTag() instanceof TweetViewHolder) {
        holder = (TweetViewHolder) localView2.getTag();
      } else {
        holder = new TweetViewHolder(this, (byte) 0);
        localView2 = new MyGridImageTextItem(activity, width, true);
        holder.image = ((MyGridImageTextItem) localView2).imageView;
        holder.firstText = ((MyGridImageTextItem) localView2).titleView;
        holder.secondText = ((MyGridImageTextItem) localView2).summaryView;
        localView2.setTag(holder);
      }
      // The cell spans the full item width (without the 20 dip reduction), and -2 is WRAP_CONTENT
      // for its height.
      localView2.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getItemWidth(gridView), -2));
      localView2.setClickable(true);
      holder.image.setAdjustViewBounds(false);
      holder.image.setScaleType(ImageView.ScaleType.CENTER);
      holder.firstText.setText(Html.fromHtml(localContentItem.title));
      holder.secondText.setText(Html.fromHtml(localContentItem.summary));

      // The image is requested at 90% of the content width, truncated: 210 × 0.9 gives 189.
      activity.imageCache.loadImage(activity, AppLog.buildImageUrl(activity, localContentItem.imgUrl, (int) (width * 0.9D)), holder.image, activity.leftIcon, 0, 0, null, 0);
      holder.image.setOnClickListener(new GridImageClickListener3(this, localContentItem));
    }
    return localView2;
  }
}
