/*
 * Builds and draws one row of the legion ranking list. Either constructor copies a legion's rank,
 * name, nation name, member count and prestige into fields, from a LegionBean (using its world
 * rank) or from a RankLegionBean. init loads the row layout from legion_rank_row.bin, hands the
 * rank to the parent class, and binds one shared text model to the row's labelled text fields.
 * getHeight and paint read the row component that init looks up, so init must run before either of
 * them.
 */
package com.lorlevo.rank.view;

import com.common.valueObject.LegionBean;
import com.common.valueObject.RankLegionBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.nation.object.NationInfo;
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

public class LegionRankRow extends RankIconUtil {
	private UI ui;
	private Component rowComponent;
	private String LABEL_COM = "行";
	private String LABEL_TEXT_RANK = "排名";
	private final String LABEL_TEXT_LEGION = "军团名称";
	private final String LABEL_TEXT_NATION = "国家";
	private final String LABEL_TEXT_NUMBER = "成员数量";
	private final String LABEL_TEXT_BATTLE_PRESTIGE = "战功";

	private int rank;
	private String legionName;
	private String nation;
	private String legionNumber;
	private String prestige;

	public LegionRankRow(LegionBean bean) {
		this.rank = bean.getWorldRank();
		this.legionName = bean.getName();
		// The nation id is turned into a display name once, here, through the NationInfo
		// singleton, so painting does no lookup.
		this.nation = NationInfo.getInstance().getName(bean.getNationId());
		this.legionNumber = "" + bean.getCurrMember();
		this.prestige = "" + bean.getPrestige();
	}

	public LegionRankRow(RankLegionBean bean) {
		this.rank = bean.getRank();
		this.legionName = bean.getLegionName();
		this.nation = NationInfo.getInstance().getName(bean.getNationId());
		this.legionNumber = "" + bean.getMemberCount();
		this.prestige = "" + bean.getPrestige();
	}

	public int getHeight() {
		return rowComponent.getHeight();
	}

	public void init(Hashtable images, int listWidth) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "legion_rank_row.bin", images,
					PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);

			super.init(ui, rank);

			rowComponent = ui.getComponent(LABEL_COM);

			// One model serves every text field: it picks the value by comparing the field's label
			// with the label constants, and returns an empty string for any other label.
			TextModel textModel = new TextModel() {
				public String getText(TextComponent com) {
					if (com.getLabel().equals(LABEL_TEXT_RANK)) {
						return String.valueOf(rank);
					} else if (com.getLabel().equals(LABEL_TEXT_LEGION)) {
						return legionName;
					} else if (com.getLabel().equals(LABEL_TEXT_NATION)) {
						return nation;
					} else if (com.getLabel().equals(LABEL_TEXT_NUMBER)) {
						return legionNumber;
					} else if (com.getLabel()
							.equals(LABEL_TEXT_BATTLE_PRESTIGE)) {
						return prestige;
					}
					return "";
				}
			};

			((TextComponent) ui.getComponent(LABEL_TEXT_RANK))
					.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_LEGION))
					.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_NATION))
					.setModel(textModel);
			// On the small machine type the member-count field gets no model.
			if (!GameMIDlet.isMinMachineType)
				((TextComponent) ui.getComponent(LABEL_TEXT_NUMBER))
						.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_BATTLE_PRESTIGE))
					.setModel(textModel);
		} catch (IOException e) {
			// If loading fails, the error is only printed and init returns without looking up the
			// row component.
			e.printStackTrace();
		}
	}

	public void paint(Graphics g, int x, int y, boolean focus) {
		if (focus)
			rowComponent.getFocused();
		else
			rowComponent.loseFocused();

		// Subtracts the row's own position from the target point; for a target of (10, 50) and a
		// row at (2, 4), the row's paint gets (8, 46).
		rowComponent.paint(g, x - rowComponent.getX(), y - rowComponent.getY());
	}
}
