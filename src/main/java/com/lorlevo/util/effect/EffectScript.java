/*
 * Plays a chain of DynamicEffects one after another, separated by a random delay. The spec has a
 * "min,max" delay range and a list of effect specs, joined by "+"; the effects are separated by
 * "|". run() first waits out the delay. It then steps the current effect until that effect reports
 * done and moves to the next one. After the last effect it wraps to the first and draws a new
 * delay. paint() draws only after the delay, at coordinates mapped by the shared player.
 */
package com.lorlevo.util.effect;

import com.bralavio.animation.AnimationGroupData;
import com.util.text.TextUtil;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 动态效果脚本
 */
public class EffectScript {
	private final static int TIME = 0;//播放的时间范围
	private final static int DATA = 1;//动画效果列表
	private static String effectRegex = "|";
	private static String paramRegex = "+";
	private static String timeRegex = ",";
	
	private DynamicEffect[] effects;
	private DynamicEffectPlayer player;
	private Timer timer;
	private int index;
	
	public EffectScript(String data,DynamicEffectPlayer player,AnimationGroupData aniData,Hashtable animations){
		String [] params = TextUtil.split(data, paramRegex);
		for(int i = 0;i < params.length;i++){
			String [] values;
			switch(i){
			case TIME:
				values = TextUtil.split(params[i], timeRegex);
				timer = new Timer(Integer.parseInt(values[0]),Integer.parseInt(values[1]));
				break;
			case DATA:
				values = TextUtil.split(params[i], effectRegex);
				effects = new DynamicEffect[values.length];
				for(int j = 0;j < effects.length;j++){
					effects[j] = new DynamicEffect(values[j],aniData,animations);
				}
				break;
			}
		}
		this.player = player;
		// The first effect is started here, but the timer's newTime() is not called yet, so its
		// count and total are both 0 and the first pass has no delay.
		effects[index].start();
	}
	public void loadResources(Hashtable images){
		for(int i = 0;i < effects.length;i++){
			effects[i].loadResources(images);
		}
	}
	public void paint(Graphics g){
		// The count equals the total only after the delay has run out, so nothing is drawn while
		// waiting.
		if(timer.isTimeCountDone()){
			int xx = player.getX(effects[index].getX());
			int yy = player.getY(effects[index].getY());
			effects[index].paint(g, xx, yy);
		}
	}
	
	public void run(){
		// While the delay is counting, timeCount() returns false and the current effect does not
		// advance.
		if(timer.timeCount()){
			boolean done = effects[index].run();
			if(done){
				// After the last effect, both the first effect and the delay restart, so each loop
				// after the first begins with a random wait.
				if(index == effects.length - 1){
					index = 0;
					effects[index].start();
					timer.newTime();
				}else{
					index++;
					effects[index].start();
				}
			}
		}
	}
}
