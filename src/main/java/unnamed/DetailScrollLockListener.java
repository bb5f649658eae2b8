/*
 * On each touch, disables touch on the activity's main view while the gallery is being touched and
 * shows an image other than the first; in every other case it re-enables touch.
 */
package unnamed;

import android.view.MotionEvent;

import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

public final class DetailScrollLockListener
        implements TouchCallback {
  private WeShopDetailPageView view;

  public DetailScrollLockListener(WeShopDetailPageView pageView) {
    this.view = pageView;
  }

  @Override
  public final void handleTouch(MotionEvent event) {
    if ((WeShopDetailPageView.isGalleryTouched(this.view)) && (WeShopDetailPageView.getGallery(this.view).getSelectedItemPosition() != 0))
      WeShopDetailPageView.getActivity(this.view).mainView.setTouchable(false);
    else WeShopDetailPageView.getActivity(this.view).mainView.setTouchable(true);
  }
}
