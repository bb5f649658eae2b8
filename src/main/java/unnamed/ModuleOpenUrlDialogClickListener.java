/*
 * Confirm button of the module download prompt: sends the download URL, as a VIEW intent, to
 * whichever app handles it, started from the module view's host activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dangdang.shop.client2496416.view.ModulePageView;

final class ModuleOpenUrlDialogClickListener implements DialogInterface.OnClickListener
{
    private ModuleDownloadListener downloadListener;
    private String url;

    ModuleOpenUrlDialogClickListener(ModuleDownloadListener downloadListener, String url)
    {
        this.downloadListener = downloadListener;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        Intent intent = new Intent("android.intent.action.VIEW");
        // If no installed app handles the URL, startActivity throws ActivityNotFoundException.
        intent.setData(Uri.parse(this.url));
        ModulePageView.getActivity(this.downloadListener.moduleView).startActivity(intent);
    }
}
