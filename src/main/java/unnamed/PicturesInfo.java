/*
 * Turns each element of the Images array into a PictureInfo, in order. A null reader or an absent
 * key gives an empty list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class PicturesInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Raw list; every element added is a PictureInfo.
	 */
	public ArrayList images = new ArrayList();

	public PicturesInfo(JsonObjectReader ob) throws JsonException {
		if (ob != null && ob.has("Images")) {
			JsonArray arr = ob.getJsonArray("Images");
			for (int i = 0; i < arr.values.size(); i++) images.add(new PictureInfo(arr.getJsonObject(i)));
		}
	}
}
