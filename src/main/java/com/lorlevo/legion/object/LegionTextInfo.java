/*
 * Lazily loads the legion language file once and turns numeric legion and nation titles into
 * display names by building property keys.
 */
package com.lorlevo.legion.object;

import com.lorlevo.GameMIDlet;
import com.util.properties.Properties;

import java.io.IOException;

public class LegionTextInfo {
	private static LegionTextInfo instance;
	
	private Properties language;
	
	private LegionTextInfo(){
		try{
			language = Properties.create(GameMIDlet.getLanguagePath()+"language_legion.properties", "utf-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static LegionTextInfo getInstance(){
		if(instance == null){
			instance = new LegionTextInfo();
		}
		
		return instance;
	}
	
	/**
	 * 获得军团职位名称
	 * @param title
	 * @return
	 */
	public String getLegionTitle(int title){
		// Title 3 looks up the key 军团.3.职位; getNationTitle does the same with the 国家 prefix.
		return language.getProperties("军团." + title + ".职位");
	}
	
	/**
	 * 获得国家职位名称
	 * @param title
	 * @return
	 */
	public String getNationTitle(int title){
		return language.getProperties("国家." + title + ".职位");
	}
}
