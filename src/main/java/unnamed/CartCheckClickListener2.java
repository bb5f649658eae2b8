/*
 * Toggles one goods row's check and keeps the running total and the shop header in step.
 * Unchecking subtracts price × quantity from the total, then clears the nearest header above and
 * the check-all image. Checking adds the same amount and checks the header only when every goods
 * row of that shop is now checked. Both paths then store the items on the cart view, print the
 * absolute total and redraw through the adapter.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopCartView;

final class CartCheckClickListener2 implements View.OnClickListener {
  private CartAdapter adapter;
  private CartItem2 item;
  private int position;

  CartCheckClickListener2(CartAdapter adapter, CartItem2 item, int position) {
    this.adapter = adapter;
    this.item = item;
    this.position = position;
  }

  public final void onClick(View v) {
    if (this.item.checked) {
      this.adapter.cartView.checkedStates.put(Integer.valueOf(this.position), Boolean.valueOf(false));
      ((CartItem2) this.adapter.items.get(this.position)).checked = false;
      // Price is parsed from its string each time; e.g. price "12.50" with quantity 2 lowers the
      // total by 25.0.
      WeShopCartView.setTotal(this.adapter.cartView, Double.valueOf(WeShopCartView.getTotal(this.adapter.cartView).doubleValue() - Double.parseDouble(this.item.goods.price) * this.item.quantity));
      // uncheck the shop header this item belongs to
      for (int k = -1 + this.position; k >= 0; k--) {
        if (((CartItem2) this.adapter.items.get(k)).goods == null) {
          this.adapter.cartView.checkedStates.put(Integer.valueOf(k), Boolean.valueOf(false));
          ((CartItem2) this.adapter.items.get(k)).checked = false;
          break;
        }
      }
      // One unchecked goods row means not everything is checked, so check-all is shown unchecked
      // without further tests.
      WeShopCartView.getCheckAllImage(this.adapter.cartView).setImageDrawable(this.adapter.activity.getResources().getDrawable(com.dangdang.shop.client2496416.R.drawable.icon_unchecked));
    } else {
      this.adapter.cartView.checkedStates.put(Integer.valueOf(this.position), Boolean.valueOf(true));
      ((CartItem2) this.adapter.items.get(this.position)).checked = true;
      WeShopCartView.setTotal(this.adapter.cartView, Double.valueOf(WeShopCartView.getTotal(this.adapter.cartView).doubleValue() + Double.parseDouble(this.item.goods.price) * this.item.quantity));
      // are the following items of the same shop all checked?
      boolean followingChecked = true;
      // The last row has no rows after it, so followingChecked stays true.
      if (this.position != -1 + this.adapter.items.size()) {
        int i = this.position + 1;
        while (i < this.adapter.items.size()) {
          // Reaching the next header ends this shop's rows with all of them checked; running off
          // the end of the list also leaves true.
          if (((CartItem2) this.adapter.items.get(i)).goods == null) {
            followingChecked = true;
            break;
          }
          if (!((CartItem2) this.adapter.items.get(i)).checked) {
            followingChecked = false;
            break;
          }
          i++;
        }
      }
      // walk back to the shop header unless an unchecked item of the same shop comes first
      int headerIndex = this.position - 1;
      boolean precedingChecked = false;
      while (true) {
        // Index 0 was passed without finding a header, so -1 marks that there is no header to
        // check.
        if (headerIndex < 0) {
          headerIndex = -1;
          break;
        }
        // A checked goods row above belongs to the same shop; keep walking up.
        if ((((CartItem2) this.adapter.items.get(headerIndex)).checked) && (((CartItem2) this.adapter.items.get(headerIndex)).goods != null)) {
          precedingChecked = true;
        } else {
          // An unchecked goods row above means the shop is not fully checked, and -1 stops the
          // header update below.
          if ((!((CartItem2) this.adapter.items.get(headerIndex)).checked) && (((CartItem2) this.adapter.items.get(headerIndex)).goods != null)) {
            headerIndex = -1;
            precedingChecked = false;
            break;
          }
          // Found the header, and headerIndex now points at it.
          if (((CartItem2) this.adapter.items.get(headerIndex)).goods == null) {
            precedingChecked = true;
            break;
          }
        }
        headerIndex--;
      }
      // E.g. rows [H, A checked, B clicked, C checked, H2]: the forward scan stops at H2 with
      // true, and the backward walk passes A and stops at H, so H becomes checked.
      if (precedingChecked && followingChecked && (headerIndex >= 0)) {
        this.adapter.cartView.checkedStates.put(Integer.valueOf(headerIndex), Boolean.valueOf(true));
        ((CartItem2) this.adapter.items.get(headerIndex)).checked = true;
        // Check-all is switched on only when isAllChecked agrees; this path never switches it off.
        if (WeShopCartView.isAllChecked(this.adapter.cartView)) {
          WeShopCartView.getCheckAllImage(this.adapter.cartView).setImageDrawable(this.adapter.activity.getResources().getDrawable(com.dangdang.shop.client2496416.R.drawable.icon_checked));
        }
      }
    }
    WeShopCartView.setCartItems(this.adapter.cartView, this.adapter.items);
    // Math.abs keeps the shown total from carrying a minus sign if repeated subtractions leave it
    // slightly below zero.
    WeShopCartView.getTotalView(this.adapter.cartView).setText("" + DensityUtil.formatPrice(Math.abs(WeShopCartView.getTotal(this.adapter.cartView).doubleValue())));
    // The redraw makes the check icons follow the flags changed above.
    WeShopCartView.getAdapter().notifyDataSetChanged();
  }
}
