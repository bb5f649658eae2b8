/*
 * Fetches an order's details from the WsOrderDetails endpoint, then either opens BaseActivity with
 * them or adds a WeShopOrderDetailPage to a container. The constructor shows the loading dialog,
 * and doInBackground runs fetchOrderDetail. onPostExecute acts on the result on the UI thread and
 * always dismisses the dialog. The context must be an Activity, and a BaseActivity for the inline
 * page, because both paths cast it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.component.LayoutRelative;
import com.dangdang.shop.client2496416.view.WeShopOrderDetailPage;

public final class OrderDetailTask extends AsyncTask<String, Integer, OrderDetail> {

    private Intent intent;
    private OrderDetail detail;
    private Context context;
    private ActionItem params;
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private LoadingDialog progressDialog;

    protected final OrderDetail doInBackground(String... strings) {
        return fetchOrderDetail();
    }

    protected final void onPostExecute(OrderDetail orderDetail) {
        // Null means the request threw, and fetchOrderDetail has already shown that error.
        if (orderDetail != null) {
            if (orderDetail.statusInfo.success) {
                // The mode chooses the output. 0 starts BaseActivity, and 1 starts it for result
                // with request code 60234. Other non-negative values only build the intent, and
                // negative values add the page to the container with the given layout params.
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("OrderDetailInfo", detail);
                    intent.putExtra("ActionItem", params);
                    intent.putExtra("ZID", params.zid);
                    intent.putExtra("ActionID", params.actionId);
                    intent.putExtra("SourceID", params.sourceId);
                    intent.putExtra("ActionParam", params.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // FLAG_ACTIVITY_NO_HISTORY is set only when the action does not ask for a new
                    // task.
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
                    WeShopOrderDetailPage orderDetailPage = new WeShopOrderDetailPage(context);
                    orderDetailPage.setLayoutParams(layoutParams);
                    orderDetailPage.bind((BaseActivity) context, detail);
                    container.addView(orderDetailPage);
                }
            } else {
                ActionLauncher.showError((Activity) context, orderDetail.statusInfo.message, orderDetail.statusInfo);
            }
        }
        progressDialog.dismiss();
        super.onPostExecute(orderDetail);
    }

    public OrderDetailTask(Context context,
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

    private OrderDetail fetchOrderDetail() {
        try {
            Context context = this.context;
            String actionParam = params.actionParam;
            String host = ServerConfig.getBaseUrl(context, "");
            // The action parameter is placed after '?' as the query, and the common parameters are
            // appended right after it with no separator added here.
            String url = host + "/weshop/order/WsOrderDetails." + ServerConfig.extension
                    + "?" + actionParam
                    + ServerConfig.getCommonParams(context);
            // The whole response goes to OrderDetail, while OrderCloseTask reads only its
            // StatusInfo object.
            detail = new OrderDetail(HttpClient.request(context, url, 0, true, false));
        } catch (Exception ex) {
            ex.printStackTrace();
            progressDialog.dismiss();
            ActionLauncher.showError((Activity) context, ex.getMessage(), null);
        }
        return detail;
    }
}
