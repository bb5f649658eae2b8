/*
 * Backs the order cart list with two kinds of rows: a seller header row (name, total, message box)
 * for items that carry a seller nick name, and a goods row for the rest. getView picks the layout
 * for each item and reuses a recycled view only when its holder is of that kind, then binds the
 * fields. Text typed into a header's message box is saved per seller in messageTexts and copied
 * into the cart view's seller comments by MessageTextWatcher. PositionTouchListener records which
 * box was tapped, so focus can be given back after rebinding.
 */
package unnamed;

import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CartItemAdapter extends BaseAdapter
{
  /**
   * Owning cart view; it supplies the currency symbol, seller groups and seller comments to this
   * adapter and its listeners.
   */
  final WeShopOrderCartView cartView;
  private BaseActivity activity;
  /**
   * The constructor replaces this empty default with the caller's list.
   */
  private ArrayList items = new ArrayList();
  private LayoutInflater inflater;
  /** Message box text per seller nick name, kept while its header view shows another seller. */
  private HashMap messageTexts = new HashMap();
  /**
   * Position of the header row whose message box was last tapped, set by PositionTouchListener; -1
   * means none.
   */
  int selectedPosition = -1;

  public CartItemAdapter(WeShopOrderCartView paramWeShopOrderCartView, ArrayList paramArrayList, BaseActivity paramBaseActivity)
  {
    this.cartView = paramWeShopOrderCartView;
    this.activity = paramBaseActivity;
    this.items = paramArrayList;
    this.inflater = LayoutInflater.from(this.activity);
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
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    CartViewHolder2 holder;
    View view;
    if (paramView == null)
    {
      // A fresh view uses the header layout when the item has a seller nick name and the goods
      // layout otherwise.
      if ((((CartItem)this.items.get(paramInt)).sellerNickName != null) && (!equals(((CartItem)this.items.get(paramInt)).sellerNickName)))
      {
        holder = new CartViewHolder2(this.cartView);
        view = this.inflater.inflate(R.layout.shop_order_cart_headeritem, null);
        holder.sellerName = ((TextView)view.findViewById(R.id.SellerNickName));
        holder.totalPrice = ((TextView)view.findViewById(R.id.SotalPrice));
        holder.messageEdit = ((EditText)view.findViewById(R.id.txtMessage));
      }
      else
      {
        holder = new CartViewHolder2(this.cartView);
        view = this.inflater.inflate(R.layout.shop_order_cart_item, null);
        holder.title = ((TextView)view.findViewById(R.id.Title));
        holder.num = ((TextView)view.findViewById(R.id.num));
        holder.skuFullName = ((TextView)view.findViewById(R.id.SkuFullName));
        holder.price = ((TextView)view.findViewById(R.id.Price));
        view.findViewById(R.id.ShippingName);
        view.findViewById(R.id.PayName);
        holder.shippingType = ((TextView)view.findViewById(R.id.shippingType));
        holder.payType = ((TextView)view.findViewById(R.id.payType));
        holder.discountLayout = ((LinearLayout)view.findViewById(R.id.discount_yufei_layout));
      }
      view.setTag(holder);
    }
    else
    {
      holder = (CartViewHolder2)paramView.getTag();
      // A recycled view is kept only when its holder is of the same kind: header holders have
      // sellerName set and title null, goods holders the reverse. A mismatch inflates a new view
      // with a new tag.
      if ((((CartItem)this.items.get(paramInt)).sellerNickName != null) && (holder.sellerName == null))
      {
        holder = new CartViewHolder2(this.cartView);
        view = this.inflater.inflate(R.layout.shop_order_cart_headeritem, null);
        holder.sellerName = ((TextView)view.findViewById(R.id.SellerNickName));
        holder.totalPrice = ((TextView)view.findViewById(R.id.SotalPrice));
        holder.messageEdit = ((EditText)view.findViewById(R.id.txtMessage));
        view.setTag(holder);
      }
      else if ((((CartItem)this.items.get(paramInt)).sellerNickName == null) && (holder.title == null))
      {
        holder = new CartViewHolder2(this.cartView);
        view = this.inflater.inflate(R.layout.shop_order_cart_item, null);
        holder.title = ((TextView)view.findViewById(R.id.Title));
        holder.num = ((TextView)view.findViewById(R.id.num));
        holder.skuFullName = ((TextView)view.findViewById(R.id.SkuFullName));
        holder.price = ((TextView)view.findViewById(R.id.Price));
        view.findViewById(R.id.ShippingName);
        view.findViewById(R.id.PayName);
        holder.shippingType = ((TextView)view.findViewById(R.id.shippingType));
        holder.payType = ((TextView)view.findViewById(R.id.payType));
        holder.discountLayout = ((LinearLayout)view.findViewById(R.id.discount_yufei_layout));
        view.setTag(holder);
      }
      else
      {
        view = paramView;
      }
    }
    CartItem localCartItem = (CartItem)this.items.get(paramInt);
    if ((((CartItem)this.items.get(paramInt)).sellerNickName != null) && (!equals(((CartItem)this.items.get(paramInt)).sellerNickName)))
    {
      holder.sellerName.setText(localCartItem.sellerNickName);
      // Two decimals after the currency symbol, so a total of 12.5 shows as the symbol followed by
      // 12.50.
      holder.totalPrice.setText(WeShopOrderCartView.getCurrencySymbol(this.cartView) + String.format("%.2f", Double.valueOf(localCartItem.totalPrice)));
      // A new listener on each bind, because the same box may now stand for a different position.
      holder.messageEdit.setOnTouchListener(new PositionTouchListener(this, paramInt));
      // The tag holds the seller nick name and the watcher from the box's previous bind, or null
      // on its first bind.
      Object[] localBound = (Object[])holder.messageEdit.getTag();
      // The old watcher is removed first, so restoring text below, or later typing, cannot write
      // into the previous seller's comment.
      if (localBound != null)
        holder.messageEdit.removeTextChangedListener((TextWatcher)localBound[1]);
      // Text is swapped only when the box moves to another seller: the old seller's text is saved
      // under its name, and the new seller's saved text, or an empty string, is restored.
      // Rebinding the same seller leaves the typed text alone.
      if ((localBound == null) || (!localCartItem.sellerNickName.equals(localBound[0])))
      {
        if (localBound != null)
          this.messageTexts.put(localBound[0], holder.messageEdit.getText().toString());
        String localText = (String)this.messageTexts.get(localCartItem.sellerNickName);
        holder.messageEdit.setText(localText == null ? "" : localText);
      }
      // Added after setText, so restoring text does not fire it; the tag keeps the seller name for
      // the next bind's comparison.
      MessageTextWatcher localWatcher = new MessageTextWatcher(this, localCartItem);
      holder.messageEdit.addTextChangedListener(localWatcher);
      holder.messageEdit.setTag(new Object[] { localCartItem.sellerNickName, localWatcher });
      // Focus is cleared on every bind and requested only for the tapped row, so a recycled box
      // does not keep focus for another seller.
      holder.messageEdit.clearFocus();
      if ((this.selectedPosition != -1) && (this.selectedPosition == paramInt))
        holder.messageEdit.requestFocus();
    }
    else
    {
      holder.title.setText(localCartItem.title);
      // The quantity, then the localized piece unit, then two spaces.
      holder.num.setText(localCartItem.quantity + this.activity.getResources().getString(R.string.piece) + "  ");
      holder.skuFullName.setText(localCartItem.skuFullName);
      holder.price.setText(localCartItem.price.getDisplayText());
      if (localCartItem.hasDiscount)
      {
        holder.discountLayout.setVisibility(View.VISIBLE);
        // Discount rows come from the cart view's seller group whose key is this item's
        // groupIndex.
        this.cartView.fillDiscountLayout((List)this.cartView.sellerGroups.get(Integer.valueOf(localCartItem.groupIndex)), holder.discountLayout);
      }
      else
      {
        holder.discountLayout.setVisibility(View.GONE);
      }
      // A pay type of 0 hides the label and any other value shows payTypeName; shipping type
      // follows the same rule.
      if (localCartItem.payType == 0)
      {
        holder.payType.setVisibility(View.GONE);
      }
      else
      {
        holder.payType.setVisibility(View.VISIBLE);
        holder.payType.setText(localCartItem.payTypeName);
      }
      if (localCartItem.shippingType == 0)
      {
        holder.shippingType.setVisibility(View.GONE);
      }
      else
      {
        holder.shippingType.setVisibility(View.VISIBLE);
        holder.shippingType.setText(localCartItem.shippingTypeName);
      }
    }
    return view;
  }
}
