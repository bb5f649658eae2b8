package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import java.net.URLEncoder;
import java.util.List;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.component.AlertDialogActivity;

/**
 * Opens the screen of an ActionItem: runs the task that fetches its data, or starts BaseActivity
 * directly for the kinds that need no fetch. Error and action dialogs run on the UI thread.
 */
public final class ActionLauncher {

	public static void launch(Context ctx, ActionItem item, InnerItem inner) {
		int mode = ctx instanceof Activity ? 1 : 0;
		if (item.moduleId > 0) {
			new ModulePageTask(ctx, item, "", mode, inner, null, null).execute();
			return;
		}
		switch (item.type) {
		case 1:
			new ListInfoTask(ctx, item, "", mode, inner, null, null).execute();
			return;
		case 2:
			new HtmlPageTask(ctx, item, "", mode, inner, null, null).execute();
			return;
		case 3:
			new ActionViewLoader(ctx, item, "", 0, mode, inner, null, null).execute();
			return;
		case 202:
			new ItemDetailTask(ctx, item, mode, inner, null, null).execute();
			return;
		case 210:
			new ReceiverAddressTask(ctx, item, mode, inner, null, null).execute();
			return;
		case 220:
			new CommentListTask(ctx, item, mode, inner, null, null).execute();
			return;
		case 230:
			new OrderSubmitTask(ctx, item, mode, inner, null, null).execute();
			return;
		case 232:
			new MyOrderTask(ctx, item, mode, inner, null, null).execute();
			return;
		case 233:
			new LogisticTask(ctx, item, mode, inner, null, null).execute();
			return;
		case 238:
			new OrderDetailTask(ctx, item, mode, inner, null, null).execute();
			return;
		case 235:
			new OrderCloseTask(ctx, item).execute();
			return;
		case 236:
			new OrderSendGoodsTask(ctx, item).execute();
			return;
		case 237:
			new OrderPayTask(ctx, item).execute();
			return;
		case 240:
		case 244:
		case 245:
			new MessageHistoryTask(ctx, item, mode, inner, null, null).execute();
			return;
		case 241:
			new WeShopMessageLoadTask(ctx, item, mode, inner, null, null).execute();
			return;
		case 250:
			new CartItemAddTask(ctx, item, mode, inner, null, null).execute();
			return;
		case 200008:
			new WeShopOrderCartLoadTask(ctx, item, mode, inner, null, null).execute();
			return;
		case 20:
			// terms / privacy of the shop login: the server's page for the key, in the inner browser
			item.type = 10;
			item.url = ServerConfig.getBaseUrl(ctx, "") + "/weshop/login/WsAgreement." + ServerConfig.extension + "?ActionID="
					+ item.actionId + "&Key=" + URLEncoder.encode(item.key) + ServerConfig.getCommonParams(ctx);
			break;
		}
		Intent intent = new Intent(ctx, BaseActivity.class);
		intent.putExtra("ActionItem", item);
		intent.putExtra("InnerItem", inner);
		if (mode == 1) {
			((Activity) ctx).startActivityForResult(intent, 60234);
		} else {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			ctx.startActivity(intent);
		}
	}

	/** Shows the message, or the status's actions to choose from, on the UI thread; a status with a result type
	 * opens the alert screen instead, whose result the caller's request-60234 handling takes. */
	public static void showError(Activity activity, String message, StatusInfo status) {
		if (status != null && status.resultType > 0) {
			activity.startActivityForResult(new Intent(activity, AlertDialogActivity.class).putExtra("Message", message)
					.putExtra("ResultMode", true).putExtra("ResultType", status.resultType), 60234);
			return;
		}
		activity.runOnUiThread(new StatusDialogRunnable(activity, message, status));
	}

	/** A list of the actions' titles; a choice launches that action. */
	public static void showActions(Activity activity, List actions, String title) {
		CharSequence[] names = new CharSequence[actions.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = ((ActionItem) actions.get(i)).title;
		}
		new AlertDialog.Builder(activity).setTitle(title == null ? activity.getString(R.string.prompt) : title)
				.setItems(names, new ActionListClickListener(activity, actions)).show();
	}

	public static void share(Activity activity, String subject, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		activity.startActivity(Intent.createChooser(intent, subject));
	}
}
