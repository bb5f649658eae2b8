/*
 * Recomputes the shown price whenever the quantity control changes: the range view's progress
 * times the page's unit price, after the goods currency.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

public final class PriceTextUpdater implements ValueChangeListener 
{
	private WeShopDetailPageView pageView;
	
	public PriceTextUpdater(WeShopDetailPageView view)
	{
		this.pageView = view;
	}
	
	@Override
	public final void onValueChanged(final int value) 
	{
		//根据乘数变化价格
		WeShopDetailPageView.getPriceView(this.pageView).setText(WeShopDetailPageView.getItemInfo(this.pageView).goods.price.currency + String.format("%.2f", WeShopDetailPageView.getRangeView(this.pageView).getProgress() * WeShopDetailPageView.getPrice(this.pageView)));
	}
}
