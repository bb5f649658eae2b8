/*
 * Sends a share request for one share target and routes the outcome. It builds an address from the
 * action item title, title, target type, image URL and description, requests it and stores the
 * parsed ActionData on the activity. A successful status opens BaseActivity with that data and
 * finishes the share screen; a failed status or an exception dismisses the loading dialog, clears
 * the sharing flag and posts a message to the activity's handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.ShareActivity;

import java.net.URLEncoder;

final class ShareTask implements Runnable {
	final ShareItemClickListener outer;
	private int position;
	
	ShareTask(ShareItemClickListener outer, int position) {
		this.outer = outer;
		this.position = position;
	}
	
	@Override
	public final void run() {
		try
		{
			// ignore the click while a previous share request is still running
			if (!ShareActivity.isSharing(outer.activity)) {
				// The flag is set before the request, and is cleared only on the failure paths,
				// because success finishes the activity.
				ShareActivity.setSharing(outer.activity, true);
				ShareActivity activity = outer.activity;
				Context context = outer.activity.getBaseContext();
				String actItemName = ShareActivity.getActionItem(outer.activity).title;
				String title = ShareActivity.getTitle(outer.activity);
				int type = ((ShareItem) ShareActivity.getShareItems(outer.activity).get(position)).type;
				String bigImage = ShareActivity.getImageUrl(outer.activity);
				String description = ShareActivity.getDescription(outer.activity);
				String shareurl=ServerConfig.getBaseUrl(context,"")+"/content/share2aiidnew."+ServerConfig.extension+"?ActionItem="
						+URLEncoder.encode(actItemName)+"&title="+URLEncoder.encode(title)+"&sharetype="
						+type+"&imgurl="+URLEncoder.encode(bigImage)+"&description="+URLEncoder.encode(description)+ServerConfig.getCommonParams(context);
				// The result is kept on the activity, where ShareSuccessRunnable reads its status
				// message.
				ShareActivity.setShareTask(activity, new ActionData(HttpClient.request(context, shareurl, 0, true, false)));

				if(ShareActivity.getShareTaskOf(outer.activity).status.success){
					Intent intent = new Intent(outer.activity.getBaseContext(),BaseActivity.class);
					// The new screen gets a blank ActionItem of type 3, the share result under
					// ApiFormShowList and the target's type.
					ActionItem info = new ActionItem();
					info.type = 3;
					intent.putExtra("ActionItem", info);
					intent.putExtra("ApiFormShowList", ShareActivity.getShareTaskOf(outer.activity));
					intent.putExtra("ShareType",((ShareItem) ShareActivity.getShareItems(outer.activity).get(position)).type);
					outer.activity.startActivity(intent);
					ShareActivity.getHelperOf(outer.activity).dismiss();
					outer.activity.finish();
				}else{
					ShareActivity.getHelperOf(outer.activity).dismiss();
					ShareActivity.setSharing(outer.activity, false);
					// Messages go through the handler because this runs on the background thread
					// started by ShareItemClickListener.
					ShareActivity.getHandler(outer.activity).post(new ShareSuccessRunnable(ShareTask.this));
				}
			}
		}
		catch (Exception e)
		{
			ShareActivity.getHelperOf(outer.activity).dismiss();
			ShareActivity.setSharing(outer.activity, false);
			ShareActivity.getHandler(outer.activity).post(new ShareErrorRunnable(ShareTask.this, e));
			e.printStackTrace();
		}
	}
}
