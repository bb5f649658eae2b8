/*
 * Chrome client for the HTML page that answers file-upload requests by opening a system chooser,
 * and that replaces JavaScript alerts with a native dialog. Each openFileChooser variant stores
 * the page's ValueCallback on the HtmlModeActivity and starts the chooser with request code 1. The
 * activity's result handler must therefore read that callback back and answer it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dangdang.shop.client2496416.HtmlModeActivity;
import com.dangdang.shop.client2496416.MyWebChromeClient;
import com.dangdang.shop.client2496416.R;

final class FileChooserChromeClient extends MyWebChromeClient
{

    public final void openFileChooser(ValueCallback valuecallback, String s, String s1)
    {
        // The accept type and capture arguments are ignored, and only images are offered.
        HtmlModeActivity.setUploadCallback(owner.host.activity, valuecallback);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        owner.host.activity.startActivityForResult(Intent.createChooser(intent, owner.host.activity.getString(R.string.messagestring12)), 1);
    }

    public final void openFileChooser(ValueCallback valuecallback, String s)
    {
        HtmlModeActivity.setUploadCallback(owner.host.activity, valuecallback);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        owner.host.activity.startActivityForResult(Intent.createChooser(intent, owner.host.activity.getString(R.string.messagestring12)), 1);
    }

    public final void openFileChooser(ValueCallback valuecallback)
    {
        // This variant starts a chooser only when no callback is pending, so a second request made
        // while one is open is dropped; it also offers any file type.
        if (HtmlModeActivity.getUploadCallback(owner.host.activity) == null)
        {
            HtmlModeActivity.setUploadCallback(owner.host.activity, valuecallback);
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("*/*");
            owner.host.activity.startActivityForResult(Intent.createChooser(intent, owner.host.activity.getString(R.string.selectfile)), 1);
        }
    }

    public final boolean onJsAlert(WebView webview, String s, String s1, JsResult jsresult)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.host.activity).setTitle(R.string.prompt).setMessage(s1).setNegativeButton(R.string.close, new NoopDialogListener(this));
        // The alert is not cancelable, so it closes only through its close button.
        builder.setCancelable(false);
        builder.create();
        builder.show();
        // The JsResult is cancelled right away instead of when the dialog closes, so the script
        // resumes without waiting for the user.
        jsresult.cancel();
        return true;
    }

    FileChooserChromeClient(InitWebViewRunnable initwebviewrunnable, WebChromeClient webchromeclient)
    {
        super(webchromeclient);
        owner = initwebviewrunnable;
    }

    private InitWebViewRunnable owner;
}
