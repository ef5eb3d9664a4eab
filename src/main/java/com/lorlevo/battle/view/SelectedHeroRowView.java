/*
 * Renders one hero row in a battle selection list from a HeroBean. The row uses a layout loaded
 * from a UI file, and all its labelled text components read from one shared text model backed by
 * cached strings. init must run before any other call except getBean, because it builds the UI,
 * loads the language properties and sets the cached troop, level/job and strength strings. setBean
 * swaps in a new bean and rebuilds those strings. A troop increase is counted up a step per paint
 * until the displayed current and maximum reach the bean's values.
 */
package com.lorlevo.battle.view;

import com.common.valueObject.HeroBean;
import com.framework.load.DownloadListener;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksInfo;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.hero.object.HeroUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class SelectedHeroRowView {
	
	private final String LABEL_TEXT_NAME = "名称";
	private final String LABEL_TEXT_LEVEL_JOB = "等级职业";
	private final String LABEL_TEXT_TROOP = "兵种";
	private final String LABEL_TEXT_COUNT = "数量";
	private final String LABEL_TEXT_STRENGTH = "体力值";
	private final String LABEL_CLIP_ICON = "图标";
	private final String LABEL_COM = "行";
	private final String LABEL_CLIP_TICK = "勾";
	/**
	 * Number of painted frames over which a troop increase is spread; see the step calculation in
	 * refreshCurrTroop.
	 */
	private final int TROOP_UPDATE_FRAME = 75;
	
	private HeroBean bean;
	private Animation icon;
	private Animation bgIcon;
	private Component tickCom;
	private Component rowComponent;
	private UI ui;
	private String troopType;
	private String troopCount;
	private String strengthValue;
	private String levelJob;
	private String heroNoTroop;
	
	/**
	 * Displayed troop values; they lag behind the bean while an increase is being animated, and
	 * troopCount is built from them.
	 */
	private int currTroop;
	private int maxTroop;
	
	/**
	 * Per-frame increments for the count-up, computed when an increase is detected.
	 */
	private int currTroopChangeValue;
	private int maxTroopChangeValue;
	
	/**
	 * True while paint is still stepping the matching displayed value up toward the bean's value.
	 */
	private boolean refreshCurrTroop;
	private boolean refreshMaxTroop;
	private Properties properties;
	
	public SelectedHeroRowView(HeroBean bean){
		this.bean = bean;
	}
	
	/**
	 * Called on every paint. While animating, it adds one step and rebuilds the "current/max"
	 * text, and clears the flag once the displayed value is no longer below the bean's. When not
	 * animating, any other change, such as a decrease, is applied in one jump. That jump happens
	 * only while the hero has troops, so the empty text set by refreshTroopData is kept.
	 */
	private void getCurrTroop(){
		if(this.refreshCurrTroop){
			if(this.currTroop < bean.getCurrTroop()){
				this.currTroop += this.currTroopChangeValue;
				this.troopCount = new StringBuffer().append(this.currTroop).append("/").append(this.maxTroop).toString();
			}else{
				this.refreshCurrTroop = false;
			}
		}else{
			if(bean.getCurrTroop() > 0 && this.currTroop != bean.getCurrTroop()){
				this.currTroop = bean.getCurrTroop();
				this.troopCount = new StringBuffer().append(this.currTroop).append("/").append(this.maxTroop).toString();
			}
		}
	}
	
	/**
	 * Same stepping scheme as getCurrTroop, for the maximum from HeroUtil.getMaxTroop. The jump
	 * branch also tests the bean's current troop, so a hero with no troops keeps an empty count.
	 */
	private void getMaxTroop(){
		if(this.refreshMaxTroop){
			if(this.maxTroop < HeroUtil.getMaxTroop(bean)){
				this.maxTroop += this.maxTroopChangeValue;
				this.troopCount = new StringBuffer().append(this.currTroop).append("/").append(this.maxTroop).toString();
			}else{
				this.refreshMaxTroop = false;
			}
		}else{
			if(bean.getCurrTroop() > 0 && this.maxTroop != HeroUtil.getMaxTroop(bean)){
				this.maxTroop = HeroUtil.getMaxTroop(bean);
				this.troopCount = new StringBuffer().append(this.currTroop).append("/").append(this.maxTroop).toString();
			}
		}
	}
	
	// Spread the troop increase over TROOP_UPDATE_FRAME painted frames
	private void refreshCurrTroop(){
		// Only an increase starts the count-up; an equal or lower value is left to the jump branch
		// in getCurrTroop.
		if(bean.getCurrTroop() > this.currTroop){
			this.refreshCurrTroop = true;
			// The step is the difference divided by TROOP_UPDATE_FRAME, rounded up so the target
			// is reached within that many frames. Example: a rise of 100 gives 100/75 = 1 with
			// remainder 25, so the step becomes 2 and the count arrives in 50 frames; a rise of
			// 150 gives exactly 2.
			this.currTroopChangeValue = (bean.getCurrTroop()-this.currTroop)/TROOP_UPDATE_FRAME;
			if((bean.getCurrTroop()-this.currTroop)%TROOP_UPDATE_FRAME>0){
				this.currTroopChangeValue+=1;
			}
		}
	}
	
	/**
	 * Mirror of refreshCurrTroop for the maximum troop value, with the same rounded-up step.
	 */
	private void refreshMaxTroop(){
		if(HeroUtil.getMaxTroop(bean) > this.maxTroop){
			this.refreshMaxTroop = true;
			this.maxTroopChangeValue = (HeroUtil.getMaxTroop(bean)-this.maxTroop)/TROOP_UPDATE_FRAME;
			if((HeroUtil.getMaxTroop(bean) - this.maxTroop)%TROOP_UPDATE_FRAME > 0){
				this.maxTroopChangeValue+=1;
			}
		}
	}
	
	/**
	 * With troops, it starts any needed count-up from the currently displayed values. Without
	 * troops, it stops both animations, zeroes the displayed values and shows the no-troop text
	 * with an empty count.
	 */
	private void refreshTroopData(){
		if(bean.getCurrTroop()>0){
			refreshCurrTroop();
			refreshMaxTroop();
		}else{
			this.refreshCurrTroop = false;
			this.currTroop = 0;
			this.refreshMaxTroop = false;
			this.maxTroop = 0;
			this.troopType = this.heroNoTroop;
			this.troopCount = "";
		}
	}
	
	public HeroBean getBean() {
		return bean;
	}

	public int getHeight(){
		return rowComponent.getHeight();
	}
	
	/**
	 * Builds the row from the layout file and the shared images table, then sizes it to width w.
	 * An IOException is only printed, which leaves later fields unset, so later calls would meet
	 * nulls. The listener argument is not used here.
	 */
	public void init(Hashtable images, DownloadListener l, int w){
		try {
			ui = new UI(GameMIDlet.getUiPath()+"battle_fighter_row.bin", images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			properties = Properties.create(GameMIDlet.getLanguagePath()+"ui-battle.properties", "UTF-8");
			heroNoTroop = properties.getProperties("battle_fighter.未配兵");
			// The level/job text is a template; its level and job placeholders are replaced in two
			// passes.
			levelJob = TextUtil.replace(properties.getProperties("battle_fighter_row.等级职业"), "${level}", String.valueOf(bean.getLevel()));
			levelJob = TextUtil.replace(levelJob, "${job}", HeroInfo.getInstance().getJobTroop(bean.getJobTroop()));
			// The displayed values start equal to the bean's, so no count-up runs on first paint.
			currTroop = bean.getCurrTroop();
			maxTroop = HeroUtil.getMaxTroop(bean);
			if(bean.getCurrTroop() > 0){
				this.troopType = BarracksInfo.getInstance().getTroopName(bean.getTroopId())+"：";
				this.troopCount = new StringBuffer().append(currTroop).append("/").append(maxTroop).toString();
			}else{
				troopType = heroNoTroop;
				this.troopCount = "";
			}
			strengthValue = new StringBuffer().append(bean.getStrength()).append("/").append(this.bean.getStrengthMax()).toString();
			
			// One model serves all five text components: it picks the string by the component's
			// label and returns null for any other label.
			TextModel model = new TextModel() {
				
				@Override
				public String getText(TextComponent com) {
					
					if(com.getLabel().equals(LABEL_TEXT_NAME)){
						return bean.getName();
					}else if(com.getLabel().equals(LABEL_TEXT_TROOP)){
						return troopType;
					}else if(com.getLabel().equals(LABEL_TEXT_COUNT)){
						return troopCount;
					}else if(com.getLabel().equals(LABEL_TEXT_STRENGTH)){
						return strengthValue;
					}else if(com.getLabel().equals(LABEL_TEXT_LEVEL_JOB)){
						return levelJob;
					}
					
					return null;
				}
			};
			
			((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_TROOP)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_COUNT)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_STRENGTH)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_LEVEL_JOB)).setModel(model);
			
			icon = HeroInfo.getInstance().getIcon(bean.getIconId(), images);
			bgIcon = HeroInfo.getInstance().getBGIcon(bean.getQuality(), images);
			// Puts each frame image of the icon and its quality background into the shared table
			// under its file name, loaded from the PNG path.
			for (int i = 0 ; i < icon.getImageList().length ; i++){
				images.put(icon.getImageList()[i], Load.getInstance().getImage(GameMIDlet.getPngPath()+icon.getImageList()[i]));
			}
			for (int i = 0 ; i < bgIcon.getImageList().length ; i++){
				images.put(bgIcon.getImageList()[i], Load.getInstance().getImage(GameMIDlet.getPngPath()+bgIcon.getImageList()[i]));
			}
			ComponentModel model2 = new ComponentModel() {
				@Override
				public void paintOnComponent(Component component, boolean focused, Graphics g, int x, int y, int w, int h) {
					HeroUtil.paintIcon(g, icon, bgIcon, x, y, w, h);
				}
			};
			((ClipComponent)ui.getComponent(LABEL_CLIP_ICON)).setModel(model2);
			
			// The tick starts hidden, so a new row is unselected; its visibility is the selected
			// state.
			tickCom = ui.getComponent(LABEL_CLIP_TICK);
			tickCom.setVisiable(false);
			rowComponent = ui.getComponent(LABEL_COM);
			rowComponent.setAllWidth(w);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public boolean isSelected(){
		return tickCom.isVisiable();
	}
	
	/**
	 * Advances the troop count-up once per call, so the count climbs at the rate the list repaints
	 * the row.
	 */
	public void paint(Graphics g, int x, int y, boolean focus){
		getCurrTroop();
		getMaxTroop();
		if(focus){
			rowComponent.getFocused();
		}else{
			rowComponent.loseFocused();
		}
		// Subtracting the component's own layout position puts its top-left corner at (x, y).
		rowComponent.paint(g, x-rowComponent.getX(), y-rowComponent.getY());
	}
	
	/**
	 * Needs init to have run, since properties is read here. The troop name is refreshed only when
	 * the new bean has troops; otherwise refreshTroopData puts in the no-troop text.
	 */
	public void setBean(HeroBean b){
		this.bean = b;
		this.levelJob = TextUtil.replace(properties.getProperties("battle_fighter_row.等级职业"), "${level}", String.valueOf(bean.getLevel()));
		this.levelJob = TextUtil.replace(levelJob, "${job}", HeroInfo.getInstance().getJobTroop(bean.getJobTroop()));
		if(bean.getCurrTroop() > 0){
			troopType = BarracksInfo.getInstance().getTroopName(b.getTroopId())+"：";
		}
		// Runs after the bean swap, so the count-up compares the displayed values with the new
		// bean's totals.
		refreshTroopData();
		strengthValue = new StringBuffer().append(bean.getStrength()).append("/").append(this.bean.getStrengthMax()).toString();
	}
	
	public void setSelected(boolean selected){
		this.tickCom.setVisiable(selected);
	}
	
}
