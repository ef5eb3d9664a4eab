/*
 * Base for soldier states. It holds the parent soldier and an animation array indexed by facing.
 * The parent's direction code picks both the animation and a transform, and mirrored facings share
 * one animation. Subclasses drive update(), and the drawing and bounds helpers apply the transform
 * and the SHIFT_X/SHIFT_Y offsets.
 */
package com.lorlevo.battle.object.state;

import com.lorlevo.battle.object.BattleFieldElement;
import com.lorlevo.battle.object.Soldier;
import com.bralavio.animation.Animation;
import com.util.math.MathUtil;

import javax.microedition.lcdui.Graphics;

public abstract class State {

	private Soldier parent;

	public static final int SHIFT_X = 60;
	public static final int SHIFT_Y = 84;
	
	protected Animation[] anis;
	
	public State(Soldier parent, Animation[] anis) {
		this.parent = parent;
		this.anis = anis;
	}

	/**
	 * Direction codes 8 and 4, 5 and 9, and 6 and 10 share an animation slot and differ only by
	 * the transform chosen in getTrans. Any other code returns -1.
	 */
	protected int getAniIndex() {
		switch(parent.getDirection()) {
		case 8:
		case 4:
			return 2;
		case 5:
		case 9:
			return 1;
		case 2:
			return 4;
		case 6:
		case 10:
			return 3;
		case 1:
			return 0;
		}
		return -1;
	}
	
	protected Animation getAnimation() {
		return anis[getAniIndex()];
	}
		
	/**
	 * Eight direction codes, one per 45-degree sector, starting with the sector that begins at 338
	 * degrees.
	 */
	private static final int[] directions = new int[]{8, 10, 2, 6, 4, 5, 1, 9};
	
	protected int getDirection(double targetX, double targetY) {
		double angle = MathUtil.getAngle(parent.getX(), parent.getY(), BattleFieldElement.getPlaneX(targetX, targetY, 0), BattleFieldElement.getPlaneY(targetX, targetY, 0));
		if(angle < 0) angle +=360;
		
		// Shifting by 22 degrees centres each sector on its heading. For example, 0 degrees gives
		// (0+22)%360/45 = 0, which is code 8. 23 degrees gives 45/45 = 1, which is code 10. 337
		// degrees gives 359/45 = 7, which is code 9.
		int index = (int)(((angle+360-338)%360)/45);
		return directions[index];
	}
	
	/**
	 * Codes 8, 9 and 10 are drawn with transform 4 and all others with 0. This matches the slot
	 * sharing in getAniIndex.
	 */
	protected int getTrans() {
		 switch(parent.getDirection()) {
		 case 8:
		 case 9:
		 case 10:
			 return 4;
		 case 1:
		 case 2:
		 case 4:
		 case 5:
		 case 6:
			 return 0;
		 }
		 return -1;
	}
	
	public int getWidth() {
		int trans = this.getTrans();
		return getAnimation().getAniWidth(trans);
	}
	
	public int getHeight() {
		int trans = this.getTrans();
		return getAnimation().getAniHeight(trans);
	}
	
	public int getLeft() {
		int trans = this.getTrans();
		Animation ani = getAnimation();
		if(trans == 0) {
			// The horizontal shift flips sign with the transform, the same way paint offsets the
			// drawing.
			return ani.getAniLeft(trans)-SHIFT_X;
		} else {
			return ani.getAniLeft(trans)+SHIFT_X;
		}
	}
	
	public abstract void update();
	
	protected Soldier getParent() {
		return this.parent;
	}
	
	public int getTop() {
		int trans = this.getTrans();
		return getAnimation().getAniTop(trans)-SHIFT_Y;
	}
	
	/**
	 * 画出动画,需要根据"方位"来决定翻转和x偏移
	 * @param g
	 * @param x
	 * @param y
	 */
	public void paint(Graphics g, int x, int y) {
		int trans = this.getTrans();
		Animation ani = getAnimation();
		if(trans == 0) {
			ani.paint(g, x-SHIFT_X, y-SHIFT_Y, trans);
		} else {
			ani.paint(g, x+SHIFT_X, y-SHIFT_Y, trans);
		}
	}
}
