/*
 * Shows a paged list of nation status entries inside a tabbed window, acting as the list,
 * load-more, tab and row-action model for its own components. init registers a network handler,
 * loads localized texts and tab names, binds the models and builds one NationStatusRow per bean.
 * Each load-more tap sets gettingMore and requests the next page, and the page response appends
 * further rows. Pointer events go first to the list component; pressOn and releaseFrom then pass
 * row-relative coordinates to the touched row, whose button calls back doNationStatusAction.
 * release unregisters the handler.
 */
package com.lorlevo.nation.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.battle.BattleReportResponse;
import com.common.controller.nation.NationStatResponse;
import com.common.valueObject.NationStatBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.mission.JoinStationBattleMission;
import com.lorlevo.battle.view.BattleFieldView;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.nation.object.NationManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.MoreListModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.selection.GetMore;
import com.brinefen.component.selection.Row;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class NationStatusView extends DefaultView 
	implements ListModel, MoreListModel, TabModel, NationStatusRowModel{

	/**
	 * Fixed selected tab: this view always reports the third tab as active.
	 */
	public static final int TAB_INDEX = 2;
	
	private final String LABEL_TAB = "标签";
	private final String LABEL_LIST = "列表";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	
	/**
	 * NationStatusRow objects in display order; rows are only appended, so each loaded page
	 * extends the list.
	 */
	private Vector rows = new Vector();
	
	private NationStatBean[] statusBeans;
	
	private ClientEventHandler handler = new ClientEventHandler(){
		// First removes the current view, which is the LoadingView pushed by doNationStatusAction.
		// On success it then joins the content chunks into one string for the battle replay. A
		// successful response with no contents only closes the loading view.
		public void onBattleGetReportContentRes(BattleReportResponse res) {
			getParent().removeView(getParent().getCurrentView());
			
			if(res.get_ok() == 1){
				if(res.getContents() != null && res.getContents().length > 0){
					StringBuffer sb = new StringBuffer();
					for (int i = 0; i < res.getContents().length; i++) {
						sb.append(res.getContents()[i]);
					}
					
					BattleFieldView bfv = new BattleFieldView(sb.toString(), true);
					getParent().addView(bfv);
				}
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		
		public void onNationGetNationStatRes(NationStatResponse res) {
			// Page responses are handled only while a load-more request is pending, so a stat
			// response nobody asked for is ignored.
			if(gettingMore){
				gettingMore = false;
				if(res.get_ok() == 1){
					currentPage = res.getCurrPage();
					maxPage = res.getMaxPage();
					
					setStatusList(res.getBeans());
				}else{
					getParent().addView(new InfoDialogView(res.get_errorMsg()));
				}
			}
		}
	};
	
	private Properties properties;
	/**
	 * Height of the most recently built row, reported for every index, so all rows are treated as
	 * one height.
	 */
	private int rowHeight;
	
	private ListComponent listCom;
	private String[] tabNames;
	
	private int currentPage;
	private int maxPage;
	private boolean gettingMore;
	
	public NationStatusView(NationStatBean[] statusBeans, int currentPage, int maxPage) {
		super("nation_status.bin");
		
		this.statusBeans = statusBeans;
		this.currentPage = currentPage;
		this.maxPage = maxPage;
	}
	
	/**
	 * Each row needs properties and listCom already set, because rows read the templates and are
	 * sized to the list's content width. A null array adds nothing.
	 */
	private void setStatusList(NationStatBean[] statusBeans){
		if(statusBeans != null){
			for (int i = 0; i < statusBeans.length; i++) {
				NationStatusRow statusRow = new NationStatusRow(statusBeans[i], properties, this);
				statusRow.init(getImages(), listCom.getContentWidth());
				
				rowHeight = statusRow.getHeight();
				rows.addElement(statusRow);
			}
		}
	}
	
	public void doNationStatusAction(NationStatBean nationStatus) {
		if(nationStatus != null){
			// Same precedence as the row: attack results request the battle report, and battle
			// stations open hero selection for joining.
			if(nationStatus.getAcBean() != null){
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().battle_getReportContent(
						nationStatus.getAcBean().getReportUrl());
			}else if(nationStatus.getBsBean() != null){
				JoinStationBattleMission mission = 
					new JoinStationBattleMission(null, nationStatus.getBsBean(), true);
				
				getParent().addView(new HeroSelectListView(mission));
			}
		}
	}
	
	public int getRowHeight(ListComponent listcomponent, int i) {
		return rowHeight;
	}
	
	public int getRowNum(ListComponent listcomponent) {
		return rows.size();
	}
	
	public int getSelectedIndex(TabComponent tabcomponent) {
		return TAB_INDEX;
	}
	
	public int getTabNum(TabComponent tabcomponent) {
		return tabNames.length;
	}
	
	public String getTabText(TabComponent tabcomponent, int index) {
		return tabNames[index];
	}
	
	/**
	 * The order matters: properties, then the models, then rows, because setStatusList uses both
	 * properties and this.listCom.
	 */
	protected void init(UI ui, Hashtable images, int width, int height){
		EventHandlerManager.getInstance().addHandler(handler);
		
		try {
			properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-nation.properties", "utf-8");
			tabNames = TextUtil.split(properties.getProperties("nation_info.标签"), ",");
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		TabComponent tabCom = (TabComponent)ui.getComponent(LABEL_TAB);
		tabCom.setModel(this);
		
		ListComponent listCom = (ListComponent)ui.getComponent(LABEL_LIST);
		listCom.setModel(this);
		
		// This field must be set before setStatusList, which reads its content width.
		this.listCom = (ListComponent)ui.getComponent(LABEL_LIST);
		
		setStatusList(statusBeans);
	}
	
	public boolean isCanGetMore(ListComponent listcomponent) {
		// Example: with currentPage 1 and maxPage 3, load-more is offered; once page 3 arrives, it
		// stops.
		return currentPage < maxPage;
	}
	
	public boolean isLoading(ListComponent listcomponent) {
		return gettingMore;
	}
	
	public boolean isPaintByDefault() {
		return true;
	}
	
	public void paintListContent(
			ListComponent listcomponent, 
			Graphics g, 
			int index, 
			boolean isFocused, 
			int x,
			int y, 
			int w, 
			int h) {
		// Indices at or past rows.size() draw nothing.
		if(index < rows.size()){
			NationStatusRow statusRow = (NationStatusRow)rows.elementAt(index);
			statusRow.paint(g, x, y, w, h, isFocused);
		}
	}
	
	public void paintTabContent(TabComponent tabcomponent, Graphics g, int index, int x, int y, int w,
			int h) {
	}
	
	protected void pointerDragged(int x, int y) {
		// The list receives the raw view coordinates with a 0,0 origin before the default handling
		// runs.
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
	
	protected void pressOn(Object obj){
		// Forwards the row-relative touch point to the matching row; an index past the built rows
		// is ignored.
		if(rows != null && obj instanceof Row){
			Row row = (Row)obj;
			int index = row.getIndex();
			if(index < rows.size()){
				NationStatusRow statusRow = (NationStatusRow)rows.elementAt(index);
				statusRow.pointerPressed(row.getX(), row.getY());
			}
		}
		
		super.pressOn(obj);
	}
	
	protected void release() {
		super.release();
		
		// Unregistering stops this view from reacting to responses after it is closed.
		EventHandlerManager.getInstance().removeHandler(handler);
	}
	
	protected void releaseFrom(Object obj){
		if(rows != null && obj instanceof Row){
			Row row = (Row)obj;
			int index = row.getIndex();
			if(index < rows.size()){
				NationStatusRow statusRow = (NationStatusRow)rows.elementAt(index);
				statusRow.pointerReleased(row.getX(), row.getY());
			}
		}
		
		super.releaseFrom(obj);
	}
	
	protected void touchAction(Object obj){
		if(obj instanceof ButtonComponent){
			Component com = (ButtonComponent) obj;
			if (com.getLabel() != null && com.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				getParent().removeView(this);		//关闭界面
			}
		}else if(obj instanceof Tab){
			int index = ((Tab)obj).getIndex();
			NationManager.getInstance().switchTo(getParent(), this , index);    
		}else if(obj instanceof GetMore){
			// The flag is set before the request so that isLoading reports loading and the
			// response handler accepts the page; the page asked for is currentPage + 1.
			gettingMore = true;
			GameMIDlet.getGameNet().getFactory().nation_getNationStat(currentPage + 1);
		}
	}
}
