/*
 * Loads the cart list for the cart view's host activity. On success it stores the list and
 * notifies the view; otherwise it shows the status message in a dialog. Any exception is only
 * printed and leaves the view unchanged.
 */
package unnamed;

import android.app.AlertDialog;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopCartView;

public final class CartLoadTask
        implements Runnable
{
    private WeShopCartView view;

    public CartLoadTask(WeShopCartView paramWeShopCartView)
    {
        this.view = paramWeShopCartView;
    }

    public final void run()
    {
        try
        {
            CartInfo localCartInfo = AppLog.loadCartList(WeShopCartView.getHostActivity(this.view));
            // The cart info is stored before onCartLoaded is called, so the view already holds it
            // at that call.
            if (localCartInfo.statusInfo.success)
            {
                WeShopCartView.setCartInfo(this.view, localCartInfo);
                WeShopCartView.onCartLoaded(this.view);
                return;
            }
            // On failure the dialog's text is statusInfo.message, and its close button only
            // dismisses it.
            AlertDialog.Builder localBuilder = new AlertDialog.Builder(WeShopCartView.getHostActivity(this.view));
            int i = R.drawable.icon32x32;
            localBuilder.setIcon(i);
            int j = R.string.prompt;
            localBuilder.setTitle(j);
            String str = localCartInfo.statusInfo.message;
            localBuilder.setMessage(str);
            int k = R.string.close;
            DialogDismissListener3 localDialogDismissListener3 = new DialogDismissListener3(this);
            localBuilder.setNeutralButton(k, localDialogDismissListener3).show();
            return;
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
    }
}
