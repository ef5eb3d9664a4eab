/*
 * Offers two ways to remove the building at a field position. One button asks for confirmation,
 * then sends building_destructBuilding. The other opens the delete item list and sends
 * building_destroyBuilding when an item is chosen. Both paths then return the view stack to the
 * field view class, loaded by name once and cached in a static field, and push a loading view.
 * init only reads the confirmation text.
 */
package com.lorlevo.building.view;

import com.common.valueObject.BuildingBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.view.ItemListView;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.UI;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public class DeleteView extends DefaultView {

	private String LABEL_BUTTON_ONE = "逐级";

	private String LABEL_BUTTON_ALL = "一次性";

	private String LABEL_BUTTON_CLOSE = "关闭";

	private int fieldId;

	private BuildingBean building;

	public DeleteView(int fieldId, BuildingBean b) {
		super("building_delete.bin");
		this.fieldId = fieldId;
		building = b;
	}

	private String destoryConfirm;

	protected void init(UI ui, Hashtable resourceMap, int width, int height) {
		try {
			// If the properties file cannot be read, destoryConfirm stays null and the confirm
			// dialog gets a null tip.
			destoryConfirm = Properties.create(GameMIDlet.getLanguagePath() + "ui-building.properties", "utf-8").getProperties(
			        "building_delete.确认提示");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent b = (ButtonComponent) obj;
			if (b.getLabel() != null) {
				if (b.getLabel().equals(LABEL_BUTTON_ONE)) {
					this.getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
						public String getTip() {
							return destoryConfirm;
						}

						public void confirmAction(ConfirmDialogView v) {
							// The request is sent first. The stack then goes back to the field
							// view, with a loading view on top.
							GameMIDlet.getGameNet().getFactory().building_destructBuilding(fieldId, building.getPosition());
							getParent().backToView(
							        fieldViewClass == null ? (fieldViewClass = loadClass("com.lorlevo.building.view.FieldView"))
							                : fieldViewClass);
							getParent().addView(new LoadingView());
						}
					}));
				} else if (b.getLabel().equals(LABEL_BUTTON_ALL)) {
					this.getParent().addView(new ItemListView(ItemTypeManager.getInstance().getDeleteItems()) {
						public void action(ItemType type) {
							// Sends only the field id and building position, then unwinds the
							// stack the same way as the confirm path.
							GameMIDlet.getGameNet().getFactory().building_destroyBuilding(fieldId, building.getPosition());
							getParent().backToView(
							        fieldViewClass == null ? (fieldViewClass = loadClass("com.lorlevo.building.view.FieldView"))
							                : fieldViewClass);
							getParent().addView(new LoadingView());
						}
					});
				} else if (b.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					this.getParent().removeView(this);
				}
			}
		}
	}

	/**
	 * Filled on first use by either removal path and shared by every DeleteView.
	 */
	static Class fieldViewClass;

	static Class loadClass(String string) {
		try {
			return Class.forName(string);
		} catch (ClassNotFoundException classnotfoundexception) {
			// Turns a missing class into an error rather than a checked exception.
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}

}
