/*
 * Close button of the load-error dialog: finishes the activity that owns the person-detail page,
 * reached through the dialog's loader and its view.
 */
package unnamed;

import android.content.DialogInterface;

import com.dangdang.shop.client2496416.view.PersonDetailPageView;

final class ErrorDialogCancelListener implements DialogInterface.OnClickListener {
    private LoadErrorDialog dialog;

    ErrorDialogCancelListener(LoadErrorDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(DialogInterface dialog, int which) {
        PersonDetailPageView.getActivity(this.dialog.loader.view).finish();
    }
}
