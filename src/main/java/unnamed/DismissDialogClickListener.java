/*
 * Dialog button handler that only closes the dialog it belongs to; the evaluation view given to
 * the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import com.dangdang.shop.client2496416.view.WeShopEvaluationView;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener
{	
	public DismissDialogClickListener(WeShopEvaluationView evaluationView)
	{
		super();
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
		dialog.dismiss();
	}
}
