/*
 * Shows a loader failure as an alert on the view's activity, with the exception's message as its
 * text. Retry goes to RetryClickListener5, and close finishes the activity through
 * CloseActivityListener.
 */
package unnamed;

import android.app.AlertDialog;

import com.dangdang.shop.client2496416.R;

final class ErrorDialogTask2 implements Runnable {
    final WeiboHtmlLoader owner;
    private Exception error;

    ErrorDialogTask2(WeiboHtmlLoader owner, Exception e) {
        this.owner = owner;
        this.error = e;
    }

    public final void run() {
        // A failure while building or showing the dialog is printed and swallowed, so run never
        // throws.
        try {
            new AlertDialog.Builder(this.owner.view.activity).setIcon(R.drawable.icon32x32)
                    .setTitle(R.string.prompt).setMessage(this.error.getMessage())
                    .setPositiveButton(R.string.retry, new RetryClickListener5(this))
                    .setNegativeButton(R.string.close, new CloseActivityListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
