/*
 * Shows a long toast in the inner web view's context: the R.string.wrong text, a colon and the
 * error description that InnerWebViewClient received.
 */
package unnamed;

import android.annotation.TargetApi;
import android.widget.Toast;

import com.dangdang.shop.client2496416.R;

final class WebErrorToastRunnable implements Runnable
{
    private InnerWebViewClient client;
    private String message;

    WebErrorToastRunnable(InnerWebViewClient client, String message)
    {
        this.client = client;
        this.message = message;
    }

    @Override
    @TargetApi(8)
    public final void run()
    {
        Toast.makeText(this.client.innerWebView.context, this.client.innerWebView.context.getString(R.string.wrong) + ": " + this.message, Toast.LENGTH_LONG).show();
    }
}
