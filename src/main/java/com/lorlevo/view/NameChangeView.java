/*
 * Lets the player edit a name and submit it. The name text reads the name field through a model.
 * The input button opens the text input with the current name and the subclass's maximum length,
 * and the listener overwrites the field with whatever is entered. Confirm passes the current field
 * to the subclass, and close removes the view.
 */
package com.lorlevo.view;

import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;

import java.util.Hashtable;

/**
 * 改名界面 on name_change.bin: 输入框 edits the name, 确定 hands it to changeName, which checks it
 * and sends the request.
 */
public abstract class NameChangeView extends DefaultView {
	private final String LABEL_TEXT_NAME = "名字";
	private final String LABEL_BUTTON_FIELD = "输入框";
	private final String LABEL_BUTTON_CONFIRM = "确定";
	private final String LABEL_BUTTON_CLOSE = "关闭";

	// 名字
	private String name;

	public NameChangeView(String name) {
		super("name_change.bin");
		this.name = name;
	}

	/**
	 * The text model reads the field each time it asks for text, so a name set here shows without
	 * further steps.
	 */
	protected void setInitName(String name) {
		this.name = name;
	}

	protected abstract void changeName(String name);

	// 名字最大长度
	protected abstract int getNameLength();

	protected void init(UI ui, Hashtable images, int width, int height) {
		((TextComponent) ui.getComponent(LABEL_TEXT_NAME)).setModel(new TextModel() {
			public String getText(TextComponent component) {
				return name;
			}
		});
	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			String label = ((ButtonComponent) obj).getLabel();
			if (LABEL_BUTTON_CLOSE.equals(label)) {
				getParent().removeView(this);
			} else if (LABEL_BUTTON_CONFIRM.equals(label)) {
				// The view stays open here, so removing it is left to changeName.
				changeName(name);
			} else if (LABEL_BUTTON_FIELD.equals(label)) {
				// The listener is set before toInput is called, so the entered text goes into
				// name.
				TextInputFactory.getTextInput().setListener(new TextInputListener() {
					public void input(String text) {
						name = text;
					}
				});
				// The current name is given as the initial text, and getNameLength() gives the
				// maximum length.
				TextInputFactory.getTextInput().toInput(0, getNameLength(), name);
			}
		}
	}
}
