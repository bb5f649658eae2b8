/*
 * Holds a list view and, on each refresh, starts a new thread that runs a SendMessageTask given
 * this loader.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopMessageHistroyListView;

public class MessageHistoryLoader {
    
    public final WeShopMessageHistroyListView listView;
    
    public MessageHistoryLoader(final WeShopMessageHistroyListView listView) {
        this.listView = listView;
    }
    
    public void refresh() {
    	new Thread(new SendMessageTask(this)).start();
    }
}
