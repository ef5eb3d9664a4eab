/*
 * Lists enemy nations and, when one is tapped, requests the first page of that nation's cities,
 * then opens EnemyCityListView with the result. The constructor keeps the nation beans and creates
 * the response handler. init registers the handler, binds the list to this view and builds one row
 * view per nation. A tap sets the pageRequest flag and nationID, so the handler reacts only to its
 * own request and can hand the nation ID to the city list. release unregisters the handler.
 */
package com.lorlevo.fight.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.map.CitysResponse;
import com.common.valueObject.NationBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.selection.Row;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class EnemyNationListView extends DefaultView implements ListModel {
	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_LIST = "列表";
	
	/**
	 * Stays null until init runs, or when no nations were given; the list model methods then
	 * report zero rows.
	 */
	private EnemyNationRowView[] rows;
	private NationBean[] enemyNations;
	private ClientEventHandler handler;
	private ListComponent listCom;
	/**
	 * Set on a row tap and cleared by the first matching response.
	 */
	private boolean pageRequest;
	private int nationID;
	
	public EnemyNationListView(NationBean[] enemyNations) {
		super("enemy_nation_list.bin");
		this.enemyNations = enemyNations;
		handler = new ClientEventHandler() {
			
			public void onMapEnemyCitysRes(CitysResponse res) {
				if (pageRequest) {
					pageRequest = false;
					// Removes the top view only if it is a LoadingView, so a different view pushed
					// in the meantime is kept.
					if (getParent().getCurrentView() instanceof LoadingView) {
						getParent().removeView(getParent().getCurrentView());
					}
					if (res.get_ok() == 1) {
						// The city list gets the remembered nationID plus the page data from the
						// response.
						getParent().addView(new EnemyCityListView(nationID, res.getCurrPage(), res.getMaxPage(), res.getCitys()));
					}
					else {
						InfoDialogView info = new InfoDialogView(res.get_errorMsg());
						getParent().addView(info);
					}
				}
			}
			
		};
	}

	public int getRowHeight(ListComponent com, int index) {
		return rows != null ? rows[index].getHeight() : 0;
	}

	public int getRowNum(ListComponent com) {
		return rows != null ? rows.length : 0;
	}

	protected void init(UI ui, Hashtable images, int w, int h) {
		EventHandlerManager.getInstance().addHandler(handler);
		
		((ListComponent)ui.getComponent(LABEL_LIST)).setModel(this);
		listCom = (ListComponent)ui.getComponent(LABEL_LIST);
		
		if (enemyNations != null) {
			rows = new EnemyNationRowView[enemyNations.length];
			for (int i = 0; i < rows.length; i++) {
				rows[i] = new EnemyNationRowView(enemyNations[i]);
				rows[i].init(getImages(), listCom.getWidth(), this);
			}
		}
	}

	public void paintListContent(ListComponent com, Graphics g, int index,
			boolean focused, int x, int y, int w, int h) {
		// Skips painting before init has built the rows or for an index beyond them.
		if ((rows != null) && (index < rows.length)) {
			rows[index].paint(g, x, y, focused);
		}
	}

	protected void pointerDragged(int x, int y) {
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	protected void pointerPressed(int x, int y) {
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	public void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}

	protected void touchAction(Object target) {
		if (target instanceof ButtonComponent) {
			Component com = (ButtonComponent) target;
			if (com.getLabel() == null) {
				return;
			}

			if (com.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				getParent().removeView(this);
			}
		}
		else if (target instanceof Row) {
			Row row = (Row) target;
			int index = row.getIndex();
			// A tap on a row whose nation bean is null does nothing.
			if ((index < rows.length) && (enemyNations[index] != null)) {
				pageRequest = true;
				nationID = enemyNations[index].getNationId();
				getParent().addView(new LoadingView());
				// Requests page 1 of the tapped nation's cities; the first argument is
				// FieldManager's getLastId value.
				GameMIDlet.getGameNet().getFactory().map_enemyCitys(FieldManager.getInstance().getLastId(), enemyNations[index].getNationId(), 1);
			}
		}
	}

}
