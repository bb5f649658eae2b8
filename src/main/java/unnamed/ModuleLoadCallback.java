package unnamed;

import com.dangdang.shop.client2496416.view.ModulePageView;

/**
 * A retry hook that refreshes the module page.
 */
public final class ModuleLoadCallback implements RetryListener
{
    private ModulePageView moduleView;

    public ModuleLoadCallback(ModulePageView moduleView)
    {
        this.moduleView = moduleView;
    }

    @Override
    public final void retry()
    {
        ModulePageView.refresh(this.moduleView);
    }
}
