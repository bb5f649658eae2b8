/*
 * Intercepts downloads started in the content web view and asks the user first. Only the URL is
 * passed on: the confirm button opens it outside the app, and cancel does nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.ContentShowView;

public final class DownloadStartListener2
implements DownloadListener {
    final ContentShowView contentView;

    public DownloadStartListener2(ContentShowView contentShowView) {
        this.contentView = contentShowView;
    }

    @Override
    public final void onDownloadStart(String string, String string2, String string3, String string4, long l) {
        new AlertDialog.Builder(this.contentView.context).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(this.contentView.context.getString(R.string.warnstring3)).setPositiveButton(R.string.ensure, new DownloadConfirmListener2(this, string)).setNegativeButton(R.string.cancel, new CancelDialogListener3(this)).show();
    }
}
