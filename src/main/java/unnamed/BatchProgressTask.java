/*
 * Slides the activity's content by a total distance in fixed-size steps while the menu is locked.
 * execute takes the total and the signed step; doInBackground publishes one progress item per
 * step, and onProgressUpdate turns each item into a slide on the UI thread.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import com.dangdang.shop.client2496416.BaseActivity;

public final class BatchProgressTask extends AsyncTask<Integer, Integer, Void> {

    private BaseActivity activity;

    public BatchProgressTask(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * The step count rounds up, and the step must not be zero or the division throws
     * ArithmeticException: total 100 with step 30 gives 100 / 30 = 3, plus 1 for the remainder 10,
     * so 4 steps.
     */
    protected final Void doInBackground(Integer... values) {
        int k = values[0].intValue() / Math.abs(values[1].intValue());
        if (values[0].intValue() % Math.abs(values[1].intValue()) != 0) {
            k++;
        }
        for (int i = 0; i < k; i++) {
            publishProgress(new Integer[]{values[0], values[1], Integer.valueOf(i + 1)});
        }
        return null;
    }

    protected final void onPostExecute(Void result) {
        BaseActivity.setMenuLocked(activity, false);
        super.onPostExecute(result);
    }

    protected final void onPreExecute() {
        BaseActivity.setMenuLocked(activity, true);
        Process.setThreadPriority(-19);
        super.onPreExecute();
    }

    protected final void onProgressUpdate(Integer[] integers) {
        // Every step slides a full step except the last, which takes what is left: 100 by 30
        // slides 30, 30, 30, then 30 - 20 = 10. A negative step gives the same amounts negated.
        int i = Math.abs(integers[1].intValue()) * integers[2].intValue();
        int j = integers[0].intValue() - i;
        if (integers[1].intValue() < 0) {
            if (j > 0) {
                i = integers[1].intValue();
            } else {
                i = -(Math.abs(integers[1].intValue()) - Math.abs(j));
            }
        } else if (j > 0) {
            i = integers[1].intValue();
        } else {
            i = Math.abs(integers[1].intValue()) - Math.abs(j);
        }
        BaseActivity.slideContentBy(activity, i);
    }
}
