/*
 * Shows one exercise stage: its name, its mission name, up to three drop rewards, a list of
 * defending heroes and up to two players who cleared it. The layout loads from
 * "practise_defence.bin", and init wires its components to this view, which acts as their
 * TextModel and ListModel. The view's text and list rows are then supplied from the constructor's
 * beans. Touching the challenge button builds an ExerMission and replaces this view with hero
 * selection. A report button pushes a LoadingView and requests the report. The handler registered
 * in init receives the reply, removes the current view and opens a battle field view or an error
 * dialog, and release unregisters it.
 */
package com.lorlevo.practise.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.battle.BattleReportResponse;
import com.common.valueObject.ExerBean;
import com.common.valueObject.KeyValueBean;
import com.common.valueObject.PlayerItem;
import com.common.valueObject.PlayerReportBean;
import com.common.valueObject.SimpleHeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.mission.ExerMission;
import com.lorlevo.battle.view.BattleFieldView;
import com.lorlevo.battle.view.DefenceHeroRowView;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextModel;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class PractiseDefenceView extends DefaultView implements TextModel, ListModel {

	private final String LABEL_TEXT_EXER_NAME = "关卡名";

	private final String LABEL_TEXT_HERO_NAME = "部队名";

	private final String LABEL_TEXT_ITEM_1 = "道具1";

	private final String LABEL_TEXT_ITEM_2 = "道具2";

	private final String LABEL_TEXT_ITEM_3 = "道具3";

	private final String LABEL_LIST = "列表";

	private final String LABEL_BUTTON_CHANLENGE = "挑战";

	private final String LABEL_BUTTON_CLOSE = "关闭";

	private final String LABEL_TEXT_REPORT_NAME_1 = "通关玩家1";

	private final String LABEL_TEXT_REPORT_BUTTON_1 = "攻防1";

	private final String LABEL_TEXT_REPORT_NAME_2 = "通关玩家2";

	private final String LABEL_TEXT_REPORT_BUTTON_2 = "攻防2";

	private ListComponent listCom;

	/**
	 * The view removed first is the current one, which is the LoadingView pushed in touchAction
	 * when the request was sent.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
		public void onBattleGetReportContentRes(BattleReportResponse response) {
			getParent().removeView(getParent().getCurrentView());

			if (response.get_ok() == 1) {
				// The report arrives as chunks that are joined in order into one string for
				// BattleFieldView.
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < response.getContents().length; i++) {
					sb.append(response.getContents()[i]);
				}

				getParent().addView(new BattleFieldView(sb.toString(), true));
			} else {
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
	};

	private ExerBean bean;

	private DefenceHeroRowView[] rows;

	private SimpleHeroBean[] heros;

	private PlayerReportBean[] reports;

	private String[] items;

	public PractiseDefenceView(ExerBean bean, SimpleHeroBean[] heros, PlayerReportBean[] reports) {
		super("practise_defence.bin");

		this.bean = bean;
		this.heros = heros;
		this.reports = reports;
	}

	/**
	 * rows is built in init, so the list queries need init to have run.
	 */
	public int getRowHeight(ListComponent cpm, int row) {
		return rows[row].getHeight();
	}

	public int getRowNum(ListComponent cpm) {
		return rows.length;
	}

	/**
	 * Text is chosen by matching the component's label against the label constants, and an
	 * unmatched label yields null.
	 */
	public String getText(TextComponent tcpm) {
		if (tcpm.getLabel().equals(LABEL_TEXT_EXER_NAME)) {
			return bean.getName();
		} else if (tcpm.getLabel().equals(LABEL_TEXT_HERO_NAME)) {
			return bean.getMissionName();
		} else if (tcpm.getLabel().equals(LABEL_TEXT_ITEM_1)) {
			// Item slots stay null when the stage drops fewer than three rewards.
			return items[0];
		} else if (tcpm.getLabel().equals(LABEL_TEXT_ITEM_2)) {
			return items[1];
		} else if (tcpm.getLabel().equals(LABEL_TEXT_ITEM_3)) {
			return items[2];
		} else if (tcpm.getLabel().equals(LABEL_TEXT_REPORT_NAME_1)) {
			return reports[0].getName();
		} else if (tcpm.getLabel().equals(LABEL_TEXT_REPORT_NAME_2)) {
			return reports[1].getName();
		}

		return null;
	}

	protected void init(UI ui, Hashtable batchImages, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);

		listCom = (ListComponent) ui.getComponent(LABEL_LIST);

		// One row per hero, each laid out to the list's content width.
		rows = new DefenceHeroRowView[heros.length];

		for (int i = 0; i < rows.length; i++) {
			rows[i] = new DefenceHeroRowView(heros[i]);

			rows[i].init(batchImages, listCom.getContentWidth());
		}

		// Three reward slots: item drops fill first, then equipment drops fill the rest, e.g. 2
		// items and 3 equips give items[0..1] from items, items[2] from the first equip, and the
		// loop then stops at index 3.
		items = new String[3];

		PlayerItem[] itemTypes = bean.getDrop().getItems();

		int index = 0;
		for (int i = 0; null != itemTypes && i < itemTypes.length; i++) {
			ItemType type = ItemTypeManager.getInstance().getType(itemTypes[i].getItemId());

			// Entries read as reward name, "x", then count.
			items[index++] = type.getName() + "x" + itemTypes[i].getCount();

			if (index >= items.length) {
				break;
			}
		}

		KeyValueBean[] equipTypes = bean.getDrop().getEquips();

		// The index check skips equipment entirely when item drops already filled all three slots.
		for (int i = 0; null != equipTypes && i < equipTypes.length && index < items.length; i++) {
			EquipType type = EquipManager.getInstance().getType(equipTypes[i].getId());

			items[index++] = type.getBean().getName() + "x" + equipTypes[i].getValue();

			if (index >= items.length) {
				break;
			}
		}

		// Report name components are bound only when a report exists to back them, so getText
		// never reads a missing report.
		if (null != reports && reports.length >= 1) {
			// With exactly one report the second name is hidden. With none, both names are
			// hidden.
			if (reports.length < 2) {
				TextComponent tcpm = (TextComponent) ui
						.getComponent(LABEL_TEXT_REPORT_NAME_1);
				tcpm.setModel(this);

				ui.getComponent(LABEL_TEXT_REPORT_NAME_2).setVisiable(false);
			} else {
				TextComponent tcpm1 = (TextComponent) ui
						.getComponent(LABEL_TEXT_REPORT_NAME_1);
				tcpm1.setModel(this);

				TextComponent tcpm2 = (TextComponent) ui
						.getComponent(LABEL_TEXT_REPORT_NAME_2);
				tcpm2.setModel(this);
			}
		} else {
			ui.getComponent(LABEL_TEXT_REPORT_NAME_1).setVisiable(false);
			ui.getComponent(LABEL_TEXT_REPORT_NAME_2).setVisiable(false);
		}

		// 设置Model
		((TextComponent) ui.getComponent(LABEL_TEXT_EXER_NAME)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_HERO_NAME)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_ITEM_1)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_ITEM_2)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_ITEM_3)).setModel(this);
		// The list model is set after rows is filled, so row count and heights are available when
		// the list queries them.
		listCom.setModel(this);
	}

	public void paintListContent(ListComponent cpm, Graphics g, int index, boolean selected,
			int x, int y, int w, int h) {
		// Row drawing is delegated to the prebuilt row view for that index.
		rows[index].paint(g, x, y, selected);
	}

	protected void pointerDragged(int x, int y) {
		// Pointer events go to the list first, with a 0,0 origin, and then to the base view's
		// handling.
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
		// Unregisters the handler so report replies stop reaching this view after it is released.
		EventHandlerManager.getInstance().removeHandler(handler);

		super.release();
	}

	protected void touchAction(Object touched) {
		if (touched instanceof Component) {
			Component com = (Component) touched;

			if (com.getLabel() != null) {
				if (com.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if (com.getLabel().equals(LABEL_BUTTON_CHANLENGE)) {
					// The mission uses FieldManager's last id together with this stage and its
					// heroes.
					ExerMission mission = new ExerMission(FieldManager.getInstance().getLastId(), bean,
							heros);

					// This view is removed before hero selection is added, so selection replaces
					// it rather than stacking on it.
					getParent().removeView(this);

					getParent().addView(new HeroSelectListView(mission));
				} else if ("攻防1".equals(com.getLabel()) && null != reports && reports.length >= 1) {
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().battle_getReportContent(reports[0].getReportUrl());
				} else if ("攻防2".equals(com.getLabel()) && null != reports && reports.length >= 2) {
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().battle_getReportContent(reports[1].getReportUrl());
				}
			}
		}
	}
}
