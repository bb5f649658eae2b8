package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Dialog button handler that opens its stored URL with a VIEW intent, started from the activity of
 * the DownloadPromptListener that created it.
 */
final class OpenUrlDialogListener implements DialogInterface.OnClickListener {
	private DownloadPromptListener owner;
	private String url;
	
	OpenUrlDialogListener(DownloadPromptListener prompt, String url){
		this.owner = prompt;
		this.url = url;
	}
	
	public final void onClick(DialogInterface dialog, int which) {

		Intent viewIntent = new Intent("android.intent.action.VIEW");
		viewIntent.setData(Uri.parse(url));
		
		owner.activity.startActivity(viewIntent);
	}
}
