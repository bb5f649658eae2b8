/*
 * Callback that re-applies the evaluation view's current selection when its action fires, by
 * passing the value from getSelection straight back into updateSelection.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopEvaluationView;

public final class EvaluationRefreshCallback implements ActionCallback {

    private WeShopEvaluationView evaluationView;

    public EvaluationRefreshCallback(final WeShopEvaluationView evaluationView) {
        this.evaluationView = evaluationView;
    }

    @Override
    public final void onAction() {
        WeShopEvaluationView.updateSelection(evaluationView, WeShopEvaluationView.getSelection(evaluationView));
    }
}
