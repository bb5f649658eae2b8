/*
 * Reacts to Gallery selection by updating the position counter and deciding whether the main view
 * accepts touches.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dangdang.shop.client2496416.AlbumActivity;

final class AlbumSelectionListener
    implements android.widget.AdapterView.OnItemSelectedListener
{

    public final void onItemSelected(AdapterView adapterview, View view, int i, long l)
    {
        // Touches on mainView are allowed only while the first picture is selected; for example,
        // selecting index 2 disables them and shows 3/N.
        if (i == 0)
        {
            layout.activity.mainView.setTouchable(true);
        } else
        {
            layout.activity.mainView.setTouchable(false);
        }
        AlbumActivity.getNumberView(layout.activity).setText((new StringBuilder()).append(i + 1).append("/").append(AlbumActivity.getPicList(layout.activity).length).toString());
    }

    public final void onNothingSelected(AdapterView adapterview)
    {
    }

    AlbumSelectionListener(AlbumLayout albumlayout, AlbumActivity albumactivity)
    {
        super();
        layout = albumlayout;
    }

    private AlbumLayout layout;
}
