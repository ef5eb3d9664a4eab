/*
 * Shows the main quest tab of the quest screen. It lists the main quests and shows the selected
 * quest's target, description and award list, plus a complete button that requests the award. The
 * view is the model for its tab and list components. init binds them, registers the response
 * handler, builds rows and selects row 0, and release removes the handler. Choosing a row sets the
 * shared target, description and award fields and enables the button only for finished quests. A
 * successful award response replaces the bean array, rebuilds the rows and selects the first
 * finished quest.
 */
package com.lorlevo.quest.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.quest.MainQuestResponse;
import com.common.valueObject.MainQuestBean;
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

public class MainQuestView extends QuestView implements ListModel, TabModel, GridModel {
	// 索引
	public static final int TAB_INDEX = 0;
	// 标签
	private String LABEL_TAB = "标签";
	// 列表
	private String LABEL_LIST = "列表";
	// 完成按钮
	private String LABEL_BUTTON_COMPLETE = "完成";
	// 列表组建
	private ListComponent listCom;
	// 列表高度
	private int rowHeight;
	// 选中的主线任务
	private MainQuestBean selectionQuestBean;
	// 列表显示
	private QuestRowView[] questRows;
	// 完成按钮
	private ButtonComponent completeBtn;
	// 主线任务
	private MainQuestBean[] questBeans;
	// 完成后的奖励描述
	private String questAwardStr;
	
	private ClientEventHandler handler;
	
	/**
	 * 构造函数
	 * @param questBeans 主线任务
	 */
	public MainQuestView(MainQuestBean[] questBeans) {
		super("quest.bin");
		// Registered in init and removed in release, so responses are handled only while this view
		// is open.
		handler = new ClientEventHandler() {
			public void onQuestAwardMainQuestRes(MainQuestResponse message) {
				// Removes the top view only if it is the LoadingView, so any other view shown
				// meanwhile stays.
				if (getParent().getCurrentView() instanceof LoadingView) {
					getParent().removeView(getParent().getCurrentView());
				} // if
				
				if (message.get_ok()==1) {
					MainQuestView.this.questBeans = message.getMainQuest();
					
					setQuestList();
					
					// If none is finished, index stays 0; for finish flags [false, false, true]
					// row 2 is selected and the button is enabled.
					if (MainQuestView.this.questBeans!=null) {
						int index = 0;
						// 寻找已经完成的任务选中
						for (int i=0;i<MainQuestView.this.questBeans.length;i++) {
							if (MainQuestView.this.questBeans[i].isFinish()) {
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
					
					// Reset after rebuilding, because the number of rows may have changed.
					listCom.reset();
					
					// Shows the award text saved in touchAction before the request went out.
					awardMessageUtil.setText(questAwardStr);
					awardMessageUtil.clearOffset();
					
					MainQuestGuideManager.getInstance().showViewDialogue(getParent());
				} else {
					getParent().addView(new InfoDialogView(message.get_errorMsg()));
				}
			}
		};
		
		// Only stored; setQuestList runs in init, once listCom and images exist.
		this.questBeans = questBeans;
	}

	/**
	 * 设置主线任务列表
	 */
	private void setQuestList() {
		if (questBeans!=null) {
			questRows = new QuestRowView[questBeans.length];
			for (int i=0;i<questRows.length;i++) {
				questRows[i] = new QuestRowView(questBeans[i]);
				questRows[i].init(getImages(), listCom.getContentWidth());
				
				// Overwritten for every row, so the last row's height is the one getRowHeight
				// returns for all rows.
				rowHeight = questRows[i].getHeight();
			} // for
		} else {
			// A null array leaves the list with zero rows and clears the selection and awards.
			questRows = null;
			selectionQuestBean = null;
			
			setAwardList(null);
		} // if-else;
		
	}
	
	/**
	 * 设置选中列表中的一个主线任务
	 * @param index
	 */
	private void setSelection(int index) {
		// Covers an empty array, since init selects index 0 unconditionally; that case clears
		// target, description and awards and disables the button.
		if (questBeans!=null&&index<questBeans.length) {
			selectionQuestBean = questBeans[index];
			if (selectionQuestBean.isFinish()) {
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
		// Zero while there are no rows.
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
		
		// Must come after listCom is assigned, because row init reads its content width.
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
		// The list sees each pointer event first, with zero offset, then the base view handles it.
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
			// The award text is split on "、", one award per entry; null clears the award list.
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
			// Requires a selection, so the button does nothing with an empty list.
			if (comp.getLabel()!=null&&comp.getLabel().equals(LABEL_BUTTON_COMPLETE)&&selectionQuestBean!=null) {
				// 完成按钮
				if (selectionQuestBean.isFinish()) {
					// 本次完成后奖励信息
					questAwardStr = QuestViewManager.getInstance().getMainQuestAward(selectionQuestBean);
					
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().quest_awardMainQuest(selectionQuestBean.getQuestId());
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
			// QuestViewManager switches to the chosen tab using the parent and this view.
			QuestViewManager.getInstance().open(getParent(), this, tabIndex);
		} // if-else
	}

}
