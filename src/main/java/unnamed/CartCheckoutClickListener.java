/*
 * Starts the cart's checkout flow when clicked. It reads the checkout action from the cart view's
 * cart info and hands it, with the view's activity, to ActionLauncher.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopOrderCartView;

public final class CartCheckoutClickListener
    implements View.OnClickListener
{
    private WeShopOrderCartView cartView;

    public CartCheckoutClickListener(WeShopOrderCartView cartView)
    {
        this.cartView = cartView;
    }

    @Override
    public final void onClick(View view)
    {
        ActionLauncher.launch(WeShopOrderCartView.getActivity(this.cartView), WeShopOrderCartView.getCartInfo(this.cartView).checkoutAction, null);
    }
}
