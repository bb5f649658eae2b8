package unnamed;

import android.content.DialogInterface;

/**
 * "Cancel" of the file confirmation: the dialog just closes.
 */
final class FileSelectCancelListener implements DialogInterface.OnClickListener {
	FileSelectCancelListener(FileItemClickListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
