/*
 * Feeds the album grid. Position 0 is a camera tile that starts a capture. Every other position
 * shows a photo thumbnail by its media id, with a check mark that follows the album's
 * selectedFlags entry at the same position. Both imageIds and selectedFlags are indexed by grid
 * position, so they have to stay the same length. Cells are recycled through an AlbumViewHolder
 * kept in the view tag, and each bind attaches a new click listener that holds that position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopAlbumView;

public final class AlbumAdapter2 extends BaseAdapter{
    final WeShopAlbumView view;

    public AlbumAdapter2(WeShopAlbumView paramWeShopAlbumView){
        view = paramWeShopAlbumView;
    }

    public final Object getItem(int paramInt) {
        return (Integer) WeShopAlbumView.getAlbum(this.view).imageIds.get(paramInt);
    }

    public final int getCount()
    {
        return WeShopAlbumView.getAlbum(this.view).imageIds.size();
    }

    public final long getItemId(int paramInt)
    {
        return paramInt;
    }

    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        View localView1 = null;
        AlbumViewHolder localAlbumViewHolder = null;
        int i = ((Integer)WeShopAlbumView.getAlbum(this.view).imageIds.get(paramInt)).intValue();

        // 为了方便地使用ViewHolder,使用tag来存放
        if ((paramView == null) || (paramView.getTag() == null)){
            localAlbumViewHolder = new AlbumViewHolder(this);
            localView1 = LayoutInflater.from(WeShopAlbumView.getHostActivity(this.view)).inflate(R.layout.shop_album_item, null);
            ViewGroup.LayoutParams beginQualityLayoutParams;
            localAlbumViewHolder.thumb = ((ImageView)localView1.findViewById(R.id.imgItem));
            beginQualityLayoutParams = localAlbumViewHolder.thumb.getLayoutParams();
            // Each thumbnail is a square a quarter of the screen width across; e.g. a screen 1080
            // px wide gives 270 by 270.
            beginQualityLayoutParams.width = (WeShopAlbumView.getHostActivity(view).screenWidth / 4);
            beginQualityLayoutParams = localAlbumViewHolder.thumb.getLayoutParams();
            beginQualityLayoutParams.height = (WeShopAlbumView.getHostActivity(view).screenWidth / 4);
            localAlbumViewHolder.checkMark = ((ImageView)localView1.findViewById(R.id.imgSelected));
            localView1.setTag(localAlbumViewHolder);
        }

        else{
            localView1 = paramView;
            localAlbumViewHolder=(AlbumViewHolder)localView1.getTag();
        }

        // Position 0 is the camera tile whatever id is stored there; all later positions are
        // photos.
        if (paramInt != 0){
            localAlbumViewHolder.thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The id is turned into a string and used as the key for the host's image cache.
            WeShopAlbumView.getHostActivity(this.view).imageCache.loadImage(WeShopAlbumView.getHostActivity(this.view), i + "", localAlbumViewHolder.thumb, null, 0, 0, null, 5);

            localAlbumViewHolder.thumb.setOnClickListener(new AlbumItemClickListener2(this, localAlbumViewHolder, paramInt, i));

            if (i != 0){
                // 设置图片是否选中状态
                if (((Boolean)WeShopAlbumView.getAlbum(this.view).selectedFlags.get(paramInt)).booleanValue()){
                    localAlbumViewHolder.checkMark.setVisibility(View.VISIBLE);
                    return localView1;
                }

                localAlbumViewHolder.checkMark.setVisibility(View.GONE);
                return localView1;
            }

            return localView1;
        }

        // The camera tile is centered rather than cropped, hides the check mark and opens the
        // camera when tapped.
        localAlbumViewHolder.thumb.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        localAlbumViewHolder.thumb.setImageResource(R.drawable.icon_shop_camera);
        localAlbumViewHolder.thumb.setOnClickListener(new CameraCaptureClickListener(this));
        localAlbumViewHolder.checkMark.setVisibility(View.GONE);

        return localView1;
    }
}
