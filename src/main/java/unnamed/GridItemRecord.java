package unnamed;

public final class GridItemRecord extends ContentItem
{
	/**
	 * A fixed serialVersionUID keeps serialized instances readable as long as the class stays
	 * compatible.
	 */
	private static final long serialVersionUID = 8604898584680726441L;
}
