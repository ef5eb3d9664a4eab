/*
 * Base for quest detail screens: it shows the quest's target and description in scrolling text
 * fields and its awards in a paged grid. Subclasses fill questTarget, questDesc and questAwardStr
 * and implement setQuestAward. They pass award strings to setAwardList, which builds one
 * QuestAwardRowView per award. Pointer events go to both text fields before the default handling,
 * and the close button removes the view.
 */
package com.lorlevo.quest.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.quest.object.AwardMessageUtil;
import com.lorlevo.util.GridUtil;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.GridComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.TextFieldModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public abstract class QuestView extends DefaultView implements TextFieldModel, GridModel {

	private final String LABEL_GRID = "网格";
	private String LABEL_TEXT_TARGET = "目标";
	private String LABEL_TEXT_DESCRIBE = "描述";
	private String LABEL_BUTTON_COMPLETE = "完成";
	private String LABEL_BUTTON_CLOSE = "关闭";
	private GridComponent gridCom;
	private TextFieldComponent targetCom;
	private TextFieldComponent describeCom;
	/**
	 * Null until setAwardList gets a non-null array, and reset to null when it gets null.
	 */
	private QuestAwardRowView[] awardRows;
	private ButtonComponent completeBtn;
	private int maxPage;
	private int row;
	private int column;
	/**
	 * Shows the award message centered on screen during paint once init has created it.
	 */
	public AwardMessageUtil awardMessageUtil;
	
	protected String questTarget = "";
	protected String questDesc = "";
	protected String questAwardStr;
	/**
	 * Unfinished-quest message from the language properties, loaded in init for subclasses to use.
	 */
	protected String questUnfinishTmp;
	
	public QuestView(String uiBinName) {
		super(uiBinName);
	}

	protected void init(UI ui, Hashtable images, int screenWidth, int screenHeight) {
		try {
			gridCom = (GridComponent)ui.getComponent(LABEL_GRID);
			gridCom.setModel(this);
			
			((TextFieldComponent)ui.getComponent(LABEL_TEXT_TARGET)).setModel(this);
			targetCom = (TextFieldComponent)ui.getComponent(LABEL_TEXT_TARGET);
			((TextFieldComponent)ui.getComponent(LABEL_TEXT_DESCRIBE)).setModel(this);
			describeCom = (TextFieldComponent)ui.getComponent(LABEL_TEXT_DESCRIBE);
			completeBtn = (ButtonComponent)ui.getComponent(LABEL_BUTTON_COMPLETE);
			
			awardMessageUtil = new AwardMessageUtil();
			awardMessageUtil.init(images);
			
			// Loading the properties file can throw IOException. It is caught below with the UI
			// errors, so a failure leaves this field null.
			questUnfinishTmp = Properties.create(GameMIDlet.getLanguagePath() + "ui_quest.properties", "utf-8").getProperties("quest.未完成任务提示");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	protected void paint(Graphics g) {
		super.paint(g);
		if (awardMessageUtil != null) {
			awardMessageUtil.paint(g, getScreenWidth() / 2, getScreenHeight() / 2);
		}
	}
	
	public abstract void setQuestAward();

	/**
	 * Cells are blank when no awards are set or when the index is past the last award.
	 */
	public void paintContent(GridComponent grid, Graphics g, int page, int row, int col, boolean focus, int x, int y, int width, int height) {
		int index = GridUtil.getIndex(grid, page, row, col);
		if (awardRows != null && index < awardRows.length) {
			awardRows[index].paint(g, x, y, focus);
		}
	}

	/**
	 * The view is the model for both text fields, so the field label decides which string is
	 * returned. Any other label gets "".
	 */
	public String getContent(TextFieldComponent textField) {
		if (textField.getLabel().equals(LABEL_TEXT_TARGET)) {
			return questTarget;
		} else if (textField.getLabel().equals(LABEL_TEXT_DESCRIBE)) {
			return questDesc;
		}

		return "";
	}
	
	public int getMaxPage(GridComponent grid) {
		return maxPage;
	}

	public int getSelectedRow(GridComponent grid) {
		return row;
	}

	public int getSelectedColumn(GridComponent grid) {
		return column;
	}
	
	protected void pointerDragged(int x, int y) {
		// Both text fields get each drag with origin (0, 0) before the default handling, so they
		// can scroll their content.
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

	protected void touchAction(Object component) {
		if (component instanceof ButtonComponent) {
			Component button = (ButtonComponent) component;
			if (button.getLabel() != null) {
				if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				}
			}
		}
	}
	
	/**
	 * gridCom must be set by init first, since each row takes its width and the page count comes
	 * from the grid size. For example, 3 awards in a 1×2 grid give 3 / 2 = 1 and the remainder
	 * adds a page, for 2 pages.
	 */
	protected void setAwardList(String[] questAwards) {
		if (questAwards != null) {
			awardRows = new QuestAwardRowView[questAwards.length];
			for (int i = 0; i < questAwards.length; i ++) {
				awardRows[i] = new QuestAwardRowView(questAwards[i]);
				// The view itself is passed as the download listener for the award icon images.
				awardRows[i].init(getImages(), gridCom.getGridWidth(), this);
			}
			
			int gridInfo = gridCom.getColumn() * gridCom.getRow();
			maxPage = questAwards.length / gridInfo;
			
			if (questAwards.length % gridInfo != 0) {
				maxPage ++;
			}
		} else {
			awardRows = null;
		}
	}

}
