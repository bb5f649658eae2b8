/*
 * Dialog button handler that, when clicked, starts an AutoRegisterTask for the activity held by
 * its owner's view.
 */
package unnamed;

import android.content.DialogInterface;

final class AutoRegisterListener implements DialogInterface.OnClickListener {
    private LogoutClickListener owner;

    AutoRegisterListener(LogoutClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    	new AutoRegisterTask(owner.view.activity).execute();
    }
}
