/*
 * Draws one legion title as a row: a button whose text is the title's name, and a text field
 * showing how many members hold the title against its limit. init loads the row layout, computes
 * both strings once from the MemberTitleBean, and binds them through models; paint sets focus and
 * draws at the given point. init must come before getHeight and paint.
 */
package com.lorlevo.legion.view;

import com.common.valueObject.MemberTitleBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.legion.object.LegionTextInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class LegionPositionRow {

	private Component rowCom;
	private String LABEL_COM = "职位行";
	private final String LABEL_TEXT_POSITION_COUNT = "职位人数";
	private UI ui;

	private MemberTitleBean titleBean;

	public LegionPositionRow(MemberTitleBean titleBean) {
		this.titleBean = titleBean;
	}

	public int getHeight() {
		return rowCom.getHeight();
	}

	protected void init(Hashtable images, int width) {

		try {
			ui = new UI(GameMIDlet.getUiPath() + "legion_position_row.bin", images,
					PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);

			// Computed once in init: a current count of 2 and a maximum of 5 give "2/5". Later
			// changes to the bean do not appear.
			final String positionCount = titleBean.getCurrCount() + "/" + titleBean.getMaxCount();

			// The display name is looked up by title id in the shared legion text table.
			final String title = LegionTextInfo.getInstance().getLegionTitle(
					titleBean.getTitleId());

			rowCom = ui.getComponent(LABEL_COM);

			rowCom.setAllWidth(width);

			TextModel textModel = new TextModel() {

				public String getText(TextComponent com) {
					if (com.getLabel().equals(LABEL_TEXT_POSITION_COUNT)) {
						return positionCount;
					}
					return null;
				}
			};

			((TextComponent) ui.getComponent(LABEL_TEXT_POSITION_COUNT))
					.setModel(textModel);

			// The row component itself is the button. Its text is the title name, and
			// paintOnComponent draws nothing extra.
			ButtonModel buttonModel = new ButtonModel() {

				public String getButtonText(ButtonComponent com) {
					return title;
				}

				public void paintOnComponent(Component com, boolean focus,
						Graphics g, int x, int y, int width, int height) {

				}

			};
			((ButtonComponent) ui.getComponent(LABEL_COM)).setModel(buttonModel);

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * focus follows the grid selection; subtracting the layout origin puts the row's top-left
	 * corner at (x, y).
	 */
	public void paint(Graphics g, int x, int y, boolean focus) {
		if (focus) {
			rowCom.getFocused();
		} else {
			rowCom.loseFocused();
		}
		rowCom.paint(g, x - rowCom.getX(), y - rowCom.getY());
	}

}
