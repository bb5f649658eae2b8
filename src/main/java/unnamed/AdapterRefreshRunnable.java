/*
 * Runnable wrapper that, when run, calls notifyDataSetChanged on the EvaluationAdapter given at
 * construction.
 */
package unnamed;

final class AdapterRefreshRunnable implements Runnable {
    private EvaluationAdapter adapter;

    AdapterRefreshRunnable(EvaluationAdapter evaluationAdapter) {
        this.adapter = evaluationAdapter;
    }

    @Override
    public final void run() {
        this.adapter.notifyDataSetChanged();
    }
}
