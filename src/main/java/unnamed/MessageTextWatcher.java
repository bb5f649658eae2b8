/*
 * Keeps the cart view's seller comments in step with a header row's message box: after each edit,
 * the box's text is stored on the seller comment for this item's seller. OrderSubmitTask2 later
 * reads those comments into the submit request.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

final class MessageTextWatcher
  implements TextWatcher
{
  private CartItemAdapter adapter;
  private CartItem item;

  MessageTextWatcher(CartItemAdapter paramCartItemAdapter, CartItem paramCartItem)
  {
    this.adapter = paramCartItemAdapter;
    this.item = paramCartItem;
  }

  public final void afterTextChanged(Editable paramEditable)
  {
    // Every entry is checked, so each comment with this seller id gets the full text, not only the
    // first match.
    for (int i = 0; i < this.adapter.cartView.sellerComments.size(); i++)
    {
      if (((SellerComment)this.adapter.cartView.sellerComments.get(Integer.valueOf(i))).sellerId == this.item.sellerId)
        ((SellerComment)this.adapter.cartView.sellerComments.get(i)).comment = paramEditable.toString();
    }
  }

  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }
}
