/*
 * Starts a fresh thread running UsernameChangeTask on every click of the confirm button. It keeps
 * the layout and the two fields that the task reads, so each click sends its own request.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.dangdang.shop.client2496416.ChangeUsernameActivity;

final class ChangeUsernameClickListener implements View.OnClickListener {

    final ChangeUsernameLayout layout;
    final EditText oldNameField;
    final EditText newNameField;

    ChangeUsernameClickListener(ChangeUsernameLayout layout,
                                ChangeUsernameActivity activity,
                                EditText oldNameField,
                                EditText newNameField) {
        this.layout = layout;
        this.oldNameField = oldNameField;
        this.newNameField = newNameField;
    }

    @Override
    public final void onClick(View v) {
        new Thread(new UsernameChangeTask(this)).start();
    }
}
