/*
 * Declares one callback method, onAction, that takes no arguments and returns nothing.
 */
package unnamed;

/**
 * 界面恢复（onResume）时刷新标题、菜单或内容。
 */
public interface ActionCallback {
	void onAction();
}
