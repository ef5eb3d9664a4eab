/*
 * Shows a closable list of hero rows, one DefenceHeroRowView per SimpleHeroBean passed in. The
 * view is its own ListModel: init binds itself to the list component, then builds each row and
 * sizes it to the list width. After that the list asks the view for row counts, heights and
 * painting. Pointer events go to the list first and then to the default handling, and the close
 * button removes the view from its parent.
 */
package com.lorlevo.role.view;

import com.common.valueObject.SimpleHeroBean;
import com.lorlevo.battle.view.DefenceHeroRowView;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class ArmyGarrisonListView extends DefaultView implements ListModel {
	private DefenceHeroRowView[] rows;
	private ListComponent listCom;
	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_LIST = "列表";
	private SimpleHeroBean[] beans;
	public ArmyGarrisonListView(String title,SimpleHeroBean[] beans) {
		super(title);
		this.beans = beans;
	}

	public int getRowHeight(ListComponent list, int row) {
		// Before init, or when the bean array was null, rows is null and the list reports no rows.
		return rows != null?rows[row].getHeight():0;
	}

	public int getRowNum(ListComponent list) {
		return rows != null?rows.length:0;
	}
	protected void init(UI ui, Hashtable additionalPrarms, int screenWidth,
			int screenHeight) {
		((ListComponent)ui.getComponent(LABEL_LIST)).setModel(this);
		// listCom must be set here because each row is sized from its width below.
		listCom = (ListComponent)ui.getComponent(LABEL_LIST);
		if(beans != null){
			rows = new DefenceHeroRowView[beans.length];
			for(int i = 0;i < rows.length;i ++){
				rows[i] = new DefenceHeroRowView(beans[i]);
				rows[i].init(additionalPrarms,listCom.getWidth());
			}
		}
	}

	public void paintListContent(ListComponent list, Graphics g, int row,
			boolean isFocused, int left, int top, int right, int bottom) {
		if(rows != null){
			// Each row paints itself at the cell's top-left corner and shows its own focus state.
			rows[row].paint(g, left, top, isFocused);
		}
	}

	protected void pointerDragged(int x, int y) {
		listCom.pointerDragged(0,0,x, y);
		super.pointerDragged(x, y);
	}

	protected void pointerPressed(int x, int y) {
		listCom.pointerPressed(0,0,x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0,0,x, y);
		super.pointerReleased(x, y);
	}
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if(button.getLabel() != null){
				// Only the close button is handled; other buttons and objects are ignored.
				if(button.getLabel().equals(LABEL_BUTTON_CLOSE)){
					this.getParent().removeView(this);
				}
			}
		}
	}
}
