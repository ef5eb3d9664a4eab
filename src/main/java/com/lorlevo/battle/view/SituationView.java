/*
 * Shows the battle situation screen: one list combining alarm-station, march and defended-army
 * rows, built from BattleSituationManager data, plus a tab bar named by
 * BattleSituationViewManager. The view serves as list model and tab model, and as the callback
 * target its rows use for join, lookup, recall, speed and remove. Recall and speed-up push a
 * loading view and send a network request. The event handler, registered in init and removed in
 * release, then closes that loading view and reports the result. March and alarm-station updates
 * rebuild the rows in place.
 */
package com.lorlevo.battle.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.events.AlarmStationUpdate;
import com.common.events.MarchUpdate;
import com.common.valueObject.BattleStationBean;
import com.common.valueObject.MarchBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.BattleSituationManager;
import com.lorlevo.battle.object.BattleSituationViewManager;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.view.ItemListView;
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

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class SituationView extends DefaultView implements ListModel, TabModel,
		BattleSituationJoinModel, MilitarySituationModel {
	private ListComponent listCom;
	/**
	 * Rows in display order: alarm stations first, then marches, then defended armies; null until
	 * initList runs.
	 */
	private SituationRow[] rows;
	private String recallConfirm;
	private String recallSuccess;
	
	private String LABEL_TAB = "标签";
	private String LABEL_LIST = "列表";
	private String LABEL_BUTTON_CLOSE = "关闭";
	
	public static final int TAB_INDEX = 0;
	
	public SituationView() {
		super("battle_situation.bin");
	}
	
	/**
	 * A null array from the manager counts as zero rows of that kind. Example: 2 alarm stations, 3
	 * marches and null defended data give five rows, with the marches at indexes 2 to 4.
	 */
	private void initList(){
		BattleStationBean[] beans = BattleSituationManager.getInstance().getAlarmStationBean();
		int alarmRowNum = 0;
		if(beans == null){
			alarmRowNum = 0;
		}else{
			alarmRowNum = beans.length;
		}
		MarchBean[] militaryBeans = BattleSituationManager.getInstance().getMilitarySituation();
		int militaryRowNum = 0;
		if(militaryBeans == null){
			militaryRowNum = 0;
		}else{
			militaryRowNum = militaryBeans.length;
		}
		MarchBean[] defenedBeans = BattleSituationManager.getInstance().getArmyDefendedData();
		int defenedNum = 0;
		if(defenedBeans == null){
			defenedNum = 0;
		}else{
			defenedNum = defenedBeans.length;
		}
		rows = new SituationRow[alarmRowNum+militaryRowNum+defenedNum];
		for(int i=0; i<alarmRowNum; i++){
			rows[i] = new BattleStationRowView(beans[i], this);
			// Rows are laid out to the list's content width, so listCom must be set before this
			// runs.
			rows[i].init(getImages(), listCom.getContentWidth());
		}
		for(int i=0; i<militaryRowNum; i++){
			rows[alarmRowNum+i] = new MilitarySituationRowView(this, militaryBeans[i]);
			rows[alarmRowNum+i].init(getImages(), listCom.getContentWidth());
		}
		for(int i=0; i<defenedNum; i++){
			rows[alarmRowNum+militaryRowNum+i] = new ArmyDefendedRowView(this, defenedBeans[i]);
			rows[alarmRowNum+militaryRowNum+i].init(getImages(), listCom.getContentWidth());
		}
	}
	
	@Override
	public int getRowHeight(ListComponent com, int index) {
		// With no rows the height is 0; otherwise index must be inside the rows array.
		if(rows != null && rows.length > 0){
			return rows[index].getHeight();
		}
		return 0;
	}

	@Override
	public int getRowNum(ListComponent com) {
		if(rows != null){
			return rows.length;
		}
		return 0;
	}

	/**
	 * Always reports the first tab as selected.
	 */
	@Override
	public int getSelectedIndex(TabComponent com) {
		return 0;
	}

	@Override
	public int getTabNum(TabComponent com) {
		return BattleSituationViewManager.getInstance().getTabNames().length;
	}

	@Override
	public String getTabText(TabComponent com, int index) {
		return BattleSituationViewManager.getInstance().getTabNames()[index];
	}

	@Override
	protected void init(UI ui, Hashtable images, int w, int h) {
		// Registered before the list is built; it stays registered until release.
		EventHandlerManager.getInstance().addHandler(this.handler);
		listCom = (ListComponent)ui.getComponent(LABEL_LIST);
		// Runs after listCom is assigned, which the row layout depends on.
		initList();
		try {
			Properties p = Properties.create(GameMIDlet.getLanguagePath()+"ui-battle.properties", "utf-8");
			recallConfirm = p.getProperties("battle_situation.部队召回确认");
			recallSuccess = p.getProperties("battle_situation.召回成功");
		} catch (IOException e) {
			e.printStackTrace();
		}
		((ListComponent)ui.getComponent(LABEL_LIST)).setModel(this);
		((TabComponent)ui.getComponent(LABEL_TAB)).setModel(this);
	}

	@Override
	public boolean isPaintByDefault() {
		return true;
	}

	@Override
	public void join(BattleStationBean bean) {
		// Called from an alarm-station row; opens the choose view for that station.
		getParent().addView(new BattleSituationChooseView(bean));
	}

	@Override
	public void lookup(MarchBean bean) {
		getParent().addView(new ArmyGarrisonListView("march_army.bin", bean.getHeroes()));
	}

	@Override
	public void paintListContent(ListComponent com, Graphics g, int index, boolean focus,
			int x, int y, int w, int h) {
		if(rows != null){
			// The row's time is refreshed after painting, so the next paint shows the new value.
			rows[index].paint(g, x, y, focus);
			rows[index].refreshTime();
		}
	}

	@Override
	public void paintTabContent(TabComponent com, Graphics g, int index, int x, int y,
			int w, int h) {
	}

	@Override
	protected void pointerDragged(int x, int y) {
		// Touch input goes to the list first with a zero origin, then to the default handling.
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	@Override
	protected void pointerPressed(int x, int y) {
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	@Override
	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	@Override
	protected void pressOn(Object o) {
		if(rows != null && o instanceof Row){
			Row row = (Row)o;
			// Indexes beyond the current array are ignored; the array can shrink when an update
			// rebuilds it.
			if(row.getIndex() < rows.length)
				rows[row.getIndex()].pointerPressed(row.getX(), row.getY());
		}
		super.pressOn(o);
	}

	@Override
	public void recall(final MarchBean bean) {
		// Asks for confirmation first. Only on confirm does it push a loading view and send the
		// recall request, which identifies the march by its start fief and its id.
		getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
			
			@Override
			public void confirmAction(ConfirmDialogView view) {
				SituationView.this.getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().hero_callBackMarch(bean.getStartFief().getFiefId(), bean.getId());
			}
			
			@Override
			public String getTip() {
				return recallConfirm;
			}
		}));
	}

	@Override
	protected void release() {
		super.release();
		// Removing the handler stops update events from rebuilding rows of a released view.
		EventHandlerManager.getInstance().removeHandler(this.handler);
	}

	@Override
	protected void releaseFrom(Object o) {
		if(rows != null && o instanceof Row){
			Row row = (Row)o;
			if(row.getIndex() < rows.length)
				rows[row.getIndex()].pointerReleased(row.getX(), row.getY());
		}
		super.releaseFrom(o);
	}

	@Override
	public void remove(BattleStationBean bean) {
	}

	@Override
	public void speed(final MarchBean bean) {
		// Lists the march speed-up items. Choosing one closes the list, shows a loading view and
		// sends the speed-up request with that item's id.
		getParent().addView(new ItemListView(ItemTypeManager.getInstance().getMarchSpeedupItems()) {
			
			@Override
			public void action(ItemType itemType) {
				getParent().removeView(this);
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().hero_speedUpMarch(bean.getStartFief().getFiefId(), bean.getId(), itemType.getItemId());
			}
		});
	}

	/**
	 * Both responses remove the current view, which is expected to be the loading view pushed
	 * before the request. They then show a success text or the server's error message; an ok value
	 * of 1 means success.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
		
		@Override
		public void onHeroCallBackMarchRes(CommonResponse response) {
			SituationView.this.getParent().removeView(SituationView.this.getParent().getCurrentView());
			if(response.get_ok()==1){
				SituationView.this.getParent().addView(new InfoDialogView(recallSuccess));
			}else{
				SituationView.this.getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
		
		@Override
		public void onMarchUpdate(MarchUpdate onMarchUpdate) {
			// Rebuilds every row from the manager's latest data, then resets the list component.
			initList();
			listCom.reset();
		}
		
		@Override
		public void onAlarmStationUpdate(AlarmStationUpdate update) {
			initList();
			listCom.reset();
		}
		
		@Override
		public void onHeroSpeedUpMarchRes(CommonResponse res) {
			SituationView.this.getParent().removeView(SituationView.this.getParent().getCurrentView());
			if(res.get_ok() == 1){
				SituationView.this.getParent().addView(new InfoDialogView("行军加速成功"));
			}else{
				SituationView.this.getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};
	
	@Override
	protected void touchAction(Object o) {
		if(o instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent)o;
			// The label is checked for null before comparing, so unlabelled buttons are ignored.
			if(button.getLabel()!=null && button.getLabel().equals(LABEL_BUTTON_CLOSE)){
				getParent().removeView(this);
			}
		}else if(o instanceof Tab){
			// Selecting a tab hands the switch to BattleSituationViewManager with this view and
			// the tab index.
			int index = ((Tab)o).getIndex();
			BattleSituationViewManager.getInstance().open(getParent(), this, index);
		}
	}
}
