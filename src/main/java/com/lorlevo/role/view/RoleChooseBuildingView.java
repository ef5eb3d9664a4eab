/*
 * Lists the selected fief's buildings whose status is 0 and lets the player pick one to act on.
 * The constructor filters these buildings into an array; init binds the list, loads the role UI
 * strings and builds one row per building. Tapping a row opens a build view when the building's
 * type is 0 and an upgrade view otherwise, while the close button removes this view.
 */
package com.lorlevo.role.view;

import com.common.valueObject.BuildingBean;
import com.common.valueObject.FiefDataBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.build.object.BuildingTypeManager;
import com.lorlevo.build.view.BuildView;
import com.lorlevo.building.view.UpgradeView;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.selection.Row;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class RoleChooseBuildingView extends DefaultView implements
ListModel{

	private ListComponent listCom;
	private String LABEL_BUTTON_CLOSE = "关闭";

	private String LABEL_LIST = "列表";
	private Properties properties;
	private ChooseBuildingRowView[] rows;
	
	/**
	 * Null rather than empty when no building has status 0, which leaves rows null and the list
	 * with zero rows.
	 */
	private BuildingBean[] buildings;
	
	private FiefDataBean fief;
	/**
	 * Keeps the fief so that the build and upgrade views opened later receive its fief id.
	 */
	public RoleChooseBuildingView(FiefDataBean field) {
		super("role_choose_building.bin");
		this.fief = field;
		Vector vector = new Vector();
		BuildingBean[] beans = field.getBuildings();
		if(beans!=null){
			for(int i = 0 ; i<beans.length;i++){
				if(beans[i].getStatus() == 0){
					vector.addElement(beans[i]);
				}
			}
		}
		if(vector.size()>0){
			buildings = new BuildingBean[vector.size()] ;
			vector.copyInto(buildings);
			vector.removeAllElements();
		}else{
			buildings = null;
		}

	}

	/**
	 * Each row reports its own height, unlike the fixed height in the fief list.
	 */
	public int getRowHeight(ListComponent listCom, int index) {
		return rows != null ? rows[index].getHeight() : 0;
	}

	public int getRowNum(ListComponent listCom) {
		return rows != null ? rows.length : 0;
	}

	/**
	 * If the properties file fails to load, the stack trace is printed and rows stays unbuilt, so
	 * the list shows nothing.
	 */
	protected void init(UI ui, Hashtable images, int screenWidth,
			int screenHeight) {
		try {
			((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
			this.listCom = (ListComponent) ui.getComponent(LABEL_LIST);
			
			properties = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui_role.properties", "utf-8");
			
			if(buildings!=null){
				rows = new ChooseBuildingRowView[buildings.length];
				for (int i = 0; i < rows.length; i++) {
					rows[i] = new ChooseBuildingRowView(buildings[i]);
					rows[i].init(images, listCom.getWidth(),properties);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void paintListContent(ListComponent listCom, Graphics g, int index,
			boolean isSelected, int contentX, int contentY, int contentWidth,
			int contentHeight) {
		if (rows != null) {
			rows[index].paint(g, contentX, contentY, isSelected);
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

	/**
	 * Row indexes are checked against the building array before use, so a tap beyond the array
	 * does nothing.
	 */
	protected void touchAction(Object object) {
		if (object instanceof ButtonComponent) {
			ButtonComponent com = (ButtonComponent) object;
			if (com.getLabel() != null&&com.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				getParent().removeView(this);
			}
		}else if (object instanceof Row) {
			Row row = (Row) object;
			if (buildings != null && row.getIndex()< buildings.length) {
				BuildingBean bean = buildings[row.getIndex()];
				// Type 0 opens the construction view with all building types to choose from; any
				// other type opens the upgrade view for that building.
				if(bean.getType() == 0){
					//建造
					getParent().addView(new BuildView(fief.getFief().getFiefId(),bean,BuildingTypeManager.getInstance().getBuildTypes()));
				}else{
					//升级
					getParent().addView(new UpgradeView(fief.getFief().getFiefId(), bean));
				}
			}
		}
	}

}
