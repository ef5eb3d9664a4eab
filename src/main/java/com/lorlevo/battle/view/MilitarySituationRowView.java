/*
 * Draws one march as a row loaded from march_row.bin. Its info, status and remaining-time texts
 * are read on demand from the march through an anonymous TextModel. A press remembers the
 * component touched, and a release over the same button calls speed, recall or lookup on the
 * MilitarySituationModel. refreshTime recomputes the remaining seconds and the speed button's
 * visibility; init calls it once, after the speed button is found.
 */
package com.lorlevo.battle.view;

import com.common.valueObject.MarchBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.BattleInfo;
import com.lorlevo.battle.object.BattleSituationViewManager;
import com.lorlevo.object.Time;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.lorlevo.util.StringUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 行军行
 * 
 *
 */

public class MilitarySituationRowView extends SituationRow {
	private Component cover;
	private Component rowComponent;
	private Component speedBtn;
	private UI ui;
	private MarchBean march;
	private MilitarySituationModel model;
	private Object obj;

	public MilitarySituationRowView(MilitarySituationModel model, MarchBean march) {
		this.model = model;
		this.march = march;
	}

	/**
	 * Valid only after init has found the row component.
	 */
	public int getHeight() {
		return this.rowComponent.getHeight();
	}

	public void init(Hashtable images, int windowWidth) {
		try {
			this.ui = new UI(GameMIDlet.getUiPath() + "march_row.bin",
					images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			TextModel model = new TextModel() {
				public String getText(TextComponent component) {
					if (component.getLabel().equals(LABEL_TEXT_MARCH_INFO)) {
						return BattleSituationViewManager.getInstance()
								.getMarchInfo(march);
					} else if (component.getLabel().equals(LABEL_TEXT_STATUS)) {
						return BattleInfo.getInstance().getMarchStatus(
								march.getType());
					} else if (component.getLabel().equals(LABEL_TEXT_REMAIN)) {
						return timeText != null ? timeText : StringUtil.getTime(0L);
					}
					return "";
				}
			};
			((TextComponent) ui.getComponent(LABEL_TEXT_MARCH_INFO))
					.setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_STATUS))
					.setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_REMAIN))
					.setModel(model);

			this.speedBtn = ((ButtonComponent) ui
					.getComponent(LABEL_BUTTON_SPEED));

			((ButtonComponent) ui.getComponent(LABEL_BUTTON_RECALL))
					.setVisiable(march.getType() != 4);
			cover = ui.getComponent(LABEL_COM_COVER);
			this.rowComponent = this.ui.getComponent(LABEL_COM);

			this.rowComponent.setAllWidth(windowWidth);

			refreshTime();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The cover's focus state shows the highlight. Subtracting the row's own layout position puts
	 * its top-left corner at the offset the list gives.
	 */
	public void paint(Graphics g, int xOffset, int yOffset, boolean isFocus) {
		if (isFocus) {
			cover.getFocused();
		} else {
			cover.loseFocused();
		}
		rowComponent.paint(g, xOffset - rowComponent.getX(), yOffset
				- rowComponent.getY());
	}

	public void pointerPressed(int x, int y) {
		// The negative offsets move the touch into the row's own coordinate space. The component
		// found is kept for the matching release.
		obj = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(),
				x, y);
		if(obj instanceof ButtonComponent){
			((ButtonComponent)obj).getFocused();
		}
	}

	public void pointerReleased(int x, int y) {
		Object obj2 = rowComponent.getTouchOn(-rowComponent.getX(),
				-rowComponent.getY(), x, y);
		// The action runs only when the release lands on the same button that was pressed, so
		// dragging off a button cancels it. The pressed button loses focus in every case.
		if (obj2 == obj && this.obj instanceof ButtonComponent
				&& ((ButtonComponent) this.obj).getLabel() != null) {
			if (((ButtonComponent) this.obj).getLabel().equals(LABEL_BUTTON_SPEED)) {
				System.out.println("加速");
				model.speed(this.march);
			} else if (((ButtonComponent) this.obj).getLabel().equals(
					LABEL_BUTTON_RECALL)) {
				System.out.println("召回");
				model.recall(this.march);
			} else if(((ButtonComponent) this.obj).getLabel().equals(LABEL_BUTTON_LOOKUP)){
				System.out.println("查看");
				model.lookup(this.march);
			}
		}
		if(this.obj instanceof ButtonComponent){
			((ButtonComponent)this.obj).loseFocused();
		}
	}

	private final String LABEL_COM = "行军行";
	private final String LABEL_TEXT_MARCH_INFO = "信息";
	private final String LABEL_TEXT_STATUS = "状态";
	private final String LABEL_TEXT_REMAIN = "剩余";
	private final String LABEL_BUTTON_SPEED = "加速";
	private final String LABEL_BUTTON_RECALL = "召回";
	private final String LABEL_BUTTON_LOOKUP = "查看";
	private final String LABEL_COM_COVER = "面";
	private long timeRemain;
	private String timeText;

	/**
	 * Whole seconds left, never below zero. For example, 90,500 ms left gives 90. The text is
	 * rebuilt only when the seconds change. Because timeRemain starts at 0, a march that is
	 * already over keeps timeText null, and the row then shows StringUtil.getTime(0L).
	 */
	public void refreshTime() {
		long tmp;
		tmp = (march.getEndTime() - Time.getInstance().currentTimeMills()) / 1000;
		tmp = Math.max(tmp, 0);
		if (timeRemain != tmp) {
			timeRemain = tmp;
			timeText = StringUtil.getTime(timeRemain);
		}
		// Integer division counts whole minutes, so 25 minutes left gives 25 and shows the button,
		// while 20 minutes 30 seconds gives 20 and hides it.
		speedBtn.setVisiable(march.getType() != 4
				&& (march.getEndTime() - Time.getInstance().currentTimeMills()) / (1000 * 60) > 20);
	}

}
