/*
 * Shows the exception's message as a long toast on the activity reached through the task's click
 * listener and its layout.
 */
package unnamed;

import android.widget.Toast;

final class UsernameErrorToastRunnable implements Runnable {

    private UsernameChangeTask task;
    private Exception exception;

    UsernameErrorToastRunnable(UsernameChangeTask task, Exception exception) {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public final void run() {
        Toast.makeText(task.clickListener.layout.activity, exception.getMessage(), Toast.LENGTH_LONG).show();
    }
}
