package unnamed;

/**
 * See more item which will be rendered in list
 *
 */
public final class SeeMoreItem extends PageItem {
	
	private static final long serialVersionUID = -8846150665668680502L;

	/**
	 * A non-empty moreText makes the adapter draw this as a see-more row.
	 */
	SeeMoreItem(String moreText) {
		this.moreText = moreText;
	}
}
