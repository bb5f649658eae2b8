/*
 * A ListItem subtype that adds only a serialization version id.
 */
package unnamed;

public final class GridListItem extends ListItem
{
  private static final long serialVersionUID = 6743961097064079874L;
}
