/*
 * Draws one activity entry of a popup list from an ActivityPageBean, showing its title on a button
 * and in both a normal and a pressed text. init loads the row layout and hides the icon clip, the
 * arrow and the pressed text. paint then applies the normal or highlighted look from its over flag
 * on every call before drawing. The pointer methods give the touched button focus while it is held
 * and remove it on release.
 */
package com.lorlevo.func.view;

import com.common.valueObject.ActivityPageBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class PopupActivityRowView {

	private Component rowComponent;
	private final String LABEL_COM = "行";// 行
	private final String LABEL_ACTIVITY_COM = "活动行";// 活动行
	private final String LABEL_CLIP_ICON = "图标";// 图标
	private final String LABEL_CLIP_ARROWS = "箭头";// 箭头
	private final String LABEL_CHECKBOX_ISFINISH = "完成度";// 完成度
	private final String LABEL_TEXT_NORMAL = "普通";// 普通文字
	private final String LABEL_TEXT_PRESS = "按下";// 按下文字

	private UI ui;
	private ActivityPageBean activityBean;
	private ButtonComponent activityCom;
	private ClipComponent arrowsCom;
	private Animation icon;
	private ButtonComponent iconBtnCom;
	private TextComponent normalTextCom;
	private TextComponent pressTextCom;
	/**
	 * The object the last press hit; on release, a button found here loses focus.
	 */
	private Object pressed;

	public PopupActivityRowView(ActivityPageBean activityBean) {
		this.activityBean = activityBean;
	}

	/**
	 * When an icon animation is set, each paint calls play on it and resets it whenever play
	 * returns true.
	 */
	private void refreshAnimation() {
		if (icon != null) {
			if (icon.play()) {
				icon.reset();
			}
		}
	}

	public int getHeight() {
		return rowComponent.getHeight();
	}

	public int getX() {
		return rowComponent.getX();
	}

	public int getY() {
		return rowComponent.getY();
	}

	public void init(Hashtable resource, int width, DownloadListener listener) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "popup_activity_row.bin",
					resource, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, resource);
			TextModel textModel = new TextModel() {

				// Both text components return the bean's title, and any other label gets an empty
				// string.
				public String getText(TextComponent com) {
					if (com.getLabel().equals(LABEL_TEXT_NORMAL)
							|| com.getLabel().equals(LABEL_TEXT_PRESS)) {
						return activityBean.getTitle();
					} else {
						return "";
					}
				}
			};
			ui.getComponent(LABEL_CLIP_ICON).setVisiable(false);
			normalTextCom = (TextComponent) ui.getComponent(LABEL_TEXT_NORMAL);
			normalTextCom.setModel(textModel);
			pressTextCom = (TextComponent) ui.getComponent(LABEL_TEXT_PRESS);
			pressTextCom.setModel(textModel);
			pressTextCom.setVisiable(false);
			ButtonModel activityModel = new ButtonModel() {

				public void paintOnComponent(Component com, boolean isPush,
						Graphics g, int gx, int gy, int gw, int gh) {

				}

				// The button text is the title only for the activity button's label.
				public String getButtonText(ButtonComponent com) {
					if (LABEL_ACTIVITY_COM.equals(com.getLabel())) {
						return activityBean.getTitle();
					}
					return "";
				}
			};

			/*
			 * 活动按钮
			 */
			activityCom = (ButtonComponent) ui.getComponent(LABEL_ACTIVITY_COM);
			activityCom.setModel(activityModel);
			
			/*
			 * 箭头图标
			 */
			arrowsCom = (ClipComponent) ui.getComponent(LABEL_CLIP_ARROWS);
			arrowsCom.setVisiable(false);
			
			/*
			 * 1行
			 */
			rowComponent = ui.getComponent(LABEL_COM);
			// Stretches the row layout to the width the caller passes in.
			rowComponent.setAllWidth(width);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void paint(Graphics g, int x, int y, boolean over) {
		// The over state is applied again on every paint: a highlighted row gets focus, the arrow
		// and the pressed text, and any other row gets the normal text.
		if (over) {
			activityCom.getFocused();
			arrowsCom.setVisiable(true);
			normalTextCom.setVisiable(false);
			pressTextCom.setVisiable(true);
		} else {
			activityCom.loseFocused();
			arrowsCom.setVisiable(false);
			normalTextCom.setVisiable(true);
			pressTextCom.setVisiable(false);
		}
		refreshAnimation();
		// Subtracting the row's own offset puts its top-left at (x, y), and the pointer methods
		// use the same offset.
		rowComponent.paint(g, x - rowComponent.getX(), y - rowComponent.getY());
	}

	public void pointerPressed(int x, int y) {
		pressed = rowComponent.getTouchOn(-rowComponent.getX(),
				-rowComponent.getY(), x, y);
		if (pressed instanceof ButtonComponent) {
			((ButtonComponent) pressed).getFocused();
		}
	}

	public void pointerReleased(int x, int y) {
		Object release = rowComponent.getTouchOn(-rowComponent.getX(),
				-rowComponent.getY(), x, y);
		if (release == pressed) {
			boolean isButton = pressed instanceof ButtonComponent;
		}
		// Focus is removed whether or not the release landed on the pressed button.
		if (pressed instanceof ButtonComponent) {
			((ButtonComponent) pressed).loseFocused();
		}
	}
}
