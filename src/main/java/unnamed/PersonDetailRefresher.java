/*
 * Callback that, when fired, has the page refresh itself through its static refresh method,
 * passing the page's own activity.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.PersonDetailPageView;

public final class PersonDetailRefresher implements Callback {
    private PersonDetailPageView view;

    public PersonDetailRefresher(PersonDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onCallback() {
        PersonDetailPageView.refresh(view, PersonDetailPageView.getActivity(view));
    }
}
