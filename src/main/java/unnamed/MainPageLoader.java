/*
 * Runnable that builds the main page once app data is loaded, choosing among three layouts. With
 * no HTML and no module it shows the action grid or list, depending on viewType. With HTML it
 * loads that markup into the web view. Otherwise it paints the module's background and hands the
 * module to the module loader. It then sets up the bottom navigation grid and, for the grid/list
 * path only, swaps the splash for the main background; because it touches views it must run on the
 * UI thread.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.main;

public final class MainPageLoader implements Runnable {
    private main activity;

    public MainPageLoader(final main activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Becomes true once the HTML or module path runs; the closing block that sets the main
        // background, hides the splash and shows the footer runs only when it stays false.
        Boolean f = false;
        // html is compared with equals, so it must be non-null. The else branch reads module only
        // when html is empty, and in that case module cannot be null.
        if (main.getAppData(activity).html.equals("") && main.getAppData(activity).module == null) {
            // viewType 0 selects the grid layout with image and text; any other value uses the
            // list layout, which adds the comment column. Both bind the same grid data and click
            // listener.
            if (main.getAppData(activity).viewType == 0) {
                final GridAdapter gridAdapter = new GridAdapter(activity, main.getGridData(activity), R.layout.griditem, new String[] { "ItemImage", "ItemText" }, new int[] { R.id.ItemImage, R.id.ItemText });
                main.listView(activity).setVisibility(View.GONE);
                main.gridView(activity).setVisibility(View.VISIBLE);
                main.gridView(activity).setAdapter(gridAdapter);
                main.gridView(activity).setOnItemClickListener(new ActionItemSelectListener(activity));
            }
            else {
                final GridAdapter gridAdapter2 = new GridAdapter(activity, main.getGridData(activity), R.layout.mainlistitem, new String[] { "ItemImage", "ItemText", "ItemComment" }, new int[] { R.id.listicon, R.id.title, R.id.summary });
                main.gridView(activity).setVisibility(View.GONE);
                main.listView(activity).setVisibility(View.VISIBLE);
                main.listView(activity).setAdapter(gridAdapter2);
                main.listView(activity).setOnItemClickListener(new ActionItemSelectListener(activity));
            }
        }
        else {
            ((TextView)activity.findViewById(R.id.launchtxt)).setText(R.string.loadingstring4);
            f = true;
            if (!main.getAppData(activity).html.equals("")) {
                main.webView(activity).loadDataWithBaseURL(ServerConfig.getBaseUrl(activity, ""), main.getAppData(activity).html, "text/html", "utf-8", "");
            }
            else {
                // Only a non-zero color is applied; a value of 0, which is also fully transparent
                // black, leaves the background untouched.
                if (main.getAppData(activity).module.backgroundColor != 0) {
                	main.contentView(activity).setBackgroundColor(main.getAppData(activity).module.backgroundColor);
                }
                // Null and empty image URLs are both skipped, so BackgroundImageTask runs only
                // with a real URL.
                if (main.getAppData(activity).module.imageUrl != null && !main.getAppData(activity).module.imageUrl.equals("")) {
                    new BackgroundImageTask(activity, main.contentView(activity), main.getAppData(activity).module.imageUrl).execute(new Object[0]);
                }
                AppLog.log("addModulePage           2");
                // The content, footer and category views are revealed only when loadModule returns
                // true. On false the splash and logo stay visible here, yet content-ready and
                // loading are still reset at the end because f is already true.
                if (main.getModuleLoader(activity).loadModule(main.getAppData(activity).module, null)) {
                    main.contentView(activity).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.splash).setVisibility(View.GONE);
                    activity.findViewById(R.id.logoview).setVisibility(View.GONE);
                    activity.findViewById(R.id.footerList).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.catall).setVisibility(View.VISIBLE);
                    main.setContentReady(true);
                    main.setLoading(activity, false);
                }
            }
        }
        if (main.getNavItems(activity).size() > 0) {
            // One column more than the nav item count, e.g. 4 items give 5 columns.
            main.navGridView(activity).setNumColumns(main.getNavItems(activity).size() + 1);
            activity.getWindowManager().getDefaultDisplay().getWidth();
            main.getNavItems(activity).size();
            final DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int n2;
            // Column width follows screen width: up to 320 px gives 60, up to 480 px gives
            // (width-40)/4 (480 gives 110, 400 gives 90), and wider screens give 120.
            if (displayMetrics.widthPixels <= 320) {
                n2 = 60;
            }
            else if (displayMetrics.widthPixels <= 480) {
                n2 = (displayMetrics.widthPixels - 40) / 4;
            }
            else {
                n2 = 120;
            }
            main.navGridView(activity).setColumnWidth(n2);
            main.getAppData(activity).actions.add(new ActionItem());
            main.navGridView(activity).setAdapter(new GridAdapter2(activity, activity, main.getNavItems(activity)));
            main.navGridView(activity).setOnItemClickListener(new ActionItemSelectListener(activity));
        }
        else {
            // With no nav items the navigation grid is hidden entirely.
            main.navGridView(activity).setVisibility(View.GONE);
        }
        if (!f) {
            activity.findViewById(R.id.mainlayout).setBackgroundResource(R.drawable.mainbg);
            activity.findViewById(R.id.splash).setVisibility(View.GONE);
            activity.findViewById(R.id.footerList).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.catall).setVisibility(View.VISIBLE);
        }
        // Reached on every path that does not throw, so loading is cleared and content marked
        // ready even when loadModule returned false.
        main.setContentReady(true);
        main.setLoading(activity, false);
    }
}
