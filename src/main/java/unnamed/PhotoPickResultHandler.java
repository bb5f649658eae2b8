/*
 * Handles the photo picker's result. It stores the returned selection and switches between the
 * empty view and the picture grid. It then starts an upload task for each grid item whose progress
 * is not 100. All uploads share one static pool across every handler instance.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopEvaluationView;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class PhotoPickResultHandler implements ActivityResultListener {

    /**
     * The pool has three core threads and an unbounded LinkedBlockingQueue, so it never grows past
     * three threads. At most three uploads run at once and the rest wait in order.
     */
    private static final ThreadPoolExecutor UPLOAD_EXECUTOR = new ThreadPoolExecutor(3, 100, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());

    private WeShopEvaluationView evaluationView;

    public PhotoPickResultHandler(final WeShopEvaluationView evaluationView) {
        this.evaluationView = evaluationView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 60234 with result 50000 is handled; any other result is ignored.
        if ((requestCode == 60234) && (resultCode == 50000)) {
            ArrayList selectedPics = data.getParcelableArrayListExtra("SelectedPics");
            // A missing extra keeps the earlier selection.
            if (selectedPics != null) WeShopEvaluationView.setSelectedPics(evaluationView, selectedPics);
            // More than one selected entry shows the grid. One entry or none shows the empty view
            // instead.
            if (WeShopEvaluationView.getSelectedPics(evaluationView).size() > 1) {
                WeShopEvaluationView.getEmptyView(evaluationView).setVisibility(View.GONE);
                WeShopEvaluationView.getPicGridView(evaluationView).setVisibility(View.VISIBLE);
                WeShopEvaluationView.setEvaluationAdapter(evaluationView, new EvaluationAdapter(evaluationView, WeShopEvaluationView.getSelectedPics(evaluationView)));
                WeShopEvaluationView.getPicGridView(evaluationView).setAdapter(WeShopEvaluationView.getAdapter(evaluationView));
                // The upload view is placed below the grid, R.id.gvUpload.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) WeShopEvaluationView.getUploadView(evaluationView).getLayoutParams();
                lp.addRule(RelativeLayout.BELOW, R.id.gvUpload);
                WeShopEvaluationView.getUploadView(evaluationView).setLayoutParams(lp);
                // The adapter's last position is left out of the loop, so a count of 3 checks
                // positions 0 and 1 only. Items already at progress 100 start no task.
                for (int i = 0; i < WeShopEvaluationView.getAdapter(evaluationView).getCount() - 1; i++) {
                    if (WeShopEvaluationView.getAdapter(evaluationView).getItemAt(i).progress != 100) {
                        PhotoUploadTask task = new PhotoUploadTask(evaluationView, i);
                        // executeOnExecutor exists only from API 11; older devices fall back to
                        // execute.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                            task.executeOnExecutor(UPLOAD_EXECUTOR);
                        else task.execute();
                    }
                }
            }
            else {
                WeShopEvaluationView.getEmptyView(evaluationView).setVisibility(View.VISIBLE);
                WeShopEvaluationView.getPicGridView(evaluationView).setVisibility(View.GONE);
            }
        }
    }
}
