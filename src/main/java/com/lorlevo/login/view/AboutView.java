/*
 * Reads the about screen's title and body text from login.properties under the language path
 * during init, and hands them to the base text view through the two getters.
 */
package com.lorlevo.login.view;

import com.lorlevo.GameMIDlet;
import com.brinefen.component.UI;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public class AboutView extends TextView {

	private String title;
	private String des;

	@Override
	protected String getContent() {
		return this.des;
	}

	@Override
	protected String getTitle() {
		return this.title;
	}

	@Override
	protected void init(UI ui, Hashtable model, int width, int height) {
		try {
			Properties loginProperties = Properties.create(GameMIDlet.getLanguagePath() + "login.properties", "utf-8");
			this.title = loginProperties.getProperties("关于.标题");
			this.des = loginProperties.getProperties("关于.内容");
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The base init runs even if loading fails, and the getters then return null.
		super.init(ui, model, width, height);
	}

}
