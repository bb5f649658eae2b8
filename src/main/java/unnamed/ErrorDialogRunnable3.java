/*
 * Shows an alert with a failed load's exception message when the view's handler runs it. Retry
 * goes to RetryClickListener2 and close goes to FinishClickListener2; both reach the grid view
 * through the task field.
 */
package unnamed;

import android.app.AlertDialog;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.CListGridImgTxtView;

final class ErrorDialogRunnable3 implements Runnable {
  private Exception error;
  final LoadDataTask task;

  ErrorDialogRunnable3(LoadDataTask task, Exception error) {
    this.task = task;
    this.error = error;
  }

  public final void run() {
    // Any exception while building or showing the dialog is swallowed, so the user then gets no
    // prompt at all.
    try {
      AlertDialog.Builder builder = new AlertDialog.Builder(CListGridImgTxtView.getActivity(task.view));
      builder.setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).
      setMessage(error.getMessage()).
      setPositiveButton(R.string.retry, new RetryClickListener2(this)).
      setNegativeButton(R.string.close, new FinishClickListener2(this)).show();
    } catch (Exception e) {
    }
  }
}
