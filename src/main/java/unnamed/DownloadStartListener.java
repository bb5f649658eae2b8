/*
 * Download listener for the web view that asks the user first: it shows a prompt whose confirm
 * button opens the download URL and whose cancel button does nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.dangdang.shop.client2496416.R;

final class DownloadStartListener
    implements DownloadListener
{

    public final void onDownloadStart(String s, String s1, String s2, String s3, long l)
    {
        (new AlertDialog.Builder(owner.host.activity)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.warnstring3).setPositiveButton(R.string.ensure, new DownloadConfirmListener(this, s)).setNegativeButton(R.string.cancel, new CancelDialogListener(this)).show();
    }

    final InitWebViewRunnable owner;

    DownloadStartListener(InitWebViewRunnable initwebviewrunnable)
    {
        super();
        owner = initwebviewrunnable;
    }
}
