/*
 * Dialog button handler that opens ManageAccountActivity from the owning activity with isExtends
 * set to true; which button was pressed is not checked.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;

import com.dangdang.shop.client2496416.ManageAccountActivity;

final class OpenAccountListener implements OnClickListener {
	private AboutClickListener host;
	
	OpenAccountListener(AboutClickListener host) {
		this.host = host;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(host.owner.activity, ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		host.owner.activity.startActivity(intent);
	}
}
