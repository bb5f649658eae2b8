/*
 * On each call, receives the first visible index, the visible count and the total item count.
 */
package unnamed;

/**
 * 列表滚动时调用，用于滚到底部时加载下一页。
 */
public interface ScrollListener {
	void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
