/*
 * Retries a failed grid load from the error dialog by showing the progress dialog again and
 * running the view's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.dangdang.shop.client2496416.view.CListGridImgTxtView;

final class RetryClickListener2 implements DialogInterface.OnClickListener {
  private ErrorDialogRunnable3 dialog;

  RetryClickListener2(ErrorDialogRunnable3 dialog3) {
    dialog = dialog3;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    CListGridImgTxtView.getProgressDialog(dialog.task.view).show();
    new Thread(CListGridImgTxtView.getLoadTask(dialog.task.view)).start();
  }
}
