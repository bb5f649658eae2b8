/*
 * Opens the album screen when any gallery item is tapped, passing the full picture list of the
 * shown goods.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dangdang.shop.client2496416.AlbumActivity;
import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

public final class AlbumItemClickListener3 implements AdapterView.OnItemClickListener
{
	private WeShopDetailPageView pageView;

	public AlbumItemClickListener3(WeShopDetailPageView view)
	{
		super();
		this.pageView = view;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		Intent intent = new Intent(WeShopDetailPageView.getActivity(this.pageView), AlbumActivity.class);
		intent.putExtra("isExtends", true);
		// The goods picture list is converted to a String array for the extra; the tapped position
		// and id are ignored, so the album receives only the list.
		intent.putExtra("piclist", (String[])(WeShopDetailPageView.getItemInfo(this.pageView).goods.pictures.toArray(new String[0])));
		WeShopDetailPageView.getActivity(this.pageView).startActivity(intent);	
	}
}
