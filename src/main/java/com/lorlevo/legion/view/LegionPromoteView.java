/*
 * Lets the user pick a new legion title for a member from a paged grid and send a promotion
 * request. init builds a LegionPositionRow for each title, sized to the grid cell, and works out
 * the page count; the grid then calls paintContent for each cell. Tapping a cell records the
 * selection and enables the promote button only for an eligible title. Pressing promote returns to
 * the member view, adds a loading view, and sends the member id, the chosen title and the page.
 */
package com.lorlevo.legion.view;

import com.common.valueObject.MemberTitleBean;
import com.common.valueObject.PlayerInfoBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.util.GridUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.GridComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.selection.Grid;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 升级职位设置
 */
public class LegionPromoteView extends DefaultView implements GridModel {

	private GridComponent gridCom;

	private PlayerInfoBean playerInfo;
	private MemberTitleBean[] titleBeans;

	private LegionPositionRow[] rows;

	/**
	 * The selected cell, reported to the grid; -1 until a cell is tapped.
	 */
	private int row = -1, column = -1;
	/**
	 * page comes from the constructor and is sent back unchanged with the promotion request.
	 */
	private int maxPage, page;

	/**
	 * Id of the chosen title; -1 means none, and then promote sends nothing.
	 */
	private int title = -1;

	private final String LABEL_BUTTON_CLOSE = "关闭",
			LABEL_BUTTON_PROMOTE = "提升";

	private final String LABEL_GRID = "网格";

	public LegionPromoteView(PlayerInfoBean playerInfo,
			MemberTitleBean[] titleBeans, int page) {
		super("legion_promote_position.bin");
		this.playerInfo = playerInfo;
		this.titleBeans = titleBeans;
		this.page = page;
	}

	public int getMaxPage(GridComponent grid) {
		return maxPage;
	}

	public int getSelectedColumn(GridComponent grid) {
		return column;
	}

	public int getSelectedRow(GridComponent grid) {
		return row;
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		gridCom = ((GridComponent) ui.getComponent(LABEL_GRID));
		gridCom.setModel(this);

		((ButtonComponent) getUI().getComponent(LABEL_BUTTON_PROMOTE))
				.setEnable(false);

		if (titleBeans != null) {
			rows = new LegionPositionRow[titleBeans.length];
			for (int i = 0; i < titleBeans.length; i++) {
				rows[i] = new LegionPositionRow(titleBeans[i]);
				rows[i].init(getImages(), gridCom.getGridWidth());
			}

			// Ceiling division: a 3x2 grid holds 6 cells, so 7 titles give 7/6 = 1 page plus 1 for
			// the remainder, making 2. With null titleBeans, maxPage stays 0.
			int maxNum = gridCom.getColumn() * gridCom.getRow();
			maxPage = rows.length / maxNum;
			if (rows.length % maxNum != 0) {
				maxPage++;
			}
		}
	}

	public void paintContent(GridComponent com, Graphics g, int page,
			int column, int row, boolean selection, int x, int y, int width,
			int height) {
		if (rows != null) {
			int index = GridUtil.getIndex(com, page, column, row);
			// Cells past the last title on the final page are left blank.
			if (index < rows.length) {
				rows[index].paint(g, x, y, selection);
			}
		}
	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent com = (ButtonComponent) obj;
			if (com.getLabel() != null) {
				if (com.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if (com.getLabel().equals(LABEL_BUTTON_PROMOTE)) {
					if (title != -1) {
						getParent().backToView(LegionMemberView.class);
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().legion_promote(playerInfo.getPlayerId(), title,page);
						// Cleared after sending, so the request goes out again only after a new
						// cell is chosen.
						title = -1;
					}
				}
			}
		} else if (obj instanceof Grid) {
			Grid grid = (Grid) obj;
			row = grid.getRow();
			column = grid.getColumn();
			int index = GridUtil.getIndex(grid.getParent(), grid.getPage(),
					grid.getRow(), grid.getColumn());
			// A cell past the last title clears the selection.
			if (index < titleBeans.length) {
				title = titleBeans[index].getTitleId();
			}else{
				title = -1;
			}
			// Enabled only for a positive title id that differs from the member's current title.
			if (title>0&&title!=playerInfo.getLegionTitle()) {
				((ButtonComponent) getUI().getComponent(LABEL_BUTTON_PROMOTE))
				.setEnable(true);
			}else{
				((ButtonComponent) getUI().getComponent(LABEL_BUTTON_PROMOTE))
				.setEnable(false);
			}
		}
	}
}
