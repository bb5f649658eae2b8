package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dangdang.shop.client2496416.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Click handler for gallery cells. The position indexes items, so this list must match the
 * adapter's list.
 */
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
        if(this.items.get(position).actionItems == null){
            return;
        }
        // An empty action list does nothing.
        if(this.items.get(position).actionItems.size() > 0){
            ModuleItem item = this.items.get(position);
            ActionItem actionitem = (ActionItem) item.actionItems.get(0);
            // The first action marked isDefault wins. Without one, the first action is used.
            for(int i=0; i<item.actionItems.size(); ++i){
                if(((ActionItem) item.actionItems.get(i)).isDefault){
                    actionitem = (ActionItem) item.actionItems.get(i);
                    break;
                }
            }
            // With several actions, the whole item goes along wrapped in InnerItem. A single
            // action launches alone.
            if(item.actionItems.size() > 1){
                InnerItem inner = new InnerItem(true, null, item);
                ActionLauncher.launch(ModulePageLayout.getHostActivity(layout), actionitem, inner);
            }else if(item.actionItems.size() == 1 && actionitem != null){
                ActionLauncher.launch(ModulePageLayout.getHostActivity(layout), actionitem, null);
            }
        }
    }
}
