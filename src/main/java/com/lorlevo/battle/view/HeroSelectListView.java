/*
 * Lists the current fief's heroes whose status is 0 in a paged grid, lets the player toggle heroes
 * up to a limit, and then either submits the chosen heroes to a Mission or asks the server to
 * resupply them. The view acts as the model for its grid, page, text and button components, so
 * what they show is computed from this view's fields on demand. The anonymous ClientEventHandler
 * is registered in init and removed in release. In most of its response methods, the first
 * removeView drops the loading view that touchAction pushed. On success, a second removal drops
 * this view and a tip or battle report is shown; on failure, the server's error message is shown.
 * Selection changes in touchAction recompute the count text, the march time and the button state.
 */
package com.lorlevo.battle.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.athletics.AthleticsPageResponse;
import com.common.controller.battle.AddBattleTroopsResponse;
import com.common.controller.battle.BattleReportResponse;
import com.common.controller.common.CommonResponse;
import com.common.controller.tower.TowerPageResponse;
import com.common.events.HeroUpdate;
import com.common.valueObject.HeroBean;
import com.framework.view.View;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.mission.ArenaChanllenageMission;
import com.lorlevo.battle.object.mission.ArenaSettingMission;
import com.lorlevo.battle.object.mission.Mission;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.hero.object.HeroBattleValueUtil;
import com.lorlevo.hero.object.HeroUtil;
import com.lorlevo.map.view.MapView;
import com.lorlevo.media.object.MediaManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.sweep.view.SweepListView;
import com.lorlevo.util.StringUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.GridComponent;
import com.brinefen.component.PageComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.PageModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Grid;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class HeroSelectListView 
extends DefaultView 
implements TextModel,GridModel,PageModel,ButtonModel{
	public final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_GRID = "网格";
	private final String LABEL_PAGE = "页号";
	private final String LABEL_TEXT_NUM = "数量";
	private final String LABEL_BUTTON_SUPPLY = "补给";
	private final String LABEL_BUTTON_BATTLE = "出征";
	private final String LABEL_TEXT_TARGET = "目标";
	private final String LABEL_TEXT_MISSION = "任务";
	private final String LABEL_TEXT_TIME = "时间";
	private ButtonComponent supplyCom;
	protected ButtonComponent battleCom;
	/**
	 * Both start at -1, meaning no cell pressed yet; pressOn updates them and the grid reads them
	 * back through getSelectedRow and getSelectedColumn.
	 */
	protected int row = -1;
	protected int column = -1;
	private GridComponent gridCom;
	protected SelectedHeroRowView[] rows;
	/**
	 * Count text in the form "selected/max", for example "2/5", rebuilt by updateNum after each
	 * selection change.
	 */
	private String num;
	/**
	 * Selection limit, raised to 10 in init for arena missions; touchAction ignores taps on
	 * unselected heroes once getNum reaches it.
	 */
	private int maxNum = 5;
	
	private int maxPage;
	
	private ClientEventHandler handler = new ClientEventHandler(){
		@Override
		public void onBattleAttackFiefRes(CommonResponse res) {
			//移除加载界面
			getParent().removeView(getParent().getCurrentView());
			// The current view is expected to be the LoadingView added in touchAction, so this
			// removal uncovers this view before the result is handled.
			if(res.get_ok() == 1){
				//返回地图或领地界面
				if(mapViewClass == null){
					try{
						mapViewClass = Class.forName("com.lorlevo.map.view.MapView");
					}catch(ClassNotFoundException e){
						throw new NoClassDefFoundError(e.getMessage());
					}
				}
				// A MapView in the view stack is preferred as the return target; only when none is
				// found does it fall back to the FieldView.
				View view = getParent().getView(mapViewClass);
				if(view != null){
					getParent().backToView((MapView)view);
				}else{
					if(fieldViewClass == null){
						try{
							fieldViewClass = Class.forName("com.lorlevo.building.view.FieldView");
						}catch(ClassNotFoundException e){
							throw new NoClassDefFoundError(e.getMessage());
						}
					}
					view = getParent().getView(fieldViewClass);
					getParent().backToView((FieldView)view);
				}
				getParent().addView(new InfoDialogView(successTip));
				MediaManager.getInstance().playSound(10);
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		@Override
		public void onBattleAttackListNpcRes(CommonResponse res) {
			//移除加载界面
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				// After the loading view is gone this view is current, so this second removal
				// closes the hero list before the success tip appears.
				getParent().removeView(getParent().getCurrentView());
				getParent().addView(new InfoDialogView(successTip));
				MediaManager.getInstance().playSound(10);
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		@Override
		public void onHeroSendRes(CommonResponse res) {
			//移除加载界面
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				getParent().removeView(getParent().getCurrentView());
				getParent().addView(new InfoDialogView(sendHeroSuccess));
				MediaManager.getInstance().playSound(10);
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		@Override
		public void onHeroDefendCityRes(CommonResponse res) {
			//移除加载界面
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				getParent().removeView(getParent().getCurrentView());
				getParent().addView(new InfoDialogView(garrisonCitySuccess));
				MediaManager.getInstance().playSound(10);
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		@Override
		public void onSweepAttackRes(BattleReportResponse res) {
			//移除加载界面
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				getParent().removeView(getParent().getCurrentView());
				// The sweep list is added before the battle report, so the report is on top and
				// the sweep list sits beneath it.
				getParent().addView(new SweepListView());
				// The report arrives as an array of fragments that are joined in order into one
				// string for BattleFieldView.
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < res.getContents().length; i++) {
					sb.append( res.getContents()[i]);
				}
				getParent().addView(new BattleFieldView(sb.toString(),true));
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		/**
		 * 加入军团战
		 */
		@Override
		public void onLegionJoinLegionBattleRes(CommonResponse res) {
			//移除加载界面
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				getParent().removeView(getParent().getCurrentView());
				getParent().addView(new InfoDialogView(successTip));
				MediaManager.getInstance().playSound(10);
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		@Override
		public void onHeroUpdate(HeroUpdate heroUpdate) {
			// Only update type 2 is handled; a row's bean is replaced when both the fief id and
			// the hero id match, so the grid repaints with the fresh hero data.
			if(heroUpdate.getUpdateType() == 2){
				for (int i = 0; i < rows.length; i++) {
					if(rows[i].getBean().getFiefId() == heroUpdate.getFiefId() && rows[i].getBean().getId() == heroUpdate.getHerBean().getId()){
						rows[i].setBean(heroUpdate.getHerBean());
					}
				}
			}
		}

		@Override
		public void onBattleAttackMapPointRes(CommonResponse res) {
			//移除加载界面
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				getParent().removeView(getParent().getCurrentView());
				getParent().addView(new InfoDialogView(successTip));
				MediaManager.getInstance().playSound(10);
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		@Override
		public void onBattleJoinBattleRes(CommonResponse res) {
			//移除加载界面
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				getParent().removeView(getParent().getCurrentView());
				getParent().addView(new InfoDialogView(successTip));
				MediaManager.getInstance().playSound(10);
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		
		public void onAthleticsAttackRes(AthleticsPageResponse res){
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok()==1){
				getParent().removeView(getParent().getCurrentView());
				//显示战报页面
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < res.getBattleReportContent().length; i++) {
					sb.append(res.getBattleReportContent()[i]);
				}
				getParent().addView(new BattleFieldView(sb.toString(),true));
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		
		public void onTowerAttackRes(TowerPageResponse res){
			// Unlike the other handlers, this one finds the LoadingView by class instead of
			// removing whatever is current, so nothing is removed when no loading view is open.
			if(loadingViewClass == null){
				try{
					loadingViewClass = Class.forName("com.lorlevo.view.LoadingView");
				}catch(ClassNotFoundException e){
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			View v = getParent().getView(loadingViewClass);
			if(v!=null){
				getParent().removeView(v);
			}
			if(res.get_ok()==1){
				// This view is removed by reference rather than as the current view.
				getParent().removeView(HeroSelectListView.this);
				// A report is shown only when the response carries one; its replay flag comes from
				// the two-argument constructor.
				if(res.getBattleReport()!=null){
					StringBuffer buffer = new StringBuffer();
					for (int i = 0; i < res.getBattleReport().length; i++) {
						buffer.append(res.getBattleReport()[i]);
					}
					getParent().addView(new BattleFieldView(buffer.toString(),showReplay));
				}
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		
		public void onTowerStarAutoRes(CommonResponse res){
			if(res.get_ok()==1){
				// On success the loading view stays up and a follow-up auto-attack request is sent
				// with the mission's battle hero ids and the last fief id; only on failure is the
				// current view removed.
				String selectedHero = mission.getHeroIds(mission.getBattleHeros());
				GameMIDlet.getGameNet().getFactory().tower_autoAttack(FieldManager.getInstance().getLastId(), selectedHero);
			}else{
				getParent().removeView(getParent().getCurrentView());
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		
		public void onAthleticsChooseBattleHerosRes(AthleticsPageResponse res){
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok()==1){
				getParent().removeView(getParent().getCurrentView());
				getParent().addView(new InfoDialogView(successTip));
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		
		public void onExerAttackRes(BattleReportResponse res){
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok()==1){
				getParent().removeView(getParent().getCurrentView());
				//显示战报页面
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < res.getContents().length; i++) {
					sb.append(res.getContents()[i]);
				}
				getParent().addView(new BattleFieldView(sb.toString(),true));
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		
		@Override
		public void onPvpJoinPvpBattleRes(CommonResponse res){
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){//派遣成功
				getParent().removeView(getParent().getCurrentView());
				//提示
				getParent().addView(new InfoDialogView(successTip));
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		
		// Supply responses keep this view open; only the loading view is removed.
		public void onBattleAddBattleTroopsRes(AddBattleTroopsResponse res) {
			//移除加载界面
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				// The battle value is recomputed only when at least one troop addition came back.
				if(res.getTroopAdds().length > 0){
					refreshBattleValue();
				}
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};
	/**
	 * Sum of the listed heroes' battle values taken in init; refreshBattleValue measures changes
	 * against this baseline and then moves it forward.
	 */
	private int heroBattleValue;

	private HeroBattleValueUtil heroBattleValueUtil ;
	/**
	 * Takes every hero of the field with the last used id; filtering by status happens later in
	 * init.
	 */
	public HeroSelectListView(Mission mission) {
		super("battle_fighter_list.bin");
		this.mission = mission;
		beans = FieldManager.getInstance().getField(FieldManager.getInstance().getLastId()).getHeros();
	}
	
	public HeroSelectListView(Mission mission,boolean showReplay){
		this(mission);
		this.showReplay = showReplay;
	}
	
	private String heroNoTroop;
	private String heroNoStrength;
	private String successTip;
	private String supplyTipFormat;
	private String supplyNoneTip;
	private Mission mission;
	/**
	 * Linear search of beans by hero id; returns null when no hero has that id.
	 */
	private HeroBean getBean(int id){
		for (int i = 0; i < beans.length; i++) {
			if(beans[i].getId() == id){
				return beans[i];
			}
		}
		return null;
	}
	private HeroBean[] beans;
	@Override
	protected void init(UI ui,Hashtable res,int sw,int sh){
		// Responses reach this view only between this registration and the removal in release.
		EventHandlerManager.getInstance().addHandler(handler);
		// Arena setting and challenge missions allow up to 10 heroes instead of 5.
		if(mission instanceof ArenaSettingMission || mission instanceof ArenaChanllenageMission){
			maxNum = 10;
		}
		// An IOException is only printed, so the tip strings stay null and heroBattleValueUtil may
		// stay null, which paint checks for.
		try{
			Properties prop = Properties.create(GameMIDlet.getLanguagePath()+"ui-battle.properties","utf-8");
			heroNoTroop = prop.getProperties("battle_fighter_list.将领未配兵");
			heroNoStrength = prop.getProperties("battle_fighter_list.将领体力不足");
			successTip=mission.getActionDoneTip();
			supplyTipFormat = prop.getProperties("battle_fighter_list.补给成功");
			supplyNoneTip = prop.getProperties("battle_fighter_list.没有补给");
			
			Properties cityProp = Properties.create(GameMIDlet.getLanguagePath()+"ui-city.properties", "utf-8");
			sendHeroSuccess = cityProp.getProperties("city_info.派遣成功");
			garrisonCitySuccess = cityProp.getProperties("city_info.驻防成功提示");
			// The ${city} placeholder in the garrison tip is replaced with the mission's target
			// name.
			garrisonCitySuccess = TextUtil.replace(garrisonCitySuccess, "${city}", mission.getTargetName());
			heroBattleValueUtil = new HeroBattleValueUtil();
			heroBattleValueUtil.init(res);
		}catch (IOException e) {
			e.printStackTrace();
		}
		//只列出状态为0的将领，初始均未选中
		Vector heros = new Vector();
		for (int i = 0; i < beans.length; i++) {
			if(beans[i].getStatus()==0){
				heros.addElement(beans[i]);
			}
		}
		
		gridCom = (GridComponent)ui.getComponent(LABEL_GRID);
		rows = new SelectedHeroRowView[heros.size()];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = new SelectedHeroRowView((HeroBean)heros.elementAt(i));
			rows[i].init(res,this,gridCom.getGridWidth());
			// The baseline battle value covers all listed heroes, selected or not, matching the
			// sum taken in refreshBattleValue.
			heroBattleValue += HeroUtil.getHeroBattleValue((HeroBean)heros.elementAt(i));
		}
		
		// Cells per page, then a ceiling division: with 3 columns and 2 rows, 13 heroes give 13/6
		// = 2 plus 1 for the remainder, so 3 pages, while 12 heroes give exactly 2 pages and 0
		// heroes give 0 pages.
		int pageNum = gridCom.getColumn()*gridCom.getRow();
		maxPage = heros.size()/pageNum;
		if(heros.size()%pageNum != 0 ) maxPage++;
		
		gridCom.setModel(this);
		supplyCom = (ButtonComponent)ui.getComponent(LABEL_BUTTON_SUPPLY);
		// Both buttons stay disabled until at least one hero is selected.
		supplyCom.setEnable(false);
		battleCom = (ButtonComponent)ui.getComponent(LABEL_BUTTON_BATTLE);
		battleCom.setEnable(false);
		battleCom.setModel(this);
		
		updateNum();
		// The march time reads as zero seconds until a hero is selected.
		time = StringUtil.getTime(0L);
		((TextComponent)ui.getComponent(LABEL_TEXT_TARGET)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_MISSION)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_TIME)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_NUM)).setModel(this);
		((PageComponent)ui.getComponent(LABEL_PAGE)).setModel(this, gridCom.getWidth());
	}
	
	/**
	 * Counts selected rows by scanning all of them, so it is always in step with the rows' own
	 * flags.
	 */
	private int getNum(){
		int num = 0;
		for (int i = 0; i < rows.length; i++) {
			if(rows[i].isSelected()) num++;
		}
		return num;
	}
	
	private void updateNum(){
		num = new StringBuffer(String.valueOf(getNum())).append("/").append(maxNum).toString();
	}
	
	private String time;
	
	/**
	 * Only the battle button gets its text here, taken from the mission's action name; other
	 * buttons get null.
	 */
	public String getButtonText(ButtonComponent com) {
		if(LABEL_BUTTON_BATTLE.equals(com.getLabel())){
			return mission.getActionName();
		}
		return null;
	}

	public int getMaxPage(GridComponent com) {
		return maxPage;
	}

	public void paintContent(GridComponent com,Graphics graphic,int page,int r, int c, boolean focus,int x, int y, int width, int height) {
		int index = getIndex(com,c,r,page);
		// The last page can have more cells than remaining heroes, so indices past the end of rows
		// are left blank.
		if(index < rows.length){
			rows[index].paint(graphic, x, y, focus);
		}
	}
	
	/**
	 * Row-major index across pages: with 3 columns and 2 rows, page 1, row 1, column 2 gives 1*6 +
	 * 1*3 + 2 = 11.
	 */
	private int getIndex(GridComponent com,int c,int r,int page){
		return page*com.getColumn()*com.getRow()+r*com.getColumn()+c;
	}

	public void paintOnComponent(Component com, boolean focus, Graphics graphic,int x, int y, int width, int height) {	}

	/**
	 * The page indicator follows whatever page the grid currently has in focus.
	 */
	public int getCurrentPage(PageComponent com) {
		return gridCom.getFocusPage();
	}

	public int getPageNum(PageComponent com) {
		return getMaxPage(gridCom);
	}

	public int getSelectedColumn(GridComponent com) {
		return column;
	}

	public int getSelectedRow(GridComponent com) {
		return row;
	}

	/**
	 * Each text component is served by matching its label; unknown labels get null.
	 */
	public String getText(TextComponent com) {
		if(com.getLabel().equals(LABEL_TEXT_NUM)){
			return num;
		}else if(com.getLabel().equals(LABEL_TEXT_TARGET)){
			return mission.getTargetName();
		}else if(com.getLabel().equals(LABEL_TEXT_MISSION)){
			return mission.getMissioName();
		}else if(com.getLabel().equals(LABEL_TEXT_TIME)){
			return time;
		}
		return null;
	}

	@Override
	protected void paint(Graphics g){
		super.paint(g);
		// Drawn after the default painting so the battle value change appears on top, centred on
		// the screen.
		if(heroBattleValueUtil != null) heroBattleValueUtil.paint(g, getScreenWidth()/ 2,getScreenHeight() / 2);
	}	
	/**
	 * Pointer events go to the grid first, at offset 0,0, and then to the default handling.
	 */
	protected void pointerDragged(int x ,int y){
		gridCom.pointerDragged(true,0, 0, x, y);
		super.pointerDragged(x,y);
	}

	protected void pointerPressed(int x, int y) {
		gridCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x,y);
	}

	protected void pointerReleased(int x, int y) {
		gridCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x,y);
	}
	
	/**
	 * Remembers the pressed cell so the grid can draw it as selected.
	 */
	protected void pressOn(Object obj){
		super.pressOn(obj);
		if(obj instanceof Grid){
			Grid grid = (Grid)obj;
			row = grid.getRow();
			column = grid.getColumn();
		}
	}
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	protected void touchAction(Object com) {
		if(com instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent)com;
			// Buttons without a label are ignored, which also keeps the equals calls below from
			// running on null.
			if(button.getLabel()==null)return ;
			if(button.getLabel().equals(LABEL_BUTTON_CLOSE)){
				getParent().removeView(this);
			}else if(button.getLabel().equals(LABEL_BUTTON_SUPPLY)){
				getParent().addView(new LoadingView());
				//收集要补给的将领信息
				int fiefId =-1;
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < rows.length; i++) {
					if(rows[i].isSelected()){
						//取选中将领的城镇ID
						fiefId = rows[i].getBean().getFiefId();
						sb.append(rows[i].getBean().getId()).append(",");
					}
				}
				GameMIDlet.getGameNet().getFactory().battle_addBattleTroops(fiefId, sb.toString());
			}else if(com instanceof ButtonComponent && (((ButtonComponent)com).getLabel().equals(LABEL_BUTTON_BATTLE))){
				//收集了选中的将领的信息
				Vector vector = new Vector();
				for (int i = 0; i < rows.length; i++) {
					if(rows[i].isSelected()) vector.addElement(rows[i].getBean());
				}
				HeroBean[] fightherHeros = new HeroBean[vector.size()];
				vector.copyInto(fightherHeros);
				// The loading view is pushed before submit so that the handler's first removeView
				// takes it off again when the response arrives.
				getParent().addView(new LoadingView());
				mission.submit(fightherHeros);
			}
		}else if(com instanceof Grid){
			Grid grid = (Grid)com;
			int index = getIndex(gridCom,grid.getColumn(),grid.getRow(),grid.getPage());
			if(index < rows.length){
				if(rows[index].getBean() != null){
					//检查将领状态，状态不对，不能再点击
					HeroBean heroBean = rows[index].getBean();
					// A hero with no troops, or with strength below 5 when the mission needs
					// strength, only gets a tip, and its selection flag is left unchanged.
					if(heroBean.getCurrTroop()<=0){
						getParent().addView(new InfoDialogView(heroNoTroop));
						return;
					}else if(heroBean.getStrength() < 5 && mission.isNeedStrength() ){//任务不需要体力时不检查
						getParent().addView(new InfoDialogView(heroNoStrength));
						return;
					}
				}
				// Deselecting is always allowed; selecting is allowed only below maxNum, so with a
				// limit of 5 and 5 selected, a tap on a sixth hero does nothing.
				if(rows[index].isSelected() || getNum() < maxNum){
					rows[index].setSelected(!rows[index].isSelected());
					// The flag is true when nothing is selected, so both buttons are enabled
					// exactly when at least one row is selected.
					boolean enable = true;
					for (int i = 0; i < rows.length; i++) {
						if(rows[i].isSelected()){
							enable = false;
							break;
						}
					}
					battleCom.setEnable(!enable);
					supplyCom.setEnable(!enable);
					updateNum();
					//收集信息以便更新显示数据
					Vector vector = new Vector();
					for (int i = 0; i < rows.length; i++) {
						if(rows[i].isSelected()) vector.addElement(rows[i].getBean());
					}
					HeroBean[] fightherHeros = new HeroBean[vector.size()];
					vector.copyInto(fightherHeros);
					// The march time is asked of the mission for the chosen set; an empty set
					// shows zero.
					if(fightherHeros.length > 0){
						time = StringUtil.getTime(mission.getMarchSeconds(fightherHeros));
					}else{
						time = StringUtil.getTime(0L);
					}
				}
			}
		}
	}
	private boolean showReplay;
	private String garrisonCitySuccess;
	private String sendHeroSuccess;
	/**
	 * Lazily filled class caches shared by all instances of this view.
	 */
	static Class mapViewClass;
	static Class fieldViewClass;
	static Class loadingViewClass;
	
	/**
	 * Sums the battle value of every row and compares it with the stored baseline. For example, a
	 * baseline of 1200 and a new sum of 1350 passes a change of 150 to the display, clears its
	 * offset and makes 1350 the new baseline; when there is no change, the display is left alone.
	 */
	private void refreshBattleValue(){
		int currHeroBV = 0;
		if(rows != null){
			for(int i=0; i < rows.length; i++){
				if(rows[i].getBean() != null){
					currHeroBV += HeroUtil.getHeroBattleValue(rows[i].getBean());
				}
			}
		}
		
		int bvChange = currHeroBV - heroBattleValue;
		if(bvChange != 0){
			heroBattleValueUtil.setBattleValueChange(bvChange);
			heroBattleValueUtil.clearOffset();
			heroBattleValue = currHeroBV;
		}
	}
}
