/*
 * Worker-thread body that submits an order evaluation: it builds the finish-order URL from the
 * order params, message text and picture ids, reads StatusInfo from the response, and posts a
 * failure, success or exception runnable to the evaluation view's handler, where all UI work
 * happens.
 */
package unnamed;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopEvaluationView;

import java.net.URLEncoder;

final class SubmitEvaluationRunnable implements Runnable
{
	final EvaluationSubmitClickListener parent;
	private String picIds;
	
	SubmitEvaluationRunnable(EvaluationSubmitClickListener parent,  String picIds)
	{
		super();
		this.parent = parent;
		this.picIds = picIds;
	}
	
	@Override
	public final void run() 
	{
		try
		{
			String msg = WeShopEvaluationView.getContentInput(this.parent.evaluationView).getText().toString();
			// An empty message with picture ids gets a default share-photo text from resources;
			// with neither, the empty message is sent as is.
			if(msg.equals("") && !this.picIds.equals(""))
			{
				msg = WeShopEvaluationView.getActivity(this.parent.evaluationView).getString(R.string.sharephoto);
			}
			
			// Message and picture ids go through the one-argument URLEncoder.encode, which uses
			// the platform default charset.
			String url = ServerConfig.getBaseUrl(WeShopEvaluationView.getActivity(this.parent.evaluationView), "") + "/weshop/order/WsOrderFinish." + ServerConfig.extension + "?" + WeShopEvaluationView.getOrderParams(this.parent.evaluationView) + "&msg=" + URLEncoder.encode(msg) + "&PicIds=" + URLEncoder.encode(this.picIds) + ServerConfig.getCommonParams(WeShopEvaluationView.getActivity(this.parent.evaluationView));
			StatusInfo statusInfo = new StatusInfo(HttpClient.request(WeShopEvaluationView.getActivity(this.parent.evaluationView), url, 0, true, false).getJsonObject("StatusInfo"));
            
			if(!statusInfo.success)
		    {
				//通知用户更新失败
				WeShopEvaluationView.getHandler(this.parent.evaluationView).post(new EvaluationFailedRunnable(this, statusInfo));
		    }
		    else
		    {
				//通知用户更新成功	
				WeShopEvaluationView.getHandler(this.parent.evaluationView).post(new EvaluationSuccessRunnable(this));
		    }
		}
		catch(Exception ex)
		{
			WeShopEvaluationView.getHandler(this.parent.evaluationView).post(new EvaluationExceptionRunnable(this, ex));
		}
	}
}
