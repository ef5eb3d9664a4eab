/*
 * Shows a list of field beans as rows and lets the player look up the defenders of the chosen
 * field. The view is the list component's model, painting one PlunderFieldRowView per bean, and it
 * is also the model those rows call back. Pointer events go to the list component, which reports
 * Row objects through pressOn and releaseFrom. On release the matching bean becomes
 * selectionField, and the row then calls view() or getDefend(). getDefend shows a LoadingView and
 * sends a request. The handler registered in init handles the reply and opens either a
 * FieldResListView or an error dialog.
 */
package com.lorlevo.fight.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.map.SimpleHerosResponse;
import com.common.valueObject.SimpleFieldBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.field.object.FieldInfo;
import com.lorlevo.field.view.FieldResListView;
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
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class PlunderFieldListView extends DefaultView implements ListModel,
		PlunderFieldModel {
	private ListComponent listCom;
	private PlunderFieldRowView rows[];
	private Properties properties;
	private SimpleFieldBean fieldBeans[];
	private SimpleFieldBean selectionField;
	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_LIST = "列表";
	private String fieldName;
	private MapView mapView;
	
	/**
	 * Registered in init and removed in release, so replies only reach this view while it is
	 * alive.
	 */
	private ClientEventHandler handler = new ClientEventHandler(){
		public void onBattleViewMapPointDefendsRes(
				SimpleHerosResponse response) {
			// The loading view is removed only if it is still on top, so another view opened
			// meanwhile is left alone.
			if(getParent().getCurrentView() instanceof LoadingView){
				getParent().removeView(getParent().getCurrentView());
			}
			if(response.get_ok() == 1){
				// Stays false for field types other than 7 and 8, so only those two types are
				// checked against the map's war state.
				boolean isPK = false;
				// field types 7 and 8 may be under war
				if(selectionField.getType() == 7){
					isPK = mapView.isFieldWarSituation(selectionField.getX(), selectionField.getY());
				}else if(selectionField.getType() == 8){
					isPK = mapView.isFieldWarSituation(selectionField.getX(), selectionField.getY());
				}
				getParent().addView(new FieldResListView(selectionField.getType(),selectionField.getX(),selectionField.getY(),response.getHeros(),isPK));
			}    else {
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
	};
	
	@Override
	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent){
			ButtonComponent c = (ButtonComponent)obj;
			// The null check guards buttons with no label before the close label is compared.
			if(c.getLabel() != null && c.getLabel().equals(LABEL_BUTTON_CLOSE)){
				getParent().removeView(this);
			}
		}
	}
	
	protected void pressOn(Object obj) {
		if(rows != null && obj instanceof Row) {
			Row row = (Row)obj;
			if(row.getIndex() < rows.length){
				rows[row.getIndex()].pointerPressed(row.getX(),row.getY());
			}
			
		}
		super.pressOn(obj);
	}

	protected void releaseFrom(Object obj) {
		if(rows != null && obj instanceof Row) {
			Row row = (Row)obj;
			if(row.getIndex() < rows.length){
				// The selection must be stored before the row is forwarded the release, because
				// the row's callback (view or getDefend) reads selectionField immediately.
				selectionField = fieldBeans[row.getIndex()];
				rows[row.getIndex()].pointerReleased(row.getX(),row.getY());
			}else{
				// A release outside the known rows clears the selection, so a later getDefend or
				// view does nothing.
				selectionField = null;
			}
			
		}
		super.releaseFrom(obj);
	}

	public void release() {
		super.release();
		// Unregisters the handler added in init, so replies after closing are not handled here.
		EventHandlerManager.getInstance().removeHandler(handler);
	}

	public PlunderFieldListView(SimpleFieldBean fieldBeans[],MapView mapView) {
		super("enemy_nation_list.bin");
		this.fieldBeans = fieldBeans;
		this.mapView = mapView;
	}

	protected void init(UI ui, Hashtable resource, int width, int height) {
		// The handler is added before the request can ever be sent, because getDefend is only
		// reachable through rows built below.
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			/**************** 添加列表的model ****************/
			((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
			properties = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui-fight.properties", "utf-8");
			listCom = (ListComponent) ui.getComponent(LABEL_LIST);
			// A null bean array leaves rows null, so the list shows zero rows and press and
			// release do nothing.
			if(fieldBeans != null){
				rows = new PlunderFieldRowView[fieldBeans.length];
				for (int i = 0; i < rows.length; i++) {
					rows[i] = new PlunderFieldRowView(fieldBeans[i],this);
					// Each row is laid out to the list component's current width.
					rows[i].init(getImages(), listCom.getWidth(), properties,this);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public int getRowNum(ListComponent listComponent) {
		return rows != null?rows.length:0;
	}

	public int getRowHeight(ListComponent listComponent, int index) {
		// An index past the last row yields height 0 instead of failing.
		return rows != null && index < rows.length ?rows[index].getHeight():0;
	}

	public void paintListContent(ListComponent listComponent, Graphics g,
			int index, boolean focus, int width, int height, int spaceX,
			int spaceY) {
		if(rows != null && index < rows.length) {
			rows[index].paint(g, width, height, focus);
		}
	}

	protected void pointerPressed(int x, int y) {
		// The zero offsets pass view coordinates to the list unchanged; press, release and drag
		// all forward the same way.
		listCom.pointerPressed(0,0,x,y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0,0,x,y);
		super.pointerReleased(x, y);
	}

	protected void pointerDragged(int x, int y) {
		listCom.pointerDragged(0,0,x,y);
		super.pointerDragged(x, y);
	}

	public void getDefend() {
		if(selectionField != null){
			mapView.setViewToCity(selectionField.getX(), selectionField.getY());
			fieldName = FieldInfo.getInstance().getName(selectionField.getType());
			getParent().addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().battle_viewMapPointDefends(selectionField.getX(), selectionField.getY());
		}
	}

	public void view() {
		if(selectionField != null){
			System.out.println("查看");
			mapView.setViewToCity(selectionField.getX(), selectionField.getY());
		}
		
	}

}
