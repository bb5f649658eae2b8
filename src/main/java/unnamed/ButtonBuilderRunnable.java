/*
 * Builds the visible form once its data is loaded, then marks the view loaded and replays any
 * stored activity result. Forms of type 0 get one field per entry plus a row of action buttons.
 * Each button gets an ActionButtonClickListener bound to its action. Any other type is handed
 * whole to ActionView.addFormContent. The stored result comes from ActivityResultListener2, which
 * keeps results that arrive before the loaded flag is set.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.ActionView;

public final class ButtonBuilderRunnable implements Runnable{
    final ActionView actionView;
    
	public ButtonBuilderRunnable(ActionView actionView){
		this.actionView = actionView;
	}
	
	@Override
	public void run() {
		if (ActionView.getForm(actionView).type == 0) {
			int fieldCount = ActionView.getForm(actionView).entries.size();
			// The index n is passed to addField as the field's position. A field that throws while
			// being built is skipped, and the remaining entries are still added.
			for (int n=0; n < fieldCount; n++) {
				try{		
					ActionView.addField(actionView,ActionView.getContainer(actionView),(ActionEntry)ActionView.getForm(actionView).entries.get(n),n);
				}
				catch(Exception e){
					
				}
			}  
				
			ActionView.completeFields(actionView);
				
			// One horizontal row holds all action buttons, packed toward the top right.
			final LinearLayout btnll = new LinearLayout(ActionView.getActivity(actionView));
			btnll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));
			btnll.setOrientation(LinearLayout.HORIZONTAL);
			btnll.setGravity(Gravity.TOP|Gravity.RIGHT);
				// for action button 
			if(ActionView.getForm(actionView).actions!=null && (ActionView.getForm(actionView).actions.size()>0) ){
				for(int i=0; i<ActionView.getForm(actionView).actions.size();i++){
					// add action button
					Button btn = new Button(ActionView.getActivity(actionView)); 
					btn.setBackgroundResource(R.drawable.detail_button);
					btn.setTextColor(actionView.getResources().getColor(R.color.btncolor));
					btn.setText(((ActionItem)ActionView.getForm(actionView).actions.get(i)).title);
					btn.setTextSize(20);
						
					btn.setPadding(60, 15, 60, 15);
					// Every button receives the same entries list, so the action it triggers sees
					// the whole form's entries.
					btn.setOnClickListener(new ActionButtonClickListener(this, (ActionItem)ActionView.getForm(actionView).actions.get(i), ActionView.getForm(actionView).entries) );
					LinearLayout.LayoutParams layParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					layParam.setMargins(0, 20, 8, 0);
					
					btnll.addView(btn,layParam);
						
					// The row is removed before it is added again, because adding a view that
					// already has a parent throws. This keeps exactly one copy of the row at the
					// end of the container after each button is added.
					ActionView.getContainer(actionView).removeView(btnll);
					ActionView.getContainer(actionView).addView(btnll,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
				}
			}
		} else {
			// Forms of any type other than 0 get neither per-entry fields nor the action button
			// row.
			ActionView.addFormContent(actionView,ActionView.getContainer(actionView),ActionView.getForm(actionView));
		}
		
		
		ActionView.getActivity(actionView).showTitleAndList(ActionView.getForm(actionView).title,null);
			
		// The flag is set before the replay, so a result arriving from now on is handled directly
		// rather than stored.
		ActionView.setLoaded(actionView,true);
		if(ActionView.isResultPending(actionView)){
			actionView.handleActivityResult(ActionView.getPendingRequestCode(actionView),ActionView.getPendingResultCode(actionView),ActionView.getPendingData(actionView));
			ActionView.setResultPending(actionView,false);
		}	
	}
}
