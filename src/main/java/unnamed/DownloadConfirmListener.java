/*
 * Confirm handler for the download prompt. It opens the file's URL with an ACTION_VIEW intent,
 * reaching the activity through the owning listener's InitWebViewRunnable.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class DownloadConfirmListener
    implements android.content.DialogInterface.OnClickListener
{

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        owner.owner.host.activity.startActivity(intent);
    }

    DownloadConfirmListener(DownloadStartListener downloadstartlistener, String s)
    {
        owner = downloadstartlistener;
        url = s;
    }

    private DownloadStartListener owner;
    private String url;
}
