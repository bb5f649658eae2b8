/*
 * Runs a resend countdown on the login view's code button. The button is disabled before the work
 * starts, its label shows the remaining seconds on each progress update, and it is re-enabled with
 * the resend text when the count ends. Start the task with the starting second count as its first
 * parameter.
 */
package unnamed;

import android.os.AsyncTask;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopLoginView;

public final class CountdownTask extends AsyncTask
{
    private WeShopLoginView loginView;

    CountdownTask(WeShopLoginView loginView)
    {
        this.loginView = loginView;
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
        return countDown((Integer[])params);
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        WeShopLoginView.getCodeButton(this.loginView).setEnabled(true);
        WeShopLoginView.getCodeButton(this.loginView).setText(R.string.resend);
    }

    @Override
    protected final void onProgressUpdate(Object[] values)
    {
        Integer[] seconds = (Integer[])values;
        // The string resource holds a "#" placeholder, which is replaced by the current second
        // count.
        WeShopLoginView.getCodeButton(this.loginView).setText(WeShopLoginView.getActivity(this.loginView).getString(R.string.shoploginreg).replace("#", String.valueOf(seconds[0])));
    }

    @Override
    protected final void onPreExecute()
    {
        WeShopLoginView.getCodeButton(this.loginView).setEnabled(false);
    }

    // publishes the remaining seconds once per second down to zero
    private Void countDown(Integer[] start)
    {
        // A start of 3 publishes 3, 2, 1 and 0 with a one-second sleep after each, so the button
        // stays disabled for about four seconds.
        for (int seconds = start[0].intValue(); seconds >= 0; seconds--)
        {
            publishProgress(new Integer[] { Integer.valueOf(seconds) });
            try
            {
                Thread.sleep(1000L);
            }
            catch (InterruptedException e)
            {
                // An interrupt only prints the trace, and the loop keeps counting.
                e.printStackTrace();
            }
        }
        return null;
    }
}
