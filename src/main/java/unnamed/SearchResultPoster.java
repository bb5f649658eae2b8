/*
 * Shows a failed search status in the full list view, then replaces the list's adapter with a
 * one-row grid adapter that displays the status message.
 */
package unnamed;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

final class SearchResultPoster implements Runnable {
	private FullViewSearchTask task;
	private StatusInfo result;
	private String text;
	
	
	SearchResultPoster(FullViewSearchTask task, StatusInfo info, String string) {
        this.task = task;
        result = info;
        text = string;
    }

    public final void run() {
    	task.view.showResult(result);
    	ArrayList<HashMap<String, Object>> gvData = new ArrayList<HashMap<String, Object>>();
		HashMap<String, Object> map = new HashMap<String, Object>();  
        map.put("text", text);  
        gvData.add(map);
        // The single map's "text" value is bound to the loadingtext view of the listresultitem
        // layout, so the list shows only that message.
        GridAdapter adpter = new GridAdapter(CListFullView.getContext(task.view), gvData,R.layout.listresultitem, new String[] {"text"},new int[] {R.id.loadingtext});
        CListFullView.getListView(task.view).setAdapter(adpter);
       
    }
}
