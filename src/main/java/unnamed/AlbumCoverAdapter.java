/*
 * Feeds a list of AlbumCover entries to a list widget, building one row per album from the
 * shop_albumcover_item layout. Each row shows a cover picture loaded through the activity's image
 * cache, or a camera drawable when there is none, and a title followed by an image count. Tapping
 * a row hands its position to an AlbumItemClickListener. Rows are recycled through an
 * AlbumCoverHolder stored as the view's tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopAlbumCoverView;

import java.util.List;

public final class AlbumCoverAdapter extends BaseAdapter {
    /**
     * Kept only so that each new AlbumCoverHolder can be given it.
     */
    final WeShopAlbumCoverView coverView;
    public BaseActivity activity;
    /**
     * Untyped list; getView casts every element to AlbumCover, so any other type there throws
     * ClassCastException when its row is drawn.
     */
    public List albums;

    public AlbumCoverAdapter(WeShopAlbumCoverView coverView, List albums, BaseActivity activity) {
        super();
        this.coverView = coverView;
        this.albums = albums;
        this.activity = activity;
    }

    public final int getCount() {
        return albums.size();
    }

    public final Object getItem(int position) {
        return albums.get(position);
    }

    public final long getItemId(int position) {
        return (long)position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        AlbumCover cover = (AlbumCover)albums.get(position);
        AlbumCoverHolder holder = null;
        // A recycled view without a tag cannot supply a holder, so it is handled like no view at
        // all and a fresh row is inflated.
        if(convertView == null || convertView.getTag() == null) {
            holder = new AlbumCoverHolder(coverView);
            view = LayoutInflater.from(activity).inflate(R.layout.shop_albumcover_item, null);
            holder.imageView = (ImageView)view.findViewById(R.id.coverAvatar);
            holder.titleView = (TextView)view.findViewById(R.id.coverInfo);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (AlbumCoverHolder)convertView.getTag();
        }
        // The cover comes from index 1, not 0, and that entry must be non-null; with one id or
        // none the camera placeholder is used instead.
        if(cover.imageIds.size() > 1 && cover.imageIds.get(1) != null) {
            activity.imageCache.loadImage(activity, "" + cover.imageIds.get(1), holder.imageView, null, 0, 0, null, 5);
        } else {
            holder.imageView.setImageResource(R.drawable.icon_shop_camera);
        }
        // The count leaves one id out: a title "Trip" with 4 image ids shows "Trip(3)".
        holder.titleView.setText(cover.title + "(" + (cover.imageIds.size() - 1) + ")");
        // A new listener is attached on every call, so a recycled row always reports the position
        // it now shows.
        view.setOnClickListener(new AlbumItemClickListener(this, position));
        return view;
    }
}
