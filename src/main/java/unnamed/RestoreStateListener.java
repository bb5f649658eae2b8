/*
 * Declares a callback that receives a Bundle of saved state to restore.
 */
package unnamed;

import android.os.Bundle;

public interface RestoreStateListener {
    void onRestoreState(Bundle state);
}
