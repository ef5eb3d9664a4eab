/*
 * Slider dialog for choosing how many wounded troops to heal. Troop name and wounded count come
 * from HeroInjureCureModel, whose getMaxNum caps the slider; setNum stores the chosen amount and
 * confirm passes it to model.doCureAction. Input title and label are read from ui-hero.properties
 * in init.
 */
package com.lorlevo.hero.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.view.SliderView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.SliderComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public class HeroInjureCureDetailView extends SliderView implements TextModel{

    private String LABEL_TEXT_TROOP = "兵种";
    private String LABEL_TEXT_COUNT = "伤兵数量";
    private String LABEL_BUTTON_CLOSE = "关闭";
    private String LABEL_BUTTON_CONFIRM = "确定";

    private HeroInjureCureModel model;
    /**
     * Held as int although the slider reports a long; setNum narrows it.
     */
    private int num;//治疗的伤兵数量
    private ButtonComponent confirmButton;
	private String label;
	private String title;

    public HeroInjureCureDetailView(HeroInjureCureModel model) {
        super("hero_injure_adjust.bin");
        this.model = model;
    }

	protected String getInputLabel() {
		return label;
	}

	protected String getInputTitle() {
		return title;
	}

	public long getMaxNum(SliderComponent slider) {
		return model.getMaxNum();
	}

	public long getNum(SliderComponent slider) {
		return num;
	}

	public String getText(TextComponent component) {
		if(component.getLabel().equals(LABEL_TEXT_TROOP)){
			return model.getTroop();
		}else if(component.getLabel().equals(LABEL_TEXT_COUNT)){
			return String.valueOf(model.getCount());
		}
		return null;
	}

	/**
	 * If the properties file cannot be read, title and label stay null.
	 */
	protected void init(UI ui, Hashtable resources, int w, int h) {
		try {
			Properties p = Properties.create(GameMIDlet.getLanguagePath()+"ui-hero.properties", "utf-8");
    		title = p.getProperties("hero_injure_cure.标题");
    		label = p.getProperties("hero_injure_cure.标签");
		} catch (IOException e) {
			e.printStackTrace();
		}

		((TextComponent)ui.getComponent(LABEL_TEXT_TROOP)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_COUNT)).setModel(this);
		// Looked up before super.init runs, so it is already set if setNum is called while the
		// slider initialises.
		confirmButton = (ButtonComponent)ui.getComponent(LABEL_BUTTON_CONFIRM);
		super.init(ui, resources, w, h);
	}

	public void setNum(long num, SliderComponent slider) {
		this.num = (int)num;
		// A value of zero disables confirm, so doCureAction cannot be called with zero troops.
		if(num==0){
			confirmButton.setEnable(false);
		}else{
			confirmButton.setEnable(true);
		}
	}

    protected void touchAction(Object o){
    	if(o instanceof ButtonComponent){//按钮组件的触发
    		ButtonComponent button = (ButtonComponent)o;
    		if(button.getLabel()!=null){
    			if(button.getLabel().equals(LABEL_BUTTON_CLOSE)){
	    			getParent().removeView(this);
	    		}else if(button.getLabel().equals(LABEL_BUTTON_CONFIRM)){
	    			// Confirm does not close this view; what follows is left to the model.
	    			model.doCureAction(num);
	    		}
    		}
    	}
    	// Every touch, close and confirm included, is also passed on to SliderView.
    	super.touchAction(o);
    }
}
