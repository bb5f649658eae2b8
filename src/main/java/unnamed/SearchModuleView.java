/*
 * Inflates the module_search layout into a LinearLayout and exposes its EditText and button
 * TextView as public fields. Callers attach the search behavior to these fields.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.component.ModulePageLayout;

public final class SearchModuleView extends LinearLayout {
    public EditText searchText;
    public TextView searchButton;

    public SearchModuleView(ModulePageLayout modulePageLayout, Context context) {

        super(context);
        inflate(context, R.layout.module_search, this);
        searchText = ((EditText) findViewById(R.id.modulesearch_text));
        searchButton = ((TextView) findViewById(R.id.modulesearch_btn));
    }

}
