package unnamed;

import com.dangdang.shop.client2496416.view.WeShopOrderSubmitView;

/**
 * Posted back with the freight response after a quantity change, and applies it to the order view.
 * Numeric strings in the response are parsed here, so non-numeric text throws
 * NumberFormatException.
 */
final class OrderSubmitUpdateTask implements Runnable {
	private SubmitQuantityRunnable parent;
	private FreightInfo result;

	OrderSubmitUpdateTask(SubmitQuantityRunnable parent, FreightInfo result) {
		this.parent = parent ;
		this.result = result ;
	}

	@Override
	public final void run() {
		// On failure nothing is updated; only the server message is shown.
		if(result.statusInfo.success){
			WeShopOrderSubmitView.setFreightInfo(parent.task.dialogListener.view, result);
			// A freight count of 0, or a null or empty amount, resets freight to 0.0 rather than
			// keeping the previous value.
			if(result.yunfei.count > 0 && result.yunfei.detail != null && result.yunfei.detail.amount != null && !result.yunfei.detail.amount.equals("")){
				WeShopOrderSubmitView.setFreight(parent.task.dialogListener.view, Double.parseDouble(result.yunfei.detail.amount));
			}
			else{
				WeShopOrderSubmitView.setFreight(parent.task.dialogListener.view, 0.0);
			}
			if(result.discountInfo != null && result.discountInfo.detail != null && !result.discountInfo.detail.amount.equals("")){
				WeShopOrderSubmitView.setDiscount(parent.task.dialogListener.view, Double.parseDouble(result.discountInfo.detail.amount));
			}
			else{
				WeShopOrderSubmitView.setDiscount(parent.task.dialogListener.view, 0.0);
			}
			// The total is rebuilt only after a quantity change, and the flag is cleared first so
			// one change is applied once.
			if(WeShopOrderSubmitView.isQuantityChanged(parent.task.dialogListener.view)){
				WeShopOrderSubmitView.setQuantityChanged(parent.task.dialogListener.view, false);
				// Total = price × quantity − discount + freight, with values read back from the
				// view. For example, "12.50" × 2 − 3 + 5 = 27.0.
				WeShopOrderSubmitView.setTotalPrice(parent.task.dialogListener.view, Double.parseDouble(WeShopOrderSubmitView.getOrderInfo(parent.task.dialogListener.view).product.price) * WeShopOrderSubmitView.getQuantity(parent.task.dialogListener.view)
						- WeShopOrderSubmitView.getDiscount(parent.task.dialogListener.view) + WeShopOrderSubmitView.getFreight(parent.task.dialogListener.view));
				// Two decimals, so 27.0 shows as the prefix followed by "27.00".
				WeShopOrderSubmitView.getTotalPriceView(parent.task.dialogListener.view).setText(WeShopOrderSubmitView.getPricePrefix(parent.task.dialogListener.view) + String.format("%.2f", WeShopOrderSubmitView.getTotalPrice(parent.task.dialogListener.view)));
				// Copies the quantity into the order info so it matches the number on screen.
				WeShopOrderSubmitView.getOrderInfo(parent.task.dialogListener.view).quantity = WeShopOrderSubmitView.getQuantity(parent.task.dialogListener.view);
				WeShopOrderSubmitView.getQuantityView(parent.task.dialogListener.view).setText(WeShopOrderSubmitView.getQuantity(parent.task.dialogListener.view) + "");
	       	}
		}
		else{
			WeShopOrderSubmitView.showErrorDialog(parent.task.dialogListener.view, WeShopOrderSubmitView.getActivity(parent.task.dialogListener.view), result.statusInfo.message);
		}
	}
}
