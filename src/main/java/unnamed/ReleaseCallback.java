/*
 * A one-method callback with no arguments and no return value.
 */
package unnamed;

/**
 * 界面销毁时释放资源。
 */
public interface ReleaseCallback {
	void onRelease();
}
