/*
 * Loads logistics tracking data for an action in the background, then either opens BaseActivity
 * with it or adds a WeShopLogisticView to a container. The constructor shows a loading dialog at
 * once; doInBackground calls fetchLogistic, and onPostExecute acts on the result and always
 * dismisses the dialog. The context must be an Activity, and a BaseActivity for inline display,
 * because both paths cast it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.component.LayoutRelative;
import com.dangdang.shop.client2496416.view.WeShopLogisticView;

public final class LogisticTask extends AsyncTask<String, Integer, TrackingResult> {

    private Intent intent;
    private TrackingResult logistic;
    private Context context;
    private ActionItem params;
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private LoadingDialog progressDialog;

    protected final TrackingResult doInBackground(String... strings) {
        return fetchLogistic();
    }

    protected final void onPostExecute(TrackingResult trackingResult) {
        // A null result means the fetch threw and fetchLogistic has already shown the error, so
        // only the dialog is dismissed.
        if (trackingResult != null) {
            if (trackingResult.statusInfo.success) {
                // Mode 0 starts the activity, and mode 1 starts it for result with request code
                // 60234. Any other non-negative mode builds the intent without starting it, and a
                // negative mode shows the view inline.
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("LogisticInfo", logistic);
                    intent.putExtra("ActionItem", params);
                    intent.putExtra("ZID", params.zid);
                    intent.putExtra("ActionID", params.actionId);
                    intent.putExtra("SourceID", params.sourceId);
                    intent.putExtra("ActionParam", params.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    if (!params.newTask) {
                        // When newTask is false, FLAG_ACTIVITY_NO_HISTORY keeps the opened screen
                        // off the back stack once the user leaves it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        Activity activity = (Activity) context;
                        activity.startActivityForResult(intent, 60234);
                    }
                } else {
                    WeShopLogisticView logisticView = new WeShopLogisticView(context);
                    logisticView.setLayoutParams(layoutParams);
                    logisticView.bind((BaseActivity) context, logistic);
                    container.addView(logisticView);
                }
            } else {
                ActionLauncher.showError((Activity) context, trackingResult.statusInfo.message, trackingResult.statusInfo);
            }
        }
        progressDialog.dismiss();
        super.onPostExecute(trackingResult);
    }

    public LogisticTask(Context context,
                        ActionItem params,
                        int mode,
                        InnerItem innerItem,
                        LayoutRelative container,
                        RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.params = params;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        progressDialog = LoadingDialog.show(context);
        progressDialog.show();
    }

    private TrackingResult fetchLogistic() {
        try {
            // On an exception, logistic stays null because an AsyncTask instance runs only once,
            // so onPostExecute takes the null path.
            logistic = AppLog.getTrackingResult(context, params.actionParam);
        } catch (Exception ex) {
            ex.printStackTrace();
            progressDialog.dismiss();
            ActionLauncher.showError((Activity) context, ex.getMessage(), null);
        }
        return logistic;
    }
}
