/*
 * Reloads the module page view through ModulePageView.reload when onCallback fires, the same as
 * ModuleRetryCallback.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.ModulePageView;

public final class ModuleReloadCallback implements Callback
{
    private ModulePageView moduleView;

    public ModuleReloadCallback(ModulePageView moduleView)
    {
        this.moduleView = moduleView;
    }

    @Override
    public final void onCallback()
    {
        ModulePageView.reload(this.moduleView);
    }
}
