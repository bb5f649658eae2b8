/*
 * One seller's id and order comment; the comment starts empty, so unedited sellers are skipped on
 * submit.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopOrderCartView;

public final class SellerComment
{
  String comment = "";
  public int sellerId;

  public SellerComment(WeShopOrderCartView paramWeShopOrderCartView)
  {
  }
}
