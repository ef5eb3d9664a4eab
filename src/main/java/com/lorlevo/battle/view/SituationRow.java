package com.lorlevo.battle.view;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * A row of the war situation list (battle station, march or defending army).
 */
public abstract class SituationRow {
	public abstract int getHeight();

	public abstract void init(Hashtable images, int width);

	public abstract void paint(Graphics g, int x, int y, boolean focus);

	public abstract void pointerPressed(int x, int y);

	public abstract void pointerReleased(int x, int y);

	public abstract void refreshTime();
}
