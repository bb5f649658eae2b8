/*
 * Holds a public name and value pair; the order view passed to the constructor is not stored.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopOrderSubmitView;

public final class OrderTextItem {
	public String name;
	public String value;
	
	public OrderTextItem(WeShopOrderSubmitView view) {

	}

}
