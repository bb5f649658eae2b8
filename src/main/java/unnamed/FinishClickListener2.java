/*
 * Handles the error dialog's close button by finishing the activity that hosts the failed load
 * task's grid view.
 */
package unnamed;

import android.content.DialogInterface;

import com.dangdang.shop.client2496416.view.CListGridImgTxtView;

final class FinishClickListener2 implements DialogInterface.OnClickListener {
  private ErrorDialogRunnable3 dialog;

  FinishClickListener2(ErrorDialogRunnable3 dialog3) {
    dialog = dialog3;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    CListGridImgTxtView.getActivity(dialog.task.view).finish();
  }
}
