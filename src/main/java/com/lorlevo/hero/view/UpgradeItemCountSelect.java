/*
 * Slider dialog that picks how many of one upgrade item to use, capped by the count held in
 * storage. On confirm it passes the number to HeroUpgradeItemSelectModel. The view serves as the
 * model for its description text field, its tip text and the slider. setNum, reached through
 * SliderModel, stores the chosen value and enables or disables the confirm button. init loads the
 * texts, reads the stored count into maxNum and binds the components before the base SliderView
 * init runs.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.PlayerItem;
import com.common.valueObject.UpgradeRuleBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.view.SliderView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.SliderComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.SliderModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public class UpgradeItemCountSelect extends SliderView implements TextModel,SliderModel, TextFieldModel {
	private String title;
	private String label;
	private String tip;
	private long maxNum;
	private long num;
	private ItemType itemType;
	private TextFieldComponent functionCom;
	private HeroUpgradeItemSelectModel model;
	/**
	 * These labels must match component labels in the layout, both for lookup in init and for
	 * matching buttons in touchAction.
	 */
	private String LABEL_FIELD_FUNCTION = "功能";
	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_BUTTON_COMFIRM = "购买";
	private String LABEL_TXTX_TIPS = "提示";
	
	private ButtonComponent buyButton;
	
	private UpgradeRuleBean bean;
	
	public UpgradeItemCountSelect(ItemType type, HeroUpgradeItemSelectModel model, UpgradeRuleBean bean) {
		super("upgrade_item_select.bin");
		itemType = type;
		this.model = model;
		this.bean = bean;
		// The slider starts at 1 even if maxNum turns out to be 0.
		num = 1;
	}

	public String getContent(TextFieldComponent arg0) {
		return arg0.getLabel().equals(LABEL_FIELD_FUNCTION)?itemType.getDes():null;
	}

	protected String getInputLabel() {
		return label;
	}

	protected String getInputTitle() {
		return title;
	}

	public long getMaxNum(SliderComponent arg0) {
		return maxNum;
	}

	public long getNum(SliderComponent arg0) {
		return num;
	}
	
	public String getText(TextComponent arg0) {
		return arg0.getLabel().equals(LABEL_TXTX_TIPS)?tip:null;
	}

	protected void init(UI arg0, Hashtable arg1, int arg2, int arg3) {
		try {
			Properties pp = Properties.create(GameMIDlet.getLanguagePath()+"ui-item.properties", "utf-8");
			title = pp.getProperties("item_shop_buy.标题");
			label = pp.getProperties("item_shop_buy.标签");
			Properties pp1 = Properties.create(GameMIDlet.getLanguagePath()+"ui-hero.properties", "utf-8");
			tip = pp1.getProperties("hero_upgrade_select_rate.选择");
			StorageItem item = ItemStorage.getInstance().getItem(itemType.getItemId());
			// A missing storage entry is replaced by a zero-count item, so maxNum becomes 0
			// instead of a null dereference.
			if(item == null){
				PlayerItem it = new PlayerItem();
				it.setCount(0);
				it.setItemId(itemType.getItemId());
				item = new StorageItem(it);
			}
			// If a properties file fails to load before this line, the catch skips it and maxNum
			// stays 0.
			maxNum = item.getItem().getCount();
		} catch (IOException e) {
			e.printStackTrace();
		}
		int steps = (100 - bean.getSuccessRate()) / bean.getAddSuccessRate();
		steps = ((100 - bean.getSuccessRate() ) % bean.getAddSuccessRate()) != 0 ? steps + 1 : steps;
		
		((TextFieldComponent)arg0.getComponent(LABEL_FIELD_FUNCTION)).setModel(this);
		functionCom = (TextFieldComponent)arg0.getComponent(LABEL_FIELD_FUNCTION);
		((TextComponent)arg0.getComponent(LABEL_TXTX_TIPS)).setModel(this);
		// buyButton must be assigned before setNum is called, since setNum uses it without a null
		// check.
		buyButton = (ButtonComponent)arg0.getComponent(LABEL_BUTTON_COMFIRM);
		super.init(arg0, arg1, arg2, arg3);
	}
	
	protected void pointerDragged(int x, int y){
		// functionCom is null until init runs, so touch events before then go only to the base
		// view.
		if(functionCom != null){
			functionCom.pointerDragged(0, 0, x, y);
		}
		super.pointerDragged(x, y);
	}

	protected void pointerPressed(int x, int y){
		if(functionCom != null){
			functionCom.pointerPressed(0, 0, x, y);
		}
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y){
		if(functionCom != null){
			functionCom.pointerReleased(0, 0, x, y);
		}
		super.pointerReleased(x, y);
	}

	public void setNum(long arg0, SliderComponent arg1) {
		num = arg0;
		// A count of 0 disables confirm, so the model never receives 0 from a slider change.
		if (arg0 == 0) {
			buyButton.setEnable(false);
		} else {
			buyButton.setEnable(true);
		}
	}
	
	protected void touchAction(Object object){
		if(object instanceof ButtonComponent) {
			ButtonComponent btn = (ButtonComponent)object;
			if(btn.getLabel() != null) {
				if(btn.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if (btn.getLabel().equals(LABEL_BUTTON_COMFIRM)) {
					// The long count is cast to int before being handed to the model, and then the
					// dialog closes.
					model.setSelectItem((int)num);
					getParent().removeView(this);
				}
			}
		}
		// The base view gets every touch, including the close and confirm presses handled above.
		super.touchAction(object);
	}

}
