/*
 * Starts saving the viewer's current image; a new task is built on each click because an AsyncTask
 * can execute only once.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.ImageViewerActivity;

final class MenuSaveClickListener implements View.OnClickListener
{
	private MenuBarAdapter adapter;
    
    MenuSaveClickListener(MenuBarAdapter k)
    {
        this.adapter = k;
    }
    
    public final void onClick(View paramView)
    {
        ImageSaveTask task = new ImageSaveTask(this.adapter.activity, ImageViewerActivity.getImageUrl(this.adapter.activity));
        task.execute();
    }
}
