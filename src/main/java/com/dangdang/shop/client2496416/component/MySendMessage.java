/*
 * A chat input bar inflated from shop_send_message, which must provide the etMessage field and the
 * btnSend button. A send click goes to SendMessageClickListener. That listener can reach the
 * field, the input method manager and the listener from setSendListener through the static
 * accessors.
 */
package com.dangdang.shop.client2496416.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dangdang.shop.client2496416.R;

import unnamed.MessageHistoryLoader;
import unnamed.SendMessageClickListener;

/**
 * 聊天输入栏：输入框和发送按钮；发送时调用设置的发送监听。
 */
public class MySendMessage extends LinearLayout {
	private EditText inputView;
	private MessageHistoryLoader sendListener;
	private InputMethodManager inputMethodManager;

	public MySendMessage(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflates straight into this layout, so the views looked up next are its children.
		inflate(context, R.layout.shop_send_message, this);
		inputView = (EditText) findViewById(R.id.etMessage);
		findViewById(R.id.btnSend).setOnClickListener(new SendMessageClickListener(this));
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public String getText() {
		return inputView.getText().toString();
	}

	public void setMessage(String text) {
		inputView.setText(text);
	}

	public void setSendListener(MessageHistoryLoader listener) {
		// Replaces any earlier listener; a null value is stored as given.
		sendListener = listener;
	}

	public static MessageHistoryLoader getSendListener(MySendMessage m) {
		return m.sendListener;
	}

	public static InputMethodManager getInputMethodManager(MySendMessage m) {
		return m.inputMethodManager;
	}

	public static EditText getInputView(MySendMessage m) {
		return m.inputView;
	}
}
