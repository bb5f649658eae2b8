/*
 * Runnable that calls UpdateUI on the view held by a ContentPageLoader.
 */
package unnamed;

final class UpdateUIRunnable implements Runnable {
	private ContentPageLoader owner;

	UpdateUIRunnable(ContentPageLoader owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.view.UpdateUI();
	}
}
