package unnamed;

import android.view.View;

/**
 * "Check for update" entry: asks the server on a worker thread.
 */
final class ThreadStartClickListener implements View.OnClickListener {
	final OptionListAdapter adapter;

	ThreadStartClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		new Thread(new UpdateCheckRunnable(this)).start();
	}
}
