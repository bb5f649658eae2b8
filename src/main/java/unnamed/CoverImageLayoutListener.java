/*
 * Global layout callback that sizes the product cover image once the view has a width. It switches
 * the view to FIT_XY and sets its height so the first picture keeps its aspect ratio.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

public final class CoverImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private WeShopDetailPageView detailView;

    public CoverImageLayoutListener(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    public final void onGlobalLayout() {
        WeShopDetailPageView.getGoodPicView(this.detailView).setScaleType(ImageView.ScaleType.FIT_XY);
        // Height is picture height times view width divided by picture width, multiplied first to
        // keep integer precision; an 800 by 600 picture in a 1080-wide view gives 600*1080/800 =
        // 810.
        WeShopDetailPageView.getGoodPicView(this.detailView).getLayoutParams().height = ((PictureInfo) WeShopDetailPageView.getItemInfo(this.detailView).pictures.images.get(0)).height * WeShopDetailPageView.getGoodPicView(this.detailView).getWidth() / ((PictureInfo) WeShopDetailPageView.getItemInfo(this.detailView).pictures.images.get(0)).width;
    }
}
