/*
 * Posted when the server answers an evaluation submit with an unsuccessful status, it shows that
 * status message in the evaluation view's error dialog.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopEvaluationView;

final class EvaluationFailedRunnable implements Runnable
{
	private SubmitEvaluationRunnable parent;
	private StatusInfo result;
	
	EvaluationFailedRunnable(SubmitEvaluationRunnable parent, StatusInfo result)
	{
		super();
		this.parent = parent;
		this.result = result;
	}
	
	@Override
	public final void run() 
	{
		WeShopEvaluationView.showErrorDialog(this.parent.parent.evaluationView, WeShopEvaluationView.getActivity(this.parent.parent.evaluationView), result.message);
	}
}
