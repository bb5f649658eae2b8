/*
 * Handles taps on the sub spec buttons, the second spec dimension of multi-sku goods. A tap on the
 * checked button clears the sub index and stock text and re-enables every main spec button. A tap
 * on another button checks only that one and records its index. With a sub spec chosen, each main
 * spec button is enabled or disabled by whether the skus table holds an entry for that pair; if a
 * main spec is also chosen, that entry sets stock text, quantity cap, price, total and sku id.
 * With no sub spec, price, range max and sku id return to the item's base values.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.component.MyBorderTextView;
import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

public final class SpecSelectClickListener implements View.OnClickListener {
    private WeShopDetailPageView detailView;

    public SpecSelectClickListener(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    public final void onClick(View paramView) {
        MyBorderTextView localMyBorderTextView = (MyBorderTextView)paramView;
        int i;
        if (localMyBorderTextView.isChecked()) {
            localMyBorderTextView.setChecked(false);
            // The sku id is not cleared in this step; the else branch at the end resets it to -1.
            WeShopDetailPageView.setSubSkuIndex(this.detailView,-1);
            WeShopDetailPageView.getStorageView(this.detailView).setText("");
            localMyBorderTextView.invalidate();
            // With no sub spec chosen, no pair rules out a main spec, so every main spec button
            // becomes tappable again.
            MyBorderTextView arrayOfMyBorderTextView[] = WeShopDetailPageView.getSkuButtons(this.detailView);
            int k = arrayOfMyBorderTextView.length;
            i = 0;
            while (i < k) {
                arrayOfMyBorderTextView[i].setEnabled(true);
                i++;
            }
        }else{
            i = 0;
            // As with main specs, the tapped view is matched by identity, and only it stays
            // checked.
            while (i<WeShopDetailPageView.getSubSkuButtons(this.detailView).length) {
                if (paramView != WeShopDetailPageView.getSubSkuButtons(this.detailView)[i]) {
                    WeShopDetailPageView.getSubSkuButtons(this.detailView)[i].setChecked(false);
                    WeShopDetailPageView.getSubSkuButtons(this.detailView)[i].invalidate();
                }else{
                    WeShopDetailPageView.getSubSkuButtons(this.detailView)[i].setChecked(true);
                    WeShopDetailPageView.setSubSkuIndex(this.detailView,i);
                    WeShopDetailPageView.getSubSkuButtons(this.detailView)[i].invalidate();
                }
                i++;
            }
        }
        if (WeShopDetailPageView.getSubSkuIndex(this.detailView) != -1) {
            // disable main specs that have no sku for the chosen sub spec
            for (i = 0; i<WeShopDetailPageView.getItemInfo(this.detailView).goods.skuValues.size();i++) {
                // Example: with 3 sub specs and sub index 1, main rows 0, 1 and 2 check entries 1,
                // 4 and 7; a null entry disables that row's button.
                if (WeShopDetailPageView.getItemInfo(this.detailView).goods.skus[(WeShopDetailPageView.getItemInfo(this.detailView).goods.subSkus.size() * i + WeShopDetailPageView.getSubSkuIndex(this.detailView))] == null) {
                    WeShopDetailPageView.getSkuButtons(this.detailView)[i].setEnabled(false);
                }else{
                    WeShopDetailPageView.getSkuButtons(this.detailView)[i].setEnabled(true);
                }
            }
            // A sub spec alone only updates the enabled state; price and stock wait until a main
            // spec is also chosen.
            if (WeShopDetailPageView.getSkuIndex(this.detailView) != -1) {
                // The row width here is always subSkus.size(), so this index matches
                // SpecChoiceClickListener's multi-sku case, for example 2*3+1 = 7.
                int stock = WeShopDetailPageView.getItemInfo(this.detailView).goods.skus[(WeShopDetailPageView.getSkuIndex(this.detailView) * WeShopDetailPageView.getItemInfo(this.detailView).goods.subSkus.size() + WeShopDetailPageView.getSubSkuIndex(this.detailView))].storage;
                WeShopDetailPageView.getStorageView(this.detailView).setText(WeShopDetailPageView.getActivity(this.detailView).getString(com.dangdang.shop.client2496416.R.string.shopstorage).replace("#",String.valueOf(stock)));
                // The quantity range is capped at the pair's stock.
                WeShopDetailPageView.getRangeView(this.detailView).setMax(stock);
                WeShopDetailPageView.setPrice(this.detailView,Double.parseDouble(WeShopDetailPageView.getItemInfo(this.detailView).goods.skus[(WeShopDetailPageView.getSkuIndex(this.detailView) * WeShopDetailPageView.getItemInfo(this.detailView).goods.subSkus.size() + WeShopDetailPageView.getSubSkuIndex(this.detailView))].price));
                // The total is the unit price times the current quantity, formatted with two
                // decimals after the currency.
                WeShopDetailPageView.getPriceView(this.detailView).setText(WeShopDetailPageView.getItemInfo(this.detailView).goods.price.currency + String.format("%.2f", new Object[] { Double.valueOf(WeShopDetailPageView.getPrice(this.detailView) * WeShopDetailPageView.getRangeView(this.detailView).getProgress()) }));
                // The stored sku id is what the add-to-cart and buy requests send.
                WeShopDetailPageView.setSkuId(this.detailView,WeShopDetailPageView.getItemInfo(this.detailView).goods.skus[(WeShopDetailPageView.getSkuIndex(this.detailView) * WeShopDetailPageView.getItemInfo(this.detailView).goods.subSkus.size() + WeShopDetailPageView.getSubSkuIndex(this.detailView))].id);
            }
        }else{
            // Clearing the sub spec restores the base price and the 99999 cap even if a main spec
            // is still checked. Sku id -1 marks that no sku is chosen.
            WeShopDetailPageView.getRangeView(this.detailView).setMax(99999);
            WeShopDetailPageView.setPrice(this.detailView,Double.parseDouble(WeShopDetailPageView.getItemInfo(this.detailView).goods.price.amount));
            WeShopDetailPageView.getPriceView(this.detailView).setText(WeShopDetailPageView.getItemInfo(this.detailView).goods.price.currency + String.format("%.2f",new Object[] { Double.valueOf(WeShopDetailPageView.getPrice(this.detailView) * WeShopDetailPageView.getRangeView(this.detailView).getProgress()) }));
            WeShopDetailPageView.setSkuId(this.detailView, -1L);
        }
    }
}
