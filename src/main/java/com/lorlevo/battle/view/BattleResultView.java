/*
 * Shows the summary after a battle: the outcome text, copper, food, experience, contribution, up
 * to three reward lines, and win or lose graphics. init turns item and equipment rewards into
 * display strings, then makes this view the TextModel for every text component, and getText picks
 * the value by label. The buttons close this view, close it together with the battle field view,
 * open the per-hero BattleResultList on top, or replay the battle through the field view.
 */
package com.lorlevo.battle.view;

import com.common.valueObject.KeyValueBean;
import com.common.valueObject.PlayerItem;
import com.lorlevo.battle.object.BattleResult;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.util.Hashtable;

public class BattleResultView extends DefaultView implements TextModel{

	/**
	 * Reward display strings, items first and then equipment; slots past the reward count stay
	 * null.
	 */
	private String[] items;
	
	private String resultText;
	
	private final String LABEL_TEXT_RESULT = "结果";
	private final String LABEL_TEXT_COPPER = "铜币";
	private final String LABEL_TEXT_FOOD = "粮食";
	private final String LABEL_TEXT_EXP = "经验";
	private final String LABEL_TEXT_CONTRIBUTION = "战功";
	private final String LABEL_TEXT_ITEM1 = "道具1";
	private final String LABEL_TEXT_ITEM2 = "道具2";
	private final String LABEL_TEXT_ITEM3 = "道具3";
	
	private final String LABEL_BUTTON_DETAILS = "战斗详情";
	private final String LABEL_BUTTON_REPEAT = "重播";
	private final String LABEL_BUTTON_EXIT = "退出";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	
	private final String LABEL_CLIP_WIN = "胜利";
	private final String LABEL_CLIP_LOSE = "失败";
	private final String LABEL_CLIP_PIC_WIN = "胜利图片";
	private final String LABEL_CLIP_PIC_LOSE = "失败图片";
	
	private BattleFieldView view;
	private BattleResult result;
	
	/**
	 * When true, all four win and lose clips are hidden.
	 */
	private boolean hideBattleResultFlag;

	public BattleResultView(BattleFieldView view, BattleResult result,
			boolean hideBattleResultFlag) {
		super("battle_result.bin");
		this.view = view;
		this.result = result;
		this.hideBattleResultFlag = hideBattleResultFlag;
	}

	/**
	 * Copper, food, experience and contribution are read from the result on every call, while the
	 * outcome text and reward lines were fixed in init. Any other label gets null.
	 */
	public String getText(TextComponent comp) {
		return comp.getLabel().equals(LABEL_TEXT_RESULT)?resultText:
			   comp.getLabel().equals(LABEL_TEXT_COPPER)?String.valueOf(result.getCopper()):
			   comp.getLabel().equals(LABEL_TEXT_FOOD)?String.valueOf(result.getFood()):
			   comp.getLabel().equals(LABEL_TEXT_EXP)?String.valueOf(result.getExp()):
			   comp.getLabel().equals(LABEL_TEXT_CONTRIBUTION)?String.valueOf(result.getContribution()):
			   comp.getLabel().equals(LABEL_TEXT_ITEM1)?items[0]:
			   comp.getLabel().equals(LABEL_TEXT_ITEM2)?items[1]:
			   comp.getLabel().equals(LABEL_TEXT_ITEM3)?items[2]:null;
	}

	protected void init(UI ui, Hashtable items, int width, int height) {
		// The array has at least three slots, so items[0] to items[2] always exist. For example, 1
		// item and 0 equips gives length 3 with the last two slots null, and 2 items plus 2 equips
		// gives length 4, of which only the first three are shown.
		this.items = new String[Math.max(3, result.getItems().size()+result.getEquips().size())];
		int itemCount = 0;
		// itemCount keeps counting across both loops, so equipment entries follow straight after
		// the items.
		for( int i=0; i<result.getItems().size(); i++, itemCount++ ){
			PlayerItem item = (PlayerItem)result.getItems().elementAt(i);
			ItemType itemType = ItemTypeManager.getInstance().getType(item.getItemId());
			// Each line is the type name, then "x", then the count; String.valueOf turns a null
			// name into the text "null".
			this.items[itemCount] = new StringBuffer(String.valueOf(itemType.getName())).append("x").append(item.getCount()).toString();
		}
		for( int i=0; i<result.getEquips().size(); i++,itemCount++ ){
			KeyValueBean bean = (KeyValueBean)result.getEquips().elementAt(i);
			EquipType equipType = EquipManager.getInstance().getType(bean.getId());
			// The equipment name comes from the type's bean, and the bean's value is shown as the
			// count.
			this.items[itemCount] = new StringBuffer(String.valueOf(equipType.getBean().getName())).append("x").append(bean.getValue()).toString();
		}
		
		resultText = result.getResult();

		((TextComponent)ui.getComponent(LABEL_TEXT_COPPER)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_FOOD)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_RESULT)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_EXP)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_CONTRIBUTION)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_ITEM1)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_ITEM2)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_ITEM3)).setModel(this);
		
		// Each lose or win clip shows only when hiding is off and the outcome matches, so exactly
		// one pair is visible, or none when the flag is set.
		ui.getComponent(LABEL_CLIP_LOSE).setVisiable(!this.hideBattleResultFlag && !result.isWin());
		ui.getComponent(LABEL_CLIP_PIC_LOSE).setVisiable(!this.hideBattleResultFlag && !result.isWin());
		ui.getComponent(LABEL_CLIP_WIN).setVisiable(!this.hideBattleResultFlag && result.isWin());
		ui.getComponent(LABEL_CLIP_PIC_WIN).setVisiable(!this.hideBattleResultFlag && result.isWin());
		
	}

	protected void touchAction( Object obj ){
		if( obj instanceof ButtonComponent){
			// The button is held as a plain Component, since only its label is needed here.
			Component b = (ButtonComponent)obj;
			if( b.getLabel().equals(LABEL_BUTTON_CLOSE) ){
				getParent().removeView(this);
			}else if( b.getLabel().equals(LABEL_BUTTON_EXIT) ){
				// This view is removed first and then the battle field view, which returns to
				// whatever lies beneath both.
				getParent().removeView(this);
				getParent().removeView(view);
			}else if( b.getLabel().equals(LABEL_BUTTON_DETAILS) ){
				// The details list opens on top, and this summary stays open beneath it.
				getParent().addView(new BattleResultList(result));
			}else if( b.getLabel().equals(LABEL_BUTTON_REPEAT) ){
				// The summary is removed before the replay starts, so it does not cover the
				// replayed battle.
				getParent().removeView(this);
				
				view.repeat();
			}
		}
	}
}
