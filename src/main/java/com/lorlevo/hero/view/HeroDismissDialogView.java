/*
 * Dialog for dismissing part of a troop. A slider runs from 0 up to the troop's count, text fields
 * show the troop type name and that count, and pressing the dismiss button passes the fief, troop
 * id and chosen amount to the subclass's dismiss method. init loads the title and label from
 * properties and wires the fields before handing off to the slider view's own init.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.PlayerTroop;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.barracks.object.TroopType;
import com.lorlevo.view.SliderView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.SliderComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.SliderModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public abstract class HeroDismissDialogView extends SliderView implements TextModel, SliderModel {
	private final String LABEL_TEXT_TYPE = "兵种";
	private final String LABEL_TEXT_NUM = "兵种数量";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_DISMISS = "遣散";
	private PlayerTroop bean;
	private String label;
	private String title;
	private int num;
	private String type;
	private ButtonComponent dismissButton;
	private int fiefId;

	public HeroDismissDialogView(int fiefId, PlayerTroop bean) {
		super("hero_idle_dialog.bin");
		this.fiefId = fiefId;
		this.bean = bean;
	}

	protected abstract void dismiss(int fiefId, int troopId, int num);

	protected String getInputLabel() {
		return this.label;
	}

	protected String getInputTitle() {
		return this.title;
	}

	/**
	 * Upper bound of the slider: the whole troop count, so the full amount can be dismissed.
	 */
	public long getMaxNum(SliderComponent sliderComponent) {
		return this.bean.getCount();
	}

	public long getNum(SliderComponent sliderComponent) {
		return this.num;
	}

	public String getText(TextComponent textComponent) {
		if (textComponent.getLabel().equals("兵种数量")) {
			return String.valueOf(this.bean.getCount());
		}
		if (textComponent.getLabel().equals("兵种")) {
			return type;
		}
		return null;
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		try {
			Properties properties = Properties.create(
					GameMIDlet.getLanguagePath() + "ui-hero.properties",
					"utf-8");
			this.title = properties.getProperties("hero_idle_dialog.标题");
			this.label = properties.getProperties("hero_idle_dialog.标签");
		
			TroopType tmp = BarracksTypeManager.getInstance().getTroopType(
					bean.getTroopId());
			// A full-width colon is appended so the name reads as a label before the count.
			this.type = tmp.getName()+"：";
			TextComponent surplusCom = (TextComponent) ui
					.getComponent("兵种数量");
			surplusCom.setModel(this);
			 surplusCom =   (TextComponent) ui.getComponent("兵种");
			surplusCom.setModel(this);
			this.dismissButton = (ButtonComponent)ui.getComponent("遣散");
			
		} catch (IOException e) {
			e.printStackTrace();
		}
        // Runs outside the try, so the slider setup still happens if the properties file fails to
        // load.
        super.init(ui, images, width, height);
	}

	/**
	 * Called by the slider as the value moves. The long is narrowed to int, and a value of 0
	 * disables the dismiss button so a zero-size dismissal can't be sent.
	 */
	public void setNum(long arg0, SliderComponent sliderComponent) {
		this.num = (int) arg0;
		if (arg0 == 0) {
			this.dismissButton.setEnable(false);
		} else {
			this.dismissButton.setEnable(true);
		}
	}

	protected void touchAction(Object arg0) {
		if (arg0 instanceof ButtonComponent) {
			Component com = (ButtonComponent) arg0;
			if (com.getLabel() != null) {
				if (com.getLabel().equals("关闭"))
					getParent().removeView(this);
                else if (com.getLabel().equals("遣散")) {
					dismiss(this.fiefId, this.bean.getTroopId(), this.num);
				}
			}
		}
		super.touchAction(arg0);
	}
}
