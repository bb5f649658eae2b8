/*
 * Routes activity results into the action view, holding a successful result until the form is
 * built and handling it at once otherwise.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.dangdang.shop.client2496416.view.ActionView;

public final class ActivityResultListener2 implements ActivityResultListener{
    private ActionView actionView;
    
    public ActivityResultListener2(ActionView actionView){
    	this.actionView = actionView;
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are acted on; a cancelled or failed result is dropped without
		// being stored.
		if (resultCode==Activity.RESULT_OK) {    		
    		// ButtonBuilderRunnable sets the loaded flag and then replays any result stored here,
    		// so a result arriving early is not lost.
    		if(!ActionView.isLoaded(actionView)) {  // view not built yet: keep the result until it is
    			ActionView.setPendingRequestCode(actionView,requestCode);
    			ActionView.setPendingResultCode(actionView,resultCode);
    			ActionView.setPendingData(actionView,data);
				ActionView.setResultPending(actionView,true);
    		}  
    		else {  // view already built: handle the result now
    			// The flag is cleared so a stale stored result cannot be replayed later.
    			ActionView.setResultPending(actionView, false);
    			actionView.handleActivityResult(requestCode,resultCode,data);
    		}
    	}
	}

}
