/*
 * Opens the quantity dialog for the row last recorded by CartNumTouchListener. The cart view keeps
 * at most one dialog. When none is stored, this builds it from update_shop_num, fills the stock
 * text, sets the range's count to the quantity and its max to the stock, and wires the range,
 * ensure and cancel listeners. When one is stored, it only refreshes those values and shows it
 * again; the ensure and cancel buttons clear the stored dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dangdang.shop.client2496416.component.MyRange;
import com.dangdang.shop.client2496416.view.WeShopCartView;

final class QuantityClickListener implements View.OnClickListener {
  final CartAdapter adapter;

  QuantityClickListener(CartAdapter adapter) {
    this.adapter = adapter;
  }

  public final void onClick(View v) {
    if (WeShopCartView.getDialog(this.adapter.cartView) == null) {
      WeShopCartView.setDialog(this.adapter.cartView, new Dialog(this.adapter.activity));
      // The window feature is requested before setContentView, because Android accepts it only
      // before content is added.
      WeShopCartView.getDialog(this.adapter.cartView).requestWindowFeature(Window.FEATURE_NO_TITLE);
      WeShopCartView.getDialog(this.adapter.cartView).setCanceledOnTouchOutside(true);
      WeShopCartView.getDialog(this.adapter.cartView).setContentView(com.dangdang.shop.client2496416.R.layout.update_shop_num);
      WeShopCartView.getDialog(this.adapter.cartView).show();
      ((TextView) WeShopCartView.getDialog(this.adapter.cartView).findViewById(com.dangdang.shop.client2496416.R.id.storecount)).setText("" + ((CartItem2) this.adapter.items.get(WeShopCartView.getSelectedPosition(this.adapter.cartView))).stock);
      new MyRange(this.adapter.activity);
      MyRange range = (MyRange) WeShopCartView.getDialog(this.adapter.cartView).findViewById(com.dangdang.shop.client2496416.R.id.range);
      // E.g. quantity 2 with stock 10 starts the range at 2 with a ceiling of 10.
      range.setCount(((CartItem2) this.adapter.items.get(WeShopCartView.getSelectedPosition(this.adapter.cartView))).quantity);
      range.setMax(((CartItem2) this.adapter.items.get(WeShopCartView.getSelectedPosition(this.adapter.cartView))).stock);
      // Range changes store the edit count on the cart view, and the ensure button reads it from
      // there.
      QuantityRangeListener rangeListener = new QuantityRangeListener(this);
      range.setOnChange(rangeListener);
      WeShopCartView.getDialog(this.adapter.cartView).findViewById(com.dangdang.shop.client2496416.R.id.ensure).setOnClickListener(new QuantityEnsureClickListener(this));
      WeShopCartView.getDialog(this.adapter.cartView).findViewById(com.dangdang.shop.client2496416.R.id.cancel).setOnClickListener(new QuantityCancelClickListener(this));
    } else {
      // This branch runs when the dialog was closed by touching outside, which leaves it set. It
      // shows again with the selected item's values.
      ((TextView) WeShopCartView.getDialog(this.adapter.cartView).findViewById(com.dangdang.shop.client2496416.R.id.storecount)).setText("" + ((CartItem2) this.adapter.items.get(WeShopCartView.getSelectedPosition(this.adapter.cartView))).stock);
      // Listeners attached when the dialog was built stay in place, and each reads the selected
      // position when it fires, so they act on the newly selected row.
      MyRange range = (MyRange) WeShopCartView.getDialog(this.adapter.cartView).findViewById(com.dangdang.shop.client2496416.R.id.range);
      range.setCount(((CartItem2) this.adapter.items.get(WeShopCartView.getSelectedPosition(this.adapter.cartView))).quantity);
      range.setMax(((CartItem2) this.adapter.items.get(WeShopCartView.getSelectedPosition(this.adapter.cartView))).stock);
      WeShopCartView.getDialog(this.adapter.cartView).show();
    }
  }
}
