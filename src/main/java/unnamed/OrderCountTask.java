/*
 * Background task that fetches the simple shop-cart list from the server and shows its count on a
 * TextView. The request URL is built from the server base, a fixed path with the configured
 * extension and the common query parameters. The parsed result is kept in the result field, which
 * OrderCountUpdater reads when it runs on the given Handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

public final class OrderCountTask extends AsyncTask
{

    protected final Object doInBackground(Object obj[])
    {
        return loadOrderCount();
    }

    protected final void onPostExecute(Object obj)
    {
        obj = (ShopCartListSimple)obj;
        // A null result, from a failed request, leaves the view unchanged.
        if (obj != null)
        {
            if (((ShopCartListSimple) (obj)).statusInfo.success)
            {
                // A positive count is shown through the handler, while zero or a negative count
                // hides the view.
                if (result.count > 0)
                {
                    handler.post(new OrderCountUpdater(this));
                } else
                {
                    countView.setVisibility(View.GONE);
                }
            } else
            {
                ActionLauncher.showError((Activity)context, ((ShopCartListSimple) (obj)).statusInfo.message, ((ShopCartListSimple) (obj)).statusInfo);
            }
        }
        super.onPostExecute(obj);
    }

    public OrderCountTask(Context context1, Handler handler1, TextView textview)
    {
        context = context1;
        handler = handler1;
        countView = textview;
    }

    private ShopCartListSimple loadOrderCount()
    {
        try
        {
            Context context1 = context;
            String s = ServerConfig.getBaseUrl(context1, "") + "/weshop/order/WsShopCartListSimple." + ServerConfig.extension + "?" + ServerConfig.getCommonParams(context1);
            result = new ShopCartListSimple(HttpClient.request(context1, s, 0, true, false));
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            ActionLauncher.showError((Activity)context, exception.getMessage(), null);
        }
        return result;
    }

    private Context context;
    private Handler handler;
    ShopCartListSimple result;
    TextView countView;
}
