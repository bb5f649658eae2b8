/*
 * Goes back to the main activity from the order view when clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dangdang.shop.client2496416.main;
import com.dangdang.shop.client2496416.view.WeShopMyOrderView;

public final class OpenHomeClickListener
    implements View.OnClickListener
{
    private WeShopMyOrderView orderView;

    public OpenHomeClickListener(WeShopMyOrderView orderView)
    {
        this.orderView = orderView;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(WeShopMyOrderView.getActivity(this.orderView), main.class);
        // setFlags replaces any existing flags, so it must come before addFlags. Together,
        // CLEAR_TOP and SINGLE_TOP finish the activities above an existing main instance and
        // deliver the intent to that instance instead of creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        WeShopMyOrderView.getActivity(this.orderView).startActivity(intent);
    }
}
