/*
 * Builds one row of a ranked hero list from a NamedHeroTipBean. init loads the row layout, binds
 * one text model for rank, city, time and name, and sets the status labels and the goto button.
 * paint and the pointer methods shift coordinates by the row component's own offset, so callers
 * pass row-relative positions. A press and release on the same goto button call the model's
 * toHeroPlace with this row's bean.
 */
package com.lorlevo.func.view;

import com.common.valueObject.NamedHeroTipBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.city.object.CityInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class FuncHeroRow {

	private Component rowComponent;
	private final String LABEL_COM = "行";// 行
	private final String LABEL_TEXT_NUM = "排名";// 排名
	/**
	 * Five name boxes indexed by quality minus one; one of them gets the text model and the rest
	 * are hidden.
	 */
	private final String[] LABEL_TEXT_NAME = new String[] { "武将_白", "武将_绿",
			"武将_蓝", "武将_紫", "武将_金" };// 武将名字
	private final String LABEL_TEXT_PLACE = "所在地";// 所在地
	private final String LABEL_TEXT_TIME = "时间";// 时间
	private final String LABEL_TEXT_APPEAR = "已出现";// 已出现
	private final String LABEL_TEXT_LEAVE = "已离开";// 已离开
	private final String LABEL_TEXT_CAPTURE = "已被俘";// 已被俘
	private final String LABEL_COM_TIME = "时间图标";// 时间图标
	private final String LABEL_BUTTON_GOTO = "前往";// 前往
	private NamedHeroTipBean bean;
	private int row;
	private FuncHeroRowModel model;
	/**
	 * Whatever the last press hit, compared with the release target so a tap must start and end on
	 * the same button.
	 */
	private Object pressed;

	/**
	 * row is the rank shown in the rank text, which starts at 1 because FuncHeroView passes the
	 * index plus one.
	 */
	public FuncHeroRow(int row, NamedHeroTipBean bean, FuncHeroRowModel model) {
		this.row = row;
		this.bean = bean;
		this.model = model;
	}

	/**
	 * rowComponent is set only at the end of a successful init, so this and paint need init to
	 * have run first.
	 */
	public int getHeight() {
		return rowComponent.getHeight();
	}

	public void init(int width, Hashtable resource) {
		try {
			UI ui = new UI(GameMIDlet.getUiPath() + "func_hero_row.bin",
					resource, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, resource);
			final String tempRow = String.valueOf(row);
			final String city = CityInfo.getInstance().getName(
					bean.getCity().getId());
			// The time is always shown on the full hour; for example, an appear hour of 9 becomes
			// "9:00".
			final String time = bean.getAppearHour() + ":00";
			// One model serves every text component and picks its string by label; any name box
			// returns the bean name, with null turned into an empty string.
			TextModel name = new TextModel() {

				public String getText(TextComponent com) {
					if (LABEL_TEXT_NUM.equals(com.getLabel())) {
						return tempRow;
					} else if (LABEL_TEXT_PLACE.equals(com.getLabel())) {
						return city;
					} else if (LABEL_TEXT_TIME.equals(com.getLabel())) {
						return time;
					} else {
						for (int i = 0; i < LABEL_TEXT_NAME.length; i++) {
							if (LABEL_TEXT_NAME[i].equals(com.getLabel())) {
								return bean.getName() == null ? ""
										: bean.getName();
							}
						}
						return "";
					}
				}
			};
			((TextComponent) ui.getComponent(LABEL_TEXT_NUM)).setModel(name);
			((TextComponent) ui.getComponent(LABEL_TEXT_PLACE)).setModel(name);
			((TextComponent) ui.getComponent(LABEL_TEXT_TIME)).setModel(name);
			// 品质6的武将也使用最后一个(金色)名字框
			for (int i = 0; i < LABEL_TEXT_NAME.length; i++) {
				// Quality q shows box q-1, so quality 3 shows index 2, and quality 6 also shows
				// index 4; any other quality leaves every name box hidden.
				if ((i == bean.getQuality() - 1)
						|| (i == LABEL_TEXT_NAME.length - 1 && bean
								.getQuality() == 6)) {
					((TextComponent) ui.getComponent(LABEL_TEXT_NAME[i]))
							.setModel(name);
				} else {
					ui.getComponent(LABEL_TEXT_NAME[i]).setVisiable(false);
				}
			}
			// Status 1 shows the appear text, 2 the leave text, 3 the capture text and 4 the time
			// icon; only status 1 enables the goto button.
			ui.getComponent(LABEL_TEXT_APPEAR).setVisiable(
					bean.getStatus() == 1);
			ui.getComponent(LABEL_TEXT_CAPTURE).setVisiable(
					bean.getStatus() == 3);
			ui.getComponent(LABEL_COM_TIME).setVisiable(bean.getStatus() == 4);
			ui.getComponent(LABEL_TEXT_LEAVE).setVisiable(bean.getStatus() == 2);
			((ButtonComponent) ui.getComponent(LABEL_BUTTON_GOTO))
					.setEnable(bean.getStatus() == 1);
			rowComponent = ui.getComponent(LABEL_COM);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void paint(Graphics g, int x, int y) {
		// Subtracting the component's own offset puts its top-left at (x, y).
		rowComponent.paint(g, x - rowComponent.getX(), y - rowComponent.getY());
	}

	public void pointerPressed(int x, int y) {
		pressed = rowComponent.getTouchOn(-rowComponent.getX(),
				-rowComponent.getY(), x, y);
		if (pressed instanceof Component) {
			((Component) pressed).getFocused();
		}
	}

	public void pointerReleased(int x, int y) {
		Object release = rowComponent.getTouchOn(-rowComponent.getX(),
				-rowComponent.getY(), x, y);
		// The goto action needs the press and the release to hit the same button, so sliding off
		// it cancels.
		if (pressed != null && pressed.equals(release)
				&& pressed instanceof ButtonComponent) {
			ButtonComponent buttonComponent = (ButtonComponent) pressed;
			String label = buttonComponent.getLabel();
			if (LABEL_BUTTON_GOTO.equals(label)) {
				model.toHeroPlace(bean);
			}
		}
		if (pressed instanceof Component) {
			((Component) pressed).loseFocused();
		}
	}
}
