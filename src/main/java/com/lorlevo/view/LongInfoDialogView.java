/*
 * Shows a fixed text in a scrollable text field. The view acts as the field's model, passes every
 * pointer event to the field before its own handling, and removes itself from its parent when the
 * close button is touched.
 */
package com.lorlevo.view;

import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;

import java.util.Hashtable;

/**
 * 长信息提示框: like InfoDialogView on long_info_dialog.bin, but the text scrolls by dragging
 * and the dialog closes only on 关闭.
 */
public class LongInfoDialogView extends DefaultView implements TextFieldModel {
	/**
	 * These labels must match the component names in long_info_dialog.bin, because the lookup and
	 * the button check compare against them.
	 */
	private final String LABEL_TEXT_TIP = "文本";
	private final String LABEL_BUTTON_CLOSE = "关闭";

	// 提示信息
	private String tip;
	private TextFieldComponent textCom;

	public LongInfoDialogView(String tip) {
		super("long_info_dialog.bin");
		this.tip = tip;
	}

	/**
	 * Returns the same tip on every call, since the tip is set only in the constructor.
	 */
	public String getContent(TextFieldComponent component) {
		return this.tip;
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		textCom = (TextFieldComponent) ui.getComponent(LABEL_TEXT_TIP);
		textCom.setModel(this);
	}

	public boolean isBlackBg() {
		return false;
	}

	/**
	 * The text field gets each event first, with the same screen coordinates, and the base view
	 * gets it afterwards.
	 */
	protected void pointerPressed(int x, int y) {
		textCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerDragged(int x, int y) {
		textCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	protected void pointerReleased(int x, int y) {
		textCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	/**
	 * Any other touched object is ignored.
	 */
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent
				&& LABEL_BUTTON_CLOSE.equals(((ButtonComponent) obj).getLabel())) {
			getParent().removeView(this);
		}
	}
}
