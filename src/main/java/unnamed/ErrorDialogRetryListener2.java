/*
 * Retry button of the load-error dialog: starts the page's loader again on a new thread and shows
 * the loading dialog, which the loader dismisses after a successful load or an exception.
 */
package unnamed;

import android.content.DialogInterface;

import com.dangdang.shop.client2496416.view.PersonDetailPageView;

final class ErrorDialogRetryListener2 implements DialogInterface.OnClickListener {
    private LoadErrorDialog dialog;

    ErrorDialogRetryListener2(LoadErrorDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(DialogInterface dialog, int which) {
        (new Thread( PersonDetailPageView.getLoader(this.dialog.loader.view))).start();
        PersonDetailPageView.getLoadingDialog(this.dialog.loader.view).show();
    }
}
