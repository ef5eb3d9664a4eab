/*
 * Pairs a button with the list component that holds it, as a value whose equality and hash cover
 * both references, so two instances built from the same button and list match as keys.
 */
package com.brinefen.component.selection;

import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;

/**
 * 获得更多用到位置类
 */
public class GetMore {

	private ButtonComponent button;

	private ListComponent parent;

	/**
	 * 默认构造函数
	 * 
	 * @param button
	 * @param parent
	 */
	public GetMore(ButtonComponent button, ListComponent parent) {
		this.button = button;
		this.parent = parent;
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {
		boolean result = false;
		// Because classes must match exactly, a subclass instance never equals a GetMore; a null
		// field matches only null.
		if (this == obj || (obj != null && getClass() == obj.getClass())) {
			GetMore getMore = (GetMore) obj;
			if ((button == null ? getMore.button == null : button.equals(getMore.button))
					&& (parent == null ? getMore.parent == null : parent.equals(getMore.parent))) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * @return Returns the button.
	 */
	public ButtonComponent getButton() {
		return button;
	}

	/**
	 * @return Returns the parent.
	 */
	public ListComponent getParent() {
		return parent;
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		// The hash covers the same two fields that equals compares, so equal objects always share
		// a hash.
		int result = 31 + (button == null ? 0 : button.hashCode());
		result = result * 31 + (parent == null ? 0 : parent.hashCode());
		return result;
	}

}
