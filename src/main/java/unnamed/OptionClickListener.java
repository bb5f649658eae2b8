/*
 * Opens the option list activity from the grid's options cell, with isExtends set to true and
 * HideAccount copied from the main activity's configuration.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dangdang.shop.client2496416.OptionListActivity;
import com.dangdang.shop.client2496416.main;

final class OptionClickListener implements View.OnClickListener {
    private GridAdapter2 adapter;

    OptionClickListener(GridAdapter2 adapter){
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
		Intent intent = new Intent(adapter.activity, OptionListActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("HideAccount", main.getConfig(adapter.activity).hideAccount);
		adapter.activity.startActivity(intent);
	}
}
