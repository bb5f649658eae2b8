/*
 * A PictureInfo parsed by the parent constructor, adding nothing.
 */
package unnamed;

public final class CommentImage extends PictureInfo {
	private static final long serialVersionUID = 1L;

	public CommentImage(JsonObjectReader ob) throws JsonException {
		super(ob);
	}
}
