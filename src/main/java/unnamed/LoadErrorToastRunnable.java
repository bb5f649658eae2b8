/*
 * Shows a long toast made of the localized error label, a colon and the web view's error
 * description, such as "<label>: timeout". onReceivedError posts it through the view's handler.
 */
package unnamed;

import android.widget.Toast;

import com.dangdang.shop.client2496416.R;

final class LoadErrorToastRunnable
implements Runnable {
    private ContentWebViewClient2 client;
    private String message;

    LoadErrorToastRunnable(ContentWebViewClient2 contentWebViewClient2, String string) {
        this.client = contentWebViewClient2;
        this.message = string;
    }

    @Override
    public final void run() {
        Toast.makeText(this.client.contentView.context, this.client.contentView.context.getString(R.string.wrong) + ": " + this.message, Toast.LENGTH_LONG).show();
    }
}
