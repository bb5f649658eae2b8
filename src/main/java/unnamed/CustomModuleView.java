/*
 * Wraps a layout resource, looked up by name through DensityUtil, in a LinearLayout and sizes the
 * inflated view to the page's content width at a fixed 8:5 aspect.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dangdang.shop.client2496416.component.ModulePageLayout;

public final class CustomModuleView extends LinearLayout {
    public View view;

    public CustomModuleView(ModulePageLayout modulePageLayout, Context context,
            String layoutName) {
        super(context);
        view = View.inflate(context, DensityUtil.getLayoutId(context, layoutName), this);
        // Height is width * 5 / 8 in integer math. For example, a content width of 640 gives 640 *
        // 5 / 8 = 400.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ModulePageLayout.getContentWidth(modulePageLayout), ModulePageLayout
                        .getContentWidth(modulePageLayout) * 5 / 8);
        view.setLayoutParams(params);
    }

}
