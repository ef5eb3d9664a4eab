/*
 * Plays a one-shot effect animation at a fixed 3D position on a layer, then removes itself from
 * that layer once the animation reports that it has finished. loadResources must fill the shared
 * image table before construction, so that the Animation can find its images. The size and paint
 * calls all pass the same transform value to the animation.
 */
package com.lorlevo.battle.object;

import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.layer.Layer;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class Effect extends BattleFieldElement{

	private Animation ani;
	private Layer layer;

	/**
	 * Transform passed to every Animation call; nothing changes it, so the effect is drawn
	 * untransformed.
	 */
	private int trans = 0;
	
	
	public Effect( int id, Hashtable anis, AnimationGroupData data, Layer layer, int x, int y) {
		ani = new Animation( data.getAnimationIndex( BattleInfo.getInstance().getEffectAniName( id)), data, anis);
		this.layer = layer;
		setX3D(x);
		setY3D(y);
	}

	public static void loadResources( int id, Hashtable anis, AnimationGroupData data) {
		String[] imgNames = data.getImageList( BattleInfo.getInstance().getEffectAniName( id));
		for ( int i = 0; i < imgNames.length; i++) {
			anis.put( imgNames[ i], Load.getInstance().getImage( GameMIDlet.getPngPath() + imgNames[ i]));
		}
	}

	public int getHeight() {
		return ani.getHeight( trans);
	}

	public int getLeft() {
		return ani.getLeft( trans);
	}

	public int getTop() {
		return ani.getTop( trans);
	}

	public int getWidth() {
		return ani.getWidth( trans);
	}

	public void paint(Graphics g, int xx, int yy) {
		ani.paint( g, xx, yy, trans);
	}

	public void update() {
		// A true result from play() is taken as the end of the animation, so the effect detaches
		// itself from the layer.
		if ( ani.play()) {
			layer.removeElement( this);
		}
	}
}
