/*
 * Listens to the accelerometer between start and stop. On a strong enough jolt it marks the owning
 * CShakeView as loading and runs a ShakeLoadTask on a new thread. While the loading flag is set,
 * further jolts start no task.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.dangdang.shop.client2496416.view.CShakeView;

/**
 * 摇一摇检测：监听加速度传感器，摇动时（未在加载中）开始请求。
 */
public final class ShakeDetector implements SensorEventListener {
	/**
	 * Acceleration in m/s² beyond gravity that counts as a shake.
	 */
	private static final float THRESHOLD = 15f;
	private CShakeView owner;
	private SensorManager sensorManager;

	public ShakeDetector(CShakeView owner) {
		this.owner = owner;
		sensorManager = (SensorManager) owner.getContext().getSystemService(Context.SENSOR_SERVICE);
	}

	/**
	 * Registration lasts until stop calls unregisterListener, so each start needs a matching stop.
	 */
	public final void start() {
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_UI);
	}

	public final void stop() {
		sensorManager.unregisterListener(this);
	}

	@Override
	public final void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		// Magnitude minus gravity. At rest this is about 9.81 − 9.81 = 0. A reading of (20, 10, 5)
		// gives sqrt(525) ≈ 22.9, minus 9.81 ≈ 13.1, which is below 15, so no shake.
		if (Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH > THRESHOLD && !CShakeView.isLoading(owner)) {
			CShakeView.setLoading(owner, true);
			new Thread(new ShakeLoadTask(owner)).start();
		}
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
