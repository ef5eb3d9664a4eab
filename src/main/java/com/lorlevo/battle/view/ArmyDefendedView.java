/*
 * Defended-army tab of the battle situation screen, loaded from battle_situation.bin. It feeds one
 * ArmyDefendedRowView per march to a list and the shared tab names to a tab bar. Touches on rows
 * are passed down to the rows. Recall asks for confirmation, shows a loading view and sends a
 * request, and the reply comes back through the registered event handler. March updates rebuild
 * every row from BattleSituationManager data. The handler is added in init and removed in release.
 */
package com.lorlevo.battle.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.events.MarchUpdate;
import com.common.valueObject.MarchBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.BattleSituationManager;
import com.lorlevo.battle.object.BattleSituationViewManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.role.view.ArmyGarrisonListView;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.selection.Row;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class ArmyDefendedView extends DefaultView implements ListModel, TabModel, MilitarySituationModel {
	
	/**
	 * Position of this view in the shared tab bar; getSelectedIndex returns the same value.
	 */
	public static final int TAB_INDEX = 1;
	
	private String LABEL_TAB = "标签";
	private String LABEL_LIST = "列表";
	private String LABEL_BUTTON_CLOSE = "关闭";
	
	private MarchBean[] marches;
	private Properties properties;
	
	private ArmyDefendedRowView[] rows;
	
	private ListComponent listCom;
	private String recallConfirm;
	private String recallSuccess;

	/**
	 * Receives server events for as long as the handler is registered between init and release.
	 */
	private ClientEventHandler handler = new ClientEventHandler(){
		public void onHeroCallBackMarchRes(CommonResponse cr) {
			// Removes the parent's current top view before showing the result. After a confirmed
			// recall, that is the LoadingView pushed in recall.
			getParent().removeView(getParent().getCurrentView());
			// An ok value of 1 means success and shows the localized message; otherwise the
			// server's error text is shown.
			if(cr.get_ok() == 1) {
				getParent().addView(new InfoDialogView(recallSuccess));
			} else {
				getParent().addView(new InfoDialogView(cr.get_errorMsg()));
			}
		}
		
		@Override
		public void onMarchUpdate(MarchUpdate paramMarchUpdate) {
			// Each update rebuilds all rows from fresh data and resets the list so it does not
			// keep a stale index or size.
			if(paramMarchUpdate != null) {//更新数据
				marches = BattleSituationManager.getInstance().getArmyDefendedData();
				setMarchList();
				listCom.reset();
			}
		}
	};
	
	public ArmyDefendedView(MarchBean[] marches, Properties properties) {
		super("battle_situation.bin");
		this.marches = marches;
		this.properties = properties;
	}
	
	/**
	 * Needs listCom to be set for the content width, so it can only run after init has assigned
	 * it. A null march array leaves no rows, and the list then reports zero.
	 */
	private void setMarchList() {
		if(marches != null) {
			rows = new ArmyDefendedRowView[marches.length];
			for(int i = 0; i < marches.length; i ++) {
				rows[i] = new ArmyDefendedRowView(this, marches[i]);
				rows[i].init(getImages(), listCom.getContentWidth());
			}
		} else {
			rows = null;
		}
	}
	
	public int getRowHeight(ListComponent com, int i) {
		// Reads from the rows array, so i must be below getRowNum.
		return rows != null && rows.length > 0 ? rows[i].getHeight() : 0;
	}

	public int getRowNum(ListComponent com) {
		return rows != null ? rows.length : 0;
	}

	public int getSelectedIndex(TabComponent com) {
		return 1;
	}

	public int getTabNum(TabComponent com) {
		return BattleSituationViewManager.getInstance().getTabNames().length;
	}

	public String getTabText(TabComponent com, int i) {
		return BattleSituationViewManager.getInstance().getTabNames()[i];
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);
		((TabComponent)ui.getComponent(LABEL_TAB)).setModel(this);
		((ListComponent)ui.getComponent(LABEL_LIST)).setModel(this);
		listCom = (ListComponent)ui.getComponent(LABEL_LIST);
		// Localized texts for the recall confirmation tip and the success dialog, read once at
		// init.
		recallConfirm = this.properties.getProperties("battle_situation.部队召回确认");
		recallSuccess = this.properties.getProperties("battle_situation.召回成功");
		setMarchList();
	}
	
	public boolean isPaintByDefault() {
		return true;
	}

	public void lookup(MarchBean march) {
		this.getParent().addView(new ArmyGarrisonListView("march_army.bin", march.getHeroes()));
	}

	public void paintListContent(ListComponent com, Graphics g, int i, boolean focused, int x, int y,
			int width, int height) {
		if(rows != null) {
			rows[i].paint(g, x, y, focused);
		}
	}

	public void paintTabContent(TabComponent com, Graphics g, int i, int x,
			int y, int width, int height) {
		
	}

	protected void pointerDragged(int x, int y) {
		// The list gets the raw touch with a 0,0 origin first, then the default view handles it.
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	protected void pointerPressed(int x, int y) {
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	protected void pressOn(Object obj) {
		// The index is checked against the current rows because onMarchUpdate can replace the
		// array with a shorter one.
		if(rows != null && (obj instanceof Row)) {
			Row r = (Row)obj;
			if(r.getIndex() < rows.length) {
				rows[r.getIndex()].pointerPressed(r.getX(), r.getY());
			}
		}
		super.pressOn(obj);
	}

	public void recall(final MarchBean march) {
		// Nothing is sent until the user confirms. After that, a loading view is shown and the
		// recall is requested with the march's start fief id and march id.
		this.getParent().addView(new ConfirmDialogView(new ConfirmDialogModel(){
			public void confirmAction(ConfirmDialogView view) {
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().hero_callBackMarch(march.getStartFief().getFiefId(), march.getId());
			}
			public String getTip() {
				return recallConfirm;
			}}));
	}

	/**
	 * Unregisters the handler so the closed view stops getting recall and march events.
	 */
	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}

	protected void releaseFrom(Object obj) {
		if(rows != null && (obj instanceof Row)) {
			Row r = (Row)obj;
			if(r.getIndex() < rows.length) {
				rows[r.getIndex()].pointerReleased(r.getX(), r.getY());
			}
		}
		super.releaseFrom(obj);
	}

	public void speed(MarchBean march) {
		
	}

	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent) {
			ButtonComponent btn = (ButtonComponent)obj;
			if(btn.getLabel() != null) {
				// The close button removes this view. A tab touch asks the manager to open the
				// view for that tab index.
				if(btn.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				}
			}
		} else if(obj instanceof Tab) {
			int index = ((Tab)obj).getIndex();
			BattleSituationViewManager.getInstance().open(getParent(), this, index);
		}
	}
	
}
