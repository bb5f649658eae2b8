/*
 * Loads the latest messages off the UI thread, then either opens a screen that shows them or
 * embeds a message list view into a supplied layout. The constructor shows a loading dialog right
 * away. doInBackground fetches the data and stores it in a field as well as returning it.
 * onPostExecute reads that result, shows an error if the status failed, and dismisses the dialog
 * at the end.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.component.LayoutRelative;
import com.dangdang.shop.client2496416.view.WeShopMessageLastListView;

public final class WeShopMessageLoadTask extends AsyncTask {
    private ActionItem actionItem;
    private LoadingDialog cd;
    private Context context;
    private Intent intent;
    /**
     * Written by the background load and read again in onPostExecute, so the intent extra and the
     * embedded view get the same object that arrives as the result.
     */
    private LastMsgItemInfo lastMsgItemInfo;
    /**
     * 0 starts the activity, 1 starts it for a result, and a negative value embeds a view; any
     * other positive value builds the intent but starts nothing.
     */
    private int launchMode;
    private InnerItem innerItem;
    private LayoutRelative lr;
    private RelativeLayout.LayoutParams rlp;

    /**
     * The dialog is shown while the task is being constructed, so the task must be created on the
     * UI thread before execute is called.
     */
    public WeShopMessageLoadTask(Context context, ActionItem actionItem, int launchMode, InnerItem innerItem, LayoutRelative lr, RelativeLayout.LayoutParams rlp) {
        this.context = context;
        this.actionItem = actionItem;
        this.launchMode = launchMode;
        this.innerItem = innerItem;
        this.lr = lr;
        this.rlp = rlp;
        cd = LoadingDialog.show(context);
        cd.show();
    }

    /**
     * On an exception the field keeps its old value, null for a fresh task, so onPostExecute
     * neither displays nor reports anything and only dismisses the dialog.
     */
    private LastMsgItemInfo loadLastMsgItemInfo() {
        try {
            lastMsgItemInfo = AppLog.fetchLastMessages(context, 20, 1);
        } catch (Exception e) {
            e.printStackTrace();
            cd.dismiss();
            ActionLauncher.showError((Activity) context, e.getMessage(), null);
        }
        return lastMsgItemInfo;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadLastMsgItemInfo();
    }

    @Override
    protected final void onPostExecute(Object result) {
        LastMsgItemInfo msgInfo = (LastMsgItemInfo) result;
        // A null result means the load already failed and was reported in the catch block.
        if (msgInfo != null) {
            if (msgInfo.status.success) {
                WeShopMessageLastListView multiView;
                // A negative launch mode embeds the view into the layout instead of opening a screen
                if (launchMode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("LastMsgItemInfo", lastMsgItemInfo);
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
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                } else {
                    multiView = new WeShopMessageLastListView(context);
                    multiView.setLayoutParams(rlp);
                    // Embedding requires the context to be a BaseActivity, or the cast fails.
                    multiView.init((BaseActivity) context, lastMsgItemInfo);
                    lr.addView(multiView);
                }
            } else {
                ActionLauncher.showError((Activity) context, msgInfo.status.message, msgInfo.status);
            }
        }
        // Runs on every path, including after an error or a null result.
        cd.dismiss();
        super.onPostExecute(result);
    }
}
