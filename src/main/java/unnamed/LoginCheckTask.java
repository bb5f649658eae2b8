/*
 * Runs a login check request on a background thread and acts on the answer in onPostExecute. The
 * URL is built from ServerConfig's base URL, a fixed path and the common parameters. The raw
 * HttpClient response is wrapped in LoginInfo and kept in a field. A failed status or a thrown
 * exception goes to ActionLauncher.showError. When shouldRefresh is set, a successful check starts
 * an OrderCountTask with the same context, handler and text view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.TextView;

import com.dangdang.shop.client2496416.MyApplication;

/**
 * 查询登录状态
 * 
 * 
 */

public final class LoginCheckTask extends AsyncTask
{
    /**
     * Checks login status without a loading dialog. On success it copies the shop login state,
     * appId and appKey into MyApplication's static fields.
     */
    private Context context;
    private  LoginInfo loginInfo;
    /**
     * When true, a successful check is followed by an order count request; handler and textView
     * are used only to build that follow-up task.
     */
    private boolean shouldRefresh;
    private TextView textView;
    private Handler handler;

    public LoginCheckTask(Context context, Handler handler, TextView textView,
            boolean shouldRefresh)
    {
        this.context = context;
        this.handler = handler;
        this.textView = textView;
        this.shouldRefresh = shouldRefresh;
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        return loadLoginCheck();
    }

    @Override
    protected void onPostExecute(Object result)
    {
        if (loginInfo != null)
        {
            if (loginInfo.status.success)
            {
                // 只有请求成功才会覆盖
                MyApplication.shopLoggedIn = loginInfo.shopLoggedIn;
                MyApplication.appId = loginInfo.appId;
                MyApplication.appKey = loginInfo.appKey;

                if (shouldRefresh)
                {
                    // The follow-up task is started only after the static fields above have been
                    // updated, and never after a failed or null result.
                    OrderCountTask orderCountTask = new OrderCountTask(context,
                            handler, textView);
                    orderCountTask.execute();
                }

            }
            else
            {
                ActionLauncher.showError((Activity) context,
                        loginInfo.status.message, loginInfo.status);
            }
        }

        super.onPostExecute(result);
    }

    private LoginInfo loadLoginCheck()
    {
        try
        {
            // The query string is "?" followed directly by the common parameters.
            String url = ServerConfig.getBaseUrl(context, "")
                    + "/weshop/login/WsUserLoginCheck."
                    + ServerConfig.extension + "?"
                    + ServerConfig.getCommonParams(context);

            loginInfo = new LoginInfo(HttpClient.request(context, url,
                    0, true, false));
        }
        catch (Exception e)
        {
            e.printStackTrace();

            ActionLauncher.showError((Activity) context, e.getMessage(), null);
        }

        return loginInfo;
    }
}
