/*
 * Shows a scrolling list of PVP rank rows, acting as the ListModel for its list component and
 * drawing each entry through a PVPRankRow built from the response's rank infos. init registers the
 * network handler and builds the rows, and release unregisters the handler. The week and history
 * buttons send a rank request and set isPageRequest, and only while that flag is set does the
 * handler act on a rank response, swapping this view for one of the other rank kind or showing the
 * error message.
 */
package com.lorlevo.pvp.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.pvp.PvpRankResponse;
import com.common.valueObject.PvpRankInfo;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * PVP排名列表UI
 */
public class PVPRankListView extends DefaultView implements ListModel{
	
	private ListComponent pvpRankList;
	
	private final String LABEL_LIST_BONUS = "列表";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_RANK_DESCRIBE = "排名说明";
	private final String LABEL_BUTTON_WEEK_RANK = "周排名";
	private final String LABEL_BUTTON_HISTORY_RANK = "历史排名";
	
	/**
	 * Set when this view sends a rank request, so rank responses it did not ask for are ignored.
	 */
	private boolean isPageRequest;
	
	private PVPRankRow[] pvpRankRows ;
	private PvpRankInfo[] pvpRankInfos;
	
	private String  pvpRankDesc;
	private boolean isHistoryRank;
	
	private ClientEventHandler handler = new ClientEventHandler(){
		public void onPvpGetPvpRankRes(PvpRankResponse response) {
			if(isPageRequest){
				isPageRequest = false;
				// Removes whatever view the parent currently shows before acting on the result.
				getParent().removeView(getParent().getCurrentView());
				if(response.get_ok() == 1){
					// 切换为另一种排名界面
					getParent().removeView(PVPRankListView.this);
					// The new view's history flag is the negation of this one's, so a week view is
					// replaced by a history view and a history view by a week view.
					getParent().addView(PVPRankListFactory.createPVPRankView(response, isHistoryRank ? false : true));
				}else{
					getParent().addView(new InfoDialogView(response.get_errorMsg()));
				}
			}
		}
	};
	
	public PVPRankListView(PvpRankResponse pvpRankResponse,boolean isHistoryRank,String infoBin){
		super(infoBin);
		this.isHistoryRank = isHistoryRank;
		this.pvpRankInfos = pvpRankResponse.getRankInfos();
		this.pvpRankDesc = pvpRankResponse.getRankDesc();
	}
	
	/**
	 * Needs pvpRankList, so it runs only from init after the list lookup; a null rank array leaves
	 * pvpRankRows null and the list reports zero rows.
	 */
	private void initData(){
		if(pvpRankInfos == null){
			return;
		}
		this.pvpRankRows = new PVPRankRow[pvpRankInfos.length];
		for(int i=0;i<this.pvpRankRows.length;i++){
			this.pvpRankRows[i] = new PVPRankRow(pvpRankInfos[i]);
			this.pvpRankRows[i].init(getImages(), pvpRankList.getContentWidth(), this);
		}
	}
	
	public int getRowHeight(ListComponent lc, int index) {
		// An index past the built rows, or no rows at all, gives height 0 rather than throwing.
		return (pvpRankRows==null||index>=pvpRankRows.length)?0:pvpRankRows[index].getHeight();
	}

	public int getRowNum(ListComponent lc) {
		return pvpRankRows==null?0:pvpRankRows.length;
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);
		this.pvpRankList = (ListComponent)ui.getComponent(LABEL_LIST_BONUS);
		this.pvpRankList.setModel(this);
		initData();
	}

	public void paintListContent(ListComponent lc, Graphics g, int index,
			boolean currentRow, int rowAreaX,
			int rowAreaY, int rowAreaWidth, int rowAreaHeight) {
		if(pvpRankRows!=null&&index<pvpRankRows.length){
			pvpRankRows[index].paint(g, rowAreaX, rowAreaY, false);
		}
	}
	

	/**
	 * Each pointer event goes to the list first, with a zero origin, and then to the base view.
	 */
	protected void pointerDragged(int x, int y) {
		pvpRankList.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	protected void pointerPressed(int x, int y) {
		pvpRankList.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		pvpRankList.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	protected void touchAction(Object args) {
		if (args instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) args;
			if(LABEL_BUTTON_CLOSE.equals(button.getLabel())){
				getParent().removeView(PVPRankListView.this);
			}else if(LABEL_BUTTON_RANK_DESCRIBE.equals(button.getLabel())){
				// The description dialog opens only for a non-null, non-empty description;
				// otherwise the button does nothing.
				if(this.pvpRankDesc != null && !"".equals(this.pvpRankDesc)){
					getParent().addView(new InfoDialogView(this.pvpRankDesc, true));
				}
			}else if(LABEL_BUTTON_WEEK_RANK.equals(button.getLabel())){
				this.isPageRequest = true;
				GameMIDlet.getGameNet().getFactory().pvpBattle_getPvpRank(false);
			}else if(LABEL_BUTTON_HISTORY_RANK.equals(button.getLabel())){
				this.isPageRequest = true;
				GameMIDlet.getGameNet().getFactory().pvpBattle_getPvpRank(true);
			}
		}
	}

}
