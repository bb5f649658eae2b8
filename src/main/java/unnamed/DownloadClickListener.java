/*
 * Handles a tap on the download menu item by starting a background image save for the adapter's
 * source, with the adapter's activity as context.
 */
package unnamed;

import android.view.View;

final class DownloadClickListener implements View.OnClickListener
{

	public DownloadClickListener(MenuBarAdapter2 myMenuBarAdapter2) 
	{
		adapter = myMenuBarAdapter2;
	}

	
	private MenuBarAdapter2 adapter;
	@Override
	public void onClick(View v)
	{
		 ImageSaveTask imagesavetask = new ImageSaveTask(adapter.activity, adapter.source);
		 imagesavetask.execute();
	}

}
