// Stand-in for the Alipay secure-pay plugin (the old MSP service behind IAlixPay.Pay): a billing service, so it
// answers every order unpaid ("user cancelled", resultStatus={6001}); only test code may set paid.
package com.alipay.android.app;

import android.content.Context;

public class AlixPay {
	public static boolean paid = false;

	public static boolean isInstalled(Context context) {
		return true;
	}

	public static String pay(String orderInfo) {
		if (paid) {
			return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
		}
		return "resultStatus={6001};memo={};result={}";
	}
}
