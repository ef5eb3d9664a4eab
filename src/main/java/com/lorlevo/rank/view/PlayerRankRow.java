/*
 * Builds and paints one ranking row for a single PlayerInfoBean using its own row layout. init
 * must run before getHeight or paint, since it creates the UI and rowCom; it loads the layout,
 * passes the rank to RankIconUtil's init, looks up the nation name once, and binds five text
 * components to one model that picks each value by the component's label.
 */
package com.lorlevo.rank.view;

import com.common.valueObject.PlayerInfoBean;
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

public class PlayerRankRow extends RankIconUtil {

	private PlayerInfoBean playerBean;
	private Component rowCom;
	private String nation;
	private UI ui;
	private String LABEL_COM = "行";
	private String LABEL_TEXT_RANK = "排名";
	private final String LABEL_TEXT_PLAYER = "君主";
	private final String LABEL_TEXT_LEVEL = "等级";
	private final String LABEL_TEXT_DEVELOPMENT = "发展";
	private final String LABEL_TEXT_HONOR = "声望";
	private final String LABEL_TEXT_NATION = "国家";
	private final String LABEL_TEXT_PRESTIGE = "军功";
	private final String LABEL_TEXT_CITY_COUNT = "城池数";

	public PlayerRankRow(PlayerInfoBean playerBean) {
		this.playerBean = playerBean;
	}

	public int getHeight() {
		return rowCom.getHeight();
	}

	/**
	 * If loading throws IOException the trace is printed and rowCom stays null.
	 */
	public void init(Hashtable images, int rowWidtn) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "player_rank_row.bin", images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			super.init(ui, playerBean.getRank());
			nation = NationInfo.getInstance().getName(playerBean.getNationId());
			rowCom = ui.getComponent(LABEL_COM);
			// One model serves all five text components and chooses the value by label; any other
			// label gets an empty string.
			TextModel textModel = new TextModel() {

				public String getText(TextComponent textCom) {
					String label = textCom.getLabel();
					return label.equals(LABEL_TEXT_RANK) ? String.valueOf(playerBean.getRank()) : label.equals(LABEL_TEXT_PLAYER) ? playerBean
							.getPlayerName() : label.equals(LABEL_TEXT_LEVEL) ? String.valueOf(playerBean.getLevel()) : label.equals(LABEL_TEXT_NATION) ? nation
							: label.equals(LABEL_TEXT_CITY_COUNT) ? String.valueOf(playerBean.getCityCount()) : "";
				}
			};
			((TextComponent) ui.getComponent(LABEL_TEXT_RANK)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_PLAYER)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_LEVEL)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_NATION)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_CITY_COUNT)).setModel(textModel);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void paint(Graphics g, int x, int y, boolean focused) {
		// Focus is set on the row component before painting, so its look follows the list's
		// focused index.
		if (focused) {
			rowCom.getFocused();
		} else {
			rowCom.loseFocused();
		}
		// Subtracting the component's own layout position puts its top-left at x,y, e.g. a
		// component at (5,3) drawn for a cell at (0,40) gets offset (-5,37).
		rowCom.paint(g, x - rowCom.getX(), y - rowCom.getY());
	}
}
