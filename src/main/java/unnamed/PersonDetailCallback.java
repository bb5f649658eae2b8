/*
 * An action callback that makes the person detail view's activity show the view's detail info as
 * HTML.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.PersonDetailPageView;

public final class PersonDetailCallback implements ActionCallback {

	private PersonDetailPageView view;
	
	public PersonDetailCallback(PersonDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onAction() {
		PersonDetailPageView.getActivity(view).showHtmlInfo(PersonDetailPageView.getDetailInfo(view));
	}
}
