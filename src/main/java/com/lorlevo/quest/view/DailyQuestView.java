/*
 * Shows the daily quest tab of the quest screen. It lists the daily quests and shows the selected
 * quest's target, description and awards, plus a complete button that asks the server for the
 * award. The view is the model for its own tab and list components. init binds them, registers the
 * network handler, builds the rows and selects row 0, and release removes the handler. Touching a
 * row calls setSelection, which copies the bean into inherited fields and enables the button only
 * for finished quests. A completed request returns a new bean array, which rebuilds the rows and
 * selects the first finished quest.
 */
package com.lorlevo.quest.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.quest.DailyQuestResponse;
import com.common.valueObject.DailyQuestBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.quest.object.MainQuestGuideManager;
import com.lorlevo.quest.object.QuestViewManager;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.selection.Row;
import com.brinefen.component.selection.Tab;
import com.util.text.TextUtil;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class DailyQuestView extends QuestView implements ListModel, TabModel, GridModel {
	/**
	 * Returned by getSelectedIndex, so the tab bar always marks this tab; getTabText reads the tab
	 * names from QuestViewManager.
	 */
	public static final int TAB_INDEX = 1;
	
	/**
	 * Labels used to look up components in the UI loaded from "quest.bin"; touchAction also
	 * matches the pressed button against the complete label.
	 */
	private String LABEL_TAB = "标签";
	private String LABEL_LIST = "列表";
	private String LABEL_BUTTON_COMPLETE = "完成";
	// 列表组建
	private ListComponent listCom;
	// 列表高度
	private int rowHeight;
	// 选中的每日任务
	private DailyQuestBean selectionQuestBean;
	// 每日任务列表显示
	private QuestRowView[] questRows;
	// 完成按钮
	private ButtonComponent completeBtn;
	// 每日任务
	private DailyQuestBean[] questBeans;
	// 完成后奖励描述
	private String questAwardStr;
	
	private ClientEventHandler handler;
	
	/**
	 * 构造函数
	 * @param questBeans 每日任务
	 */
	public DailyQuestView(DailyQuestBean[] questBeans) {
		super("quest.bin");
		// Added to EventHandlerManager in init and removed in release, so award responses reach
		// this view only while it is open.
		handler = new ClientEventHandler() {
			public void onQuestAwardDailyQuestRes(DailyQuestResponse message) {
				// Removes whatever view is on top, which after the button press is the LoadingView
				// added in touchAction.
				getParent().removeView(getParent().getCurrentView());
				
				if (message.get_ok()==1) {
					DailyQuestView.this.questBeans = message.getDailyQuest();
					
					setQuestList();
					
					// If no quest is finished, index stays 0; for finish flags [false, true, true]
					// row 1 is selected and the button is enabled.
					if (DailyQuestView.this.questBeans!=null) {
						int index = 0;
						// 寻找已经完成的任务选中
						for (int i=0;i<DailyQuestView.this.questBeans.length;i++) {
							if (DailyQuestView.this.questBeans[i].isIsfinish()) {
								index = i;
								break;
							} // if
						} // for
						
						setSelection(index);
						
						listCom.setSelectRow(index);
					} else {
						selectionQuestBean = null;
						completeBtn.setEnable(false);
						
						setAwardList(null);
					}
					
					// Reset after the rows were rebuilt, since the row count may have changed.
					listCom.reset();
					
					// Shows the award text saved in touchAction just before the request was sent.
					awardMessageUtil.setText(questAwardStr);
					awardMessageUtil.clearOffset();
					
					MainQuestGuideManager.getInstance().showViewDialogue(getParent());
				} else {
					getParent().addView(new InfoDialogView(message.get_errorMsg()));
				}
			}
		};
		
		// Only stored here; rows are built in init because setQuestList needs listCom and the
		// images.
		this.questBeans = questBeans;
	}
	
	/**
	 * 设置每日任务列表
	 */
	private void setQuestList() {
		if (questBeans!=null) {
			questRows = new QuestRowView[questBeans.length];
			for (int i=0;i<questRows.length;i++) {
				questRows[i] = new QuestRowView(questBeans[i]);
				questRows[i].init(getImages(), listCom.getContentWidth());
				
				// Each row overwrites rowHeight, so it ends as the last row's height and
				// getRowHeight gives that one height to every row.
				rowHeight = questRows[i].getHeight();
			} // for
		} else {
			// With no quests the list reports zero rows and the award list is cleared.
			questRows = null;
			selectionQuestBean = null;
			
			setAwardList(null);
		} // if-else;
	}
	
	/**
	 * 设置选中列表中的一个每日任务
	 * @param index
	 */
	private void setSelection(int index) {
		// init calls setSelection(0) even when the array is empty; the length check sends that
		// case to the else branch, which clears the texts and disables the button.
		if (questBeans!=null&&index<questBeans.length) {
			selectionQuestBean = questBeans[index];
			if (selectionQuestBean.isIsfinish()) {
				completeBtn.setEnable(true);
			} else {
				completeBtn.setEnable(false);
			} // if-else;
				
			questTarget = selectionQuestBean.getTarget();
			questDesc = selectionQuestBean.getQuestDesc();
			setQuestAward();
		} else {
			selectionQuestBean = null;
			completeBtn.setEnable(false);
			
			questTarget = "";
			questDesc = "";
			setAwardList(null);
		} // if-else
	}
	
	public int getRowHeight(ListComponent comp, int row) {
		// Zero height while there are no rows.
		return questRows!=null&&questRows.length>0?rowHeight:0;
	}

	public int getRowNum(ListComponent comp) {
		return questRows!=null?questRows.length:0;
	}

	public int getSelectedIndex(TabComponent component) {
		return TAB_INDEX;
	}

	public int getTabNum(TabComponent component) {
		return QuestViewManager.getInstance().getTabNames().length;
	}

	public String getTabText(TabComponent component, int index) {
		return QuestViewManager.getInstance().getTabNames()[index];
	}
	
	protected void init(UI ui, Hashtable images, int contentX, int contentY) {
		super.init(ui, images, contentX, contentY);
		
		EventHandlerManager.getInstance().addHandler(handler);
		
		((TabComponent)ui.getComponent(LABEL_TAB)).setModel(this);
		((ListComponent)ui.getComponent(LABEL_LIST)).setModel(this);
		completeBtn = (ButtonComponent)ui.getComponent(LABEL_BUTTON_COMPLETE);
		
		listCom = (ListComponent)ui.getComponent(LABEL_LIST);
		
		// Must follow the listCom assignment, because setQuestList reads its content width.
		setQuestList();
		setSelection(0);
		
		listCom.setSelectRow(0);
	}

	public boolean isPaintByDefault() {
		return true;
	}

	public void paintListContent(ListComponent component, Graphics g, int row, boolean isSelect, int x, int y, int width, int height) {
		if (questRows!=null) {
			questRows[row].paint(g, x, y, isSelect);
		} // if
	}

	public void paintTabContent(TabComponent component, Graphics g, int tabIndex, int x, int y, int width, int height) {
		// 无法干预
	}
	
	protected void pointerDragged(int x, int y) {
		// The list gets the event first, with zero offset, so it can scroll or select before the
		// base view handles it.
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
	
	protected void release() {
		super.release();
		
		EventHandlerManager.getInstance().removeHandler(handler);
	}

	public void setQuestAward() {
		if (selectionQuestBean!=null){
			// Awards are split on "、" so each entry becomes one award row; a null result clears
			// the list.
			String[] awardDescs = TextUtil.split(selectionQuestBean.getAwardDesc(), "、");
			if (awardDescs!=null) {
				setAwardList(awardDescs);
			} else {
				setAwardList(null);
			} // if-else
		} else {
			setAwardList(null);
		} // if-else
	}
	
	protected void touchAction(Object obj) {
		super.touchAction(obj);
		
		if (obj instanceof ButtonComponent) {
			Component comp = (ButtonComponent)obj;
			// The null selection check stops the button from doing anything when the quest list is
			// empty.
			if (comp.getLabel()!=null&&comp.getLabel().equals(LABEL_BUTTON_COMPLETE)&&selectionQuestBean!=null) {
				// 完成按钮
				if (selectionQuestBean.isIsfinish()) {
					// 本次完成后奖励信息
					questAwardStr = QuestViewManager.getInstance().getDailyQuestAward(selectionQuestBean);
					
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().quest_awardDailyQuest(selectionQuestBean.getQuestId());
				} else {
					getParent().addView(new InfoDialogView(questUnfinishTmp));
				} // if
			} // if
		} else if (obj instanceof Row) {
			// 选择列表的每项
			setSelection(((Row)obj).getIndex());
		} else if (obj instanceof Tab) {
			// 选择标签
			int tabIndex = ((Tab)obj).getIndex();
			// Tab changes go through QuestViewManager, which gets the parent and this view.
			QuestViewManager.getInstance().open(getParent(), this, tabIndex);
		} // if-else
	}

}
