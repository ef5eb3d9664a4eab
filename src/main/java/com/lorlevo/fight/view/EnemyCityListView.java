/*
 * Shows one page of a nation's cities and lets the user page through them or open a city's fiefs.
 * Both flows follow the same pattern: set a flag, push a LoadingView, send a request through the
 * game net factory, and let the shared ClientEventHandler act on the reply. The handler only
 * handles a reply if its flag is set, and it clears the flag first. A city page reply replaces the
 * page state and rebuilds the rows through setCityList. A fief page reply opens an
 * EnemyFiefListView. The handler is registered in init and removed in release.
 */
package com.lorlevo.fight.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.city.FiefsPageResponse;
import com.common.controller.map.CitysResponse;
import com.common.valueObject.SimpleCityBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.util.PageRequestModel;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.selection.Row;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class EnemyCityListView extends DefaultView implements ListModel, ButtonModel, PageRequestModel{

	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_LIST = "列表";
	private String LABEL_BUTTON_FIRST_PAGE = "第一页";
	private String LABEL_BUTTON_PREVIOUS_PAGE = "上一页";
	private String LABEL_BUTTON_NEXT_PAGE = "下一页";
	private String LABEL_BUTTON_LAST_PAGE = "最末页";
	private String LABEL_BUTTON_PAGE_COUNT = "页码";
	
	private ListComponent listCom;
	/**
	 * Holds EnemyCityRowView objects index-aligned with cityBeans; setCityList rebuilds it whole
	 * on every page change.
	 */
	private Vector rows = new Vector();
	
	private Properties properties;
	
	private int currentPage; //当前页
	private int maxPage; //总页数
	/**
	 * Page requested whenever a city's fief list is opened.
	 */
	private int initPage = 1;
	private int nationID;
	/**
	 * Formatted as "current/max", for example "2/5", and shown only on the page-count button
	 * through getButtonText.
	 */
	private String pageNumber;
	private SimpleCityBean[] cityBeans;
	
	private boolean getEnemyCity; //判断是否发起了地图_敌城请求
	private boolean pageFiefRequest; //判断是否发起了封地列表请求
	/**
	 * Kept so the fief reply can pass the chosen city on to EnemyFiefListView.
	 */
	private int selectionCityId;
	
	private ClientEventHandler handler = new ClientEventHandler(){
		
		public void onMapEnemyCitysRes(CitysResponse response){
			// Replies arriving when this view sent no request are ignored; clearing the flag first
			// also drops any second reply to the same request.
			if(!getEnemyCity){
				return;
			}
			
			getEnemyCity = false;
			// Removes the parent's current view without checking its type, whereas the fief
			// handler removes it only if it is a LoadingView.
			getParent().removeView(getParent().getCurrentView());
			if(response.get_ok() == 1){
				// On success the page counters, the label and the city array are all replaced
				// before the rows are rebuilt.
				currentPage = response.getCurrPage();
				maxPage = response.getMaxPage();
				pageNumber = currentPage + "/" + maxPage;
				cityBeans = response.getCitys();
				setCityList();
			}else{
				// On failure the old page stays in place and an error dialog is shown over it.
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
		
		public void onCityGetFiefsPagesRes(FiefsPageResponse response){
			if(!pageFiefRequest){
				return;
			}
			
			pageFiefRequest = false;
			if(getParent().getCurrentView() instanceof LoadingView){
				getParent().removeView(getParent().getCurrentView());
			}
			
			if(response.get_ok() == 1){
				// Opens the fief list with this nation, the selected city and the reply's page
				// position.
				getParent().addView(new EnemyFiefListView(nationID, selectionCityId, response.getFiefs(),
						response.getCurrPage(), response.getMaxPage()));
			}else{
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
	};

	private void setCityList(){
		// Old rows are dropped first, so a null city array leaves the list empty; the button
		// states are refreshed in both cases.
		rows.removeAllElements();
		if(cityBeans != null){
			EnemyCityRowView eachRow = null;
			for(int i =0; i < cityBeans.length; i++){
				eachRow = new EnemyCityRowView(nationID, cityBeans[i]);
				// This reads listCom's width, so listCom must be set before the first call from
				// init.
				eachRow.init(getImages(), properties, listCom.getWidth(), this);
				rows.addElement(eachRow);
			}
			
			// The list is reset only when new rows were built.
			listCom.reset();
		}
		
		refreshBtnStatus();
	}
	
	public EnemyCityListView(int nationID, int currentPage, int maxPage, SimpleCityBean[] cityBeans){
		super("enemy_city_list.bin");
		this.nationID = nationID;
		this.cityBeans = cityBeans;
		this.currentPage = currentPage;
		this.maxPage = maxPage;
		pageNumber = currentPage + "/" + maxPage;
	}
	
	public void doRequest(int pageRequest){
		getEnemyCity = true;
		getParent().addView(new LoadingView());
		// The page number is sent exactly as given, with FieldManager's last id as the first
		// argument.
		GameMIDlet.getGameNet().getFactory().map_enemyCitys(FieldManager.getInstance().getLastId(), nationID, pageRequest);
	}
	
	public String getButtonText(ButtonComponent bc){
		// Only the page-count button gets text from this model; any other button gets an empty
		// string.
		return LABEL_BUTTON_PAGE_COUNT.equals(bc.getLabel()) ? pageNumber : "";
	}

	public int getRowHeight(ListComponent com, int rowIndex) {
		return rowIndex < rows.size() ? ((EnemyCityRowView)rows.elementAt(rowIndex)).getHeight() : 0;
	}
	
	public int getRowNum(ListComponent com) {
		return rows.size();
	}
	
	protected void init(UI ui, Hashtable images, int width, int height){
		try{
			EventHandlerManager.getInstance().addHandler(handler);
			((ListComponent)ui.getComponent(LABEL_LIST)).setModel(this);
			((ButtonComponent)ui.getComponent(LABEL_BUTTON_PAGE_COUNT)).setModel(this);
			// listCom and properties must both be set before setCityList runs, because the row
			// building uses the list width and the text templates.
			listCom = (ListComponent)ui.getComponent(LABEL_LIST);
			properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-fight.properties", "utf-8");
			setCityList();
		}catch(IOException e){
			e.printStackTrace();
		}
	}
	
	public void paintListContent(ListComponent com, Graphics g, int rowIndex,
			boolean lostFocused, int x, int y, int width, int height) {
		if(rowIndex >= rows.size()){
			return;
		}
		
		((EnemyCityRowView)rows.elementAt(rowIndex)).paint(g, x, y, lostFocused);
	}
	
	public void paintOnComponent(Component com, boolean lostFocused, Graphics g, int x,
			int y, int width, int height){
		
	}

	protected void pointerDragged(int x, int y){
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
	
	/**
	 * For page 1 of 3, first and previous are disabled and next and last are enabled; for 3 of 3,
	 * next and last are disabled; for 1 of 1, all four are disabled.
	 */
	public void refreshBtnStatus(){
		((ButtonComponent)getUI().getComponent(LABEL_BUTTON_FIRST_PAGE)).setEnable(maxPage > 1 && currentPage != 1);
		((ButtonComponent)getUI().getComponent(LABEL_BUTTON_PREVIOUS_PAGE)).setEnable(currentPage > 1);
		((ButtonComponent)getUI().getComponent(LABEL_BUTTON_NEXT_PAGE)).setEnable(maxPage > 1 && currentPage != maxPage);
		((ButtonComponent)getUI().getComponent(LABEL_BUTTON_LAST_PAGE)).setEnable(currentPage < maxPage);
	}
	
	public void release(){
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}
	
	protected void touchAction(Object target){
		if(target instanceof ButtonComponent){
			Component com = (ButtonComponent)target;
			if(com.getLabel() != null){
				if(LABEL_BUTTON_CLOSE.equals(com.getLabel())){
					getParent().removeView(this);
				}else if(LABEL_BUTTON_FIRST_PAGE.equals(com.getLabel())){
					doRequest(1);
				}else if(LABEL_BUTTON_PREVIOUS_PAGE.equals(com.getLabel())){
					// Previous and next are computed from the current page, while first and last
					// jump to 1 and maxPage.
					doRequest(currentPage - 1);
				}else if(LABEL_BUTTON_NEXT_PAGE.equals(com.getLabel())){
					doRequest(currentPage + 1);
				}else if(LABEL_BUTTON_LAST_PAGE.equals(com.getLabel())){
					doRequest(maxPage);
				}
			}
		}else if(target instanceof Row){
			Row eachRow = (Row)target;
			int rowIndex = eachRow.getIndex();
			if(rowIndex < rows.size() && cityBeans[rowIndex] != null){ //选中一个城池
				// The flag is set before the request so the handler will accept the fief reply.
				pageFiefRequest = true;
				selectionCityId = cityBeans[rowIndex].getId();
				getParent().addView(new LoadingView());
				// Always asks for the first fief page of the chosen city.
				GameMIDlet.getGameNet().getFactory().city_getFiefsPages(selectionCityId, initPage);
			}
		}
	}
}
