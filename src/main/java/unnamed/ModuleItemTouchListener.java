/*
 * Shows a pressed colour on touch-down and restores the resting look on any later action other
 * than a move. Grid cells return to the unpressed colour. List rows reapply the item style and
 * then, for styles 8 and 9, the same even/odd striping as the adapter, using the position captured
 * at bind time.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.component.ModulePageLayout;

/**
 * 触屏响应函数
 * 
 *
 */
 final class ModuleItemTouchListener implements View.OnTouchListener{
 	private ModuleItemAdapter2 adapter;
 	private int position;
 	
 	ModuleItemTouchListener(ModuleItemAdapter2 adapter,int position)
 	{
 		this.adapter = adapter;
 		this.position = position;
 	}
	public final boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			v.setBackgroundColor(v.getResources().getColor(R.color.navitempressColor));
		}
		else if (event.getAction() == MotionEvent.ACTION_MOVE)
		{
			// keep the pressed color while moving
		}
		else if (adapter.isGrid)
		{
			v.setBackgroundColor(v.getResources().getColor(R.color.navitemunpressColor));
		}
		else {
			// Style 0 skips the unpressed colour and relies on applyItemStyle alone.
			if(adapter.moduleConfig.itemStyle!=0)
				v.setBackgroundColor(v.getResources().getColor(R.color.navitemunpressColor));
			
					ModulePageLayout.applyItemStyle(adapter.layout, v, adapter.moduleConfig.itemStyle);
					if(adapter.moduleConfig.itemStyle>7){
						if(adapter.moduleConfig.itemStyle==8){
							if(position%2==0)
								v.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.layout).evenRowColor);
							else
								v.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.layout).oddRowColor);								
						}
						else if(adapter.moduleConfig.itemStyle==9){
							if(position%2==0)
								v.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.layout).altEvenRowColor);
							else
								v.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.layout).altOddRowColor);		
						}
			}


		}
		// Not consuming the event lets the click listener still fire.
		return false;
	}	
}
