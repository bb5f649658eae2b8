/*
 * Closes an order on the server, then refreshes the order. It either rebinds the order through the
 * activity's view-state listener or finishes the activity with result 60235. closeOrder runs in
 * the background and stores the status and the refreshed order in fields, which onPostExecute
 * reads on the UI thread.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.dangdang.shop.client2496416.BaseActivity;

public final class OrderCloseTask extends AsyncTask<String, Integer, StatusInfo> {

    private StatusInfo result;
    private OrderInfo order;
    private BaseActivity activity;
    private ActionItem params;
    private LoadingDialog progressDialog;

    protected final StatusInfo doInBackground(String... strings) {
        return closeOrder();
    }

    protected final void onPostExecute(StatusInfo statusInfo) {
        if (statusInfo != null) {
            if (statusInfo.success) {
                if (activity.viewStateListener != null) {
                    activity.viewStateListener.bindOrder(order);
                } else {
                    activity.setResult(60235);
                    activity.finish();
                }
            } else {
                ActionLauncher.showError(activity, statusInfo.message, statusInfo);
            }
        }
        progressDialog.dismiss();
        super.onPostExecute(statusInfo);
    }

    /**
     * The context must be a BaseActivity, or this cast throws.
     */
    public OrderCloseTask(Context context, ActionItem params) {
        this.activity = (BaseActivity) context;
        this.params = params;
        progressDialog = LoadingDialog.show(context);
        progressDialog.show();
    }

    private StatusInfo closeOrder() {
        try {
            BaseActivity parent = activity;
            String actionParam = params.actionParam;
            String host = ServerConfig.getBaseUrl(parent, "");
            String url = host + "/weshop/order/WsOrderClose." + ServerConfig.extension
                    + "?" + actionParam
                    + ServerConfig.getCommonParams(parent);
            // Only the StatusInfo object of the JSON response is read, and the order is fetched
            // again only when the close succeeded.
            result = new StatusInfo(HttpClient.request(parent, url, 0, true, false).getJsonObject("StatusInfo"));
            if (result.success) {
                order = AppLog.getOrderInfo(activity, params.actionParam, 20, 1);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            progressDialog.dismiss();
            ActionLauncher.showError(activity, ex.getMessage(), null);
        }
        return result;
    }
}
