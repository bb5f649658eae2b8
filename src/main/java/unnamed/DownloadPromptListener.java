/*
 * Web view download listener that asks the user to confirm before anything happens. The positive
 * button hands the download URL to OpenUrlDialogListener and the negative one uses
 * NoOpDialogListener. Only the URL argument is passed on; the user agent, content disposition,
 * MIME type and length are not used.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.main;

public final class DownloadPromptListener implements DownloadListener {
    final main activity;

    public DownloadPromptListener(final main activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(final String s, final String s2, final String s3, final String s4, final long n) {
        new AlertDialog.Builder(this.activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.warnstring3).setPositiveButton(R.string.ensure, new OpenUrlDialogListener(this, s))
                        .setNegativeButton(R.string.cancel, new NoOpDialogListener(this)).show();
    }
}
