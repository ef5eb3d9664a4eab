/*
 * Scrolls up to three cloud components named "云1" to "云3" leftward across the background. It is a
 * singleton, so cloud positions survive when init is called again for a rebuilt UI: the first init
 * reads each component's x, and later calls put the saved x back.
 */
package com.lorlevo.login.view;

import com.brinefen.component.Component;
import com.brinefen.component.UI;

import java.util.Random;

public class BgEffectUtil {
	private static BgEffectUtil instance;

	private Random ran = new Random();

	private Component[] coms;

	private Cloud[] clouds;

	private int width;

	private BgEffectUtil() {

	}

	private class Cloud {

		private double x;
		// moves left by 0.5 to 1 pixel per update
		private double speed = -0.5 + -Math.abs(ran.nextDouble()) % 0.5;

	}

	public static BgEffectUtil getInstance() {
		if (instance == null) {
			instance = new BgEffectUtil();
		}
		return instance;
	}

	public void init(UI ui, int bgWidth) {
		coms = new Component[3];
		// Clouds are created once and kept, which is what lets positions carry over between
		// screens.
		if (clouds == null) {
			clouds = new Cloud[coms.length];
		}
		for (int i = 0; i < coms.length; i++) {
			coms[i] = ui.getComponent("云" + (i + 1));

			if (coms[i] != null) {

				if (clouds[i] == null) {
					clouds[i] = new Cloud();
					clouds[i].x = coms[i].getX();
				} else {
					coms[i].setX((int) clouds[i].x);
				}
			}
		}
		width = bgWidth;
	}

	public void update() {

		for (int i = 0; i < coms.length; i++) {

			if (coms[i] != null) {
				Component com = coms[i];

				if (com != null) {
					clouds[i].x += clouds[i].speed;

					// A cloud wraps once it is fully off the left edge: with width 80 it resets
					// when x reaches -80, jumping to bgWidth.
					if (com.getWidth() + clouds[i].x <= 0) {
						clouds[i].x = width;
					}

					com.setX((int) clouds[i].x);
				}
			}

		}

	}

}
