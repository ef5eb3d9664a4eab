/*
 * Shows a mission's defending heroes in a list and lets the player close it or move on to hero
 * selection for the same mission. The constructor reads the defenders from the mission. init
 * builds one row per hero at the list's width and sets this view as the list model. Pointer events
 * reach the list before the base view.
 */
package com.lorlevo.battle.view;

import com.common.valueObject.SimpleHeroBean;
import com.lorlevo.battle.object.mission.Mission;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class DefenceHeroListView extends DefaultView implements ListModel {
	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_BUTTON_BATTLE = "出征";
	private String LABEL_LIST = "列表";
	private ListComponent listCom;
	private DefenceHeroRowView[] rows;
	private SimpleHeroBean[] beans;
	private Mission mission;
	public DefenceHeroListView(Mission mission) {
		super("field_garrison.bin");
		this.mission = mission;
		// A null defender array leaves the list with no rows.
		this.beans = mission.getDefences();
	}
	public int getRowHeight(ListComponent list, int index) {
		return rows != null && rows.length > 0?rows[index].getHeight():0;
	}
	public int getRowNum(ListComponent list) {
		return rows != null?rows.length:0;
	}
	protected void init(UI ui, Hashtable images, int width, int height) {
		listCom = (ListComponent)ui.getComponent(LABEL_LIST);
		if(beans != null) {
			rows = new DefenceHeroRowView[beans.length];
			for(int i = 0; i < rows.length; i++) {
				rows[i] = new DefenceHeroRowView(beans[i]);
				// Rows are sized to the list's full width rather than its content width.
				rows[i].init(images, listCom.getWidth());
			}
		}
		((ListComponent)ui.getComponent(LABEL_LIST)).setModel(this);
	}
	public void paintListContent(ListComponent list, Graphics g,
			int index, boolean isFocus, int x, int y,
			int width, int height) {
		if(rows != null) {
			rows[index].paint(g, x, y, isFocus);
		}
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
	protected void touchAction(Object e) {
		if(e instanceof ButtonComponent) {
			ButtonComponent com = (ButtonComponent)e;
			// Buttons without a label are ignored.
			if(com.getLabel() == null) {
				return;
			}
			if(com.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				getParent().removeView(this);
			}
			else if(com.getLabel().equals(LABEL_BUTTON_BATTLE)) {
				// Closes this list before opening hero selection for the same mission.
				getParent().removeView(this);
				getParent().addView(new HeroSelectListView(mission));
			}
		}
	}
}
