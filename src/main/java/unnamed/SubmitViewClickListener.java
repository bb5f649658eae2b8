/*
 * Click handler that launches the submit view's page data action from the view's owner activity,
 * with null as the third argument.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopOrderSubmitView;

public final class SubmitViewClickListener implements View.OnClickListener {
    private WeShopOrderSubmitView view;

    public SubmitViewClickListener(WeShopOrderSubmitView view) {
        this.view = view;
    }

    public final void onClick(View view) {
        ActionLauncher.launch(this.view.owner, this.view.pageData.action, null);
    }
}
