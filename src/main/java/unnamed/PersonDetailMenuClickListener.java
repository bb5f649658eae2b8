/*
 * Click handler for the page's action dialog built from a StatusInfo. An index below the number of
 * actions launches that ActionItem; the index just past them starts the page's loader on a new
 * thread unless noRetry is set; any other index changes nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.dangdang.shop.client2496416.view.PersonDetailPageView;

// action dialog: the listed actions first, then the retry entry
public final class PersonDetailMenuClickListener implements DialogInterface.OnClickListener {
    private Context context;
    private CharSequence items[];
    private PersonDetailPageView view;
    private StatusInfo info;

    public PersonDetailMenuClickListener(PersonDetailPageView view, StatusInfo info, Context context, CharSequence items[]) {
        this.view = view;
        this.info = info;
        this.context = context;
        this.items = items;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // With 2 actions, which = 0 and 1 launch actions and which = 2 retries.
        if(which < info.actions.size()) {

            ActionLauncher.launch(context, (ActionItem)info.actions.get(which), null);

        } else if(which == info.actions.size() && !info.noRetry) {

            (new Thread(PersonDetailPageView.getLoader(view))).start();

        } else {
            CharSequence s[] = items;
        }
    }
}
