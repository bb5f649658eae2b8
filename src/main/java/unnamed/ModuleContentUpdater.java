/*
 * Renders a loaded module page into its ModulePageView. Pages with HTML are shown in the web view,
 * loaded against the server base URL. Otherwise the native content view is shown, given the page's
 * background colour and image, and filled by the renderer. Both paths end by refreshing the module
 * view.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.ModulePageView;

public final class ModuleContentUpdater implements Runnable
{
    private ModulePageView moduleView;

    public ModuleContentUpdater(ModulePageView moduleView)
    {
        this.moduleView = moduleView;
    }

    @Override
    public final void run()
    {
        // html must be non-null here; only an empty string selects the native path.
        if (!(ModulePageView.getPageData(this.moduleView).html.equals("")))
        {
            ModulePageView.getContentView(this.moduleView).setVisibility(View.GONE);
            ModulePageView.getWebView(this.moduleView).setVisibility(View.VISIBLE);
            ModulePageView.getWebView(this.moduleView).loadDataWithBaseURL(ServerConfig.getBaseUrl(ModulePageView.getActivity(this.moduleView), ""), ModulePageView.getPageData(this.moduleView).html, "text/html", "utf-8", "");
        }
        else
        {
            ModulePageView.getWebView(this.moduleView).setVisibility(View.GONE);
            ModulePageView.getContentView(this.moduleView).setVisibility(View.VISIBLE);

            // A colour of 0 leaves the view's current background unchanged.
            if (ModulePageView.getPageData(this.moduleView).backgroundColor != 0)
                ModulePageView.getContentView(this.moduleView).setBackgroundColor(ModulePageView.getPageData(this.moduleView).backgroundColor);

            // Null and empty image URLs are both skipped; otherwise the image loads in a
            // BackgroundImageTask.
            if ((ModulePageView.getPageData(this.moduleView).imageUrl != null) && (!(ModulePageView.getPageData(this.moduleView).imageUrl.equals("")))) {
                new BackgroundImageTask(ModulePageView.getActivity(this.moduleView), ModulePageView.getContentView(this.moduleView), ModulePageView.getPageData(this.moduleView).imageUrl).execute(new Object[0]);
            }

            ModulePageView.getRenderer(this.moduleView).loadModule(ModulePageView.getPageData(this.moduleView), ModulePageView.getActivity(this.moduleView));
            // Only this branch clears the loading flag; for HTML pages ModuleWebViewClient clears
            // it when the page finishes.
            ModulePageView.setLoading(this.moduleView, false);
        }

        ModulePageView.refresh(this.moduleView);
    }
}
