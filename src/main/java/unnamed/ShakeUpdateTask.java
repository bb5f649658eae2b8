/*
 * Renders the shake view's content item into one of its cards; ShakeLoadTask posts it to the
 * view's UI handler. The card type decides which part of the item's cObject is read. Types 11, 12,
 * 18 and 19 each load images through the activity's image cache and fill their text views. Each
 * also attaches a listener that launches the item's first action. After any type, unknown ones
 * included, the result panel is shown and the loading flag cleared. With no content item, nothing
 * happens.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.CShakeView;

/**
 * @ClassName: ShakeUpdateTask.java
 * @Description:
 */

public final class ShakeUpdateTask implements Runnable {

	/** Box控件 */
	final CShakeView shakeView;

	/**
	 * 构造函数
	 * 
	 * @param c
	 *            Box控件
	 */
	public ShakeUpdateTask(final CShakeView c) {

		// Package-visible so the card click listeners can reach the view's activity and content
		// item.
		this.shakeView = c;

	}

	/**
	 * 更新Box到显示视图
	 */
	@Override
	public final void run() {

		// A null content item skips everything, including clearing the loading flag.
		if (CShakeView.getContentItem(this.shakeView) != null) {

			switch (CShakeView.getCardType(this.shakeView)) {

			case 11:

				// Shop card: the shop image is loaded at the view's image size in both dimensions,
				// then the title and price are filled.
				CShakeView.getActivity(this.shakeView).imageCache.loadImage(
						CShakeView.getActivity(this.shakeView),
						AppLog.buildImageUrl(CShakeView.getActivity(this.shakeView),
								CShakeView.getContentItem(this.shakeView).cObject.shop.image,
								CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView)),
						CShakeView.getProductImage(this.shakeView),
						CShakeView.getActivity(this.shakeView).leftIcon, 0,
						0, null, 0);
				CShakeView.getProductName(this.shakeView).setText(CShakeView.getContentItem(this.shakeView).cObject.shop.title);
				// The price text is the yuan string resource with the promotion price appended
				// directly, with no separator.
				CShakeView.getProductPrice(this.shakeView).setText(
						CShakeView.getActivity(this.shakeView).getString(R.string.yuan)
								+ CShakeView.getContentItem(this.shakeView).cObject.shop.promotionPrice);
				CShakeView.getProductCard(this.shakeView).setOnClickListener(
						new ShakeCard11ClickListener(this));

				break;

			case 12:

				// Info card: the icon is fixed at 32 dp, converted to pixels by
				// DensityUtil.dip2px, rather than using the view's image size.
				final int size = DensityUtil.dip2px(CShakeView.getActivity(this.shakeView), 32.0F);
				CShakeView.getActivity(this.shakeView).imageCache.loadImage(
						CShakeView.getActivity(this.shakeView),
						AppLog.buildImageUrl(CShakeView.getActivity(this.shakeView),
								CShakeView.getContentItem(this.shakeView).cObject.info.iconUrl, size, size),
						CShakeView.getInfoIcon(this.shakeView),
						CShakeView.getActivity(this.shakeView).icon32, 0, 0, null, 0);
				// A colon is appended to the title; for example, a title Hours gives Hours:.
				CShakeView.getInfoLabel(this.shakeView).setText(
						CShakeView.getContentItem(this.shakeView).cObject.info.title + ":");
				CShakeView.getInfoValue(this.shakeView).setText(
						CShakeView.getContentItem(this.shakeView).cObject.info.summary);
				// The side image is shown and loaded only when its URL is non-empty; otherwise it
				// is set to GONE so it takes no space.
				if (!CShakeView.getContentItem(this.shakeView).cObject.info.imageUrl
						.equals("")) {

					CShakeView.getInfoImage(this.shakeView).setVisibility(View.VISIBLE);
					CShakeView.getActivity(this.shakeView).imageCache
							.loadImage(CShakeView.getActivity(this.shakeView), AppLog
									.buildImageUrl(CShakeView.getActivity(this.shakeView), CShakeView
											.getContentItem(this.shakeView).cObject.info.imageUrl,
											CShakeView.getImageSize(this.shakeView),
											CShakeView.getImageSize(this.shakeView)),
									CShakeView.getInfoImage(this.shakeView),
									CShakeView.getActivity(this.shakeView).leftIcon,
									0, 0, null, 0);
				} else {

					CShakeView.getInfoImage(this.shakeView).setVisibility(View.GONE);

				}
				CShakeView.getInfoCard(this.shakeView).setOnClickListener(
						new ShakeCard12ClickListener(this));
				break;

			case 18:

				// Weibo card: avatar, name, gender icon, description and extra text; the icon is
				// the male one when male is true and the female one otherwise.
				CShakeView.getActivity(this.shakeView).imageCache.loadImage(
						CShakeView.getActivity(this.shakeView),
						AppLog.buildImageUrl(CShakeView.getActivity(this.shakeView),
								CShakeView.getContentItem(this.shakeView).cObject.weibo.avatarUrl,
								CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView)),
						CShakeView.getWeiboAvatar(this.shakeView),
						CShakeView.getActivity(this.shakeView).leftIcon, 0,
						0, null, 0);
				CShakeView.getWeiboName(this.shakeView).setText(CShakeView.getContentItem(this.shakeView).cObject.weibo.userName);
				if (CShakeView.getContentItem(this.shakeView).cObject.weibo.male) {

					CShakeView.getWeiboGender(this.shakeView).setImageResource(
							R.drawable.weibo_user_male);

				} else {

					CShakeView.getWeiboGender(this.shakeView).setImageResource(
							R.drawable.weibo_user_female);

				}
				CShakeView.getWeiboDescription(this.shakeView).setText(
						CShakeView.getContentItem(this.shakeView).cObject.weibo.description);
				CShakeView.getWeiboExtra(this.shakeView).setText(
						CShakeView.getContentItem(this.shakeView).cObject.weibo.extraText);
				CShakeView.getWeiboCard(this.shakeView).setOnClickListener(
						new ShakeCard18ClickListener(this));

				break;

			case 19:

				// Picture card: only the image, loaded from info.imageUrl at the view's image
				// size, plus the click listener.
				CShakeView.getActivity(this.shakeView).imageCache.loadImage(
						CShakeView.getActivity(this.shakeView),
						AppLog.buildImageUrl(CShakeView.getActivity(this.shakeView),
								CShakeView.getContentItem(this.shakeView).cObject.info.imageUrl,
								CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView)),
						CShakeView.getPictureImage(this.shakeView),
						CShakeView.getActivity(this.shakeView).leftIcon, 0,
						0, null, 0);
				CShakeView.getPictureCard(this.shakeView).setOnClickListener(
						new ShakeCard19ClickListener(this));

				break;

			// An unknown card type fills nothing but still goes on to show the result panel.
			default:
				break;

			}

			CShakeView.getResultPanel(this.shakeView).setVisibility(View.VISIBLE);

			// Clearing the loading flag here ends the load that ShakeLoadTask started.
			CShakeView.setLoading(this.shakeView, false);
		}

	}

}
