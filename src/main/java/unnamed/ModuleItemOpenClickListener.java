/*
 * Click listener for one ModuleItem that picks one of its actions and launches it through the
 * activity of the ModulePageLayout.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.component.ModulePageLayout;

public final class ModuleItemOpenClickListener implements View.OnClickListener {
    private ModulePageLayout layout;
    private ModuleItem data;

    public ModuleItemOpenClickListener(ModulePageLayout modulePageLayout, ModuleItem moduleItem) {
        this.layout = modulePageLayout;
        this.data = moduleItem;
    }

    @Override
    public final void onClick(View view) {
        // Null or empty actions make the click do nothing.
        if (this.data.actions != null && this.data.actions.size() > 0) {
            // The first action is the fallback; the loop replaces it with the first one marked
            // isDefault, e.g. from [A, B default, C default] it picks B.
            ActionItem actionItem = (ActionItem) this.data.actions.get(0);
            for (int i = 0; i < this.data.actions.size(); i++) {
                if (((ActionItem) this.data.actions.get(i)).isDefault) {
                    actionItem = (ActionItem) this.data.actions.get(i);
                    break;
                }
            }
            // With more than one action an InnerItem wrapping this item goes along with the chosen
            // action; with exactly one, the action launches alone.
            if (this.data.actions.size() > 1) {
                InnerItem innerItem = new InnerItem(true, null, this.data);
                ActionLauncher.launch(ModulePageLayout.getActivity(this.layout), actionItem, innerItem);
                return;
            }
            if (this.data.actions.size() == 1 && actionItem != null) {
                ActionLauncher.launch(ModulePageLayout.getActivity(this.layout), actionItem, null);
            }
        }
    }
}
