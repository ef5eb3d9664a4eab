/*
 * Help screen that gives TextView its title and body, read from login.properties under the
 * language path in init before the superclass init runs.
 */
package com.lorlevo.login.view;

import com.lorlevo.GameMIDlet;
import com.brinefen.component.UI;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public class HelpView extends TextView {

	private  String des;
	
	private  String title;

	
	protected String getContent() {
		return des;
	}

	
	protected String getTitle() {
		return title;
	}
	
	
	
	protected void init(UI ui, Hashtable uiImages,
			int screenWidth, int screenHeight) {
		try {
			Properties properties = Properties.create(GameMIDlet
					.getLanguagePath()
					+ "login.properties", "utf-8");
			title = properties.getProperties("帮助.标题");
			des = properties.getProperties("帮助.内容");
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Superclass init runs after the strings load, so the text view can read them; if loading
		// fails, both stay null.
		super.init(ui, uiImages, screenWidth, screenHeight);
	}
}
