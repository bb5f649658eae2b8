/*
 * Fetches the form for an action in the background, then opens it. The constructor shows a loading
 * dialog at once. doInBackground loads the form through AppLog.loadForm, using the action's append
 * string plus param, and reports failures through ActionLauncher.showError. onPostExecute
 * dismisses the dialog. It then shows the server's error if the status failed, or opens the form
 * in the way openMode selects.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.component.LayoutRelative;
import com.dangdang.shop.client2496416.view.ActionView;

/**
 * Loads the form of a type 3 action. openMode 0 or 1 opens it in a new BaseActivity (1 for result
 * 60234); -1 builds the ActionView inside layout.
 */
public final class ActionViewLoader extends AsyncTask {
	private Context context;
	private ActionItem actionItem;
	private String param;
	private int shareType;
	private int openMode;
	private InnerItem innerItem;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog dialog;
	private ActionData form;

	public ActionViewLoader(Context context, ActionItem actionItem, String param, int shareType, int openMode,
			InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		// A null param becomes empty, so the concatenation in doInBackground adds nothing.
		this.param = param == null ? "" : param;
		this.shareType = shareType;
		this.openMode = openMode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		// The dialog opens in the constructor, before execute, and onPostExecute dismisses it in
		// every outcome.
		dialog = LoadingDialog.show(context);
		dialog.show();
	}

	@Override
	protected Object doInBackground(Object[] params) {
		try {
			form = AppLog.loadForm(context, actionItem.zid, actionItem.actionId, actionItem.sourceId,
					actionItem.appendString + param, actionItem, false);
		} catch (Exception e) {
			e.printStackTrace();
			if (context instanceof Activity) {
				// showError hands its dialog to runOnUiThread, so it can be called here from the
				// background thread. With a non-Activity context, the failure is only printed, and
				// form stays null.
				ActionLauncher.showError((Activity) context, e.getMessage(), null);
			}
		}
		return form;
	}

	@Override
	protected void onPostExecute(Object result) {
		dialog.dismiss();
		// A null form means the load failed and was already reported.
		if (form == null) {
			return;
		}
		if (!form.status.success) {
			// The context is cast to Activity, so this path requires an Activity context.
			ActionLauncher.showError((Activity) context, form.status.message, form.status);
		} else if (openMode >= 0) {
			Intent intent = new Intent(context, BaseActivity.class);
			intent.putExtra("ApiFormShowList", form);
			intent.putExtra("ShareType", shareType);
			intent.putExtra("ActionItem", actionItem);
			intent.putExtra("ZID", actionItem.zid);
			intent.putExtra("ActionID", actionItem.actionId);
			intent.putExtra("SourceID", actionItem.sourceId);
			intent.putExtra("ActionParam", actionItem.actionParam);
			intent.putExtra("InnerItem", innerItem);
			// setFlags replaces any existing flags with NO_HISTORY. The NEW_TASK flag below is
			// added on top of it.
			if (!actionItem.newTask) {
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			}
			// openMode 0 adds NEW_TASK when the context is not an Activity. openMode 1 requires an
			// Activity, because it starts for result. A value of 2 or more builds the intent but
			// starts nothing.
			if (openMode == 0) {
				if (!(context instanceof Activity)) {
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				context.startActivity(intent);
			} else if (openMode == 1) {
				((Activity) context).startActivityForResult(intent, 60234);
			}
		} else {
			// A negative openMode builds the view in place, which requires a BaseActivity context
			// and non-null layout and layoutParams.
			ActionView view = new ActionView(context);
			view.setLayoutParams(layoutParams);
			view.init((BaseActivity) context, actionItem, form, shareType);
			layout.addView(view);
		}
	}
}
