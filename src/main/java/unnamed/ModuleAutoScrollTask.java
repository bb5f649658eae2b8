/*
 * Background loop that steps a gallery one page at a time, bouncing between its ends. The enabled
 * flag of the SimpleGalleryView holds the current direction and is flipped at each end; before
 * each step the gallery's touch state in the layout is reset to false.
 */
package unnamed;

import com.dangdang.shop.client2496416.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleAutoScrollTask implements Runnable {
    private SimpleGalleryView galleryView;
    private ArrayList pages;
    private ModulePageLayout layout;
    private ModuleConfig config;

    public ModuleAutoScrollTask(ModulePageLayout modulePageLayout, SimpleGalleryView simpleGalleryView, ArrayList arrayList, ModuleConfig moduleConfig) {
        this.layout = modulePageLayout;
        this.galleryView = simpleGalleryView;
        this.pages = arrayList;
        this.config = moduleConfig;
    }

    @Override
    public final void run() {
        // Loops one step every 3000 ms; an interrupt is printed and ends the loop.
        while (true) {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
                return;
            }
            // Writes the slot at the gallery's index, so the layout's list must already hold that
            // index or set throws.
            ModulePageLayout.getTouchStates(this.layout).set(this.galleryView.index, Boolean.valueOf(false));
            // Bounce back and forth between the first and the last page
            if (this.galleryView.enabled) {
                this.galleryView.gallery.scrollToPrevious();
                // The backward run turns once the selection reaches position 0 or below.
                if (this.galleryView.gallery.getSelectedItemPosition() <= 0) {
                    this.galleryView.enabled = !this.galleryView.enabled;
                }
            } else {
                this.galleryView.gallery.scrollToNext();
                // Forward turning point: with 10 pages and visibleCount 3 it flips at position 6
                // (9 minus 3); with visibleCount 1 or less there is no offset, so it flips at 9.
                if (this.galleryView.gallery.getSelectedItemPosition() >= (this.pages.size() - 1) - (this.config.visibleCount > 1 ? this.config.visibleCount : 0)) {
                    this.galleryView.enabled = !this.galleryView.enabled;
                }
            }
        }
    }
}
