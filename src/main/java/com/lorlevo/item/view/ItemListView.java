/*
 * Abstract scrolling list of item types. init builds one ItemRowView per item, and this view acts
 * as the list's model, giving row count, row height and row painting from that rows array. Pointer
 * drags, presses and releases go to the list component with a zero origin before the parent view
 * handles them. Presses and releases on a Row go to the matching row view at the row's
 * coordinates. Subclasses supply action as the click callback, and each row is given this view as
 * its model. The close button removes the view.
 */
package com.lorlevo.item.view;

import com.lorlevo.item.object.ItemType;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.selection.Row;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public abstract class ItemListView extends DefaultView implements ListModel,
		ItemRowModel {

	/** 关闭按钮 */
	private String LABEL_BUTTON_CLOSE = "关闭";
	/** 列表 */
	private ListComponent listCom;
	private String LABEL_LIST = "列表";
	/** 物品列表 */
	private ItemType[] items;
    /** 行列表 */
	private ItemRowView[] rows;

	/**
	 * items may be null. Then no rows are built, and the list reports zero rows.
	 */
	public ItemListView(ItemType[] items) {
		super("item_list.bin");
		this.items = items;
	}

	/**
	 * 点击回调
	 * 
	 * @param item
	 */
	public abstract void action(ItemType item);

	/**
	 * 获得每行的高
	 * 
	 * @param com
	 * @param index
	 * @return
	 */
	public int getRowHeight(ListComponent com, int index) {
		// Returns 0 when there are no rows, so an empty list takes no height.
		return rows != null && rows.length > 0 ? rows[index].getHeight() : 0;
	}

	/**
	 * 获得总行数
	 * 
	 * @param com
	 * @return
	 */
	public int getRowNum(ListComponent com) {
		return rows != null ? rows.length : 0;
	}

	/**
	 * 初始化
	 * 
	 * @see com.lorlevo.view.DefaultView#init(com.brinefen.component.UI,
	 *      java.util.Hashtable, int, int)
	 */
	protected void init(UI ui, Hashtable images, int viewWidth, int viewHeight) {

		// Looked up before the rows are built, because each row is sized to this list's content
		// width.
		listCom = ((ListComponent) ui.getComponent(LABEL_LIST));
		if (items != null) {
			rows = new ItemRowView[items.length];
			for (int i = 0; i < rows.length; i++) {
				// Each row is given its item and this view as the row model, then laid out with
				// the images, list width and parent.
				rows[i] = new ItemRowView(items[i], this);
				rows[i].init(images, listCom.getContentWidth(), getParent(),
						this);
			}
		}
		((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
	}

	/**
	 * 绘制列表的行元素
	 * 
	 * @param com
	 * @param g
	 * @param index
	 * @param isCurrent
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 */
	public void paintListContent(ListComponent com, Graphics g, int index,
			boolean isCurrent, int x, int y, int w, int h) {
		// The index is checked against the row count, so the list can ask to paint an index that
		// has no row and nothing is drawn.
		if (rows != null && index < rows.length) {
			rows[index].paint(g, x, y, isCurrent);
		}
	}

	/**
	 * 拖动事件
	 * 
	 * @param x
	 * @param y
	 */
	protected void pointerDragged(int x, int y) {
		// The list gets the raw screen point with a zero origin before the parent's drag handling
		// runs.
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	/**
	 * 按下事件
	 * 
	 * @see com.lorlevo.view.DefaultView#pointerPressed(int, int)
	 */
	protected void pointerPressed(int x, int y) {
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	/**
	 * 松开事件
	 * 
	 * @param x
	 * @param y
	 */
	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	/**
	 * 按在某个组件上
	 * 
	 * @param obj
	 */
	protected void pressOn(Object obj) {
		if (obj instanceof Row) {
			Row row = (Row) obj;
			// The row index is bounds-checked before forwarding, and the press is passed on at the
			// row's own coordinates.
			if (rows != null && row.getIndex() < rows.length) {
				rows[row.getIndex()].pointerPressed(row.getX(), row.getY());
			}
		}
		super.pressOn(obj);
	}

	/**
	 * 松开某个组件
	 * 
	 * @param obj
	 */
	protected void releaseFrom(Object obj) {
		if (obj instanceof Row) {
			Row row = (Row) obj;
			if (rows != null && row.getIndex() < rows.length) {
				// Same guard as pressOn, so a release on a Row index with no matching row view is
				// ignored.
				rows[row.getIndex()].pointerReleased(row.getX(), row.getY());
			}
		}
		super.releaseFrom(obj);
	}

	/**
	 * 响应触屏事件
	 * 
	 * @param obj
	 */
	protected void touchAction(Object obj) {
		// Only the close button is handled here. Other buttons do nothing in this method.
		if (obj instanceof ButtonComponent) {
			ButtonComponent com = (ButtonComponent) obj;
			if (com.getLabel() != null
					&& com.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				getParent().removeView(this);
			}
		}
	}

}
