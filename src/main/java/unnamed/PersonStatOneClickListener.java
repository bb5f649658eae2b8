/*
 * Click on the first of the three stat boxes: launches that stat's action through ActionLauncher
 * with the binder's activity, reading the action from the captured profile at click time.
 */
package unnamed;

import android.view.View;

final class PersonStatOneClickListener implements View.OnClickListener {
    private PersonDetailBinder binder;
    private PersonProfile profile;

    PersonStatOneClickListener(PersonDetailBinder binder, PersonProfile profile) {
        this.binder = binder;
        this.profile = profile;
    }

    public final void onClick(View v) {
        ActionLauncher.launch(binder.activity, profile.firstStat.action, null);
    }
}
