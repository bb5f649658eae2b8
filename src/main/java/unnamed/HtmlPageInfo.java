/*
 * Parses a detail page's JSON into status, title, menu and in-page actions, paging info and a
 * Detail holding the page body; lookups go through ContentObject helpers.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** 详细页数据：状态、标题、菜单、页内动作、分页与页面内容（网页、商品、微博、个人）。 */
public class HtmlPageInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public StatusInfo status;
	public String title;
	public ArrayList menuItems;
	public ArrayList actions;
	public PageInfo page;
	public Detail detail;

	/**
	 * status, page and detail are always constructed, never left null, whatever keys the object
	 * has.
	 */
	public HtmlPageInfo(JsonObjectReader ob) throws JsonException {
		status = new StatusInfo(ContentObject.obj(ob, "StatusInfo"));
		title = ContentObject.str(ob, "Title");
		menuItems = ContentObject.actions(ob, "MenuItems");
		actions = ContentObject.actions(ob, "ActionItems");
		page = new PageInfo(ContentObject.obj(ob, "PageInfo"));
		detail = new Detail(ContentObject.obj(ob, "Content"));
	}

	public static class Detail implements Serializable {
		private static final long serialVersionUID = 1L;
		public String html;
		public PageDetailData commodity;
		public WeiboDetail weibo;
		public PersonPageData personData;
		public WeiboDetail.Replies replies;

		/**
		 * All five parts are built on every parse, whether or not the JSON carries them, so which
		 * one a page uses is not decided here.
		 */
		Detail(JsonObjectReader ob) throws JsonException {
			html = ContentObject.str(ob, "Html");
			commodity = new PageDetailData(ContentObject.obj(ob, "Commodity"));
			weibo = new WeiboDetail(ContentObject.obj(ob, "Weibo"));
			personData = new PersonPageData(ContentObject.obj(ob, "Person"));
			replies = new WeiboDetail.Replies(ContentObject.obj(ob, "Replies"));
		}
	}
}
