/*
 * Backs the strip of chosen photos with the album view's selected list. It shows every entry
 * except the last, because getCount is list size minus one. Each cell keeps its ImageView in the
 * view tag. Only sourceType 1 entries load an image, and each cell gets a click listener that
 * removes the entry at its position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopAlbumView;

public final class SelectedPhotoAdapter extends BaseAdapter{
    final WeShopAlbumView view;

    public SelectedPhotoAdapter(WeShopAlbumView paramWeShopAlbumView){
        view = paramWeShopAlbumView;
    }

    public final Object getItem(int paramInt)
    {
        return (SelectedPhoto)WeShopAlbumView.getSelectedPhotos(view).get(paramInt);
    }

    public final int getCount()
    {
        return -1 + WeShopAlbumView.getSelectedPhotos(view).size();
    }

    public final long getItemId(int paramInt)
    {
        return paramInt;
    }

    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup){
        SelectedPhoto localSelectedPhoto = (SelectedPhoto)WeShopAlbumView.getSelectedPhotos(view).get(paramInt);

        View localView1 = null;
        ImageView localImageView = null;

        // A null entry returns the offered view unchanged, which may itself be null.
        if (localSelectedPhoto == null){
            localView1 = paramView;
        }
        else{
            if ((paramView == null) || (paramView.getTag() == null))
            {
                localView1 = LayoutInflater.from(WeShopAlbumView.getHostActivity(view)).inflate(R.layout.shop_selectedpic_item, null);
                localImageView = (ImageView)localView1.findViewById(R.id.avatar);
                localView1.setTag(localImageView);
            }
            else
            {
                localImageView = (ImageView)paramView.getTag();
                localView1 = paramView;
            }

            // Only sourceType 1 entries load an image by id; these are the kind both album taps
            // and camera saves create. Other types keep whatever the recycled view shows.
            if (localSelectedPhoto.sourceType == 1)
                WeShopAlbumView.getHostActivity(view).imageCache.loadImage(WeShopAlbumView.getHostActivity(view),localSelectedPhoto.imageId + "", localImageView, null, 0, 0, null, 5);

            localView1.setOnClickListener(new SelectedPhotoClickListener(this, paramInt));
        }

        return localView1;
    }
}
