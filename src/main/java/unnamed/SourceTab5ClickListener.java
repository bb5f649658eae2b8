/*
 * Click handler for the sixth image of a comment: puts that image's source id as SourceID into the
 * given intent, overwriting any earlier value, and starts it from the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

final class SourceTab5ClickListener implements View.OnClickListener
{
	private CommentListAdapter host;
	private Intent intent;
	private CommentData dataHolder;
	
	SourceTab5ClickListener(CommentListAdapter host, Intent intent, CommentData dataHolder)
	{
		super();
		this.host = host;
		this.intent = intent;
		this.dataHolder = dataHolder;
	}
	
	@Override
	public final void onClick(View view) 
	{
		intent.putExtra("SourceID", this.dataHolder.images.get(5).sourceId);
		this.host.activity.startActivity(intent);
	}
}
