/*
 * Inflates the same module_list layout as ListModuleView and exposes its MyListView through the
 * public list field, which callers fill with adapters.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.component.ModulePageLayout;
import com.dangdang.shop.client2496416.component.MyListView;

public final class ListModuleView2 extends LinearLayout {
    public MyListView list;

    public ListModuleView2(ModulePageLayout modulePageLayout, Context context) {
        super(context);
        inflate(context, R.layout.module_list, this);
        list = (MyListView) findViewById(R.id.modulelist_list);
    }

}
