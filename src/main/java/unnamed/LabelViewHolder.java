/*
 * Caches a label row's text and arrow views; the constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

 final class LabelViewHolder
 {
   TextView text;
   ImageView arrow;
 
   LabelViewHolder(LabelAdapter paramLabelAdapter)
   {
   }
 }
