/*
 * Implementers get a single onFinish call that carries no data and returns no result.
 */
package unnamed;

/**
 * 滑动关闭界面时调用。
 */
public interface FinishCallback {
	void onFinish();
}
