/*
 * A one-method callback that receives the new int value.
 */
package unnamed;

/**
 * 数值（数量）改变时调用。
 */
public interface ValueChangeListener {
	void onValueChanged(int value);
}
