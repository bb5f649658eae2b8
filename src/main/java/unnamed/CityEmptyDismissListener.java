/*
 * Button listener for the dialog CityLoadTask shows when a city has no child list; it only
 * dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class CityEmptyDismissListener implements DialogInterface.OnClickListener {
    CityEmptyDismissListener(CityLoadTask cityListAdapter) {
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.dismiss();
    }
}
