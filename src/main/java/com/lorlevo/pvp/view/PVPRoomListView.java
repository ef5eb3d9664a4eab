/*
 * Lists PVP rooms page by page and lets the user open a room, create one, refresh, read the rules
 * or open the rank list. It is the ListModel for its list, drawing each room through a PVPRoomRow
 * that initData rebuilds from pvpRooms. Requests go out through the game net factory; the handler
 * registered in init and removed in release applies only responses this view asked for, tracked by
 * isPageRequest for requests that show a LoadingView and by gettingMore for next-page loads.
 */
package com.lorlevo.pvp.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.pvp.PvpRankResponse;
import com.common.controller.pvp.PvpRoomResponse;
import com.common.valueObject.PvpRoomBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.selection.GetMore;
import com.brinefen.component.selection.Row;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * PVP房间列表UI 
 */
public class PVPRoomListView extends DefaultView implements ListModel{

	private ListComponent pvpRoomList;
	
	private final String LABEL_LIST = "列表";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_CREATE = "创建";
	private final String LABEL_BUTTON_RANK = "排行榜";
	private final String LABEL_BUTTON_REFRESH = "刷新";
	private final String LABEL_BUTTON_PVP_RULE = "规则";
	
	private boolean isPageRequest;	//是否在等待显示了加载界面的请求
	private boolean gettingMore;	//加载更多请求
	
	private PVPRoomRow[] pvpRoomRows ;
	private PvpRoomBean[] pvpRooms;
	
	private String  pvpRuleDesc;
	
	private int currPage;
	private int maxPage;
	
	private ClientEventHandler handler = new ClientEventHandler(){
		public void onPvpGetPvpRoomInfoListRes(PvpRoomResponse response) {
			// Each flag that is set gets cleared; with isPageRequest the parent's current view is
			// removed, which touchAction made a LoadingView when sending. On ok == 1 the page data
			// replaces the current rooms, so a new page replaces rather than appends; any other
			// result keeps the old list.
			if(gettingMore || isPageRequest){
				if(gettingMore){
					gettingMore = false;
				}
				if(isPageRequest){
					isPageRequest = false;
					getParent().removeView(getParent().getCurrentView());
				}
				if(response.get_ok() == 1){
					pvpRooms = response.getRooms();
					currPage = response.getCurrPage();
					maxPage = response.getMaxPage();
					initData();
				}
			}
		}
		
		public void onPvpGetPvpRankRes(PvpRankResponse response) {
			if(isPageRequest){
				isPageRequest = false;
				getParent().removeView(getParent().getCurrentView());
				if(response.get_ok() == 1){
					// The rank button always asks for the history rank, so the view opened here is
					// the history one.
					getParent().addView(PVPRankListFactory.createPVPRankView(response, true));
				}else{
					getParent().addView(new InfoDialogView(response.get_errorMsg()));
				}
			}
		}
	};
	
	
	public PVPRoomListView(PvpRoomResponse pvpRoomResponse){
		super("pvp_room_list.bin");
		this.pvpRooms = pvpRoomResponse.getRooms();
		this.currPage = pvpRoomResponse.getCurrPage();
		this.maxPage = pvpRoomResponse.getMaxPage();
		this.pvpRuleDesc = pvpRoomResponse.getDesc();
	}
	
	private void initData(){
		// Cleared first so a response with no rooms empties the list instead of leaving old rows.
		this.pvpRoomRows = null;
		if(this.pvpRooms == null){
			return;
		}
		this.pvpRoomRows = new PVPRoomRow[this.pvpRooms.length];
		for(int i=0;i<this.pvpRoomRows.length;i++){
			this.pvpRoomRows[i] = new PVPRoomRow(i,this.pvpRooms[i]);
			this.pvpRoomRows[i].init(getImages(), pvpRoomList.getContentWidth(), this);
		}
	}
	
	/**
	 * A null room is ignored; otherwise a PVPRoomInfoView for it is pushed onto the parent.
	 */
	public void enterPVPRoom(PvpRoomBean pvpRoom){
		if(pvpRoom != null){
			getParent().addView(new PVPRoomInfoView(pvpRoom));		
		}
	}
	
	public int getRowHeight(ListComponent lc, int index) {
		return (pvpRoomRows==null||index>=pvpRoomRows.length)?0:pvpRoomRows[index].getHeight();
	}

	
	public int getRowNum(ListComponent lc) {
		return pvpRoomRows==null?0:pvpRoomRows.length;
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);
		this.pvpRoomList = (ListComponent)ui.getComponent(LABEL_LIST);
		this.pvpRoomList.setModel(this);
		initData();
	}

	
	public boolean isCanGetMore(ListComponent lc) {
		// Paging continues while currPage is below maxPage: page 2 of 3 allows another load, page
		// 3 of 3 does not.
		return this.currPage < this.maxPage;
	}
	
	
	public boolean isLoading(ListComponent lc) {
		return gettingMore;
	}

	public void paintListContent(ListComponent lc, Graphics g, int index,
			boolean currentRow, int rowAreaX,
			int rowAreaY, int rowAreaWidth, int rowAreaHeight) {
		if(this.pvpRoomRows!=null&&index<this.pvpRoomRows.length){
			this.pvpRoomRows[index].paint(g, rowAreaX, rowAreaY, false);
		}
	}
	

	protected void pointerDragged(int x, int y) {
		pvpRoomList.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}


	protected void pointerPressed(int x, int y) {
		pvpRoomList.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		pvpRoomList.pointerReleased(0, 0, x, y);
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
				getParent().removeView(PVPRoomListView.this);
			}else if(LABEL_BUTTON_CREATE.equals(button.getLabel())){
				getParent().addView(new PVPCreateRoomView());
			}else if(LABEL_BUTTON_RANK.equals(button.getLabel())){
				this.isPageRequest = true;
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().pvpBattle_getPvpRank(true);
			}else if(LABEL_BUTTON_REFRESH.equals(button.getLabel())){
				this.isPageRequest = true;
				getParent().addView(new LoadingView());
				// Refresh reloads the current page with a page size of 10.
				GameMIDlet.getGameNet().getFactory().pvpBattle_getPvpRoomInfoList(this.currPage, 10);
			}else if(LABEL_BUTTON_PVP_RULE.equals(button.getLabel())){
				if(this.pvpRuleDesc != null && !"".equals(this.pvpRuleDesc)){
					getParent().addView(new InfoDialogView(this.pvpRuleDesc, true));
				}
			}
		}else if(args instanceof Row){
			// A row tap is checked against the pvpRooms bounds; a room with a non-null, non-empty
			// password opens the password view with this list as the second argument, otherwise
			// the room opens directly.
			int rowId = ((Row)args).getIndex();
			if(this.pvpRooms != null && rowId < this.pvpRooms.length){
				if(this.pvpRooms[rowId].getRoomPwd() != null && !"".equals(this.pvpRooms[rowId].getRoomPwd())){
					getParent().addView(new PVPInputRoomPwdView(this.pvpRooms[rowId], this));
				}else{
					enterPVPRoom(this.pvpRooms[rowId]);
				}
			}
		}else if (args instanceof GetMore) {
			// Asks for the page after currPage; isLoading reports true until the response clears
			// gettingMore.
			this.gettingMore = true;
			GameMIDlet.getGameNet().getFactory().pvpBattle_getPvpRoomInfoList(this.currPage+1, 10);
		}
	}

}
