package unnamed;

/**
 * 推送令牌绑定的回复（/apns/Bind）
 */
public class TokenSender {
	public StatusInfo status;

	public TokenSender(JsonObjectReader ob) throws JsonException {
		status = new StatusInfo(ob.has("StatusInfo") ? ob.getJsonObject("StatusInfo") : null);
	}
}
