/*
 * Shows the error dialog for a failed module load. The exception's message is the text, the retry
 * button goes to ModuleRefreshClickListener and the close-app button finishes the host activity.
 */
package unnamed;

import android.app.AlertDialog;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.ModulePageView;

final class ModuleErrorDialogRunnable implements Runnable
{
    /**
     * Package-visible so the button listeners can reach the module view through task.moduleView.
     */
    final ModuleLoadRunnable task;
    private Exception exception;

    ModuleErrorDialogRunnable(ModuleLoadRunnable task, Exception exception)
    {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public final void run()
    {
        new AlertDialog.Builder(ModulePageView.getActivity(this.task.moduleView)).
                setIcon(R.drawable.icon32x32).
                setTitle(R.string.prompt).
                setMessage(this.exception.getMessage()).
                setPositiveButton(R.string.retry, new ModuleRefreshClickListener(this)).
                setNegativeButton(R.string.closeapp, new ModuleCloseAppClickListener(this)).
                show();
    }
}
