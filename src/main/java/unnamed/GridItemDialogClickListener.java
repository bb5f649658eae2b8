/*
 * Handles a choice in a status dialog whose entries are the result's actions followed by one retry
 * entry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.dangdang.shop.client2496416.view.CListGridImgTxtView;

public final class GridItemDialogClickListener implements DialogInterface.OnClickListener {

  private CListGridImgTxtView view;
  private StatusInfo result;
  private Context context;
  private CharSequence[] items;

  public GridItemDialogClickListener(CListGridImgTxtView view, StatusInfo result, Context context, CharSequence[] items) {
    this.view = view;
    this.result = result;
    this.context = context;
    this.items = items;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    // The progress dialog is dismissed before any branch, including an index that matches nothing.
    CListGridImgTxtView.getProgressDialog(view).dismiss();
    // An index below actions.size() launches that action. An index equal to the size starts the
    // load task on a new thread, but only when noRetry is false. With 2 actions, index 2 retries
    // and index 3 does nothing.
    if (paramInt < result.actions.size()) {
      ActionLauncher.launch(context, (ActionItem) result.actions.get(paramInt), null);
    } else if ((paramInt == result.actions.size()) && (!result.noRetry)) {
      new Thread(CListGridImgTxtView.getLoadTask(view)).start();
    }
  }

}
