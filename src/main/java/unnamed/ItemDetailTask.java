/*
 * Fetches detail data for one item, identified by a numeric id, on a background thread, then opens
 * BaseActivity with it or builds a WeShopDetailPageView inside a given layout. Unlike the tasks
 * that go through AppLog, it builds the request URL itself from ServerConfig and wraps the raw
 * HttpClient response in a PageParams. The loaded PageParams is kept in a field. onPostExecute
 * checks that field for null and for status.success before it chooses an outcome by openMode.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.component.LayoutRelative;
import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

/**
 * 查询商品详情类
 * 
 * 
 */
public final class ItemDetailTask extends AsyncTask
{
    private Context context;
    private ActionItem actionItem;
    /**
     * Null until loadItemDetail succeeds; it stays null if parsing the id or the request throws.
     */
    private PageParams itemInfo;
    private LoadingDialog dialog;
    private int openMode;
    private Intent intent;
    private InnerItem innerItem;
    private LayoutRelative layout;
    private RelativeLayout.LayoutParams layoutParams;

    public ItemDetailTask(Context context, ActionItem actionItem, int openMode,
            InnerItem innerItem, LayoutRelative layout,
            RelativeLayout.LayoutParams layoutParams)
    {
        this.context = context;
        this.actionItem = actionItem;
        this.openMode = openMode;
        this.innerItem = innerItem;
        this.layout = layout;
        this.layoutParams = layoutParams;

        dialog = LoadingDialog.show(context);
        dialog.show();
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        return loadItemDetail();
    }

    @Override
    protected void onPostExecute(Object result)
    {
        if (itemInfo != null)
        {
            if (itemInfo.status.success)
            {
                // openMode 0 starts BaseActivity, 1 starts it for a result with request code
                // 60234, another non-negative value builds the intent but launches nothing, and a
                // negative value embeds the detail view.
                if (openMode >= 0)
                {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("WeShopItemInfo", itemInfo);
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
                    // 商品类型显示详情
                    WeShopDetailPageView detailPage = new WeShopDetailPageView(
                            context);
                    // The embedded view takes the caller's layout params, and init needs context
                    // to be a BaseActivity.
                    detailPage.setLayoutParams(layoutParams);
                    detailPage
                            .init((BaseActivity) context, actionItem, itemInfo);

                    layout.addView(detailPage);
                }
            }
            else
            {
                ActionLauncher.showError((Activity) context,
                        itemInfo.status.message, itemInfo.status);
            }
        }

        dialog.dismiss();
        super.onPostExecute(result);
    }

    private PageParams loadItemDetail()
    {
        try
        {
            // sourceId must be a decimal long. A null or non-numeric value throws
            // NumberFormatException, which the catch turns into an error message, leaving itemInfo
            // null.
            long commodityId = Long.parseLong(actionItem.sourceId);
            // For a sourceId of "12345", the query part reads "?itemId=12345", followed directly
            // by whatever getCommonParams returns, with nothing inserted between them.
            String url = ServerConfig.getBaseUrl(context, "")
                    + "/weshop/item/WsItemDetails." + ServerConfig.extension
                    + "?itemId=" + commodityId
                    + ServerConfig.getCommonParams(context);

            itemInfo = new PageParams(HttpClient.request(context, url,
                    0, true, false));
        }
        catch (Exception e)
        {
            e.printStackTrace();

            dialog.dismiss();
            ActionLauncher.showError((Activity) context, e.getMessage(), null);
        }
        return itemInfo;
    }
}
