/*
 * Runnable posted to the share screen's handler when a share request reports failure; it shows the
 * status message of the stored share result.
 */
package unnamed;

import com.dangdang.shop.client2496416.ShareActivity;

final class ShareSuccessRunnable implements Runnable {
    private ShareTask task;

    ShareSuccessRunnable(ShareTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        ShareActivity.showMessage(task.outer.activity, task.outer.activity,
                        ShareActivity.getShareTaskOf(task.outer.activity).status.message);
    }
}
