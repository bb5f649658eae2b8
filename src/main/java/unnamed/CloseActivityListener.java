/*
 * Dialog button handler that finishes the activity behind the error dialog, reaching it through
 * ErrorDialogTask2, its loader and that loader's view.
 */
package unnamed;

import android.content.DialogInterface;

final class CloseActivityListener implements DialogInterface.OnClickListener {
    private ErrorDialogTask2 owner;

    CloseActivityListener(ErrorDialogTask2 owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.owner.owner.view.activity.finish();
    }
}
