/*
 * Chrome client for the main activity's web view that turns page file-upload requests into a
 * system content chooser and shows JavaScript alerts as native dialogs. Each openFileChooser
 * overload stores the page's ValueCallback on the activity through main.setUploadCallback and then
 * starts a GET_CONTENT chooser with request code 3, so the chosen file comes back to the activity,
 * which holds the callback. The three overloads cover the argument lists web views have used for
 * this hook. The wrapped chrome client passed in is handed to the superclass.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dangdang.shop.client2496416.MyWebChromeClient;
import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.main;

public final class CustomWebChromeClient extends MyWebChromeClient {
    private main activity;

    public CustomWebChromeClient(final main activity, final WebChromeClient webChromeClient) {
        super(webChromeClient);
        this.activity = activity;
    }

    @Override
    public final void openFileChooser(final ValueCallback uploadCallback, final String s, final String s2) {
        main.setUploadCallback(this.activity, uploadCallback);
        final Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        this.activity.startActivityForResult(Intent.createChooser(intent, this.activity.getString(R.string.messagestring12)), 3);
    }

    @Override
    public final void openFileChooser(final ValueCallback uploadCallback, final String s) {
        // Same behaviour as the three-argument overload: the accept-type argument is ignored and
        // only images are offered.
        main.setUploadCallback(this.activity, uploadCallback);
        final Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        this.activity.startActivityForResult(Intent.createChooser(intent, this.activity.getString(R.string.messagestring12)), 3);
    }

    @Override
    public final void openFileChooser(final ValueCallback uploadCallback) {
        // Unlike the other overloads, this one does nothing while a callback is already stored,
        // and it offers every file type under a different chooser title.
        if (main.getUploadCallback(this.activity) == null) {
            main.setUploadCallback(this.activity, uploadCallback);
            final Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("*/*");
            this.activity.startActivityForResult(Intent.createChooser(intent, this.activity.getString(R.string.selectfile)), 3);
        }
    }

    @Override
    public final boolean onJsAlert(final WebView webView, final String s, final String message, final JsResult jsResult) {
        // The alert becomes a non-cancelable dialog whose only button has an empty handler, so
        // pressing it just dismisses the dialog.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.activity).setTitle(R.string.prompt).setMessage(message).setNegativeButton(R.string.close, new NoOpClickListener(this));
        builder.setCancelable(false);
        builder.create();
        builder.show();
        // The JsResult is cancelled at once, not when the dialog closes, so page script continues
        // without waiting for the user; returning true tells the web view the alert was handled,
        // so it shows no dialog of its own.
        jsResult.cancel();
        return true;
    }
}
