/*
 * Shows one page of a city's fiefs as a scrollable list with paging controls and lets the player
 * open a fief's details. The constructor receives the first page's beans and page counts. init
 * registers a network handler, binds the list and page-count button to this view as their models,
 * and builds row views through setFiefList. Each paging button calls doRequest, which sets
 * getEnemyFiefs, pushes a LoadingView and asks the server for a page. The handler acts only while
 * that flag is set; it replaces the page state and rebuilds the rows, and it stays registered
 * until release is called.
 */
package com.lorlevo.fight.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.city.FiefsPageResponse;
import com.common.valueObject.FiefInfoBean;
import com.lorlevo.GameMIDlet;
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
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class EnemyFiefListView extends DefaultView implements ListModel, ButtonModel, PageRequestModel {
	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_LIST = "列表";
	private String LABEL_BUTTON_FIRST_PAGE = "第一页";
	private String LABEL_BUTTON_PREVIOUS_PAGE = "上一页";
	private String LABEL_BUTTON_NEXT_PAGE = "下一页";
	private String LABEL_BUTTON_LAST_PAGE = "最末页";
	private String LABEL_BUTTON_PAGE_COUNT = "页码";
	private final String LABEL_BUTTON_SEARCH = "搜索";
	
	private ClientEventHandler handler;
	private ListComponent listCom;
	private int nationID;
	private int cityID;
	private FiefInfoBean[] fiefBeans;
	/**
	 * Page numbers start at 1, as the paging checks and the first-page request treat them;
	 * refreshBtnStatus and the page input both check against these two fields.
	 */
	private int currentPage;
	private int maxPage;
	/**
	 * Text shown on the page-count button: "current/max", such as "3/7", normally, or just the
	 * chosen target page, such as "5", after a valid entry.
	 */
	private String pageNumber;
	/**
	 * True only between doRequest and the matching response, so page responses that arrive when
	 * this view made no request are ignored.
	 */
	private boolean getEnemyFiefs;
	private ButtonComponent searchBtn;
	/**
	 * Page picked in the text input; 0 means none, and the search action then does nothing.
	 */
	private int gotoPage;
	
	public EnemyFiefListView(int _nationID, int _cityID, FiefInfoBean[] fiefBeans, int currentPage, int maxPage) {
		super("enemy_fief_list.bin");
		
		handler = new ClientEventHandler() {
			
			public void onCityGetFiefsPagesRes(FiefsPageResponse res) {
				if (getEnemyFiefs) {
					getEnemyFiefs = false;
					// Drops the top view, which doRequest pushed as a LoadingView, before showing
					// either the new page or an error dialog.
					getParent().removeView(getParent().getCurrentView());
					if (res.get_ok() == 1) {
						EnemyFiefListView.this.currentPage = res.getCurrPage();
						EnemyFiefListView.this.maxPage = res.getMaxPage();
						pageNumber = new StringBuffer().append(EnemyFiefListView.this.currentPage).append("/").append(EnemyFiefListView.this.maxPage).toString(); 
						EnemyFiefListView.this.fiefBeans = res.getFiefs();
						// A fresh page clears any pending target page and disables search, because
						// the page-count text has just been rebuilt as current/max.
						gotoPage = 0;
						if (searchBtn != null) {
							searchBtn.setEnable(false);
						}
						setFiefList();
					}
					else {
						InfoDialogView info = new InfoDialogView(res.get_errorMsg());
						getParent().addView(info);
					}
				}
			}
			
		};
		
		this.nationID = _nationID;
		this.cityID = _cityID;
		this.fiefBeans = fiefBeans;
		this.currentPage = currentPage;
		this.maxPage = maxPage;
		pageNumber =  new StringBuffer().append(currentPage).append("/").append(maxPage).toString();
	}
	
	private void setFiefList() {
		// Rows are rebuilt from scratch for each page; when fiefBeans is null the list is left
		// empty and listCom is not reset.
		rows.removeAllElements();
		if (fiefBeans != null) {
			for (int i = 0; i < fiefBeans.length; i++) {
				EnemyFiefRowView row = new EnemyFiefRowView(fiefBeans[i]);
				// Uses listCom's width, so this can only run after init has looked listCom up.
				row.init(getImages(), listCom.getWidth(), this);
				rows.addElement(row);
			}
			listCom.reset();
		}
		
		this.refreshBtnStatus();
	}
	
	public void doRequest(int _currentPage) {
		getEnemyFiefs = true;
		getParent().addView(new LoadingView());
		GameMIDlet.getGameNet().getFactory().city_getFiefsPages(cityID, _currentPage);
	}

	public String getButtonText(ButtonComponent com) {
		// Only the page-count button gets text from this model; any other button bound to it shows
		// an empty string.
		return LABEL_BUTTON_PAGE_COUNT.equals(com.getLabel()) ? pageNumber : "";
	}

	public int getRowHeight(ListComponent com, int index) {
		EnemyFiefRowView row = (EnemyFiefRowView) rows.elementAt(index);
		return row.getHeight();
	}

	private Vector rows = new Vector();
	public int getRowNum(ListComponent com) {
		return rows.size();
	}

	protected void init(final UI ui, Hashtable images, int w, int h) {
		EventHandlerManager.getInstance().addHandler(handler);
		
		((ListComponent)ui.getComponent(LABEL_LIST)).setModel(this);
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_PAGE_COUNT)).setModel(this);
		
		searchBtn = (ButtonComponent)ui.getComponent(LABEL_BUTTON_SEARCH);
		searchBtn.setEnable(false);
		
		listCom = (ListComponent)ui.getComponent(LABEL_LIST);
		setFiefList();
	}

	public void paintListContent(ListComponent com, Graphics g, int index,
			boolean focused, int x, int y, int w, int h) {
		if (index < rows.size()) {
			((EnemyFiefRowView)rows.elementAt(index)).paint(g, x, y, focused);
		}
	}

	public void paintOnComponent(Component com, boolean focused, Graphics g,
			int x, int y, int w, int h) {
	}

	protected void pointerDragged(int x, int y) {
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
	 * Example: currentPage 1 of maxPage 5 disables first and previous and enables next and last;
	 * with maxPage 1 all four are disabled; on page 3 of 7 all four are enabled.
	 */
	public void refreshBtnStatus() {
		((ButtonComponent)this.getUI().getComponent(LABEL_BUTTON_FIRST_PAGE)).setEnable(maxPage > 1 && currentPage != 1);
		((ButtonComponent)this.getUI().getComponent(LABEL_BUTTON_PREVIOUS_PAGE)).setEnable(currentPage > 1);
		((ButtonComponent)this.getUI().getComponent(LABEL_BUTTON_NEXT_PAGE)).setEnable(maxPage > 1 && currentPage != maxPage);
		((ButtonComponent)this.getUI().getComponent(LABEL_BUTTON_LAST_PAGE)).setEnable(currentPage < maxPage);
	}

	public void release() {
		super.release();
		// Unregisters the handler added in init, so responses no longer reach a released view.
		EventHandlerManager.getInstance().removeHandler(handler);
	}

	protected void touchAction(Object target) {
		if (target instanceof ButtonComponent) {
			Component com = (ButtonComponent) target;
			if (com.getLabel() == null) {
				return;
			}

			if (LABEL_BUTTON_CLOSE.equals(com.getLabel())) {
				getParent().removeView(this);
			}
			else if (LABEL_BUTTON_PAGE_COUNT.equals(com.getLabel())) {
				TextInput textInput = TextInputFactory.getTextInput();
				textInput.setListener(new TextInputListener() {
					
					public void input(String text) {
						try {
							int page = Integer.parseInt(text);
							// With currentPage 3 and maxPage 7, input "5" sets gotoPage to 5,
							// shows "5" and enables search, while "9" or "3" restores "3/7" and
							// disables search. Non-numeric text only prints the exception and
							// leaves the state as it was.
							if ((page > 0) && (page <= maxPage) && (page != currentPage)) {
								gotoPage  = page;
								pageNumber = String.valueOf(gotoPage);
								searchBtn.setEnable(true);
							}
							else {
								pageNumber = new StringBuffer().append(currentPage).append("/").append(maxPage).toString(); 
								searchBtn.setEnable(false);
							}
						}
						catch (NumberFormatException e) {
							e.printStackTrace();
						}
					}
				});
				// The input opens prefilled with the current page number.
				textInput.toInput(1, 5, String.valueOf(currentPage));
			}
			else if (LABEL_BUTTON_FIRST_PAGE.equals(com.getLabel())) {
				doRequest(1);
			}
			else if (LABEL_BUTTON_PREVIOUS_PAGE.equals(com.getLabel())) {
				doRequest(currentPage - 1);
			}
			else if (LABEL_BUTTON_NEXT_PAGE.equals(com.getLabel())) {
				doRequest(currentPage + 1);
			}
			else if (LABEL_BUTTON_LAST_PAGE.equals(com.getLabel())) {
				doRequest(maxPage);
			}
			else if (LABEL_BUTTON_SEARCH.equals(com.getLabel())) {
				// Search sends a request only once a target page has been set through the
				// page-count input.
				if (gotoPage > 0) {
					doRequest(gotoPage);
				}
			}
		}
		else if (target instanceof Row) {
			Row row = (Row) target;
			int index = row.getIndex();
			// Opens the details view for the tapped fief, passing along this view's nationID.
			if (index < rows.size()) {
				EnemyFiefInfoView info = new EnemyFiefInfoView(nationID, ((EnemyFiefRowView)rows.elementAt(index)).getFiefBean());
				getParent().addView(info);
			}
		}
	}

}
