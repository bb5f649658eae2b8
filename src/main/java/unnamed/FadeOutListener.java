/*
 * Completes a successful comment delete once the row's fade-out ends. It drops the comment from
 * the shared list and refreshes the adapter. When no comments are left, it swaps the comment area
 * for an empty-state message. FadeOutRunnable3 also calls onAnimationEnd directly when the row is
 * off screen.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

final class FadeOutListener implements Animation.AnimationListener {
	private FadeOutRunnable3 parent;
	
	FadeOutListener(FadeOutRunnable3 parent){
		this.parent = parent;
	}
	
	@Override
	public final void onAnimationStart(Animation animation) {
		
	}
	
	@Override
    public final void onAnimationEnd(Animation animation){
        // The comment is removed by object rather than by index, so it is still found if positions
        // shifted while the request ran.
        this.parent.parent.parent.owner.comments.remove(this.parent.parent.parent.item);
        WeShopDetailPageView.getCommentAdapter(this.parent.parent.parent.owner.detailView).notifyDataSetChanged();
        
        if(this.parent.parent.parent.owner.comments.size() <= 0){
        	WeShopDetailPageView.getCommentLayout(this.parent.parent.parent.owner.detailView).setVisibility(View.GONE);
        	WeShopDetailPageView.getErrorLayout(this.parent.parent.parent.owner.detailView).setVisibility(View.VISIBLE);
        	WeShopDetailPageView.getErrorText(this.parent.parent.parent.owner.detailView).setText(R.string.shoperror5);
        }
    }
	
	@Override
	public final void onAnimationRepeat(Animation animation) {
	
	}

}
