/*
 * Fetches the comments for an action item on a background thread, then either opens BaseActivity
 * with them or builds a comment list view inside a given layout. The constructor shows a loading
 * dialog at once. doInBackground stores the fetched CommentInfo in a field, and onPostExecute
 * reads that field instead of its own argument. openMode picks the outcome: 0 starts the activity,
 * 1 starts it for a result, any other non-negative value builds the intent without launching it,
 * and a negative value embeds the view. A failed status, or an exception during the fetch, is
 * reported through ActionLauncher.showError.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.component.LayoutRelative;
import com.dangdang.shop.client2496416.view.WeShopCommentListView;

/**
 * 查询评论列表类
 * 
 * 
 */
public final class CommentListTask extends AsyncTask
{
    private Context context;
    private ActionItem actionItem;
    private CommentInfo comment;
    private LoadingDialog dialog;
    private int openMode;
    private Intent intent;
    private InnerItem innerItem;
    private LayoutRelative layout;
    private RelativeLayout.LayoutParams layoutParams;

    public CommentListTask(Context context, ActionItem actionItem,
            int openMode, InnerItem innerItem, LayoutRelative layout,
            RelativeLayout.LayoutParams layoutParams)
    {
        this.context = context;
        this.actionItem = actionItem;
        this.openMode = openMode;
        this.innerItem = innerItem;
        this.layout = layout;
        this.layoutParams = layoutParams;

        // The dialog is up before execute() starts the fetch, and onPostExecute dismisses it on
        // every path, whether the result is null, failed or successful.
        dialog = LoadingDialog.show(context);
        dialog.show();
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        return loadCommentList();
    }

    @Override
    protected void onPostExecute(Object result)
    {
        // comment stays null when the fetch threw; that error was already shown from
        // loadCommentList, so only the dialog is closed here.
        if (comment != null)
        {
            if (comment.status.success)
            {
                if (openMode >= 0)
                {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("Comment", comment);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);

                    // Unless the item asks for a new task, FLAG_ACTIVITY_NO_HISTORY keeps the
                    // opened activity out of the back stack; setFlags replaces any flags set
                    // earlier on this intent.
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
                    // The embedded view takes the caller's layout params and needs context to be a
                    // BaseActivity, because of the cast in init.
                    WeShopCommentListView commentListView = new WeShopCommentListView(
                            context);
                    commentListView.setLayoutParams(layoutParams);
                    commentListView.init((BaseActivity) context, actionItem,
                            comment);

                    layout.addView(commentListView);
                }
            }
            else
            {
                ActionLauncher.showError((Activity) context,
                        comment.status.message, comment.status);
            }
        }

        dialog.dismiss();
        super.onPostExecute(result);
    }

    private CommentInfo loadCommentList()
    {
        try
        {
            // Sends the item's actionParam with the fixed values 1 and 20; an exception here is
            // caught below and leaves comment null.
            comment = AppLog.fetchCommentList(context,
                    actionItem.actionParam, 1, 20);
        }
        catch (Exception e)
        {
            e.printStackTrace();

            dialog.dismiss();
            ActionLauncher.showError((Activity) context, e.getMessage(), null);
        }

        return comment;
    }
}
