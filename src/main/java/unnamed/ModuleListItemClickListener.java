/*
 * Item-click listener for a list of ModuleItems that launches the clicked item's chosen action
 * from the layout's activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dangdang.shop.client2496416.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleListItemClickListener implements AdapterView.OnItemClickListener {
    private ModulePageLayout layout;
    private ArrayList items;

    public ModuleListItemClickListener(ModulePageLayout modulePageLayout, ArrayList arrayList) {
        this.layout = modulePageLayout;
        this.items = arrayList;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The clicked position indexes the list given at construction, so it must follow the
        // adapter's order; items without actions are ignored.
        if (((ModuleItem) this.items.get(i)).actions != null && ((ModuleItem) this.items.get(i)).actions.size() > 0) {
            ModuleItem moduleItem = (ModuleItem) this.items.get(i);
            // Entry 0 is the fallback; the loop takes the first action flagged isDefault, e.g. [A,
            // B default, C default] picks B.
            ActionItem actionItem = (ActionItem) moduleItem.actions.get(0);
            for (int i2 = 0; i2 < moduleItem.actions.size(); i2++) {
                if (((ActionItem) moduleItem.actions.get(i2)).isDefault) {
                    actionItem = (ActionItem) moduleItem.actions.get(i2);
                    break;
                }
            }
            // Two or more actions send an InnerItem wrapping the clicked item with the launch; a
            // single action launches with a null InnerItem.
            if (moduleItem.actions.size() > 1) {
                InnerItem innerItem = new InnerItem(true, null, moduleItem);
                ActionLauncher.launch(ModulePageLayout.getActivity(this.layout), actionItem, innerItem);
                return;
            }
            if (moduleItem.actions.size() == 1 && actionItem != null) {
                ActionLauncher.launch(ModulePageLayout.getActivity(this.layout), actionItem, null);
            }
        }
    }
}
