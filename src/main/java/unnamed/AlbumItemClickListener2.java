/*
 * Adds an album photo to the shared selection list, or takes it out, when its thumbnail is tapped.
 * The check mark's visibility is read as the current state. Selecting sets the album's flag at the
 * grid position and puts a SelectedPhoto, with the id as text, at the front. Deselecting undoes
 * both. In every path the counter shows list size minus one over 9, the same offset
 * SelectedPhotoAdapter uses.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.dangdang.shop.client2496416.view.WeShopAlbumView;

final class AlbumItemClickListener2
        implements View.OnClickListener
{
    private AlbumAdapter2 owner;
    private AlbumViewHolder holder;
    private int position;
    private int id;

    AlbumItemClickListener2(AlbumAdapter2 paramAlbumAdapter,  AlbumViewHolder paramAlbumViewHolder, int paramInt1, int paramInt2)
    {
        this.owner = paramAlbumAdapter;
        this.holder = paramAlbumViewHolder;
        this.position = paramInt1;
        this.id = paramInt2;
    }

    public final void onClick(View paramView)
    {
        if ((this.holder.checkMark.getVisibility() == View.GONE) || (this.holder.checkMark.getVisibility() == View.INVISIBLE))
        {
            // A size of 10 means 9 counted photos, the cap, so the limit hint animates and nothing
            // is selected.
            if (WeShopAlbumView.getSelectedPhotos(this.owner.view).size() >= 10){
                WeShopAlbumView.getLimitHintView(this.owner.view).startAnimation(WeShopAlbumView.getLimitAnimation(this.owner.view));
            }
            else{
                this.holder.checkMark.setVisibility(View.VISIBLE);
                ImageView localImageView = this.holder.checkMark;
                Animation localAnimation = WeShopAlbumView.getCheckAnimation(this.owner.view);
                localImageView.startAnimation(localAnimation);
                WeShopAlbumView.getAlbum(this.owner.view).selectedFlags.set(this.position, true);

                SelectedPhoto localSelectedPhoto = new SelectedPhoto();
                localSelectedPhoto.imageId = (this.id + "");
                localSelectedPhoto.sourceType = 1;
                localSelectedPhoto.status = 0;

                // New picks go to the front of the list, so the latest choice comes first.
                WeShopAlbumView.getSelectedPhotos(this.owner.view).add(0, localSelectedPhoto);
                WeShopAlbumView.getSelectedAdapter(this.owner.view).notifyDataSetChanged();
            }

            // This runs after both the add and the limit case; e.g. a list of 4 entries shows
            // "3/9" and stores 3.
            WeShopAlbumView.getCountTextView(this.owner.view).setText(-1 + WeShopAlbumView.getSelectedPhotos(this.owner.view).size() + "/9");
            WeShopAlbumView.setSelectedCount(this.owner.view, -1 + WeShopAlbumView.getSelectedPhotos(this.owner.view).size());
            return;
        }
        this.holder.checkMark.setVisibility(View.GONE);
        WeShopAlbumView.getAlbum(this.owner.view).selectedFlags.set(this.position, false);
        // Only the first entry whose id text matches is removed. The loop stops before the last
        // entry, in step with the size-minus-one count.
        for (int i = 0; i < -1 + WeShopAlbumView.getSelectedPhotos(this.owner.view).size(); i++){
            if (((SelectedPhoto)WeShopAlbumView.getSelectedPhotos(this.owner.view).get(i)).imageId.equals(this.id + "")){
                WeShopAlbumView.getSelectedPhotos(this.owner.view).remove(i);
                break;
            }
        }
        WeShopAlbumView.getSelectedAdapter(this.owner.view).notifyDataSetChanged();
        WeShopAlbumView.getCountTextView(this.owner.view).setText(-1 + WeShopAlbumView.getSelectedPhotos(this.owner.view).size() + "/9");
        WeShopAlbumView.setSelectedCount(this.owner.view, -1 + WeShopAlbumView.getSelectedPhotos(this.owner.view).size());
    }
}
