/*
 * Click handler that opens the photo picker for an evaluation, or shows a warning when there is no
 * picture to offer.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.view.WeShopEvaluationView;

import java.io.Serializable;

public final class PhotoPickClickListener implements View.OnClickListener {
    final WeShopEvaluationView evaluationView;

    public PhotoPickClickListener(final WeShopEvaluationView evaluationView) {
        this.evaluationView = evaluationView;
    }

    @Override
    public final void onClick(final View view) {
        // An empty picture list skips the picker and posts PhotoWarningRunnable to the root view
        // instead.
        if (WeShopEvaluationView.getPicList(evaluationView).size() > 0) {
            Intent pickIntent = new Intent(WeShopEvaluationView.getActivity(evaluationView), BaseActivity.class);
            ActionItem pickItem = new ActionItem();
            pickItem.type = 200007;
            // The first entry is sent as "CoverInfo", together with action type 200007 and the
            // currently selected pictures.
            pickIntent.putExtra("CoverInfo", (Serializable) WeShopEvaluationView.getPicList(evaluationView).get(0));
            pickIntent.putExtra("ActionItem", pickItem);
            pickIntent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(evaluationView));
            // Request code 60234 is the one PhotoPickResultHandler checks for.
            WeShopEvaluationView.getActivity(evaluationView).startActivityForResult(pickIntent, 60234);
        } else WeShopEvaluationView.getRootView(evaluationView).post(new PhotoWarningRunnable(this));
    }
}
