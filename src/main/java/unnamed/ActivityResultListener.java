/*
 * Declares one callback with the request code, result code and result Intent, matching the
 * parameters of Activity.onActivityResult.
 */
package unnamed;

import android.content.Intent;

/**
 * 界面收到的onActivityResult转给它。
 */
public interface ActivityResultListener {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
