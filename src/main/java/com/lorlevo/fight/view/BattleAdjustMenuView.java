/*
 * Offers a menu with three choices: close it, switch to another fief, or adjust heroes. It is
 * built either with a field index or with a Mission, and the switch button opens
 * FiefSelectListView with whichever one was given. init only loads the message shown when the
 * player owns a single fief.
 */
package com.lorlevo.fight.view;

import com.common.valueObject.FiefDataBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.mission.Mission;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.hero.view.HeroViewManager;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.UI;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public class BattleAdjustMenuView extends DefaultView{
	private String onlyOneFief;
	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_BUTTON_CHANGE_FIEF = "切换封地";
	private String LABEL_BUTTON_ADJUST_HERO = "调整将领";
	/**
	 * Stays -1 when the Mission constructor is used, and that is how touchAction tells the two
	 * cases apart.
	 */
	private int index = -1;
	private Mission mission;
	public BattleAdjustMenuView(int fieldIndex) {
		super("battle_adjust_menu.bin");
		this.index = fieldIndex;
	}
	
	public BattleAdjustMenuView(Mission mission){
		super("battle_adjust_menu.bin");
		this.mission = mission;
	}

	@Override
	protected void init(UI ui, Hashtable dataMap, int width, int height) {
		try {
			Properties properties = Properties.create(GameMIDlet.getLanguagePath()+"ui-fight.properties", "utf-8");
			onlyOneFief = properties.getProperties("ui_fight.只有一个封地提示");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void touchAction(Object touchItem) {
		if(touchItem instanceof ButtonComponent){
			if(((ButtonComponent)touchItem).getLabel() != null){
				if(((ButtonComponent)touchItem).getLabel().equals(LABEL_BUTTON_CLOSE)){
					getParent().removeView(this);
				}else if(((ButtonComponent)touchItem).getLabel().equals(LABEL_BUTTON_CHANGE_FIEF)){
					// Removes the current view, normally this menu, before choosing what to show
					// next.
					getParent().removeView(getParent().getCurrentView());
					// With one fief or fewer the player only sees the message. A null fields array
					// skips the message and goes on to the selection.
					if(FieldManager.getInstance().getFields() != null && FieldManager.getInstance().getFields().length <= 1){
						getParent().addView(new InfoDialogView(onlyOneFief));
					}else{
						// The index takes precedence over the mission. If neither was given,
						// nothing is added.
						if(index >= 0){
							getParent().addView(new FiefSelectListView(index));
						}else if(mission != null){
							getParent().addView(new FiefSelectListView(mission));
						}
					}
				}else if(((ButtonComponent)touchItem).getLabel().equals(LABEL_BUTTON_ADJUST_HERO)){
					getParent().removeView(getParent().getCurrentView());
					// Hero adjustment opens on the fief FieldManager last recorded, whichever
					// constructor was used.
					FiefDataBean fiefDatabean = FieldManager.getInstance().getField(FieldManager.getInstance().getLastId());
					HeroViewManager.getInstance().openHerosView(fiefDatabean,getParent(),0);
				}
			}
		}
	}
}
