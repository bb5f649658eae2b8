/*
 * Inflates the module_gird layout into a LinearLayout and exposes its MyGridView through the
 * public grid field, which callers fill with adapters or data.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.component.ModulePageLayout;
import com.dangdang.shop.client2496416.component.MyGridView;

public final class GridModuleView extends LinearLayout {

    public MyGridView grid;

    public GridModuleView(ModulePageLayout modulePageLayout, Context context) {
        super(context);

        inflate(context, R.layout.module_gird, this);
        grid = (MyGridView) findViewById(R.id.modulegrid_grid);
    }

}
