/*
 * Loads a module page for an action item's moduleId in the background, then opens BaseActivity
 * with it or builds a ModulePageView inside a given layout. The request value is
 * actionItem.actionParam with the extra param string appended. The loaded ModulePageInfo lives in
 * a field, which onPostExecute checks for null and status.success before it chooses by openMode. A
 * null field means the fetch threw and its error was already shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.component.LayoutRelative;
import com.dangdang.shop.client2496416.view.ModulePageView;

/**
 * 查询模版页面数据类
 * 
 * 
 */
public final class ModulePageTask extends AsyncTask
{
    private Context context;
    private ActionItem actionItem;
    private ModulePageInfo modulePage;
    private LoadingDialog dialog;
    private int openMode;
    private Intent intent;
    private InnerItem innerItem;
    private LayoutRelative layout;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Appended to actionParam by string concatenation, so a null value becomes the text "null" in
     * the request.
     */
    private String param;

    public ModulePageTask(Context context, ActionItem actionItem, String param,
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
        return loadModulePage();
    }

    @Override
    protected void onPostExecute(Object result)
    {
        if (modulePage != null)
        {
            if (modulePage.status.success)
            {
                // openMode 0 starts BaseActivity, 1 starts it for a result with request code
                // 60234, another non-negative value builds the intent but launches nothing, and a
                // negative value embeds the module view.
                if (openMode >= 0)
                {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("ModulePage", modulePage);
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
                    // The embedded view takes the caller's layout params, and init needs context
                    // to be a BaseActivity.
                    ModulePageView moduleView = new ModulePageView(context);
                    moduleView.setLayoutParams(layoutParams);
                    moduleView.init((BaseActivity) context, actionItem,
                            modulePage);

                    layout.addView(moduleView);
                }
            }
            else
            {
                ActionLauncher.showError((Activity) context,
                        modulePage.status.message, modulePage.status);
            }
        }

        dialog.dismiss();
        super.onPostExecute(result);
    }

    private ModulePageInfo loadModulePage()
    {
        try
        {
            modulePage = AppLog.fetchModulePage(context, actionItem.moduleId,
                    (actionItem.actionParam + param));
        }
        catch (Exception e)
        {
            e.printStackTrace();

            dialog.dismiss();
            ActionLauncher.showError((Activity) context, e.getMessage(), null);
        }
        return modulePage;
    }
}
