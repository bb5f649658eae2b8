/*
 * Serializable base that holds an entry's action list, which starts empty; ModuleItem extends it.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 带动作的模块数据（模块项的动作组成子标签栏）。
 */
public class ModuleData implements Serializable {
	private static final long serialVersionUID = 1L;

	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
}
