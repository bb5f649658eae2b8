/*
 * Posted to the main handler when PersonDetailLoader catches an exception; shows an alert carrying
 * the exception's message with a retry button (ErrorDialogRetryListener2) and a close button
 * (ErrorDialogCancelListener). Both listeners reach the page through the loader field.
 */
package unnamed;

import android.app.AlertDialog;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.PersonDetailPageView;

final class LoadErrorDialog implements Runnable {
    final PersonDetailLoader loader;
    private Exception error;

    LoadErrorDialog(PersonDetailLoader loader, Exception error) {
        this.loader = loader;
        this.error = error;
    }

    public final void run() {
        try {
            new AlertDialog.Builder(PersonDetailPageView.getActivity(loader.view)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(error.getMessage())
                    .setPositiveButton(R.string.retry, new ErrorDialogRetryListener2(this))
                    .setNegativeButton(R.string.close, new ErrorDialogCancelListener(this))
                    .show();
        }
        catch(Exception e) {
            // Any failure while building or showing the dialog is only printed, so the posted
            // runnable does not throw on the handler's thread.
            e.printStackTrace();
        }
    }
}
