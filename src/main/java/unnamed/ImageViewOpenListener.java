package unnamed;

import android.content.Intent;
import android.view.View;

import com.dangdang.shop.client2496416.ImageViewDialogActivity;
import com.dangdang.shop.client2496416.view.ActionView;

/**
 * On click, opens ImageViewDialogActivity from the action view's activity and passes the entry's
 * sourceId as the "SourceID" extra.
 */
public final class ImageViewOpenListener implements View.OnClickListener {

	private ActionView view;
	private ActionEntry ae;
	
	public ImageViewOpenListener(ActionView view,ActionEntry ae) {
		this.view = view;
		this.ae = ae;
	}
	
	@Override
	public final void onClick(View arg0) {
		Intent intent = new Intent(ActionView.getActivity(view), ImageViewDialogActivity.class);
		intent.putExtra("SourceID", ae.sourceId);
		ActionView.getActivity(view).startActivity(intent);
	}

}
