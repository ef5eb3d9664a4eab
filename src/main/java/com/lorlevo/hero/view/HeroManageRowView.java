/*
 * Builds and draws one row of a hero-management list from a HeroBean. init loads the row layout
 * from hero_manage_row.bin and calls setBean, which turns the bean into display strings held in
 * fields. It then attaches one shared TextModel that hands those strings to text components by
 * label. paint draws only the grid component, which init assigns, so init must run before paint.
 * updateTroop refreshes just the troop string after the bean's troop counts change.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.HeroBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksInfo;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.hero.object.HeroUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class HeroManageRowView extends HeroBeanView {
	/**
	 * Labels of components in the row layout; the five name labels are alternative name slots, and
	 * setVisible shows exactly one of them.
	 */
	private final String LABEL_TEXT_NAME = "名称";
	private final String LABEL_TEXT_HERO_GOLD = "名称_金";
	private final String LABEL_TEXT_HERO_PURPLE = "名称_紫";
	private final String LABEL_TEXT_HERO_BLUE = "名称_蓝";
	private final String LABEL_TEXT_HERO_GREEN = "名称_绿";
	private final String LABEL_TEXT_LEVEL = "等级";
	private final String LABEL_TEXT_AMRY = "配兵";
	private final String LABEL_TEXT_STRENGTH = "体力";
	private final String LABEL_TEXT_STATUS = "状态";
	private final String LABEL_TEXT_JOB = "职业";
	private final String LABEL_COM = "格";

	private String name;
	private String  job;
	private String level;
	private String army;
	private String strength;
	private String status;

	private Component gridComponent;

	private UI ui;

	public HeroManageRowView(HeroBean heroBean) {
		this.heroBean = heroBean;
	}

	/**
	 * Picks the name slot from quality: 2 green, 3 blue, 4 purple, 5 and 6 both gold; 1 and any
	 * value outside 1..6 use the plain name label. Exactly one slot ends up visible only because
	 * init hides all five first.
	 */
	private void setVisible() {
		switch (heroBean.getQuality()) {
		case 1:
			((TextComponent) ui.getComponent(LABEL_TEXT_NAME))
					.setVisiable(true);
			break;
		case 2:
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_GREEN))
					.setVisiable(true);
			break;
		case 3:
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_BLUE))
					.setVisiable(true);
			break;
		case 4:
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_PURPLE))
					.setVisiable(true);
			break;
		case 5:
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_GOLD))
					.setVisiable(true);
			break;
		case 6:
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_GOLD))
					.setVisiable(true);
			break;
		default:
			((TextComponent) ui.getComponent(LABEL_TEXT_NAME))
					.setVisiable(true);
			break;
		}
	}

	/**
	 * setBean runs right after the layout loads because the base setBean needs ui. On IOException
	 * the trace is printed and the method returns, leaving gridComponent unassigned.
	 */
	public void init(Hashtable resource, Properties properties, int number,
			DownloadListener downloadListener) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "hero_manage_row.bin",
					resource, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, resource);
			setBean(heroBean, resource, downloadListener);

			// One model serves every text component and dispatches on the label, returning null
			// for any other label. It reads the fields each time text is requested, so reassigning
			// them in setBean or updateTroop changes what is drawn without rebinding.
			TextModel textModel = new TextModel() {
				public String getText(TextComponent textComponent) {
					if (textComponent.getLabel().equals(LABEL_TEXT_AMRY)) {
						return army;
					} else if (textComponent.getLabel().equals(LABEL_TEXT_NAME)
							|| textComponent.getLabel().equals(
									LABEL_TEXT_HERO_GOLD)
							|| textComponent.getLabel().equals(
									LABEL_TEXT_HERO_PURPLE)
							|| textComponent.getLabel().equals(
									LABEL_TEXT_HERO_BLUE)
							|| textComponent.getLabel().equals(
									LABEL_TEXT_HERO_GREEN)) {
						return name;
					} else if (textComponent.getLabel().equals(LABEL_TEXT_JOB)) {
						return job;
					} else if (textComponent.getLabel().equals(
							LABEL_TEXT_STRENGTH)) {
						return strength;
					} else if (textComponent.getLabel().equals(
							LABEL_TEXT_STATUS)) {
						return status;
					} else if (textComponent.getLabel()
							.equals(LABEL_TEXT_LEVEL)) {
						return level;
					}
					return null;
				}
			};
			((TextComponent) ui.getComponent(LABEL_TEXT_AMRY))
					.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_NAME))
					.setModel(textModel);
			// The job component gets the model only on the min machine type, the only case where
			// setBean fills job; otherwise the job is merged into name by getNameWithJob.
			if(GameMIDlet.isMinMachineType) {
				((TextComponent) ui.getComponent(LABEL_TEXT_JOB))
				.setModel(textModel);
			}
			((TextComponent) ui.getComponent(LABEL_TEXT_STRENGTH))
					.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_STATUS))
					.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_LEVEL))
					.setModel(textModel);

			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_GOLD))
					.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_GOLD))
					.setVisiable(false);

			((TextComponent) ui.getComponent(LABEL_TEXT_NAME))
					.setVisiable(false);

			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_PURPLE))
					.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_PURPLE))
					.setVisiable(false);

			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_BLUE))
					.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_BLUE))
					.setVisiable(false);

			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_GREEN))
					.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_GREEN))
					.setVisiable(false);

			// Runs after all five name slots are hidden, so only the slot for this quality shows.
			setVisible();
			gridComponent = ui.getComponent(LABEL_COM);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * isGird sets or clears focus before drawing. The call passes the target position minus the
	 * component's own layout position; a component at (10,5) asked to draw at (100,40) receives
	 * (90,35).
	 */
	public void paint(Graphics graphics, int x, int y, boolean isGird) {
		if (isGird) {
			gridComponent.getFocused();
		} else {
			gridComponent.loseFocused();
		}
		gridComponent.paint(graphics, x - gridComponent.getX(), y
				- gridComponent.getY());
	}

	public void setBean(HeroBean heroBean, Hashtable resource,
			DownloadListener downloadListener) {
		// Passes the ui built in init, so this depends on init having run first.
		super.setBean(heroBean, ui, resource, downloadListener);
		if (GameMIDlet.isMinMachineType) {
			name = heroBean.getName();
			job = HeroInfo.getInstance().getJobTroop(heroBean.getJobTroop());
		} else {
			name = HeroInfo.getInstance().getNameWithJob(heroBean.getName(),
					heroBean.getJobTroop());
		}

		level = HeroInfo.getInstance().getLevel(heroBean.getLevel());

		// Zero current troops shows the name for troop id -1. Otherwise the text is troop name, a
		// full-width colon, then current/max, e.g. 30 of 50 gives "name：30/50".
		if (heroBean.getCurrTroop() == 0) {
			army = BarracksInfo.getInstance().getTroopName(-1);
		} else {
			army = BarracksInfo.getInstance().getTroopName(
					heroBean.getTroopId())
					+ "："
					+ heroBean.getCurrTroop()
					+ "/"
					+ HeroUtil.getMaxTroop(heroBean);
		}

		// Status 0 maps to an empty string rather than a looked-up name.
		if (heroBean.getStatus() == 0) {
			status = "";
		} else {
			status = HeroInfo.getInstance().getStatusName(
					heroBean.getStatus());
		}

		// The strength template is reloaded from ui-hero.properties on every call, and its
		// ${current} and ${max} placeholders are filled, e.g. with 8 and 10. On IOException
		// strength keeps its previous value, or null on a first call.
		try {
			Properties p = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui-hero.properties", "utf-8");
			strength = p.getProperties("hero_manage.体力");
			strength = TextUtil.replace(strength, "${current}", String
					.valueOf(heroBean.getStrength()));
			strength = TextUtil.replace(strength, "${max}", String
					.valueOf(heroBean.getStrengthMax()));

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Recomputes only army using the same rule as setBean; nothing happens while heroBean is null.
	 */
	public void updateTroop() {
		if (heroBean != null) {
			if (heroBean.getCurrTroop() == 0) {
				army = BarracksInfo.getInstance().getTroopName(-1);
			} else {
				army = BarracksInfo.getInstance().getTroopName(
						heroBean.getTroopId())
						+ "："
						+ heroBean.getCurrTroop()
						+ "/"
						+ HeroUtil.getMaxTroop(heroBean);
			}
		}
	}
}
