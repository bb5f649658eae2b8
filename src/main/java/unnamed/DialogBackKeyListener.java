/*
 * Key listener for the AlertDialogActivity dialog that closes both the dialog and its activity
 * when Back is pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.dangdang.shop.client2496416.component.AlertDialogActivity;

public final class DialogBackKeyListener implements DialogInterface.OnKeyListener {
    private AlertDialogActivity activity;

    public DialogBackKeyListener(AlertDialogActivity alertDialogActivity) {
        this.activity = alertDialogActivity;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_BACK) {
            dialogInterface.dismiss();
            this.activity.finish();
        }
        // Returns true for every key code, so the dialog's default key handling never runs for any
        // key.
        return true;
    }
}
