/*
 * Uploads one photo of the evaluation grid, identified by its adapter position. The constructor
 * clears the item's failed flag and progress and refreshes the grid before the task starts. The
 * upload hands the handler, adapter and item to HttpClient.upload. On success the returned
 * PicGroup is added to the view's groups and progress is set to 100. An exception instead posts
 * UploadFailRunnable, which marks the item failed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.view.WeShopEvaluationView;

public final class PhotoUploadTask extends AsyncTask {
	final WeShopEvaluationView view;
	private PicGroup result;
	/**
	 * UploadFailRunnable reads this to find the item to mark.
	 */
	int position;
	
    public PhotoUploadTask(WeShopEvaluationView view, int position){
    	this.view = view;
    	this.position = position;
    	// This runs on the thread that creates the task, so the grid shows 0% under a full mask,
    	// with the retry icon hidden, before the upload begins.
    	WeShopEvaluationView.getAdapter(this.view).getItemAt(this.position).failed = 0;
    	WeShopEvaluationView.getAdapter(this.view).getItemAt(this.position).progress = 0;
    	WeShopEvaluationView.getAdapter(this.view).notifyDataSetChanged();
    }
		
    @Override
    protected final Object doInBackground(Object[] paramArrayOfParams) {
        return uploadPhoto();
    }
    
	@Override
	protected final void onPostExecute(Object result){
    	PicGroup pg = (PicGroup)result;
    	// Null means the upload threw, and UploadFailRunnable has already been posted to show the
    	// failure.
    	if(pg == null){
    		return;
    	}
    	
    	WeShopEvaluationView.getPicGroups(this.view).add(pg);
    	WeShopEvaluationView.getAdapter(this.view).getItemAt(this.position).progress = 100;
    	WeShopEvaluationView.getAdapter(this.view).notifyDataSetChanged();
	}
	
    private PicGroup uploadPhoto(){
		try{
			byte[] data = null;
			// Only sourceType 1 items are read from disk and compressed; for any other type, data
			// stays null.
			if(WeShopEvaluationView.getAdapter(this.view).getItemAt(this.position).sourceType == 1){
				Bitmap bitmap = BitmapFactory.decodeFile(WeShopEvaluationView.getImagePath(this.view, WeShopEvaluationView.getAdapter(this.view).getItemAt(this.position).imageId));
				data = DensityUtil.compressBitmap(bitmap, false);
			}
			
			FormFile formFile = new FormFile("Camera.jpg", data, WeShopEvaluationView.getAdapter(this.view).getItemAt(this.position).imageId + "", "image/jpeg");
			
			BaseActivity context = WeShopEvaluationView.getActivity(this.view);
			FormFile[] formFiles = new FormFile[]{ formFile };
			
			String url = "http://www.shopapp.example/api/PicUpload." + ServerConfig.extension;
			String params = "itemId=0&picType=2" + ServerConfig.getCommonParams(context);
			
			result = new PicGroup(HttpClient.upload(context, url, params, formFiles, 
					WeShopEvaluationView.getHandler(this.view), WeShopEvaluationView.getAdapter(this.view), WeShopEvaluationView.getAdapter(this.view).getItemAt(this.position)));
		}catch(Exception ex){
			ex.printStackTrace();
			WeShopEvaluationView.getHandler(this.view).post(new UploadFailRunnable(this));
		}
		return result;
    }

}
