/*
 * A breakdown-list row that adds a check box to the generic equipment row; the box is ticked while
 * the row is painted as selected.
 */
package com.lorlevo.equip.view;

import com.common.valueObject.PlayerEquipBean;
import com.brinefen.component.CheckBoxComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.CheckBoxModel;

import javax.microedition.lcdui.Graphics;

/**
 * 装备分解行界面
 */
public class EquipDecomposeRow extends EquipRow {

	// 是否选中
	private boolean isSelect;

	// 选择框
	private final String LABEL_CHECKBOX = "选中";

	public EquipDecomposeRow(PlayerEquipBean bean) {
		super(bean);
	}

	protected String getUIFile() {
		return "equip_decompose_row.bin";
	}

	/**
	 * This hook runs at the end of EquipRow.init. The check box asks the model for its state, so
	 * it mirrors isSelect.
	 */
	protected void init(UI equipRowUI, int gridWidth) {
		CheckBoxComponent checkBox = (CheckBoxComponent) equipRowUI.getComponent(LABEL_CHECKBOX);
		checkBox.setModel(new CheckBoxModel() {
			public boolean isSelect(CheckBoxComponent component) {
				return isSelect;
			}
		});
	}

	/**
	 * 重写绘制
	 * 
	 * @param g
	 *            画笔
	 * @param x
	 *            位置X
	 * @param y
	 *            位置Y
	 * @param selected
	 *            是否选中
	 */
	public void paint(Graphics g, int x, int y, boolean selected) {
		// Stored before super.paint, so any read of the check box state during this paint sees
		// this frame's selection.
		isSelect = selected;
		super.paint(g, x, y, selected);
	}

}
