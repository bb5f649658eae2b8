/*
 * Shows the server's message after a password change as a long toast; PasswordChangeTask posts it
 * through the activity's handler.
 */
package unnamed;

import android.widget.Toast;

final class SuccessToastRunnable implements Runnable {

    private PasswordChangeTask task;
    private String message;

    SuccessToastRunnable(PasswordChangeTask task, String message) {
        this.task = task;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(task.clickListener.layout.activity, message, Toast.LENGTH_LONG).show();
    }
}
