/*
 * Maps a profile JSON object to four strings, a gender flag and three statistics, all read through
 * ContentObject helpers.
 */
package unnamed;

import java.io.Serializable;

/** 个人资料：头像、名字、说明、性别与三个统计项。 */
public class PersonProfile implements Serializable {
	private static final long serialVersionUID = 1L;
	public String avatarUrl, name, detailText, extraText;
	public boolean male;
	public Stat firstStat, secondStat, thirdStat;

	public PersonProfile(JsonObjectReader ob) throws JsonException {
		avatarUrl = ContentObject.str(ob, "AvatarUrl");
		name = ContentObject.str(ob, "Name");
		detailText = ContentObject.str(ob, "DetailText");
		extraText = ContentObject.str(ob, "ExtraText");
		male = ContentObject.bool(ob, "Male");
		// The three Stat objects are constructed whether or not their key is present, so these
		// fields are never null. What a Stat holds for a missing sub-object depends on
		// ContentObject.
		firstStat = new Stat(ContentObject.obj(ob, "FirstStat"));
		secondStat = new Stat(ContentObject.obj(ob, "SecondStat"));
		thirdStat = new Stat(ContentObject.obj(ob, "ThirdStat"));
	}

	/**
	 * One counter with its label and the action behind it.
	 */
	public static class Stat implements Serializable {
		private static final long serialVersionUID = 1L;
		public int count;
		public String label;
		public ActionItem action;

		Stat(JsonObjectReader ob) throws JsonException {
			count = ContentObject.num(ob, "Count");
			label = ContentObject.str(ob, "Label");
			action = ContentObject.action(ob, "ActionItem");
		}
	}
}
