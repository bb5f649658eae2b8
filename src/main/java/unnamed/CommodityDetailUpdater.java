/*
 * Fills the product detail page from parsed detail data and wires its click handlers. run first
 * stores the buy, extra, side and promo actions, the image URLs and the related goods on the page
 * view. The listeners created here read those values back from the view when clicked. It then sets
 * the text, visibility and background of each section and ends by dismissing the page's progress
 * dialog. It changes views directly, so Android requires it to run on the main thread.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.CommodityDetailPageView;

public final class CommodityDetailUpdater implements Runnable {
    /**
     * Parsed page data. When it is null, run only dismisses the progress dialog.
     */
    final PageDetailData detail;
    /**
     * Page whose views and stored actions are updated. Every listener made here reaches the page
     * through this field.
     */
    final CommodityDetailPageView view;
    /**
     * Context used to launch actions and to load images.
     */
    final Activity activity;

    public CommodityDetailUpdater(CommodityDetailPageView commodityDetailPageView, PageDetailData pageDetailData, Activity activity) {
        this.view = commodityDetailPageView;
        this.detail = pageDetailData;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.detail != null) {
            // Actions and lists are stored before any listener is attached, because the listeners
            // read them back from the view. The buy action and image URLs are stored as null when
            // goods is missing.
            CommodityDetailPageView.setBuyAction(this.view, this.detail.goods != null ? this.detail.goods.buyAction : null);
            CommodityDetailPageView.setExtraAction(this.view, this.detail.extra.action);
            CommodityDetailPageView.setImageUrls(this.view, this.detail.goods != null ? this.detail.goods.imageUrls : null);
            CommodityDetailPageView.setSideAction(this.view, this.detail.side.action);
            CommodityDetailPageView.setPromoAction(this.view, this.detail.promo.action);
            CommodityDetailPageView.setRelatedGoods(this.view, this.detail.relatedGoods);
            // Everything below needs goods. Without goods only the stored actions change, and
            // every section keeps whatever state it had.
            if (this.detail.goods != null) {
                // The main image is resized, loaded and given its album tap listener only when the
                // first image URL is non-empty.
                if (!CommodityDetailPageView.getImageUrls(this.view)[0].equals("")) {
                    int screenWidth = CommodityDetailPageView.getBaseActivity(this.view).screenWidth;
                    // The square side is 95 percent of the screen width with integer division. For
                    // example, 720 * 95 / 100 = 684 pixels, and a 1080 width gives 1026.
                    int size = screenWidth * 95 / 100;
                    CommodityDetailPageView.getMainImage(this.view).getLayoutParams().width = size;
                    CommodityDetailPageView.getMainImage(this.view).getLayoutParams().height = size;
                    // The request URL is built from the first image URL and the square side
                    // computed above.
                    CommodityDetailPageView.getBaseActivity(this.view).imageCache.loadImage(this.activity, AppLog.buildImageUrl(this.activity, CommodityDetailPageView.getImageUrls(this.view)[0], size, size), CommodityDetailPageView.getMainImage(this.view), CommodityDetailPageView.getBaseActivity(this.view).leftIcon, 0, 0, null, 0);
                    CommodityDetailPageView.getMainImage(this.view).setOnClickListener(new AlbumClickListener(this));
                }
                // Title, subtitle and price are set only when non-empty and are never hidden, so
                // an empty value leaves the view's earlier text in place.
                if (!this.detail.goods.title.equals("")) {
                    CommodityDetailPageView.getTitleText(this.view).setText(this.detail.goods.title);
                }
                if (!this.detail.goods.subtitle.equals("")) {
                    CommodityDetailPageView.getSubtitleText(this.view).setText(this.detail.goods.subtitle);
                }
                if (!this.detail.goods.price.equals("")) {
                    CommodityDetailPageView.getPriceText(this.view).setText(this.detail.goods.price);
                }
                // Market price, note, tag and remark all follow one pattern. A non-empty value is
                // shown with its text; an empty one is set to GONE so it takes no layout space.
                if (!this.detail.goods.marketPrice.equals("")) {
                    CommodityDetailPageView.getMarketPriceText(this.view).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getMarketPriceText(this.view).setText(this.detail.goods.marketPrice);
                    // strike-through text
                    CommodityDetailPageView.getMarketPriceText(this.view).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    CommodityDetailPageView.getMarketPriceText(this.view).setVisibility(View.GONE);
                }
                if (!this.detail.goods.note.equals("")) {
                    CommodityDetailPageView.getNoteText(this.view).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getNoteText(this.view).setText(this.detail.goods.note);
                } else {
                    CommodityDetailPageView.getNoteText(this.view).setVisibility(View.GONE);
                }
                if (!this.detail.goods.tag.equals("")) {
                    CommodityDetailPageView.getTagText(this.view).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getTagText(this.view).setText(this.detail.goods.tag);
                } else {
                    CommodityDetailPageView.getTagText(this.view).setVisibility(View.GONE);
                }
                if (!this.detail.goods.remark.equals("")) {
                    CommodityDetailPageView.getRemarkText(this.view).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getRemarkText(this.view).setText(this.detail.goods.remark);
                } else {
                    CommodityDetailPageView.getRemarkText(this.view).setVisibility(View.GONE);
                }
                // The buy button is shown only when a button spec and a stored buy action both
                // exist and the spec is showable. Every other case hides it.
                if (this.detail.goods.buyButton != null && CommodityDetailPageView.getBuyAction(this.view) != null) {
                    if (this.detail.goods.buyButton.showable) {
                        CommodityDetailPageView.getBuyButton(this.view).setVisibility(View.VISIBLE);
                        CommodityDetailPageView.getBuyButton(this.view).setClickable(true);
                        CommodityDetailPageView.getBuyButtonText(this.view).setText(this.detail.goods.buyButton.buttonText);
                        // colorType picks the background: 0 uses bg_button_disable, 1 uses
                        // bg_button_buy, 2 uses bg_button_info, and any other value keeps the
                        // current background. The click listener is attached only in this enabled
                        // branch.
                        if (!this.detail.goods.buyButton.disable) {
                            switch (this.detail.goods.buyButton.colorType) {
                                default: {
                                    break;
                                }
                                case 0: {
                                    CommodityDetailPageView.getBuyButton(this.view).setBackgroundResource(R.drawable.bg_button_disable);
                                    break;
                                }
                                case 1: {
                                    CommodityDetailPageView.getBuyButton(this.view).setBackgroundResource(R.drawable.bg_button_buy);
                                    break;
                                }
                                case 2: {
                                    CommodityDetailPageView.getBuyButton(this.view).setBackgroundResource(R.drawable.bg_button_info);
                                }
                            }
                            CommodityDetailPageView.getBuyButton(this.view).setOnClickListener(new BuyButtonClickListener(this));
                        } else {
                            // A disabled button keeps its text and visibility but gets the
                            // disabled background and no new listener here.
                            CommodityDetailPageView.getBuyButton(this.view).setBackgroundResource(R.drawable.bg_button_disable);
                        }
                    } else {
                        CommodityDetailPageView.getBuyButton(this.view).setVisibility(View.GONE);
                    }
                } else {
                    CommodityDetailPageView.getBuyButton(this.view).setVisibility(View.GONE);
                }
                // The extra section is shown only with a non-empty title. Its text and sub-text
                // are set only when non-empty, and a click listener is added only when an extra
                // action is stored.
                if (this.detail.extra.title.equals("")) {
                    CommodityDetailPageView.getExtraLayout(this.view).setVisibility(View.GONE);
                } else {
                    CommodityDetailPageView.getExtraLayout(this.view).setVisibility(View.VISIBLE);
                    if (!this.detail.extra.title.equals("")) {
                        CommodityDetailPageView.getExtraTitleText(this.view).setText(this.detail.extra.title);
                    }
                    if (!this.detail.extra.text.equals("")) {
                        CommodityDetailPageView.getExtraText(this.view).setText(this.detail.extra.text);
                    }
                    if (!this.detail.extra.subText.equals("")) {
                        CommodityDetailPageView.getExtraSubText(this.view).setText(this.detail.extra.subText);
                    }
                    if (CommodityDetailPageView.getExtraAction(this.view) != null) {
                        CommodityDetailPageView.getExtraLayout(this.view).setOnClickListener(new ExtraButtonClickListener(this));
                    }
                }
                // The side button follows the buy button's rules. It needs a spec, a stored side
                // action and showable; colorType picks the background, and a listener is added
                // only when the button is enabled.
                if (this.detail.side.button != null && CommodityDetailPageView.getSideAction(this.view) != null) {
                    if (this.detail.side.button.showable) {
                        CommodityDetailPageView.getSideButton(this.view).setVisibility(View.VISIBLE);
                        CommodityDetailPageView.getSideButton(this.view).setClickable(true);
                        CommodityDetailPageView.getSideButtonText(this.view).setText(this.detail.side.button.buttonText);
                        if (!this.detail.side.button.disable) {
                            switch (this.detail.side.button.colorType) {
                                default: {
                                    break;
                                }
                                case 0: {
                                    CommodityDetailPageView.getSideButton(this.view).setBackgroundResource(R.drawable.bg_button_disable);
                                    break;
                                }
                                case 1: {
                                    CommodityDetailPageView.getSideButton(this.view).setBackgroundResource(R.drawable.bg_button_buy);
                                    break;
                                }
                                case 2: {
                                    CommodityDetailPageView.getSideButton(this.view).setBackgroundResource(R.drawable.bg_button_info);
                                }
                            }
                            CommodityDetailPageView.getSideButton(this.view).setOnClickListener(new SideButtonClickListener(this));
                        } else {
                            CommodityDetailPageView.getSideButton(this.view).setBackgroundResource(R.drawable.bg_button_disable);
                        }
                    } else {
                        CommodityDetailPageView.getSideButton(this.view).setVisibility(View.GONE);
                    }
                } else {
                    CommodityDetailPageView.getSideButton(this.view).setVisibility(View.GONE);
                }
                // The promo section is shown only when its title is non-empty.
                if (this.detail.promo.title.equals("")) {
                    CommodityDetailPageView.getPromoLayout(this.view).setVisibility(View.GONE);
                } else {
                    CommodityDetailPageView.getPromoLayout(this.view).setVisibility(View.VISIBLE);
                    if (!this.detail.promo.imageUrl.equals("")) {
                        // The promo image size is the image view's current width, used for both
                        // size arguments. For example, a view 300 pixels wide passes 300 and 300.
                        int imageWidth = CommodityDetailPageView.getPromoImage(this.view).getWidth();
                        int size = imageWidth;
                        CommodityDetailPageView.getBaseActivity(this.view).imageCache.loadImage(this.activity, AppLog.buildImageUrl(this.activity, this.detail.promo.imageUrl, size, size), CommodityDetailPageView.getPromoImage(this.view), CommodityDetailPageView.getBaseActivity(this.view).leftIcon, 0, 0, null, 0);
                    }
                    if (!this.detail.promo.title.equals("")) {
                        CommodityDetailPageView.getPromoTitleText(this.view).setText(this.detail.promo.title);
                    }
                    if (!this.detail.promo.icon.equals("")) {
                        // a bundled drawable is used when one matches, otherwise the icon is loaded
                        int resourceId = DensityUtil.getDrawableId(CommodityDetailPageView.getBaseActivity(this.view), this.detail.promo.icon);
                        // With no bundled match, the icon URL is loaded directly, passing "png"
                        // and the icon view's current width and height.
                        if (resourceId == 0) {
                            CommodityDetailPageView.getBaseActivity(this.view).imageCache.loadImage(this.activity, this.detail.promo.icon, CommodityDetailPageView.getPromoIcon(this.view), CommodityDetailPageView.getBaseActivity(this.view).leftIcon, CommodityDetailPageView.getPromoIcon(this.view).getWidth(), CommodityDetailPageView.getPromoIcon(this.view).getHeight(), "png", 1);
                        } else {
                            CommodityDetailPageView.getPromoIcon(this.view).setImageResource(resourceId);
                        }
                    }
                    // Promo taps are wired on the promo view rather than the promo layout, and
                    // only when a promo action is stored.
                    if (CommodityDetailPageView.getPromoAction(this.view) != null) {
                        CommodityDetailPageView.getPromoView(this.view).setOnClickListener(new PromoClickListener(this));
                    }
                }
                // Related goods are hidden when the list is null or empty, or when its first item
                // has an empty image URL. Only the first item is checked, so later items without
                // images still appear in the list.
                if (this.detail.relatedGoods == null || this.detail.relatedGoods.size() == 0 || ((GoodsItem)this.detail.relatedGoods.get(0)).imageUrl.equals("")) {
                    CommodityDetailPageView.getRelatedLayout(this.view).setVisibility(View.GONE);
                } else {
                    CommodityDetailPageView.getRelatedLayout(this.view).setVisibility(View.VISIBLE);
                    // The adapter reads the related list back from the page view, which was set
                    // from this same detail at the start of run.
                    GoodsAdapter goodsAdapter = new GoodsAdapter(this.view, CommodityDetailPageView.getBaseActivity(this.view));
                    CommodityDetailPageView.getRelatedListView(this.view).setAdapter(goodsAdapter);
                }
                // The share button gets its icon and listener whenever goods exist. The listener
                // later reads the title and image list from this detail.
                CommodityDetailPageView.getShareButton(this.view).setImageResource(R.drawable.button_icon_share);
                CommodityDetailPageView.getShareButton(this.view).setOnClickListener(new ShareClickListener3(this));
            }
        }
        // This runs on every path, including a null detail or missing goods, so the loading dialog
        // is closed after each update.
        CommodityDetailPageView.getProgressDialog(this.view).dismiss();
    }
}
