/*
 * Runs on the detail view's handler after an add-to-cart reply whose status is not successful. It
 * shows the server's status message from the parsed CartGoodsInfo as a short toast on the page's
 * activity.
 */
package unnamed;

import android.widget.Toast;

import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

final class AddFailureRunnable implements Runnable {
    private AddToCartRunnable task;
    private CartGoodsInfo result;

    AddFailureRunnable(AddToCartRunnable paramAddToCartRunnable, CartGoodsInfo paramCartGoodsInfo) {
        this.task = paramAddToCartRunnable;
        this.result = paramCartGoodsInfo;
    }

    public final void run() {
        Toast.makeText(WeShopDetailPageView.getActivity(this.task.owner.detailView), this.result.status.message, Toast.LENGTH_SHORT).show();
    }
}
