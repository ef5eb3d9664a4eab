/*
 * Shows a slider dialog that converts food into copper or copper into food, depending on
 * isConvertCopper, and hands the chosen amount to its ConvertResDetailModel. init binds every text
 * component to this view, loads the localized strings and picks the labels for the chosen
 * direction. The slider reports its value through setNum, which stores num and switches the
 * convert button by it, and getText shows the cost the model computes for that num. Pressing
 * convert checks the player's stock, fills a confirmation text, and on confirm pushes a loading
 * view and calls model.resConvert.
 */
package com.lorlevo.market.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.lorlevo.view.SliderView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.SliderComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.SliderModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

public class ConvertResDetailView extends SliderView implements TextModel,
		SliderModel {
	/**
	 * True converts food into copper and false copper into food; it selects the labels, which
	 * stock is checked and which placeholder receives the cost.
	 */
	private boolean isConvertCopper;
	private Properties properties;
	private String label;
	private String title;
	/**
	 * Amount chosen on the slider, 0 until setNum is called; it is the target quantity, while
	 * model.getCost(num) gives what is spent for it.
	 */
	private long num;
	private ButtonComponent convertButton;

	/**
	 * Message templates from the properties file; convertCopperTmp and convertFoodTmp carry
	 * ${food} and ${copper} placeholders that touchAction fills into convertTmp.
	 */
	private String foodLackTmp, copperLackTmp;
	private String convertCopperTmp, convertFoodTmp, convertTmp;
	private String convertType, needResourceText, resourceType, convertText;

	/**
	 * Each LABEL_TEXT_ constant is both the name passed to ui.getComponent in init and the key
	 * getText matches on, so both uses must stay equal.
	 */
	private String LABEL_TEXT_RESOURCE_TYPE = "资源类型";
	private String LABEL_TEXT_RESOURCE_VALUE = "资源";
	private String LABEL_TEXT_CONVERT_TYPE = "转换类型";
	private String LABEL_TEXT_CONVERT_MAX = "最大值";
	private String LABEL_TEXT_CONVERT_TITLE = "转换标题";
	private String LABEL_TEXT_RESOURCE_TITLE = "资源标题";
	private String LABEL_TEXT_RESOURCE_COST = "需资源";

	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_BUTTON_CONVERT = "转换";
	private ConvertResDetailModel model;
	/**
	 * Lets the anonymous ConfirmDialogModel, where this means the dialog model, pass this view to
	 * resConvert.
	 */
	private ConvertResDetailView instance;

	public ConvertResDetailView(boolean isConvertCopper, Properties pro,
			ConvertResDetailModel model) {
		super("convert_resource_detail.bin");
		this.isConvertCopper = isConvertCopper;
		this.properties = pro;
		this.model = model;
		instance = this;
	}

	protected String getInputLabel() {
		return label;
	}

	protected String getInputTitle() {
		return title;
	}

	public long getMaxNum(SliderComponent sp) {
		return model.getMaxNum();
	}

	public long getNum(SliderComponent sp) {
		return num;
	}

	/**
	 * Dispatches on the component's label; the cost row is recomputed from num on every call so it
	 * follows the slider, and an unmatched label yields an empty string.
	 */
	public String getText(TextComponent tp) {
		return tp.getLabel().equals(LABEL_TEXT_RESOURCE_TYPE) ? resourceType
				: (tp.getLabel().equals(LABEL_TEXT_RESOURCE_VALUE) ? String
						.valueOf(model.getResource())
						: tp.getLabel().equals(LABEL_TEXT_CONVERT_TYPE) ? convertType
								: (tp.getLabel().equals(LABEL_TEXT_CONVERT_MAX) ? String
										.valueOf(model.getMaxNum())
										: tp.getLabel().equals(
												LABEL_TEXT_CONVERT_TITLE) ? convertText
												: (tp
														.getLabel()
														.equals(
																LABEL_TEXT_RESOURCE_TITLE) ? needResourceText
														: (tp
																.getLabel()
																.equals(
																		LABEL_TEXT_RESOURCE_COST) ? String
																.valueOf(model
																		.getCost(num))
																: ""))));
	}

	protected void init(UI ui, Hashtable params, int windowWidth,
			int windowHeight) {
		// Reuses the properties handed over by the caller and reads ui_market.properties itself
		// only when none was given.
		if (properties == null) {
			try {
				properties = Properties.create(GameMIDlet.getLanguagePath()
						+ "ui_market.properties", "utf-8");
			} catch (IOException err) {
				err.printStackTrace();
			}
		}
		((TextComponent) ui.getComponent(LABEL_TEXT_RESOURCE_TYPE))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_RESOURCE_VALUE))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_CONVERT_TYPE))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_CONVERT_MAX))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_CONVERT_TITLE))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_RESOURCE_TITLE))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_RESOURCE_COST))
				.setModel(this);

		title = properties
				.getProperties("convert_resource_detail.转换资源输入标题");
		label = properties
				.getProperties("convert_resource_detail.转换资源输入标签");
		foodLackTmp = properties
				.getProperties("convert_resource_detail.粮食不足提示");
		copperLackTmp = properties
				.getProperties("convert_resource_detail.铜钱不足提示");
		convertCopperTmp = properties
				.getProperties("convert_resource_detail.粮食转换铜钱提示");
		convertFoodTmp = properties
				.getProperties("convert_resource_detail.铜钱转换粮食提示");

		if (isConvertCopper) {
			resourceType = properties
					.getProperties("market_convert_resource.现有粮食");
			convertType = properties
					.getProperties("market_convert_resource.可转换铜钱");
			convertText = properties
					.getProperties("market_convert_resource.转换铜钱");
			needResourceText = properties
					.getProperties("market_convert_resource.所需粮食");
		} else {
			resourceType = properties
					.getProperties("market_convert_resource.现有铜钱");
			convertType = properties
					.getProperties("market_convert_resource.可转换粮食");
			convertText = properties
					.getProperties("market_convert_resource.转换粮食");
			needResourceText = properties
					.getProperties("market_convert_resource.所需铜钱");
		}
		// Looked up before super.init, so the button is already set if the base initialisation
		// reports a slider value through setNum.
		convertButton = (ButtonComponent) ui.getComponent(LABEL_BUTTON_CONVERT);
		super.init(ui, params, windowWidth, windowHeight);
	}

	/**
	 * Before the first call num is 0 and the button keeps whatever state the UI gave it;
	 * afterwards the button is disabled exactly when the amount is zero.
	 */
	public void setNum(long num, SliderComponent sp) {
		this.num = num;
		if (num == 0)
			convertButton.setEnable(false);
		else
			convertButton.setEnable(true);
	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent btn = (ButtonComponent) obj;
			if (btn.getLabel() != null) {
				if (btn.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if (btn.getLabel().equals(LABEL_BUTTON_CONVERT)) {
					if (isConvertCopper) {
						// The stock is read from the global Resources bean, not from the model;
						// below 100 an info dialog is shown instead of the confirmation and the
						// method returns before super.touchAction runs.
						if (Resources.getInstance().getBean().getFood() < 100) {
							getParent().addView(
									new InfoDialogView(this.foodLackTmp));
							return;
						}
						// With num 50 and a model cost of 500, ${food} becomes 500 and ${copper}
						// becomes 50.
						convertTmp = TextUtil.replace(convertCopperTmp,
								"${food}", String.valueOf(model.getCost(num)));
						convertTmp = TextUtil.replace(convertTmp, "${copper}",
								String.valueOf(num));
					} else {
						if (Resources.getInstance().getBean().getCopper() < 100) {
							getParent().addView(
									new InfoDialogView(copperLackTmp));
							return;
						}
						// Mirror of the copper case with the roles swapped: ${copper} receives the
						// cost and ${food} the requested amount.
						convertTmp = TextUtil.replace(convertFoodTmp,
								"${copper}", String.valueOf(model.getCost(num)));
						convertTmp = TextUtil.replace(convertTmp, "${food}",
								String.valueOf(num));
					}
					// The dialog reads convertTmp through getTip at call time, so it shows the
					// text built just above; confirming pushes a LoadingView and passes num to the
					// model.
					getParent().addView(
							new ConfirmDialogView(new ConfirmDialogModel() {
								public void confirmAction(ConfirmDialogView cdv) {
									getParent().addView(new LoadingView());
									model.resConvert(instance, num);
								}

								public String getTip() {
									return convertTmp;
								}
							}));

				}
			}
		}
		// Every touch, after any handling above that does not return early, also goes to the base
		// view's handler.
		super.touchAction(obj);
	}
}
