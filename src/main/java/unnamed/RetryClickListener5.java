package unnamed;

import android.content.DialogInterface;

final class RetryClickListener5 implements DialogInterface.OnClickListener {
    private ErrorDialogTask2 owner;

    RetryClickListener5(ErrorDialogTask2 owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // The reload runs on a new thread, and progressDialog is shown while it runs.
        new Thread(this.owner.owner.view.loadTask).start();
        this.owner.owner.view.progressDialog.show();
    }
}
