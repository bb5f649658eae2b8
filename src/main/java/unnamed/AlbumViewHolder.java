/*
 * Holds the thumbnail and check-mark views of one album grid cell, kept as the cell's tag.
 */
package unnamed;

import android.widget.ImageView;

final class AlbumViewHolder{
    ImageView thumb;
    ImageView checkMark;

    AlbumViewHolder(AlbumAdapter2 paramAlbumAdapter){
    }
}
