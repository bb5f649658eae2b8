/*
 * Loads the launch icon in the background, then shows it and makes it clickable through
 * IconClickListener. The image comes from a private file cache keyed by a hash of the URL.
 * Otherwise it is downloaded, scaled to 60 percent of the screen width and written to that cache.
 * onPostExecute counts down the startup latch on every path, so a failed load still releases it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.dangdang.shop.client2496416.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask {//加载启动图标图片

	private Context context;
	private ImageView imageView;
	ArrayList actions;
	final main activity;
	
	protected final Object doInBackground(Object[] paramsArrayOfParams)
    {
        return loadIcon((String[]) paramsArrayOfParams);
    }
    
    protected final void onPostExecute(Object result) {
    	
    	Bitmap bmImg = (Bitmap) result;
    	// A null result leaves the icon unset; the click handler and the shown flag are set only
    	// when a bitmap exists.
    	if(bmImg != null){
    		imageView.setImageBitmap(bmImg);
    		imageView.setOnClickListener(new IconClickListener(this));
    		
    		main.setIconShown(activity,true);
    	}
    	main.getStartupLatch().countDown();
    	
    }

	public IconLoadTask(main activity,Context context,ImageView imageView,ArrayList actions) {
		this.context = context;
		this.imageView = imageView;
		this.actions = actions;
		this.activity = activity;
	}
	
	private Bitmap loadIcon(String... url_){
		Bitmap bmImg = null;
		try{
			String url = url_[0];			
			// The file name depends only on the URL, so later launches decode the cached file
			// instead of downloading again.
			String favicon = "ACME_ICONCACHE_"+DensityUtil.hash(url)+".png";
			if(activity.getFileStreamPath(favicon).exists()){
				bmImg = BitmapFactory.decodeFile(activity.getFileStreamPath(favicon).getAbsolutePath());
			}else{
				Bitmap downloaded = HttpClient.loadBitmap(context, url);
				int h = downloaded.getHeight();
	    		int w = downloaded.getWidth();
				
	    		int wi = activity.getWindowManager().getDefaultDisplay().getWidth()*60/100;
	    		// Height keeps the aspect ratio: a 400x200 image on a 1080-pixel-wide screen gives
	    		// wi=648 and hi=200*648/400=324.
	    		int hi = h*wi/w;	    		
	    		Bitmap bi2 = Bitmap.createScaledBitmap(downloaded, wi, hi, true);
	    		bmImg = bi2;
	    		downloaded.recycle();
	    		
	    		FileOutputStream tmpFile = activity.openFileOutput(favicon, Context.MODE_PRIVATE);
	    		try{
	    			bmImg.compress(Bitmap.CompressFormat.PNG,90,tmpFile);
	    		}finally{
	    			tmpFile.close();
	    		}
			}
            
        } catch (Exception e) {
        	e.printStackTrace();
        }
        return bmImg;
	}
}
