/*
 * Builds and draws one row of the nation ranking list from the RankNationBean it keeps. init loads
 * nation_rank_row.bin, passes the bean's ranking to the parent class, stretches the row to the
 * list width and binds one shared text model to the labelled fields. getHeight and paint use the
 * row component that init looks up, so init must come first.
 */
package com.lorlevo.rank.view;

import com.common.valueObject.RankNationBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.lorlevo.util.RankIconUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class NationRankRow extends RankIconUtil {
	private UI ui;
	private Component rowComponent;
	private String LABEL_COM = "行";
	private String LABEL_TEXT_RANK = "排名";
	private final String LABEL_TEXT_NATION = "国家名";
	private final String LABEL_TEXT_CITY = "城池数";
	private final String LABEL_TEXT_MEMBER = "成员数";
	private final String LABEL_TEXT_WIN_TIME = "胜利数";
	private final String LABEL_TEXT_WIN_RATE = "胜率";

	private RankNationBean nationBean;

	public NationRankRow(RankNationBean nationBean) {
		this.nationBean = nationBean;
	}

	public int getHeight() {
		return rowComponent.getHeight();
	}

	public void init(Hashtable images, int listWidth) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "nation_rank_row.bin", images,
					PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);

			super.init(ui, nationBean.getRanking());

			rowComponent = ui.getComponent(LABEL_COM);
			// Sets the row's width to the content width that NationRankListView passes in.
			rowComponent.setAllWidth(listWidth);

			// The model reads the bean on every call instead of keeping strings. It chooses the
			// value by the field's label and returns an empty string for an unknown label.
			TextModel textModel = new TextModel() {
				public String getText(TextComponent com) {
					if (com.getLabel().equals(LABEL_TEXT_RANK)) {
						return String.valueOf(nationBean.getRanking());
					} else if (com.getLabel().equals(LABEL_TEXT_NATION)) {
						return nationBean.getName();
					} else if (com.getLabel().equals(LABEL_TEXT_CITY)) {
						return String.valueOf(nationBean.getCityCount());
					} else if (com.getLabel().equals(LABEL_TEXT_MEMBER)) {
						return String.valueOf(nationBean.getPopulation());
					} else if (com.getLabel().equals(LABEL_TEXT_WIN_TIME)) {
						return String.valueOf(nationBean.getWinCount());
					} else if (com.getLabel().equals(LABEL_TEXT_WIN_RATE)) {
						return String.valueOf(nationBean.getWinRate());
					}
					return "";
				}
			};

			((TextComponent) ui.getComponent(LABEL_TEXT_RANK))
					.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_NATION))
					.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_CITY))
					.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_MEMBER))
					.setModel(textModel);
			// On the small machine type the win count and win rate fields are left without a
			// model.
			if (!GameMIDlet.isMinMachineType) {
				((TextComponent) ui.getComponent(LABEL_TEXT_WIN_TIME))
						.setModel(textModel);
				((TextComponent) ui.getComponent(LABEL_TEXT_WIN_RATE))
						.setModel(textModel);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void paint(Graphics g, int x, int y, boolean focus) {
		if (focus)
			rowComponent.getFocused();
		else
			rowComponent.loseFocused();

		// Draws the row with its own position subtracted from the target, so a row at (0, 6)
		// painted at (4, 100) gets the offset (4, 94).
		rowComponent.paint(g, x - rowComponent.getX(), y - rowComponent.getY());
	}
}
