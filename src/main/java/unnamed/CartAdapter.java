/*
 * Backs the cart list with one list of CartItem2 rows of two kinds: a row whose goods is null is
 * drawn as a shop header with a check image and group name, and any other row is drawn as a goods
 * item. The constructor resets the cart view's checkedStates map to false for each index. getView
 * inflates or reuses a row, binds it, and attaches per-row listeners for check, quantity touch and
 * click, delete and open. Those listeners hold this adapter and the position, read and change
 * items, cartView and activity through it, and later call notifyDataSetChanged to redraw.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.view.WeShopCartView;

import java.util.ArrayList;
import java.util.HashMap;

public final class CartAdapter extends BaseAdapter {
  /**
   * Shared with every listener created here; they write its checkedStates, total, selection and
   * dialog state through static accessors on WeShopCartView.
   */
  final WeShopCartView cartView;
  /**
   * The constructor replaces this with its argument, so the adapter works on the caller's list;
   * listeners index into it by position and flip checked flags on its elements.
   */
  ArrayList items = new ArrayList();
  /**
   * Used as the inflater's context, for drawables and image loading, and by the listeners as the
   * dialog and toast context.
   */
  BaseActivity activity;
  private LayoutInflater inflater;

  public CartAdapter(WeShopCartView cartView, BaseActivity activity, ArrayList items) {
    this.cartView = cartView;
    this.activity = activity;
    this.items = items;
    this.inflater = LayoutInflater.from(this.activity);
    // A new map replaces whatever the cart view held before, keyed by list index; entries are set
    // to false regardless of each item's own checked flag.
    cartView.checkedStates = new HashMap();
    // For 3 items the map becomes {0=false, 1=false, 2=false}; with an empty list the loop returns
    // at once and the map stays empty.
    int i = 0;
    while (true) {
      if (i >= items.size()) {
        return;
      }
      cartView.checkedStates.put(Integer.valueOf(i), Boolean.valueOf(false));
      i++;
    }
  }

  public final int getCount() {
    return this.items.size();
  }

  public final Object getItem(int position) {
    return this.items.get(position);
  }

  /**
   * The position serves as the id, so an id names a slot in the list, not a particular cart row.
   */
  public final long getItemId(int position) {
    return position;
  }

  /**
   * The layout depends on whether the row at position has goods: null goods gives the header
   * layout, otherwise the item layout. A new row is built when convertView is null, and a recycled
   * row is kept only if its holder matches that kind.
   */
  public final View getView(int position, View convertView, ViewGroup parent) {
    View itemView;
    CartViewHolder holder;
    CartItem2 item;
    CartNumTouchListener numTouchListener;
    View.OnClickListener checkClickListener;
    CartItemOpenListener itemOpenListener;
    if (convertView == null) {
      holder = new CartViewHolder(this.cartView);
      // Header holders set only imageCheck and noteText, while item holders set subtotalText and
      // never noteText; the recycle check further down tells the kinds apart by exactly these
      // fields.
      if (((CartItem2) this.items.get(position)).goods == null) {
        convertView = this.inflater.inflate(com.dangdang.shop.client2496416.R.layout.shop_cart_headeritem, null);
        holder.imageCheck = ((ImageView) convertView.findViewById(com.dangdang.shop.client2496416.R.id.chkShop));
        holder.noteText = ((TextView) convertView.findViewById(com.dangdang.shop.client2496416.R.id.txtShop));
        convertView.setTag(holder);
      } else {
        // The binding code below writes the item name to nameText, the sku name to priceText and
        // the display price to countText, and wires the delete action to subtotalText, so these
        // ids and fields must stay paired as they are.
        convertView = this.inflater.inflate(com.dangdang.shop.client2496416.R.layout.shop_cart_item, null);
        holder.stockText = ((TextView) convertView.findViewById(com.dangdang.shop.client2496416.R.id.num_tv));
        holder.imageCheck = ((ImageView) convertView.findViewById(com.dangdang.shop.client2496416.R.id.isCheck_iv));
        holder.goodsImage = ((ImageView) convertView.findViewById(com.dangdang.shop.client2496416.R.id.imgGood));
        holder.nameText = ((TextView) convertView.findViewById(com.dangdang.shop.client2496416.R.id.title));
        holder.priceText = ((TextView) convertView.findViewById(com.dangdang.shop.client2496416.R.id.SkuFullName));
        holder.countText = ((TextView) convertView.findViewById(com.dangdang.shop.client2496416.R.id.price));
        holder.specText = ((TextView) convertView.findViewById(com.dangdang.shop.client2496416.R.id.freight));
        holder.countText = ((TextView) convertView.findViewById(com.dangdang.shop.client2496416.R.id.price));
        holder.subtotalText = ((TextView) convertView.findViewById(com.dangdang.shop.client2496416.R.id.delete));
        convertView.setTag(holder);
      }
      itemView = convertView;
    } else {
      // A reused row carries in its tag the holder stored when it was inflated.
      itemView = convertView;
      holder = (CartViewHolder) convertView.getTag();
      // a recycled row of the other kind (shop header / goods item) has to be inflated anew
      if ((((CartItem2) this.items.get(position)).goods != null) && (holder.subtotalText == null)) {
        holder = new CartViewHolder(this.cartView);
        itemView = this.inflater.inflate(com.dangdang.shop.client2496416.R.layout.shop_cart_item, null);
        holder.stockText = ((TextView) itemView.findViewById(com.dangdang.shop.client2496416.R.id.num_tv));
        holder.imageCheck = ((ImageView) itemView.findViewById(com.dangdang.shop.client2496416.R.id.isCheck_iv));
        holder.goodsImage = ((ImageView) itemView.findViewById(com.dangdang.shop.client2496416.R.id.imgGood));
        holder.nameText = ((TextView) itemView.findViewById(com.dangdang.shop.client2496416.R.id.title));
        holder.priceText = ((TextView) itemView.findViewById(com.dangdang.shop.client2496416.R.id.SkuFullName));
        holder.countText = ((TextView) itemView.findViewById(com.dangdang.shop.client2496416.R.id.price));
        holder.specText = ((TextView) itemView.findViewById(com.dangdang.shop.client2496416.R.id.freight));
        holder.countText = ((TextView) itemView.findViewById(com.dangdang.shop.client2496416.R.id.price));
        holder.subtotalText = ((TextView) itemView.findViewById(com.dangdang.shop.client2496416.R.id.delete));
        itemView.setTag(holder);
      } else if ((((CartItem2) this.items.get(position)).goods == null) && (holder.noteText == null)) {
        holder = new CartViewHolder(this.cartView);
        itemView = this.inflater.inflate(com.dangdang.shop.client2496416.R.layout.shop_cart_headeritem, null);
        holder.imageCheck = ((ImageView) itemView.findViewById(com.dangdang.shop.client2496416.R.id.chkShop));
        holder.noteText = ((TextView) itemView.findViewById(com.dangdang.shop.client2496416.R.id.txtShop));
        itemView.setTag(holder);
      }
    }
    // From here the holder matches the row's kind, so each branch touches only the fields that its
    // layout filled.
    item = (CartItem2) this.items.get(position);
    if (((CartItem2) this.items.get(position)).goods != null) {
      if (item.checked) {
        holder.imageCheck.setImageDrawable(this.activity.getResources().getDrawable(com.dangdang.shop.client2496416.R.drawable.icon_checked));
      } else {
        holder.imageCheck.setImageDrawable(this.activity.getResources().getDrawable(com.dangdang.shop.client2496416.R.drawable.icon_unchecked));
      }
      // The quantity goes into stockText as text, e.g. quantity 2 shows "2".
      holder.stockText.setText("" + item.quantity);
      holder.nameText.setText(item.name);
      // A null or empty sku name hides the field with GONE, so it takes no space in the row.
      if ((item.skuName != null) && (!"".equals(item.skuName)))
      {
        holder.priceText.setText(item.skuName);
        holder.priceText.setVisibility(View.VISIBLE);
      } else {
        holder.priceText.setVisibility(View.GONE);
      }
      holder.countText.setText(item.goods.getDisplayPrice());
      // The same 96 value, passed through DensityUtil.dip2px, sizes the requested image URL and
      // both size arguments of loadImage.
      this.activity.imageCache.loadImage(this.activity, AppLog.buildImageUrl(this.activity, item.picture, DensityUtil.dip2px(this.activity, 96.0F)), holder.goodsImage, DensityUtil.dip2px(this.activity, 96.0F), DensityUtil.dip2px(this.activity, 96.0F), null, 0);
      holder.specText.setVisibility(View.GONE);
      // The touch listener records this position and its quantity on the cart view before the
      // click listener opens the quantity dialog, which reads that selection.
      numTouchListener = new CartNumTouchListener(this, position);
      holder.stockText.setOnTouchListener(numTouchListener);
      holder.stockText.setOnClickListener(new QuantityClickListener(this));
      // Focus is cleared and then requested again only by the row whose position is the selected
      // one, so after a redraw the row last touched keeps focus; -1 means nothing is selected.
      holder.stockText.clearFocus();
      if ((WeShopCartView.getSelectedPosition(this.cartView) != -1) && (WeShopCartView.getSelectedPosition(this.cartView) == position)) {
        holder.stockText.requestFocus();
      }
      // The goods check listener gets the item itself, because it needs the price and quantity to
      // adjust the total.
      checkClickListener = new CartCheckClickListener2(this, item, position);
      holder.imageCheck.setOnClickListener(checkClickListener);
      // The delete action is attached to subtotalText and asks for confirmation before any request
      // is sent.
      CartDeleteClickListener deleteClickListener = new CartDeleteClickListener(this, item, position);
      holder.subtotalText.setOnClickListener(deleteClickListener);
      // A tap anywhere else on the row opens the item.
      itemOpenListener = new CartItemOpenListener(this, item);
      itemView.setOnClickListener(itemOpenListener);
    } else {
      if (item.checked) {
        holder.imageCheck.setImageDrawable(this.activity.getResources().getDrawable(com.dangdang.shop.client2496416.R.drawable.icon_checked));
      } else {
        holder.imageCheck.setImageDrawable(this.activity.getResources().getDrawable(com.dangdang.shop.client2496416.R.drawable.icon_unchecked));
      }
      holder.noteText.setText(item.groupName);
      // The header check listener takes only the position.
      checkClickListener = new CartCheckClickListener(this, position);
      holder.imageCheck.setOnClickListener(checkClickListener);
    }
    return itemView;
  }
}
