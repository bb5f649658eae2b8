/*
 * Intercepts downloads started in a module page's web view and asks the user first. Confirming
 * passes the URL to ModuleOpenUrlDialogClickListener for an external viewer; cancelling does
 * nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.ModulePageView;

public final class ModuleDownloadListener implements DownloadListener
{
    final ModulePageView moduleView;

    public ModuleDownloadListener(ModulePageView moduleView)
    {
        this.moduleView = moduleView;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
    {
        // The dialog is built on the module view's host activity; only the URL reaches the confirm
        // listener.
        new AlertDialog.Builder(ModulePageView.getActivity(this.moduleView)).
                setIcon(R.drawable.icon32x32).
                setTitle(R.string.prompt).
                setMessage(R.string.warnstring3).
                setPositiveButton(R.string.ensure, new ModuleOpenUrlDialogClickListener(this, url)).
                setNegativeButton(R.string.cancel, new ModuleNoOpDialogClickListener(this)).
                show();
    }
}
