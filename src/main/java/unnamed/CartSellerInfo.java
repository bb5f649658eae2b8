/*
 * Holds one seller's id plus the shipping label and fee text that ShippingFeeResultTask fills in.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopOrderCartView;

public final class CartSellerInfo
{
  public String shippingFee;
  public String shippingLabel;
  public int sellerId;

  public CartSellerInfo(WeShopOrderCartView paramWeShopOrderCartView)
  {
  }
}
