/*
 * Builds the send form from the action_model_1 layout and keeps references to its image, send
 * button, text input and character counter, so other code such as MaxLengthTextWatcher can update
 * them.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.ActionView;

public final class ActionModelView extends LinearLayout {
	
	public ImageView image;
	public Button sendButton;
	public EditText textInput;
	public TextView textCount;
	
	/**
	 * The ActionView argument is unused; each field comes from findViewById on the inflated
	 * layout.
	 */
	public ActionModelView(ActionView view,Context context) {
		super(context);
		inflate(context, R.layout.action_model_1, this);
		image = (ImageView) findViewById(R.id.action_model_img);
		sendButton = (Button) findViewById(R.id.action_model_send);
		textInput = (EditText) findViewById(R.id.action_model_text);
		textCount = (TextView) findViewById(R.id.action_model_textnum);
		
		
	}
	
	
}
