/*
 * Adds three warning badges to the name-and-level display and sets their visibility from the
 * isIdleOn, isFoodOn and isPeopleOn hooks. All three hooks return false here, so a subclass turns
 * a badge on by overriding its hook. The flags are checked again on each paint, so the badges
 * follow resource changes.
 */
package com.lorlevo.building.view.display;

import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.player.Player;
import com.brinefen.component.Component;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class DefaultFunctionBuildingInfoDisplay extends FunctionBuildingInfoDisplay {
	
	private final String LABEL_COM_IDLE = "空闲";
	private final String LABEL_COM_FOOD_LOW = "粮食过低";
	private final String LABEL_COM_PEOPLE_LOW = "人口不足";
	private Component idleCom;
	private Component foodCom;
	private Component peopleCom;

	public DefaultFunctionBuildingInfoDisplay(FunctionBuilding building) {
		super("building_name.bin", building);
	}
	
	public void init(Hashtable hashtable) {
		super.init(hashtable);
		idleCom = ui.getComponent(LABEL_COM_IDLE);
		foodCom = ui.getComponent(LABEL_COM_FOOD_LOW);
		peopleCom = ui.getComponent(LABEL_COM_PEOPLE_LOW);
		// Setting visibility here as well as in paint makes the first frame correct before any
		// paint has run.
		idleCom.setVisiable(this.isIdleOn());
		foodCom.setVisiable(this.isFoodOn());
		peopleCom.setVisiable(this.isPeopleOn());
	}

	protected boolean isFoodOn(){
		return false;
	}
	
	protected boolean isIdleOn(){
		return false;
	}
	
	protected boolean isPeopleOn(){
		return false;
	}
	
	/**
	 * Shared gate for subclass hints, true only while the player's level is below 40.
	 */
	protected boolean isPlayerLevelOn(){
		return Player.getInstance().getBean().getLevel() < 40;
	}
	
	public void paint(Graphics gc, int x, int y, FunctionBuilding building){
		idleCom.setVisiable(this.isIdleOn());
		foodCom.setVisiable(this.isFoodOn());
		peopleCom.setVisiable(this.isPeopleOn());
		super.paint(gc, x, y, building);
	}
	
}
