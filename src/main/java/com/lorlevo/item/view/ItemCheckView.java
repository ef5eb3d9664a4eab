/*
 * Base detail view for a stored item. It shows the item type's description in a text field and
 * offers close, cancel and drop buttons. init makes this object the field's model and builds the
 * drop confirmation tip from the language properties file, with the item name filled in. Drop
 * opens a confirmation dialog. Confirming removes this view, shows a loading view and sends a drop
 * request with the item id. Close and cancel only remove the view.
 */
package com.lorlevo.item.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

public class ItemCheckView extends DefaultView implements TextFieldModel {

	/**
	 * Set in init. It stays null if the properties file cannot be read, and the dialog then gets a
	 * null tip.
	 */
	private String dropItemTmp;

	private final String LABEL_FIELD = "说明";

	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_DROP = "丢弃";
	private final String LABEL_BUTTON_CANCEL = "取消";
	protected StorageItem item;

	/**
	 * Holds this view for the anonymous dialog model, which removes it on confirm.
	 */
	private ItemCheckView instance;

	public ItemCheckView(StorageItem item) {
		super("item_check.bin");
		this.item = item;
		instance = this;
    }

	/**
	 * Lets subclasses reuse the same item handling with a different UI file.
	 */
	protected ItemCheckView(String uiPath, StorageItem item) {
		super(uiPath);
		this.item = item;
		instance = this;
	}

	/**
	 * Called by the description field, which gets its text from the item type each time.
	 */
	public String getContent(TextFieldComponent com) {
		return item.getType().getDes();
	}

	/**
	 * 初始化 ui
	 */
	protected void init(UI ui, Hashtable images, int viewWidth, int viewHeight) {
		((TextFieldComponent) ui.getComponent(LABEL_FIELD)).setModel(this);
		try {
			dropItemTmp = Properties
					.create(
							GameMIDlet.getLanguagePath()
									+ "ui-item.properties",
							"utf-8")
					.getProperties("丢弃道具提示");
			// The ${item.name} placeholder in the template is replaced with the type's display
			// name.
			dropItemTmp = TextUtil.replace(dropItemTmp, "${item.name}", item.getType().getName());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 触屏后的动作
	 * 
	 * @see com.lorlevo.view.DefaultView#touchAction(java.lang.Object)
	 */
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent com = (ButtonComponent) obj;
			if (com.getLabel() != null) {
				if (com.getLabel().equals(LABEL_BUTTON_CLOSE)
						|| com.getLabel().equals(LABEL_BUTTON_CANCEL)) {
					getParent().removeView(this);
				} else if (com.getLabel().equals(LABEL_BUTTON_DROP)) {
					// The confirmation dialog is added above this view, which stays open until the
					// user confirms.
					getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {

						public void confirmAction(ConfirmDialogView view) {
							// This removes the check view behind the dialog. The dialog itself is
							// not removed here.
							ItemCheckView.this.getParent().removeView(instance);
							ItemCheckView.this.getParent().addView(new LoadingView());
							// The drop request is sent after the loading view is shown, so the
							// request starts with the loading view already up.
							GameMIDlet.getGameNet().getFactory().item_dropItem(item.getItem().getItemId());
						}

						public String getTip() {
							return dropItemTmp;
						}

					}));

				}
			}
		}
	}
}
