/*
 * Shows a detail popup for one main or daily quest. It has target and description text fields, a
 * paged grid of awards, and close and complete buttons. The constructor copies the id, finish
 * flag, target, description and award text out of the bean. init binds the fields and grid to this
 * model, enables complete only for finished quests and builds the award cells. Complete closes the
 * top view, shows a loading view and sends the main or daily award request, chosen by the bean's
 * type.
 */
package com.lorlevo.quest.view;

import com.common.valueObject.DailyQuestBean;
import com.common.valueObject.MainQuestBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.util.GridUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.GridComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.TextFieldModel;
import com.util.text.TextUtil;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 任务详细
 *
 */
public class MinTypeQuestInfoView extends DefaultView implements TextFieldModel, GridModel{
	private final String LABEL_GRID = "网格";
	private GridComponent gridCom;
	// 文字目标
	private TextFieldComponent targetCom;
	// 文字描述
	private TextFieldComponent describeCom;
	
	private String LABEL_TEXT_TARGET = "目标";
	private String LABEL_TEXT_DESCRIBE = "描述";
	// 完成按钮
	private String LABEL_BUTTON_COMPLETE = "完成";
	// 关闭按钮
	private String LABEL_BUTTON_CLOSE = "关闭";
	// 列
	private int column;
	// 行
	private int row;
	// 最大页数
	private int maxPage;
	// 奖励描述
	private QuestAwardRowView[] awardRows;
	// 任务id
	private int questId;
	// 是否完成任务
	private boolean isFinish;
	// 任务目标
	private String questTarget;
	// 任务详细
	private String questDesc;
	// 任务奖励
	private String awardDesc;
	/**
	 * Held as Object so either bean type works; touchAction checks the type again to choose the
	 * request.
	 */
	private Object questBean;
	
	public MinTypeQuestInfoView(Object bean) {
		super("quest_info.bin");
		
		questBean = bean;
		// Any other bean type leaves the defaults: id 0, not finished and null texts.
		getQuestData(questBean);
	}
	
	/**
	 * 拆分任务奖励
	 */
	private void getQuestAward() {
		// Each award separated by "、" becomes one grid cell; a null split clears the rows.
		String[] awardDescs = TextUtil.split(awardDesc, "、");
		if (awardDescs!=null) {
			setAwardList(awardDescs);
		} else {
			awardRows = null;
		} // if-else
	}
	
	private void getQuestData(Object bean) {
		if (bean instanceof MainQuestBean) {
			MainQuestBean mainQuestBean = (MainQuestBean)bean;
			
			questId = mainQuestBean.getQuestId();
			isFinish = mainQuestBean.isFinish();
			awardDesc = mainQuestBean.getAwardDesc();
			questTarget = mainQuestBean.getTarget();
			questDesc=mainQuestBean.getQuestDesc();
		} else if (bean instanceof DailyQuestBean) {
			DailyQuestBean dailyQuestBean = (DailyQuestBean)bean;
			
			questId = dailyQuestBean.getQuestId();
			isFinish = dailyQuestBean.isIsfinish();
			awardDesc = dailyQuestBean.getAwardDesc();
			questTarget = dailyQuestBean.getTarget();
			questDesc = dailyQuestBean.getQuestDesc();
		}
	}

	/**
	 * 设置任务奖励
	 * @param strings
	 */
	private void setAwardList(String[] strings) {
		// Needs gridCom, so it runs only from init after gridCom is set.
		awardRows = new QuestAwardRowView[strings.length];
		for (int i=0;i<strings.length;i++) {
			awardRows[i] = new QuestAwardRowView(strings[i]);
			awardRows[i].init(getImages(), gridCom.getGridWidth(), this);
		} // for
		
		
		int gridNum = gridCom.getColumn()*gridCom.getRow();
		
		// Ceiling of awards per page; for 5 awards in a 2 by 2 grid, 5/4 is 1 with remainder 1,
		// giving 2 pages.
		maxPage = strings.length/gridNum;
		if (strings.length%gridNum!=0) {
			maxPage++;
		} // if
	}

	public String getContent(TextFieldComponent comp) {
		// Picks the text by field label, giving an empty string for any other field.
		return comp.getLabel().equals(LABEL_TEXT_TARGET)?questTarget:(comp.getLabel().equals(LABEL_TEXT_DESCRIBE)?questDesc:"");
	}

	public int getMaxPage(GridComponent component) {
		return maxPage;
	}

	public int getSelectedColumn(GridComponent component) {
		return column;
	}

	public int getSelectedRow(GridComponent component) {
		return row;
	}
	
	protected void init(UI ui, Hashtable images, int contentX, int contentY) {
		gridCom = (GridComponent)ui.getComponent(LABEL_GRID);
		gridCom.setModel(this);
		
		((TextFieldComponent)ui.getComponent(LABEL_TEXT_TARGET)).setModel(this);
		targetCom = ((TextFieldComponent)ui.getComponent(LABEL_TEXT_TARGET));
		((TextFieldComponent)ui.getComponent(LABEL_TEXT_DESCRIBE)).setModel(this);
		describeCom = ((TextFieldComponent)ui.getComponent(LABEL_TEXT_DESCRIBE));
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_COMPLETE)).setEnable(isFinish);

		getQuestAward();
	}

	public void paintContent(GridComponent component, Graphics g, int column, int row, int page, boolean isSelected, int x, int y, int width, int height) {
		// GridUtil maps column, row and page to a flat award index; cells past the last award are
		// left blank.
		int index = GridUtil.getIndex(component, column, row, page);
		
		if (awardRows!=null&&index<awardRows.length) {
			awardRows[index].paint(g, x, y, isSelected);
		} // if 
	}
	
	protected void pointerDragged(int x, int y) {
		// Both text fields get every pointer event so each can scroll its own text.
		targetCom.pointerDragged(0, 0, x, y);
		describeCom.pointerDragged(0, 0, x, y);
		
		super.pointerDragged(x, y);
	}

	protected void pointerPressed(int x, int y) {
		targetCom.pointerPressed(0, 0, x, y);
		describeCom.pointerPressed(0, 0, x, y);
		
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		targetCom.pointerReleased(0, 0, x, y);
		describeCom.pointerReleased(0, 0, x, y);
		
		super.pointerReleased(x, y);
	}
	
	protected void release() {
		super.release();
		
	}
	
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			Component comp = (ButtonComponent)obj;
			if (comp.getLabel()!=null) {
				if (comp.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if (comp.getLabel().equals(LABEL_BUTTON_COMPLETE)) {
					// Removes the top view, this popup, before the loading view is added over the
					// parent.
					getParent().removeView(getParent().getCurrentView());
					
					// The bean type picks the request; any other type closes the popup without
					// sending one.
					if (questBean instanceof MainQuestBean) {
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().quest_awardMainQuest(questId);
					} else if (questBean instanceof DailyQuestBean){
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().quest_awardDailyQuest(questId);
					} // if-else
				} // if-else
			}
		} 
	}
}
