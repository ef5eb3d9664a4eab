/*
 * Lazily created singleton that loads three UTF-8 property files, one from the game's properties
 * path and two from its language path, and answers troop text lookups by building type or troop
 * id. An IOException while loading is only printed, so the remaining files are not read and their
 * fields stay null.
 */
package com.lorlevo.barracks.object;

import com.lorlevo.GameMIDlet;
import com.util.properties.Properties;

import java.io.IOException;

public class BarracksInfo {

	private Properties properties;
	private Properties language;
	private Properties server;
	
	private static BarracksInfo instance;
	
	/**
	 * The first call runs the constructor, which reads all three files.
	 */
	public static BarracksInfo getInstance(){
		if(instance == null){
			instance = new BarracksInfo();
		}
		return instance;
	}
	
	private BarracksInfo(){
		try {
			properties = Properties.create(GameMIDlet.getPropertiesPath() + "properties_barracks.properties", "utf-8");
			language = Properties.create(GameMIDlet.getLanguagePath() + "language_barracks.properties", "utf-8");
			server = Properties.create(GameMIDlet.getLanguagePath() + "troop.properties", "utf-8");
		}catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 各类建筑训练的部队的ID
	 * @param type 建筑类型
	 * @return 
	 */
	public String getBuildingTroop(int type){
		// The key is built from the type, so type 3 reads "建筑类型.3.建筑生产兵种ID".
		return properties.getProperties("建筑类型." + type + ".建筑生产兵种ID");
	}
	
	/**
	 * 部队描述
	 * @param id 部队ID
	 * @return
	 */
	public String getTroopDesc(int id){
		// Only -1 maps to the unassigned text here, while getTroopName also covers 0 and every
		// other negative id; id 0 here reads "troop.0.desc".
		if(id == -1){
			return language.getProperties("未配兵");
		}
		return server.getProperties("troop." + id + ".desc");
	}
	
	/**
	 * 部队名称
	 * @param id 部队ID
	 * @return
	 */
	public String getTroopName(int id){
		// Any other id is looked up directly, so id 12 reads "troop.12.name" from
		// troop.properties.
		if(id <= 0){
			return language.getProperties("未配兵");
		}
		return server.getProperties("troop." + id + ".name");
	}
	
}
