/*
 * Loads list data for an action item in the background, then either opens BaseActivity with it or
 * builds a list view, chosen by actionItem.style, inside a given layout. The fetched ListInfo is
 * stored in a field. onPostExecute accepts it only when the status succeeded and it holds at least
 * one content or list item; otherwise it reports the status message. openMode decides between
 * launching and embedding. The extra param string is passed to the fetch together with the action
 * item.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.component.LayoutRelative;
import com.dangdang.shop.client2496416.view.CListFullView;
import com.dangdang.shop.client2496416.view.CListGalleryView;
import com.dangdang.shop.client2496416.view.CListGridImgTxtView;
import com.dangdang.shop.client2496416.view.CListGridView;
import com.dangdang.shop.client2496416.view.CListMapView;
import com.dangdang.shop.client2496416.view.CListView;
import com.dangdang.shop.client2496416.view.CShakeView;

/**
 * 查询列表数据Task
 * 
 * 
 */
public final class ListInfoTask extends AsyncTask
{
    private Context context;
    private ActionItem actionItem;
    private ListInfo listInfo;
    private LoadingDialog dialog;
    private int openMode;
    private Intent intent;
    private InnerItem innerItem;
    private LayoutRelative layout;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Extra request value handed to fetchListInfo together with actionItem.
     */
    private String param;

    public ListInfoTask(Context context, ActionItem actionItem, String param,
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

        // Shown from the constructor, so the dialog covers the whole fetch; onPostExecute
        // dismisses it on every path.
        dialog = LoadingDialog.show(context);
        dialog.show();
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        return loadListInfo();
    }

    @Override
    protected void onPostExecute(Object result)
    {
        if (listInfo != null)
        {
            // A successful status with both collections empty still goes to the error branch, so
            // showError then receives a status whose success flag is true. listItems.size() is
            // evaluated only when contentItems is empty.
            if (listInfo.status.success
                    && (listInfo.contentItems.size() > 0 || listInfo.listItems
                            .size() > 0))
            {
                // openMode 0 starts BaseActivity, 1 starts it for a result with request code
                // 60234, another non-negative value builds the intent but launches nothing, and a
                // negative value embeds a view chosen by style.
                if (openMode >= 0)
                {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("ListInfo", listInfo);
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
                    // 由ListType确定列表的UI类型
                    switch (actionItem.style)
                    {
                    // 方格列表
                    case 1:
                        CListGridView gridList = new CListGridView(context);
                        gridList.setLayoutParams(layoutParams);
                        gridList.init((BaseActivity) context, actionItem,
                                listInfo);

                        layout.addView(gridList);
                        break;
                    // 焦点图
                    case 2:
                        CListGalleryView galleryList = new CListGalleryView(
                                context);
                        galleryList.setLayoutParams(layoutParams);
                        galleryList.init((BaseActivity) context, actionItem,
                                listInfo);

                        layout.addView(galleryList);
                        break;
                    // 方格带文字列表
                    case 3:
                        CListGridImgTxtView gridImgTxtList = new CListGridImgTxtView(
                                context);
                        gridImgTxtList.setLayoutParams(layoutParams);
                        gridImgTxtList.init((BaseActivity) context, actionItem,
                                listInfo);

                        layout.addView(gridImgTxtList);
                        break;
                    case 4:
                        CListFullView listFullView = new CListFullView(context);
                        listFullView.setLayoutParams(layoutParams);
                        listFullView.init((BaseActivity) context, actionItem,
                                listInfo);

                        layout.addView(listFullView);
                        break;
                    // Styles 5 and 6 build the same CListView as the default branch, so they
                    // render exactly like any style without a case.
                    case 5:
                        CListView listFlowView = new CListView(context);
                        listFlowView.setLayoutParams(layoutParams);
                        listFlowView.init((BaseActivity) context, actionItem,
                                listInfo);

                        layout.addView(listFlowView);
                        break;
                    case 6:
                        CListView listView = new CListView(context);
                        listView.setLayoutParams(layoutParams);
                        listView.init((BaseActivity) context, actionItem,
                                listInfo);

                        layout.addView(listView);
                        break;
                    // 地图列表
                    case 10:
                        // The map view is used only when the showMap string resource is exactly
                        // "1"; any other value falls back to a plain CListView. CListMapView.init
                        // receives no actionItem.
                        if (context.getString(R.string.showMap).equals("1"))
                        {
                            CListMapView listMapView = new CListMapView(context);
                            listMapView.setLayoutParams(layoutParams);
                            listMapView.init((BaseActivity) context, listInfo);

                            layout.addView(listMapView);
                        }
                        else
                        {
                            CListView list = new CListView(context);
                            list.setLayoutParams(layoutParams);
                            list.init((BaseActivity) context, actionItem,
                                    listInfo);

                            layout.addView(list);
                        }
                        break;
                    // Styles 11, 12, 18 and 19 share CShakeView. Its init gets only the action
                    // item, so the fetched listInfo is not used, though it still had to pass the
                    // non-empty check above.
                    case 11:
                    case 12:
                    case 18:
                    case 19:
                        CShakeView shakeView = new CShakeView(context);
                        shakeView.setLayoutParams(layoutParams);
                        shakeView.init((BaseActivity) context, actionItem);

                        layout.addView(shakeView);
                        break;
                    // Any style without a case ends here, including 0 and negative values.
                    default:
                        // 正常列表
                        CListView listDefault = new CListView(context);
                        listDefault.setLayoutParams(layoutParams);
                        listDefault.init((BaseActivity) context, actionItem,
                                listInfo);

                        layout.addView(listDefault);
                        break;
                    }
                }
            }
            else
            {
                ActionLauncher.showError((Activity) context,
                        listInfo.status.message, listInfo.status);
            }
        }

        dialog.dismiss();
        super.onPostExecute(result);
    }

    /**
     * Runs on the background thread. On any exception it prints the trace, closes the dialog and
     * reports e.getMessage(), leaving listInfo null so that onPostExecute goes straight to
     * dismissing.
     */
    private ListInfo loadListInfo()
    {
        try
        {
            listInfo = AppLog.fetchListInfo(context, actionItem, param,
                    1, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();

            dialog.dismiss();
            ActionLauncher.showError((Activity) context, e.getMessage(), null);
        }

        return listInfo;
    }
}
