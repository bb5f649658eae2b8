/*
 * Fetches one shake result from the server for a CShakeView and stores it on the view. On success,
 * the first content item becomes the view's content item, and the view's update task is posted to
 * its UI handler. A failed status or any exception calls onLoadFailed.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.CShakeView;

/**
 * @ClassName: ShakeLoadTask
 * @Description: 集摇Box摇晃反馈前往服务器加载数据任务
 * 
 */
public final class ShakeLoadTask implements Runnable {

	/** 集摇Box视图 */
	private CShakeView shakeView;

	/**
	 * 创建集摇Box摇晃反馈任务
	 * 
	 * @param shakeView
	 *            集摇Box视图
	 */
	public ShakeLoadTask(CShakeView shakeView) {

		this.shakeView = shakeView;

	}

	@Override
	public final void run() {

		try {

			// The loading flag is set before fetching; ShakeUpdateTask clears it once it has
			// rendered a content item.
			CShakeView.setLoading(this.shakeView, true);
			CShakeView.setResult(this.shakeView, AppLog.fetchListInfo(
					CShakeView.getActivity(this.shakeView), CShakeView.getRequestParam(this.shakeView),
					"", 0, CShakeView.getImageSize(this.shakeView), false));
			if (CShakeView.getResult(this.shakeView).status.success) {
				CShakeView.setContentItem(this.shakeView, (ContentItem) CShakeView.getResult(this.shakeView).contentItems
						.get(0));
				CShakeView.getUiHandler(this.shakeView)
						.post(CShakeView.getUpdateTask(this.shakeView));
			} else {
				this.shakeView.onLoadFailed();
			}

		} catch (final Exception ex) {
			ex.printStackTrace();
			this.shakeView.onLoadFailed();
		}

	}
}
