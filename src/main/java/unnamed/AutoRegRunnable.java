/*
 * Runnable posted by StartupLoader that starts an AutoRegisterTask on the loader's activity,
 * logging a startup marker before and after the execute call.
 */
package unnamed;

final class AutoRegRunnable implements Runnable {
	private StartupLoader owner;

	AutoRegRunnable(final StartupLoader owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		AppLog.log("ZhuiDebug", "StartUpMonitor:AutoReg_Start");
		new AutoRegisterTask(this.owner.activity).execute();
		AppLog.log("ZhuiDebug", "StartUpMonitor:AutoReg_End");
	}
}
