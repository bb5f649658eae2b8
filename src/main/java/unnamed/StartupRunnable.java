/*
 * Coordinates start-up with two latches shared through PhoneGap: decides whether the advertisement
 * splash is due, waits on the plugin latch, then either dismisses the splash and records the time
 * or releases the ready latch. It then registers the plugin and, once the ready latch opens, loads
 * the start address. Because this code blocks, every UI step is posted to phoneGap.handler.
 */
package unnamed;

import android.content.SharedPreferences;

import com.dangdang.shop.client2496416.PhoneGap;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class StartupRunnable implements Runnable {
    final PhoneGap phoneGap;

    public StartupRunnable(PhoneGap phoneGap) {
        this.phoneGap = phoneGap;
    }

    @Override
    public final void run() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = new Date();

        SharedPreferences sp = phoneGap.getSharedPreferences("login", 0);
        PhoneGap.setLoader(phoneGap, new PreferenceStore(sp));

        try {
            if (phoneGap.advInfo != null) {

                Date lastDate = sdf.parse(PhoneGap.getLoader(phoneGap).getString("LastAdvPopupDate",
                        "1900-01-01 00:00:00"));
                // Adds the interval in milliseconds: last shown at 10:00:00 with an interval of 30
                // gives 10:30:00, so the splash is due only after that; with no stored date the
                // 1900 default makes it due at once.
                lastDate.setTime(lastDate.getTime() + phoneGap.advInfo.intervalMinutes * 1000 * 60);
                if (lastDate.before(now)) {
                    phoneGap.handler.post(new SplashLayoutRunnable(this));
                } else {
                    PhoneGap.getPluginLatch().countDown();
                }
            } else {
                PhoneGap.getPluginLatch().countDown();
            }

            PhoneGap.getPluginLatch().await();
            if (PhoneGap.isLoaded(phoneGap)) {
                phoneGap.handler.post(new DismissSplashRunnable(this));
                PhoneGap.getLoader(phoneGap).putString("LastAdvPopupDate",
                        sdf.format(now));
            } else {
                PhoneGap.getReadyLatch().countDown();
            }
            phoneGap.handler.post(new RegisterPluginRunnable(this));

            PhoneGap.getReadyLatch().await();

            phoneGap.handler.post(new LoadUrlRunnable(this));
        } catch (Exception e) {
            // A parse or interrupt error is only printed, and the remaining steps are skipped.
            e.printStackTrace();
        }
    }
}
