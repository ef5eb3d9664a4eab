/*
 * Shows a slider dialog for choosing how many repair points to apply to a city, along with their
 * resource cost and a confirmation step. All numbers and descriptive text come from a
 * FixCityDialogModel. init reads them together with localized strings, setNum tracks the slider
 * value and enables the confirm button, and confirm opens a ConfirmDialogView whose accept action
 * closes this dialog and calls model.fix with the chosen amount.
 */
package com.lorlevo.city.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.SliderView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.SliderComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

public class FixCityDialogView extends SliderView implements TextModel {
	private String LABEL_TEXT_FIX_TYPE = "修复类型";
	private String LABEL_TEXT_RESOUCE_TITLE = "所需资源";
	private String LABEL_TEXT_FIX_NUMBER = "修复点数";
	private String LABEL_TEXT_RESOUCES = "资源数";
	private String LABEL_TEXT_DES = "说明";
	private String LABEL_TEXT_VALUE = "耐久度";
	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_BUTTON_CONFIRM = "确定";
	private String title;
	private String label;
	private FixCityDialogModel model;
	private String des;
	/**
	 * Upper bound for the slider, read once from the model in init.
	 */
	private long maxNum;
	private String value;
	private String confirmFormat;
	private ButtonComponent confirmButton;
	private String fixNeedResTitle;
	private String fixPointTitle;
	private String fixType;
	/**
	 * Slider value in repair points; setNum narrows the long to an int.
	 */
	private int num;
	
	public FixCityDialogView(FixCityDialogModel m) {
		super("fix_city_dialog.bin");
		model = m;
	}

	@Override
	protected String getInputLabel() {
		return label;
	}

	@Override
	protected String getInputTitle() {
		return title;
	}

	@Override
	public long getMaxNum(SliderComponent component) {
		return maxNum;
	}

	@Override
	public long getNum(SliderComponent component) {
		return num;
	}

	@Override
	public String getText(TextComponent component) {
		// The cost text is recomputed from num on every call, so it follows the slider; other
		// labels return strings fixed in init, and unknown labels return null.
		return component.getLabel().equals(LABEL_TEXT_RESOUCES) ? String.valueOf(model.getCost(num)) :
			component.getLabel().equals(LABEL_TEXT_RESOUCE_TITLE) ? fixNeedResTitle :
			component.getLabel().equals(LABEL_TEXT_FIX_NUMBER) ? fixPointTitle :
			component.getLabel().equals(LABEL_TEXT_DES) ? des :
			component.getLabel().equals(LABEL_TEXT_FIX_TYPE) ? fixType :
			component.getLabel().equals(LABEL_TEXT_VALUE) ? value :
			null;
	}

	@Override
	protected void init(UI ui, Hashtable images, int width, int height) {
		try {
			Properties properties = Properties.create(GameMIDlet
					.getLanguagePath()
					+ "ui-city.properties", "utf-8");
			title = properties.getProperties("fix_city_dialog.标题");
			label = properties.getProperties("fix_city_dialog.输入标签");
			des = model.getDes();
			value = model.getValue();
			confirmFormat = properties.getProperties("fix_city_dialog.修复确认");
			fixNeedResTitle = properties.getProperties("fix_city_dialog.修复所需资源");
			// The model's cost type and fix type are substituted into the title templates once,
			// here.
			fixNeedResTitle = TextUtil.replace(fixNeedResTitle, "${resource}", model.getCostType());
			fixPointTitle = properties.getProperties("fix_city_dialog.修复点数");
			fixPointTitle = TextUtil.replace(fixPointTitle, "${fix.type}", model.getFixType());
			fixType = model.getFixType();
			maxNum = model.getMaxNum();
			((TextComponent) ui.getComponent(LABEL_TEXT_RESOUCE_TITLE)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_FIX_NUMBER)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_RESOUCES)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_FIX_TYPE)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_VALUE)).setModel(this);
			// Small machines do not bind the description text.
			if (!GameMIDlet.isMinMachineType) {
				((TextComponent) ui.getComponent(LABEL_TEXT_DES)).setModel(this);
			}
			confirmButton = (ButtonComponent) ui.getComponent(LABEL_BUTTON_CONFIRM);
		} catch (IOException e) {
			// On an IOException the error is only printed and super.init still runs, with the
			// strings not yet read left null.
			e.printStackTrace();
		}
		super.init(ui, images, width, height);
	}

	@Override
	public void setNum(long l, SliderComponent component) {
		num = (int) l;
		// Confirm is disabled at zero, so a fix can never be confirmed for zero points.
		if (l == 0) {
			confirmButton.setEnable(false);
		} else {
			confirmButton.setEnable(true);
		}
	}

	@Override
	public void touchAction(Object object) {
		if (object instanceof ButtonComponent) {
			ButtonComponent bc = (ButtonComponent) object;
			if (bc.getLabel() != null) {
				if (bc.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if (bc.getLabel().equals(LABEL_BUTTON_CONFIRM)) {
					// Fills the confirmation template; for example, num 5 puts "5" into ${fix.num}
					// and the value of model.getCost(5) into ${cost.num}.
					String tip = TextUtil.replace(confirmFormat, "${cost.num}", String.valueOf(model.getCost(num)));
					tip = TextUtil.replace(tip, "${cost.type}", model.getCostType());
					tip = TextUtil.replace(tip, "${fix.num}", String.valueOf(num));
					tip = TextUtil.replace(tip, "${fix.type}", model.getFixType());
					tip = TextUtil.replace(tip, "${point}", String.valueOf(model.getContribute(num)));
					// Copied into a final local so that the anonymous model can return it.
					final String finalTip = tip;
					getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
						
						@Override
						public void confirmAction(ConfirmDialogView view) {
							// Removes this dialog before model.fix runs; num is read at the moment
							// the confirmation is accepted.
							FixCityDialogView.this.getParent().removeView(FixCityDialogView.this);
							model.fix(num);
						}
						
						@Override
						public String getTip() {
							return finalTip;
						}
					}));
				}
			}
		}
		// After the buttons here are handled, every touch is also passed on to the base
		// SliderView.
		super.touchAction(object);
	}

}
