/*
 * Click handler for the add-to-cart control of the detail page. While the parameter panel is
 * collapsed, a click opens it, rotates the expand view on Honeycomb and later, and starts the
 * height animation. Later clicks start AddToCartRunnable on a new thread.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

public final class ExpandClickListener implements View.OnClickListener {
    /**
     * Package-visible so AddToCartRunnable can reach the detail view through its owner field.
     */
    final WeShopDetailPageView detailView;

    public ExpandClickListener(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    public final void onClick(View paramView) {
        // When isPanelCollapsed is true, the parameter panel opens; otherwise the add-to-cart
        // request runs on a new thread.
        if (WeShopDetailPageView.isPanelCollapsed(this.detailView)) {
            WeShopDetailPageView.getParamLayout(this.detailView).setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                WeShopDetailPageView.getExpandView(this.detailView).setRotation(180.0F);
            }
            new HeightAnimationTask(this.detailView).execute(new Integer[] { Integer.valueOf(Math.abs(WeShopDetailPageView.getParamLayout(this.detailView).getHeight())), Integer.valueOf(15) });
        } else {
            // The request runs off the UI thread, and its results come back through the view's
            // handler.
            new Thread(new AddToCartRunnable(this)).start();
        }
    }

}
