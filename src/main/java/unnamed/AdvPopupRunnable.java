/*
 * Decides whether to show the popup ad, waits for that decision, then starts the web view load.
 * Each run reads the last popup time from the "login" preferences and shows the ad only once the
 * configured interval has passed. It blocks on a latch shared through HtmlModeActivity and saves
 * the new time only when the ad is reported loaded. View work is posted to the activity's handler.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import com.dangdang.shop.client2496416.HtmlModeActivity;
import com.dangdang.shop.client2496416.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class AdvPopupRunnable implements Runnable
{
	final HtmlModeActivity activity;
	/**
	 * 构造函数
	 */
	
	public AdvPopupRunnable(HtmlModeActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void run()
	{
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
		Date curDate = new Date();
		SharedPreferences prefs = this.activity.getSharedPreferences("login",
				Context.MODE_PRIVATE);
		HtmlModeActivity.setPreferenceStore(this.activity, new PreferenceStore(prefs));
		try {
			if(this.activity.advInfo != null)
			{
				
				Date lastADMDate =  format.parse(HtmlModeActivity.getPreferenceStore(this.activity)
						.getString("LastAdvPopupDate", "1900-01-01 00:00:00"));
				// Adds the interval in milliseconds: with 30 minutes that is 1,800,000 ms, so a
				// popup last shown at 10:00:00 is shown again only after 10:30:00.
				lastADMDate.setTime(lastADMDate.getTime() + this.activity.advInfo.intervalMinutes * 1000 * 60);
				
				if(lastADMDate.before(curDate))
				{
					//显示广告
					//显示进度对话框
					this.activity.handler.post(new ShowLoadingRunnable(this));
					new ThumbnailLoadTask(this.activity, this.activity, (ImageView)this.activity.findViewById(R.id.advImg), 
							this.activity.advInfo.actions)
							.execute(
							new String[]{this.activity.advInfo.imageUrl});
				}
				else
				{
					HtmlModeActivity.getAdvLatch().countDown();
				}
			}
			else
			{
				HtmlModeActivity.getAdvLatch().countDown();
			}
			// Blocks until the latch reaches zero; the branches that skip the ad count it down
			// themselves, while the load branch does not count it down here.
			HtmlModeActivity.getAdvLatch().await();
			if(HtmlModeActivity.isAdvLoaded(this.activity))
			{
				//隐藏等待框
				this.activity.handler.post(new HideLoadingRunnable(this));
				//保存新的时间
				HtmlModeActivity.getPreferenceStore(this.activity).putString("LastAdvPopupDate", format.format(curDate));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		//启动新的加载
		this.activity.handler.post(new InitWebViewRunnable(this));
	}
	

}
