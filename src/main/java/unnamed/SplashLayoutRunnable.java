/*
 * Builds and shows the advertisement splash on the handler: sets the root content view, creates a
 * full-size, centred, vertical layout in the configured background colour, adds an image view to
 * it and the panel to the root, shows the helper, then starts downloading advInfo.imageUrl into
 * the image with advInfo.duration.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dangdang.shop.client2496416.PhoneGap;

final class SplashLayoutRunnable implements Runnable {
	private StartupRunnable host;
	
	SplashLayoutRunnable(StartupRunnable host) {
		this.host = host;
	}
	
	@Override
	public final void run() {
		host.phoneGap.setContentView(PhoneGap.getRoot(host.phoneGap));

        PhoneGap.setAdv(host.phoneGap, new LinearLayout(host.phoneGap));
        PhoneGap.getAdvLayout(host.phoneGap).setLayoutParams(
        new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.FILL_PARENT,
            ViewGroup.LayoutParams.FILL_PARENT));
        PhoneGap.getAdvParent(host.phoneGap).setGravity(Gravity.CENTER);
        PhoneGap.getAdvHolder(host.phoneGap).setOrientation(LinearLayout.VERTICAL);
        PhoneGap.getAdvWrapper(host.phoneGap).setBackgroundColor(host.phoneGap.advInfo.backgroundColor);

        PhoneGap.setAdvImage(host.phoneGap, new ImageView(host.phoneGap));
        PhoneGap.getAdvImage(host.phoneGap).setLayoutParams(
        new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        PhoneGap.getAdvFrame(host.phoneGap).addView(PhoneGap.getAdvPicture(host.phoneGap));
        PhoneGap.getRootView(host.phoneGap).addView(PhoneGap.getAdvPanel(host.phoneGap));
        PhoneGap.getHelper(host.phoneGap).show();
        ImageDownloadTask task = new ImageDownloadTask(host.phoneGap, host.phoneGap, 
            PhoneGap.getAdvPhoto(host.phoneGap), host.phoneGap.advInfo.duration);
        // The URL is the only task argument; the target view and duration go through the
        // constructor.
        task.execute(new String[] {host.phoneGap.advInfo.imageUrl});
	}
}
