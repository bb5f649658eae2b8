/*
 * One comment parsed from JSON, with its images as CommentImage entries in array order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class CommentData implements Serializable {
	private static final long serialVersionUID = 1L;
	public long commentId;
	public long userId;
	public String userName = "";
	public String avatarUrl;
	public String content = "";
	public String date = "";
	/** 0 none, 1 shop, other buyer */
	public int userType;
	public boolean deletable;
	public ArrayList<CommentImage> images = new ArrayList<CommentImage>();

	/**
	 * Needs a non-null object; every key is optional. Missing strings stay "" except avatarUrl,
	 * which stays null, and missing numbers and Deletable stay 0 and false.
	 */
	public CommentData(JsonObjectReader ob) throws JsonException {
		if (ob.has("CommentId")) commentId = ob.getLong("CommentId");
		if (ob.has("UserId")) userId = ob.getLong("UserId");
		if (ob.has("UserName")) userName = ob.getString("UserName");
		if (ob.has("AvatarUrl")) avatarUrl = ob.getString("AvatarUrl");
		if (ob.has("Content")) content = ob.getString("Content");
		if (ob.has("Date")) date = ob.getString("Date");
		if (ob.has("UserType")) userType = ob.getInt("UserType");
		if (ob.has("Deletable")) deletable = ob.getBoolean("Deletable");
		if (ob.has("Images")) {
			JsonArray arr = ob.getJsonArray("Images");
			for (int i = 0; i < arr.values.size(); i++) images.add(new CommentImage(arr.getJsonObject(i)));
		}
	}
}
