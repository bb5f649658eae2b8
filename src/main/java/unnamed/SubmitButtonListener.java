/*
 * Handles the submit tap: with a chosen receiver it shows the progress dialog and runs
 * OrderSubmitTask3 on a new thread, which closes that dialog.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopOrderSubmitView;

// 点击提交时开线程去做事情
public final class SubmitButtonListener implements View.OnClickListener {
    final WeShopOrderSubmitView view;

    public SubmitButtonListener(WeShopOrderSubmitView view) {
        this.view = view;
    }

    public final void onClick(View view) {
        // A receiverId of 0 or less means no address is chosen, so an error dialog asks for one.
        if (this.view.receiverId > 0) {
            this.view.dialog.show();
            new Thread(new OrderSubmitTask3(this)).start();
        } else {
            WeShopOrderSubmitView.showErrorDialog(this.view, this.view.owner, "请填写收货地址！");
        }
    }
}
