/*
 * Click handler for a message-history row. It launches action type 240 through ActionLauncher with
 * the adapter's activity, using a parameter such as "&ToUID=42&ItemId=0" for user 42.
 */
package unnamed;

import android.view.View;

final class MessageHistoryClickListener implements View.OnClickListener {
    private ChatMessage message;
    private MessageHistoryAdapter adapter;

    MessageHistoryClickListener(final MessageHistoryAdapter adapter, final ChatMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public final void onClick(View v) {
        ActionItem actionItem = new ActionItem();
        actionItem.type = 240;
        actionItem.actionParam = ("&ToUID=" + message.userId + "&ItemId=0");
        ActionLauncher.launch(adapter.activity, actionItem, null);
    }
}
