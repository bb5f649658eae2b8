/*
 * Mutable holder with no logic. Strings start empty, flags start false and type starts null until
 * the resolver sets them.
 */
package unnamed;

/**
 * 网页内链接的解析结果（AppLog.resolveUrl）。
 */
public final class UrlAction {
	/** ACTION / ACTIONGROUP，其它链接为null */
	public UrlActionType type;
	/** 动作序号或动作组编号 */
	public String value = "";
	/** 普通网页地址，交给WebView加载 */
	public boolean original;
	/** 重新加载当前内容（url、navId非空时替换） */
	public boolean reload;
	public String url = "";
	public String navId = "";
}
