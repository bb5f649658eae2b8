/*
 * Applies a freight response through the cart view's handler. For each seller group it updates the
 * group's CartSellerInfo label and fee from the matching response item and redraws the list. It
 * then recomputes the order total as the goods total plus each positive-status freight amount and
 * shows it. A failed response only shows the server message.
 */
package unnamed;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopOrderCartView;

import java.util.ArrayList;

final class ShippingFeeResultTask
  implements Runnable
{
  private ShippingFeeTask feeTask;
  private ShippingFeeResponse response;

  ShippingFeeResultTask(ShippingFeeTask paramShippingFeeTask, ShippingFeeResponse paramShippingFeeResponse)
  {
    this.feeTask = paramShippingFeeTask;
    this.response = paramShippingFeeResponse;
  }

  public final void run()
  {
    if (this.response.status.success)
    {
      for (int i = 0; i < this.feeTask.resultListener.cartView.sellerGroups.size(); i++)
      {
        // Each seller group's first element is taken as its CartSellerInfo.
        CartSellerInfo localCartSellerInfo = (CartSellerInfo)((ArrayList)this.feeTask.resultListener.cartView.sellerGroups.get(i)).get(0);
        for (int k = 0; k < this.response.items.size(); k++)
        {
          // Items are matched by seller id; a seller missing from the response keeps its earlier
          // label and fee.
          if (localCartSellerInfo.sellerId != ((ShippingFeeItem)this.response.items.get(k)).sellerId)
            continue;
          // Status -1 or 0 gives the fixed shipping-price label, with condition as the fee. Status
          // 1 makes condition the label and the cost's display text the fee. Other statuses change
          // nothing.
          switch (((ShippingFeeItem)this.response.items.get(k)).freight.status)
          {
          case -1:
          case 0:
            localCartSellerInfo.shippingLabel = WeShopOrderCartView.getActivity(this.feeTask.resultListener.cartView).getResources().getString(R.string.shippingprice);
            localCartSellerInfo.shippingFee = ((ShippingFeeItem)this.response.items.get(k)).freight.condition;
            break;
          case 1:
            localCartSellerInfo.shippingLabel = ((ShippingFeeItem)this.response.items.get(k)).freight.condition;
            localCartSellerInfo.shippingFee = ((ShippingFeeItem)this.response.items.get(k)).freight.cost.getDisplayText();
            break;
          default:
            break;
          }
        }
      }
      this.feeTask.resultListener.adapter.notifyDataSetChanged();
      // The total is reset to the goods total first, so repeated responses do not add freight on
      // top of freight.
      WeShopOrderCartView.setOrderTotal(this.feeTask.resultListener.cartView, WeShopOrderCartView.getGoodsTotal(this.feeTask.resultListener.cartView));
      for (int j = 0; j < this.response.items.size(); j++)
      {
        FreightDetail localFreightDetail = ((ShippingFeeItem)this.response.items.get(j)).freight;
        // For example, a goods total of 100 with freights of status 1 amount 8 and status 0 amount
        // 5 gives 108.00; null or empty amounts are skipped.
        if ((localFreightDetail.status > 0) && (localFreightDetail.cost != null) && (localFreightDetail.cost.amount != null) && (!localFreightDetail.cost.amount.equals("")))
          WeShopOrderCartView.addFreight(this.feeTask.resultListener.cartView, Double.parseDouble(localFreightDetail.cost.amount));
      }
      WeShopOrderCartView.getTotalPriceText(this.feeTask.resultListener.cartView).setText(WeShopOrderCartView.getCurrencySymbol(this.feeTask.resultListener.cartView)
          + String.format("%.2f", Double.valueOf(WeShopOrderCartView.getOrderTotal(this.feeTask.resultListener.cartView))));
      return;
    }
    WeShopOrderCartView.showMessage(this.feeTask.resultListener.cartView, WeShopOrderCartView.getActivity(this.feeTask.resultListener.cartView), this.response.status.message);
  }
}
