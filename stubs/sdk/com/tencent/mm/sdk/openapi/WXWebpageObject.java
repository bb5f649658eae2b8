// Stand-in for the old WeChat SDK WXWebpageObject (a web page link message).
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
	public String webpageUrl;
}
