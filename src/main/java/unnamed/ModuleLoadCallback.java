/*
 * Refreshes the given module page view through ModulePageView.refresh each time onAction is
 * called.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.ModulePageView;

public final class ModuleLoadCallback implements ActionCallback
{
    private ModulePageView moduleView;

    public ModuleLoadCallback(ModulePageView moduleView)
    {
        this.moduleView = moduleView;
    }

    @Override
    public final void onAction()
    {
        ModulePageView.refresh(this.moduleView);
    }
}
