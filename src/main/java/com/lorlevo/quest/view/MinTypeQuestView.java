/*
 * Shows a list of quest beans (main or daily) as paged rows in a grid under a row of tabs, and
 * serves as the model for both. Each bean becomes a QuestRowView in `rows`, which paintContent
 * draws cell by cell. Tapping a cell saves that quest's award text and opens MinTypeQuestInfoView.
 * When an award response reaches the handler, the list is rebuilt from it and the saved text is
 * shown through awardMessageUtil. The handler is registered in init and removed in release, and
 * tab taps hand control to QuestViewManager.open.
 */
package com.lorlevo.quest.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.quest.DailyQuestResponse;
import com.common.controller.quest.MainQuestResponse;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.quest.object.AwardMessageUtil;
import com.lorlevo.quest.object.MainQuestGuideManager;
import com.lorlevo.quest.object.QuestViewManager;
import com.lorlevo.util.GridUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.GridComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.selection.Grid;
import com.brinefen.component.selection.Tab;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class MinTypeQuestView extends DefaultView implements TabModel, GridModel {

	private final String LABEL_TAB = "标签";
	private final String LABEL_GRID = "网格";
	/**
	 * Number of grid pages. setQuestList recomputes it, and it keeps its old value if questBeans
	 * is null.
	 */
	private int maxPage;
	private String LABEL_BUTTON_CLOSE = "关闭";
	private GridComponent gridCom;
	/**
	 * Selected tab index, fixed at construction and reported to the tab component by
	 * getSelectedIndex.
	 */
	private int tab;
	/**
	 * row and column are the selection the grid reads back. A tap sets them, and a successful
	 * main-quest award resets both to -1.
	 */
	private int row;
	private int column;
	private Vector rows = new Vector();
	private Object[] questBeans;
	
	private AwardMessageUtil awardMessageUtil;
	/**
	 * Award text of the last tapped quest. It is held until an award response arrives and is then
	 * shown as the award message.
	 */
	private String questAwardStr;
	
	public MinTypeQuestView(Object[] questBeans, int tab) {
		super("quest.bin");
		this.questBeans = questBeans;
		this.tab = tab;
	}

	/**
	 * Response callbacks for quest awards. They are active only between init and release.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
		public void onQuestAwardDailyQuestRes(DailyQuestResponse response) {
			// Removes whatever view is on top, without checking its type, before the result is
			// handled.
			getParent().removeView(getParent().getCurrentView());
			if (response.get_ok() == 1) {
				questBeans = response.getDailyQuest();
				setQuestList();
				awardMessageUtil.setText(questAwardStr);
				awardMessageUtil.clearOffset();
				MainQuestGuideManager.getInstance().showViewDialogue(getParent());
			} else {
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		};
		public void onQuestAwardMainQuestRes(MainQuestResponse response) {
			// Removes the top view only when it is a LoadingView, so any other view on top stays.
			if (getParent().getCurrentView() instanceof LoadingView) {
				getParent().removeView(getParent().getCurrentView());
			}
			if (response.get_ok() == 1) {
				questBeans = response.getMainQuest();
				// The list is rebuilt before the message is shown, so the grid already reflects
				// the new quest state when the award text appears.
				setQuestList();
				row = -1;
				column = -1;
				awardMessageUtil.setText(questAwardStr);
				awardMessageUtil.clearOffset();
				MainQuestGuideManager.getInstance().showViewDialogue(getParent());
			} else {
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
	};

	protected void init(UI ui, Hashtable images, int screenWidth, int screenHeight) {
		// Registered before the components are wired, so a response that arrives later finds this
		// view listening.
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			TabComponent tabComp = (TabComponent)ui.getComponent(LABEL_TAB);
			tabComp.setModel(this);

			gridCom = (GridComponent)ui.getComponent(LABEL_GRID);
			gridCom.setModel(this);
			
			awardMessageUtil = new AwardMessageUtil();
			awardMessageUtil.init(images);
			
			// Runs last because setQuestList reads gridCom for the cell width and page size.
			setQuestList();
		} catch (IOException e) {
			e.printStackTrace();
		}
	};
	
	public boolean isPaintByDefault() {
		return true;
	}
	
	protected void paint(Graphics g) {
		super.paint(g);
		if (awardMessageUtil != null) {
			awardMessageUtil.paint(g, getScreenWidth() / 2, getScreenHeight() / 2);
		}
	}

	public int getTabNum(TabComponent tabCom) {
		return QuestViewManager.getInstance().getTabNames().length;
	}

	public String getTabText(TabComponent tabCom, int index) {
		return QuestViewManager.getInstance().getTabNames()[index];
	}

	public int getSelectedIndex(TabComponent tabCom) {
		return tab;
	}

	public void paintTabContent(TabComponent tabCom, Graphics g, int index, int x, int y, int width, int height) {
	}

	public void paintContent(GridComponent grid, Graphics g, int page, int row, int col, boolean focus, int x, int y, int width, int height) {
		int index = GridUtil.getIndex(grid, page, row, col);
		// Indices past the end of `rows` are left blank. For example, 5 quests in a 2×2 grid fill
		// page 2 with one row and three empty cells.
		if (index < rows.size()) {
			((QuestRowView)rows.elementAt(index)).paint(g, x, y, focus);
		}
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

	protected void touchAction(Object component) {
		if (component instanceof ButtonComponent) {
			Component button = (ButtonComponent) component;
			if (button.getLabel() != null) {
				if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				}
			}
		} else if (component instanceof Grid) {
			Grid grid = (Grid)component;
			row = grid.getRow();
			column = grid.getColumn();
			// The grid's page, row and column map to a flat index, the same mapping paintContent
			// uses.
			int index = GridUtil.getIndex(grid.getParent(), grid.getPage(), grid.getRow(), grid.getColumn());
			if (index < questBeans.length) {
				questAwardStr = QuestViewManager.getInstance().getQuestAward(questBeans[index]);
				getParent().addView(
						new MinTypeQuestInfoView(questBeans[index]));
			}
		} else if (component instanceof Tab) {
			// The tab index is passed on to QuestViewManager.open with this view, which decides
			// what to show for that tab.
			int tab = ((Tab)component).getIndex();
			QuestViewManager.getInstance().open(getParent(), this, tab);
		}
	}
	
	/**
	 * Replaces `rows` with a fresh QuestRowView per bean, then sets maxPage to the number of cells
	 * rounded up to full pages.
	 */
	private void setQuestList() {
		rows.removeAllElements();
		
		if (questBeans != null) {
			for (int i = 0; i < questBeans.length; i ++) {
				QuestRowView rowView = new QuestRowView(questBeans[i]);
				rowView.init(getImages(), gridCom.getGridWidth());
				rows.addElement(rowView);
			}
			int gridInfo = gridCom.getColumn() * gridCom.getRow();
			// With 5 rows and a 2×2 grid, 5 / 4 = 1 and the remainder of 1 adds a page, giving 2.
			// No rows gives 0 pages.
			maxPage = rows.size() / gridInfo;
			
			if (rows.size() % gridInfo != 0) {
				maxPage ++;
			}
		}
	}
	
	protected void release() {
		super.release();
		// Unregistering here stops responses that arrive after close from reaching this view.
		EventHandlerManager.getInstance().removeHandler(handler);
	}

}
