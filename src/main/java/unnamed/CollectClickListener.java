/*
 * On click, a logged-in user triggers a CartItemAddTask for an action item of type 250. Otherwise
 * nothing happens. Any exception from the login check or from starting the task is printed and
 * swallowed, so the click never crashes the page.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

public final class CollectClickListener implements View.OnClickListener {
    private WeShopDetailPageView detailView;

    public CollectClickListener(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    public final void onClick(View paramView) {
        try {
            if (WeShopDetailPageView.checkLogin(this.detailView)) {
                ActionItem localActionItem = new ActionItem();
                localActionItem.type = 250;
                new CartItemAddTask(WeShopDetailPageView.getActivity(this.detailView), localActionItem, 0, null, null, null).execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
