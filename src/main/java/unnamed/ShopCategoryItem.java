package unnamed;

/**
 * ContentItem subtype with no fields of its own. The serialVersionUID fixes its serialized form.
 */
public final class ShopCategoryItem extends ContentItem{
	
	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -2381610036765268920L;

	/**
	 * This is the default constructor
	 */
	public ShopCategoryItem() {

		super();

	}

}
