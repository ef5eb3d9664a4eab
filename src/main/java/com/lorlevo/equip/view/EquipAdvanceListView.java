/*
 * Shows the player's advanceable equipment as a grid and opens the advance screen for a tapped
 * piece. initEquipBeans builds playerEquipBeans from EquipManager, keeping only pieces whose type
 * has a change bean. setEquipList then turns those beans into grid rows, so initEquipBeans must
 * run first. touchAction maps a tapped cell to an index in that same array. The title text is
 * loaded from the equipment properties file in init and served through getText.
 */
package com.lorlevo.equip.view;

import com.common.valueObject.PlayerEquipBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
import com.lorlevo.util.GridUtil;
import com.brinefen.component.TabComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Grid;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * 装备进阶列表界面
 * 
 */
public class EquipAdvanceListView extends EquipView implements TextModel {

	public static final int TAB_INDEX = 2;
	
	private String LABEL_TITLE = "标题";
	private String title;

	public EquipAdvanceListView() {
		super("equip_strengthen_list.bin");
	}

	/**
	 * Every tab component gets the same fixed index, so the tab strip always marks TAB_INDEX (2)
	 * as selected while this view is shown.
	 */
	public int getSelectedIndex(TabComponent tabCom) {
		return TAB_INDEX;
	}
	
	/**
	 * Only the title label has text; any other label gets null.
	 */
	public String getText(TextComponent com) {
		if(com.getLabel().equals(LABEL_TITLE)) {
			return title;
		}
		
		return null;
	}
	
	protected void init(UI ui, Hashtable images, int width, int height) {
		super.init(ui, images, width, height);
		
		try {
			// If the properties file fails to load, the exception is printed and title stays null.
			// The model is still bound below because that line sits outside the try.
			Properties p = Properties.create(GameMIDlet.getLanguagePath()+"ui_equip.properties", "utf-8");
			title = p.getProperties("ui_advance.标题");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		((TextComponent)ui.getComponent(LABEL_TITLE)).setModel(this);
	}

	/**
	 * Keeps list order and keeps only beans whose type is known and has a change bean, the same
	 * condition EquipAdvanceView needs to show an advance target. An empty result becomes null
	 * rather than an empty array, and setEquipList and touchAction both test for null.
	 */
	public void initEquipBeans() {
		Vector temp = new Vector();

		PlayerEquipBean[] equipBeans = EquipManager.getInstance().getPlayerEquips();
		if (equipBeans != null) {
			for (int i = 0; i < equipBeans.length; i++) {
				EquipType type = EquipManager.getInstance().getType(equipBeans[i].getEquipId());
				if (type != null && type.getBean().getChangeBean() != null) {
					temp.addElement(equipBeans[i]);
				}
			}
		}

		if (temp.size() > 0) {
			playerEquipBeans = new PlayerEquipBean[temp.size()];
			temp.copyInto(playerEquipBeans);
		} else {
			playerEquipBeans = null;
		}
	}

	/**
	 * Rows are sized by gridCom's width, so the grid component must already exist. With no beans,
	 * row and column are reset to -1 so no stale selection remains.
	 */
	public void setEquipList() {
		if (playerEquipBeans != null) {
			rows = new EquipStrengthenRow[playerEquipBeans.length];
			for (int i = 0; i < playerEquipBeans.length; i++) {
				rows[i] = new EquipStrengthenRow(playerEquipBeans[i]);
				rows[i].init(getImages(), this, gridCom.getGridWidth());
			}
		} else {
			rows = null;
			row = -1;
			column = -1;
		}
	}

	protected void touchAction(Object data) {
		if (data instanceof Grid) {
			Grid grid = (Grid) data;
			// The page, row and column are flattened to a list index. A tapped empty cell past the
			// list end, such as index 5 with 3 beans, is ignored. The inherited touchAction runs
			// in every case.
			int index = GridUtil.getIndex(gridCom, grid.getPage(), grid.getRow(), grid.getColumn());
			if (playerEquipBeans != null && index < playerEquipBeans.length) {
				row = grid.getRow();
				column = grid.getColumn();

				getParent().addView(new EquipAdvanceView(playerEquipBeans[index]));
			}
		}

		super.touchAction(data);
	}

}
