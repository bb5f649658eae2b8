/*
 * Static settings shared by all requests, plus helpers that build the base address and the common
 * query string from resources and loginStr.
 */
package unnamed;

import java.net.URLEncoder;

import android.content.Context;

import com.dangdang.shop.client2496416.R;

/**
 * 服务器地址和每个请求都带的公共参数。
 */
public final class ServerConfig {
	/** 服务器页面的扩展名 */
	public static String extension = "aspx";
	/** 登录字符串 */
	public static String loginStr = "";
	/** 当前位置 "纬度,经度" */
	public static String locationText = "";

	/** 服务器根地址，末尾没有 "/"；serverKey为空时是默认服务器。 */
	public static String getBaseUrl(Context ctx, String serverKey) {
		// The result comes only from the ServerRoot string resource.
		return ctx.getString(R.string.ServerRoot);
	}

	/** 公共参数，以 "&" 开头 */
	public static String getCommonParams(Context ctx) {
		// Each value is encoded with the one-argument URLEncoder.encode, which uses the platform
		// default charset. For example, a loginStr of "a b" yields "&LoginStr=a+b&SCID=...".
		return "&LoginStr=" + URLEncoder.encode(loginStr) + "&SCID=" + URLEncoder.encode(ctx.getString(R.string.SCID))
				+ "&SoftVer=" + URLEncoder.encode(ctx.getString(R.string.softversionshow));
	}
}
