/*
 * A one-method callback that takes no arguments and returns nothing.
 */
package unnamed;

/**
 * 界面暂停时调用。
 */
public interface PauseListener {
	void pause();
}
