/*
 * A dialog button listener that only dismisses the dialog it is clicked in; the view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import com.dangdang.shop.client2496416.view.WeShopCommentListView;

public final class DialogDismissListener2 implements DialogInterface.OnClickListener {

	public DialogDismissListener2(WeShopCommentListView view) {
		
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
