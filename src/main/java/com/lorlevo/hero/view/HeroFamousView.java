/*
 * Shows a paged list of named heroes received from the server. init registers the response handler
 * and makes this view the model of the page-count button and the list. It then requests page 1
 * behind a LoadingView, and each paging button goes through doRequest the same way. On a
 * successful response the handler drops the top view, copies the page's beans into list, rebuilds
 * the "current/max" label and updates the paging buttons. release unregisters the handler.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.hero.NamedHerosResponse;
import com.common.valueObject.NamedHeroInfoBean;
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

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * 名将列表
 *
 */
public class HeroFamousView extends DefaultView implements ListModel,ButtonModel,PageRequestModel {
	/**
	 * Beans of the page last received. Its size is the list's row count, and it is emptied before
	 * each successful refill.
	 */
	private Vector list = new Vector();
	/**
	 * One row renderer is shared by every list row and sized once to the list's content width in
	 * init. Its height is used for all rows.
	 */
	private HeroFamousRow row;
	private ListComponent listCom;
	/**
	 * Label such as "2/5". It stays null until the first successful response.
	 */
	private String pageNumber;
	/**
	 * currentPage and maxPage are set only from a successful response, and the paging requests and
	 * button states are derived from them.
	 */
	private int currentPage;
	private int maxPage;
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_LIST = "列表";
	private String LABEL_BUTTON_FIRST_PAGE = "第一页";
	private String LABEL_BUTTON_PREVIOUS_PAGE = "上一页";
	private String LABEL_BUTTON_NEXT_PAGE = "下一页";
	private String LABEL_BUTTON_LAST_PAGE = "最末页";
	private String LABEL_BUTTON_PAGE_COUNT = "页码";
	
	public HeroFamousView(){
		super("hero_famous.bin");
	}
	
	/**
	 * Only the page-count button gets text from this model; any other button bound to it shows an
	 * empty string.
	 */
	public String getButtonText(ButtonComponent comp){
		if(LABEL_BUTTON_PAGE_COUNT.equals(comp.getLabel())){
			return pageNumber;
		}
		return "";
	}

	public int getRowHeight(ListComponent list,int row){
		return this.row.getHeight();
	}

	public int getRowNum(ListComponent list){
		return this.list.size();
	}

	protected void init(UI ui, Hashtable uiProperties,int screenWidth,int screenHeight) {
		// Registered before the first request is sent so that its response reaches this view's
		// handler.
		EventHandlerManager.getInstance().addHandler(handler);
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_PAGE_COUNT)).setModel(this);
		listCom = (ListComponent) ui.getComponent(LABEL_LIST);
		row = new HeroFamousRow();
		row.init(listCom.getContentWidth(), uiProperties);
		listCom.setModel(this);
		// This LoadingView is the top view that the response handler removes.
		getParent().addView(new LoadingView());
		GameMIDlet.getGameNet().getFactory().hero_namedHeroInfos(1);
	}

	public void paintListContent(ListComponent list,Graphics g,int rowIndex,boolean isFocus,int x,int y,int width,int height){
		// Guards against the list asking for a row past the beans of the current page.
		if(rowIndex >= this.list.size()){
			return;
		}
		NamedHeroInfoBean bean = (NamedHeroInfoBean)this.list.elementAt(rowIndex);
		row.paint(g, bean, x, y, isFocus);
	}

	public void paintOnComponent(Component com,boolean isFocus,Graphics g,int x,int y,int width,int height){

	}

	protected void pointerDragged(int x, int y) {
		// Each pointer event is passed to the list with a zero origin before the default view
		// handling.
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

	private ClientEventHandler handler = new ClientEventHandler(){
		public void onHeroNamedHeroInfosRes(NamedHerosResponse res){
			// The top view is removed on success and on failure alike, pairing with the
			// LoadingView pushed before each request.
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				currentPage = res.getCurrPage();
				maxPage = res.getMaxPage();
				// For example, page 2 of 5 gives "2/5".
				pageNumber = new StringBuffer(String.valueOf(currentPage)).append("/").append(maxPage).toString();
				list.removeAllElements();
				for(int i = 0;i < res.getNamedHeroInfos().length;i++){
					list.addElement(res.getNamedHeroInfos()[i]);
				}
				listCom.reset();
				refreshBtnStatus();
			}
			else{
				// On failure the previous page's beans, label and button states are kept, and the
				// server's message is shown.
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};

	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	protected void touchAction(Object target) {
		if(target instanceof ButtonComponent){
			ButtonComponent component = (ButtonComponent)target;
			if(LABEL_BUTTON_CLOSE.equals(component.getLabel())){
				getParent().removeView(this);
			}
			else if(LABEL_BUTTON_FIRST_PAGE.equals(component.getLabel())){
				doRequest(1);
			}
			else if(LABEL_BUTTON_PREVIOUS_PAGE.equals(component.getLabel())){
				// Previous and next are computed from the page last loaded; refreshBtnStatus
				// disables them on the first and last page.
				doRequest(currentPage - 1);
			}
			else if(LABEL_BUTTON_NEXT_PAGE.equals(component.getLabel())){
				doRequest(currentPage + 1);
			}
			else if(LABEL_BUTTON_LAST_PAGE.equals(component.getLabel())){
				doRequest(maxPage);
			}
		}
	}

	public void doRequest(int number) {
		getParent().addView(new LoadingView());
		GameMIDlet.getGameNet().getFactory().hero_namedHeroInfos(number);
	}
	
	/**
	 * With maxPage 3, page 1 disables first and previous and enables next and last; page 3 does
	 * the reverse. With maxPage 1 all four buttons stay disabled.
	 */
	public void refreshBtnStatus()
	{
		((ButtonComponent)getUI().getComponent(LABEL_BUTTON_FIRST_PAGE)).setEnable(maxPage > 1 && currentPage != 1);
		((ButtonComponent)getUI().getComponent(LABEL_BUTTON_PREVIOUS_PAGE)).setEnable(currentPage > 1);
		((ButtonComponent)getUI().getComponent(LABEL_BUTTON_NEXT_PAGE)).setEnable(maxPage > 1 && currentPage != maxPage);
		((ButtonComponent)getUI().getComponent(LABEL_BUTTON_LAST_PAGE)).setEnable(currentPage < maxPage);
	}
}
