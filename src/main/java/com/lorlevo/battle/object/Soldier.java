/*
 * One troop unit on the battle field, which hands its animation, size and drawing to a swappable
 * State object. Commands such as attack, move, stand and dead replace the state. Each update
 * advances the halo, the current state, any hurt effect and a hurt timer. num tracks the remaining
 * troops out of initNum, and a count of zero switches to the Dead state.
 */
package com.lorlevo.battle.object;

import com.framework.midlet.FrameworkCanvas;
import com.lorlevo.battle.object.state.Attack;
import com.lorlevo.battle.object.state.Dead;
import com.lorlevo.battle.object.state.Move;
import com.lorlevo.battle.object.state.Stand;
import com.lorlevo.battle.object.state.State;
import com.lorlevo.media.object.MediaManager;
import com.bralavio.animation.Animation;
import com.util.layer.Layer;

import javax.microedition.lcdui.Graphics;

public class Soldier extends BattleFieldElement{

	/**
	 * Length of the hurt period in frames, for example 5000 / 50 = 100 frames at rate 50.
	 */
	private static final int hurtTime = 5000 / FrameworkCanvas.rate;

	public final static int ANIMATION_STAND = 0;
	public final static int ANIMATION_MOVE = 1;
	public final static int ANIMATION_DEAD = 2;

	/**
	 * The direction values are powers of two, so each one is a separate bit.
	 */
	public final static int DIRECTION_UP = 1;
	public final static int DIRECTION_DOWN = 2;
	public final static int DIRECTION_LEFT = 4;
	public final static int DIRECTION_RIGHT = 8;

	/**
	 * Animations indexed first by ANIMATION_STAND, ANIMATION_MOVE or ANIMATION_DEAD, as
	 * getAnimations expects.
	 */
	private Animation[][] anis;
	private Animation haloAni;
	private Animation hurtEffect;
	
	private Fighter parent;

	private int direction = DIRECTION_UP;

	private int id;
	private String heroName;
	private int heroType;
	private int initNum;
	private int num;
	private int buff;
	
	private State state;
	private Layer layer;

	private int hurtTimeCount;
	
	private Skill normalSkill, critSkill;
	
	public Soldier(
			Layer layer, 
			Fighter parent,
			int id,
			String heroName,
			int heroType,
			int initNum, 
			int buff,
			Animation[][] anis,
			Animation haloAni,
			Skill normalSkill,
			Skill critSkill
			) {
		this.layer = layer;
		this.parent = parent;
		this.id = id;
		this.heroName = heroName;
		this.heroType =heroType; 
		this.initNum = initNum;
		this.num = initNum;
		this.buff = buff;
		this.anis = anis;
		this.haloAni = haloAni;
		this.normalSkill = normalSkill;
		this.critSkill = critSkill;
		
		state = new Stand( this);
	}
	
	public void attack(Skill skill, double sx, double sy) {
		setState( new Attack( this, sx, sy, skill.getAnis()));
		
		MediaManager.getInstance().playSound(  skill.getAttackSound());
	}

	/**
	 * Sets the surviving count rather than subtracting from it. Every call restarts the hurt
	 * timer, and only a count of exactly zero switches to Dead.
	 */
	public void dead( int num) {
		hurtTimeCount = hurtTime;
		this.num = num;
		if ( num  == 0) {
			setState( new Dead( this));
		}
	}
	
	public void destory() {
		layer.removeElement( this);
	}

	public Animation[] getAnimations( int type) {
		return ( Animation[])anis[ type];
	}

	public int getBuff() {
		return buff;
	}
	
	public Skill getCritSkill() {
		return critSkill;
	}
	
	public int getDirection() {
		return direction;
	}
	
	public int getHeight() {
		return state != null ? state.getHeight() : 0;
	}
	
	public String getHeroName() {
		return heroName;
	}

	public int getHeroType() {
		return heroType;
	}

	public int getId() {
		return id;
	}

	public int getLeft() {
		return state != null ? state.getLeft() : 0;
	}

	public int getMaxNum() {
		return initNum;
	}
	
	public Skill getNormalSkill() {
		return normalSkill;
	}
	
	public int getNum() {
		return num;
	}

	public Fighter getParent() {
		return parent;
	}
	
	public State getState() {
		return state;
	}
	
	public int getTop() {
		return state != null ? state.getTop() : 0;
	}
	
	public int getWidth() {
		return state != null ? state.getWidth() : 0;
	}

	public void hurt( Animation aE, int soundId) {
		hurtEffect = aE;
		MediaManager.getInstance().playSound(  soundId);
	}
	
	public boolean isHurted() {
		return hurtTimeCount > 0;
	}

	public void move(double x, double y, int type) {
		setState( new Move( this, x, y, type));
	}
	
	public void paint(Graphics g, int xx, int yy) {
		if ( haloAni != null) {
			// The halo is drawn first, 60 left and 84 up from the anchor, so the state and then
			// any hurt effect paint over it.
			haloAni.paint( g, xx - 60, yy - 84, 0);
		}
		if ( state != null) {
			state.paint( g, xx, yy);
		}
		
		if ( hurtEffect != null) {
			hurtEffect.paint( g, xx, yy, 0);
		}
	}
	
	public void setDirection(int direction) {
		this.direction = direction;
	}
	
	public void setState(State state) {
		this.state = state;
	}

	public void stand() {
		setState(  new Stand( this));
	}
	
	public void update() {
		// The halo loops: it is reset whenever play reports the end.
		if ( haloAni != null && haloAni.play()) {
			haloAni.reset();
		}
		if ( state != null) {
			state.update();
		}
		
		// The hurt effect is one-shot and is dropped when it finishes, so it takes another hurt
		// call to show it again.
		if ( hurtEffect != null && hurtEffect.play()) {
			hurtEffect = null;
		}
		
		// isHurted stays true for hurtTime frames after the last dead call.
		if ( hurtTimeCount > 0) {
			hurtTimeCount--;
		}
	}
}
