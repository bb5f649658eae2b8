/*
 * Handles the button press of the dialog shown by AlertDialogActivity and decides how that
 * activity ends. In result mode it passes a result code back to the caller, or for two result
 * types brings the main activity forward. Outside result mode it launches the activity's stored
 * action, if there is one, through ActionLauncher. Every path finishes the activity except the two
 * main-activity cases, which return early.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.dangdang.shop.client2496416.component.AlertDialogActivity;
import com.dangdang.shop.client2496416.main;

public final class AlertDialogClickListener implements DialogInterface.OnClickListener {
    private AlertDialogActivity activity;

    public AlertDialogClickListener(AlertDialogActivity alertDialogActivity) {
        this.activity = alertDialogActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (AlertDialogActivity.isResultMode(this.activity)) {
            // Types 1, 2 and 6 are passed through unchanged as the result code; any other type
            // sets no result before finishing.
            switch (AlertDialogActivity.getResultType(this.activity)) {
                case 1:
                    this.activity.setResult(1);
                    break;
                case 2:
                    this.activity.setResult(2);
                    break;
                case 6:
                    this.activity.setResult(6);
                    break;
                case 7:
                    // CLEAR_TOP with SINGLE_TOP brings an existing main instance to the front
                    // instead of stacking a new one; the return skips finish().
                    Intent intent = new Intent(this.activity, main.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    this.activity.startActivity(intent);
                    return;
                case 8:
                    // Same as type 7, plus a RELOAD extra set to true.
                    Intent intent2 = new Intent(this.activity, main.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent2.putExtra("RELOAD", true);
                    this.activity.startActivity(intent2);
                    return;
                default:
                    break;
            }
            this.activity.finish();
        } else {
            // With no stored action the click only closes the activity.
            if (AlertDialogActivity.getAction(this.activity) != null)
            ActionLauncher.launch(this.activity, AlertDialogActivity.getAction(this.activity), null);
            this.activity.finish();
        }
    }
}
