package com.brinefen.component.model;

import com.brinefen.component.Component;

import javax.microedition.lcdui.Graphics;

/**
 * Paints over a component after its own look, inside its box.
 */
public interface ComponentModel {
	public void paintOnComponent(Component component, boolean focused, Graphics g, int x, int y, int width, int height);
}
