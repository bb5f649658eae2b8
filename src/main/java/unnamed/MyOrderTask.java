/*
 * Loads the order list for an action in the background, then opens BaseActivity with it or adds a
 * WeShopMyOrderView to a container. The constructor shows the loading dialog, and the end of
 * onPostExecute dismisses it whatever happened. fetchMyOrder stores its result in the order field,
 * which onPostExecute reads. The context must be an Activity, and a BaseActivity when the list is
 * shown inline.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.component.LayoutRelative;
import com.dangdang.shop.client2496416.view.WeShopMyOrderView;

public final class MyOrderTask extends AsyncTask<String, Integer, OrderInfo> {

    private Intent intent;
    private OrderInfo order;
    private Context context;
    private ActionItem params;
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private LoadingDialog progressDialog;

    protected final OrderInfo doInBackground(String... strings) {
        return fetchMyOrder();
    }

    protected final void onPostExecute(OrderInfo orderInfo) {
        if (orderInfo != null) {
            if (orderInfo.statusInfo.success) {
                // A non-negative mode opens BaseActivity: 0 with startActivity, 1 with
                // startActivityForResult and request code 60234, and any other value builds the
                // intent but starts nothing. A negative mode binds the view in place.
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("Order", order);
                    intent.putExtra("ActionItem", params);
                    intent.putExtra("ZID", params.zid);
                    intent.putExtra("ActionID", params.actionId);
                    intent.putExtra("SourceID", params.sourceId);
                    intent.putExtra("ActionParam", params.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // When newTask is false, FLAG_ACTIVITY_NO_HISTORY keeps the opened screen off
                    // the back stack after the user leaves it.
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
                    WeShopMyOrderView myOrderView = new WeShopMyOrderView(context);
                    myOrderView.setLayoutParams(layoutParams);
                    myOrderView.bind((BaseActivity) context, order);
                    container.addView(myOrderView);
                }
            } else {
                // order and orderInfo are the same object here, since doInBackground returns the
                // field.
                ActionLauncher.showError((Activity) context, order.statusInfo.message, order.statusInfo);
            }
        }
        progressDialog.dismiss();
        super.onPostExecute(orderInfo);
    }

    public MyOrderTask(Context context,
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

    private OrderInfo fetchMyOrder() {
        try {
            // The call passes the action's raw parameter string with the fixed arguments 20 and 1.
            // On an exception, order stays null and the error is shown here, so onPostExecute does
            // nothing but dismiss the dialog.
            order = AppLog.getOrderInfo(context, params.actionParam, 20, 1);
        } catch (Exception ex) {
            ex.printStackTrace();
            progressDialog.dismiss();
            ActionLauncher.showError((Activity) context, ex.getMessage(), null);
        }
        return order;
    }
}
