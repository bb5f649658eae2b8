/*
 * Holds the text and arrow views of one label row for reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class MapLabelViewHolder {
	
	TextView text;
	ImageView arrow;
	
	MapLabelViewHolder(LabelListAdapter adapter){
		
		
	}
}
