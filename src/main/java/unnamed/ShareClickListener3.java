/*
 * Opens the share screen with the page's share action, the product title and its first image URL.
 * An empty string is sent when there are no images.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dangdang.shop.client2496416.ShareActivity;
import com.dangdang.shop.client2496416.view.CommodityDetailPageView;

final class ShareClickListener3
implements View.OnClickListener {
    private CommodityDetailUpdater outer;

    ShareClickListener3(CommodityDetailUpdater commodityDetailUpdater) {
        this.outer = commodityDetailUpdater;
    }

    @Override
    public final void onClick(View clickedView) {
        Intent intent = new Intent(CommodityDetailPageView.getBaseActivity(this.outer.view), ShareActivity.class);
        intent.putExtra("ActionItem", CommodityDetailPageView.getShareAction(this.outer.view));
        // This listener is attached only when goods was non-null during the page update.
        intent.putExtra("Title", this.outer.detail.goods.title);
        String string = this.outer.detail.goods.imageUrls.length > 0 ? this.outer.detail.goods.imageUrls[0] : "";
        intent.putExtra("ImageURL", string);
        CommodityDetailPageView.getBaseActivity(this.outer.view).startActivity(intent);
    }
}
