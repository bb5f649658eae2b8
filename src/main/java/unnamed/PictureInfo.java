/*
 * Reads a picture's url, source id and size from JSON. Each absent key keeps the empty string or
 * 0.
 */
package unnamed;

import java.io.Serializable;

public class PictureInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String url = "";
	public String sourceId = "";
	public int width;
	public int height;

	/**
	 * ob is dereferenced without a null check, so callers must pass a non-null reader.
	 */
	public PictureInfo(JsonObjectReader ob) throws JsonException {
		if (ob.has("Url")) url = ob.getString("Url");
		if (ob.has("SourceId")) sourceId = ob.getString("SourceId");
		if (ob.has("Width")) width = ob.getInt("Width");
		if (ob.has("Height")) height = ob.getInt("Height");
	}
}
