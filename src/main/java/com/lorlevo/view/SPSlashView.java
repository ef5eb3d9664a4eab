/*
 * Adds an operator logo to the splash. init loads the logo from the plugin's stream and closes the
 * stream, paint draws it centred over the base layout, and next picks the following view once the
 * base timing runs out.
 */
package com.lorlevo.view;

import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.login.view.LoginViewFactory;
import com.plugin.PluginFactory;
import com.brinefen.component.UI;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 运营商启动画面: the plugin's splash logo centred on sp_slash.bin, then on as after the sound
 * setting (SlashView, or the login view on small machines).
 */
public class SPSlashView extends SlashView {
	private Image logo;

	public SPSlashView() {
		super("sp_slash.bin");
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		super.init(ui, images, width, height);
		// A null stream means no logo, and paint then draws only the base view.
		InputStream is = PluginFactory.getPlugin().getSlashLogo();
		if (is != null) {
			try {
				logo = Image.createImage(is);
			} catch (IOException e) {
				// A failed decode leaves logo null, so the splash still shows and moves on.
				e.printStackTrace();
			} finally {
				// The stream is closed whether decoding worked or not, and a failure to close is
				// ignored.
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
	}

	protected void paint(Graphics g) {
		super.paint(g);
		if (logo != null) {
			// For example, a 480-wide screen and a 200-wide logo give x = (480 - 200) / 2 = 140.
			g.drawImage(logo, (getScreenWidth() - logo.getWidth()) / 2, (getScreenHeight() - logo.getHeight()) / 2, 0);
		}
	}

	protected void next(ViewManager manager) {
		// Small machines skip SlashView, and with it the user agreement step.
		if (GameMIDlet.isMinMachineType) {
			manager.addView(LoginViewFactory.createLoginView());
		} else {
			manager.addView(new SlashView());
		}
	}
}
