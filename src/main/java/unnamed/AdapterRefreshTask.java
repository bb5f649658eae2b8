/*
 * When run, tells the EvaluationAdapter passed to the constructor that its data changed; it holds
 * no other state.
 */
package unnamed;

final class AdapterRefreshTask implements Runnable {
    private EvaluationAdapter adapter;

    AdapterRefreshTask(EvaluationAdapter evaluationAdapter) {
        this.adapter = evaluationAdapter;
    }

    @Override
    public final void run() {
        this.adapter.notifyDataSetChanged();
    }
}
