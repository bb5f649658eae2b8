/*
 * List adapter that feeds a Gallery one image per URL in the given array, reusing item views and
 * sizing them from the album activity. Each item view stores its ImageView as its tag so that
 * recycled views skip findViewById. Images are fetched through the activity's image cache with a
 * URL built for the activity's picture width and height.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dangdang.shop.client2496416.AlbumActivity;
import com.dangdang.shop.client2496416.R;

public final class AlbumAdapter extends BaseAdapter
{

    public AlbumAdapter(AlbumActivity albumactivity, Context context1, String as[])
    {
        super();
        activity = albumactivity;
        context = context1;
        picList = as;
        inflater = (LayoutInflater)context1.getSystemService("layout_inflater");
    }

    public final int getCount()
    {
        return picList.length;
    }

    public final Object getItem(int i)
    {
        return picList[i];
    }

    public final long getItemId(int i)
    {
        // Every item reports id 0, so items cannot be told apart by id.
        return 0L;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        String s = picList[i];
        // An empty URL returns the passed-in view as it came, or a new item if none was given, and
        // nothing is loaded.
        if (s.equals(""))
        {
            if (view == null)
            {
                view = inflater.inflate(R.layout.albumitem_b, null);
                view.setTag(view.findViewById(R.id.albumpic_b));
            }
            return view;
        }
        if (view != null && view.getTag() != null)
        {
            // A recycled view already carries its ImageView in the tag.
            imageView = (ImageView)view.getTag();
        } else
        {
            view = inflater.inflate(R.layout.albumitem_b, null);
            imageView = (ImageView)view.findViewById(R.id.albumpic_b);
            view.setTag(imageView);
        }
        // Size is reset on every bind, since recycled views are reused across positions.
        imageView.getLayoutParams().width = activity.picWidth;
        imageView.getLayoutParams().height = activity.picHeight;
        activity.imageCache.loadImage(context, AppLog.buildImageUrl(context, s, activity.picWidth, activity.picHeight), imageView, activity.leftIcon, activity.picWidth, activity.picHeight, null, 0);
        return view;
    }

    private String picList[];
    /**
     * Scratch field holding only the last bound ImageView; each getView call overwrites it.
     */
    private ImageView imageView;
    private AlbumActivity activity;
    private Context context;
    private LayoutInflater inflater;
}
