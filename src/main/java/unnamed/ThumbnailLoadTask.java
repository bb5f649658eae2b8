/*
 * Background task that produces the advert image for an HtmlModeActivity from one URL, caching the
 * scaled bitmap as a PNG in app-private storage. On success the image is shown and made clickable.
 * Whether or not it succeeds, the activity's advert latch is counted down once, so anything
 * waiting on it is released.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.dangdang.shop.client2496416.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class ThumbnailLoadTask extends AsyncTask
{

    protected final Object doInBackground(Object obj[])
    {
        return createThumbnail((String[])obj);
    }

    protected final void onPostExecute(Object obj)
    {
        obj = (Bitmap)obj;
        if (obj != null)
        {
            imageView.setImageBitmap(((Bitmap) (obj)));
            imageView.setOnClickListener(new HtmlAdvClickListener(this));
            HtmlModeActivity.setAdvLoaded(activity, true);
        }
        HtmlModeActivity.getAdvLatch().countDown();
    }

    public ThumbnailLoadTask(HtmlModeActivity htmlmodeactivity, Context context1, ImageView imageview, ArrayList arraylist)
    {
        super();
        activity = htmlmodeactivity;
        context = context1;
        imageView = imageview;
        urls = arraylist;
    }

    private Bitmap createThumbnail(String as[])
    {
        Bitmap bitmap = null;
        try
        {
            String s = as[0];
            // The cache file name comes from a hash of the URL, so the same URL reuses the stored
            // file on later runs.
            String s1 = (new StringBuilder("ZHUI_ICONCACHE_")).append(DensityUtil.hash(s)).append(".png").toString();
            if (activity.getFileStreamPath(s1).exists())
            {
                bitmap = BitmapFactory.decodeFile(activity.getFileStreamPath(s1).getAbsolutePath());
            } else
            {
                Bitmap original = HttpClient.loadBitmap(context, s);
                int i = original.getHeight();
                int j = original.getWidth();
                // scale to 60% of the screen width, keeping the aspect ratio
                int k = activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
                // The height keeps the aspect ratio; for example, a 400x300 source on a 720-pixel
                // screen gives width 432 and height 300*432/400 = 324.
                bitmap = Bitmap.createScaledBitmap(original, k, (i * k) / j, true);
                original.recycle();
                // Mode 0 is MODE_PRIVATE, which replaces any existing file of that name.
                FileOutputStream fileoutputstream = activity.openFileOutput(s1, 0);
                try
                {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileoutputstream);
                } finally
                {
                    fileoutputstream.close();
                }
            }
        }
        catch (Exception exception)
        {
            // On failure the method returns whatever bitmap was made so far, or null if none was.
            exception.printStackTrace();
        }
        return bitmap;
    }

    final HtmlModeActivity activity;
    ArrayList urls;
    private Context context;
    private ImageView imageView;
}
