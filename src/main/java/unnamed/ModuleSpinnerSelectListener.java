/*
 * Selection listener for a PointGalleryView that moves its page indicator to the selected position
 * and records in the layout whether that position is the first.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dangdang.shop.client2496416.component.ModulePageLayout;

public final class ModuleSpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    private PointGalleryView spinnerHolder;
    private ModulePageLayout layout;

    public ModuleSpinnerSelectListener(ModulePageLayout modulePageLayout, PointGalleryView pointGalleryView) {
        this.layout = modulePageLayout;
        this.spinnerHolder = pointGalleryView;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        this.spinnerHolder.setPageIndex(i);
        // The flag sits at the holder's index in the layout's list, one slot per gallery; position
        // 0 stores true, while selecting position 2, for example, stores false.
        if (i == 0) {
            ModulePageLayout.getFirstPositionStates(this.layout).set(this.spinnerHolder.index, Boolean.valueOf(true));
        } else {
            ModulePageLayout.getFirstPositionStates(this.layout).set(this.spinnerHolder.index, Boolean.valueOf(false));
        }
    }

    /**
     * Nothing is done when the selection clears, so the last recorded state remains.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
