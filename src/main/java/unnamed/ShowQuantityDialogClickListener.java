/*
 * Opens the quantity dialog of the order submit view, first resetting the view's quantity to the
 * product's quantity. The dialog is built once and stored on the view. Its stock label and range
 * control are filled from the product, and the range reports changes to QuantityChangeListener.
 * The confirm and cancel buttons get EnsureQuantityClickListener and OrderDialogDismissListener2.
 * Later clicks only show the stored dialog again.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.component.MyRange;
import com.dangdang.shop.client2496416.view.WeShopOrderSubmitView;

public final class ShowQuantityDialogClickListener implements View.OnClickListener
{
	public ShowQuantityDialogClickListener(WeShopOrderSubmitView view)
	{
		this.view = view;
	}

	public final void onClick(View v)
	{
		WeShopOrderSubmitView.setQuantity(view, WeShopOrderSubmitView.getProduct(view).quantity);
		if (WeShopOrderSubmitView.getQuantityDialog(view) == null)
		{
			WeShopOrderSubmitView.setQuantityDialog(view, new Dialog(WeShopOrderSubmitView.getActivity(view)));
			WeShopOrderSubmitView.getQuantityDialog(view).setCanceledOnTouchOutside(true);
			WeShopOrderSubmitView.getQuantityDialog(view).setContentView(R.layout.update_shop_num);
			WeShopOrderSubmitView.getQuantityDialog(view).show();
			TextView stock = (TextView) WeShopOrderSubmitView.getQuantityDialog(view).findViewById(R.id.storecount);
			// The stock count is shown as text, e.g. 25 becomes "25".
			stock.setText("" + WeShopOrderSubmitView.getProduct(view).stock);
			new MyRange(WeShopOrderSubmitView.getActivity(view));
			MyRange range = (MyRange) WeShopOrderSubmitView.getQuantityDialog(view).findViewById(R.id.range);
			range.setCount(WeShopOrderSubmitView.getProduct(view).quantity);
			// The range starts at the product's quantity and is capped at its stock when the
			// dialog is first built.
			range.setMax(WeShopOrderSubmitView.getProduct(view).stock);
			range.setOnChange(new QuantityChangeListener(this));
			WeShopOrderSubmitView.getQuantityDialog(view).findViewById(R.id.ensure).setOnClickListener(new EnsureQuantityClickListener(this));
			WeShopOrderSubmitView.getQuantityDialog(view).findViewById(R.id.cancel).setOnClickListener(new OrderDialogDismissListener2(this));
		}
		else
		{
			WeShopOrderSubmitView.getQuantityDialog(view).show();
		}
	}

	final WeShopOrderSubmitView view;
}
