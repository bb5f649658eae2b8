/*
 * Handles a tap on a gallery cell by choosing one of that cell's actions and passing it to
 * ActionLauncher with the layout's activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dangdang.shop.client2496416.component.ModulePageLayout;

import java.util.ArrayList;

public final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    /** 外层类 */
    private ModulePageLayout  layout;
    private ArrayList<ModuleItem>  items;

    public GalleryItemClickListener(ModulePageLayout modulePageLayout, ArrayList<ModuleItem> _items){
        layout = modulePageLayout;
        items = _items;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // A null action list makes the tap do nothing. An empty list is ignored by the size check
        // below.
        if(this.items.get(position).actions == null){
            return;
        }
        if(this.items.get(position).actions.size() > 0){
            ModuleItem item = this.items.get(position);
            // Defaults to the first action, then switches to the first one flagged isDefault, if
            // any.
            ActionItem actionitem = (ActionItem) item.actions.get(0);
            for(int i=0; i<item.actions.size(); ++i){
                if(((ActionItem) item.actions.get(i)).isDefault){
                    actionitem = (ActionItem) item.actions.get(i);
                    break;
                }
            }
            // With several actions, the launcher also gets an InnerItem built around the whole
            // item. A single action is launched with null instead.
            if(item.actions.size() > 1){
                InnerItem inner = new InnerItem(true, null, item);
                ActionLauncher.launch(ModulePageLayout.getActivity(layout), actionitem, inner);
            }else if(item.actions.size() == 1 && actionitem != null){
                ActionLauncher.launch(ModulePageLayout.getActivity(layout), actionitem, null);
            }
        }
    }
}
