/*
 * Background job, started by SubmitButtonListener, that submits an order. It gathers quantity,
 * item, SKU, comment, receiver, order identity and delivery choice from the submit view, requests
 * the order-submit URL and parses the reply as TradeInfo. The progress dialog is closed before
 * branching, or in the catch on failure. On success it opens the pay screen for online payment, or
 * otherwise a base activity with a buy-ok flag, both with request code 60234. On a failed status
 * it posts UpdateOrderRunnable to the view's handler.
 */
package unnamed;

import android.content.Intent;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.WeShopPayActivity;

import java.net.URLEncoder;

final class OrderSubmitTask3 implements Runnable {
    final SubmitButtonListener owner;

    OrderSubmitTask3(SubmitButtonListener owner) {
        this.owner = owner;
    }

    public final void run() {
        try {
            // When this check passes, the typed payment comment replaces buyComment. Otherwise the
            // stored value stays.
            if (!this.owner.view.payComment.getText().equals("")) {
                this.owner.view.buyComment = this.owner.view.payComment.getText().toString();
            }
            BaseActivity context = this.owner.view.owner;
            int buyCount = this.owner.view.item.quantity;

            long itemId = this.owner.view.item.itemId;

            long skuId = this.owner.view.item.skuId;

            String buyComment = this.owner.view.buyComment;

            long receiverId = this.owner.view.receiverId;

            String orderIdentity = this.owner.view.pageData.orderIdentity;

            String deliver = this.owner.view.deliver;

            // Only BuyComment is URL-encoded. The other values are numbers or are passed as
            // stored, and the common parameters are appended last.
            String order = ServerConfig.getBaseUrl(context, "") + "/weshop/order/" + "WsOrderSubmit" + "." + ServerConfig.extension + "?BuyCount=" + buyCount + "&ItemId=" + itemId + "&SkuId=" + skuId + "&BuyComment=" + URLEncoder.encode(buyComment) + "&ReceiverId=" + receiverId + "&OrderIdentity=" + orderIdentity + "&deliver=" + deliver + ServerConfig.getCommonParams(context);
            // The request runs here on the worker thread, not on the UI thread.
            TradeInfo tradeInfo = new TradeInfo(HttpClient.request(context, order, 0, true, false));

            // 关闭对话框
            this.owner.view.dialog.dismiss();

            if (tradeInfo.statusInfo.success) {
                Intent intent;
                ActionItem actionItem;
                if (tradeInfo.onlinePay) {// 在线支付
                    intent = new Intent(this.owner.view.owner, WeShopPayActivity.class);
                    // Online payment passes the first order user's payUid and the trade id to
                    // WeShopPayActivity.
                    intent.putExtra("toUID", ((OrderUser) this.owner.view.pageData.users.get(0)).payUid);
                    intent.putExtra("TID", tradeInfo.tid);
                    this.owner.view.owner.startActivityForResult(intent, 60234);
                } else {// 货到付款
                    intent = new Intent(this.owner.view.owner, BaseActivity.class);
                    actionItem = new ActionItem();
                    actionItem.type = 200003;
                    intent.putExtra("buyok", true);
                    // Cash on delivery passes the first user's uid and an ActionItem of type
                    // 200003 instead of a trade id.
                    intent.putExtra("toUID", ((OrderUser) this.owner.view.pageData.users.get(0)).uid);
                    intent.putExtra("ActionItem", actionItem);
                    this.owner.view.owner.startActivityForResult(intent, 60234);
                }
            } else {
                // A failed status goes to the UI thread through the view's handler, because this
                // code runs on a background thread.
                this.owner.view.handler.post(new UpdateOrderRunnable(this, tradeInfo));
            }
        } catch (Exception e) {
            // Any exception, whether from the request or from parsing, still closes the dialog.
            this.owner.view.dialog.dismiss();
            e.printStackTrace();
        }
    }
}
