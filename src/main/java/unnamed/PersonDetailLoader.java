/*
 * Fetches the person-detail data on a worker thread and routes the outcome. A loading flag on the
 * page turns away a second run while one is active. A successful fetch passes the person data to
 * showPersonData, then clears the flag and dismisses the loading dialog; a failed status is posted
 * to the main handler as a PersonDetailApplier; an exception clears the flag, dismisses the dialog
 * and posts a LoadErrorDialog.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.PersonDetailPageView;

public final class PersonDetailLoader implements Runnable {
    final PersonDetailPageView view;

    public PersonDetailLoader(PersonDetailPageView view) {
        this.view = view;
    }

    public final void run() {
            if(PersonDetailPageView.isLoading(view)) return;
            PersonDetailPageView.setLoading(view, true);
            AppLog.log("ZhuiDebug","StartLoadingHtml");
            try {
                // The fetch result is stored on the page first; the lines below read it back
                // through getDetailInfo rather than from a local.
                PersonDetailPageView.setDetailInfo(view, AppLog.fetchWeiboHtmlInfo(PersonDetailPageView.getActivity(view),  PersonDetailPageView.getPageInfo(view).zid,  PersonDetailPageView.getPageInfo(view).actionId, "",  PersonDetailPageView.getPageInfo(view).actionParam, 1 , 0, "","", 200,  PersonDetailPageView.getPageInfo(view),true));
                AppLog.log("ZhuiDebug","EndLoadingHtml");

                // A failed status is handed to the main thread as it is; PersonDetailApplier shows
                // it through the page's action dialog.
                if(!PersonDetailPageView.getDetailInfo(view).status.success){
                    StatusInfo status = PersonDetailPageView.getDetailInfo(view).status;
                    PersonDetailPageView.getMainHandler(view).post(new PersonDetailApplier(this, status));
                } else {
                    // The flag is cleared and the loading dialog dismissed only after
                    // showPersonData returns.
                    PersonDetailPageView.showPersonData(view, PersonDetailPageView.getActivity(view), PersonDetailPageView.getDetailInfo(view).detail.personData);
                    PersonDetailPageView.setLoading(view, false);
                    PersonDetailPageView.getLoadingDialog(view).dismiss();
                }
            }
            catch(Exception e) {
                // Any exception from the fetch or from reading its result ends here; the posted
                // error dialog offers a retry that runs this loader again.
                e.printStackTrace();
                PersonDetailPageView.setLoading(view, false);
                PersonDetailPageView.getLoadingDialog(view).dismiss();
                PersonDetailPageView.getMainHandler(view).post(new LoadErrorDialog(this, e));
            }
    }
}
