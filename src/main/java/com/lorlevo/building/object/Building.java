/*
 * Base for a building drawn by one animation; subclasses supply open(). loadResources loads the
 * animation's images and asks the factory for an info display. getDisplay therefore returns null
 * until then, or when the factory gives none. The size and offset getters and paint all pass the
 * shared static trans value.
 */
package com.lorlevo.building.object;

import com.framework.view.ViewManager;
import com.lorlevo.building.view.display.BuildingInfoDisplay;
import com.lorlevo.building.view.display.BuildingInfoDisplayFactory;
import com.lorlevo.util.LoadUtil;
import com.bralavio.animation.Animation;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public abstract class Building {
    /**
     * Static, so every building passes the same value as the animation's frame or transform
     * argument.
     */
    protected static int  trans = 0;
    
    private Animation ani ;
    private BuildingInfoDisplay display;
    
    public Building(Animation ani) {
        this.ani =  ani;
    }

    public BuildingInfoDisplay getDisplay() {
        return display;
    }

    public int getHeight() {
        return ani.getAniHeight(trans);
    }

    public int getLeft() {
        return ani.getAniLeft(trans);
    }

    public int getTop() {
        return ani.getAniTop(trans);
    }

    public int getWidth() {
        return ani.getAniWidth(trans);
    }
    
    public void loadResources(Hashtable images){
        LoadUtil.loadAnimationResources(ani,images);
        display = BuildingInfoDisplayFactory.create(this);
        if(display!=null)display.init(images);
    }
    
    public abstract void open(ViewManager vm) ;

    public void paint(Graphics g,int x,int y){
        if(ani != null)
            ani.paint(g,x,y, trans);
    }
    
    public void update(){
        // When play() returns true, reset() is called before the next update.
        if(ani != null && ani.play()){
            ani.reset();
        }
    }

}
