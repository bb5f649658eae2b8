/*
 * Confirm handler for the download prompt. It hands the download URL to the system as an
 * ACTION_VIEW intent started from the content view's context, so another app can open it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class DownloadConfirmListener2
implements DialogInterface.OnClickListener {
    private DownloadStartListener2 parent;
    private String url;

    DownloadConfirmListener2(DownloadStartListener2 downloadStartListener2, String string) {
        this.parent = downloadStartListener2;
        this.url = string;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(this.url));
        this.parent.contentView.context.startActivity(intent);
    }
}
