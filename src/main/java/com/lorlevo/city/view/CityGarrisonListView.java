/*
 * Shows the heroes garrisoned in a city as a scrolling list. The constructor flattens every
 * march's hero array into two index-aligned vectors of player info and hero, and init turns them
 * into one row view per hero. This view is also the list's model, so the list asks it for row
 * count, heights and painting. Touch events go to the list before the base view. The close button
 * removes the view, while the garrison button swaps it for a hero selection view built on the same
 * mission.
 */
package com.lorlevo.city.view;

import com.common.valueObject.MarchHeroesBean;
import com.common.valueObject.PlayerInfoBean;
import com.common.valueObject.SimpleHeroBean;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.city.object.CityGarrisonMission;
import com.lorlevo.player.Player;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class CityGarrisonListView extends DefaultView implements
		ListModel {

	private CityGarrisonRowView rows[];
	private ListComponent listCom;
	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_BUTTON_GARRISON = "驻防";
	private String LABEL_LIST = "列表";
	private CityGarrisonMission mission;
	private MarchHeroesBean[] marchHeroBeans;
	private SimpleHeroBean[] heroBeans;
	private Vector playerInfo;
	private Vector heroes;

	/**
	 * The playerInfo and heroes vectors stay index-aligned because each non-null hero adds its
	 * march's player info at the same index, so a march with three heroes adds that player info
	 * three times. A null march array leaves both vectors null, which init treats as zero rows.
	 */
	public CityGarrisonListView(CityGarrisonMission mission) {
		super("city_garrison.bin");
		this.mission = mission;
		marchHeroBeans = mission.getMarchHeroes();
		if (marchHeroBeans != null) {
			playerInfo = new Vector();
			heroes = new Vector();
			for (int i = 0; i < marchHeroBeans.length; i++) {
				heroBeans = marchHeroBeans[i].getHeroes();
				if (heroBeans != null) {
					for (int j = 0; j < heroBeans.length; j++) {
						if (heroBeans[j] != null) {
							playerInfo.addElement(marchHeroBeans[i]
									.getPlayerInfo());
							heroes.addElement(heroBeans[j]);
						}
					}
				}
			}
		}
	}

	/**
	 * rows is null when init found no heroes, so the list then sees zero-height rows and a row
	 * count of zero.
	 */
	public int getRowHeight(ListComponent com, int row) {
		return rows != null && rows.length > 0 ? rows[row].getHeight() : 0;
	}

	public int getRowNum(ListComponent com) {
		return rows != null ? rows.length : 0;
	}

	protected void init(UI ui, Hashtable uiBmpSourceHash, int gameWidth,
			int gameHeight) {
		listCom = (ListComponent) ui.getComponent(LABEL_LIST);
		if (heroes != null && heroes.size() > 0) {
			// One row view per collected hero; each row gets the list component's width so its
			// layout stretches to fill the list.
			rows = new CityGarrisonRowView[heroes.size()];
			for (int i = 0; i < heroes.size(); i++) {
				rows[i] = new CityGarrisonRowView(
						(PlayerInfoBean) playerInfo.elementAt(i),
						(SimpleHeroBean) heroes.elementAt(i));
				rows[i].init(uiBmpSourceHash, listCom.getWidth());
			}
		}

		((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_GARRISON))
				.setVisiable(mission.getCityBean().getNationId() == Player
						.getInstance().getBean().getNationId());
	}

	public void paintListContent(ListComponent com, Graphics g, int row,
			boolean focused, int x, int y, int width, int height) {
		if (rows != null) {
			rows[row].paint(g, x, y, focused);
		}
	}

	/**
	 * The list receives each pointer event before the base view handles it, so dragging scrolls
	 * the list.
	 */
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

	protected void release() {
		super.release();
	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent btn = (ButtonComponent) obj;
			if (btn.getLabel() != null) {
				if (btn.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if (btn.getLabel().equals(LABEL_BUTTON_GARRISON)) {
					// The replacement view receives the same mission, so hero selection continues
					// for this city.
					getParent().removeView(this);
					getParent().addView(new HeroSelectListView(mission));
				}
			}
		}
	}
}
