/*
 * Confirms an order with the WsOrderConfirm endpoint in the background, then either opens
 * BaseActivity with the returned WsOrderInfo or adds a WeShopOrderSubmitView to a container. The
 * loading dialog opens in the constructor and is dismissed at the end of onPostExecute.
 * submitOrder stores the parsed reply in a field that onPostExecute reads. The context must be an
 * Activity, and a BaseActivity for the inline view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.component.LayoutRelative;
import com.dangdang.shop.client2496416.view.WeShopOrderSubmitView;

public final class OrderSubmitTask extends AsyncTask<String, Integer, WsOrderInfo> {

    private Intent intent;
    private WsOrderInfo submitted;
    private Context context;
    private ActionItem params;
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private LoadingDialog progressDialog;

    protected final WsOrderInfo doInBackground(String... strings) {
        return submitOrder();
    }

    protected final void onPostExecute(WsOrderInfo wsOrderInfo) {
        // A null result means submitOrder caught an exception and already showed it, so only the
        // dialog is closed.
        if (wsOrderInfo != null) {
            if (wsOrderInfo.statusInfo.success) {
                // 0 calls startActivity, and 1 calls startActivityForResult with request code
                // 60234. Other non-negative modes build the intent but launch nothing, and a
                // negative mode binds the view into the container with the stored layout params.
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("WsOrderInfo", submitted);
                    intent.putExtra("ActionItem", params);
                    intent.putExtra("ZID", params.zid);
                    intent.putExtra("ActionID", params.actionId);
                    intent.putExtra("SourceID", params.sourceId);
                    intent.putExtra("ActionParam", params.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // When the action does not ask for a new task, the screen opens with
                    // FLAG_ACTIVITY_NO_HISTORY and leaves the back stack once the user moves on.
                    if (!params.newTask) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        Activity activity = (Activity) context;
                        activity.startActivityForResult(intent, 60234);
                    }
                } else {
                    WeShopOrderSubmitView orderSubmitView = new WeShopOrderSubmitView(context);
                    orderSubmitView.setLayoutParams(layoutParams);
                    orderSubmitView.bind((BaseActivity) context, submitted);
                    container.addView(orderSubmitView);
                }
            } else {
                ActionLauncher.showError((Activity) context, wsOrderInfo.statusInfo.message, wsOrderInfo.statusInfo);
            }
        }
        progressDialog.dismiss();
        super.onPostExecute(wsOrderInfo);
    }

    public OrderSubmitTask(Context context,
                           ActionItem params,
                           int mode,
                           InnerItem innerItem,
                           LayoutRelative container,
                           RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.params = params;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        progressDialog = LoadingDialog.show(context);
        progressDialog.show();
    }

    private WsOrderInfo submitOrder() {
        try {
            Context context = this.context;
            String actionParam = params.actionParam;
            String host = ServerConfig.getBaseUrl(context, "");
            // Here actionParam follows the extension directly with no '?' added, so whatever
            // separator the query needs comes from actionParam itself.
            String url = host + "/weshop/order/WsOrderConfirm." + ServerConfig.extension
                    + actionParam
                    + ServerConfig.getCommonParams(context);
            // The whole response is parsed into WsOrderInfo, whose statusInfo decides the branch
            // in onPostExecute.
            submitted = new WsOrderInfo(HttpClient.request(context, url, 0, true, false));
        } catch (Exception ex) {
            ex.printStackTrace();
            progressDialog.dismiss();
            ActionLauncher.showError((Activity) context, ex.getMessage(), null);
        }
        return submitted;
    }
}
