/*
 * Moves a point in a straight line from a start position to an end position over a random number
 * of frames while an animation plays on it. The constructor parses an underscore-separated spec
 * into the start point, end point, frame range, animation name and loop flag. start() must run
 * before run(): it draws the frame count from the Timer and derives the per-frame step. Each run()
 * call then advances one frame and returns true once the count is used up, which is how
 * EffectScript knows to move to its next effect.
 */
package com.lorlevo.util.effect;

import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.text.TextUtil;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * 动态效果,向量游走在起点和终点之间的动画
 */
public class DynamicEffect {
	/**
	 * Index of each field in the underscore-separated spec; for example "0,0_100,50_1,2_walk_true"
	 * gives start (0,0), end (100,50), frame range 1..2, animation "walk" and looping on.
	 */
	private final static int START_POSITION = 0; 
	private final static int END_POSITION = 1; 
	private final static int TIME = 2;
	private final static int ANIMATION = 3;
	private final static int LOOP = 4;
	private static String  paramRegex = "_";
	private static String  positionRegex = ",";
	private static String  timeRegex = ",";
	private static String trueFlag = "true";
	
	private int trans = Sprite.TRANS_NONE;
	private double startX,startY,endX,endY;
	private double xSpeed,ySpeed;
	private double x,y;
	private Animation ani;
	private Timer timer;
	private boolean loop;
	
	public int getX(){
		return (int)x;
	}
	public int getY(){
		return (int)y;
	}
	
	/**
	 * The switch acts only on field indexes 0 to 4, so extra fields are ignored and fields missing
	 * from the spec leave their members at default values.
	 */
	public DynamicEffect(String data,AnimationGroupData aniData,Hashtable animations){
		String [] params = TextUtil.split(data, paramRegex);
		for(int i = 0;i < params.length;i++){
			String [] values;
			switch(i){
			case START_POSITION:
				values = TextUtil.split(params[i], positionRegex);
				startX = Double.parseDouble(values[0]);
				startY = Double.parseDouble(values[1]);
				break;
			case END_POSITION:
				values = TextUtil.split(params[i], positionRegex);
				endX = Double.parseDouble(values[0]);
				endY = Double.parseDouble(values[1]);
				break;
			case TIME:
				values = TextUtil.split(params[i], timeRegex);
				// The two numbers are the minimum and maximum of the range; Timer scales both by
				// 1000 / FrameworkCanvas.rate before picking a frame count between them.
				timer = new Timer(Integer.parseInt(values[0]),Integer.parseInt(values[1]));
				break;
			case ANIMATION:
				ani = new Animation(aniData.getAnimationIndex(params[i]),aniData,animations);
				break;
			case LOOP:
				// Only the exact text "true" turns looping on; any other value leaves it off.
				loop = trueFlag.equals(params[i]);
				break;
			}
		}
	}
	/**
	 * Each image is stored under its bare list name but is loaded from the PNG directory path, so
	 * paint can look it up by name in the shared table.
	 */
	public void loadResources(Hashtable images){
		for(int i = 0;i < ani.getImageList().length;i++){
			images.put(ani.getImageList()[i], Load.getInstance().getImage(GameMIDlet.getPngPath() + ani.getImageList()[i]));
		}
	}
	/**
	 * Draws at the coordinates passed in, not at the internal x/y; EffectScript maps getX/getY
	 * through the player first.
	 */
	public void paint(Graphics g,int x,int y){
		ani.paint(g, x, y, trans);
	}
	public boolean run(){
		boolean result;
		// timeCount() returns false and adds one to the count while frames remain, so the effect
		// moves during those frames; once the count reaches the drawn total it returns true and
		// the point stays where it is.
		if(timer.timeCount()){//等待当前时间,直到播放下一个
			result = true;
		}else{
			// When play() returns true and looping is on, the animation is reset so it plays again
			// until the effect's time runs out.
			if(ani.play() && loop){
				ani.reset();
			}
			// Example: start (0,0), end (100,50), 10 frames gives steps of 10 and 5; after 10
			// calls the point is at (100,50) and the 11th call returns true.
			x += xSpeed;
			y += ySpeed;
			result = false;
		}
		return result;
	}
	
	public void start(){
		// newTime() resets the count and returns the new frame total, which becomes the divisor
		// for the per-frame step.
		int cT = timer.newTime();
		
		x = startX;
		y = startY;
		xSpeed = (endX - startX)/cT;
		ySpeed = (endY - startY)/cT;
	}
}
