/*
 * Fills the equipment-strengthening tab of the shared equipment view. It loads the player's
 * equipment from the equipment manager and wraps each item in a strengthening row sized to the
 * grid width. A tap on a grid cell opens a strengthen or upgrade detail view over this one.
 */
package com.lorlevo.equip.view;

import com.common.valueObject.PlayerEquipBean;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.util.GridUtil;
import com.brinefen.component.TabComponent;
import com.brinefen.component.UI;
import com.brinefen.component.selection.Grid;

import java.util.Hashtable;

public class EquipStrengthenListView extends EquipView {

	public static final int TAB_INDEX = 0;
	
	public EquipStrengthenListView() {
		super("equip_strengthen_list.bin");
	}
	
	/**
	 * This always reports tab 0, so the base class treats a tap on tab 0 as no change and a tap on
	 * any other tab as a switch.
	 */
	public int getSelectedIndex(TabComponent tab) {
		return 0;
	}

	protected void init(UI m, Hashtable data, int x, int y) {
		super.init(m, data, x, y);
	}
	
	public void initEquipBeans() {
		playerEquipBeans = EquipManager.getInstance().getPlayerEquips();
	}
	
	public void setEquipList() {
		if (playerEquipBeans != null) {
			rows = new EquipStrengthenRow[playerEquipBeans.length];
			for (int i=0; i<playerEquipBeans.length; ++i) {
				rows[i] = new EquipStrengthenRow(playerEquipBeans[i]);
				rows[i].init(getImages(), this, gridCom.getGridWidth());
			}
		} else {
			// With no equipment, rows and the selection are cleared, so paintContent draws
			// nothing.
			rows = null;
			row = -1;
			column = -1;
		}
	}
	
	protected void touchAction(Object obj) {
		if (obj instanceof Grid) {
			Grid gridBean = (Grid) obj;
			int index = GridUtil.getIndex(gridCom, gridBean.getPage(), gridBean.getRow(), gridBean.getColumn());
			if (playerEquipBeans != null && index<playerEquipBeans.length) {
				PlayerEquipBean bean = playerEquipBeans[index];
				if (bean != null) {
					// A null or empty next equipment id means the item cannot be upgraded, so it
					// gets the strengthen view; otherwise it gets the upgrade view.
					if (bean.getNextEquipId()==null || "".equals(bean.getNextEquipId()))
						getParent().addView(new EquipStrengthenDetailView(playerEquipBeans[index], null));
					else
						getParent().addView(new EquipUpgradeDetailView(playerEquipBeans[index], null));
				}
				// The tapped cell is kept as the selection only when the index falls inside the
				// equipment array.
				row = gridBean.getRow();
				column = gridBean.getColumn();
			}
		}
		super.touchAction(obj);
	}
}
