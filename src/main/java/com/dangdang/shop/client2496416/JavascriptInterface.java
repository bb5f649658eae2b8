package com.dangdang.shop.client2496416;

/**
 * The "zhuievent" object of the HTML mode page. No page call to it is named in the app's code.
 */
public class JavascriptInterface {
	public JavascriptInterface(HtmlModeActivity activity) {
	}
}
