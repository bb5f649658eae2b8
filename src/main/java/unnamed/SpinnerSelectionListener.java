/*
 * Reloads a dependent spinner's choices whenever another spinner's selection changes. A background
 * thread builds a Catalog request URL from the action and the selected value, then fetches it with
 * HttpClient. It replaces the selector holder's children with the returned items, and sets the new
 * adapter through the view's handler. Server failures and exceptions are reported as toasts posted
 * to that handler.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.ActionView;

import java.util.ArrayList;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener{
	/**
	 * The holder whose children and Spinner are replaced with the fetched items.
	 */
	private ActionEntryHolder selector;
	/**
	 * The holder whose children supply the selected value, looked up by the selected position.
	 */
	private ActionEntryHolder secondary;
	final ActionView actionView;
	
	public SpinnerSelectionListener(ActionView actionView,ActionEntryHolder selector,ActionEntryHolder secondary){
		this.actionView = actionView;
		this.selector = selector;
		this.secondary = secondary;
	}
	 
	@Override
	public void onItemSelected(AdapterView<?> av, View arg1, final int index,
			long arg3) {
		// the request runs on its own thread, and the spinner is set on the view's handler
		new Thread(new Runnable() { public void run() {
		try {
			BaseActivity activity = ActionView.getActivity(actionView);
			int zid = ActionView.getAction(actionView).zid;
			int actionID = ActionView.getAction(actionView).actionId;
			String catalogID = selector.entry.catalogId;
			// The spinner position indexes secondary.children directly. An out-of-range index
			// throws and ends as an error toast.
			String cataValue = ((TextValueItem)secondary.children.get(index)).value;
			String sourceId = ActionView.getAction(actionView).sourceId;
			String appendString = ActionView.getAction(actionView).appendString;
			String rawURL;
			// Example with actionID 5, zid 7 and catalogID c1: the URL is base +
			// "/action/Catalog.<extension>?ActionID=5&ZID=7&CataLogID=c1" + common params.
			rawURL = ServerConfig.getBaseUrl(activity, ActionView.getAction(actionView).server) + "/action/";
			rawURL +=  "Catalog."+ServerConfig.extension+"?ActionID="+actionID+ "&ZID=" + zid + "&CataLogID="+catalogID+ServerConfig.getCommonParams(activity);
			
			// Each optional part is added only when it is non-null. appendString is added as is,
			// so it must carry its own leading "&".
			if(sourceId!=null)
				rawURL+="&SourceID="+sourceId;
		    if(cataValue!=null)
		    	rawURL+="&CataValue="+cataValue;
		    if(appendString!=null)
		    	rawURL=rawURL+appendString;
		    
		    // The fourth argument is true only when cacheTime is zero or more.
		    JsonObjectReader result = HttpClient.request(activity, rawURL, ActionView.getAction(actionView).cacheTime, ActionView.getAction(actionView).cacheTime>=0, false);
			
			ItemListResult ilResult = new ItemListResult(result);
			if (!ilResult.status.success) {
				actionView.handler.post(new ToastMessageRunnable(SpinnerSelectionListener.this, ilResult.status.message));
				
			} else {
				if (selector.view instanceof Spinner) {
					final Spinner tagViewSpinner = (Spinner) selector.view;
					
					int itemso = ilResult.items.size();
					// Children are cleared before refilling, so old choices do not mix with the
					// new list. An empty result leaves an empty spinner.
					selector.children.clear();
					ArrayList<String> buf = new ArrayList<String>();
					for(int i=0; i<itemso; i++) {
						selector.children.add(ilResult.items.get(i));
						// Children and adapter texts are filled in the same order, so a spinner
						// position maps to the same child.
						buf.add(((TextValueItem)ilResult.items.get(i)).text);
					}
					final ArrayAdapter<String> adapter = new ArrayAdapter<String>(ActionView.getActivity(actionView),R.layout.simplespinner_item, buf.toArray(new String[]{}));
					adapter.setDropDownViewResource(R.layout.simplespinner_item);
					// The adapter is set through the handler because views are changed there, not
					// on this thread.
					actionView.handler.post(new Runnable() { public void run() { tagViewSpinner.setAdapter(adapter); } });

				}
			}

		} catch (Exception e) {
			actionView.handler.post(new ToastErrorRunnable(SpinnerSelectionListener.this, e));
		}
		} }).start();
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}
	
}
