/*
 * Inflates the module_list layout into this LinearLayout and exposes the MyListView found in it
 * through the public list field.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.component.ModulePageLayout;
import com.dangdang.shop.client2496416.component.MyListView;

/**
 * 类型为列表类型的模块界面。
 */
public final class ModuleListView extends LinearLayout {
	
	public MyListView list;

	public ModuleListView(ModulePageLayout paramModulePageLayout, Context paramContext) {
		super(paramContext);
		
		inflate(paramContext, R.layout.module_list, this);
		this.list = (MyListView)findViewById(R.id.modulelist_list);
	}
}
