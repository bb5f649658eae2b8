/*
 * When run, shows the trade result's status message in the order submit view's error dialog.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopOrderSubmitView;

final class UpdateOrderRunnable implements Runnable
{
	UpdateOrderRunnable(OrderSubmitTask3 t, TradeInfo r)
	{
		owner = t;
		result = r;
	}

	public final void run()
	{
		WeShopOrderSubmitView.showErrorDialog(owner.owner.view, WeShopOrderSubmitView.getActivity(owner.owner.view), result.statusInfo.message);
	}

	private OrderSubmitTask3 owner;
	private TradeInfo result;
}
