/*
 * Builds a cancelable, centred dialog from the loading layout and starts the frame animation
 * behind its image when window focus changes. show keeps the newest dialog in a static field and
 * returns it without displaying it, so the caller must still call Dialog.show.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dangdang.shop.client2496416.R;

public final class LoadingDialog extends Dialog {

	/**
	 * 静态唯一LoadingDialog
	 */
	private static LoadingDialog instance = null;

	/**
	 * 私有构造函数
	 * 
	 * @param context
	 * @param theme
	 */
	private LoadingDialog(Context context, int theme) {
		// The theme argument is ignored; the custom dialog style is used every time.
		super(context, R.style.CustomDialog);
	}

	/**
	 * 创建LoadingDialog
	 * 
	 * @param context
	 * @return
	 */
	public static LoadingDialog show(Context context) {

		instance = new LoadingDialog(context, R.style.CustomDialog);
		instance.setContentView(R.layout.loading_dialog);
		instance.setCancelable(true);
		instance.setCanceledOnTouchOutside(true);

		WindowManager.LayoutParams wlp = instance.getWindow().getAttributes();
		wlp.gravity = Gravity.CENTER;
		return instance;
	}

	/**
	 * 当窗体拥有焦点时，开始播放动画
	 */
	public final void onWindowFocusChanged(boolean hasFocus) {
		// hasFocus is not checked, so this runs on both gaining and losing focus. The image
		// background must be an AnimationDrawable.
		if (instance != null) {
			ImageView imageView = (ImageView) findViewById(R.id.loadingImageView);
			// 获取对应的AnimationDrawable对象
			AnimationDrawable animationDrawable = (AnimationDrawable) imageView
					.getBackground();
			// 开始播放动画
			animationDrawable.start();
		}

	}
}
