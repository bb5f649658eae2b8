/*
 * Answers file-upload requests from pages in the inner web view. The page's ValueCallback is
 * stored in InnerWebView.mUploadMessage and a GET_CONTENT chooser is started with request code 1,
 * so the pick returns to the host activity's onActivityResult. JavaScript alerts are shown as the
 * app's own dialogs.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dangdang.shop.client2496416.MyWebChromeClient;
import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.InnerWebView;

public final class WebFileChooserClient extends MyWebChromeClient
{
    private InnerWebView innerWebView;

    public WebFileChooserClient(InnerWebView innerWebView, WebChromeClient innerClient)
    {
        super(innerClient);

        this.innerWebView = innerWebView;
    }

    @Override
    @TargetApi(7)
    public final void openFileChooser(ValueCallback uploadFile, String acceptType,
                                      String capture)
    {
        // The two- and three-argument forms overwrite any pending callback and accept only images.
        this.innerWebView.mUploadMessage = uploadFile;
        Intent i = new Intent("android.intent.action.GET_CONTENT");
        i.addCategory("android.intent.category.OPENABLE");
        i.setType("image/*");
        this.innerWebView.context.startActivityForResult(Intent.createChooser(i, this.innerWebView.context.getString(R.string.messagestring12)),
                1);
    }

    @Override
    @TargetApi(7)
    public final void openFileChooser(ValueCallback uploadFile, String acceptType)
    {
        this.innerWebView.mUploadMessage = uploadFile;
        Intent i = new Intent("android.intent.action.GET_CONTENT");
        i.addCategory("android.intent.category.OPENABLE");
        i.setType("image/*");
        this.innerWebView.context.startActivityForResult(Intent.createChooser(i, this.innerWebView.context.getString(R.string.messagestring12)),
                1);
    }

    @Override
    public final void openFileChooser(ValueCallback uploadFile)
    {
        // This form starts a chooser only when no callback is pending and accepts any file type; a
        // second request while one waits is ignored.
        if (this.innerWebView.mUploadMessage == null) {
            this.innerWebView.mUploadMessage = uploadFile;
            Intent i = new Intent("android.intent.action.GET_CONTENT");
            i.addCategory("android.intent.category.OPENABLE");
            i.setType("*/*");
            this.innerWebView.context.startActivityForResult(Intent.createChooser(i, this.innerWebView.context.getString(R.string.selectfile)),
                    1);
        }
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.innerWebView.context).setTitle(R.string.prompt).setMessage(message).setNegativeButton(R.string.close, new JsAlertCloseClickListener(this));

        builder.setCancelable(true);
        builder.create();
        builder.show();

        // Cancelling resolves the alert at once, so page script continues without waiting for the
        // app dialog to close.
        result.cancel();

        // Returning true stops the WebView from showing its own alert.
        return true;
    }
}
