/*
 * A one-method callback that receives an int code and returns nothing.
 */
package unnamed;

/**
 * 界面按键时收到按键码。
 */
public interface ResultCodeCallback {
	void onResultCode(int code);
}
