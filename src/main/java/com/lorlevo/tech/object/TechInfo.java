/*
 * Lazily created singleton that loads the language's tech.properties once and looks up a tech's
 * name, long description and short description by type number. If loading fails, p stays null and
 * the lookups cannot run.
 */
package com.lorlevo.tech.object;

import com.lorlevo.GameMIDlet;
import com.util.properties.Properties;

import java.io.IOException;

public class TechInfo {
	private static TechInfo instance;
	private Properties p;

	private TechInfo() {
		try {
			p = Properties.create(GameMIDlet.getLanguagePath()
					+ "tech.properties", "utf-8");

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static TechInfo getInstance() {
		if (instance == null) {
			instance = new TechInfo();
		}
		return instance;
	}

	/**
	 * Keys are built as tech.<type>.desc; for type 3 this reads tech.3.desc.
	 */
	public String getDescription(int type) {
		return p.getProperties("tech." + type + ".desc");
	}

	public String getFunctionDes(int type) {
		return p.getProperties("tech." + type + ".shortdesc");
	}

	public String getName(int type) {
		return p.getProperties("tech." + type + ".name");
	}

}
