/*
 * Pop-up that shows one tip string in its text field. It uses the info_dialog.bin layout, or
 * long_info_dialog.bin with the two-argument constructor. A pointer release anywhere dismisses it,
 * as does tapping the close button.
 */
package com.lorlevo.view;

import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;

import java.util.Hashtable;

/**
 * 信息提示框
 *
 */
public class InfoDialogView extends DefaultView implements TextFieldModel {
	private final String LABEL_TEXT_TIP = "文本";
	private final String LABEL_BUTTON_CLOSE = "关闭";

	// 提示信息
	private String tip;
	   
	public InfoDialogView(String tip) {
		super("info_dialog.bin");
		this.tip = tip;
	}
	
	/**
	 * The boolean only selects this constructor and its long layout.
	 */
	public InfoDialogView(String tip,boolean setFitPos) {
		super("long_info_dialog.bin");
		this.tip = tip;
	}
	
	public String getContent(TextFieldComponent component) {
		return this.tip;
	}

	protected void init(UI ui, Hashtable images,int width, int height) {
		TextFieldComponent tc = (TextFieldComponent)ui.getComponent(LABEL_TEXT_TIP);
		tc.setModel(this);
	}

	public boolean isBlackBg() {
		return false;
	}

	@Override
	protected void pointerReleased(int x, int y) {
		// The base release handling, which may run touchAction, comes first; the dialog is then
		// removed wherever the pointer was lifted.
		super.pointerReleased(x, y);
		getParent().removeView(this);
	}

	@Override
	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent) {
			ButtonComponent component = (ButtonComponent)obj;
			if(component.getLabel()!=null) {
				if(component.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				}
			}
		}
	}
	@Override
	protected void update() {
		super.update();
	}
	
}
