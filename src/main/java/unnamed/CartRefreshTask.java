/*
 * Rebuilds the cart list from the loaded cart info. It either shows the empty state or flattens
 * the grouped goods into one row list for a new CartAdapter.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopCartView;

import java.util.ArrayList;

public final class CartRefreshTask
        implements Runnable
{
    private WeShopCartView view;

    public CartRefreshTask(WeShopCartView paramWeShopCartView)
    {
        this.view = paramWeShopCartView;
    }

    public final void run()
    {
        // The empty state shows when items is null, or when the load succeeded with no groups. A
        // failed load with an empty list goes on and builds an empty adapter.
        if ((WeShopCartView.getCartInfo(view).items == null) || ((WeShopCartView.getCartInfo(view).statusInfo.success) && (WeShopCartView.getCartInfo(view).items.size() == 0)))
        {
            this.view.findViewById(R.id.isEmpty).setVisibility(View.VISIBLE);
            this.view.findViewById(R.id.headerLayout).setVisibility(View.GONE);
            this.view.findViewById(R.id.footerLayout).setVisibility(View.GONE);
            this.view.findViewById(R.id.lvGoods).setVisibility(View.GONE);
            return;
        }
        ArrayList localArrayList = WeShopCartView.getCartInfo(this.view).items;
        // Flattening: each group adds one header CartItem2 with its id, name and description, then
        // its goods. E.g. group A with 2 goods and group B with 1 give 5 rows: A, a1, a2, B, b1.
        WeShopCartView.setCartItems(view, new ArrayList());
        for (int i = 0; i < localArrayList.size(); i++)
        {
            CartItem2 localCartItem = new CartItem2();
            localCartItem.groupId = ((CartGroup)localArrayList.get(i)).groupId;
            localCartItem.groupName = ((CartGroup)localArrayList.get(i)).groupName;
            localCartItem.groupDesc = ((CartGroup)localArrayList.get(i)).groupDesc;
            WeShopCartView.getCartItems(this.view).add(localCartItem);
            for (int j = 0; j < ((CartGroup)localArrayList.get(i)).goods.size(); j++)
                WeShopCartView.getCartItems(view).add((CartItem2)((CartGroup)localArrayList.get(i)).goods.get(j));
        }
        // The total restarts at 0.00 on every rebuild. The adapter is held through a static
        // setter, and the list gets whatever getAdapter returns.
        WeShopCartView.getTotalView(this.view).setText("0.00");
        WeShopCartView.setCartAdapter(new CartAdapter(this.view, WeShopCartView.getHostActivity(this.view), WeShopCartView.getCartItems(this.view)));
        WeShopCartView.getGoodsListView(this.view).setAdapter(WeShopCartView.getAdapter());
    }
}
