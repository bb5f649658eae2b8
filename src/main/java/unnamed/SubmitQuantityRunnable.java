/*
 * Runs on the thread started by EnsureQuantityClickListener. It sends the chosen quantity, the
 * product's sku and shop ids and the address id to AppLog.submitOrder. It then posts
 * OrderSubmitUpdateTask with the returned freight info through the view's handler; exceptions are
 * only printed.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopOrderSubmitView;

final class SubmitQuantityRunnable implements Runnable
{
	SubmitQuantityRunnable(EnsureQuantityClickListener control)
	{
		this.owner = control;
	}

	public final void run()
	{
		try
		{
			// 提交数量变化
			FreightInfo result = AppLog.submitOrder(WeShopOrderSubmitView.getActivity(owner.owner.view), WeShopOrderSubmitView.getProduct(owner.owner.view).skuId, WeShopOrderSubmitView.getQuantity(owner.owner.view),
					WeShopOrderSubmitView.getAddressId(owner.owner.view), WeShopOrderSubmitView.getProduct(owner.owner.view).shopId);
			WeShopOrderSubmitView.getHandler(owner.owner.view).post(new OrderSubmitUpdateTask(this, result));
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	final EnsureQuantityClickListener owner;
}
