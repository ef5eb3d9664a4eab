/*
 * Base for projectiles that move in a straight line on the plane with a vertical arc, then play an
 * optional impact animation before returning to their pool and leaving their layer. init sets the
 * start point and the flight length and must run before update. Each update call advances one
 * tick. The size getters and paint switch from the flight animation to the effect animation once
 * the tick count reaches the flight time. Subclasses supply both animations and their transforms.
 */
package com.lorlevo.battle.object.bullet;

import com.lorlevo.battle.object.BattleFieldElement;
import com.lorlevo.media.object.MediaManager;
import com.bralavio.animation.Animation;
import com.util.layer.Layer;
import com.util.math.MathUtil;
import com.util.pool.Pool;
import com.util.pool.PoolElement;

import javax.microedition.lcdui.Graphics;

public abstract class Bullet extends BattleFieldElement implements PoolElement {

	/**
	 * Constant vertical acceleration per tick squared; it is negative, so z decreases over the
	 * flight.
	 */
	private static final double aSpeedZ = -0.5;

	private Pool pool;

	private Layer layer;

	/**
	 * Neighbour links read and written through the PoolElement methods.
	 */
	private PoolElement previous;
	private PoolElement next;

	private double x;
	private double y;
	private double z;

	private double speedX;
	private double speedY;
	private double speedZ;

	/**
	 * Flight length in ticks and ticks elapsed; timeCount equal to time marks landing.
	 */
	private int time;
	private int timeCount;

	private int groundSound = -1;
	private int shootSound = -1;

	public Bullet(Pool pool, int shootSound, int groundSound) {
		this.pool = pool;
		this.shootSound = shootSound;
		this.groundSound = groundSound;
	}

	private double getDisplacement(double speed, double time) {
		return speed * time;
	}

	/**
	 * Constant-acceleration displacement, v t + a t^2 / 2.
	 */
	private double getDisplacement(double speed, double a, double time) {
		return speed * time + a * time * time / 2;
	}

	protected abstract Animation getAnimation();

	protected abstract Animation getEffectAnimation();

	protected abstract int getEffectTrans();

	public int getHeight() {
		Animation ani;
		int trans;
		if (timeCount < time) {
			ani = getAnimation();
			trans = getTrans();
		} else {
			ani = getEffectAnimation();
			trans = getEffectTrans();
		}
		return ani != null ? ani.getHeight(trans) : 0;
	}

	public int getLeft() {
		Animation ani;
		int trans;
		if (timeCount < time) {
			ani = getAnimation();
			trans = getTrans();
		} else {
			ani = getEffectAnimation();
			trans = getEffectTrans();
		}
		return ani != null ? ani.getLeft(trans) : 0;
	}

	public PoolElement getNext() {
		return this.next;
	}

	/**
	 * Angle of the velocity after projection by getPlaneX and getPlaneY; Arrow uses it to choose
	 * its sprite and transform.
	 */
	protected double getPlaneSpeedAngle() {
		double x = getPlaneX(speedX, speedY, speedZ);
		double y = getPlaneY(speedX, speedY, speedZ);
		return MathUtil.getAngle(0, 0, x, y);
	}

	public PoolElement getPrevious() {
		return this.previous;
	}

	public int getTop() {
		Animation ani;
		int trans;
		if (timeCount < time) {
			ani = getAnimation();
			trans = getTrans();
		} else {
			ani = getEffectAnimation();
			trans = getEffectTrans();
		}
		return ani != null ? ani.getTop(trans) : 0;
	}

	protected abstract int getTrans();

	public int getWidth() {
		Animation ani;
		int trans;
		if (timeCount < time) {
			ani = getAnimation();
			trans = getTrans();
		} else {
			ani = getEffectAnimation();
			trans = getEffectTrans();
		}
		return ani != null ? ani.getWidth(trans) : 0;
	}

	public void init(Layer layer, double x, double y, double z, double speedX,
			double speedY, int time) {
		this.layer = layer;
		this.speedX = speedX;
		this.speedY = speedY;
		// Chooses the initial vertical speed so that z reaches 0 exactly at the last tick, from z
		// + v t + a t^2 / 2 = 0. For example, z 10 and time 20 give -0.5 + 5 = 4.5, and 10 + 90 -
		// 100 = 0.
		this.speedZ = -z / time - aSpeedZ * time / 2;
		this.time = time;
		timeCount = 0;
		this.x = x;
		this.y = y;
		this.z = z;
		setX3D(x);
		setY3D(y);
		setZ3D(z);
		Animation effectAni = getEffectAnimation();
		// Rewinds the effect animation so that a reused bullet plays its impact from the start.
		if (effectAni != null) {
			effectAni.reset();
		}
		MediaManager.getInstance().playSound(shootSound);
	}

	public void paint(Graphics g, int x, int y) {
		Animation ani;
		int trans;
		if (timeCount < time) {
			ani = getAnimation();
			trans = getTrans();
		} else {
			ani = getEffectAnimation();
			trans = getEffectTrans();
		}
		if (ani != null) {
			ani.paint(g, x, y, trans);
		}
	}

	public void setNext(PoolElement next) {
		this.next = next;
	}

	public void setPrevious(PoolElement previous) {
		this.previous = previous;
	}

	public void update() {
		// After landing the bullet stays in place; it is recycled and removed from its layer once
		// the effect's play call returns true, or at once when there is no effect.
		if (timeCount == time) {
			Animation effect = getEffectAnimation();
			if (effect == null || (effect != null && effect.play())) {
				pool.recycle(this);
				layer.removeElement(this);
			}
		} else {
			Animation ani = getAnimation();
			// The flight animation loops: whenever play returns true it is reset.
			if (ani.play()) {
				ani.reset();
			}
			timeCount++;
			// Position is recomputed from the start point on each tick rather than added up step
			// by step, so no error builds up from one tick to the next.
			setX3D(x + getDisplacement(speedX, timeCount));
			setY3D(y + getDisplacement(speedY, timeCount));
			setZ3D(z + getDisplacement(speedZ, aSpeedZ, timeCount));
			// The ground sound plays once, on the tick the flight ends, and is skipped when its id
			// is -1.
			if (timeCount == time && groundSound != -1) {
				MediaManager.getInstance().playSound(groundSound);
			}
		}
	}
}
