/*
 * Retries a failed photo upload for one grid position by creating a PhotoUploadTask, whose
 * constructor already resets the item.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class UploadPhotoClickListener implements View.OnClickListener {
    private EvaluationAdapter adapter;
    private int position;
    
    UploadPhotoClickListener(EvaluationAdapter adapter, int position){
    	this.adapter = adapter;
    	this.position = position;
    }
    
	@Override
	public final void onClick(View paramView) {
		PhotoUploadTask task = new PhotoUploadTask(this.adapter.view, this.position);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// On Honeycomb and later the task gets its own pool. With an unbounded queue the pool
			// never grows past 3 threads, and shutdown only refuses new work, so the submitted
			// upload still runs.
			ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 100, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
			task.executeOnExecutor(executor);
			executor.shutdown();
	    } else {
	    	task.execute();
	    }
	}
	
}
