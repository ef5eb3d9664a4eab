/*
 * A join screen for one legion battle station, built on BattleJoinView. It fills the inherited
 * hero, name, end-time and march fields from the station before the base init runs. Only the join
 * button for the station's side is shown. Either join button creates a JoinLegionBattleMission and
 * replaces this view with a hero selection list.
 */
package com.lorlevo.fight.view;

import com.common.valueObject.LegionBattleStationBean;
import com.lorlevo.battle.object.BattleSituationViewManager;
import com.lorlevo.battle.object.mission.JoinLegionBattleMission;
import com.lorlevo.battle.view.BattleJoinView;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.battle.view.MilitaryLookupView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.UI;

import java.util.Hashtable;

public class LegionBattleJoinView extends BattleJoinView{

	private LegionBattleStationBean legionBattleStation;
	
	/**
	 * A null bean only leaves the hero lists unset; init and refreshBtnStatus use the station
	 * without a null check.
	 */
	public LegionBattleJoinView(LegionBattleStationBean bean){
		this.legionBattleStation = bean;
		
		if(legionBattleStation != null){
			attackHeroes = legionBattleStation.getAttackMarches();
			defendHeroes = legionBattleStation.getDefendMarches();
		}
	}
	
	protected void init(UI ui, Hashtable loadImages, int screenWidth,
			int screenHeight) {
		
		// All the inherited fields are assigned here before super.init, which runs last.
		endTime = legionBattleStation.getEndTime();
		
		marchInfo = BattleSituationViewManager.getInstance().getLegionBattleInfo(legionBattleStation);
		
		// A missing legion name is shown as an empty string rather than null.
		attackName="";
		if(legionBattleStation.getAttackLegionName()!=null){
			attackName=legionBattleStation.getAttackLegionName();
		}
		
		defendName="";
		if(legionBattleStation.getDefendLegionName()!=null){
			defendName=legionBattleStation.getDefendLegionName();
		}
		
		super.init(ui, loadImages, screenWidth, screenHeight);
	}
	
	
	public void refreshBtnStatus() {
		
		// Exactly one join button is visible, chosen by isAttack, and the cancel button is always
		// hidden.
		joinAttackBtn.setVisiable(legionBattleStation.isAttack());
		joinDefendBtn.setVisiable(!legionBattleStation.isAttack());

		cancelBattleBtn.setVisiable(false);
	
	}
	
	public void touchAction(Object object) {
		
		if(object instanceof ButtonComponent) {
			ButtonComponent btn = (ButtonComponent)object;
			if(btn.getLabel() != null) {
				if(btn.getLabel().equals(LABEL_BUTTON_LOOKUP)) {
					getParent().addView(new MilitaryLookupView(legionBattleStation));
				} else if(btn.getLabel().equals("加入攻方")) {
					// This view is removed before the hero selection list is added, so that list
					// takes this view's place on the parent.
					mission = new JoinLegionBattleMission(null,legionBattleStation);
					getParent().removeView(this);
					getParent().addView(new HeroSelectListView(mission));
					
				} else if(btn.getLabel().equals("加入守方")) {
					mission = new JoinLegionBattleMission(null,legionBattleStation);
					getParent().removeView(this);
					getParent().addView(new HeroSelectListView(mission));
				}
				
			}
		}
		
		// Runs for every touched object after the handling above, including after this view has
		// removed itself.
		super.touchAction(object);
	}
	
}
