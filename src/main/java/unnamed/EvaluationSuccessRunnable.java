/*
 * Posted after a successful evaluation submit: shows a short success toast, then sets the
 * activity's result code and finishes it, returning to the caller.
 */
package unnamed;

import android.widget.Toast;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopEvaluationView;

final class EvaluationSuccessRunnable implements Runnable
{
	private SubmitEvaluationRunnable parent;
	
	EvaluationSuccessRunnable(SubmitEvaluationRunnable parent)
	{
		super();
		this.parent = parent;
	}
	
	@Override
	public final void run() 
	{	
		Toast.makeText(WeShopEvaluationView.getActivity(this.parent.parent.evaluationView), R.string.errcode_success, Toast.LENGTH_SHORT).show();
		
		// The result has to be set before finish so the caller receives it.
		WeShopEvaluationView.getActivity(this.parent.parent.evaluationView).setResult(60235);
		WeShopEvaluationView.getActivity(this.parent.parent.evaluationView).finish();
	}
}
