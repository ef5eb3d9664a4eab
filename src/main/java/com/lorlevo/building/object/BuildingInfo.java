/*
 * A lazily created single holder of three property tables, one read from the properties path and
 * two from the language path. Values are looked up by composite keys built from a building type or
 * index. The getters return raw strings, build fixed-size arrays of animation names and
 * coordinates whose length depends on the machine type, parse comma-separated coordinates, or
 * substitute placeholders in effect text.
 */
package com.lorlevo.building.object;

import com.lorlevo.GameMIDlet;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;

public class BuildingInfo {
    
    private static BuildingInfo instance;
    
    private Properties properties;
    private Properties language;
    private Properties server;
    
    /**
     * If a file fails to load, the error is only printed and that table and those after it stay
     * null.
     */
    private BuildingInfo() {
        
        try {
            properties = Properties.create(GameMIDlet.getPropertiesPath()+"properties_building.properties", "utf-8");
            language = Properties.create(GameMIDlet.getLanguagePath()+"language_building.properties", "utf-8");
            server = Properties.create(GameMIDlet.getLanguagePath()+"building.properties", "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Not synchronized; the first call loads all three files.
     */
    public static BuildingInfo getInstance(){
        if(instance == null)
            instance = new BuildingInfo();
        return instance;
    }
    
    public String getBGAnimationName(){
        return properties.getProperties("背景");
    }
    
    public String getBuildingAnimationName(int type){
        return properties.getProperties("建筑外形动画." + type);
    }
    
    public String[] getBuildingUpgradeAinName(int type){
        String[] name = null;
        // Two stages on the small machine type and three otherwise; each key ends with the type
        // and then the stage index.
        if(GameMIDlet.isMinMachineType) 
            name = new String[2];
        else
            name = new String[3];
        for(int i = 0 ; i < name.length;i++){
            name[i] = properties.getProperties("建筑建造动画." + type + "." + i);
        }
        return name;
    }
    
    public String getBuildingUpgradeDoneAniName(){
        return properties.getProperties("建筑建造完成动画");
    }
    
    /**
     * Uses the same two-or-three stage count as the animation names, so both arrays line up by
     * stage.
     */
    public int[][] getBuildingUpgradePosition(int type){
        int[][] positions = null;
        if(GameMIDlet.isMinMachineType) 
            positions = new int[2][2];
        else
            positions = new int[3][2];
        for(int i = 0 ; i < positions.length;i++){
            // Each entry is an "x,y" pair, so "12,34" gives {12, 34}; a missing or non-numeric
            // part throws.
            String[] pos = TextUtil.split(properties.getProperties("建筑建造动画坐标." + type + "." + i),",");
            positions[i][0] = Integer.parseInt(pos[0]);
            positions[i][1] = Integer.parseInt(pos[1]);
        }
        return positions;
    }
    
    
    public String getDescription(int type){
        return server.getProperties("building." + type + ".desc");
    }
    
    public String getEffectDes(int type,int value){
        // Replaces ${effectName} with this type's effect name and ${effectValue} with value, so a
        // value of 5 appears as "5" in the text.
        return TextUtil.replace(TextUtil.replace(language.getProperties("建筑效果说明." + type)
                ,"${effectName}",getEffectName(type)),"${effectValue}",String.valueOf(value));
    }
    
    
    public String getEffectName(int type){
        return language.getProperties("建筑效果名称." + type);
    }
    
    public String getFunction(int type){
        return server.getProperties("building." + type + ".func");
    }

    public String getName(int type){
        return server.getProperties("building." + type + ".name");
    }
    
    public String getPortBuildingAniName(int index){
        return properties.getProperties("入口建筑.建筑外形动画." + index);
    }

    public int[] getPortBuildingLocation(int index){
        String[] temp = TextUtil.split(properties.getProperties("入口建筑.建筑坐标." + index), ",");
        // The array length follows the number of comma-separated parts, so it is not fixed at two
        // values.
        int[] location = new int[temp.length];
        for(int i = 0 ; i < location.length;i++){
            location[i] = Integer.parseInt(temp[i]);
        }
        return location;
    }
    
    public String getPortBuildingName(int index){
        return properties.getProperties("入口建筑.建筑名称." + index);
    }
    
    public String getUpgradeEffectDes(int type,int value,int nextValue){
        // Works like the effect text but substitutes both the current value and the next value.
        return TextUtil.replace(TextUtil.replace(TextUtil.replace(language.getProperties("建筑升级效果." + type)
                ,"${effectName}",getEffectName(type)),"${current.value}",String.valueOf(value)),"${next.value}",String.valueOf(nextValue));
    }
    
}
