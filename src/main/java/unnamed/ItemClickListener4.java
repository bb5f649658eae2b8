/*
 * Handles a choice in a dialog whose first entries map, index for index, to the actions of a
 * StatusInfo, followed by one entry that reloads the list.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.dangdang.shop.client2496416.view.CListView;

/**
 *  对话框选项点击事件
 */
public final class ItemClickListener4 implements android.content.DialogInterface.OnClickListener {
        private CListView listView;
        private StatusInfo result;
        private CharSequence[] cs;
        private Context context;

        public ItemClickListener4(CListView listView, StatusInfo result, Context context,
                        CharSequence[] cs) {
                this.listView = listView;
                this.result = result;
                this.context = context;
                this.cs = cs;
        }

        @Override
        public final void onClick(DialogInterface dlg, final int item) {
                // Example: with 3 actions, choices 0 to 2 launch those actions, choice 3 is the
                // reload entry, and any higher index does nothing.
                if (item < result.actions.size()) {
                        ActionLauncher.launch(context, (ActionItem) result.actions.get(item), null);
                } else if (item == result.actions.size()) {
                        // When noRetry is set, the reload entry does nothing. Otherwise the list
                        // view's load task runs again on a fresh thread.
                        if (result.noRetry == true)
                                ;
                        else
                                new Thread(CListView.getLoadTask(listView)).start();
                } else {

                }
        }
}
