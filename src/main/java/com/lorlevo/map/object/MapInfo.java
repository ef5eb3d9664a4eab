/*
 * Supplies map asset names and the terrain count from one properties file, which is loaded when
 * the shared instance is first built. Most getters append the index to a fixed key prefix and
 * return the stored value.
 */
package com.lorlevo.map.object;

import com.lorlevo.GameMIDlet;
import com.util.properties.Properties;

import java.io.IOException;

public class MapInfo {
	
	private Properties properties;
	private static MapInfo instance;

	private MapInfo(){
		try {
			// On an IOException the stack trace is printed and the instance is still created.
			this.properties = Properties.create(GameMIDlet.getPropertiesPath()+"properties_map.properties","UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static MapInfo getInstance(){
		if(instance==null)
			instance=new MapInfo();
		return instance;
	}
	
	public String getCityEffectIconName(int index){
		return this.properties.getProperties("城市天赋图标."+index);
	}
	
	public String getFieldAnimationName(int index){
		return this.properties.getProperties("地形动编."+index);
	}
	
	public String getFieldIconName(int index){
		// Built from a fixed prefix and the index without reading the file.
		return "野地_"+index;
	}
	
	public int getFieldNum(){
	    // The stored count is parsed as a decimal integer; a non-numeric value makes parseInt
	    // throw NumberFormatException.
	    return Integer.parseInt(this.properties.getProperties("地形数量"));
	}
	
	public String getFieldResoucesIconName(int index){
		return this.properties.getProperties("地形资源图标."+index);
	}
	
	public String getFireAnimationName(){
		return this.properties.getProperties("烽火动编");
	}
	
	public String getGroudAnimationName(){
		return this.properties.getProperties("地表动编");
	}
}
