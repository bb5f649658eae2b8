/*
 * Dialog button handler that only dismisses its dialog; the cart view passed to the constructor is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import com.dangdang.shop.client2496416.view.WeShopCartView;

public final class CartDismissListener
        implements DialogInterface.OnClickListener
{
    public CartDismissListener(WeShopCartView paramWeShopCartView)
    {
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        paramDialogInterface.dismiss();
    }
}
