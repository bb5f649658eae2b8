/*
 * Plain holder filled once in the constructor; channel and subChannel are stored as passed and may
 * be null.
 */
package unnamed;

import java.io.Serializable;

/**
 * 打开界面时带的子标签信息：频道或模块项的动作组成子标签栏。
 */
public final class InnerItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public boolean hasSubTabs;
	public ActionGroup channel;
	public ModuleItem subChannel;

	public InnerItem(boolean hasSubTabs, ActionGroup channel, ModuleItem subChannel) {
		this.hasSubTabs = hasSubTabs;
		this.channel = channel;
		this.subChannel = subChannel;
	}
}
