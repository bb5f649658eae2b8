/*
 * Background job started by ExpandClickListener that adds the selected item, sku and quantity to
 * the cart. It reads these from the detail view, builds the WsShopCartAdd URL plus the common
 * params, sends it through HttpClient and parses the reply into CartGoodsInfo. The UI thread is
 * reached only through the view's handler: the loading dialog is shown first and dismissed last,
 * and AddSuccessRunnable, AddFailureRunnable or ExceptionToastRunnable report the outcome.
 */
package unnamed;


import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

final class AddToCartRunnable implements Runnable {
    /**
     * Package-visible so the result runnables can reach the detail view through
     * task.owner.detailView.
     */
    final ExpandClickListener owner;

    AddToCartRunnable(ExpandClickListener paramListener) {
        this.owner = paramListener;
    }

    public final void run() {
        try {
            // Looper.prepare gives this thread its own Looper. Looper.loop at the end blocks the
            // thread until that looper quits.
            // If checkLogin fails, no request is sent and only the dismiss below runs.
            if (WeShopDetailPageView.checkLogin(this.owner.detailView)) {
                // Show is posted, not called, because this method runs on a worker thread and the
                // dialog belongs to the UI thread.
                WeShopDetailPageView.getHandler(this.owner.detailView).post(WeShopDetailPageView.getLoadingDialog(this.owner.detailView)::show);
                BaseActivity localBaseActivity = WeShopDetailPageView.getActivity(this.owner.detailView);
                long itemId = WeShopDetailPageView.getItemId(this.owner.detailView);
                long skuId = WeShopDetailPageView.getSkuId(this.owner.detailView);
                // The quantity is the range view's current progress, whose max the spec listeners
                // cap at the chosen sku's stock.
                int quantity = WeShopDetailPageView.getRangeView(this.owner.detailView).getProgress();
                String baseUrl = ServerConfig.getBaseUrl(localBaseActivity, "");
                // Example: item 5, no sku chosen, progress 2 gives
                // "...WsShopCartAdd.<ext>?ItemID=5&SkuId=-1&Num=2".
                String cartAddUrl = baseUrl + "/weshop/order/WsShopCartAdd." + ServerConfig.extension + "?ItemID=" + itemId + "&SkuId=" + skuId + "&Num=" + quantity;
                String url = cartAddUrl + ServerConfig.getCommonParams(localBaseActivity);
                CartGoodsInfo localCartGoodsInfo = new CartGoodsInfo(HttpClient.request(localBaseActivity, url, 0, true, false));
                if (localCartGoodsInfo.status.success) {
                    // A successful reply with a cart count of zero or less posts nothing, so the
                    // user sees no toast and only the dialog closes.
                    if (localCartGoodsInfo.cartCount > 0) {
                        WeShopDetailPageView.getHandler(this.owner.detailView).post(new AddSuccessRunnable(this, localCartGoodsInfo));
                    }
                }else{
                    WeShopDetailPageView.getHandler(this.owner.detailView).post(new AddFailureRunnable(this, localCartGoodsInfo));
                }
            }
            // The handler runs posts in order, so this dismiss runs after whichever result
            // runnable was queued above.
            WeShopDetailPageView.getHandler(this.owner.detailView).post(WeShopDetailPageView.getLoadingDialog(this.owner.detailView)::dismiss);
        }catch (Exception e) {
            e.printStackTrace();
            WeShopDetailPageView.getLoadingDialog(this.owner.detailView).dismiss();
            // The exception is handed to the UI thread so its message can be shown as a toast.
            WeShopDetailPageView.getHandler(this.owner.detailView).post(new ExceptionToastRunnable(this, e));
        }
    }
}
