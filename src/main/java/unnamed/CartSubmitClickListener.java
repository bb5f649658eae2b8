/*
 * Controls order submission from the cart view. A click goes ahead only when a receiver is set: it
 * shows the progress dialog and posts a CartSubmitRunnable to the view's handler. Otherwise it
 * shows a fixed prompt.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopOrderCartView;

public final class CartSubmitClickListener
    implements View.OnClickListener
{
    final WeShopOrderCartView cartView;

    public CartSubmitClickListener(WeShopOrderCartView cartView)
    {
        this.cartView = cartView;
    }

    @Override
    public final void onClick(View view)
    {
        // A receiver id of zero or below counts as no address chosen.
        if (WeShopOrderCartView.getReceiverId(this.cartView) > 0)
        {
            WeShopOrderCartView.getProgressDialog(this.cartView).show();
            WeShopOrderCartView.getHandler(this.cartView).post(new CartSubmitRunnable(this));
            return;
        }
        WeShopOrderCartView.showMessage(this.cartView, WeShopOrderCartView.getActivity(this.cartView), "请填写收货地址！");
    }
}
