/*
 * Follow button click: launches the captured button's action through ActionLauncher, with the
 * binder's activity as context.
 */
package unnamed;

import android.view.View;

final class PersonFollowClickListener implements View.OnClickListener {
    private PersonDetailBinder binder;
    private PersonButton button;

    PersonFollowClickListener(PersonDetailBinder binder, PersonButton button) {
        this.binder = binder;
        this.button = button;
    }

    public final void onClick(View v) {
        ActionLauncher.launch(binder.activity, button.action, null);
    }
}
