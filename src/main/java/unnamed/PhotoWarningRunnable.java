/*
 * Runnable posted when the picture list is empty. It shows an error dialog on the evaluation
 * view's activity with the warnstring13 text from that activity's resources.
 */
package unnamed;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopEvaluationView;

final class PhotoWarningRunnable implements Runnable {

    private PhotoPickClickListener owner;

    PhotoWarningRunnable(final PhotoPickClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showErrorDialog(owner.evaluationView, WeShopEvaluationView.getActivity(owner.evaluationView), WeShopEvaluationView.getActivity(owner.evaluationView).getString(R.string.warnstring13));
    }
}
