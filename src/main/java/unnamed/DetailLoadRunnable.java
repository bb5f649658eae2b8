/*
 * Holds a load task and the page data it loaded; run passes the detail view's base activity and
 * that data to showDetail to draw the page.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.CommodityDetailPageView;

/**
 * 装载内容详细信息后的UI更新动作runnable.
 *
 */
final class DetailLoadRunnable implements Runnable {
	private DetailPageLoadTask detailOwner;
	private StatusInfo pageData;
	
	DetailLoadRunnable(DetailPageLoadTask task, StatusInfo data) {
		detailOwner = task;
		pageData = data;
	}
	
	@Override
	public final void run() {
		detailOwner.detailView.showDetail(
			CommodityDetailPageView.getBaseActivity(detailOwner.detailView), pageData);
	}
}
