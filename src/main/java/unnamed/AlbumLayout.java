/*
 * Builds the album screen by inflating the album layout into itself and wiring it into the
 * AlbumActivity through that activity's static setters. It reads the picture URLs from the
 * launching intent's piclist extra, fills the Gallery with an AlbumAdapter and shows the counter
 * as 1/N. It then installs a selection listener that keeps the counter in step.
 */
package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.shop.client2496416.AlbumActivity;
import com.dangdang.shop.client2496416.R;

public final class AlbumLayout extends RelativeLayout
{

    public AlbumLayout(AlbumActivity albumactivity, Context context)
    {
        super(context);
        activity = albumactivity;
        inflate(context, R.layout.album, this);
        // The intent must carry a non-null piclist array; the counter text and the adapter both
        // read its length.
        AlbumActivity.setPicList(albumactivity, albumactivity.getIntent().getStringArrayExtra("piclist"));
        AlbumActivity.setGallery(albumactivity, (Gallery)findViewById(R.id.bigpic));
        AlbumActivity.setNumberView(albumactivity, (TextView)findViewById(R.id.number));
        AlbumActivity.getNumberView(albumactivity).setText((new StringBuilder()).append("1/").append(AlbumActivity.getPicList(albumactivity).length).toString());
        AlbumActivity.setAlbumAdapter(albumactivity, new AlbumAdapter(albumactivity, albumactivity, AlbumActivity.getPicList(albumactivity)));
        AlbumActivity.getGallery(albumactivity).setSpacing(-1);
        AlbumActivity.getGallery(albumactivity).setAdapter(AlbumActivity.getAlbumAdapter(albumactivity));
        AlbumActivity.getGallery(albumactivity).setOnItemSelectedListener(new AlbumSelectionListener(this, albumactivity));
        albumactivity.showTitleAndList(null, null);
    }

    final AlbumActivity activity;
}
