/*
 * Removes a chosen photo when its cell in the selected strip is tapped. Photos with sourceType 1
 * first have their album check marks cleared.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.dangdang.shop.client2496416.view.WeShopAlbumView;

final class SelectedPhotoClickListener
        implements View.OnClickListener
{
    private SelectedPhotoAdapter owner;
    private int position;

    SelectedPhotoClickListener(SelectedPhotoAdapter paramSelectedPhotoAdapter, int paramInt)
    {
        this.owner = paramSelectedPhotoAdapter;
        this.position = paramInt;
    }

    public final void onClick(View paramView)
    {
        if (((SelectedPhoto)WeShopAlbumView.getSelectedPhotos(this.owner.view).get(this.position)).sourceType == 1) {
            // Every album position whose id text matches the photo's id is unflagged, not just the
            // first.
            for (int i = 0; i <  WeShopAlbumView.getAlbum(this.owner.view).imageIds.size(); i++)
                if ((WeShopAlbumView.getAlbum(this.owner.view).imageIds.get(i) + "").equals(((SelectedPhoto)WeShopAlbumView.getSelectedPhotos(this.owner.view).get(this.position)).imageId))
                    WeShopAlbumView.getAlbum(this.owner.view).selectedFlags.set(i, false);
            WeShopAlbumView.getAlbumAdapter(this.owner.view).notifyDataSetChanged();
        }
        WeShopAlbumView.getSelectedPhotos(this.owner.view).remove(this.position);
        // The count is read after the removal through getCount, i.e. list size minus one, matching
        // the "n/9" text used elsewhere.
        WeShopAlbumView.setSelectedCount(this.owner.view, this.owner.getCount());
        int j = this.owner.getCount();
        TextView localTextView = WeShopAlbumView.getCountTextView(this.owner.view);
        localTextView.setText(j + "/9");
        WeShopAlbumView.getSelectedAdapter(this.owner.view).notifyDataSetChanged();
    }
}
