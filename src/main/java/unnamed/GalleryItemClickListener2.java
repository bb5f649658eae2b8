/*
 * Launches the preferred action of a tapped gallery cell: the first action flagged as default, or
 * else the first action.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dangdang.shop.client2496416.view.CListGalleryView;

public final class GalleryItemClickListener2 implements AdapterView.OnItemClickListener {
    private CListGalleryView view;

    public GalleryItemClickListener2(CListGalleryView view) {
        this.view = view;
    }

    @Override
    public final void onItemClick(AdapterView<?> av, View v, int position, long id) {
    	// Taps at positions past the end of the content item list are ignored.
    	if (CListGalleryView.getContentItems(view).size() > 0 && CListGalleryView.getContentItems(view).size() > position) {
    		final ContentItem item = (ContentItem)CListGalleryView.getContentItems(view).get(position);
    		if (item.actionItems != null && item.actionItems.size() > 0) {
        		// prefer the default action, else the first one
        		ActionItem action = (ActionItem)item.actionItems.get(0);
        		// Example: actions [A, B, C default] launch C; with no default, A is launched.
        		for (int i = 0; i < item.actionItems.size(); i++) {
        			if (((ActionItem)item.actionItems.get(i)).isDefault) {
        				action = (ActionItem)item.actionItems.get(i);
        				break;
        			}
        		}
        		if (action != null) {
        			ActionLauncher.launch(CListGalleryView.getActivity(view), action, null);
        		}
        	}
    	}
    }
}
