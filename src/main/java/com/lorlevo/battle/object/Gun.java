/*
 * Launches pooled bullets from a soldier toward a target point, so that each bullet arrives after
 * a fixed number of frames. fire takes a free bullet from the pool, offsets its start from the
 * shooter along the aim angle, and adds it to the layer.
 */
package com.lorlevo.battle.object;

import com.framework.midlet.FrameworkCanvas;
import com.lorlevo.battle.object.bullet.Bullet;
import com.util.layer.Layer;
import com.util.math.MathUtil;
import com.util.pool.Pool;

public class Gun {


	private Layer layer;
	private Pool bulletPool;
	private int time;
	
	public Gun( Layer layer, Pool bulletPool, int time) {
		super();
		this.layer = layer;
		this.bulletPool = bulletPool;
		// Scales time by the frame rate using integer division; for example, time 5 at rate 50
		// gives 500 / 50 = 10 frames.
		this.time = time * 100 / FrameworkCanvas.rate;
	}
	
	public void fire( GunSoldier shooter, double x, double y) {
		Bullet b = ( Bullet)bulletPool.getFreeElement();
		double angle = MathUtil.getAngle( shooter.getX3D(), shooter.getY3D(), x, y);
		
		double bx = shooter.getX3D() + MathUtil.getX( shooter.getShiftXY(), angle);
		double by = shooter.getY3D() + MathUtil.getY( shooter.getShiftXY(), angle);
		double bz = shooter.getZ3D();
		bz += shooter.getShiftZ();
		
		// Each frame covers an equal share of the remaining distance; only x and y get a velocity.
		double vx = ( x - bx)/ time;
		double vy = ( y - by)/ time;
		
		b.init(layer, bx, by, bz, vx, vy, time);
		
		layer.addElement( b);
		
	}
}
