/*
 * Starts the shake detector that CShakeView.getShakeDetector returns for the wrapped view.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.CShakeView;

public class ShakeViewController {
    public final CShakeView shakeView;

    public ShakeViewController(CShakeView view) {
        this.shakeView = view;
    }

    public void shake() {
        CShakeView.getShakeDetector(shakeView).start();
    }
}
