/*
 * Makes a named UI component draw an animation centred in its bounds instead of text, then loads
 * that animation's images into the given table. The same table is used for loading and then read
 * when painting. Nothing happens if the UI has no component with that name.
 */
package com.lorlevo.util;

import com.framework.load.DownloadListener;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.bralavio.animation.Animation;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class IconUtil {

	private static final String LABEL_COM_ICON = "图标";

	public static void setToPaint(final Hashtable animations, final UI ui, final Animation animation, DownloadListener listener) {
		// Uses the default icon component label.
		setToPaint(animations, ui, LABEL_COM_ICON, animation, listener);
	}

	public static void setToPaint(final Hashtable animations, final UI ui, final String compName, final Animation animation, DownloadListener listener) {
		if (ui.getComponent(compName) != null) {
			ButtonModel buttonModel = new ButtonModel() {

				public String getButtonText(ButtonComponent component) {
					return null;
				}

				public void paintOnComponent(Component comp, boolean state, Graphics g, int x, int y, int width, int height) {
					// Centres on the size at index 0; for example, a width of 40 and an animation
					// width of 20 shift x by 10.
					x = x + (width - animation.getWidth(0)) / 2;
					y = y + (height - animation.getHeight(0)) / 2;

					// Subtracting getLeft(0) and getTop(0) moves the draw origin by those offsets,
					// so the measured box, not the origin, lands at the centred point.
					animation.paint(g, x - animation.getLeft(0), y - animation.getTop(0), 0, animations);
				}
			};

			// Only ClipComponent and ButtonComponent receive the model; other component types keep
			// their painting, though their images are still loaded below.
			if (ui.getComponent(compName) instanceof ClipComponent) {
				((ClipComponent) ui.getComponent(compName)).setModel(buttonModel);
			} else if (ui.getComponent(compName) instanceof ButtonComponent) {
				((ButtonComponent) ui.getComponent(compName)).setModel(buttonModel);
			}

			// Images already in the table are not reloaded.
			LoadUtil.loadAnimationResources(animation, animations);
		}
	}

}
