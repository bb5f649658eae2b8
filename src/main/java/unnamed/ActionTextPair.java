package unnamed;

import com.dangdang.shop.client2496416.view.ActionView;

/**
 * A simple pair of label and value strings; the ActionView argument is accepted but not kept.
 */
public final class ActionTextPair  {
	
	public String label;
	public String value;
	
	public ActionTextPair(ActionView view,String label,String value) {
		this.label = label;
		this.value = value;
	}
}
