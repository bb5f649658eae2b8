/*
 * Applies a freight lookup to the order screen on the UI thread; OrderAddressLoadTask posts it
 * there. The running total is updated in place rather than recomputed: the previous freight and
 * discount are taken out and the new ones put in. So the result holds only if the total already
 * contained exactly the old values.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopOrderSubmitView;

final class OrderAddressLoadCallback implements Runnable {
	private OrderAddressLoadTask parent;
	private FreightInfo result;

	OrderAddressLoadCallback(OrderAddressLoadTask parent, FreightInfo result) {
		this.parent = parent ;
		this.result = result ;
	}

	@Override
	public final void run() {
		if(result.statusInfo.success){
			WeShopOrderSubmitView.setFreightInfo(parent.resultListener.view, result);
			// Replace the old freight in the total with the new one
			if(result.yunfei.status > 0 && result.yunfei.cost != null && result.yunfei.cost.amount != null && !result.yunfei.cost.amount.equals("")){
				// Order matters: the old freight must be read and subtracted before setFreight
				// overwrites it. E.g. total 110 with old freight 10 and new "15": 110 - 10 = 100,
				// then + 15 = 115, shown as 115.00. If status is 0 or the amount is blank, the old
				// freight stays in the total.
				WeShopOrderSubmitView.subtractFromTotal(parent.resultListener.view, WeShopOrderSubmitView.getFreight(parent.resultListener.view));
				WeShopOrderSubmitView.setFreight(parent.resultListener.view, Double.parseDouble(result.yunfei.cost.amount));
				WeShopOrderSubmitView.addToTotal(parent.resultListener.view, WeShopOrderSubmitView.getFreight(parent.resultListener.view));
				WeShopOrderSubmitView.getTotalPriceView(parent.resultListener.view).setText(WeShopOrderSubmitView.getPricePrefix(parent.resultListener.view) + String.format("%.2f", WeShopOrderSubmitView.getTotalPrice(parent.resultListener.view)));
			}
			if(result.discountInfo != null && result.discountInfo.detail != null && result.discountInfo.detail.amount != null && !result.discountInfo.detail.amount.equals("")){
				// Mirrors the freight step: the old discount is added back first, then the new one
				// is subtracted. E.g. total 115, old discount 5, new "8": 120, then 112.
				WeShopOrderSubmitView.addToTotal(parent.resultListener.view, WeShopOrderSubmitView.getDiscount(parent.resultListener.view));
				WeShopOrderSubmitView.setDiscount(parent.resultListener.view, Double.parseDouble(result.discountInfo.detail.amount));
				WeShopOrderSubmitView.subtractFromTotal(parent.resultListener.view, WeShopOrderSubmitView.getDiscount(parent.resultListener.view));
				WeShopOrderSubmitView.getTotalPriceView(parent.resultListener.view).setText(WeShopOrderSubmitView.getPricePrefix(parent.resultListener.view) + String.format("%.2f", WeShopOrderSubmitView.getTotalPrice(parent.resultListener.view)));
			}
		}
		else{
			// On a failed status the total and the stored freight info are left as they were.
			WeShopOrderSubmitView.showErrorDialog(parent.resultListener.view, WeShopOrderSubmitView.getActivity(parent.resultListener.view), result.statusInfo.message);
		}
	}
}
