/*
 * Click listener that builds an action from the configured search URL and launches it with the
 * text typed into the search box.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.component.ModulePageLayout;

import java.net.URLEncoder;

public final class SearchClickListener implements View.OnClickListener {
    private SearchModuleView searchHolder;
    private ModuleConfig config;
    private ModulePageLayout layout;

    public SearchClickListener(ModulePageLayout modulePageLayout, SearchModuleView searchModuleView, ModuleConfig moduleConfig) {
        this.layout = modulePageLayout;
        this.searchHolder = searchModuleView;
        this.config = moduleConfig;
    }

    @Override
    public final void onClick(View view) {
        try {
            // The typed text is URL-encoded and put in place of each {zhuiword} placeholder, e.g.
            // red shoes becomes red+shoes; the resulting string is parsed by JsonObjectReader into
            // an ActionItem.
            ActionLauncher.launch(ModulePageLayout.getActivity(this.layout), new ActionItem(new JsonObjectReader(this.config.searchUrl.replace("{zhuiword}", URLEncoder.encode(this.searchHolder.searchText.getText().toString())))), null);
        } catch (Exception e) {
            // Any failure, parse errors included, is only printed, so the click then launches
            // nothing.
            e.printStackTrace();
        }
    }
}
