/*
 * Splits the person page JSON into a profile section and a weibo page. Each part is built from the
 * sub-object that ContentObject.obj returns for its key.
 */
package unnamed;

import java.io.Serializable;

/** 个人页数据：资料区（资料、关注与私信按钮）和个人的微博列表。 */
public class PersonPageData implements Serializable {
	private static final long serialVersionUID = 1L;
	public ProfileSection profileSection;
	public PersonWeiboPage weiboPage;

	public PersonPageData(JsonObjectReader ob) throws JsonException {
		// Both parts are always constructed, so profileSection and weiboPage are never null after
		// this constructor returns.
		profileSection = new ProfileSection(ContentObject.obj(ob, "ProfileSection"));
		weiboPage = new PersonWeiboPage(ContentObject.obj(ob, "WeiboPage"));
	}

	/**
	 * Holds the profile and the two buttons of the profile section.
	 */
	public static class ProfileSection implements Serializable {
		private static final long serialVersionUID = 1L;
		public PersonProfile profile;
		public PersonButton followButton, letterButton;

		ProfileSection(JsonObjectReader ob) throws JsonException {
			// Each part is built only when its sub-object exists, so profile, followButton and
			// letterButton may be null. obj is called twice per key: once for the test and once
			// for the build.
			profile = ContentObject.obj(ob, "Profile") == null ? null : new PersonProfile(ContentObject.obj(ob, "Profile"));
			followButton = ContentObject.obj(ob, "FollowButton") == null ? null : new PersonButton(ContentObject.obj(ob, "FollowButton"));
			letterButton = ContentObject.obj(ob, "LetterButton") == null ? null : new PersonButton(ContentObject.obj(ob, "LetterButton"));
		}
	}
}
