/*
 * Runs on the main handler after PersonDetailLoader gets a failed status, handing that status to
 * the page's showActionDialog together with the page's activity.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.PersonDetailPageView;

final class PersonDetailApplier implements Runnable {
    private PersonDetailLoader loader;
    private StatusInfo result;

    PersonDetailApplier(PersonDetailLoader loader, StatusInfo result) {
        this.loader = loader;
        this.result = result;
    }

    public final void run() {
        loader.view.showActionDialog(PersonDetailPageView.getActivity(loader.view), result);
    }
}
