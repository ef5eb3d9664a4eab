/*
 * Models one list row for an equipment type with a selection flag that can be toggled. The row's
 * checkbox is found by its label and reads the flag through a model on every query, so select and
 * cancelSelect take effect at the next paint.
 */
package com.lorlevo.equip.view;

import com.lorlevo.equip.object.EquipType;
import com.brinefen.component.CheckBoxComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.CheckBoxModel;

import javax.microedition.lcdui.Graphics;

public class EquipClearRow extends EquipRow{

	private final String LABEL_CHECKBOX = "选中";
	private boolean isSelect;
	public EquipClearRow(EquipType equipType) {
		super(equipType);
	}
	
	public void cancelSelect() {
		isSelect = false;
	}
	
	public boolean getSelect() {
		return isSelect;
	}
	
	protected String getUIFile() {
		return "equip_decompose_row.bin";
	}
	protected void init(UI ui, int width){
		CheckBoxComponent checkBox = (CheckBoxComponent)ui.getComponent(LABEL_CHECKBOX);
		checkBox.setModel(new CheckBoxModel() {
			
			public boolean isSelect(CheckBoxComponent component) {
				return isSelect;
			}
		});
	}
	
	public void paint(Graphics g, int x, int y, boolean isFocus) {
		super.paint(g, x, y, isFocus);
	}

	/**
	 * Toggles rather than sets, so a second tap on the same row clears it.
	 */
	public void select() {
		isSelect = !isSelect;
	}
}
