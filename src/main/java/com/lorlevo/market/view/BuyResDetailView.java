/*
 * Runs the purchase detail panel for one resource, serving as text model and slider model for its
 * layout while the figures come from a BuyResDetailModel supplied by the caller. The chosen slider
 * amount is kept in num, which feeds the displayed gold and silver costs and turns the two
 * purchase buttons on or off. Pressing a purchase button hands that amount and the currency choice
 * to the model; close removes the panel and the recharge button opens a charge chooser. init must
 * run before setNum, because setNum uses the buttons that init looks up.
 */
package com.lorlevo.market.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.charge.view.ChargeChooseView;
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

public class BuyResDetailView extends SliderView implements TextModel, SliderModel {

	private String LABEL_TEXT_GOLD = "金";
	private String LABEL_TEXT_SILVER = "银";
	private String LABEL_TEXT_GOLD_COST = "消耗黄金";
	private String LABEL_TEXT_SILVER_COST = "消耗白银";
	private String LABEL_TEXT_BUY_PROMPT = "购买提示";
	private String LABEL_TEXT_RES_REMAIN = "可购数量";
	private String LABEL_TEXT_RES_TYPE = "资源名称";
	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_BUTTON_BUY = "充值";
	private String LABEL_BUTTON_SILVER_BUY = "白银购买";
	private String LABEL_BUTTON_GOLD_BUY = "黄金购买";
	
	private String title;
	private String label;
	
	private ButtonComponent silverButton;
	private ButtonComponent goldButton;
	
	private BuyResDetailModel model;
	private Properties properties;
	
	/**
	 * Amount currently chosen on the slider; it starts at 0 and changes only through setNum.
	 */
	private long num;
	/**
	 * Reference to this view, passed to the model when a purchase button is pressed.
	 */
	private BuyResDetailView instance;

	public BuyResDetailView(Properties p, BuyResDetailModel model) {
		super("buy_resource_detail.bin");
		properties = p;
		this.model = model;
		instance = this;
	}

	/**
	 * Both input texts are read from properties in init, so they are null until init has run.
	 */
	protected String getInputLabel() {
		return label;
	}

	protected String getInputTitle() {
		return title;
	}

	@Override
	public long getMaxNum(SliderComponent component) {
		return model.getMaxNum();
	}

	@Override
	public long getNum(SliderComponent component) {
		return num;
	}

	@Override
	public String getText(TextComponent component) {
		// Picks the value by matching the component's label against the label constants; cost rows
		// use the current num, so a model charging 3 gold for num 2500 makes the gold-cost row
		// show 3. Any other label gets null.
		return component.getLabel().equals(LABEL_TEXT_GOLD) ? String.valueOf(model.getOwnGold()) 
				: component.getLabel().equals(LABEL_TEXT_SILVER) ? String.valueOf(model.getOwnSilver()) 
				: component.getLabel().equals(LABEL_TEXT_GOLD_COST) ? String.valueOf(model.getGoldCost(num)) 
				: component.getLabel().equals(LABEL_TEXT_SILVER_COST) ? String.valueOf(model.getSilverCost(num)) 
				: component.getLabel().equals(LABEL_TEXT_BUY_PROMPT) ? model.getBuyPrompt() 
				: component.getLabel().equals(LABEL_TEXT_RES_REMAIN) ? String.valueOf(model.getResRemain()) 
				: component.getLabel().equals(LABEL_TEXT_RES_TYPE) ? model.getBuyResType() : null;
	}

	@Override
	protected void init(UI ui, Hashtable params, int width, int height) {
		// Loads the market properties only when the constructor received none; a load failure is
		// just printed.
		if(properties == null){
			try {
				properties = Properties.create(GameMIDlet.getLanguagePath()+"ui_market.properties", "utf-8");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		title = properties.getProperties("buy_resource_detail.购买资源输入标题");
		label = properties.getProperties("buy_resource_detail.购买资源输入标签");
		
		((TextComponent)ui.getComponent(LABEL_TEXT_GOLD)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_SILVER)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_GOLD_COST)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_SILVER_COST)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_BUY_PROMPT)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_RES_REMAIN)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_RES_TYPE)).setModel(this);
		
		// Both buttons are kept so setNum can enable or disable them as the amount changes.
		silverButton = (ButtonComponent) ui.getComponent(LABEL_BUTTON_SILVER_BUY);
		goldButton = (ButtonComponent) ui.getComponent(LABEL_BUTTON_GOLD_BUY);
		
		// The base init runs last, after the text models and button fields are set.
		super.init(ui, params, width, height);
	}

	@Override
	public void setNum(long passedCurrNum, SliderComponent component) {
		num = passedCurrNum;
		// A zero amount disables both purchase buttons; any other amount enables them.
		if(num == 0) {
			silverButton.setEnable(false);
			goldButton.setEnable(false);
		} else {
			silverButton.setEnable(true);
			goldButton.setEnable(true);
		}
	}

	@Override
	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent) {
			Component component = (ButtonComponent)obj;
			if(component.getLabel() != null) {
				if(component.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if(component.getLabel().equals(LABEL_BUTTON_BUY)) {
					getParent().addView(new ChargeChooseView(0));
				} else if(component.getLabel().equals(LABEL_BUTTON_SILVER_BUY)) {
					// Silver purchase passes false as the gold flag; the gold branch below passes
					// true.
					model.buyResource(instance, num, false);
				} else if(component.getLabel().equals(LABEL_BUTTON_GOLD_BUY)) {
					model.buyResource(instance , num, true);
				}
			}
		}
		// The base class handles every touch as well, including after close has removed this view.
		super.touchAction(obj);
	}
	
}
