/*
 * Dialog button handler for the share screen whose click does nothing beyond the dialog's own
 * dismissal.
 */
package unnamed;

import android.content.DialogInterface;

import com.dangdang.shop.client2496416.ShareActivity;

public final class NoOpShareClickListener implements DialogInterface.OnClickListener {
    public NoOpShareClickListener(ShareActivity shareActivity) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // do nothing
    }
}
