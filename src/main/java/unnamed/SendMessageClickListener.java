/*
 * On click, if the MySendMessage has a send listener, asks it to refresh and then hides the soft
 * keyboard from the input view's window. With no listener the click does nothing.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.component.MySendMessage;

public final class SendMessageClickListener implements View.OnClickListener {

	private MySendMessage message;

	public SendMessageClickListener(MySendMessage mySendMessage) {
		this.message = mySendMessage;
	}

	@Override
	public final void onClick(View v) {
		if (MySendMessage.getSendListener(message) != null) {
			MySendMessage.getSendListener(message).refresh();
			MySendMessage.getInputMethodManager(message).hideSoftInputFromWindow(MySendMessage.getInputView(message).getWindowToken(), 0);
		}
	}
}
