/*
 * Shows the join screen for one battle station and lets the player join either side, open the
 * lookup view, or cancel the battle. The constructor copies both march lists from the bean. init
 * registers a network handler, loads localized strings, and fills in the end time, march info,
 * attacker name and defender name before handing over to the parent init. Cancelling pushes a
 * loading view and sends a request. The handler then takes the response and either returns to the
 * map or field view with a success dialog, or shows the server's error. release unregisters the
 * handler.
 */
package com.lorlevo.battle.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.valueObject.BattleStationBean;
import com.common.valueObject.BattleTargetBean;
import com.framework.view.View;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.BattleSituationManager;
import com.lorlevo.battle.object.BattleSituationViewManager;
import com.lorlevo.battle.object.mission.JoinStationBattleMission;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.city.object.CityInfo;
import com.lorlevo.field.object.FieldInfo;
import com.lorlevo.map.view.MapView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.UI;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

public class BattleStationJoinView extends BattleJoinView {
	private BattleStationBean battleStation;
	/**
	 * Both flags start true and change only through the three-argument constructor;
	 * refreshBtnStatus reads them.
	 */
	private boolean canJoinDefence = true;
	private boolean canCancelBattle = true;
	/**
	 * Added in init and removed in release, so cancel responses reach this view only between those
	 * two calls.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {

		public void onBattleCancelBattleRes(CommonResponse res) {
			// Drops whatever view is on top, normally the LoadingView pushed by
			// cancelBattleStation, before choosing the next screen.
			getParent().removeView(getParent().getCurrentView());
			// A get_ok value of 1 means success; any other value shows the response's error
			// message instead.
			if(res.get_ok() == 1) {
				View mapView = getParent().getView(MapView.class);
				// Falls back to the field view when the parent holds no MapView.
				if(mapView != null) {
					getParent().backToView(mapView);
				}
				else {
					getParent().backToView(FieldView.class);	
				}
				// Added after backing out, so the dialog sits above the map or field view.
				getParent().addView(new InfoDialogView(cancelBattleSuccess));
			}
			else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};
	/**
	 * Filled from ui-battle.properties in init; they stay null if loading throws IOException.
	 */
	private String cancelBattleSuccess;
	private String cancelBattleTip;
	private String goldNotEnough;
	/**
	 * Copies the march lists into the inherited fields only when the bean is non-null.
	 */
	public BattleStationJoinView(BattleStationBean battleStation) {
		super();
		
		this.battleStation = battleStation;
		if(battleStation != null) {
			attackHeroes = battleStation.getAttackMarches();
			defendHeroes = battleStation.getDefendMarches();
		}
	}
	
	/**
	 * Lets a caller such as BattleStationView.join pass its own permissions, applied after the
	 * one-argument constructor has copied the marches.
	 */
	public BattleStationJoinView(BattleStationBean battleStation, boolean canJoinDefence, boolean cancelBattle) {
		this(battleStation);
		this.canJoinDefence = canJoinDefence;
		this.canCancelBattle = cancelBattle;
	}
	
	/**
	 * The loading view stays up until handler.onBattleCancelBattleRes removes the top view on
	 * reply.
	 */
	private void cancelBattleStation() {
		getParent().addView(new LoadingView());
		GameMIDlet.getGameNet().getFactory().battle_cancelBattle(this.battleStation.getId());
	}

	
	/**
	 * Sets endTime, marchInfo, attackName and defendName first and calls super.init last, so those
	 * inherited fields are already set when it runs.
	 */
	protected void init(UI ui, Hashtable images, int width, int height) {		
		EventHandlerManager.getInstance().addHandler(handler);
		
		try {
				Properties p = Properties.create(GameMIDlet.getLanguagePath() + "ui-battle.properties", "utf-8");
				cancelBattleSuccess = p.getProperties("battle_jion.取消战局成功");
				goldNotEnough = p.getProperties("黄金不足");
				cancelBattleTip = p.getProperties("battle_jion.取消战局提示");
				// Only when cancel cost data exists is ${gold} replaced with its needed gold, e.g.
				// needGold 50 puts 50 in the tip; otherwise the raw placeholder stays.
				if(BattleSituationManager.getInstance().getCancelBattleDataBean() != null) {
					cancelBattleTip = TextUtil.replace(cancelBattleTip, "${gold}", String.valueOf(BattleSituationManager.getInstance().getCancelBattleDataBean().getNeedGold()));
				}
		} catch (IOException e) {
				e.printStackTrace();
		}
		
		endTime = battleStation.getEndTime();
		marchInfo = BattleSituationViewManager.getInstance().getBattleStationInfo(battleStation);
		attackName = battleStation.getStartPlayer().getPlayerName();
		// Stays empty when there is no target or none of the checked target kinds is present.
		defendName = "";
		BattleTargetBean target = battleStation.getTarget();
		
		// Takes the name from the first non-null kind in order: fief owner, field type name, city
		// name, then resource point owner, or its field type name when the point is null.
		if(target != null) {
			if(target.getFief() != null) {
				defendName = target.getFief().getOwnerName();
			}
			
			else if(target.getField() != null) {
				defendName = FieldInfo.getInstance().getName(target.getField().getType());
			}
			
			else if(target.getCity() != null) {
				defendName = CityInfo.getInstance().getName(target.getCity().getId());
			}
			
			else if(target.getResourcePoint() != null && target.getResourcePoint().getField() != null) {
				if(target.getResourcePoint().getPoint() != null) {
					defendName = target.getResourcePoint().getPoint().getPlayerName();
				}
				else {
					defendName = FieldInfo.getInstance().getName(target.getResourcePoint().getField().getType());
				}
			}
		}
		
		super.init(ui, images, width, height);
	}

	/**
	 * The defence button mirrors canJoinDefence. When cancelling is allowed, the cancel button is
	 * enabled only for players of the starter's nation whose office value is at least 37;
	 * otherwise it is hidden.
	 */
	public void refreshBtnStatus() {
		joinDefendBtn.setEnable(canJoinDefence);
		if(canCancelBattle) {
			boolean togleState = Player.getInstance().getBean().getNationId() == battleStation.getStartPlayer().getNationId() && Player.getInstance().getBean().getOffice() >= 37;
			cancelBattleBtn.setEnable(togleState);
		}
		else {
			cancelBattleBtn.setVisiable(canCancelBattle);			
		}
	}

	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
	/**
	 * Acts on this view's buttons by label, then always passes the event on to the parent
	 * touchAction.
	 */
	public void touchAction(Object e) {
		if (e instanceof ButtonComponent) {
			ButtonComponent com = (ButtonComponent) e;
			if (com.getLabel() != null) {
				if (com.getLabel().equals(LABEL_BUTTON_LOOKUP)) {
					getParent().addView(new MilitaryLookupView(battleStation));
				} else if (com.getLabel().equals("加入攻方")) {
					// The third argument true joins the attacking side; this view closes before
					// hero selection opens.
					mission = new JoinStationBattleMission(null, battleStation, true);
			        getParent().removeView(this);
			        getParent().addView(new HeroSelectListView(mission));
				} else if(com.getLabel().equals("加入守方")) {
					mission = new JoinStationBattleMission(null, battleStation, false);
			        getParent().removeView(this);
			        getParent().addView(new HeroSelectListView(mission));				
				}
				else if (com.getLabel().equals(LABEL_BUTTON_CANCEL_BATTLE)) {
	                // Once the cancel count reaches the daily limit, cancelling needs confirmation
	                // and gold. With a limit of 3, a count of 3 shows the dialog and a count of 2
	                // cancels directly. Without cancel data, cancelling goes straight through.
	                if(BattleSituationManager.getInstance().getCancelBattleDataBean() != null && BattleSituationManager.getInstance().getCancelBattleCount() >= BattleSituationManager.getInstance().getCancelBattleDataBean().getDayLimitCount()) {			
	                	getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {						
							public void confirmAction(ConfirmDialogView confirmDialogView) {
								// Gold is checked when the dialog is confirmed, not when it opens.
								if(Resources.getInstance().getBean().getGold() >= BattleSituationManager.getInstance().getCancelBattleDataBean().getNeedGold()) {
	                	    	cancelBattleStation();
								}
			                    else {                    	
			                        getParent().addView(new InfoDialogView(goldNotEnough));
			                    }
							}
							
							public String getTip() {
								return cancelBattleTip;
							}
						}));
	                }
	                else {
	            	    cancelBattleStation();
	                }
	            }
			}
		}
		super.touchAction(e);
	}
}
