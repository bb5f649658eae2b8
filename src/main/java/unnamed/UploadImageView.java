/*
 * Layout for an image-upload action. It inflates the upload layout into itself and exposes the
 * upload area, select area, preview image and delete button as public fields, and attaches no
 * listeners itself.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.ActionView;

public final class UploadImageView extends LinearLayout
{
public UploadImageView(ActionView actionView, Context context)
{
    super(context);
    // Inflating with this view as root adds the layout's views as its children, so the
    // findViewById calls below can find them.
    inflate(context, R.layout.action_uploadimg, this);
    this.uploadLayout = (RelativeLayout)findViewById(R.id.uploadimglayout);
    this.selectLayout = (RelativeLayout)findViewById(R.id.selectimglayout);
    this.showImage = (ImageView)findViewById(R.id.showimg);
    this.deleteButton = (Button)findViewById(R.id.delete);
    
}

public RelativeLayout uploadLayout;

public RelativeLayout selectLayout;

public Button deleteButton;

public ImageView showImage;
}
