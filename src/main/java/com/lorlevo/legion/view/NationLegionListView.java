/*
 * Shows one tab of the legion screen: a paged list of legions that a player can browse, search,
 * pick from or use to start a new legion. The page is drawn as a scrolling list on small devices
 * (GameMIDlet.isMinMachineType) or as a paged grid otherwise, and the view serves as the model for
 * its own tab, list or grid, and buttons. Each request first pushes a LoadingView and then calls
 * the game network factory. The ClientEventHandler registered in init removes the current top view
 * when the reply arrives, then either shows a dialog or refreshes the page state. release
 * unregisters that handler.
 */
package com.lorlevo.legion.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.controller.legion.LegionListResponse;
import com.common.valueObject.LegionBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.legion.object.LegionViewManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.util.GridUtil;
import com.lorlevo.util.PageRequestModel;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.GridComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.selection.Grid;
import com.brinefen.component.selection.Row;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;
import com.util.text.TextUtil;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class NationLegionListView extends DefaultView implements GridModel,ListModel,TabModel,ButtonModel,PageRequestModel{
	public static final int  TAB_INDEX=0;
	/**
	 * These labels are the component names looked up in the UI loaded from legion_list.bin, so
	 * they must match the names in that resource exactly.
	 */
	private  String LABEL_TAB ="标签";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_INPUT = "输入框";
	private final String LABEL_BUTTON_SEARCH = "搜索";
	private final String LABEL_BUTTON_CREATE = "创建军团";
	private final String LABEL_GRID = "网格";
	private  String LABEL_LIST = "列表";
	private ListComponent listCom;
	private GridComponent gridCom;
	private ButtonComponent createLegionBtn;
	/**
	 * Number of local grid pages, computed from rows in setLegionList; pointer events reach the
	 * grid only when this is above 1.
	 */
	private  int gridMaxPage;
	private  String LABEL_BUTTON_FIRST_PAGE="第一页";
	private  String LABEL_BUTTON_PREVIOUS_PAGE="上一页";
	private  String LABEL_BUTTON_NEXT_PAGE="下一页";
	private  String LABEL_BUTTON_LAST_PAGE="最末页";
	private  String LABEL_BUTTON_PAGE_COUNT="页码";
	/**
	 * One LegionRowView per LegionBean, in the same order, so a row index here is also an index
	 * into legionBeans.
	 */
	private Vector rows=new Vector();
	/**
	 * Last tapped grid cell, -1 until a tap; handed back to the grid through getSelectedRow and
	 * getSelectedColumn.
	 */
	private int row=-1;
	private int column=-1;
	private String joinLegionSubmitSuccess;
	private LegionBean selectionLegion;
	/**
	 * Typed search text; miniSearchName holds the shortened form shown on small devices. Both are
	 * cleared after any successful list reply.
	 */
	private String searchLegionName="";
	private String miniSearchName="";
	private String searchLegionFaild;
	private String searchLegionNotExist;
	private ClientEventHandler handler = new ClientEventHandler() {
		@Override
		public void onLegionApplyRes(CommonResponse pac) {
			getParent().removeView(getParent().getCurrentView());
			if (pac.get_ok() == 1) {
				joinLegionSubmitSuccess = properties.getProperties("legion_list.申请加入军团成功提示");
				// selectionLegion is the legion last tapped in this view, and its name replaces
				// the ${legion} placeholder in the success text.
				joinLegionSubmitSuccess = TextUtil.replace(joinLegionSubmitSuccess, "${legion}", selectionLegion.getName());
				getParent().addView(new InfoDialogView(joinLegionSubmitSuccess));
			} else {
				getParent().addView(new InfoDialogView(pac.get_errorMsg()));
			}
		}

		@Override
		public void onLegionCreateRes(CommonResponse pac) {
			getParent().removeView(getParent().getCurrentView());
			if (pac.get_ok() == 1) {
				// After a successful creation, opens the legion screen at tab index 1 on top of
				// whatever view is now current.
				LegionViewManager.getInstance().open(getParent(), getParent().getCurrentView(), 1);
			}else{
				getParent().addView(new InfoDialogView(pac.get_errorMsg()));
			}
		}

		@Override
		public void onLegionGetListRes(LegionListResponse pac){
			getParent().removeView(getParent().getCurrentView());
			if (pac.get_ok() == 1){
				// An empty reply to a search shows the not-found dialog and keeps the current
				// page. An empty reply to plain paging falls through and shows an empty page.
				if(LegionViewManager.getInstance().isSearchLegionFlag() && (pac.getLegions() == null || pac.getLegions().length <= 0)){
					getParent().addView(new InfoDialogView(searchLegionNotExist));
				}else{
					currentPage = pac.getCurrPage();
					maxPage = pac.getMaxPage();
					// Builds the page-count label, e.g. page 2 of 5 gives "2/5".
					pageNumber = new StringBuffer(String.valueOf(currentPage)).append("/").append(maxPage).toString();
					legionBeans = pac.getLegions();
					setLegionList();
				}
				searchLegionName = "";
				if(GameMIDlet.isMinMachineType){
					miniSearchName = "";					
				}
				// searchLegionName was just cleared, so this disables the search button until new
				// text is entered.
				refreshSearchBtn();
			}else {
				getParent().addView(new InfoDialogView(pac.get_errorMsg()));
			}
		}
	};
	private Properties properties;
	private int  currentPage;
	private int maxPage;
	private String pageNumber;
	private LegionBean[] legionBeans;

	
	
	

	/**
	 * Holds the first page's data only. The UI does not exist yet, so rows are built later, in
	 * init.
	 */
	public NationLegionListView(int currentPage,int maxPage,LegionBean[] legionBeans,Properties properties) {
		super("legion_list.bin");
		this.currentPage = currentPage;
		this.maxPage = maxPage;
		this.pageNumber = new StringBuffer(String.valueOf(currentPage)).append("/").append(maxPage).toString();
		this.legionBeans =legionBeans;
		this.properties = properties;
	}

	/**
	 * Enables the search button only when the search text is non-empty.
	 */
	private void refreshSearchBtn() {
		if(searchLegionName == null || "".equals(searchLegionName)){
			((ButtonComponent)this.getUI().getComponent(LABEL_BUTTON_SEARCH)).setEnable(false);
		}else{
			((ButtonComponent)this.getUI().getComponent(LABEL_BUTTON_SEARCH)).setEnable(true);
		}
	}

	private void setLegionList() {
		rows.removeAllElements();
		if (legionBeans != null) {
			// Each row view is laid out to the list width or the grid cell width, so listCom or
			// gridCom must already be set, which init does before calling here.
			int width = GameMIDlet.isMinMachineType?listCom.getWidth():gridCom.getGridWidth();
			for (int i = 0; i < legionBeans.length; i++) {
				LegionRowView rowView=new LegionRowView(legionBeans[i]);
				rowView.init(this.getImages(),width);
				rows.addElement(rowView);
			}
			if(GameMIDlet.isMinMachineType){
				listCom.reset();
			}else {
				// Grid page count is the ceiling of rows/pageSize, e.g. 3 columns by 2 rows gives
				// 6 per page, and 14 rows gives 14/6 = 2 plus one page for the remainder, so 3
				// pages.
				int pageSize=gridCom.getColumn()*gridCom.getRow();
				gridMaxPage=rows.size()/pageSize;
				if (rows.size()%pageSize!=0) {
					gridMaxPage++;
				}					
			}
		}
		// The page buttons follow the server's currentPage and maxPage, not gridMaxPage.
		refreshBtnStatus();
	}
	
	@Override
	public void doRequest(int pageNumber) {
		// Clearing the search flag means an empty page is shown as empty rather than as "legion
		// not found". The empty name requests the unfiltered list.
		LegionViewManager.getInstance().setSearchLegionFlag(false);
		getParent().addView(new LoadingView());
		GameMIDlet.getGameNet().getFactory().legion_getList(true,"", pageNumber);
	}

	@Override
	public String getButtonText(ButtonComponent com) {
		// The input button displays the current search text and the page-count button displays
		// "current/max"; all other buttons get no text from here.
		String label = com.getLabel();
		if(LABEL_BUTTON_INPUT.equals(label)){
			return GameMIDlet.isMinMachineType?miniSearchName:searchLegionName;
		}else if (LABEL_BUTTON_PAGE_COUNT.equals(label)) {
		
			return this.pageNumber;
		}
		return "";
	}

	public int getMaxPage(GridComponent grid) {
		return gridMaxPage;
	}

	public int getRowHeight(ListComponent list, int row) {
		// Indexes past the end of rows get height 0.
		if(row<rows.size()){
			 LegionRowView rowView=(LegionRowView)rows.elementAt(row);
			 return rowView.getHeight();
		}
		return 0;
	}

	public int getRowNum(ListComponent list) {
		return rows.size();
	}

	public int getSelectedColumn(GridComponent grid) {
		return column;
	}

	public int getSelectedIndex(TabComponent tab) {
		return TAB_INDEX;
	}

	public int getSelectedRow(GridComponent grid) {
		return row;
	}

	public int getTabNum(TabComponent tab) {
		return LegionViewManager.getInstance().getTabNames().length;
	}

	public String getTabText(TabComponent tab, int index) {
		return LegionViewManager.getInstance().getTabNames()[index];
	}

	protected void init(UI ui, Hashtable map, int width, int height) {
		// The handler is registered before any request can be sent from this view, so replies are
		// never missed. release removes it.
		EventHandlerManager.getInstance().addHandler(handler);
		((TabComponent)ui.getComponent(LABEL_TAB)).setModel(this);
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_INPUT)).setModel(this);
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_SEARCH)).setEnable(false);
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_PAGE_COUNT)).setModel(this);
		if(GameMIDlet.isMinMachineType){
			((ListComponent)ui.getComponent(LABEL_LIST)).setModel(this);
			listCom = (ListComponent)ui.getComponent(LABEL_LIST);
		}else {
			gridCom = (GridComponent)ui.getComponent(LABEL_GRID);
			gridCom.setModel(this);
		}
		createLegionBtn=(ButtonComponent)ui.getComponent(LABEL_BUTTON_CREATE);
		// Players whose legion title is 1 or more cannot create a legion.
		if(Player.getInstance().getBean().getLegionTitle() >= 1){
			createLegionBtn.setEnable(false);
		}
		
		searchLegionFaild = properties.getProperties("legion_list.搜索军团太快错误提示");
		searchLegionNotExist = properties.getProperties("legion_list.搜索军团不存在提示");
		setLegionList();

	}

	public boolean isPaintByDefault() {
		return true;
	}

	public void paintContent(GridComponent grid, Graphics g, int page, int row,
			int column, boolean selected, int left, int top, int w, int h) {
		// GridUtil.getIndex turns page, row and column into a flat index into rows; cells past the
		// last legion stay blank.
		int index=GridUtil.getIndex(grid, page, row, column);
		if(index<rows.size()){
			LegionRowView  rowView=(LegionRowView)rows.elementAt(index);
			rowView.paint(g,left, top,selected);
		}

	}

	public void paintListContent(ListComponent list, Graphics g, int index,
			boolean selected, int left, int top, int w, int h) {
		if(index<rows.size()){
			LegionRowView  rowView=(LegionRowView)rows.elementAt(index);
			rowView.paint(g,left, top,selected);
		}
	}

	public void paintOnComponent(Component component, boolean f2, Graphics g,
			int left, int top, int w, int h) {
		
	}

	public void paintTabContent(TabComponent tab, Graphics g, int width,
			int height, int left, int top, int index) {
		
	}

	protected void pointerDragged(int x, int y) {
		if(listCom!=null){
			listCom.pointerDragged(0, 0, x, y);
		}
		// The grid gets drag, press and release events only when it has more than one local page.
		// The list always gets them on small devices.
		if(gridMaxPage>1&&gridCom!=null){
			gridCom.pointerDragged(true, 0, 0, x, y);			
		}
		super.pointerDragged(x, y);
	}

	protected void pointerPressed(int x, int y) {
		if(listCom!=null){
			listCom.pointerPressed(0, 0, x, y);
		}
		if(gridMaxPage>1&&gridCom!=null){
			gridCom.pointerPressed(0, 0, x, y);			
		}
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		if(listCom!=null){
			listCom.pointerReleased(0, 0, x, y);
		}
		if(gridMaxPage>1&&gridCom!=null){
			gridCom.pointerReleased(0, 0, x, y);			
		}
		super.pointerReleased(x, y);
	}

	/**
	 * E.g. page 1 of 3 disables first and previous and enables next and last. With maxPage 1, all
	 * four are disabled.
	 */
	public void refreshBtnStatus() {
		((ButtonComponent)getUI().getComponent(LABEL_BUTTON_FIRST_PAGE)).setEnable(maxPage > 1 && currentPage != 1);
		((ButtonComponent)getUI().getComponent(LABEL_BUTTON_PREVIOUS_PAGE)).setEnable(currentPage > 1);
		((ButtonComponent)getUI().getComponent(LABEL_BUTTON_NEXT_PAGE)).setEnable(maxPage > 1 && currentPage != maxPage);
		((ButtonComponent)getUI().getComponent(LABEL_BUTTON_LAST_PAGE)).setEnable(currentPage < maxPage);
	}

	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	protected void touchAction(Object src) {
		if(src instanceof ButtonComponent){
			ButtonComponent button=(ButtonComponent)src;
			if(button.getLabel()!=null){
				if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
					// Closing the list also resets the shared legion view state.
					LegionViewManager.getInstance().clear();
				}else if (button.getLabel().equals(LABEL_BUTTON_INPUT)) {
					TextInput textInput = TextInputFactory.getTextInput();
					textInput.setListener(new TextInputListener() {
						@Override
						public void input(String result) {
							// Trimmed text is stored. On small devices any name longer than 2
							// characters is shown shortened, e.g. "abcdef" becomes "ab...".
							searchLegionName = result.trim();
							if(GameMIDlet.isMinMachineType){
								if(searchLegionName != null && searchLegionName.length() > 2){
									miniSearchName = new StringBuffer(searchLegionName.substring(0, 2)).append("...").toString();
								}else{
									miniSearchName = searchLegionName;
								}
							}
							refreshSearchBtn();							
						}
					});
					textInput.toInput(0,8,searchLegionName);
				}else if (button.getLabel().equals(LABEL_BUTTON_SEARCH)) {
					if(searchLegionName != null && !"".equals(searchLegionName)){
						// Searches are limited to one every 30000 ms (30 seconds). The timestamp
						// lives in LegionViewManager, so the limit also holds across new instances
						// of this view.
						if(System.currentTimeMillis() - LegionViewManager.getInstance().getSearchTime() > 30000){
							LegionViewManager.getInstance().setSearchTime(System.currentTimeMillis());
							// Setting the flag makes an empty reply show the not-found dialog in
							// onLegionGetListRes.
							LegionViewManager.getInstance().setSearchLegionFlag(true);
							getParent().addView(new LoadingView());
							// A search always asks for page 1 of the results filtered by name.
							GameMIDlet.getGameNet().getFactory().legion_getList(true,searchLegionName, 1);
						}else{
							getParent().addView(new InfoDialogView(searchLegionFaild));
						}
					}
				}else if (button.getLabel().equals(LABEL_BUTTON_CREATE)) {
					getParent().addView(new CreateLegionView(properties));
				}else if (LABEL_BUTTON_FIRST_PAGE.equals(button.getLabel())) {
					doRequest(1);
		        }else if (LABEL_BUTTON_PREVIOUS_PAGE.equals(button.getLabel())) {
		        	// Previous and next step from currentPage; refreshBtnStatus disables these
		        	// buttons at the ends of the range.
		        	doRequest(currentPage - 1);
		        }else if (LABEL_BUTTON_NEXT_PAGE.equals(button.getLabel())) {
		        	doRequest(currentPage + 1);
		        }else if (LABEL_BUTTON_LAST_PAGE.equals(button.getLabel())) {
		        	doRequest(maxPage);
		        }				
			}

		}else if(src instanceof Grid){
			Grid grid=(Grid)src;
			row=grid.getRow();
			column=grid.getColumn();
			// Maps the tapped cell to a flat index into legionBeans and opens that legion's info
			// view, recording it as selectionLegion.
			int x=GridUtil.getIndex(grid.getParent(), grid.getPage(), grid.getRow(), grid.getColumn());
			if(legionBeans != null && x<legionBeans.length){
				selectionLegion=legionBeans[x];
				getParent().addView(new NationLegionInfoView(selectionLegion,properties));
			}
		}else if(src instanceof Row){
			Row row=(Row)src;
			// On small devices the list row index maps directly to legionBeans.
			int x=row.getIndex();
			if (x<legionBeans.length) {
				selectionLegion=legionBeans[x];
				getParent().addView(new NationLegionInfoView(selectionLegion,properties));
			}
		}else if(src instanceof Tab){
			Tab tab=(Tab)src;
			int x=tab.getIndex();
			// Switching tabs passes the tapped tab index and this view to LegionViewManager.
			LegionViewManager.getInstance().open(getParent(), this, x);
		}
		
	}
}
