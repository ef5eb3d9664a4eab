/*
 * Lists hero tip beans in a scrollable list under tab 1, building one FuncHeroRow per bean in
 * toInit and acting as both the list's model and the rows' goto handler. Raw pointer events go to
 * the list first. The list's Row press and release selections are then forwarded to the matching
 * row with the row's x and y.
 */
package com.lorlevo.func.view;

import com.common.valueObject.NamedHeroTipBean;
import com.framework.view.ViewManager;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.map.view.MapView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.selection.Row;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class FuncHeroView extends FuncView implements ListModel,
		FuncHeroRowModel {

	public static final int TAB_INDEX = 1;
	/**
	 * Created in toInit, so the list model methods work only after init; index i holds beans[i].
	 */
	private FuncHeroRow[] rows;
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_LIST = "列表";
	private ListComponent listCom;
	private NamedHeroTipBean[] beans;

	public FuncHeroView(NamedHeroTipBean[] beans) {
		super("func_hero.bin");
		this.beans = beans;
	}

	public int getRowHeight(ListComponent list, int index) {
		return rows[index].getHeight();
	}

	public int getRowNum(ListComponent list) {
		return rows.length;
	}

	protected int getTabIndex() {
		return TAB_INDEX;
	}

	public void paintListContent(ListComponent list, Graphics g, int index,
			boolean isOver, int x, int y, int width, int height) {
		rows[index].paint(g, x, y);
	}

	protected void pointerDragged(int x, int y) {
		// The list gets the event first with a zero origin, then the base view gets the same
		// event.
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

	protected void pressOn(Object o) {
		if (o instanceof Row) {
			Row row = (Row) o;
			rows[row.getIndex()].pointerPressed(row.getX(), row.getY());
		}
		super.pressOn(o);
	}

	protected void releaseFrom(Object o) {
		if (o instanceof Row) {
			Row row = (Row) o;
			rows[row.getIndex()].pointerReleased(row.getX(), row.getY());
		}
		super.releaseFrom(o);
	}

	/**
	 * If the parent already holds a MapView, this view is removed and the map is recentred on the
	 * bean's city. Otherwise every view is removed and a new MapView opens on the field with the
	 * last id, centred on the same city coordinates.
	 */
	public void toHeroPlace(NamedHeroTipBean bean) {
		MapView mapView;
		if ((mapView = (MapView) getParent().getView(MapView.class)) != null) {
			getParent().removeView(this);
			mapView.setViewToCity(bean.getCity().getX(), bean.getCity().getY());
		} else {
			((ViewManager) getParent()).removeAll();
			mapView = new MapView(FieldManager.getInstance().getField(
					FieldManager.getInstance().getLastId()), bean.getCity()
					.getX(), bean.getCity().getY());
			((ViewManager) getParent()).addView(mapView);
		}
	}

	protected void toInit(UI ui, Hashtable resource, int state, int preState) {
		listCom = (ListComponent) ui.getComponent(LABEL_LIST);
		rows = new FuncHeroRow[beans.length];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = new FuncHeroRow(i + 1, beans[i], this);
			rows[i].init(listCom.getContentWidth(), resource);
		}
		// The model is set only after all rows exist, because the row count and heights are read
		// from rows.
		listCom.setModel(this);
	}

	protected void toTouchAction(Object o) {
		if (o instanceof ButtonComponent) {
			ButtonComponent buttonComponent = (ButtonComponent) o;
			String label = buttonComponent.getLabel();
			// Only the close button is handled here, since FuncView.touchAction consumes tab
			// touches before calling this.
			if (LABEL_BUTTON_CLOSE.equals(label)) {
				((ViewManager) getParent()).removeView(this);
			}
		}
	}
}
