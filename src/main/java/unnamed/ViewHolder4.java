/*
 * Holds a grid row's child views so EvaluationAdapter can reuse them without calling findViewById
 * again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder4 {
    public ImageView avatar;
    public View mask;
    public ImageView failIcon;
    public TextView progress;
}
