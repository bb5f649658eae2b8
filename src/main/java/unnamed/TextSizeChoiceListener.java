/*
 * Saves the text size picked in the size dialog as a style resource id and redraws the current
 * HTML.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
	private TextSizeMenuListener menuOwner;
	
	TextSizeChoiceListener(TextSizeMenuListener menuListener) {
		menuOwner = menuListener;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int index) {
		int textSizeType = 0;
		// Index 0 maps to Small, 1 to Medium and any other index to Large; TextSizeMenuListener
		// maps the stored id back to an index.
		switch (index) {
		case 0:
			textSizeType = android.R.style.TextAppearance_Small;
			break;
		case 1:
			textSizeType = android.R.style.TextAppearance_Medium;
			break;
		default:
			textSizeType = android.R.style.TextAppearance_Large;
			break;
		}
		SharedPreferences.Editor editor = menuOwner.contentView.context.getSharedPreferences("htmlshow", 0).edit();
		editor.putInt("txtSize", textSizeType);
		editor.commit();
		menuOwner.contentView.webView.getSettings().setBlockNetworkImage(true);
		// Network images are blocked, the HTML from getHtml is reloaded with an empty base URL,
		// and then the content view dismisses the dialog.
		menuOwner.contentView.webView.loadDataWithBaseURL("", menuOwner.contentView.getHtml(), "text/html", "utf-8", "");
		menuOwner.contentView.dismissDialog();
	}
}
