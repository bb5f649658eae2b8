/*
 * Loads a detail page for an action item in the background, then opens it in BaseActivity or
 * builds a style-specific detail view inside a given layout. actionItem.style drives both steps.
 * loadHtmlPage picks the fetch call and its arguments by style, and onPostExecute picks the view
 * class by the same value. The extra param string is appended to actionItem.actionParam for every
 * request. The result travels through the htmlPageInfo field. If the fetch throws, that field
 * stays null, the error is shown from the catch block, and onPostExecute only dismisses the
 * dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.component.LayoutRelative;
import com.dangdang.shop.client2496416.view.CommodityDetailPageView;
import com.dangdang.shop.client2496416.view.ContentShowView;
import com.dangdang.shop.client2496416.view.PersonDetailPageView;
import com.dangdang.shop.client2496416.view.WeiboDetailPageView;

/**
 * 查询详细数据HtmlPageInfo Task
 * 
 * 
 */
public final class HtmlPageTask extends AsyncTask
{
    private Context context;
    private ActionItem actionItem;
    private HtmlPageInfo htmlPageInfo;
    private LoadingDialog dialog;
    private int openMode;
    private Intent intent;
    private InnerItem innerItem;
    private LayoutRelative layout;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Appended to actionItem.actionParam by plain string concatenation, so a null param would add
     * the text "null" to the request value.
     */
    private String param;

    public HtmlPageTask(Context context, ActionItem actionItem, String param,
            int openMode, InnerItem innerItem, LayoutRelative layout,
            RelativeLayout.LayoutParams layoutParams)
    {
        this.context = context;
        this.actionItem = actionItem;
        this.openMode = openMode;
        this.innerItem = innerItem;
        this.layout = layout;
        this.layoutParams = layoutParams;
        this.param = param;

        // Created and shown in the constructor, so the dialog is already visible when execute()
        // starts the background fetch.
        dialog = LoadingDialog.show(context);
        dialog.show();
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        return loadHtmlPage();
    }

    @Override
    protected void onPostExecute(Object result)
    {
        if (htmlPageInfo != null)
        {
            if (htmlPageInfo.status.success)
            {
                // openMode 0 starts BaseActivity, 1 starts it for a result with request code
                // 60234, another non-negative value builds the intent but launches nothing, and a
                // negative value embeds a view in layout instead.
                if (openMode >= 0)
                {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("HtmlPageInfo", htmlPageInfo);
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
                    // 由ItemType确定Item的UI类型
                    switch (actionItem.style)
                    {
                    // Style 3 shares its fetch with style 301 (fetchWeiboHtmlInfo in
                    // loadHtmlPage), but only style 3 is shown with WeiboDetailPageView.
                    case 3:
                        WeiboDetailPageView weiboDetailPageView = new WeiboDetailPageView(
                                context);
                        weiboDetailPageView.setLayoutParams(layoutParams);
                        weiboDetailPageView.init((BaseActivity) context,
                                actionItem, htmlPageInfo);

                        layout.addView(weiboDetailPageView);
                        break;
                    // 商品
                    case 2:
                        CommodityDetailPageView commodityDetailPageView = new CommodityDetailPageView(
                                context);
                        commodityDetailPageView.setLayoutParams(layoutParams);
                        commodityDetailPageView.init((BaseActivity) context,
                                actionItem, htmlPageInfo);

                        layout.addView(commodityDetailPageView);
                        break;
                    // 人物类
                    case 301:
                        PersonDetailPageView personDetailPage = new PersonDetailPageView(
                                context);
                        personDetailPage.setLayoutParams(layoutParams);
                        personDetailPage.init((BaseActivity) context,
                                actionItem, htmlPageInfo);

                        layout.addView(personDetailPage);
                        break;
                    // 默认类型
                    default:
                        // Every style without its own case lands here, which matches the default
                        // branch of loadHtmlPage that fetched it with the screen-based width.
                        ContentShowView contentShowView = new ContentShowView(
                                context);
                        contentShowView.setLayoutParams(layoutParams);
                        contentShowView.init((BaseActivity) context,
                                actionItem, htmlPageInfo);

                        layout.addView(contentShowView);

                        break;
                    }
                }
            }
            else
            {
                ActionLauncher.showError((Activity) context,
                        htmlPageInfo.status.message, htmlPageInfo.status);
            }
        }

        dialog.dismiss();
        super.onPostExecute(result);
    }

    private HtmlPageInfo loadHtmlPage()
    {
        try
        {
            // These case labels mirror the switch in onPostExecute. Style 2 uses fetchHtmlInfo
            // with an empty sourceId and the fixed value 200 where the default branch passes
            // pWidth. Styles 3 and 301 use fetchWeiboHtmlInfo with the same fixed values. Every
            // other style passes the real sourceId, the screen-based width and the stored
            // NoOptimize setting. A new style needs a case in both switches.
            switch (actionItem.style)
            {
            case 2:

                htmlPageInfo = AppLog.fetchHtmlInfo(context, actionItem.zid,
                        actionItem.actionId, "", (actionItem.actionParam + param),
                        1, 0, "", "", 200, actionItem, true);
                break;

            case 3:
            case 301:

                htmlPageInfo = AppLog.fetchWeiboHtmlInfo(context,
                        actionItem.zid, actionItem.actionId, "",
                        (actionItem.actionParam + param), 1, 0,
                        "", "", 200, actionItem, true);
                break;
            default:
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((Activity) context).getWindowManager().getDefaultDisplay()
                        .getMetrics(displayMetrics);
                // The width is the screen width less 40 pixels; for example, a 720-pixel-wide
                // display gives 680.
                int pWidth = displayMetrics.widthPixels - 40;
                // Only an exact result of 0, which means a display 40 pixels wide, is replaced by
                // 280.
                if (pWidth == 0)
                {
                    pWidth = 280;
                }
                // NoOptimize is read from the "htmlshow" preferences in mode 0 and defaults to 0
                // when never stored. It fills the argument slot that the other branches set to a
                // constant 0.
                SharedPreferences preferences = context
                        .getSharedPreferences("htmlshow", 0);
                int noOptimize = preferences.getInt("NoOptimize", 0);
                htmlPageInfo = AppLog
                        .fetchHtmlInfo(context, actionItem.zid,
                                actionItem.actionId, actionItem.sourceId,
                                (actionItem.actionParam + param),
                                1, noOptimize, "", "", pWidth,
                                actionItem, false);
                break;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();

            dialog.dismiss();
            ActionLauncher.showError((Activity) context, e.getMessage(), null);
        }
        return htmlPageInfo;
    }

}
