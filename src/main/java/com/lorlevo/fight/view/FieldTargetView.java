/*
 * Shows a list of field target types and, when one is tapped, asks the server for nearby fields of
 * that type. In init it registers the handler and builds one FieldTargetRowView per id from
 * FightInfo. It then answers the ListComponent's model callbacks from that rows array. A tapped
 * row stores its field type, pushes a LoadingView and sends map_aroundFields. The handler replaces
 * the current view with a PlunderFieldListView or an error dialog. The handler stays registered
 * from init until release.
 */
package com.lorlevo.fight.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.map.FieldsResponse;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.field.object.FightInfo;
import com.lorlevo.map.view.MapView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.selection.Row;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class FieldTargetView extends DefaultView implements ListModel {

	private ListComponent listCom;
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_LIST = "列表";
	private FieldTargetRowView[] rows;
	private String[] targetFieldTypes;
	private MapView mapView;

	public FieldTargetView(MapView mapView) {
		super("field_target.bin");
		this.mapView = mapView;
	}

	private int selectionFieldType;

	/**
	 * Removes the current view, normally the LoadingView pushed by getFieldList, before adding the
	 * result; get_ok() of 1 selects the field list and anything else the error dialog.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
		@Override
		public void onMapAroundFieldsRes(FieldsResponse response) {
			getParent().removeView(getParent().getCurrentView());
			if (response.get_ok() == 1) {
				getParent().addView(
						new PlunderFieldListView(response.getFields(), mapView));
			} else {
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
	};

	/**
	 * The request sends the selectionFieldType field rather than the argument, so touchAction
	 * assigns that field before calling this.
	 */
	private void getFieldList(int fieldType) {
		getParent().addView(new LoadingView());
		GameMIDlet.getGameNet()
				.getFactory()
				.map_aroundFields(FieldManager.getInstance().getLastId(),
						selectionFieldType);

	}

	/**
	 * Returns 0 before init has built rows or for an index past the end, so the list can query any
	 * index without an exception.
	 */
	public int getRowHeight(ListComponent arg0, int index) {
		return rows != null && index < rows.length ? rows[index].getHeight()
				: 0;
	}

	public int getRowNum(ListComponent arg0) {
		return rows != null ? rows.length : 0;
	}

	protected void init(UI ui, Hashtable loadImages, int screenWidth,
			int screenHeight) {

		// Registered before any row can be tapped, so the response to a request always finds a
		// listener; release removes it again.
		EventHandlerManager.getInstance().addHandler(handler);

		((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
		listCom = (ListComponent) ui.getComponent(LABEL_LIST);

		// Ids arrive as strings and are parsed with Integer.parseInt, so a non-numeric id throws
		// NumberFormatException during init.
		targetFieldTypes = FightInfo.getInstance().getFieldTargetIds();
		rows = new FieldTargetRowView[targetFieldTypes.length];

		for (int i = 0; i < targetFieldTypes.length; i++) {
			rows[i] = new FieldTargetRowView(
					Integer.parseInt(targetFieldTypes[i]));
			rows[i].init(getImages(), listCom.getWidth());
		}
	}

	public void paintListContent(ListComponent arg0, Graphics graphics,
			int rowIndex, boolean selected, int width, int x, int height, int y) {

		if (rows != null && rowIndex < rows.length) {
			rows[rowIndex].paint(graphics, width, x, selected);
		}

	}

	/**
	 * Each pointer event goes to the list first, with a zero offset so it uses screen coordinates,
	 * and then to the base view.
	 */
	protected void pointerDragged(int screenX, int screenY) {
		listCom.pointerDragged(0, 0, screenX, screenY);
		super.pointerDragged(screenX, screenY);
	}

	protected void pointerPressed(int screenX, int screenY) {
		listCom.pointerPressed(0, 0, screenX, screenY);
		super.pointerPressed(screenX, screenY);
	}

	protected void pointerReleased(int screenX, int screenY) {
		listCom.pointerReleased(0, 0, screenX, screenY);
		super.pointerReleased(screenX, screenY);
	}

	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}

	protected void touchAction(Object object) {
		if (object instanceof ButtonComponent) {
			ButtonComponent btn = (ButtonComponent) object;
			if (btn.getLabel() != null && btn.getLabel().equals(LABEL_BUTTON_CLOSE)){
				getParent().removeView(this);
			}
		} else if (object instanceof Row) {
			int selectedIndex = ((Row) object).getIndex();
			// Only an index that maps to a built row starts a request.
			if (selectedIndex < rows.length) {
				selectionFieldType = rows[selectedIndex].getFieldType();
				getFieldList(selectionFieldType);
			}
		}
	}

}
