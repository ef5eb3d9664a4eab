package com.lorlevo.quest.guide.object;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * How a guide step is drawn (arrows, dialogue), created by name from the server's script.
 */
public abstract class GuideBrushBase {
	public abstract void init();

	public abstract void loadResources(Hashtable images);

	public abstract void paint(Graphics g, int x, int y);
}
