/*
 * The constructor accepts the reply but reads no field from it.
 */
package unnamed;

/**
 * 推送令牌绑定的回复（/apns/Bind）
 */
public class TokenSender {
	public TokenSender(JsonObjectReader ob) throws JsonException {
	}
}
