package unnamed;

import com.dangdang.shop.client2496416.OptionListActivity;

/**
 * One entry of the settings list: its label and what it does (1 scan, 2 notice settings, 3 update, 4 share the
 * app, 5 about, 6 tell us).
 */
public final class OptionItem {
	String name;
	int type;

	public OptionItem(OptionListActivity ctx, String name, int type) {
		this.name = name;
		this.type = type;
	}
}
