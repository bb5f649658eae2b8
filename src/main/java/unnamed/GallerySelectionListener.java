/*
 * Keeps the layout's shared first-position list current for the owning gallery. It writes true at
 * the gallery's own index when position 0 is selected, and false for any other position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dangdang.shop.client2496416.component.ModulePageLayout;

final class GallerySelectionListener implements AdapterView.OnItemSelectedListener {
    private SimpleGalleryView owner;

    GallerySelectionListener(SimpleGalleryView gallery, ModulePageLayout layout){
        this.owner = gallery;
    }
    
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        if(position == 0){
            ModulePageLayout.getFirstPositionStates(owner.layout).set(owner.index, true);
        }else{
            ModulePageLayout.getFirstPositionStates(owner.layout).set(owner.index, false);
        }
    }

    /**
     * Clearing the selection leaves the stored flag unchanged.
     */
    public final void onNothingSelected(AdapterView parent) {}
}
