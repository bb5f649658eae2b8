/*
 * Loads the receiver addresses for the view's activity and waits for the result on the thread it
 * runs on. A successful response with data is stored on the view and the list is refreshed. A
 * success without data changes nothing. A failed status shows its message in a dialog.
 */
package unnamed;

import android.app.AlertDialog;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopReceiverAddressMgtView;

public final class AddressLoadTask implements Runnable {
    private WeShopReceiverAddressMgtView view;
    public AddressLoadTask(WeShopReceiverAddressMgtView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            ReceiverInfoBase info = AppLog.loadReceiverAddresses(WeShopReceiverAddressMgtView.getActivity(this.view));
            if (info.status.success) {
                if (info.hasData) {
                    WeShopReceiverAddressMgtView.setAddressInfo(this.view, info);
                    WeShopReceiverAddressMgtView.refreshAddressList(this.view);
                }
            } else {
                // The dialog is built inside runOnUiThread because run may be on a worker thread;
                // its close button only dismisses it.
                WeShopReceiverAddressMgtView.getActivity(this.view).runOnUiThread(new Runnable() { public void run() { new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivity(view))
                        .setIcon(R.drawable.icon32x32).setTitle(
                                R.string.prompt).setMessage(
                                info.status.message).setNeutralButton(R.string.close,
                                new DialogDismissListener7(AddressLoadTask.this)).show(); } });
            }
        }
        catch (Exception localException)
        {
            // Exceptions are only printed, and the list keeps whatever it showed before.
            localException.printStackTrace();
        }
    }
}
