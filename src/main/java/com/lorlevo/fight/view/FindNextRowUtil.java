/*
 * Draws one grid cell for a city from a row layout and a flag layout, both loaded once in init.
 * Each paint call stores the city name, the nation flag component and the flag text in fields. The
 * text model and the clip model read those fields while rowComponent paints. One instance can
 * therefore serve every cell, but init must run before paint.
 */
package com.lorlevo.fight.view;

import com.common.valueObject.SimpleCityBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.city.object.CityInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class FindNextRowUtil {
	/**
	 * Indexed by nation id, so a bean's nation id must lie in 0..12 or paint throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private Component[] flags = new Component[13];
	private Component flag;
	private Component cover;
	private String name;
	private String flagName;
	private Component rowComponent;

	private final String LABEL_CLIP_FLAG = "图标";
	private final String LABEL_TEXT_NAME = "国家名称";
	private final String LABEL_TEXT_FLAG = "国家";
	private final String LABEL_COM = "行";
	private final String LABEL_COM_COVER = "面";

	public void init(int width, Hashtable images) {

		// An IOException is only printed, which leaves the components null, and later paint calls
		// then fail with NullPointerException.
		try {

			// init rowComponent---------------------------------------------------------
			UI ui = new UI(GameMIDlet.getUiPath()
					+ "fight_find_next_row.bin", images,
					PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);

			// --------------------flag---------------------
			UI flagUI = new UI(GameMIDlet.getUiPath() + "flag.bin", images,
					PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(flagUI, images);

			// Takes the components labelled "势力0" through "势力12" from the flag layout.
			for (int i = 0; i < flags.length; i++) {
				flags[i] = flagUI.getComponent("势力" + i);
			}

			// --------------------name---------------------
			TextModel textModel = new TextModel() {
				// Both text components share this model, which picks the value by label and
				// returns whatever the most recent paint stored.
				public String getText(TextComponent text) {

					if (text.getLabel().equals(LABEL_TEXT_NAME)) {
						return name;
					} else if (text.getLabel().equals(LABEL_TEXT_FLAG)) {
						return flagName;
					}

					return null;
				}
			};
			((TextComponent) ui.getComponent(LABEL_TEXT_NAME))
					.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_FLAG))
					.setModel(textModel);

			// --------------------flag---------------------
			ComponentModel comModel = new ComponentModel() {
				@Override
				public void paintOnComponent(Component arg0, boolean arg1,
						Graphics graphics, int x, int y, int width, int height) {
					// Subtracts the flag's own layout position, so the flag is drawn where the
					// clip area is painted.
					flag.paint(graphics, x - flag.getX(), y - flag.getY());
				}
			};
			((ClipComponent) ui.getComponent(LABEL_CLIP_FLAG))
					.setModel(comModel);

			cover = ui.getComponent(LABEL_COM_COVER);

			rowComponent = ui.getComponent(LABEL_COM);
			// Stretches the row to the grid cell width given by the caller.
			rowComponent.setAllWidth(width);

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public void paint(Graphics g, int x, int y, boolean focused, SimpleCityBean bean) {
		this.name = CityInfo.getInstance().getName(bean.getId());
		flag = flags[bean.getNationId()];
		this.flagName = bean.getNationFlag();
		// The cover component's focus state shows which cell is selected.
		if (focused) {
			cover.getFocused();
		} else {
			cover.loseFocused();
		}
		// Uses the same offset rule, so the row's top-left corner lands at x, y.
		rowComponent.paint(g, x - rowComponent.getX(), y - rowComponent.getY());
	}

}
