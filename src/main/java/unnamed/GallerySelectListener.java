/*
 * Reacts to gallery selection. The activity's main view accepts touches only while the first cell
 * is selected, and the next page starts loading when the last loaded cell is reached.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dangdang.shop.client2496416.view.CListGalleryView;

public final class GallerySelectListener implements AdapterView.OnItemSelectedListener {
	private CListGalleryView view;
	private ListInfo data;
	  
	public GallerySelectListener(CListGalleryView view, ListInfo data) {
		this.view = view;
		this.data = data;
	}
	  
	@Override
	public final void onItemSelected(AdapterView av, View view, int position, long id) {
		if (position == 0) {
			CListGalleryView.getActivity(this.view).mainView.setTouchable(true);
		} else {
			CListGalleryView.getActivity(this.view).mainView.setTouchable(false);
		}
		// load the next page once the last loaded item is selected
        if (CListGalleryView.getData(this.view).contentItems.size() * CListGalleryView.getPage(this.view) - 1 == position && CListGalleryView.getPage(this.view) < CListGalleryView.getPageCount(this.view) && !CListGalleryView.isLoading(this.view)) {
        	// Example: with 10 content items in the last fetch and page 2, selecting position 19
        	// starts page 3, provided the page count exceeds 2 and no fetch is running.
        	CListGalleryView.setRefresh(this.view, false);
			CListGalleryView.nextPage(this.view);
			new Thread(CListGalleryView.getFetchTask(this.view)).start();
        }
	}

	@Override
	public final void onNothingSelected(AdapterView av) {
		
	}
}
