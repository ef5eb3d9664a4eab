/*
 * A lazily created holder of the icon animation group that maps a fief level to one of three icon
 * tiers.
 */
package com.lorlevo.building.object;

import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;

import java.util.Hashtable;

public class FiefInfo {
    
    private static FiefInfo instance;
    
    /**
     * The group is loaded once, when the single instance is created.
     */
    private AnimationGroupData data = Load.getInstance().getAni(GameMIDlet.getGroupPath() + "icon.bin");

    private FiefInfo() {
    }
    
    public static FiefInfo getInstance(){
        if(instance == null)
            instance = new FiefInfo();
        return instance;
    }
    
    public Animation getIcon(int level,Hashtable images){
        // Levels up to 4 map to tier 1, levels 5 to 8 to tier 2, and higher levels to tier 3, so
        // level 6 looks up "封地_2".
        int tier ;
        if(level <= 4)
            tier = 1;
        else if(level <= 8)
            tier = 2;
        else
            tier = 3;
        int index = data.getAnimationIndex("封地_" + tier);
        // A missing tier animation falls back to the default entry.
        if(index == -1)
            index = data.getAnimationIndex("封地默认");
        // Each call builds a new Animation.
        return new Animation(index, data, images);
    }
}
