/*
 * Refreshes the cart view when an activity started with request code 60123 finishes with result
 * code 10009; any other result is ignored.
 */
package unnamed;

import android.content.Intent;

import com.dangdang.shop.client2496416.view.WeShopCartView;

public final class CartActivityResultListener
        implements ActivityResultListener
{
    private WeShopCartView view;

    public CartActivityResultListener(WeShopCartView paramWeShopCartView)
    {
        this.view = paramWeShopCartView;
    }

    @Override
    public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
    {
        if ((paramInt1 == 60123) && (paramInt2 == 10009))
            WeShopCartView.refreshCart(this.view);
    }
}
