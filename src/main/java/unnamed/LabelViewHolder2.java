/*
 * Holds the text and arrow views of one label row for reuse by LabelListAdapter2.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class LabelViewHolder2 {
	
	TextView text;
	ImageView arrow;
	
	LabelViewHolder2(LabelListAdapter2 adapter){
		
		
	}
}
