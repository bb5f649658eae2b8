/*
 * Asks the server to send the goods for an order through WsOrderNotifySendGoods and reports the
 * server's answer. sendGoods runs in the background and keeps the parsed StatusInfo in a field.
 * onPostExecute shows it, then dismisses the loading dialog opened in the constructor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

public final class OrderSendGoodsTask extends AsyncTask<String, Integer, StatusInfo> {

    private StatusInfo result;
    private Context context;
    private ActionItem params;
    private LoadingDialog progressDialog;

    protected final StatusInfo doInBackground(String... strings) {
        return sendGoods();
    }

    protected final void onPostExecute(StatusInfo statusInfo) {
        // Both branches show the status message through ActionLauncher.showError, so success and
        // failure reach the user the same way. A null status, left when the request threw, shows
        // nothing here.
        if (statusInfo != null && statusInfo.success) {
            ActionLauncher.showError((Activity) context, statusInfo.message, statusInfo);
        } else if (statusInfo != null) {
            ActionLauncher.showError((Activity) context, statusInfo.message, statusInfo);
        }
        progressDialog.dismiss();
        super.onPostExecute(statusInfo);
    }

    public OrderSendGoodsTask(Context context, ActionItem params) {
        this.context = context;
        this.params = params;
        progressDialog = LoadingDialog.show(context);
        progressDialog.show();
    }

    private StatusInfo sendGoods() {
        try {
            Context context = this.context;
            String actionParam = params.actionParam;
            String host = ServerConfig.getBaseUrl(context, "");
            String url = host + "/weshop/order/WsOrderNotifySendGoods." + ServerConfig.extension
                    + "?" + actionParam
                    + ServerConfig.getCommonParams(context);
            // Only the StatusInfo object of the response is parsed.
            result = new StatusInfo(HttpClient.request(context, url, 0, true, false).getJsonObject("StatusInfo"));
        } catch (Exception ex) {
            progressDialog.dismiss();
            ActionLauncher.showError((Activity) context, ex.getMessage(), null);
            ex.printStackTrace();
        }
        return result;
    }
}
