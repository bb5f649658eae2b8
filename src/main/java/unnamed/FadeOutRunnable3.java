package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

final class FadeOutRunnable3 implements Runnable {
	final DeleteRunnable parent;
	
	FadeOutRunnable3(DeleteRunnable parent){
		this.parent = parent;
	}
	
	@Override
	public final void run() {
		AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
        // A 500 ms fade; the comment is removed from the list when it ends, or at once if its row is off screen.
        animation.setDuration(500);
        animation.setAnimationListener(new FadeOutListener(this));
        // ListView children cover only visible rows, so the index is offset by the first visible
        // position. Example: index 7 with first visible 5 gives child 2.
        View view = WeShopDetailPageView.getCommentListView(this.parent.parent.owner.detailView).getChildAt(this.parent.parent.index - WeShopDetailPageView.getCommentListView(this.parent.parent.owner.detailView).getFirstVisiblePosition());
        if (view != null) {
            view.startAnimation(animation);
        } else {
            new FadeOutListener(this).onAnimationEnd(animation);
        }
        
	}
	
}
