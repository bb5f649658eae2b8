/*
 * Selects the tapped label on the gallery and then refreshes it, so the refresh already sees the
 * new label.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.CListGalleryView;

final class GalleryLabelClickListener implements View.OnClickListener
{
	private GalleryLabelAdapter adapter;
	private ActionItem label;
	
	GalleryLabelClickListener(GalleryLabelAdapter adapter, ActionItem label)
	{
		this.adapter = adapter;
		this.label = label;
	}
	
	@Override
	public final void onClick(View view)
	{
		CListGalleryView.setSelectedLabel(this.adapter.gallery, label);
        CListGalleryView.refresh(adapter.gallery);
	}
}
