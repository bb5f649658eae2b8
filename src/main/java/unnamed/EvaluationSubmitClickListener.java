/*
 * Click handler for submitting an evaluation. It hides the keyboard, then either shows a toast
 * when no pictures are chosen or collects one path per picture group and hands them to
 * SubmitEvaluationRunnable on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopEvaluationView;

public final class EvaluationSubmitClickListener implements View.OnClickListener {
    final WeShopEvaluationView evaluationView;

    public EvaluationSubmitClickListener(final WeShopEvaluationView evaluationView) {
        this.evaluationView = evaluationView;
    }

    @Override
    public final void onClick(final View view) {
        // The soft keyboard is hidden first, so it is gone on both the toast path and the submit
        // path.
        WeShopEvaluationView.getInputManager(evaluationView).hideSoftInputFromWindow(WeShopEvaluationView.getContentInput(evaluationView).getWindowToken(), 0);
        if (!WeShopEvaluationView.hasPics(evaluationView))
            Toast.makeText(WeShopEvaluationView.getActivity(evaluationView), R.string.shopprompt6, Toast.LENGTH_SHORT).show();
        else {
            // Each group adds the path of its first picture plus a comma, so two groups give
            // "a.jpg,b.jpg," with a trailing comma. Every group must hold at least one picture.
            String picList = "";
            for (int i = 0; i < WeShopEvaluationView.getPicGroups(evaluationView).size(); i++) {
                PicGroup pgp = WeShopEvaluationView.getPicGroups(evaluationView).get(i);
                picList += pgp.pics.get(0).path + ",";
            }
            // Submission runs off the UI thread. The listener itself is passed in so the runnable
            // can reach the evaluation view.
            new Thread(new SubmitEvaluationRunnable(this, picList)).start();
        }
    }
}
