/*
 * Shows the attacking and defending marches of one battle station, with hero and troop totals for
 * each side, for one of three station kinds: a plain battle, a legion battle or a PVP battle, set
 * by the constructor used. init binds the four total texts and both lists to this view as their
 * model, then builds one row view per march through initHeros. The refresh button shows a
 * LoadingView and sends the request that matches the station in use. The handler, registered in
 * init and removed in release, pops the top view, then either stores the new station and rebuilds
 * the rows, shows an error dialog, or returns to an earlier view when no station exists.
 */
package com.lorlevo.battle.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.battle.OneBattleStationResponse;
import com.common.controller.legion.LegionBattleStationResponse;
import com.common.controller.pvp.PvpBattleStationResponse;
import com.common.valueObject.BattleStationBean;
import com.common.valueObject.LegionBattleStationBean;
import com.common.valueObject.MarchHeroesBean;
import com.common.valueObject.PvpBattleStationBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Row;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 查看兵力
 *
 */

public class MilitaryLookupView extends DefaultView implements TextModel,
		ListModel {
		/**
		 * Shared by all instances, so the class lookup by name in the legion handler runs at most
		 * once per program run; pvpRoomInfoViewClass does the same for the PVP handler.
		 */
		static Class legionBattleViewClass ; 
        static Class pvpRoomInfoViewClass ; 
	    MarchHeroesBean[] attackHeroes;
		MarchHeroesBean[] defendHeroes;
		private ListComponent attackListCom;
		private MilitaryLookupRowView[] attackRows;
		private ListComponent defendListCom;
		private MilitaryLookupRowView[] defendRows;
		/**
		 * Message shown when a legion refresh succeeds but returns no station; it stays null if
		 * the properties file fails to load in init.
		 */
		private String noLegionBattleStation;
		
		private final String LABEL_TEXT_ATTACK_HERO = "攻方武将";
		private final String LABEL_TEXT_ATTACK_TROOPS = "攻方兵力";
		private String LABEL_LIST_ATTACK = "攻方列表";
		private final String LABEL_TEXT_DEFEND_HERO = "守方武将";
		private final String LABEL_TEXT_DEFEND_TROOPS = "守方兵力";
		private String LABEL_LIST_DEFEND = "守方列表";
		
		private final String LABEL_BUTTON_REFRESH = "刷新";
		private String LABEL_BUTTON_CLOSE = "关闭";
		
		/**
		 * Set only by a PVP refresh, so the PVP handler acts on the first response after this
		 * view's own request and ignores any other PVP station response.
		 */
		private boolean isPageRequest = false;
		
		public MilitaryLookupView() {
			// The no-argument constructor only loads the layout file; the other constructors call
			// it first, then set exactly one of the three station fields.
			super("battle_hero_info.bin");
		}
		
	    public MilitaryLookupView(PvpBattleStationBean pvpBattleStationBean, int pvpBattleId){
	    	this();
	    	this.pvpBattleStationBean = pvpBattleStationBean;
	    	this.pvpBattleId = pvpBattleId;
	    }
		
		public MilitaryLookupView(BattleStationBean battleStation) {
			this();
			this.battleStation = battleStation;
		}

		public MilitaryLookupView(LegionBattleStationBean legionBattleStation) {
			this();
			this.legionBattleStation = legionBattleStation;
		}

		/**
		 * Sums getHeroSum over every march, so marches with 3 and 2 heroes give 5; the caller must
		 * pass a non-null array.
		 */
		private int getHeroCount(MarchHeroesBean[] marchHeroes) {
			int heroCount = 0;
			for (int i = 0; i < marchHeroes.length; i++) {
				heroCount += marchHeroes[i].getHeroSum();
			}
			return heroCount;
		}

		/**
		 * Totals are gathered in a long; as with getHeroCount, a null array is not accepted and
		 * the callers check for it.
		 */
		private long getTroopCount(MarchHeroesBean[] marchHeroes) {
			long troopCount = 0;
			for (int i = 0; i < marchHeroes.length; i++) {
				troopCount += marchHeroes[i].getTroopSum();
			}
			return troopCount;
		}

		private BattleStationBean battleStation;
		private LegionBattleStationBean legionBattleStation;
		private PvpBattleStationBean pvpBattleStationBean;
		private int pvpBattleId;
		
		/**
		 * The stations are checked in the order battle, legion, PVP, so if more than one were set,
		 * the last one found would supply the marches. attackListCom and defendListCom must
		 * already be assigned, because each row is sized to its list's content width and each list
		 * is reset afterwards.
		 */
		private void initHeros() {
			if(battleStation != null){
				this.attackHeroes = battleStation.getAttackMarches();
				this.defendHeroes = battleStation.getDefendMarches();
			}
			if(legionBattleStation != null){
				this.attackHeroes = legionBattleStation.getAttackMarches();
				this.defendHeroes = legionBattleStation.getDefendMarches();
			}
			if(pvpBattleStationBean != null){
				this.attackHeroes = pvpBattleStationBean.getAttackMarches();
				this.defendHeroes = pvpBattleStationBean.getDefendMarches();
			}
			// Cleared first so that a station with no marches leaves zero rows rather than the
			// rows from a previous refresh.
			this.attackRows = null;
			if (this.attackHeroes != null) {
				this.attackRows = new MilitaryLookupRowView[this.attackHeroes.length];
				for (int i = 0; i < this.attackHeroes.length; i++) {
					this.attackRows[i] = new MilitaryLookupRowView(
							this.attackHeroes[i]);
					this.attackRows[i].init(getImages(), this.attackListCom
							.getContentWidth(), this);
				}
			}
			this.attackListCom.reset();

			this.defendRows = null;
			if (this.defendHeroes != null) {
				this.defendRows = new MilitaryLookupRowView[this.defendHeroes.length];
				for (int i = 0; i < this.defendHeroes.length; i++) {
					this.defendRows[i] = new MilitaryLookupRowView(
							this.defendHeroes[i]);
					this.defendRows[i].init(getImages(), this.defendListCom
							.getContentWidth(), this);
				}
			}
			this.defendListCom.reset();
		}

		/**
		 * Gives 0 for an index past the end, for lists with no rows and for any list other than
		 * these two.
		 */
		public int getRowHeight(ListComponent listCom, int rowIndex) {
			int height = 0;
			if (listCom == this.attackListCom) {
				if (this.attackRows != null
						&& rowIndex < this.attackRows.length) {
					height = this.attackRows[rowIndex].getHeight();
				}
			} else if (listCom == this.defendListCom) {
				if (this.defendRows != null
						&& rowIndex < this.defendRows.length) {
					height = this.defendRows[rowIndex].getHeight();
				}
			}
			return height;
		}

		public int getRowNum(ListComponent listCom) {
			int num = 0;
			if (listCom == this.attackListCom) {
				if (this.attackRows != null) {
					num = this.attackRows.length;
				}
			} else if (listCom == this.defendListCom) {
				if (this.defendRows != null) {
					num = this.defendRows.length;
				}
			}

			return num;
		}

		/**
		 * Chooses the value by the component's label. A side with no march array shows "0", and
		 * any other label gets an empty string.
		 */
		public String getText(TextComponent component) {
			if (component.getLabel().equals(LABEL_TEXT_ATTACK_HERO)) {
				return this.attackHeroes != null ? String
						.valueOf(getHeroCount(this.attackHeroes)) : String
						.valueOf(0);
			} else if (component.getLabel().equals(LABEL_TEXT_ATTACK_TROOPS)) {
				return this.attackHeroes != null ? String
						.valueOf(getTroopCount(this.attackHeroes)) : String
						.valueOf(0);
			} else if (component.getLabel().equals(LABEL_TEXT_DEFEND_HERO)) {
				return this.defendHeroes != null ? String
						.valueOf(getHeroCount(this.defendHeroes)) : String
						.valueOf(0);
			} else if (component.getLabel().equals(LABEL_TEXT_DEFEND_TROOPS)) {
				return this.defendHeroes != null ? String
						.valueOf(getTroopCount(this.defendHeroes)) : String
						.valueOf(0);
			}
			return "";
		}

		/**
		 * Each model is set on a component looked up by its label, so these label constants must
		 * match the names used in battle_hero_info.bin.
		 */
		protected void init(UI ui, Hashtable images, int width, int height) {
			EventHandlerManager.getInstance().addHandler(handler);
			((TextComponent) ui.getComponent(LABEL_TEXT_ATTACK_HERO))
					.setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_ATTACK_TROOPS))
					.setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_DEFEND_HERO))
					.setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_DEFEND_TROOPS))
					.setModel(this);

			((ListComponent) ui.getComponent(LABEL_LIST_ATTACK)).setModel(this);
			((ListComponent) ui.getComponent(LABEL_LIST_DEFEND)).setModel(this);

			try {
				String path = GameMIDlet.getLanguagePath();
				Properties p = Properties.create(path + "ui-fight.properties",
						"utf-8");
				noLegionBattleStation = p
						.getProperties("legion_battle.没有形成战局");
			} catch (IOException e) {
				e.printStackTrace();
			}

			// These two assignments must come before initHeros, which reads both lists.
			this.attackListCom = (ListComponent) ui
					.getComponent(LABEL_LIST_ATTACK);
			this.defendListCom = (ListComponent) ui
					.getComponent(LABEL_LIST_DEFEND);

			this.initHeros();
		}

		/**
		 * Each list asks for rows one index at a time; an index outside the current rows draws
		 * nothing.
		 */
		public void paintListContent(ListComponent listCom, Graphics g,
				int rowIndex, boolean isFocus, int x, int y, int width,
				int height) {
			if (listCom == this.attackListCom) {
				if (this.attackRows != null
						&& rowIndex < this.attackRows.length) {
					this.attackRows[rowIndex].paint(g, x, y, isFocus);
				}
			}

			if (listCom == this.defendListCom) {
				if (this.defendRows != null
						&& rowIndex < this.defendRows.length) {
					this.defendRows[rowIndex].paint(g, x, y, isFocus);
				}
			}
		}

		/**
		 * The drag goes to the list that owns the touched row, with a zero offset, and then to the
		 * default handling. pointerPressed and pointerReleased route their events the same way.
		 */
		protected void pointerDragged(int x, int y) {
			Object obj = getTouchOn(x, y);

			if (obj instanceof Row) {
				if (((Row) obj).getParent() == this.attackListCom) {
					attackListCom.pointerDragged(0, 0, x, y);
				} else if (((Row) obj).getParent() == this.defendListCom) {
					defendListCom.pointerDragged(0, 0, x, y);
				}
			}

			super.pointerDragged(x, y);
		}

		protected void pointerPressed(int x, int y) {
			Object obj = getTouchOn(x, y);

			if (obj instanceof Row) {
				if (((Row) obj).getParent() == this.attackListCom) {
					attackListCom.pointerPressed(0, 0, x, y);
				} else if (((Row) obj).getParent() == this.defendListCom) {
					defendListCom.pointerPressed(0, 0, x, y);
				}
			}

			super.pointerPressed(x, y);
		}

		protected void pointerReleased(int x, int y) {
			Object obj = getTouchOn(x, y);

			if (obj instanceof Row) {
				if (((Row) obj).getParent() == this.attackListCom) {
					attackListCom.pointerReleased(0, 0, x, y);
				} else if (((Row) obj).getParent() == this.defendListCom) {
					defendListCom.pointerReleased(0, 0, x, y);
				}
			}

			super.pointerReleased(x, y);
		}

		protected void release() {
			EventHandlerManager.getInstance().removeHandler(handler);
			super.release();
		}

		/**
		 * Close removes this view. Refresh checks the stations in the order battle, legion, PVP
		 * and sends only the first request that matches.
		 */
		protected void touchAction(Object obj) {
			if (obj instanceof ButtonComponent) {
				ButtonComponent button = (ButtonComponent) obj;
				if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if (LABEL_BUTTON_REFRESH.equals(button.getLabel())) { 
				    if(battleStation != null){
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().battle_refreshBattle(battleStation.getId());
					}else if(legionBattleStation != null){
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().legion_getLegionBattle();
					}else if(pvpBattleStationBean != null){
						isPageRequest = true;
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().pvpBattle_getPvpBattleStationInfo(pvpBattleId);
					}
				}
			}
		}

		/**
		 * Each callback removes whatever view is current, which after a refresh is the LoadingView
		 * pushed by touchAction. It then replaces the station and calls initHeros, or shows the
		 * server's error text in a dialog.
		 */
		private ClientEventHandler handler = new ClientEventHandler() {
			@Override
			public void onBattleRefreshBattleRes(OneBattleStationResponse response) {
				getParent().removeView(getParent().getCurrentView());
				if (response.get_ok() == 1) {
					battleStation = response.getBattleStation();
					initHeros();
				} else {
					getParent().addView(new InfoDialogView(response.get_errorMsg()));
				}
			}
			
			@Override
			public void onLegionGetLegionBattleRes(
					LegionBattleStationResponse response) {
				getParent().removeView(getParent().getCurrentView());
				if (response.get_ok() == 1) {
					// A successful legion response without a station sends the user back to the
					// legion battle view and then shows the "no station" message on top of it.
					if(response.getBattleStation() != null){
						legionBattleStation = response.getBattleStation();
						initHeros();	
					}else{
						// view class is looked up once by name and cached
						Class viewClass = legionBattleViewClass;
						if (viewClass == null) {
							try {
								viewClass = Class.forName("com.lorlevo.fight.view.LegionBattleView");
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
							legionBattleViewClass = viewClass;
						}
						getParent().backToView(viewClass);
						getParent().addView(new InfoDialogView(noLegionBattleStation));
					}
				} else {
					getParent().addView(new InfoDialogView(response.get_errorMsg()));
				}
			}
			
			@Override
		    public void onPvpGetPvpBattleStationInfoRes(PvpBattleStationResponse response){
			   // Responses that arrive while the flag is false leave the view stack untouched. The
			   // flag is cleared before any other step, so only one response is handled per
			   // request.
			   if(isPageRequest){
				 isPageRequest = false;
				  getParent().removeView(getParent().getCurrentView());
					if (response.get_ok() == 1) {
						if(response.getBattleStationBean() != null){
							pvpBattleStationBean = response.getBattleStationBean();
							initHeros();
						}else{
							// view class is looked up once by name and cached
							Class viewClass = pvpRoomInfoViewClass;
							if (viewClass == null) {
								try {
									viewClass = Class.forName("com.lorlevo.pvp.view.PVPRoomInfoView");
								} catch (ClassNotFoundException e) {
									throw new NoClassDefFoundError(e.getMessage());
								}
								pvpRoomInfoViewClass = viewClass;
							}
							getParent().backToView(viewClass);
						}
					} else {
						getParent().addView(new InfoDialogView(response.get_errorMsg()));
					}
			   }
		    }
		};
}
