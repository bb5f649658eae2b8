/*
 * Grid adapter that shows each FavItem in items as a square thumbnail, one eighth of the
 * getFavLayout layout's width on each side. The image is loaded through the activity's image
 * cache.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class ThumbnailAdapter extends BaseAdapter {
    private WeShopDetailPageView pageView;
    private ArrayList items;

    public ThumbnailAdapter(final WeShopDetailPageView pageView, final ArrayList items) {
        this.pageView = pageView;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        FavItem item = (FavItem)items.get(position);
        // A null item returns the recycled view unchanged, and that view may itself be null.
        if (item == null) return view;

        // A new ImageView is built on every call, so convertView is not reused for non-null items.
        ImageView image = new ImageView(WeShopDetailPageView.getActivity(pageView));

        // The side is the layout width / 8 with integer division, so both 800 and 805 give 100.
        // The same size is passed to loadImage.
        image.setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getFavLayout(pageView).getWidth()/8, WeShopDetailPageView.getFavLayout(pageView).getWidth()/8));
        WeShopDetailPageView.getActivity(pageView).imageCache.loadImage(WeShopDetailPageView.getActivity(pageView),
                item.imageUrl,
                image,
                WeShopDetailPageView.getFavLayout(pageView).getWidth()/8,
                WeShopDetailPageView.getFavLayout(pageView).getWidth()/8,
                null,
                0);

        view = image;

        return view;
    }
}
