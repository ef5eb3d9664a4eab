package com.brinefen.component.model;

import com.brinefen.component.Component;

/**
 * Lengths in pixels: the visible part, the whole content, and how far the content is scrolled.
 */
public interface ScrollBarModel {
	public int getDisplayLength(Component component);

	public int getTotalLength(Component component);

	public int getShift(Component component);
}
