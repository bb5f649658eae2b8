/*
 * Steps the detail page gallery on its own thread, one picture per tick in the current direction,
 * and reverses direction at either end so the slideshow goes back and forth instead of wrapping.
 * The direction and touched flags live on the page view and are cleared or flipped here each tick.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

public final class AutoSlideRunnable implements Runnable
{
	private WeShopDetailPageView pageView;
	
	public AutoSlideRunnable(WeShopDetailPageView view)
	{
		this.pageView = view;
	}
	
	@Override
	public final void run() 
	{
		// Runs until interrupted and moves the gallery one step every three seconds.
		while (true)
		{
			try
			{
				Thread.sleep(3000L);
			}
			catch (InterruptedException e)
			{
				// Returning here is the loop's only normal exit, so stopping the slideshow needs
				// an interrupt.
				return;
			}
			
			int position = WeShopDetailPageView.getGallery(this.pageView).getSelectedItemPosition();
			WeShopDetailPageView.setGalleryTouched(this.pageView, false);
			
			if(WeShopDetailPageView.isSlideBackward(this.pageView))
			{
				WeShopDetailPageView.getGallery(this.pageView).scrollToPrevious();
				if (position <= 0)
				{
					WeShopDetailPageView.setSlideBackward(this.pageView, ! WeShopDetailPageView.isSlideBackward(this.pageView));
				}
			}
			else{
				WeShopDetailPageView.getGallery(this.pageView).scrollToNext();
				// The position is read before scrolling: with 4 pictures, reading index 3 flips
				// the direction, so the next tick scrolls back.
				if (position >= (WeShopDetailPageView.getItemInfo(this.pageView).goods.pictures.size() - 1))
				{
					WeShopDetailPageView.setSlideBackward(this.pageView, ! WeShopDetailPageView.isSlideBackward(this.pageView));
				}
			}
		}
	}
}
