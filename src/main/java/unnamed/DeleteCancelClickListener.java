/*
 * Only closes the delete confirmation dialog; the parent listener passed in is not stored.
 */
package unnamed;

import android.content.DialogInterface;

final class DeleteCancelClickListener implements DialogInterface.OnClickListener {
  DeleteCancelClickListener(CartDeleteClickListener parent) {
  }

  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
