package unnamed;

import com.dangdang.shop.client2496416.view.CShakeView;

/**
 * @ClassName: ShakeStopCallback
 * @Description: 重力关闭回调
 * 
 */
public final class ShakeStopCallback implements ReleaseCallback {

	/** 集摇视图 */
	private CShakeView shakeView;

	/**
	 * 创建摇晃反馈停止回调
	 * 
	 * @param shakeView
	 *            集摇Box
	 */
	public ShakeStopCallback(CShakeView shakeView) {

		this.shakeView = shakeView;

	}

	/**
	 * 动作回调
	 */
	@Override
	public final void onRelease() {

		// Stops the detector that ShakeStartCallback started, so no further shakes are picked up.
		CShakeView.getShakeDetector(this.shakeView).stop();

	}

}
