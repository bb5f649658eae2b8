/*
 * Confirm button of the inner web view's download prompt: starts a VIEW intent for the download
 * URL from the inner web view's context, leaving the file to whatever app handles it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class OpenUrlDialogClickListener implements DialogInterface.OnClickListener
{
    private InnerWebDownloadListener downloadListener;
    private String url;

    OpenUrlDialogClickListener(InnerWebDownloadListener downloadListener, String url)
    {
        this.downloadListener = downloadListener;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(this.url));
        this.downloadListener.innerWebView.context.startActivity(intent);
    }
}
