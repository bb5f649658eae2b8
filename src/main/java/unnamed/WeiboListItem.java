/*
 * A ContentItem subtype that adds only a serialization version id.
 */
package unnamed;

public final class WeiboListItem extends ContentItem
{
  private static final long serialVersionUID = 4928038244174773571L;
}
