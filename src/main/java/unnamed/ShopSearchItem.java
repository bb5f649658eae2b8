package unnamed;

/**
 * ListItem subtype with no fields of its own. The serialVersionUID fixes its serialized form.
 */
public final class ShopSearchItem extends ListItem{
	
	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -7839830289773029825L;
	/**
	 * This is the default constructor
	 */
	public ShopSearchItem() {

		super();

	}

}
