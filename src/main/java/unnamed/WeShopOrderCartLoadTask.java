/*
 * Requests order cart confirmation data off the UI thread, then either opens a screen showing it
 * or embeds a cart view into a supplied layout. The constructor shows a loading dialog at once.
 * doInBackground builds the request URL from the server config and the action's parameters, then
 * parses the response into a field that it also returns. onPostExecute acts on the result's status
 * and dismisses the dialog at the end.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.component.LayoutRelative;
import com.dangdang.shop.client2496416.view.WeShopOrderCartView;

public final class WeShopOrderCartLoadTask extends AsyncTask {
    private ActionItem actionItem;
    private LoadingDialog cd;
    private Context context;
    private Intent intent;
    /**
     * 0 starts the activity, 1 starts it for a result, and a negative value embeds a view; any
     * other positive value builds the intent but starts nothing.
     */
    private int launchMode;
    private InnerItem innerItem;
    /**
     * Set by the background load and reused in onPostExecute for the intent extra and the embedded
     * view.
     */
    private WsOrderCartConfirmInfo cartConfirmInfo;
    private LayoutRelative lr;
    private RelativeLayout.LayoutParams rlp;

    /**
     * The dialog is shown during construction, so the task must be created on the UI thread before
     * execute is called.
     */
    public WeShopOrderCartLoadTask(Context context, ActionItem actionItem, int launchMode, InnerItem innerItem, LayoutRelative lr, RelativeLayout.LayoutParams rlp) {
        this.context = context;
        this.actionItem = actionItem;
        this.launchMode = launchMode;
        this.innerItem = innerItem;
        this.lr = lr;
        this.rlp = rlp;
        cd = LoadingDialog.show(context);
        cd.show();
    }

    private WsOrderCartConfirmInfo loadCartConfirmInfo() {
        try {
            Context appContext = context;
            String actionParam = actionItem.actionParam;
            // The URL is the base URL plus the confirm path and the configured extension, then "?"
            // followed directly by actionParam and the common parameters, with no separator added
            // here. actionParam therefore has to be a bare query string without a leading "?". The
            // response text is handed to the WsOrderCartConfirmInfo constructor.
            cartConfirmInfo = new WsOrderCartConfirmInfo(HttpClient.request(appContext, ServerConfig.getBaseUrl(appContext, "") + "/weshop/order/WsOrderCartConfirm." + ServerConfig.extension + "?" + actionParam + ServerConfig.getCommonParams(appContext), 0, true, false));
        } catch (Exception e) {
            // The field stays null for a fresh task, so onPostExecute neither displays nor reports
            // anything and only dismisses the dialog.
            e.printStackTrace();
            cd.dismiss();
            ActionLauncher.showError((Activity) context, e.getMessage(), null);
        }
        return cartConfirmInfo;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadCartConfirmInfo();
    }

    @Override
    protected final void onPostExecute(Object result) {
        WsOrderCartConfirmInfo info = (WsOrderCartConfirmInfo) result;
        if (info != null) {
            if (info.status.success) {
                WeShopOrderCartView shopOrderCartView;
                // A negative launch mode embeds the view into the layout instead of opening a screen
                if (launchMode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("WsOrderCartConfirmInfo", cartConfirmInfo);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Unless the action asks for a new task, the opened screen is kept out of the
                    // back stack.
                    if (!actionItem.newTask) {
                        // Intent.FLAG_ACTIVITY_NO_HISTORY
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (launchMode == 0) {
                        context.startActivity(intent);
                    } else if (launchMode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60123);
                    }
                } else {
                    shopOrderCartView = new WeShopOrderCartView(context);
                    shopOrderCartView.setLayoutParams(rlp);
                    // Embedding requires the context to be a BaseActivity, or the cast fails.
                    shopOrderCartView.setData((BaseActivity) context, cartConfirmInfo);
                    lr.addView(shopOrderCartView);
                }
            } else {
                // The failed status object is passed along with its message so the error display
                // can use both.
                ActionLauncher.showError((Activity) context, info.status.message, info.status);
            }
        }
        // Reached on every path, whether the load succeeded, failed with an error status or
        // produced no result.
        cd.dismiss();
        super.onPostExecute(result);
    }
}
