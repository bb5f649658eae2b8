/*
 * Applies a freight lookup on the UI thread in the quantity flow, reaching the order view through
 * two owner links from its SubmitQuantityRunnable parent. Unlike OrderAddressLoadCallback, it
 * resets freight and discount to 0 when the result gives none. It also rebuilds the total from
 * scratch, but only when the quantity-changed flag is set.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopOrderSubmitView;

final class OrderSubmitUpdateTask implements Runnable {
	private SubmitQuantityRunnable parent;
	private FreightInfo result;

	OrderSubmitUpdateTask(SubmitQuantityRunnable parent, FreightInfo result) {
		this.parent = parent ;
		this.result = result ;
	}

	@Override
	public final void run() {
		if(result.statusInfo.success){
			WeShopOrderSubmitView.setFreightInfo(parent.owner.owner.view, result);
			// Freight counts only when status is above 0 and the amount text is not empty;
			// otherwise it becomes 0.
			if(result.yunfei.status > 0 && result.yunfei.cost != null && result.yunfei.cost.amount != null && !result.yunfei.cost.amount.equals("")){
				WeShopOrderSubmitView.setFreight(parent.owner.owner.view, Double.parseDouble(result.yunfei.cost.amount));
			}
			else{
				WeShopOrderSubmitView.setFreight(parent.owner.owner.view, 0.0);
			}
			if(result.discountInfo != null && result.discountInfo.detail != null && result.discountInfo.detail.amount != null && !result.discountInfo.detail.amount.equals("")){
				WeShopOrderSubmitView.setDiscount(parent.owner.owner.view, Double.parseDouble(result.discountInfo.detail.amount));
			}
			else{
				WeShopOrderSubmitView.setDiscount(parent.owner.owner.view, 0.0);
			}
			// The flag is cleared before the total is rebuilt, so a second result for the same
			// change does not recompute. E.g. price "12.50", quantity 3, discount 2 and freight 6
			// give 37.5 - 2 + 6 = 41.5, shown after the prefix as 41.50.
			if(WeShopOrderSubmitView.isQuantityChanged(parent.owner.owner.view)){
				WeShopOrderSubmitView.setQuantityChanged(parent.owner.owner.view, false);
				WeShopOrderSubmitView.setTotalPrice(parent.owner.owner.view, Double.parseDouble(WeShopOrderSubmitView.getProduct(parent.owner.owner.view).price) * WeShopOrderSubmitView.getQuantity(parent.owner.owner.view)
						- WeShopOrderSubmitView.getDiscount(parent.owner.owner.view) + WeShopOrderSubmitView.getFreight(parent.owner.owner.view));
				WeShopOrderSubmitView.getTotalPriceView(parent.owner.owner.view).setText(WeShopOrderSubmitView.getPricePrefix(parent.owner.owner.view) + String.format("%.2f", WeShopOrderSubmitView.getTotalPrice(parent.owner.owner.view)));
				// The product's quantity and the quantity label are synced only here, so on
				// failure, or with the flag unset, they keep their old values.
				WeShopOrderSubmitView.getProduct(parent.owner.owner.view).quantity = WeShopOrderSubmitView.getQuantity(parent.owner.owner.view);
				WeShopOrderSubmitView.getQuantityView(parent.owner.owner.view).setText(WeShopOrderSubmitView.getQuantity(parent.owner.owner.view) + "");
	       	}
		}
		else{
			WeShopOrderSubmitView.showErrorDialog(parent.owner.owner.view, WeShopOrderSubmitView.getActivity(parent.owner.owner.view), result.statusInfo.message);
		}
	}
}
