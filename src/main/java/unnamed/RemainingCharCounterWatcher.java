/*
 * Text watcher that updates the counter view with how many of 140 characters remain, putting the
 * number in place of "#" in the shopleftcount string. Only afterTextChanged does any work.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopEvaluationView;

public final class RemainingCharCounterWatcher implements TextWatcher {

    private WeShopEvaluationView evaluationView;

    public RemainingCharCounterWatcher(final WeShopEvaluationView evaluationView) {
        this.evaluationView = evaluationView;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable s) {
        // 140 characters allowed
        int left = 140 - s.length();

        // The count goes negative past the limit, so 150 characters show −10. Every "#" in the
        // string is replaced.
        WeShopEvaluationView.getCounterView(evaluationView).setText(WeShopEvaluationView.getActivity(evaluationView).getString(R.string.shopleftcount).replace("#", String.valueOf(left)));
    }
}
