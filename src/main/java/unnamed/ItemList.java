/*
 * The list starts empty and non-null; callers add ActionItem entries directly.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一组动作（子标签栏的各项）。
 */
public class ItemList implements Serializable {
	private static final long serialVersionUID = 1L;

	public ArrayList<ActionItem> items = new ArrayList<ActionItem>();
}
