/*
 * Dialog button handler that sets the main activity's result to RESULT_CANCELED; it only sets the
 * result and does not finish the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.dangdang.shop.client2496416.main;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    private main activity;

    public CancelClickListener(final main activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        this.activity.setResult(Activity.RESULT_CANCELED);
    }
}
