/*
 * Posted by AddToCartRunnable when the add-to-cart request throws. It shows the exception's text
 * as a short toast on the page's activity.
 */
package unnamed;

import android.widget.Toast;

import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

final class ExceptionToastRunnable implements Runnable {
    private AddToCartRunnable task;
    private Exception error;

    ExceptionToastRunnable(AddToCartRunnable paramAddToCartRunnable, Exception paramException) {
        this.task = paramAddToCartRunnable;
        this.error = paramException;
    }

    public final void run() {
        // getMessage can be null, for example for a bare NullPointerException, so toString is used
        // instead, giving at least the class name.
        Toast.makeText(WeShopDetailPageView.getActivity(this.task.owner.detailView), this.error.getMessage() != null ? this.error.getMessage() : this.error.toString(), Toast.LENGTH_SHORT).show();
    }
}
