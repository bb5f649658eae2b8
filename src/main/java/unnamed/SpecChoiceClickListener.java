/*
 * Handles taps on the main spec buttons of the detail page. A tap on the checked button clears the
 * choice: it resets the sku index and sku id to -1, clears the stock text and, for multi-sku
 * goods, re-enables every sub spec button. A tap on another button checks only that one and
 * records its index. Afterwards, when the main spec is chosen and, for multi-sku goods, the sub
 * spec too, the matching entry of the flattened skus array sets stock text, quantity cap, unit
 * price, total and sku id. With no main spec chosen, the base price and a range max of 99999
 * return.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.component.MyBorderTextView;
import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

public final class SpecChoiceClickListener implements View.OnClickListener {
    private WeShopDetailPageView detailView;

    public SpecChoiceClickListener(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    public final void onClick(View paramView) {
        MyBorderTextView localMyBorderTextView = (MyBorderTextView)paramView;
        int i;
        if (localMyBorderTextView.isChecked()) {
            localMyBorderTextView.setChecked(false);
            WeShopDetailPageView.setSkuIndex(this.detailView,-1);
            WeShopDetailPageView.setSkuId(this.detailView, -1L);
            WeShopDetailPageView.getStorageView(this.detailView).setText("");
            localMyBorderTextView.invalidate();
            // With no main spec chosen, no sub spec is ruled out any more, so all sub spec buttons
            // become tappable again.
            if (WeShopDetailPageView.getItemInfo(this.detailView).goods.hasMultiSku) {
                MyBorderTextView arrayOfMyBorderTextView[] = WeShopDetailPageView.getSubSkuButtons(this.detailView);
                int k = arrayOfMyBorderTextView.length;
                i = 0;
                while (i<k){
                    arrayOfMyBorderTextView[i].setEnabled(true);
                    i++;
                }

            }

        }else{
            // The tapped view is matched by identity against the stored button array: every other
            // button is unchecked, so at most one main spec stays checked.
            i = 0;
            while (i<WeShopDetailPageView.getSkuButtons(this.detailView).length){
                if (paramView != WeShopDetailPageView.getSkuButtons(this.detailView)[i]) {
                    WeShopDetailPageView.getSkuButtons(this.detailView)[i].setChecked(false);
                    WeShopDetailPageView.getSkuButtons(this.detailView)[i].invalidate();
                }else{
                    WeShopDetailPageView.getSkuButtons(this.detailView)[i].setChecked(true);
                    WeShopDetailPageView.setSkuIndex(this.detailView,i);
                    WeShopDetailPageView.getSkuButtons(this.detailView)[i].invalidate();
                }
                i++;
            }
        }
        if (WeShopDetailPageView.getSkuIndex(this.detailView) != -1) {
            if (WeShopDetailPageView.getItemInfo(this.detailView).goods.hasMultiSku) {
                // For multi-sku goods the sub spec buttons are refreshed for the new main spec
                // before the sub index is read below.
                WeShopDetailPageView.refreshSubSku(this.detailView);
            }
            // skuList is a flattened table: one row per main spec, one column per sub spec
            if ((WeShopDetailPageView.getSubSkuIndex(this.detailView) != -1) || !WeShopDetailPageView.getItemInfo(this.detailView).goods.hasMultiSku) {
                // Example: with 3 sub specs, main index 2 and sub index 1, the entry is 2*3+1 = 7;
                // for single-sku goods the width is 1 and the sub term is 0, so the entry equals
                // the main index.
                int stock = WeShopDetailPageView.getItemInfo(this.detailView).goods.skus[(WeShopDetailPageView.getSkuIndex(this.detailView) * (WeShopDetailPageView.getItemInfo(this.detailView).goods.hasMultiSku ? WeShopDetailPageView.getItemInfo(this.detailView).goods.subSkus.size() : 1) + (WeShopDetailPageView.getItemInfo(this.detailView).goods.hasMultiSku ? WeShopDetailPageView.getSubSkuIndex(this.detailView) : 0))].storage;
                // The # in the shopstorage string is replaced by the stock count of the chosen
                // sku.
                WeShopDetailPageView.getStorageView(this.detailView).setText(WeShopDetailPageView.getActivity(this.detailView).getString(com.dangdang.shop.client2496416.R.string.shopstorage).replace("#", String.valueOf(stock)));
                // The quantity range is capped at the chosen sku's stock.
                WeShopDetailPageView.getRangeView(this.detailView).setMax(stock);
                // Sku prices are strings parsed as doubles. The total is the unit price times the
                // current quantity with two decimals, after the currency prefix; for example, 12.5
                // times 3 shows 37.50.
                WeShopDetailPageView.setPrice(this.detailView,Double.parseDouble(WeShopDetailPageView.getItemInfo(this.detailView).goods.skus[(WeShopDetailPageView.getSkuIndex(this.detailView) * (WeShopDetailPageView.getItemInfo(this.detailView).goods.hasMultiSku ? WeShopDetailPageView.getItemInfo(this.detailView).goods.subSkus.size() : 1) + (WeShopDetailPageView.getItemInfo(this.detailView).goods.hasMultiSku ? WeShopDetailPageView.getSubSkuIndex(this.detailView) : 0))].price));
                WeShopDetailPageView.getPriceView(this.detailView).setText( WeShopDetailPageView.getItemInfo(this.detailView).goods.price.currency + String.format("%.2f",new Object[] { Double.valueOf(WeShopDetailPageView.getPrice(this.detailView) * WeShopDetailPageView.getRangeView(this.detailView).getProgress()) }));
                // This id is what AddToCartRunnable and BuyClickListener send as the sku id.
                WeShopDetailPageView.setSkuId(this.detailView, WeShopDetailPageView.getItemInfo(this.detailView).goods.skus[(WeShopDetailPageView.getSkuIndex(this.detailView) * (WeShopDetailPageView.getItemInfo(this.detailView).goods.hasMultiSku ? WeShopDetailPageView.getItemInfo(this.detailView).goods.subSkus.size() : 1) + (WeShopDetailPageView.getItemInfo(this.detailView).goods.hasMultiSku ? WeShopDetailPageView.getSubSkuIndex(this.detailView) : 0))].id);
            }
        }else{
            // No main spec means no sku: the range max returns to 99999 and the price to the
            // item's base amount. Sku id -1 is what the cart and buy URLs then carry.
            WeShopDetailPageView.getRangeView(this.detailView).setMax(99999);
            WeShopDetailPageView.setPrice(this.detailView,Double.parseDouble(WeShopDetailPageView.getItemInfo(this.detailView).goods.price.amount));
            WeShopDetailPageView.getPriceView(this.detailView).setText(WeShopDetailPageView.getItemInfo(this.detailView).goods.price.currency + String.format("%.2f",new Object[] { Double.valueOf(WeShopDetailPageView.getPrice(this.detailView) * WeShopDetailPageView.getRangeView(this.detailView).getProgress() )}));
            WeShopDetailPageView.setSkuId(this.detailView, -1L);
        }
    }
}
