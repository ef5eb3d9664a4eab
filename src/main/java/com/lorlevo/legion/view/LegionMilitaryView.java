/*
 * Shows the legion's military events as a scrolling list under a tab bar shared with other legion
 * screens, and acts as the model for both. The constructor keeps the events; init wraps each one
 * in a LegionMilitaryRowView sized to the list's content width and records the row height. The
 * list calls paintListContent for each visible row. Pointer events go to the list, and pressOn and
 * releaseFrom pass them on to the row hit. Tab taps and the close button go to LegionViewManager,
 * which switches between legion views.
 */
package com.lorlevo.legion.view;

import com.common.valueObject.LegionEvent;
import com.lorlevo.legion.object.LegionViewManager;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.selection.Row;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class LegionMilitaryView extends DefaultView implements ListModel,
		TabModel {

	/**
	 * Position of this screen in the legion tab bar; getSelectedIndex always returns it, so this
	 * tab is the one shown selected.
	 */
	public static final int TAB_INDEX = 5;

	private String LABEL_TAB = "标签";
	private final String LABEL_LIST = "列表";
	private final String LABEL_BUTTON_CLOSE = "关闭";

	/**
	 * One row per event, in the same order; null when there are no events, which getRowNum reports
	 * as zero rows.
	 */
	private LegionMilitaryRowView[] rows;
	private LegionEvent[] eventBeans;
	private Properties properties;
	private int rowHeight;
	private ListComponent listCom;
	private int index;

	public LegionMilitaryView(LegionEvent[] eventBeans, Properties properties) {
		super("legion_event.bin");
		this.eventBeans = eventBeans;
		this.properties = properties;

		if (eventBeans != null && eventBeans.length > 0) {
			index = 1;
		}
	}

	public int getRowHeight(ListComponent com, int index) {
		return rowHeight;
	}

	public int getRowNum(ListComponent com) {
		return rows != null ? rows.length : 0;
	}

	public int getSelectedIndex(TabComponent com) {
		return TAB_INDEX;
	}

	public int getTabNum(TabComponent com) {
		return LegionViewManager.getInstance().getTabNames().length;
	}

	public String getTabText(TabComponent com, int index) {
		return LegionViewManager.getInstance().getTabNames()[index];
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		((TabComponent) ui.getComponent(LABEL_TAB)).setModel(this);
		((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);

		listCom = ((ListComponent) ui.getComponent(LABEL_LIST));

		if (eventBeans != null && eventBeans.length > 0) {
			rows = new LegionMilitaryRowView[eventBeans.length];
			for (int i = 0; i < rows.length; i++) {
				rows[i] = new LegionMilitaryRowView(eventBeans[i]);
				rows[i].init(getImages(), listCom.getContentWidth(), properties);
				// Overwritten on each pass, so the last row's height is used for every row, and it
				// stays 0 when there are no events.
				rowHeight = rows[i].getHeight();
			}
		}
	}

	public boolean isPaintByDefault() {
		return true;
	}

	/**
	 * Even indices draw the single-line variant and odd indices the double-line one, so the styles
	 * alternate: index 4 is single and index 5 is double.
	 */
	public void paintListContent(ListComponent com, Graphics g, int index,
			boolean selection, int x, int y, int width, int height) {
		if (rows != null) {
			this.index = index / 10 + 1;
			if (index % 2 == 0) {
				rows[index].paint(g, x, y, selection, true);
			} else {
				rows[index].paint(g, x, y, selection, false);
			}
		}
	}

	public void paintTabContent(TabComponent com, Graphics g, int index, int x,
			int y, int width, int height) {
	}

	/**
	 * The list gets each pointer event first, with a zero origin, so it can scroll before the base
	 * view handles the event.
	 */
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
	 * The Row gives the hit index and coordinates, which are passed to that row's view so it can
	 * find its button; indices at or past rows.length are skipped.
	 */
	protected void pressOn(Object obj) {
		if (rows != null) {
			if (obj instanceof Row) {
				Row row = (Row) obj;
				if (row.getIndex() < rows.length) {
					rows[row.getIndex()].pointerPressed(row.getX(), row.getY());
				}
			}
		}
		super.pressOn(obj);
	}

	protected void releaseFrom(Object obj) {
		if (rows != null) {
			if (obj instanceof Row) {
				Row row = (Row) obj;
				if (row.getIndex() < rows.length) {
					rows[row.getIndex()].pointerReleased(row.getX(), row.getY());
				}
			}
		}
		super.releaseFrom(obj);
	}

	/**
	 * Close removes this view and clears the manager's state. A tab tap asks the manager to open
	 * the view at the tapped index, passing the parent and this view. A row tap does nothing here.
	 */
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent com = (ButtonComponent) obj;
			if (com.getLabel() != null) {
				if (com.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
					LegionViewManager.getInstance().clear();
				}
			}
		} else if (obj instanceof Row) {

		} else if (obj instanceof Tab) {
			int index = ((Tab) obj).getIndex();
			LegionViewManager.getInstance().open(getParent(), this, index);
		}
	}

}
