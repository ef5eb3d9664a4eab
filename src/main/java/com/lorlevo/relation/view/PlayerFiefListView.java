/*
 * Shows a list of fiefs, using one EnemyFiefRowView per fief bean. The view acts as the list model
 * for row count, height and painting. Touching a row opens the fief's detail view with the stored
 * nation id, and the close button removes this view.
 */
package com.lorlevo.relation.view;

import com.common.valueObject.FiefInfoBean;
import com.lorlevo.fight.view.EnemyFiefInfoView;
import com.lorlevo.fight.view.EnemyFiefRowView;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.selection.Row;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class PlayerFiefListView extends DefaultView implements ListModel {

    private String LABEL_BUTTON_CLOSE = "关闭";

	private String LABEL_LIST = "列表";

	//List行
	private EnemyFiefRowView[] rows;

	private ListComponent listCom;

	private FiefInfoBean[] fiefBeans;

	/**
	 * The nation id is not used for display here; it is only passed on to EnemyFiefInfoView when a
	 * row is touched.
	 */
	private int nationId;

	public PlayerFiefListView(int nationId, FiefInfoBean[] fiefBeans) {
		super("player_fief_list.bin");
		this.fiefBeans = fiefBeans;
		this.nationId = nationId;
	}

	/**
	 * 初始化
	 * 
	 * @param ui
	 * @param imageMap
	 * @param width
	 * @param height
	 */
	protected void init(UI ui, Hashtable imageMap, int width, int height) {
		((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
		this.listCom = (ListComponent) ui.getComponent(LABEL_LIST);
		
		// With null beans, rows stays null, so getRowNum returns 0 and the height and paint guards
		// do nothing.
		if (this.fiefBeans != null) {
			rows = new EnemyFiefRowView[this.fiefBeans.length];
			for (int i = 0; i < this.rows.length; i++) {
				rows[i] = new EnemyFiefRowView(this.fiefBeans[i]);
				// Each row gets the view's image map and the list width, and the view itself is
				// passed as the row's third argument.
				rows[i].init(this.getImages(), this.listCom.getWidth(), this);
			}
		}
	}

	/**
	 * 获取行高
	 * 
	 * @param listCom
	 * @param index
	 * @return
	 */
	public int getRowHeight(ListComponent listCom, int index) {
		// An index outside the rows gets height 0 instead of throwing.
		if (rows != null && index < rows.length) {
			return rows[index].getHeight();
		}
		return 0;
	}

	/**
	 * 获取行数
	 * 
	 * @param listCom
	 * @return
	 */
	public int getRowNum(ListComponent listCom) {
		return rows != null?rows.length:0;
	}

	/**
	 * 绘制行
	 * 
	 * @param listCom
	 * @param g
	 * @param index
	 * @param focus
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 */
	public void paintListContent(ListComponent listCom, Graphics g, int index,
			boolean focus, int x, int y, int w, int h) {
		if (rows != null && index < rows.length) {
			rows[index].paint(g, x, y, focus);
		}
	}

	/**
	 * Pointer events are passed to the list with a zero offset, and then to the default handling
	 * in the superclass.
	 */
	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	protected void pointerPressed(int x, int y) {
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerDragged(int x, int y) {
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	/**
	 * 触屏事件
	 * 
	 * @param com
	 */
	protected void touchAction(Object com) {
		if (com instanceof ButtonComponent) {
			Component com1 = (ButtonComponent) com;
			if (com1.getLabel() != null
					&& com1.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				this.getParent().removeView(this);
			}
		}  else if (com instanceof Row) {
			//行组件上的触摸事件
			int index = ((Row) com).getIndex();
			// The bean at the row's index is opened only if the index is within the rows and that
			// bean is not null.
			if (index < rows.length && this.fiefBeans[index] != null) {
				this.getParent().addView(new EnemyFiefInfoView(nationId, this.fiefBeans[index]));
			}
		} 

	}

}
