/*
 * Shows a gallery fetch's status result through the gallery view, using that view's activity as
 * host. It carries the fetch task that owns the view, the status, and the status message text.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

final class GalleryResultPoster implements Runnable {
	private GalleryFetchTask owner;
	private StatusInfo result;
	private String text;
	
	GalleryResultPoster(GalleryFetchTask task, StatusInfo info, String string) {
        result = info;
        text = string;
        owner = task;
    }

    public final void run() {
    	owner.view.showResult(CListGalleryView.getActivity(owner.view), result);
    	ArrayList<HashMap<String, Object>> gvData = new ArrayList<HashMap<String, Object>>();
		HashMap<String, Object> map = new HashMap<String, Object>();  
        map.put("text", text);  
        gvData.add(map);
       
    }
}
