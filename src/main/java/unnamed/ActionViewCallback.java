/*
 * Forwards an action callback to an action view: each onAction looks up the view's controller and
 * executes the stored data's target with a null second argument.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.ActionView;

public final class ActionViewCallback implements ActionCallback {
    private ActionView view;
    private ActionData data;

    public ActionViewCallback(ActionView view, ActionData data) {
        this.view = view;
        this.data = data;
    }

    @Override
    public final void onAction() {
    	ActionView.getController(this.view).execute(this.data.target, null);
    }
}
