/*
 * Builds and draws one row of the battle result list for a single hero. init loads the row layout
 * and its resources, and reads the attack or defend wording from a properties file. It then turns
 * the hero's numbers into strings once and binds one shared TextModel to all nine text components,
 * which picks each text by the component's label. init must succeed before getHeight or paint are
 * called, since both use the row component it sets.
 */
package com.lorlevo.battle.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.barracks.object.TroopType;
import com.lorlevo.battle.object.BattleHeroResult;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class BattleResultRow {

	private BattleHeroResult result;
	/**
	 * Set only at the end of a successful init; if loading throws, it stays null.
	 */
	private Component rowComponent;
	
	private final String LABEL_TEXT_ATTACK = "攻方";
	private final String LABEL_TEXT_PLAYER = "玩家名";
	private final String LABEL_TEXT_HERO = "将领名";
	private final String LABEL_TEXT_LEVEL = "等级";
	private final String LABEL_TEXT_TROOP = "兵种";
	private final String LABEL_TEXT_NUM = "数量";
	private final String LABEL_TEXT_DEAD = "伤亡";
	private final String LABEL_TEXT_KILL = "杀敌";
	private final String LABEL_TEXT_EXP = "经验";
	private final String LABEL_COM = "行";

	public BattleResultRow(BattleHeroResult result){
		this.result = result;
	}
	
	public int getHeight(){
		return rowComponent.getHeight();
	}
	
	/**
	 * width is the content width of the list that holds this row; items is the shared resource
	 * table passed to the UI loader.
	 */
	public void init(int width, Hashtable items){
		try {
			UI ui = new UI(GameMIDlet.getUiPath() + "battle_result_row.bin",
					items, PixelFontUtil.getBuffer());

			Properties properties = Properties.create(GameMIDlet
					.getLanguagePath()
					+ "ui-battle.properties", "utf-8");

			LoadUtil.LoadUIResources(ui, items);

			// The side text comes from the properties file, chosen by whether the hero was on the
			// attacking side.
			final String attack = result.isAttack() ? properties
					.getProperties("battle_result_row.攻")
					: properties.getProperties("battle_result_row.防");

			// The numbers are turned into strings once, so the row shows the values as they were
			// at init.
			final String level = String.valueOf(result.getLevel());
			// The troop type is looked up by id here, and getText later reads its name.
			final TroopType type = BarracksTypeManager.getInstance()
					.getTroopType(result.getTroopId());

			final String num = String.valueOf(result.getNum());

			final String dead = String.valueOf(result.getDead());

			final String kill = String.valueOf(result.getKill());

			final String exp = String.valueOf(result.getExp());

			// One model serves all nine text components and tells them apart only by label.
			TextModel model = new TextModel() {

				public String getText(TextComponent comp) {
					// Labels are checked in order and any other label gets null. Player and hero
					// names are read from the result on every call, while the other values are
					// fixed strings.
					return comp.getLabel().equals(LABEL_TEXT_ATTACK)?attack:
						   comp.getLabel().equals(LABEL_TEXT_PLAYER)?result.getPlayerName():
						   comp.getLabel().equals(LABEL_TEXT_HERO)?result.getHeroName():
						   comp.getLabel().equals(LABEL_TEXT_LEVEL)?level:
						   comp.getLabel().equals(LABEL_TEXT_TROOP)?type.getName():
						   comp.getLabel().equals(LABEL_TEXT_NUM)?num:
						   comp.getLabel().equals(LABEL_TEXT_DEAD)?dead:
						   comp.getLabel().equals(LABEL_TEXT_KILL)?kill:
						   comp.getLabel().equals(LABEL_TEXT_EXP)?exp:null;
				}		
			};
			
			((TextComponent)ui.getComponent(LABEL_TEXT_ATTACK)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_PLAYER)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_LEVEL)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_TROOP)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_NUM)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_DEAD)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_KILL)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_EXP)).setModel(model);

			// The container component named by LABEL_COM is the whole row, and its height is what
			// getHeight reports.
			rowComponent = ui.getComponent(LABEL_COM);
			// The width is applied to the row and all its children, so the layout fits the list.
			rowComponent.setAllWidth(width);
		} catch (IOException e) {
			// On failure only the stack trace is printed; the row component is left unset.
			e.printStackTrace();
		}
	}
	
	public void paint(Graphics g, int contentX, int contentY){
		// The row's own layout position is subtracted from the content origin. For a row at (5,10)
		// drawn into content at (0,40), the call receives (-5,30).
		rowComponent.paint(g, contentX-rowComponent.getX(), contentY-rowComponent.getY());
	}
}
