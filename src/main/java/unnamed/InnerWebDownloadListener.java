/*
 * Intercepts downloads started in the inner web view and asks the user before anything leaves the
 * app. Confirming passes the URL to OpenUrlDialogClickListener for an external viewer; cancelling
 * uses NoOpDialogClickListener and does nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.InnerWebView;

public final class InnerWebDownloadListener implements DownloadListener
{
    final InnerWebView innerWebView;

    public InnerWebDownloadListener(InnerWebView innerWebView)
    {
        this.innerWebView = innerWebView;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent,
                                      String contentDisposition, String mimetype, long contentLength)
    {
        // Nothing is downloaded here; user agent, disposition, MIME type and length are ignored
        // and only the URL is passed on.
        new AlertDialog.Builder(this.innerWebView.context).
                setIcon(R.drawable.icon32x32).
                setTitle(R.string.prompt).
                setMessage(R.string.warnstring3).
                setPositiveButton(R.string.ensure, new OpenUrlDialogClickListener(this, url)).
                setNegativeButton(R.string.cancel, new NoOpDialogClickListener(this)).
                show();
    }
}
