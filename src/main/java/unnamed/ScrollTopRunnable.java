/*
 * Scrolls the content web view back to the top and shows a long loading toast. It is posted right
 * after a reload thread starts for an intercepted link.
 */
package unnamed;

import android.widget.Toast;

import com.dangdang.shop.client2496416.R;

final class ScrollTopRunnable
implements Runnable {
    private ContentWebViewClient2 client;

    ScrollTopRunnable(ContentWebViewClient2 contentWebViewClient2) {
        this.client = contentWebViewClient2;
    }

    @Override
    public final void run() {
        this.client.contentView.webView.scrollTo(0, 0);
        Toast.makeText(this.client.contentView.context, this.client.contentView.context.getString(R.string.loadingstring3), Toast.LENGTH_LONG).show();
    }
}
