/*
 * Base dialog for a function building. init binds the view as text model to the title, name, level
 * and description components, found by label in the loaded UI. The texts come from the building's
 * type and bean. The description field gets every pointer event before the default view does.
 * Button taps close the view or stack a delete or upgrade view for the same field and bean.
 * Subclasses supply their own UI name.
 */
package com.lorlevo.building.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.util.IconUtil;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;

import java.util.Hashtable;

public class BuildingView extends DefaultView implements TextModel, TextFieldModel {

	/**
	 * These strings must equal component labels in the UI file. A lookup for a label the layout
	 * lacks returns null.
	 */
	private String LABEL_TEXT_TITLE = "标题";

	private String LABEL_TEXT_LEVEL = "等级";

	private String LABEL_TEXT_NAME = "建筑名称";

	private String LABEL_FIELD_DES = "建筑介绍";

	private String LABEL_BUTTON_DELETE = "拆除";

	private String LABEL_BUTTON_UPGRADE = "升级";

	private String LABEL_BUTTON_CLOSE = "关闭";

	protected FunctionBuilding building;

	protected String name;

	private TextFieldComponent des;

	public BuildingView(String uiName, FunctionBuilding b) {
		super(uiName);
		building = b;
	}

	/**
	 * Any label other than the description gets null.
	 */
	public String getContent(TextFieldComponent component) {
		if (component.getLabel().equals(LABEL_FIELD_DES)) {
			return building.getType().getBuildingDes();
		}
		return null;
	}

	/**
	 * Title and name both show the type's name. Level is the bean's current level as text.
	 */
	public String getText(TextComponent component) {
		if (component.getLabel().equals(LABEL_TEXT_TITLE)) {
			return building.getType().getName();
		}
		if (component.getLabel().equals(LABEL_TEXT_LEVEL)) {
			return String.valueOf(building.getBean().getLevel());
		}
		if (component.getLabel().equals(LABEL_TEXT_NAME)) {
			return building.getType().getName();
		}
		return null;
	}

	protected void init(UI ui, Hashtable resourceMap, int width, int height) {
		IconUtil.setToPaint(resourceMap, ui, building.getType().getIcon(), this);
		// The name text is bound only on non-min machines. Level, upgrade and delete are optional
		// in the layout, hence the null checks.
		if (!GameMIDlet.isMinMachineType) {
			((TextComponent) ui.getComponent(LABEL_TEXT_NAME)).setModel(this);
		}
		((TextComponent) ui.getComponent(LABEL_TEXT_TITLE)).setModel(this);
		if (ui.getComponent(LABEL_TEXT_LEVEL) != null) {
			((TextComponent) ui.getComponent(LABEL_TEXT_LEVEL)).setModel(this);
		}

		// 只有状态为0时才显示拆除和升级按钮
		boolean visiable = building.getBean().getStatus() == 0;
		if (ui.getComponent(LABEL_BUTTON_UPGRADE) != null) {
			ui.getComponent(LABEL_BUTTON_UPGRADE).setVisiable(visiable);
		}
		if (ui.getComponent(LABEL_BUTTON_DELETE) != null) {
			ui.getComponent(LABEL_BUTTON_DELETE).setVisiable(visiable);
		}

		((TextFieldComponent) ui.getComponent(LABEL_FIELD_DES)).setModel(this);
		// The description component is cast without a null check. The pointer handlers below use
		// des, so they rely on init having run.
		des = ((TextFieldComponent) ui.getComponent(LABEL_FIELD_DES));
	}

	protected void pointerDragged(int x, int y) {
		// The field gets a zero offset and the raw pointer coordinates.
		des.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	protected void pointerPressed(int x, int y) {
		des.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		des.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	/**
	 * Delete and upgrade stack new views on the parent without closing this one.
	 */
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent b = (ButtonComponent) obj;
			if (b.getLabel() != null) {
				if (b.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if (b.getLabel().equals(LABEL_BUTTON_DELETE)) {
					getParent().addView(new DeleteView(building.getFieldId(), building.getBean()));
				} else if (b.getLabel().equals(LABEL_BUTTON_UPGRADE)) {
					getParent().addView(new UpgradeView(building.getFieldId(), building.getBean()));
				}
			}
		}
	}
}
