/*
 * Builds the floating tip for a port building from the port_tip.bin layout and decides which of
 * its six status badges are visible. init and paint both set badge visibility from six protected
 * hooks. The hooks all return false here, so subclasses turn badges on by overriding them. The
 * train badge gives way to the injured badge, and the buy-resources badge gives way to the
 * exchange-resources badge, so each pair shows at most one badge.
 */
package com.lorlevo.building.view.display;

import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.building.object.PortBuilding;
import com.lorlevo.player.Player;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.UI;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class PortBuildingInfoDisplay implements BuildingInfoDisplay{
	private UI ui;
	private Component exchangeCom;
	private final String LABEL_COM_EXCHANGE = "可兑换";
	private Component injureCom;
	private final String LABEL_COM_INJURE = "伤兵满营";
	private Component equipCom;
	private final String LABEL_COM_EQUIP = "可强化";
	private Component trainCom;
	private final String LABEL_COM_TRAIN = "训练位空闲";
	private Component buyResCom;
	private final String LABEL_COM_BUY_RESOURCES = "可购买资源";
	private Component exchangeResCom;
	private final String LABEL_COM_EXCHANGE_RESOURCES = "可转换资源";
	protected PortBuilding building;
	
	public PortBuildingInfoDisplay(PortBuilding building) {
		this.building = building;
	}
	
	/**
	 * True only while the player's level is below 40, so level 39 gives true and level 40 gives
	 * false.
	 */
	public static boolean isPlayerLevelOn(){
		return (Player.getInstance().getBean().getLevel() < 40);
	}

	/**
	 * Must run before paint, because paint uses ui and the badge components that are only assigned
	 * here.
	 */
	public void init(Hashtable images) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "port_tip.bin",images,PixelFontUtil.getBuffer());
		} catch (IOException e) {
			e.printStackTrace();
		}
		LoadUtil.LoadUIResources(ui, images);
		exchangeCom = ui.getComponent(LABEL_COM_EXCHANGE);
		injureCom = ui.getComponent(LABEL_COM_INJURE);
		equipCom = ui.getComponent(LABEL_COM_EQUIP);
		trainCom = ui.getComponent(LABEL_COM_TRAIN);
		buyResCom = ui.getComponent(LABEL_COM_BUY_RESOURCES);
		exchangeResCom = ui.getComponent(LABEL_COM_EXCHANGE_RESOURCES);
		
		exchangeCom.setVisiable(isExchangeOn());
		injureCom.setVisiable(isInjureOn());
		equipCom.setVisiable(isEquipOn());
		trainCom.setVisiable(!isInjureOn() && isTrainOn());
		buyResCom.setVisiable(!isExchangeResOn() && isBuyResOn());
		exchangeResCom.setVisiable(isExchangeResOn());
	}

	protected boolean isBuyResOn() {
		return false;
	}
	
	protected boolean isEquipOn(){
		return false;
	}

	protected boolean isExchangeOn() {
		return false;
	}

	protected boolean isExchangeResOn() {
		return false;
	}
	
	protected boolean isInjureOn(){
		return false;
	}

	protected boolean isTrainOn() {
		return false;
	}

	public void paint(Graphics g, int x, int y, FunctionBuilding building) {
		// Visibility is worked out again on every paint so the badges follow game state between
		// frames; init sets the same values so that the first frame is right.
		exchangeCom.setVisiable(isExchangeOn());
		injureCom.setVisiable(isInjureOn());
		equipCom.setVisiable(isEquipOn());
		trainCom.setVisiable(!isInjureOn() && isTrainOn());
		buyResCom.setVisiable(!isExchangeResOn() && isBuyResOn());
		exchangeResCom.setVisiable(isExchangeResOn());
		ui.getRoot().paint(g, x, y);
	}
}
