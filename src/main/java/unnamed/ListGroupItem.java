/*
 * A ContentItem subtype that adds no members; it declares only a fixed serialVersionUID.
 */
package unnamed;

public final class ListGroupItem extends ContentItem {
	private static final long serialVersionUID = 993108215512626027L;
}
