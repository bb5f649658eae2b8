/*
 * Handles a click on a single module item by choosing one of its actions and launching it through
 * ActionLauncher with the layout's activity.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.component.ModulePageLayout;

public final class ItemClickListener implements View.OnClickListener {
    private ModuleItem item;
    /** 外层类 */
    private ModulePageLayout layout;

    public ItemClickListener(ModulePageLayout modulePageLayout,
            ModuleItem _item) {
        layout = modulePageLayout;
        item = _item;
    }

    @Override
    public final void onClick(View v) {
        // A null action list ignores the click, and an empty list is skipped by the size check.
        if (this.item.actions == null) {
            return;
        }
        if (this.item.actions.size() > 0) {
            // Starts with the first action and replaces it with the first one marked isDefault,
            // stopping at that match.
            ActionItem actionitem = (ActionItem) this.item.actions.get(0);
            for (int i = 0; i < this.item.actions.size(); ++i) {
                if (((ActionItem) this.item.actions.get(i)).isDefault) {
                    actionitem = (ActionItem) this.item.actions.get(i);
                    break;
                }
            }
            // When the item has more than one action, an InnerItem wrapping the item goes along
            // with the chosen action. A lone action launches with null.
            if (this.item.actions.size() > 1) {
                InnerItem inner = new InnerItem(true, null, this.item);
                ActionLauncher.launch(ModulePageLayout.getActivity(this.layout), actionitem,
                        inner);
            } else if (this.item.actions.size() == 1 && actionitem != null) {
                ActionLauncher.launch(ModulePageLayout.getActivity(this.layout), actionitem,
                        null);
            }
        }

    }

}
