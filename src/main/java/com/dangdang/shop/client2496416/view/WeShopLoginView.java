/*
 * Runs the phone login screen. init looks up the phone, code and send-code views and wires the
 * send-code, login, terms and privacy buttons, each listener receiving this view. The listeners
 * reach the inputs, handler and input manager through the static accessors. init ends by starting
 * a LoginCheckTask on this view's handler.
 */
package com.dangdang.shop.client2496416.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;

import unnamed.DialogCancelListener;
import unnamed.LoginCheckTask;
import unnamed.LoginClickListener4;
import unnamed.PrivacyClickListener;
import unnamed.SendCodeClickListener;
import unnamed.TermsClickListener;

/**
 * 商城手机登录：输入手机号获取验证码（倒计时），输入验证码登录。
 */
public class WeShopLoginView extends LinearLayout {
	private BaseActivity activity;
	private EditText phoneInput;
	private EditText codeInput;
	private TextView codeButton;
	/**
	 * Bound to the thread that built the view; passed to LoginCheckTask and exposed to the
	 * listeners.
	 */
	private Handler handler = new Handler();
	private InputMethodManager inputManager;

	public WeShopLoginView(Context context) {
		super(context);
		inflate(context, R.layout.shop_login, this);
		// Taken from the constructor's context, so it is available before init, unlike the views.
		inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public void init(BaseActivity activity) {
		this.activity = activity;
		activity.showTitleAndList(activity.getString(R.string.acct_login_title), null);
		// Views are looked up in init, not in the constructor, so the input and button accessors
		// return null until init has run.
		phoneInput = (EditText) findViewById(R.id.etPhone);
		codeInput = (EditText) findViewById(R.id.etCode);
		codeButton = (TextView) findViewById(R.id.btnSendCode);
		codeButton.setOnClickListener(new SendCodeClickListener(this));
		findViewById(R.id.btnLogin).setOnClickListener(new LoginClickListener4(this));
		findViewById(R.id.tvTerms).setOnClickListener(new TermsClickListener(this));
		findViewById(R.id.tvPrivacy).setOnClickListener(new PrivacyClickListener(this));
		// 条款和隐私链接用的AppID/AppKey由登录检查取得
		new LoginCheckTask(activity, handler, null, false).execute();
	}

	public static BaseActivity getActivity(WeShopLoginView v) {
		return v.activity;
	}

	public static EditText getPhoneInput(WeShopLoginView v) {
		return v.phoneInput;
	}

	public static EditText getCodeInput(WeShopLoginView v) {
		return v.codeInput;
	}

	public static TextView getCodeButton(WeShopLoginView v) {
		return v.codeButton;
	}

	public static Handler getHandler(WeShopLoginView v) {
		return v.handler;
	}

	public static InputMethodManager getInputManager(WeShopLoginView v) {
		return v.inputManager;
	}

	public static void showMessage(WeShopLoginView v, Context ctx, String msg) {
		// Each call shows a new dialog; its close button goes through DialogCancelListener.
		new AlertDialog.Builder(ctx).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(msg)
				.setNeutralButton(R.string.close, new DialogCancelListener(v)).show();
	}
}
