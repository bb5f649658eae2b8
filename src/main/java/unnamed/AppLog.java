/*
 * Gathers app-wide helpers around a few shared rules. Logging calls pass through enabled(), so
 * output appears only when the application instance exists and its debugLog string is "1". Every
 * server call goes through get(), which joins the base address, a path, the configured extension,
 * the caller's query and the common parameters into one GET, then returns the parsed reply. Each
 * public fetch method builds its query, escaping text with enc() and joining optional extras with
 * amp(), and wraps the reply in its own model type. resolveUrl() turns a page link into a
 * UrlAction; for actionitems links, a GroupOpener thread posts its result back to the main thread.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dangdang.shop.client2496416.MyApplication;
import com.dangdang.shop.client2496416.R;

/**
 * 公共帮助类：日志（R.string.debugLog为"1"时输出）、统计、图片地址、网页内链接解析和服务器接口。
 * 实例是推送服务保活包里的一条消息记录（编号和收到的次数）。
 */
public final class AppLog {
	private static final String TAG = "AppLog";

	/** 推送消息编号 */
	public int id;
	/** 同一消息收到的次数 */
	public int seenCount;

	/**
	 * Reads only the id, as a 4-byte big-endian int; seenCount is left at 0, and an IOException
	 * (EOFException when fewer than 4 bytes remain) reaches the caller.
	 */
	public AppLog(DataInputStream in) throws IOException {
		id = in.readInt();
	}

	private static boolean enabled() {
		// Checked on every call rather than cached; with no application instance nothing is
		// logged, and the resource must be exactly "1" (for example "true" disables logging).
		return MyApplication.instance != null && MyApplication.instance.getString(R.string.debugLog).equals("1");
	}

	public static void log(String tag, String msg) {
		if (enabled()) {
			// String.valueOf makes a null message log as the text "null".
			Log.i(tag, String.valueOf(msg));
		}
	}

	public static void log(String msg) {
		log(TAG, msg);
	}

	public static void debug(String tag, String msg) {
		if (enabled()) {
			Log.d(tag, String.valueOf(msg));
		}
	}

	public static void debug(String msg) {
		debug(TAG, msg);
	}

	public static void error(String tag, String msg, Throwable t) {
		if (enabled()) {
			Log.e(tag, String.valueOf(msg), t);
		}
	}

	public static void trackCreate(Activity activity) {
		// The three track methods forward to CustomAnalytics.onEvent with the fixed names
		// "create", "resume" and "pause", and do not check enabled().
		CustomAnalytics.onEvent(activity, "create");
	}

	public static void trackResume(Activity activity) {
		CustomAnalytics.onEvent(activity, "resume");
	}

	public static void trackPause(Activity activity) {
		CustomAnalytics.onEvent(activity, "pause");
	}

	public static void showDialog(Activity activity, String title, String msg, int iconRes) {
		// Shows at once; the OK button has no listener, so tapping it only dismisses the dialog.
		new AlertDialog.Builder(activity).setIcon(iconRes).setTitle(title).setMessage(msg)
				.setPositiveButton(android.R.string.ok, null).show();
	}

	public static ProgressDialog showProgress(Activity activity, String title, String msg, boolean cancelable) {
		// Indeterminate spinner shown at once; the caller owns the returned dialog and must
		// dismiss it.
		return ProgressDialog.show(activity, title, msg, true, cancelable);
	}

	public static String formatIp(int[] ip) {
		return ip[0] + "." + ip[1] + "." + ip[2] + "." + ip[3];
	}

	/** 服务器缩放图片的地址；宽、高为0时不限制。 */
	public static String buildImageUrl(Context ctx, String url, int width, int height) {
		// Null or empty sources yield "" rather than a server address.
		if (url == null || url.equals("")) {
			return "";
		}
		// The source address is percent-encoded so its own ? and & do not split the outer query;
		// width 100 and height 0 end the result with "&W=100&H=0".
		return ServerConfig.getBaseUrl(ctx, "") + "/utility/ImageShow.ashx?U=" + URLEncoder.encode(url) + "&W=" + width
				+ "&H=" + height;
	}

	public static String buildImageUrl(Context ctx, String url, int width) {
		return buildImageUrl(ctx, url, width, 0);
	}

	/**
	 * 解析网页内链接：action:序号、actiongroup:编号、reload:NavID=..&Url=..，其它为普通网页；
	 * actionitems:编号 从服务器取这个动作组并打开。
	 */
	public static UrlAction resolveUrl(final Context ctx, String url) {
		UrlAction action = new UrlAction();
		// Splits at the first colon only, so "reload:NavID=1&Url=a:b" keeps "a:b" in rest; the
		// scheme is lowercased, so "Action:3" matches action.
		int i = url.indexOf(':');
		// With no colon, i is -1, the scheme is empty and rest is the whole url, which falls
		// through to the plain-page case; a null url throws NullPointerException at indexOf.
		String scheme = i > 0 ? url.substring(0, i).toLowerCase() : "";
		String rest = url.substring(i + 1);
		if (scheme.equals("action")) {
			action.type = UrlActionType.ACTION;
			action.value = rest;
		} else if (scheme.equals("actiongroup")) {
			action.type = UrlActionType.ACTIONGROUP;
			action.value = rest;
		} else if (scheme.equals("reload")) {
			action.reload = true;
			// Each &-separated pair splits at its first '='; NavID and Url match ignoring case,
			// pairs without '=' or with an empty key are skipped, other keys are ignored and a
			// repeated key keeps its last value. Example: "reload:navid=7&Url=a%2Fb" gives navId
			// "7" and url "a/b".
			for (String pair : rest.split("&")) {
				int j = pair.indexOf('=');
				if (j > 0 && pair.substring(0, j).equalsIgnoreCase("NavID")) {
					action.navId = URLDecoder.decode(pair.substring(j + 1));
				} else if (j > 0 && pair.substring(0, j).equalsIgnoreCase("Url")) {
					action.url = URLDecoder.decode(pair.substring(j + 1));
				}
			}
		} else if (scheme.equals("actionitems")) {
			// The group is fetched off the calling thread; the returned UrlAction keeps its
			// defaults, with no type set and reload and original both false.
			new Thread(new GroupOpener(ctx, rest)).start();
		} else {
			// Everything else, including links with no scheme, is marked to open as an ordinary
			// page.
			action.original = true;
		}
		return action;
	}

	/**
	 * Runs on its own thread: fetches the action group for groupId, then switches to the main
	 * looper to show an error or launch an item; it holds the context until the thread ends.
	 */
	private static final class GroupOpener implements Runnable {
		private final Context ctx;
		private final String groupId;

		GroupOpener(Context ctx, String groupId) {
			this.ctx = ctx;
			this.groupId = groupId;
		}

		public void run() {
			try {
				JsonObjectReader reply = get(ctx, "/content/ActionGroup", "GroupID=" + groupId);
				// Both results are parsed on the worker thread; a reply without StatusInfo gives a
				// StatusInfo built from null.
				final StatusInfo status = new StatusInfo(reply.has("StatusInfo") ? reply.getJsonObject("StatusInfo") : null);
				final ActionGroup group = new ActionGroup(reply);
				// UI work is posted to the main looper because run() executes on a background
				// thread.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						// On failure the server message goes to showError, so ctx must be an
						// Activity for this cast to succeed.
						if (!status.success) {
							ActionLauncher.showError((Activity) ctx, status.message, status);
						} else if (group.items.size() > 1) {
							ActionLauncher.launch(ctx, group.items.get(0), new InnerItem(true, group, null));
						} else if (group.items.size() == 1) {
							ActionLauncher.launch(ctx, group.items.get(0), null);
						}
					}
				});
			} catch (Exception e) {
				// Network or parsing failures are only logged, and only when logging is enabled,
				// so the user sees nothing.
				error(TAG, "actionitems:" + groupId, e);
			}
		}
	}

	/** GET <根地址><path>.<扩展名>?<query><公共参数> */
	private static JsonObjectReader get(Context ctx, String path, String query) throws Exception {
		// Example: path "/content/Module" and query "ModuleID=5" give
		// <base>/content/Module.<extension>?ModuleID=5 followed by the common parameters; the
		// query is inserted unescaped, so callers escape values first.
		return HttpClient.request(ctx, ServerConfig.getBaseUrl(ctx, "") + path + "." + ServerConfig.extension + "?" + query
				+ ServerConfig.getCommonParams(ctx), 0, true, false);
	}

	/** 追加一段查询串，保证以 "&" 开头 */
	private static String amp(String param) {
		// Null or "" gives "", "a=1" gives "&a=1" and "&a=1" stays as it is, so optional parts
		// chain without doubled or missing separators.
		return param == null || param.equals("") ? "" : param.startsWith("&") ? param : "&" + param;
	}

	/** 去掉上次点击时追加在末尾的 "&FilterType=x"，免得再追加一次 */
	static String dropAppendedFilterType(String url) {
		// "&FilterType=" has 12 characters, so the tail is cut only when its value has at most one
		// character: "x&FilterType=3" (length 14, 1+12+1=14) becomes "x", while "x&FilterType=12"
		// is kept whole; null returns null.
		int j = url == null ? -1 : url.lastIndexOf("&FilterType=");
		return j >= 0 && j + "&FilterType=".length() + 1 >= url.length() ? url.substring(0, j) : url;
	}

	private static String enc(String s) {
		// Null becomes "" before encoding, so a missing field is sent as an empty value.
		return URLEncoder.encode(s == null ? "" : s);
	}

	public static OrderInfo getOrderInfo(Context ctx, String param, int pageSize, int page) throws Exception {
		// Page size precedes the page index here; param is optional and joined with amp().
		return new OrderInfo(get(ctx, "/weshop/order/WsOrderList", "PageSize=" + pageSize + "&PageIndex=" + page + amp(param)));
	}

	public static CartInfo loadCartList(Context ctx) throws Exception {
		return new CartInfo(get(ctx, "/weshop/order/WsShopCartList", ""));
	}

	public static FreightInfo loadFreightInfo(Context ctx, long itemId, long receiverId, int shippingType, long shopId) throws Exception {
		return new FreightInfo(get(ctx, "/weshop/order/WsOrderYunfei", "ItemID=" + itemId + "&ReceiverID=" + receiverId
				+ "&ShippingType=" + shippingType + "&ShopID=" + shopId));
	}

	public static FreightInfo submitOrder(Context ctx, long skuId, int quantity, long receiverId, long shopId) throws Exception {
		// Sends SKU, quantity, receiver and shop to WsOrderNumChange and reads the reply as a
		// FreightInfo, the same type loadFreightInfo returns.
		return new FreightInfo(get(ctx, "/weshop/order/WsOrderNumChange", "SkuID=" + skuId + "&Num=" + quantity
				+ "&ReceiverID=" + receiverId + "&ShopID=" + shopId));
	}

	public static TrackingResult getTrackingResult(Context ctx, String param) throws Exception {
		return new TrackingResult(get(ctx, "/weshop/order/WsOrderLogistics", amp(param)));
	}

	public static ReceiverInfoBase loadReceiverAddresses(Context ctx) throws Exception {
		return new ReceiverInfoBase(get(ctx, "/weshop/user/WsReceiverList", ""));
	}

	public static StatusInfo updateReceiver(Context ctx, ReceiverInfo r) throws Exception {
		// Free-text fields go through enc() while ids and the default flag are sent raw; only the
		// StatusInfo part of the reply is returned.
		JsonObjectReader reply = get(ctx, "/weshop/user/WsReceiverEdit", "ReceiverID=" + r.id + "&Province=" + r.provinceId
				+ "&City=" + r.cityId + "&District=" + r.districtId + "&postCode=" + enc(r.postCode) + "&address="
				+ enc(r.address) + "&receiverName=" + enc(r.receiverName) + "&mobileNumber=" + enc(r.mobile) + "&areaCode="
				+ enc(r.areaCode) + "&phoneNumber=" + enc(r.phoneNumber) + "&phoneExt=" + enc(r.phoneExt) + "&IsDefault="
				+ r.isDefault);
		return new StatusInfo(reply.has("StatusInfo") ? reply.getJsonObject("StatusInfo") : null);
	}

	public static CityListInfo loadCityList(Context ctx, int code) throws Exception {
		return new CityListInfo(get(ctx, "/weshop/user/WsRegionList", "Code=" + code));
	}

	public static MessageList fetchMessageHistory(Context ctx, String query, int pageSize, int page) throws Exception {
		return new MessageList(get(ctx, "/weshop/user/WsMsgHistory", "PageSize=" + pageSize + "&PageIndex=" + page + amp(query)));
	}

	public static LastMsgItemInfo fetchLastMessages(Context ctx, int pageSize, int page) throws Exception {
		return new LastMsgItemInfo(get(ctx, "/weshop/user/WsMsgLastList", "PageSize=" + pageSize + "&PageIndex=" + page));
	}

	public static CommentInfo fetchCommentList(Context ctx, String param, int page, int pageSize) throws Exception {
		return new CommentInfo(get(ctx, "/weshop/item/WsCommentList", "PageIndex=" + page + "&PageSize=" + pageSize + amp(param)));
	}

	public static CommentSendResult postComment(Context ctx, long id, String content, long replyCommentId, long replyUserId,
			long ownerId, String extra) throws Exception {
		return new CommentSendResult(get(ctx, "/weshop/item/WsCommentAdd", "ID=" + id + "&Content=" + enc(content)
				+ "&ReplyCommentID=" + replyCommentId + "&ReplyUID=" + replyUserId + "&OwnerID=" + ownerId + amp(extra)));
	}

	public static StatusInfo deleteComment(Context ctx, long commentId) throws Exception {
		JsonObjectReader reply = get(ctx, "/weshop/item/WsCommentDel", "CommentID=" + commentId);
		return new StatusInfo(reply.has("StatusInfo") ? reply.getJsonObject("StatusInfo") : null);
	}

	/** 列表页：item的ZID、ActionID、SourceID、ActionParam加上param，第page页，每页pageSize条（0为服务器默认） */
	public static ListInfo fetchListInfo(Context ctx, ActionItem item, String param, int page, int pageSize, boolean fresh) throws Exception {
		// Order: item fields, paging, item.actionParam and param through amp(), then
		// item.appendString as is, so it must be empty or begin with "&".
		return new ListInfo(get(ctx, "/content/List", "ZID=" + item.zid + "&ActionID=" + item.actionId + "&SourceID="
				+ enc(item.sourceId) + "&ItemID=" + item.itemId + "&PageIndex=" + page + "&PageSize=" + pageSize + amp(item.actionParam) + amp(param)
				+ item.appendString));
	}

	public static HtmlPageInfo fetchHtmlInfo(Context ctx, int zid, int actionId, String url, String param, int page,
			int noOptimize, String navId, String refresh, int width, ActionItem item, boolean fresh) throws Exception {
		return new HtmlPageInfo(get(ctx, "/content/Detail", detailQuery(zid, actionId, url, param, page, noOptimize, navId,
				refresh, width)));
	}

	public static HtmlPageInfo fetchWeiboHtmlInfo(Context ctx, int zid, int actionId, String url, String param, int page,
			int noOptimize, String navId, String refresh, int width, ActionItem item, boolean fresh) throws Exception {
		return new HtmlPageInfo(get(ctx, "/content/WeiboDetail", detailQuery(zid, actionId, url, param, page, noOptimize,
				navId, refresh, width)));
	}

	/** 微博评论或转发的下一页：url是上一页回复给出的NextPage查询串 */
	public static HtmlPageInfo loadDetailPage(Context ctx, String url, int page, boolean fresh) throws Exception {
		return new HtmlPageInfo(get(ctx, "/content/WeiboReplies", "PageIndex=" + page + amp(url)));
	}

	private static String detailQuery(int zid, int actionId, String url, String param, int page, int noOptimize,
			String navId, String refresh, int width) {
		// Shared by fetchHtmlInfo and fetchWeiboHtmlInfo; text values are escaped, numbers sent
		// raw, and param always comes last.
		return "ZID=" + zid + "&ActionID=" + actionId + "&Url=" + enc(url) + "&PageIndex=" + page + "&NoOptimize="
				+ noOptimize + "&NavID=" + enc(navId) + "&Refresh=" + enc(refresh) + "&Width=" + width + amp(param);
	}

	public static ModulePageInfo fetchModulePage(Context ctx, int moduleId, String params) throws Exception {
		return new ModulePageInfo(get(ctx, "/content/Module", "ModuleID=" + moduleId + amp(params)));
	}

	public static ActionData loadForm(Context ctx, int zid, int actionId, String sourceId, String appendString, ActionItem item,
			boolean fresh) throws Exception {
		// appendString is joined without amp(), so it must already start with "&" or be empty.
		return new ActionData(get(ctx, "/action/Form", "ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + enc(sourceId)
				+ appendString));
	}
}
