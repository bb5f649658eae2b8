/*
 * Merges the latest fetched page into a gallery view's item lists and points the gallery at the
 * right adapter. On refresh both lists are emptied; otherwise any trailing placeholder record is
 * removed first. The page's content items are appended when there are any, and otherwise its list
 * items. Page 1 installs a new adapter, while later pages update the existing one. The task ends
 * by passing the fetched data to the activity and clearing the loading flag.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.CListGalleryView;

import java.util.Iterator;

public final class GalleryLoadTask implements Runnable {
    private CListGalleryView view;
	  
	public GalleryLoadTask(CListGalleryView view) {
		this.view = view;
	}
	  
	@Override
	public final void run() {
		// A refresh discards both lists, so there is no placeholder to remove.
		if (CListGalleryView.isRefresh(this.view)) {
			CListGalleryView.getContentItems(this.view).clear();
			CListGalleryView.getListItems(this.view).clear();
		} else {
			// drop the trailing placeholder rows before appending the new page
			if (CListGalleryView.getContentItems(this.view).size() > 0 && 
					CListGalleryView.getContentItems(this.view).get(CListGalleryView.getContentItems(this.view).size()-1) instanceof GridItemRecord) {
				CListGalleryView.getContentItems(this.view).remove(CListGalleryView.getContentItems(this.view).size()-1);
				// When the page count is 1, the adapter gets the trimmed list and is notified at
				// once, so the removed placeholder cell disappears.
				if (CListGalleryView.getPageCount(this.view) == 1) {
					GalleryAdapter galleryadapter = (GalleryAdapter)CListGalleryView.getGallery(this.view).getAdapter();
					galleryadapter.items = CListGalleryView.getContentItems(this.view);
					galleryadapter.notifyDataSetChanged();
				}
			}
			// The same trimming for list items, whose placeholder is a GridImageRecord.
			if (CListGalleryView.getListItems(this.view).size() > 0 && 
					CListGalleryView.getListItems(this.view).get(CListGalleryView.getListItems(this.view).size()-1) instanceof GridImageRecord) {
				CListGalleryView.getListItems(this.view).remove(CListGalleryView.getListItems(this.view).size()-1);
				if (CListGalleryView.getPageCount(this.view) == 1) {
					GalleryImageAdapter galleryimageadapter = (GalleryImageAdapter)CListGalleryView.getGallery(this.view).getAdapter();
					galleryimageadapter.items = CListGalleryView.getListItems(this.view);
					galleryimageadapter.notifyDataSetChanged();
				}
			}
		}
	    
	    // This check runs before the new page is appended, so it sees only rows kept from earlier
	    // pages: any kept rows set the header from the page info, and none shows the empty view.
	    if (CListGalleryView.getContentItems(this.view).size() > 0 || CListGalleryView.getListItems(this.view).size() > 0) {
	    	CListGalleryView.setHeader(this.view, CListGalleryView.getData(this.view).pageInfo);
	    } else {
	    	this.view.showEmptyView(CListGalleryView.getData(this.view).pageInfo);
	    }
	    
	    // Content items take precedence; list items are appended only when the fetched page has no
	    // content items.
	    if (CListGalleryView.getData(this.view).contentItems.size() > 0) {
	    	Iterator it = CListGalleryView.getData(this.view).contentItems.iterator();
	    	while (it.hasNext()) {
	    		ContentItem item = (ContentItem)it.next();
		    	CListGalleryView.getContentItems(this.view).add(item);
		    }
		    int totalPageCount = CListGalleryView.getData(this.view).pageInfo.pageCount;
		    CListGalleryView.getPage(this.view);
		    // Example: on page 2, 10 kept items plus 10 fetched give 20, shown by notifying the
		    // adapter installed on page 1.
		    if (CListGalleryView.getPage(this.view) > 1) {
		    	// If the gallery's adapter is of another type, the cast throws and the exception
		    	// is swallowed, leaving the gallery unchanged.
		    	try{
			    	GalleryAdapter galleryadapter = (GalleryAdapter)CListGalleryView.getGallery(this.view).getAdapter();
			    	galleryadapter.items = CListGalleryView.getContentItems(this.view);
			    	galleryadapter.notifyDataSetChanged();
		    	}catch(Exception e){
		    	}
		    } else {
		    	// Page 1 always installs a new adapter rather than updating the old one.
		    	CListGalleryView.getGallery(this.view).setAdapter(new GalleryAdapter(this.view, CListGalleryView.getActivity(this.view)));
		    }
	    } else if (CListGalleryView.getData(this.view).listItems.size() > 0) {
	    	// Mirrors the content branch, using list items and GalleryImageAdapter.
	    	Iterator it = CListGalleryView.getData(this.view).listItems.iterator();
	    	while (it.hasNext()) {
	    		ListItem item = (ListItem)it.next();
		    	CListGalleryView.getListItems(this.view).add(item);
		    }
		    int totalPageCount = CListGalleryView.getData(this.view).pageInfo.pageCount;
		    CListGalleryView.getPage(this.view);
		    if (CListGalleryView.getPage(this.view) > 1) {
		    	try{
			    	GalleryImageAdapter galleryimageadapter = (GalleryImageAdapter)CListGalleryView.getGallery(this.view).getAdapter();
			    	galleryimageadapter.items = CListGalleryView.getListItems(this.view);
			    	galleryimageadapter.notifyDataSetChanged();
		    	}catch(Exception e){
		    	}
		    } else {
		    	CListGalleryView.getGallery(this.view).setAdapter(new GalleryImageAdapter(this.view, CListGalleryView.getActivity(this.view)));
		    }
	    }
	    
	    // Every path through run ends here, so the fetched info is shown and loading is cleared
	    // even when the page brought no items.
	    CListGalleryView.getActivity(this.view).showListInfo(CListGalleryView.getData(this.view));
	    CListGalleryView.setLoading(this.view, false);
	}
}
