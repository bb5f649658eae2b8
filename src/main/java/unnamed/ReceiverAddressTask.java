/*
 * Loads receiver address data through AppLog.loadReceiverAddresses in the background, then opens
 * BaseActivity with it or builds an address management view inside a given layout. The fetch takes
 * only the context, so actionItem is used only for the intent extras and the newTask flag. The
 * result lives in the receiverInfo field. onPostExecute checks that field for null and
 * status.success, then chooses by openMode.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.component.LayoutRelative;
import com.dangdang.shop.client2496416.view.WeShopReceiverAddressMgtView;

/**
 * 查询收货人信息
 * 
 * 
 */
public final class ReceiverAddressTask extends AsyncTask
{
    private Context context;
    private ActionItem actionItem;
    private ReceiverInfoBase receiverInfo;
    private LoadingDialog dialog;
    private int openMode;
    private Intent intent;
    private InnerItem innerItem;
    private LayoutRelative layout;
    private RelativeLayout.LayoutParams layoutParams;

    public ReceiverAddressTask(Context context, ActionItem actionItem,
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
        return loadReceiverAddress();
    }

    @Override
    protected void onPostExecute(Object result)
    {
        if (receiverInfo != null)
        {
            if (receiverInfo.status.success)
            {
                // 收货人信息通过Activity显示
                if (openMode >= 0)
                {
                    // openMode 0 starts BaseActivity, 1 starts it for a result with request code
                    // 60234, another non-negative value builds the intent but launches nothing,
                    // and a negative value embeds the view.
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("ReceiverInfo", receiverInfo);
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
                    WeShopReceiverAddressMgtView addressMgtView = new WeShopReceiverAddressMgtView(
                            context);
                    // The embedded view is initialised with the address data only; neither
                    // actionItem nor innerItem is passed to it.
                    addressMgtView.setLayoutParams(layoutParams);
                    addressMgtView.init((BaseActivity) context, receiverInfo);

                    layout.addView(addressMgtView);
                }
            }
            else
            {
                ActionLauncher.showError((Activity) context,
                        receiverInfo.status.message, receiverInfo.status);
            }
        }

        dialog.dismiss();
        super.onPostExecute(result);
    }

    private ReceiverInfoBase loadReceiverAddress()
    {
        try
        {
            // The fetch needs no item parameters. On an exception the catch prints the trace,
            // closes the dialog and shows the message, leaving receiverInfo null.
            receiverInfo = AppLog.loadReceiverAddresses(context);
        }
        catch (Exception e)
        {
            e.printStackTrace();

            dialog.dismiss();
            ActionLauncher.showError((Activity) context, e.getMessage(), null);
        }
        return receiverInfo;
    }
}
