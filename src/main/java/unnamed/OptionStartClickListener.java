package unnamed;

import android.content.Intent;
import android.view.View;

/**
 * Settings entry that opens a screen (the scanner, the notice settings).
 */
final class OptionStartClickListener implements View.OnClickListener {
	private OptionListAdapter owner;
	private Class screen;

	OptionStartClickListener(OptionListAdapter owner, Class screen) {
		this.owner = owner;
		this.screen = screen;
	}

	@Override
	public final void onClick(View v) {
		owner.activity.startActivity(new Intent(owner.activity, screen));
	}
}
