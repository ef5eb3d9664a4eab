/*
 * Counts frames up to a random total drawn from a range. The range is given in the constructor and
 * scaled by 1000 / FrameworkCanvas.rate. newTime() resets the count and draws a total; timeCount()
 * adds one to the count each call until it reaches that total.
 */
package com.lorlevo.util.effect;

import com.framework.midlet.FrameworkCanvas;

import java.util.Random;

/**
 * 计时器
 */
public class Timer {
	private int minTime,maxTime;
	private int time,timeCount;
	private Random ran = new Random();
	
	public Timer(int min,int max){
		minTime = min * 1000 / FrameworkCanvas.rate;
		maxTime = max * 1000 / FrameworkCanvas.rate;
	}
	
	
	public boolean isTimeCountDone(){
		return timeCount == time;
	}
	
	public int newTime(){
		timeCount = 0;
		// Shifting right with >>> 1 clears the sign bit so the remainder is never negative; for
		// example, a scaled min of 2 and max of 5 gives 2 + r % 4, which is 2 to 5.
		time = minTime + (ran.nextInt() >>> 1) % (maxTime + 1 - minTime);
		return time;
	}
	
	public boolean timeCount(){
		boolean result;
		if(timeCount < time){
			timeCount++;
			result = false;
		}else{
			result = true;
		}
		return result;
	}
}
