/*
 * One animated figure placed at a fixed position read from the building properties by index, with
 * its look chosen by type from an animation group. The constructor reads the file, parses the
 * position, builds the animation and loads its images. paint offsets that position by the camera
 * values, and update resets the animation whenever play() returns true.
 */
package com.lorlevo.building.object;

import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class Exer {
    
    private Animation ani;
    private int x;
    private int y;
    
    public Exer(int type, int index, AnimationGroupData ag,Hashtable images) {
        // An IOException is only printed, which leaves ani null for the later paint and update
        // calls.
        try {
            Properties properties = Properties.create(GameMIDlet.getPropertiesPath() + "properties_building.properties", "UTF-8");
            String[] pos = TextUtil.split(properties.getProperties("演戏兵团.位置." + index), ",");
            x = Integer.parseInt(pos[0]);
            y = Integer.parseInt(pos[1]);
            int aniIndex = ag.getAnimationIndex(properties.getProperties("演习兵团.外形动画." + type));
            ani = new Animation(aniIndex, ag, images);
            LoadUtil.loadAnimationResources(ani,images); 
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    public void loadResources(Hashtable images){
        LoadUtil.loadAnimationResources(ani,images); 
    }
    
    public void paint(Graphics g,int cameraX, int cameraY){
        // The camera values are added to the stored position, and frame 0 is always drawn.
        ani.paint(g, x + cameraX,y + cameraY,0);
    }

    public void update(){
        if(ani.play())
            ani.reset();
    }
    
}
