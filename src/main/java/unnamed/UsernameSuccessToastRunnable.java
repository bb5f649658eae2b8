/*
 * Shows the given message as a long toast, using the activity reached through
 * task.clickListener.layout.
 */
package unnamed;

import android.widget.Toast;

final class UsernameSuccessToastRunnable implements Runnable {

    private UsernameChangeTask task;
    private String message;

    UsernameSuccessToastRunnable(UsernameChangeTask task, String message) {
        this.task = task;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(task.clickListener.layout.activity, message, Toast.LENGTH_LONG).show();
    }
}
