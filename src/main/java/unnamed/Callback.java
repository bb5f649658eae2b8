/*
 * Single-method callback taking no arguments and returning nothing.
 */
package unnamed;

/**
 * 视图重新加载数据的回调。
 */
public interface Callback {
	void onCallback();
}
