package unnamed;

import java.io.Serializable;

/**
 * 模块的显示设置：列数、图片比例、样式、分隔线、文字颜色和对齐、搜索地址。
 */
public final class ModuleConfig implements Serializable {
	private static final long serialVersionUID = 1L;

	public int columnCount, displayType, itemStyle, dividerStyle, layoutType, iconSizeLevel, textAlign, textColor,
			selectedTextColor, visibleCount;
	public boolean hideText;
	public String searchUrl;

	public ModuleConfig(JsonObjectReader ob) throws JsonException {
		columnCount = ModuleItem.num(ob, "ColumnCount");
		displayType = ModuleItem.num(ob, "DisplayType");
		itemStyle = ModuleItem.num(ob, "ItemStyle");
		dividerStyle = ModuleItem.num(ob, "DividerStyle");
		layoutType = ModuleItem.num(ob, "LayoutType");
		iconSizeLevel = ModuleItem.num(ob, "IconSizeLevel");
		textAlign = ModuleItem.num(ob, "TextAlign");
		textColor = ModuleItem.num(ob, "TextColor");
		selectedTextColor = ModuleItem.num(ob, "SelectedTextColor");
		visibleCount = ModuleItem.num(ob, "VisibleCount");
		hideText = ob != null && ob.has("HideText") && ob.getBoolean("HideText");
		searchUrl = ModuleItem.str(ob, "SearchUrl");
	}
}
