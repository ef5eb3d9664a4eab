/*
 * Walking state: loops animation set 1 and moves the soldier toward a 3D target in fixed steps
 * spread over a set number of updates.
 */
package com.lorlevo.battle.object.state;

import com.lorlevo.battle.object.Soldier;
import com.bralavio.animation.Animation;

public class Move extends State {
	private double targetX;
	private double targetY;
	private int time;
	private int timeCount;
	private double speedX;
	private double speedY;
	
	public Move(Soldier parent, double targetX, double targetY, int time) {
		super(parent, parent.getAnimations(1));
		this.targetX = targetX;
		this.targetY = targetY;
		this.time = time;
		// Per-update step is the distance divided by the step count; for example, going from X3D 0
		// to 100 over time 10 moves 10 per update.
		this.speedX = (targetX - parent.getX3D())/time;
		this.speedY = (targetY - parent.getY3D())/time;
		parent.setDirection(getDirection(targetX, targetY));
	}
	
	public void update() {
		Animation ani = this.getAnimation();
		if(ani.play()){
			//保持移动动画播放流畅
			ani.reset();
		}
		
		// 没到达目标点,平移一步
		if(timeCount < time) {
			this.getParent().setX3D(this.getParent().getX3D()+speedX);
			this.getParent().setY3D(this.getParent().getY3D()+speedY);
			timeCount++;
		} else {
			// After time steps, the position snaps to the exact target so rounding drift from
			// summed doubles is removed, and only then does the soldier stand.
			this.getParent().setX3D(targetX);
			this.getParent().setY3D(targetY);
			this.getParent().stand();
		}
	}
}
