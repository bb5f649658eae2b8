/*
 * Runs on the detail view's handler after an add-to-cart reply that succeeded with a cart count
 * above zero. It toasts the addsuccess string, makes the cart count badge visible and writes the
 * returned count into it.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

final class AddSuccessRunnable implements Runnable {
    private AddToCartRunnable task;
    private CartGoodsInfo result;

    AddSuccessRunnable(AddToCartRunnable paramAddToCartRunnable, CartGoodsInfo paramCartGoodsInfo) {
        this.task = paramAddToCartRunnable;
        this.result = paramCartGoodsInfo;
    }

    public final void run() {
        Toast.makeText(WeShopDetailPageView.getActivity(this.task.owner.detailView), WeShopDetailPageView.getActivity(this.task.owner.detailView).getResources().getString(R.string.addsuccess), Toast.LENGTH_SHORT).show();
        WeShopDetailPageView.getCartCountView(this.task.owner.detailView).setVisibility(View.VISIBLE);
        // Prefixing the empty string turns the int into text; TextView.setText with a bare int
        // would treat it as a string resource id.
        WeShopDetailPageView.getCartCountView(this.task.owner.detailView).setText("" + this.result.cartCount);
    }
}
