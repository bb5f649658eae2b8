/*
 * Receives each new value from the quantity range control. It flags the quantity as changed when
 * the value differs from the stored one, then stores the value. It shows a short stock-shortage
 * toast when the value exceeds the product's stock.
 */
package unnamed;

import android.widget.Toast;

import com.dangdang.shop.client2496416.view.WeShopOrderSubmitView;

final class QuantityChangeListener implements ValueChangeListener
{
	QuantityChangeListener(ShowQuantityDialogClickListener l)
	{
		this.owner = l;
	}

	public final void onValueChanged(int value)
	{
		if (value != WeShopOrderSubmitView.getQuantity(owner.view))
		{
			WeShopOrderSubmitView.setQuantityChanged(owner.view, true);
		}
		WeShopOrderSubmitView.setQuantity(owner.view, value);
		if (value > WeShopOrderSubmitView.getProduct(owner.view).stock)
		{
			Toast.makeText(WeShopOrderSubmitView.getActivity(owner.view), "库存不足", Toast.LENGTH_SHORT).show();
		}
	}

	private ShowQuantityDialogClickListener owner;
}
