/*
 * Shows a scrolling list of ranked arena players from the array given to the constructor. One
 * ArenaRankRow built in init paints every row with that row's player. Pointer events are passed on
 * to the list so it can scroll, and the close button removes the view.
 */
package com.lorlevo.arena.view;

import com.common.valueObject.AthleticPlayer;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class ArenaRankListView extends DefaultView implements ListModel {


	/**
	 * A single shared renderer; rows differ only by the player passed to paint.
	 */
	private ArenaRankRow row;
	private AthleticPlayer[] players;
	private final String LABEL_LIST = "列表";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private ListComponent listCom;
	
	
	
	public ArenaRankListView(AthleticPlayer[] players) {
		super("arena_rank_list.bin");
		this.players = players;
	}

	@Override
	public int getRowHeight(ListComponent ui, int index) {
		// Gives height 0 before init creates the renderer, so the list can be asked for sizes
		// before it is ready.
		return row != null ? row.getHeight() : 0;
	}

	@Override
	public int getRowNum(ListComponent ui) {
		// A null player array is treated as an empty list.
		return players != null ? players.length : 0;
	}

	@Override
	protected void init(UI ui, Hashtable images, int width, int height) {
		((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
		listCom = (ListComponent) ui.getComponent(LABEL_LIST);
		row = new ArenaRankRow();
		row.init(images, listCom.getContentWidth());
	}
	
	@Override
	public void paintListContent(ListComponent ui, Graphics g, int index,
			boolean isSelected, int x, int y, int width, int height) {
		if (players != null && index < players.length) {
			row.paint(g, players[index], x, y, width, height, isSelected);
		}
	}
	@Override
	protected void pointerDragged(int x, int y) {
		// Passes the raw coordinates to the list first so drags scroll it, then continues with the
		// base handling.
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	@Override
	protected void pointerPressed(int x, int y) {
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}
	
	@Override
	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}
	
	@Override
	protected void touchAction(Object component) {
		if (component instanceof ButtonComponent) {
			ButtonComponent btn = (ButtonComponent) component;
			// Only the close button is handled here; other buttons do nothing in this view.
			if (btn.getLabel() != null &&
				btn.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				getParent().removeView(this);
			} 
		}
	}

	
}
