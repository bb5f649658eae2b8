/*
 * Dialog button handler that only dismisses its dialog; the cart view passed to the constructor is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import com.dangdang.shop.client2496416.view.WeShopOrderCartView;

public final class DialogDismissListener5
  implements DialogInterface.OnClickListener
{
  public DialogDismissListener5(WeShopOrderCartView paramWeShopOrderCartView)
  {
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
