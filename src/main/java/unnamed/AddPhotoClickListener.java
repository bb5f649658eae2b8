/*
 * Opens the picture-picking screen from the add tile of the evaluation grid. The intent carries
 * the first entry of the view's picture list, an action item and the photos selected so far.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.view.WeShopEvaluationView;

import java.io.Serializable;

final class AddPhotoClickListener implements View.OnClickListener {
    private EvaluationAdapter adapter;
    
    AddPhotoClickListener(EvaluationAdapter adapter){
    	this.adapter = adapter;
    }
    
	@Override
	public final void onClick(View paramView) {
		Intent intent = new Intent(WeShopEvaluationView.getActivity(this.adapter.view), BaseActivity.class);
		ActionItem item = new ActionItem();
		item.type = 200007;
		
		intent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.getPicList(this.adapter.view).get(0));
		intent.putExtra("ActionItem", item);
		intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(this.adapter.view));
		
		// The reply comes back to the activity's onActivityResult tagged with request code 60234.
		WeShopEvaluationView.getActivity(this.adapter.view).startActivityForResult(intent, 60234);
	}
	
}
