/*
 * Builds and paints one row of the battle target list from the layout battle_target_row.bin. The
 * constructor parses the target id and looks up its required level. init then compares that level
 * with the player's level and wires either the locked (deficiency) or the unlocked (fulfill)
 * component group. Each group gets text models that return the title, remaining count, award,
 * description or tip. paint relies on init having set cover and rowComponent, and it sets the
 * cover's focus state before drawing the row.
 */
package com.lorlevo.fight.view;

import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.field.object.FightInfo;
import com.lorlevo.player.Player;
import com.lorlevo.practise.object.PractiseManager;
import com.lorlevo.sweep.object.SweepManager;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 达标行
 */
public class BattleTargetRow {
	/**
	 * Holds the template from FightInfo until getBattleTime fills its ${time} placeholder for
	 * targets that have a counter, or blanks it for the others.
	 */
	private String battleRemainTime;
	private String battleTargetTitle;
	private Component rowComponent;
	/**
	 * Overlay of the chosen group; its focus state is set on every paint to mark the selected
	 * cell.
	 */
	private Component cover;
	private UI ui;
	
//	达成时
	private final String LABEL_FULFILL_COM = "达标行";
	private String LABEL_FULFILL_COM_COVER = "达标面";
	private final String LABEL_FULFILL_CLIP_ICON = "达标图标";
	private String LABEL_TEXT_FULFILL_TITLE = "达标标题";
	private String LABEL_TEXT_BATTLE_TIME = "剩余次数";
	private String LABEL_TEXT_FULFILL_DESC = "出征说明";
	private String LABEL_TEXT_AWARD = "奖励";

//	未达成时
	private final String LABEL_DEFICIENCY_COM = "未达标行";
	private final String LABEL_DEFICIENCY_CLIP_ICON = "未达标图标";
	private String LABEL_TEXT_DEFICIENCY_TITLE = "未达标标题";
	private String LABEL_TEXT_DEFICIENCY_PROMPT = "未达标提示";
	private String LABEL_DEFICIENCY_COM_COVER = "未达标面";
	
	private int battleTargetId;
	private int needLevel;

	
	public BattleTargetRow(String battleTargetIdText) {
		// Throws NumberFormatException if the id text is not a decimal integer.
		battleTargetId = Integer.parseInt(battleTargetIdText);
		needLevel = FightInfo.getInstance().getBattleTargetLevel(battleTargetId);
	}
	
	/**
	 * Must run after init has loaded battleRemainTime, because it edits that string in place. Only
	 * JOIN_EXERCISE and SWEEP_HEISTER get a number: for example, a remain of 3 turns the
	 * template's ${time} into 3. Every other id gets an empty string, so its remaining-count label
	 * shows nothing.
	 */
	private void getBattleTime(){
		switch(battleTargetId){
		case BattleTargetView.JOIN_EXERCISE:
			battleRemainTime = TextUtil.replace(battleRemainTime, "${time}", String.valueOf(PractiseManager.getInstance().getPlayerBean().getRemain()));
			break;
		case BattleTargetView.SWEEP_HEISTER:
			// 添加扫荡次数
			battleRemainTime = TextUtil.replace(battleRemainTime, "${time}", String.valueOf(SweepManager.getInstance().getBean().getRemains()));
			break;
		default :
			battleRemainTime = "";
		}
	}
	
	public int getBattleTargetId() {
		return battleTargetId;
	}
	
	/**
	 * 功能人物等级
	 * @return
	 */
	public int getBattleTargetLevel() {
		return needLevel;
	}
	
	public void init(Hashtable resourceMap, int width, final DownloadListener downloadListener) {
		try {
			ui = new UI(GameMIDlet.getUiPath()+"battle_target_row.bin", resourceMap, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, resourceMap);
			battleTargetTitle = FightInfo.getInstance().getBattleTargetTitle(battleTargetId);
			battleRemainTime = FightInfo.getInstance().getBattleRemainTime();
			// The test is strictly greater: with needLevel 15, a level 14 player sees the locked
			// row with its tip, while a level 15 player already sees the unlocked row.
			if(needLevel > Player.getInstance().getBean().getLevel()) {
				//未达标
				if(!GameMIDlet.isMinMachineType) {
					IconUtil.setToPaint(resourceMap, ui, LABEL_DEFICIENCY_CLIP_ICON, FightInfo.getInstance().getBattleTargetIcon(battleTargetId), downloadListener);
				}
				final String openPrompt = FightInfo.getInstance().getBattleTargetTip(battleTargetId);
				// One model serves both text components. It picks the string by the asking
				// component's label and returns an empty string for any other label.
				TextModel openPromptModel = new TextModel() {
					public String getText(TextComponent component) {
						if(component.getLabel().equals(LABEL_TEXT_DEFICIENCY_TITLE)) {
							return battleTargetTitle;
						} else if(component.getLabel().equals(LABEL_TEXT_DEFICIENCY_PROMPT)) {
							return openPrompt;
						}
						return "";
					}
				};
				((TextComponent)ui.getComponent(LABEL_TEXT_DEFICIENCY_TITLE)).setModel(openPromptModel);
				((TextComponent)ui.getComponent(LABEL_TEXT_DEFICIENCY_PROMPT)).setModel(openPromptModel);
				
				// cover and rowComponent come from the same branch, so focus changes and drawing
				// always act on one group.
				cover = ui.getComponent(LABEL_DEFICIENCY_COM_COVER);
				rowComponent = ui.getComponent(LABEL_DEFICIENCY_COM);
				rowComponent.setAllWidth(width);
			} else {
				// Fills battleRemainTime before the model below is built. The model reads the
				// field each time it is asked, so it shows the filled-in value.
				getBattleTime();
				//已达标
				if(!GameMIDlet.isMinMachineType) {
					IconUtil.setToPaint(resourceMap, ui, LABEL_FULFILL_CLIP_ICON, FightInfo.getInstance().getBattleTargetIcon(battleTargetId), downloadListener);
				}
				final String battleTargetDesc = FightInfo.getInstance().getBattleTargetDesc(battleTargetId);
				final String battleAward = FightInfo.getInstance().getBattleTargetAward(battleTargetId);
				TextModel awardTextModel = new TextModel() {
					public String getText(TextComponent component) {
						if(component.getLabel().equals(LABEL_TEXT_FULFILL_TITLE)) {
							return battleTargetTitle;
						} else if(component.getLabel().equals(LABEL_TEXT_BATTLE_TIME)) {
							return battleRemainTime;
						} else if(component.getLabel().equals(LABEL_TEXT_AWARD)) {
							return battleAward;
						}
						return "";
					}
				};
				((TextComponent)ui.getComponent(LABEL_TEXT_FULFILL_TITLE)).setModel(awardTextModel);
				((TextComponent)ui.getComponent(LABEL_TEXT_BATTLE_TIME)).setModel(awardTextModel);
				((TextComponent)ui.getComponent(LABEL_TEXT_AWARD)).setModel(awardTextModel);
				// The description goes to a text field component, which takes a TextFieldModel
				// rather than the TextModel above.
				TextFieldModel dMode = new TextFieldModel() {
					public String getContent(TextFieldComponent component) {
						if(component.getLabel().equals(LABEL_TEXT_FULFILL_DESC)) {
							return battleTargetDesc;
						}
						return "";
					}
				};
				((TextFieldComponent)ui.getComponent(LABEL_TEXT_FULFILL_DESC)).setModel(dMode);
				
				cover = ui.getComponent(LABEL_FULFILL_COM_COVER);
				rowComponent = ui.getComponent(LABEL_FULFILL_COM);
				rowComponent.setAllWidth(width);
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	public void paint(Graphics g, int x, int y, boolean hasFocus) {
		if(hasFocus) {
			cover.getFocused();
		} else {
			cover.loseFocused();
		}
		// Subtracts the component's own layout position. For example, a component at (10, 20)
		// drawn at (0, 100) receives (-10, 80).
		rowComponent.paint(g, x - rowComponent.getX(), y - rowComponent.getY());
	}

}
