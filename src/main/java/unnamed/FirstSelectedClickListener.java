/*
 * Launches a content item's preferred action when its row is clicked: the first action flagged as
 * default, or else the first action.
 */
package unnamed;

import android.view.View;

final class FirstSelectedClickListener implements View.OnClickListener {
    private ContentItem item;
	private WeiboListAdapter adapter;

    FirstSelectedClickListener(WeiboListAdapter adapter, ContentItem item){
        this.adapter = adapter;
    	this.item = item;
    }
    
    @Override
    public final void onClick(View view) {
    	// Items with a null or empty action list do nothing on click.
    	if (item.actionItems != null && item.actionItems.size() > 0) {
    		// prefer the default action, else the first one
    		ActionItem action = (ActionItem)item.actionItems.get(0);
    		// Example: actions [A, B default, C default] launch B, because the loop stops at the
    		// first default; [A, B] with no default launches A.
    		for (int i = 0; i < item.actionItems.size(); i++) {
    			if (((ActionItem)item.actionItems.get(i)).isDefault) {
    				action = (ActionItem)item.actionItems.get(i);
    				break;
    			}
    		}
    		if (action != null) {
    			ActionLauncher.launch(adapter.activity, action, null);
    		}
    	}
	}
}
