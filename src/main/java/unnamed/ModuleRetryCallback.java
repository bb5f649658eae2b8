/*
 * Reloads the module page view when onCallback fires; its body matches ModuleReloadCallback's.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.ModulePageView;

public final class ModuleRetryCallback implements Callback {
    private ModulePageView moduleView;

    public ModuleRetryCallback(ModulePageView moduleView) {
        this.moduleView = moduleView;
    }

    @Override
    public final void onCallback() {
        ModulePageView.reload(this.moduleView);
    }
}
