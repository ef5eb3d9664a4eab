/*
 * Lists battle stations and serves as the list's model, the title's text model and the rows'
 * callback model. init loads the localized title and builds one BattleStationRowView per bean, and
 * painting a row also refreshes its countdown. Press and release go to the list component and then
 * to the matching row. The row calls back join, which opens BattleStationJoinView with this view's
 * flags, or remove, which rebuilds the rows. Tab taps go to BattleSituationViewManager.open.
 */
package com.lorlevo.battle.view;

import com.common.valueObject.BattleStationBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.BattleSituationViewManager;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Row;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class BattleStationView extends DefaultView implements ListModel, BattleSituationJoinModel, TextModel {
	private String LABEL_LIST = "列表";
	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_TITLE = "标题";
	private ListComponent listCom;
	private String title;
	/**
	 * Passed unchanged into each BattleStationJoinView opened from this list.
	 */
	private boolean canJoinDefence = true;
	private boolean canCancelBattle = true;
	/**
	 * Parallel to battleStations: the row at index i wraps the bean at index i.
	 */
	private BattleStationRowView[] rows;
	private BattleStationBean[] battleStations;
	public BattleStationView(BattleStationBean[] battleStations) {
		super("battle_station.bin");
		this.battleStations = battleStations;
	}
	
	public BattleStationView(BattleStationBean[] battleStations, boolean canJoinDefence, boolean cancelBattle) {
		this(battleStations);
		this.canJoinDefence = canJoinDefence;
		this.canCancelBattle = cancelBattle;
	}

	/**
	 * Rebuilds every row from the current bean array and reads listCom's content width, so listCom
	 * must already be assigned. A null array leaves no rows.
	 */
	private void setBattleStationList()
    {
        if(battleStations != null)
        {
            rows = new BattleStationRowView[battleStations.length];
            for(int i = 0; i < battleStations.length; i++)
            {
                rows[i] = new BattleStationRowView(battleStations[i], this);
                rows[i].init(getImages(), listCom.getContentWidth());
            }

        } else
        {
            rows = null;
        }
    }

	public int getRowHeight(ListComponent list, int index) {
		// A missing or empty row array reports height 0.
		return rows != null && rows.length > 0?rows[index].getHeight():0;
	}

	public int getRowNum(ListComponent list) {
		return rows != null?rows.length:0;
	}

	public String getText(TextComponent e) {
		if(e.getLabel().equals(LABEL_TITLE)) {
			return title;
		}
		else {
			return null;
		}
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		try {
			Properties p = Properties.create(GameMIDlet.getLanguagePath() + "ui-battle.properties", "utf-8");
			title = p.getProperties("battle_situation.标题");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		((TextComponent)ui.getComponent(LABEL_TITLE)).setModel(this);
		((ListComponent)ui.getComponent(LABEL_LIST)).setModel(this);
		listCom = (ListComponent)ui.getComponent(LABEL_LIST);
		// Comes after listCom is assigned because setBattleStationList reads its content width.
		setBattleStationList();
	}

	public void join(BattleStationBean battleStation) {
		getParent().addView(new BattleStationJoinView(battleStation, canJoinDefence, canCancelBattle));
	}

	public void paintListContent(ListComponent list, Graphics g, int index, boolean isFocus, int x, int y, int width, int height) {
		if(rows != null) {
			// Refreshing after painting means a row that reaches zero calls remove here, which
			// rebuilds rows; the shorter list shows from the next paint.
			rows[index].paint(g, x, y, isFocus);
			rows[index].refreshTime();
		}
	}

	protected void pointerDragged(int x, int y) {
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	protected void pointerPressed(int x, int y) {
		// The list gets the raw coordinates with a zero offset before the base view handles them.
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}
	
	protected void pressOn(Object e) {
		if(rows != null && e instanceof Row) {
			Row row = (Row)e;
			// Indexes beyond the current row array, which can occur after remove shrinks it, are
			// ignored.
			if(row.getIndex() < rows.length) {
				rows[row.getIndex()].pointerPressed(row.getX(), row.getY());
			}
		}
		super.pressOn(e);
	}

	protected void release() {
		super.release();
	}
	protected void releaseFrom(Object e) {
		if(rows != null && e instanceof Row) {
			Row row = (Row)e;
			if(row.getIndex() < rows.length) {
				rows[row.getIndex()].pointerReleased(row.getX(), row.getY());
			}
		}
		super.releaseFrom(e);
	}

	/**
	 * Copies every bean whose id differs into an array one shorter, then rebuilds the rows. For
	 * example, ids 4, 7, 9 with 7 removed give 4, 9.
	 */
	public void remove(BattleStationBean battleStation) {
		if(battleStations != null && battleStations.length > 0 && battleStation != null) {
			BattleStationBean[] temps = new BattleStationBean[battleStations.length - 1];
			int j = 0;
			for(int i = 0; i < battleStations.length; i++) {
				if(battleStations[i].getId() != battleStation.getId()) {
					temps[j++] = battleStations[i];
				}
			}
			battleStations = temps;
			setBattleStationList();			
		}
	}

	protected void touchAction(Object e) {
		if(e instanceof ButtonComponent) {
			ButtonComponent com = (ButtonComponent)e;
			if(com.getLabel() != null) {
				if(com.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);					
				}
			}
		}
		else if(e instanceof Tab) {
            int type = ((Tab)e).getIndex();
            // The tab index goes to the manager together with the parent and this view.
            BattleSituationViewManager.getInstance().open(getParent(), this, type);
        }
	}
}
