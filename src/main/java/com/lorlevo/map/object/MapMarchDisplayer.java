/*
 * Draws marching troops as animations that move from a start grid cell toward a target cell as
 * time passes, each with a name label. init must run first: it loads one animation for each of
 * five march types and two vertical directions, plus a UI whose name text reads the shared name
 * field. paint picks the animation from the march type and direction, interpolates the position
 * from the start and end times, and draws only when the sprite overlaps the view. update advances
 * every animation and restarts it when it finishes.
 */
package com.lorlevo.map.object;

import com.common.valueObject.MapMarchBean;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.object.Time;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.math.MathUtil;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class MapMarchDisplayer {
	
	private final int DIRECTION_UP_RIGHT=0;
	private final int DIRECTION_DOWN_RIGHT=1;
	
	/**
	 * Indexed as [march type - 1][direction], so bean types must lie in 1..5.
	 */
	private Animation anis[][]=new Animation[5][2];
	
	private String name;
	private final String LABEL_TEXT_NAME="玩家名";
	private UI ui;
	
	public void init(Hashtable resources){
		try {
			AnimationGroupData ani = Load.getInstance().getAni(GameMIDlet.getGroupPath()+"map.bin");
			try {
				Properties properties = Properties.create(GameMIDlet.getPropertiesPath()+"properties_map.properties","utf-8");
				for(int i=0;i<this.anis.length;i++){
					for(int j=0;j<this.anis[i].length;j++){
						// Keys use the 1-based type i+1 and the direction j.
						String aniName=properties.getProperties("行军路线."+(i+1)+"."+j);
						anis[i][j]=new Animation(ani.getAnimationIndex(aniName),ani,resources);
						LoadUtil.loadAnimationResources(anis[i][j], resources);
					}
				}
				ui=new UI(GameMIDlet.getUiPath()+"map_march_name.bin",resources,PixelFontUtil.getBuffer());
				LoadUtil.LoadUIResources(ui, resources);
				
				((TextComponent)this.ui.getComponent(LABEL_TEXT_NAME)).setModel(new TextModel(){
					public String getText(TextComponent textComponent) {
						return 	textComponent.getLabel().equals(LABEL_TEXT_NAME)?MapMarchDisplayer.this.name:null;	
					}
				});
				
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public void paint(Graphics g, MapMarchBean bean, MapUtil m, final int translateX, final int translateY,int screenX,int screenY,int viewWidth,int viewHeight) {
		// Start and target are cell centres in map pixels: the cell origin plus half a cell.
		final int beanStartX=m.getX(bean.getStartX(), bean.getStartY())+m.getGridWidth()/2;
		final int beanStartY=m.getY(bean.getStartX(), bean.getStartY())+m.getGridHeight()/2;
		final int beanTargetX=m.getX(bean.getTargetX(), bean.getTargetY())+m.getGridWidth()/2;
		final int beanTargetY=m.getY(bean.getTargetX(), bean.getTargetY())+m.getGridHeight()/2;
		
		int directionY=-1;
		int aniIndex=0;
		
		// The direction depends only on whether the target is lower (greater y), and equal y
		// counts as up. The frame is 0 when the target lies to the right and 4 otherwise, with
		// equal x taking 4.
		if(beanTargetX>beanStartX){
			if(beanTargetY>beanStartY){
				directionY=DIRECTION_DOWN_RIGHT;
				aniIndex=0;
			}else{
				directionY=DIRECTION_UP_RIGHT;
				aniIndex=0;
			}
		}else{
			if(beanTargetY>beanStartY){
				directionY=DIRECTION_DOWN_RIGHT;
				aniIndex=4;
			}else{
				directionY=DIRECTION_UP_RIGHT;
				aniIndex=4;
			}	
		}
		Animation ani=anis[bean.getType()-1][directionY];
		
		// progress is the remaining fraction of travel time, clamped at 0 once the end time has
		// passed. For example, start 1000, end 5000 and now 2000 give 3000/4000 = 0.75 remaining,
		// so the troop is drawn 25% of the way along.
		double progress=(double)Math.max(bean.getEndTime()-Time.getInstance().currentTimeMills(),0)/(double)(bean.getEndTime()-bean.getStartTime());
		double angle=MathUtil.getAngle(beanStartX, beanStartY, beanTargetX, beanTargetY);
		// Distance covered is the full distance times (1 - progress); x and y then step that far
		// from the start along the angle.
		double distance=MathUtil.getDistance(beanStartX, beanStartY, beanTargetX, beanTargetY)*(1.0-progress);
		
		double x=beanStartX+MathUtil.getX(distance, angle);
		double y=beanStartY+MathUtil.getY(distance, angle);
		
		int realX=(int)x;
		int realY=(int)y;
		
		// Visibility test comparing centres. Horizontally, the view centre and the sprite centre
		// must be closer than half the view width plus half the sprite width. Vertically, the
		// bound is half the view height plus the full sprite height.
		if(Math.abs(screenX+viewWidth/2-realX-ani.getAniWidth(aniIndex)/2)<viewWidth/2+ani.getAniWidth(aniIndex)/2
				&& Math.abs(screenY+viewHeight/2-realY-ani.getAniHeight(aniIndex)/2)<viewHeight/2+ani.getAniHeight(aniIndex)){
			
			this.name=bean.getFirstHeroName();
			ani.paint(g, realX+translateX, realY+translateY, aniIndex);
			// The label is drawn at the same point, shifted by the animation's top for this frame.
			ui.getRoot().paint(g, realX+translateX, realY+translateY+ani.getTop(aniIndex));
		}
	}

	public void update() {
		for(int i=0;i<this.anis.length;i++){
			for(int j=0;j<this.anis[i].length;j++){
				// A true return from play() is taken as the end of a cycle, and reset restarts it,
				// so the march animations loop.
				if(anis[i][j].play()){
					anis[i][j].reset();
				}
			}
		}
	}

	// Rethrows any throwable unchecked, without wrapping it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
