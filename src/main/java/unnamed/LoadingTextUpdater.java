/*
 * Runnable that StartupLoader posts to the UI handler; it sets the launch text view to the first
 * loading message.
 */
package unnamed;

import android.widget.TextView;

import com.dangdang.shop.client2496416.R;

final class LoadingTextUpdater implements Runnable {
	private StartupLoader owner;

	LoadingTextUpdater(final StartupLoader owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		((TextView) owner.activity.findViewById(R.id.launchtxt))
				.setText(R.string.loadingstring1);
	}
}
