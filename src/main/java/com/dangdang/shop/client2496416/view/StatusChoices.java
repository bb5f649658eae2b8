/*
 * Used by both failed-load dialogs, so item positions match the names array their click listeners
 * receive. For example, two actions with retry allowed and a close label give four items: indexes
 * 0–1 are actions, 2 is retry, 3 is close.
 */
package com.dangdang.shop.client2496416.view;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.StatusInfo;

/**
 * 请求失败时对话框的选项：服务器建议的动作，不禁止重试时再加重试一项，给了 close 时最后加上它。
 */
final class StatusChoices {
	static CharSequence[] of(StatusInfo status, String retry, String close) {
		ArrayList<CharSequence> items = new ArrayList<CharSequence>();
		for (ActionItem action : status.actions) {
			items.add(action.title);
		}
		if (!status.noRetry) {
			items.add(retry);
		}
		if (close != null) {
			items.add(close);
		}
		return items.toArray(new CharSequence[items.size()]);
	}
}
