/*
 * Collects the Path string of each element of the Pics array into a Pic, in array order. A null
 * reader or a missing Pics key leaves pics empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class PicGroup implements Serializable {
	private static final long serialVersionUID = 1L;
	public ArrayList<Pic> pics = new ArrayList<Pic>();

	public PicGroup(JsonObjectReader ob) throws JsonException {
		if (ob != null && ob.has("Pics")) {
			JsonArray arr = ob.getJsonArray("Pics");
			for (int i = 0; i < arr.values.size(); i++) {
				Pic pic = new Pic();
				// Each element is read with getString directly, without the has check used for the
				// outer key.
				pic.path = arr.getJsonObject(i).getString("Path");
				pics.add(pic);
			}
		}
	}

	/**
	 * Bare holder for one picture path.
	 */
	public static final class Pic implements Serializable {
		private static final long serialVersionUID = 1L;
		public String path;
	}
}
