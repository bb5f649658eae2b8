package unnamed;

import com.dangdang.shop.client2496416.view.CShakeView;

/**
 * @ClassName: ShakeStartCallback
 * @Description: 重力开启回调
 * 
 */
public final class ShakeStartCallback implements ActionCallback {

	/** 集摇视图 */
	private CShakeView shakeView;

	/**
	 * 创建集摇控件开启回调
	 * 
	 * @param shakeView
	 *            集摇Box
	 */
	public ShakeStartCallback(CShakeView shakeView) {

		this.shakeView = shakeView;

	}

	/**
	 * 动作回调
	 */
	@Override
	public final void onAction() {

		// Starts the view's shake detector. ShakeStopCallback stops the same detector on release.
		CShakeView.getShakeDetector(this.shakeView).start();

	}

}
