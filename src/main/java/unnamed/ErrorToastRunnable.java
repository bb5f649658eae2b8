/*
 * Shows the exception message of a failed password change as a long toast; PasswordChangeTask
 * posts it through the activity's handler instead of toasting from its worker thread.
 */
package unnamed;

import android.widget.Toast;

final class ErrorToastRunnable implements Runnable {

    private PasswordChangeTask task;
    private Exception exception;

    ErrorToastRunnable(PasswordChangeTask task, Exception exception) {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public final void run() {
        Toast.makeText(task.clickListener.layout.activity, exception.getMessage(), Toast.LENGTH_LONG).show();
    }
}
