/*
 * Fetches an action item's message history in the background, then opens BaseActivity with it or
 * builds a message history list view inside a given layout. The result is kept in the messageInfo
 * field. Its outcome is read from statusInfo, not from the status field used by the sibling tasks.
 * Both a failed status and a thrown exception are reported through ActionLauncher.showError.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.component.LayoutRelative;
import com.dangdang.shop.client2496416.view.WeShopMessageHistroyListView;

/**
 * 查询消息历史类
 * 
 * 
 */
public final class MessageHistoryTask extends AsyncTask
{
    private Context context;
    private ActionItem actionItem;
    private MessageList messageInfo;
    private LoadingDialog dialog;
    private int openMode;
    private Intent intent;
    private InnerItem innerItem;
    private LayoutRelative layout;
    private RelativeLayout.LayoutParams layoutParams;

    public MessageHistoryTask(Context context, ActionItem actionItem,
            int openMode, InnerItem innerItem, LayoutRelative layout,
            RelativeLayout.LayoutParams layoutParams)
    {
        this.context = context;
        this.actionItem = actionItem;
        this.openMode = openMode;
        this.innerItem = innerItem;
        this.layout = layout;
        this.layoutParams = layoutParams;

        // Shown from the constructor, so the dialog covers the whole fetch; onPostExecute
        // dismisses it on every path.
        dialog = LoadingDialog.show(context);
        dialog.show();
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        return loadMessageHistory();
    }

    @Override
    protected void onPostExecute(Object result)
    {
        if (messageInfo != null)
        {
            if (messageInfo.statusInfo.success)
            {
                // 历史消息通过Activity显示
                if (openMode >= 0)
                {
                    // Non-negative openMode puts the history into the intent under "Message". 0
                    // starts the activity, 1 starts it for a result with request code 60234, and
                    // other values launch nothing.
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("Message", messageInfo);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);

                    // Unless the item asks for a new task, FLAG_ACTIVITY_NO_HISTORY keeps the
                    // opened activity out of the back stack.
                    if (!actionItem.newTask)
                    {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }

                    if (openMode == 0)
                    {
                        context.startActivity(intent);
                    }
                    else if (openMode == 1)
                    {
                        ((Activity) context).startActivityForResult(intent,
                                60234);
                    }
                }
                else
                {
                    // A negative openMode embeds this view. Its init takes the message list before
                    // the action item, the reverse of the order the other detail views use.
                    WeShopMessageHistroyListView messageListView = new WeShopMessageHistroyListView(
                            context);
                    messageListView.setLayoutParams(layoutParams);
                    messageListView.init((BaseActivity) context, messageInfo,
                            actionItem);

                    layout.addView(messageListView);
                }
            }
            else
            {
                ActionLauncher.showError((Activity) context,
                        messageInfo.statusInfo.message, messageInfo.statusInfo);
            }
        }

        dialog.dismiss();
        super.onPostExecute(result);
    }

    private MessageList loadMessageHistory()
    {
        try
        {
            // Sends the item's actionParam with the fixed values 10 and 1; an exception leaves
            // messageInfo null.
            messageInfo = AppLog.fetchMessageHistory(context,
                    actionItem.actionParam, 10, 1);
        }
        catch (Exception e)
        {
            e.printStackTrace();

            dialog.dismiss();
            ActionLauncher.showError((Activity) context, e.getMessage(), null);
        }

        return messageInfo;
    }
}
