/*
 * A ListItem subtype that adds only its own serialization version id.
 */
package unnamed;

public final class GridImageRecord extends ListItem
{
	private static final long serialVersionUID = -892905031929311426L;
}
