/*
 * Splits a CRLF-separated text into lines and builds one EffectScript from each line after the
 * first. It then passes loadResources, paint and run on to every script in array order, so all
 * scripts share one player, one animation set and one image table.
 */
package com.lorlevo.util.effect;

import com.bralavio.animation.AnimationGroupData;
import com.util.text.TextUtil;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 控制动态效果的播放
 */
public class EffectScriptControl {
	private EffectScript[] scripts; 

	public EffectScriptControl(String data,DynamicEffectPlayer player,AnimationGroupData aniData,Hashtable animations){
		String[] values = TextUtil.split(data, "\r\n");
		// The first line is skipped; for example, three lines yield two scripts.
		scripts = new EffectScript[values.length - 1];
		for(int i = 0;i < scripts.length;i++){
			scripts[i] = new EffectScript(values[i + 1],player,aniData,animations);
		}
	}
	public void loadResources(Hashtable images){
		for(int i = 0;i < scripts.length;i++){
			scripts[i].loadResources(images);
		}
	}
	public void paint(Graphics g){
		for(int i = 0;i < scripts.length;i++){
			scripts[i].paint(g);
		}
	}
	public void run(){
		for(int i = 0;i < scripts.length;i++){
			scripts[i].run();
		}
	}
}
