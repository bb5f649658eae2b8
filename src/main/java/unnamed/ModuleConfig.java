/*
 * Serializable display settings of a module, read field by field from the module's JSON object
 * through the shared ContentObject helpers.
 */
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

	/**
	 * Reads its keys straight from the object it is given. Module passes its own JSON object, so
	 * these keys sit beside Type and Items rather than in a nested block.
	 */
	public ModuleConfig(JsonObjectReader ob) throws JsonException {
		columnCount = ContentObject.num(ob, "ColumnCount");
		displayType = ContentObject.num(ob, "DisplayType");
		itemStyle = ContentObject.num(ob, "ItemStyle");
		dividerStyle = ContentObject.num(ob, "DividerStyle");
		layoutType = ContentObject.num(ob, "LayoutType");
		iconSizeLevel = ContentObject.num(ob, "IconSizeLevel");
		textAlign = ContentObject.num(ob, "TextAlign");
		textColor = ContentObject.num(ob, "TextColor");
		selectedTextColor = ContentObject.num(ob, "SelectedTextColor");
		visibleCount = ContentObject.num(ob, "VisibleCount");
		hideText = ob != null && ob.has("HideText") && ob.getBoolean("HideText");
		searchUrl = ContentObject.str(ob, "SearchUrl");
	}
}
