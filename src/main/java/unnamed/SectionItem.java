/*
 * A ListItem subtype with no members of its own; FullListAdapter renders its instances as header
 * rows that load the next page.
 */
package unnamed;

public final class SectionItem extends ListItem {
	private static final long serialVersionUID = 8349953933591718290L;
}
