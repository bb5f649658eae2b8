/*
 * Animates the detail panel by shifting its top margin in small steps. execute takes a total
 * height and a signed step. The background thread publishes one (total, step, index) tuple per
 * step with short sleeps, and onProgressUpdate moves the margin on the UI thread. The
 * panelAnimating flag is set before the animation and cleared after it, and onPostExecute flips
 * the collapsed flag.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

public final class HeightAnimationTask extends AsyncTask<Integer, Integer, Void> {

    private WeShopDetailPageView pageView;

    HeightAnimationTask(final WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    protected final Void doInBackground(final Integer... v) {
        return animateHeight(v);
    }

    @Override
    protected final void onPostExecute(final Void v) {
        // The collapsed flag is still false here after a collapse, so the panel is hidden before
        // the flag is flipped.
        if (!WeShopDetailPageView.isPanelCollapsed(pageView))
            WeShopDetailPageView.getParamLayout(pageView).setVisibility(View.INVISIBLE);

        WeShopDetailPageView.setPanelCollapsed(pageView ,!WeShopDetailPageView.isPanelCollapsed(pageView));
        WeShopDetailPageView.setPanelAnimating(pageView, false);
        super.onPostExecute(v);
    }

    @Override
    protected final void onProgressUpdate(final Integer... values) {
        // Each step moves by the full step size until the remaining distance runs out, and the
        // last step moves only the remainder. For total 100 and step 15, steps 1 to 6 move 15
        // each; step 7 has left = 100 − 105 = −5 and moves 15 − 5 = 10, for a total of 100.
        int move = Math.abs(values[1]) * values[2];
        int left = values[0] - move;
        int layout;

        // Negative steps mirror this. For total 100 and step −22 there are four moves of −22, then
        // −(22 − 10) = −12.
        if (values[1] < 0)
            if (left > 0)
                layout = values[1];
            else
                layout = -(Math.abs(values[1]) - Math.abs(left));
        else
        if (left > 0)
            layout = values[1];
        else
            layout = Math.abs(values[1]) - Math.abs(left);

        WeShopDetailPageView.addMoveLayoutTopMargin(pageView, layout);
    }

    @Override
    protected final void onPreExecute() {
        WeShopDetailPageView.setPanelAnimating(pageView, true);
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        super.onPreExecute();
    }

    private Void animateHeight(final Integer... v) {
        // A call with any number of arguments other than two publishes nothing.
        if (v.length == 2) {

            // The step count is the ceiling of total ÷ |step|. For 100 ÷ 15 that is 6, plus 1 for
            // the remainder, giving 7.
            int len = v[0] / Math.abs(v[1]);

            if (v[0] % Math.abs(v[1]) != 0)
                len++;

            for (int i = 0; i < len; i++) {
                this.publishProgress(v[0], v[1], i + 1);

                try {
                    Thread.sleep(2);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }

            // when expanding, overshoot by a tenth of the height and then settle back
            if (v[1] > 0) {
                // The overshoot is a tenth of the total, moved a quarter-step at a time. For total
                // 100 and step 15 that is 10 at 3 per step, so 4 steps (3+3+3+1). The first loop
                // moves the margin by −10 and the second by +10, so the net change is zero. A
                // positive step below 4 makes v[1] / 4 zero, so this branch needs steps of at
                // least 4.
                int len2 = (v[0] * 10 / 100);

                int len3 = len2 / Math.abs(v[1] / 4);

                if (len2 % Math.abs(v[1] / 4) != 0)
                    len3++;

                for (int i = 0; i < len3; i++) {
                    this.publishProgress(len2, -v[1] / 4, i + 1);

                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException ie) {
                        ie.printStackTrace();
                    }
                }

                for (int i = 0; i < len3; i++) {
                    this.publishProgress(len2, v[1] / 4, i + 1);

                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException ie) {
                        ie.printStackTrace();
                    }
                }
            }
        }

        return null;
    }
}
