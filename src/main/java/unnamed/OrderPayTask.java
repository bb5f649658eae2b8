/*
 * Reads TID and toUID from the action's parameter string and opens WeShopPayActivity for result
 * with them. A loading dialog is shown from construction until onPostExecute.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.WeShopPayActivity;

public final class OrderPayTask extends AsyncTask<String, Integer, Void> {

    private Context context;
    private ActionItem params;
    private LoadingDialog progressDialog;

    protected final Void doInBackground(String... strings) {
        String[] actionParams = params.actionParam.split("&");
        long tid = 0L;
        long toUid = 0L;

        // Keys are matched by substring, and the value is the text after '='. For TID=12&toUID=34,
        // tid is 12 and toUid is 34. A missing key leaves 0, and a non-numeric value throws
        // NumberFormatException.
        int i = 0; do {
            if (i >= actionParams.length) {
                break;
            }
            if (actionParams[i].indexOf("TID") >= 0) {
                tid = Long.parseLong(actionParams[i].split("=")[1]);
            }
            if (actionParams[i].indexOf("toUID") >= 0) {
                toUid = Long.parseLong(actionParams[i].split("=")[1]);
            }
            i++;
        } while (true);

        Intent intent = new Intent(context, WeShopPayActivity.class);
        intent.putExtra("TID", tid);
        intent.putExtra("toUID", toUid);
        // 60235 travels as the ResultCode extra, while 60234 is the request code for the result.
        intent.putExtra("ResultCode", 60235);
        ((BaseActivity) context).startActivityForResult(intent, 60234);
        return null;
    }

    protected final void onPostExecute(Void result) {
        progressDialog.dismiss();
        super.onPostExecute(result);
    }

    public OrderPayTask(Context context, ActionItem params) {
        this.context = context;
        this.params = params;
        progressDialog = LoadingDialog.show(context);
        progressDialog.show();
    }
}
