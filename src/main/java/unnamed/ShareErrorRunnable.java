/*
 * Runnable posted to the share screen's handler after a share request throws; it shows the
 * exception's message through ShareActivity.showMessage.
 */
package unnamed;

import com.dangdang.shop.client2496416.ShareActivity;

final class ShareErrorRunnable implements Runnable {
    private ShareTask task;
    private Exception error;

    ShareErrorRunnable(ShareTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public final void run() {
        ShareActivity.showMessage(task.outer.activity, task.outer.activity, error.getMessage());
    }
}
