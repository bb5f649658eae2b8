/*
 * Builds a favorite record from a JSON reader, turning the UserFav and StatusInfo objects into
 * nested FavItem and StatusInfo instances.
 */
package unnamed;

import java.io.Serializable;

public final class FavoriteInfo implements Serializable {

    private static final long serialVersionUID = 1414503536928340162L;

    public FavItem userFav;
    public StatusInfo statusInfo;

    public FavoriteInfo(JsonObjectReader reader) throws JsonException {

        if (reader != null) {
            // Each field stays null when its key is absent or the reader itself is null.
            this.userFav = reader.has("UserFav") ? new FavItem(reader.getJsonObject("UserFav")) : null;
            this.statusInfo = reader.has("StatusInfo") ? new StatusInfo(reader.getJsonObject("StatusInfo")) : null;
        }

    }

}
