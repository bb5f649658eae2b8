/*
 * On click, builds an action item of type 232 with the parameter FilterType=3. It runs a
 * MyOrderTask for that item on the page's activity, passing 1 and three nulls. Unlike the buy and
 * collect handlers, it makes no login check.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

public final class FilterClickListener implements View.OnClickListener {
    private WeShopDetailPageView detailView;

    public FilterClickListener(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    public final void onClick(View paramView) {
        ActionItem actionItem = new ActionItem();
        actionItem.type = 232;
        actionItem.actionParam = "FilterType=3";
        new MyOrderTask(WeShopDetailPageView.getActivity(this.detailView), actionItem, 1, null, null, null).execute();
    }
}
