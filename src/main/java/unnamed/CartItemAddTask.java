/*
 * Background task that loads the cart list, then either opens BaseActivity with it or embeds a
 * cart view in a given container, depending on mode. A loading dialog is shown as soon as the task
 * is constructed and dismissed in onPostExecute, so the task must be created on the UI thread. The
 * loaded CartInfo is kept in listInfo; it is both the doInBackground result and the extra passed
 * on to the next activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.component.LayoutRelative;
import com.dangdang.shop.client2496416.view.WeShopCartView;

public final class CartItemAddTask extends AsyncTask
{

    protected final Object doInBackground(Object obj[])
    {
        return loadCartInfo();
    }

    protected final void onPostExecute(Object obj)
    {
        CartInfo cartinfo = (CartInfo)obj;
        if (cartinfo != null)
        {
            if (cartinfo.statusInfo.success)
            {
                // Mode 0 starts the activity and mode 1 starts it for a result. Any other
                // non-negative value builds the intent but starts nothing, and a negative mode
                // shows the cart in place.
                if (mode >= 0)
                {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("ShopCartListInfo", listInfo);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    if (!actionItem.newTask)
                    {
                        // FLAG_ACTIVITY_NO_HISTORY
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (mode == 0)
                    {
                        context.startActivity(intent);
                    } else
                    if (mode == 1)
                    {
                        ((Activity)context).startActivityForResult(intent, 60234);
                    }
                } else
                {
                    // Here the context must be a BaseActivity, and container and layoutParams must
                    // be non-null.
                    WeShopCartView cartview = new WeShopCartView(context);
                    cartview.setLayoutParams(layoutParams);
                    cartview.bind((BaseActivity)context, listInfo);
                    container.addView(cartview);
                }
            } else
            {
                // A failed status shows the server's message. A null result skips both branches
                // and only closes the dialog.
                ActionLauncher.showError((Activity)context, cartinfo.statusInfo.message, cartinfo.statusInfo);
            }
        }
        progressDialog.dismiss();
        super.onPostExecute(obj);
    }

    public CartItemAddTask(Context context1, ActionItem actionitem, int i, InnerItem inneritem, LayoutRelative layoutrelative, android.widget.RelativeLayout.LayoutParams layoutparams)
    {
        context = context1;
        actionItem = actionitem;
        mode = i;
        innerItem = inneritem;
        container = layoutrelative;
        layoutParams = layoutparams;
        progressDialog = LoadingDialog.show(context1);
        progressDialog.show();
    }

    private CartInfo loadCartInfo()
    {
        try
        {
            // On an exception listInfo stays null, which makes onPostExecute skip all handling
            // apart from dismissing the dialog.
            listInfo = AppLog.loadCartList(context);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            progressDialog.dismiss();
            ActionLauncher.showError((Activity)context, exception.getMessage(), null);
        }
        return listInfo;
    }

    private CartInfo listInfo;
    private Context context;
    private ActionItem actionItem;
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative container;
    private LoadingDialog progressDialog;
    private Intent intent;
    private RelativeLayout.LayoutParams layoutParams;
}
