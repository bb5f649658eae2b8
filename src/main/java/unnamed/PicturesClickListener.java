/*
 * Starts BaseActivity from the detail page's activity, passing the item's pictures under
 * "Pictures" and a new ActionItem of type 200002 under "ActionItem".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

public final class PicturesClickListener
        implements View.OnClickListener {
  private WeShopDetailPageView view;

  public PicturesClickListener(WeShopDetailPageView pageView) {
    this.view = pageView;
  }

  public final void onClick(View v) {
    Intent intent = new Intent(WeShopDetailPageView.getActivity(this.view), BaseActivity.class);
    intent.putExtra("Pictures", WeShopDetailPageView.getItemInfo(this.view).pictures);
    ActionItem actionItem = new ActionItem();
    actionItem.type = 200002;
    intent.putExtra("ActionItem", actionItem);
    WeShopDetailPageView.getActivity(this.view).startActivity(intent);
  }
}
