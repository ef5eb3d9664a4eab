/*
 * One entry of the VIP list, built from a single VipInfoBean. init loads the row layout, binds its
 * text components to the bean's main and detail descriptions, and stretches the grid component to
 * the given width. paint reuses that component for every draw, so init must run first.
 */
package com.lorlevo.vip.view;

import com.common.valueObject.VipInfoBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class VipRow {

	private final String LABEL_COM = "格";
	private final String LABEL_FIELD_CONTENT = "内容";
	private final String LABEL_TEXT_MAIN = "主题";

	// 数据
	private VipInfoBean bean;

	// ui相关
	private Component gridComponent;
	private UI ui;

	public VipRow(VipInfoBean bean) {
		this.bean = bean;
	}

	/**
	 * The component lookups and casts depend on the layout file containing components with these
	 * labels and types.
	 */
	public void init(Hashtable images, int width) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "vip_row.bin", images,
					PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			((TextComponent) ui.getComponent(LABEL_TEXT_MAIN))
					.setModel(new TextModel() {

						@Override
						public String getText(TextComponent component) {
							// The model answers only for its own label and returns an empty string
							// for any other component.
							if (component.getLabel().equals(LABEL_TEXT_MAIN)) {
								return bean.getMainDesc();
							} else {
								return "";
							}
						}
					});
			((TextFieldComponent) ui.getComponent(LABEL_FIELD_CONTENT))
					.setModel(new TextFieldModel() {

						@Override
						public String getContent(TextFieldComponent component) {
							// The content model returns the detail text only for the content field
							// and null for anything else.
							if (LABEL_FIELD_CONTENT.equals(component
									.getLabel())) {
								return bean.getDetailDesc();
							} else {
								return null;
							}
						}
					});
			gridComponent = ui.getComponent(LABEL_COM);
			gridComponent.setAllWidth(width);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Focus is set or cleared on every paint, so the look always matches the isSelected flag of
	 * the current call.
	 */
	public void paint(Graphics g, int x, int y, boolean isSelected) {
		if (isSelected) {
			gridComponent.getFocused();
		} else {
			gridComponent.loseFocused();
		}
		// The component's stored position is subtracted from the target point: a component at
		// (5,10) painted at (40,100) is passed (35,90).
		gridComponent.paint(g, x - gridComponent.getX(), y
				- gridComponent.getY());
	}

}
