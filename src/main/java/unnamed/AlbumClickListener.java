/*
 * Opens the album screen when the main image is tapped. It passes "isExtends" as true and the page
 * view's image URL array as "piclist".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dangdang.shop.client2496416.AlbumActivity;
import com.dangdang.shop.client2496416.view.CommodityDetailPageView;

final class AlbumClickListener
implements View.OnClickListener {
    private CommodityDetailUpdater outer;

    AlbumClickListener(CommodityDetailUpdater commodityDetailUpdater) {
        this.outer = commodityDetailUpdater;
    }

    @Override
    public final void onClick(View clickedView) {
        // The URL array is read from the page view at click time, so any URLs stored after the
        // listener was attached are the ones sent.
        Intent intent = new Intent(CommodityDetailPageView.getBaseActivity(this.outer.view), AlbumActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("piclist", CommodityDetailPageView.getImageUrls(this.outer.view));
        CommodityDetailPageView.getBaseActivity(this.outer.view).startActivity(intent);
    }
}
