/*
 * Posted to the evaluation view's handler when submitting an evaluation throws, it shows the
 * exception's message in the view's error dialog on the handler's thread.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopEvaluationView;

final class EvaluationExceptionRunnable implements Runnable
{
	private SubmitEvaluationRunnable parent;
	private Exception exception;
	
	EvaluationExceptionRunnable(SubmitEvaluationRunnable parent, Exception exception)
	{
		super();
		this.parent = parent;
		this.exception = exception;
	}
	
	@Override
	public final void run() 
	{
		WeShopEvaluationView.showErrorDialog(this.parent.parent.evaluationView, WeShopEvaluationView.getActivity(this.parent.parent.evaluationView), this.exception.getMessage());
	}
}
