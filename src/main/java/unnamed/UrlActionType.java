/*
 * Two constants, used as the value of UrlAction.type.
 */
package unnamed;

/**
 * 网页内链接的种类：动作（按序号）或动作组（按编号）。
 */
public enum UrlActionType {
	ACTION, ACTIONGROUP
}
