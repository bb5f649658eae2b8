package unnamed;

import com.dangdang.shop.client2496416.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Advances the gallery every 3000 ms, bouncing between the ends. The loop runs until the thread is interrupted, so run it
 * on its own thread, never the UI thread.
 */
public final class AutoScrollRunnable implements Runnable {

    private PointGalleryView view;
    private ArrayList<ModuleItem> items;
    private ModulePageLayout layout;

    public AutoScrollRunnable(ModulePageLayout _layout,
            PointGalleryView _view, ArrayList<ModuleItem> _items) {
        this.layout = _layout;
        this.view = _view;
        this.items = _items;
    }

    @Override
    public final void run() {
        while (true) {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            // Clears this gallery's touch flag on every tick.
            ModulePageLayout.getTouchStates(this.layout).set(view.index, false);
            // The position is read before scrolling, so the direction flips one step after
            // reaching an end.
            int position = view.gallery.getSelectedItemPosition();
            // Bounce back and forth between the first and the last item
            if (view.forward) {
                // forward true steps toward index 0, despite the name.
                view.gallery.scrollToPrevious();
                if (position <= 0)
                    view.forward = !view.forward;
            } else {
                view.gallery.scrollToNext();
                if (position >= items.size() - 1)
                    view.forward = !view.forward;
            }

        }
    }
}
