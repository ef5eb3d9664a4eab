/*
 * Offers a menu for one battle station: join as attacker, join as defender, look up the station,
 * or close. Joining creates a JoinStationBattleMission with the chosen side and opens
 * HeroSelectListView with it. Looking up opens MilitaryLookupView. Every choice removes this menu
 * before opening the next view, and init needs to do nothing.
 */
package com.lorlevo.battle.view;

import com.common.valueObject.BattleStationBean;
import com.lorlevo.battle.object.mission.JoinStationBattleMission;
import com.lorlevo.battle.object.mission.Mission;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.UI;

import java.util.Hashtable;

public class BattleSituationChooseView extends DefaultView {

	private String LABEL_BUTTON_JOIN_ATTACK = "进攻方";
	private String LABEL_BUTTON_JOIN_DEFEND = "防守方";
	private String LABEL_BUTTON_LOOKUP = "查看";
	private String LABEL_BUTTON_CLOSE = "关闭";
	
	/**
	 * Set only when a join button is pressed, and then passed to the hero selection view.
	 */
	private Mission mission;
	
	private BattleStationBean battleStation;
	
	public BattleSituationChooseView(BattleStationBean battleStation) {
		super("battle_situation_menu.bin");
		this.battleStation = battleStation;
	}

	protected void init(UI ui, Hashtable items, int width, int height) {
	}

	protected void touchAction( Object obj ){
		if (obj instanceof ButtonComponent) {
			ButtonComponent b = (ButtonComponent) obj;
			// Buttons without a label are ignored.
			if (b.getLabel() != null) {
				if (b.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if (b.getLabel().equals(LABEL_BUTTON_JOIN_ATTACK)) {
					// true marks the attacking side; the first argument is passed as null.
					mission = new JoinStationBattleMission(null,battleStation,true);

					// The menu is removed before the next view is added, so it does not remain
					// underneath.
					getParent().removeView(this);

					getParent().addView(new HeroSelectListView(mission));
				} else if (b.getLabel().equals(LABEL_BUTTON_JOIN_DEFEND)) {
					// false marks the defending side; otherwise this matches the attack branch.
					mission = new JoinStationBattleMission(null,battleStation,false);

					getParent().removeView(this);

					getParent().addView(new HeroSelectListView(mission));
				} else if (b.getLabel().equals(LABEL_BUTTON_LOOKUP)) {
					getParent().removeView(this);
					
					getParent().addView(new MilitaryLookupView(battleStation));
				}
			}
		}
	}
}
