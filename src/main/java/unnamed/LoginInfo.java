/*
 * Parses a login or login-check reply into a status, a login flag and app credentials, with false
 * and empty strings when keys are absent.
 */
package unnamed;

/**
 * 商城手机登录及登录检查的回复：是否已登录、AppID、AppKey
 */
public class LoginInfo {
	public StatusInfo status;
	public boolean shopLoggedIn;
	public String appId;
	public String appKey;

	public LoginInfo(JsonObjectReader ob) throws JsonException {
		status = new StatusInfo(ob.has("StatusInfo") ? ob.getJsonObject("StatusInfo") : null);
		shopLoggedIn = ob.has("IsLogin") && ob.getBoolean("IsLogin");
		appId = ob.has("AppID") ? ob.getString("AppID") : "";
		appKey = ob.has("AppKey") ? ob.getString("AppKey") : "";
	}
}
