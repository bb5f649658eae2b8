/*
 * Posted by LoadTask when the fetched result reports failure. Run through the view's handler, it
 * shows the failure status on the host activity.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

 final class PostUpdateTask
   implements Runnable
 {
   private String text;
   private StatusInfo item;
   /**
    * The view is reached through the owner's gridView field.
    */
   private LoadTask owner;
 
   PostUpdateTask(LoadTask paramLoadTask, StatusInfo paramStatusInfo, String paramString)
   {
     this.owner = paramLoadTask;
     this.item = paramStatusInfo;
     this.text = paramString;
   }
 
   public final void run()
   {
     this.owner.gridView.showStatus(CListGridView.getHostActivity(this.owner.gridView), this.item);
     ArrayList localArrayList = new ArrayList();
     HashMap localHashMap = new HashMap();
     localHashMap.put("text", this.text);
     localArrayList.add(localHashMap);
   }
 }
