/*
 * Shows the equipment that fits one part of a hero: the item now in that slot, and a scrollable
 * list of the equipment from getEquips(0) whose type has the same part. The view acts as the list,
 * text and clip model for its own UI components, and each list entry is a HeroEquipRow that
 * reports taps back through onEquip and checkEquip. Equipping is optimistic: onEquip sets the slot
 * at once, remembers the old item, shows a loading view and sends the request, and the response
 * handler pulls that view off and reverts on failure. Type-2 equip update events move items
 * between the slot and the list and then animate the battle value change. The handler is
 * registered in init and removed in release.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.events.EquipUpdate;
import com.common.valueObject.HeroBean;
import com.common.valueObject.PlayerEquipBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
import com.lorlevo.equip.view.EquipStrengthenDetailView;
import com.lorlevo.equip.view.EquipUpgradeDetailView;
import com.lorlevo.hero.object.HeroBattleValueUtil;
import com.lorlevo.hero.object.HeroUtil;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Row;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class HeroEquipReplaceView extends DefaultView implements ListModel,
		ComponentModel,HeroEquipRowModel,TextModel{
	private ListComponent listCom;
	private UI ui;
	private final String LABEL_LIST = "列表";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_INFO = "信息";
	
	private final String LABEL_BUTTON_STRENGTHEN = "强化";
	private final String LABEL_BUTTON_DOWN = "卸载";

	private final String LABEL_TEXT_NAME = "名称";
	private final String LABEL_TEXT_LEVEL = "等级";
	private final String LABEL_TEXT_REQUEST_LEVEL = "需求等级";
	
	private final String LABEL_CLIP = "图标";
	private final String LABEL_COM = "当前装备";
	
	/**
	 * Template read from ui-hero.properties in init; onEquip fills its ${hero.level} and
	 * ${gear.level} placeholders.
	 */
	private String levelNotEnoughFormat;

	private String qualityName;

	/**
	 * Leading part of the type name, set by refreshTextCom and shown as the name when the slot
	 * item's quality is above zero.
	 */
	private String qualitytext;

	private String name,level;

	/**
	 * One HeroEquipRow per listed item; a position here is the list row index used by
	 * getRowHeight, paintListContent, pressOn and releaseFrom.
	 */
	private Vector rows = new Vector();
	private ClientEventHandler handler = new ClientEventHandler(){
		public void onEquipDownHeroRes(CommonResponse response) {
			// Removes the top view, which is the LoadingView pushed before the request was sent.
			getParent().removeView(getParent().getCurrentView());
			if(response.get_ok()!=1){
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}

		public void onEquipOnHeroRes(CommonResponse response) {
			getParent().removeView(getParent().getCurrentView());
			if(response.get_ok()!=1){
				// Undoes the optimistic assignment made in onEquip.
				equip = previousEquip;
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}else if(equip != null){
				refreshTextCom();
			}
		}
		
		public void onEquipUpdate(EquipUpdate equipUpdate) {
			// Only update type 2 is handled; every other type is ignored.
			if(equipUpdate.getUpdateType() == 2){
				// The item now belongs to this hero, so it takes the slot and its row leaves the
				// list; the loop stops at the first matching id.
				if(equipUpdate.getPlayerEquip().getHeroId() == hero.getId()){
					setEquip(equipUpdate.getPlayerEquip());
					for(int i=0;i<rows.size();i++){
						if(((HeroEquipRow)rows.elementAt(i)).getBean().getId() == equipUpdate.getPlayerEquip().getId()){
							rows.removeElementAt(i);
							break;
						}
					}
				}else if(equipUpdate.getPlayerEquip().getHeroId() == 0){
					if(equip != null && equip.getId() == equipUpdate.getPlayerEquip().getId()){
						setEquip(null);
					}
					if(EquipManager.getInstance().getType(equipUpdate.getPlayerEquip().getEquipId()).getBean().getPart() == part){
						HeroEquipRow row = new HeroEquipRow((HeroEquipReplaceView) HeroEquipReplaceView.this.getInstance(),hero,equipUpdate.getPlayerEquip());
						row.init(listCom.getContentWidth(),getImages(),instance);
						rows.addElement(row);
					}
				}
				// Runs after every type-2 update, including ones for other heroes, but it only
				// acts if the value really changed.
				refreshBattleValue();
			}
		}
	};
	
	/**
	 * Item shown in the slot; null hides the slot component and makes getText return null.
	 */
	private PlayerEquipBean equip;
	/**
	 * Slot value just before the last onEquip, restored when the server refuses the change.
	 */
	private PlayerEquipBean previousEquip;
	private HeroBattleValueUtil heroBattleValueUtil;
	/**
	 * Battle value last recorded; it is the baseline for the change animation.
	 */
	private int heroBattleValue;
	private HeroBean hero;
	private int part;
	private HeroEquipReplaceView instance;
	public HeroEquipReplaceView(HeroBean hero,PlayerEquipBean equip,int part){
		super("hero_equip.bin");
		this.hero = hero;
		this.equip = equip;
		this.part = part;
		instance = this;
	}
	
	/**
	 * For example, a stored value of 100 and a current value of 120 pass +20 to the animation,
	 * clear its offset, and store 120. An unchanged value does nothing.
	 */
	private void refreshBattleValue(){
		int changeValue = HeroUtil.getHeroBattleValue(hero) - this.heroBattleValue;
		if(changeValue != 0){
			heroBattleValueUtil.setBattleValueChange(changeValue);
			heroBattleValueUtil.clearOffset();
			heroBattleValue = HeroUtil.getHeroBattleValue(hero);
		}
	}
	
	/**
	 * The level text changes only for a non-null item; when the item is null the old text is kept
	 * but the slot is hidden.
	 */
	private void setEquip(PlayerEquipBean equip){
		this.equip = equip;
		if(equip != null)
			level = "+"+equip.getLevel();
		getUI().getComponent(LABEL_COM).setVisiable(equip!=null);
	}
	
	public void checkEquip(HeroEquipRow row, PlayerEquipBean equip) {
		getParent().addView(new HeroEquipInfoView(equip));
	}

	/**
	 * Indexes past the end of rows get height 0, so a stale index from the list draws nothing.
	 */
	public int getRowHeight(ListComponent listCom, int index) {
		return index<rows.size()?((HeroEquipRow)rows.elementAt(index)).getHeight():0;
	}

	public int getRowNum(ListComponent listCom) {
		return rows.size();
	}

	/**
	 * When quality is above zero the name comes from qualitytext, so refreshTextCom must have run
	 * for the current item.
	 */
	public String getText(TextComponent textCom) {
		if(equip!=null){
			if(LABEL_TEXT_LEVEL.equals(textCom.getLabel())){
				return level;
			}else if(LABEL_TEXT_REQUEST_LEVEL.equals(textCom.getLabel())){
				return String.valueOf(EquipManager.getInstance().getType(equip.getEquipId()).getBean().getRequireLevel());
			}else if(LABEL_TEXT_NAME.equals(textCom.getLabel())){
				EquipType type = EquipManager.getInstance().getType(equip.getEquipId());
				return equip.getQuality()>0?qualitytext:type.getBean().getName();
			}
		}
		return null;
	}

	/**
	 * listCom has to be looked up before the rows are built, because each row is sized to its
	 * content width. setEquip needs the loaded UI to show or hide the slot component.
	 */
	protected void init(UI ui, Hashtable hashtable, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);
		this.ui = ui;
		listCom = (ListComponent) ui.getComponent(LABEL_LIST);
		// Keeps only items whose type part equals this view's part.
		PlayerEquipBean[] arr = EquipManager.getInstance().getEquips(0);
		for(int i=0;i<arr.length;i++){
			if(EquipManager.getInstance().getType(arr[i].getEquipId()).getBean().getPart() == part){
				HeroEquipRow row = new HeroEquipRow(this,hero,arr[i]);
				row.init(listCom.getContentWidth(), hashtable,this);
				rows.addElement(row);
			}
		}
		try {
			Properties properties = Properties.create(GameMIDlet.getLanguagePath()+"ui-hero.properties", "UTF-8");
			levelNotEnoughFormat = properties.getProperties("hero_gear_desc.等级不足");
			heroBattleValueUtil = new HeroBattleValueUtil();
			heroBattleValueUtil.init(hashtable);
			heroBattleValue = HeroUtil.getHeroBattleValue(hero);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Loads the icon animation of the slot item so that paintOnComponent can draw it.
		if(equip != null){
			EquipType type = EquipManager.getInstance().getType(equip.getEquipId());
			name = type.getBean().getName();
			LoadUtil.loadAnimationResources(type.getIcon(),hashtable);
		}
		setEquip(equip);
		((TextComponent)ui.getComponent(LABEL_TEXT_LEVEL)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_REQUEST_LEVEL)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(this);
		((ClipComponent)ui.getComponent(LABEL_CLIP)).setModel(this);
		// refreshTextCom reads equip without a null check, hence the guard.
		if(equip != null)
			refreshTextCom();
		// The list model is attached last, once rows is filled.
		listCom.setModel(this);
	}
	/**
	 * Hero level below the requirement shows a message only. For example, level 10 against a
	 * requirement of 15 fills the template with 10 and 15 and sends no request.
	 */
	public void onEquip(HeroEquipRow row, PlayerEquipBean equip) {
		EquipType et = EquipManager.getInstance().getType(equip.getEquipId());
		if(hero.getLevel() < et.getBean().getRequireLevel()){
			String text = levelNotEnoughFormat;
			text = TextUtil.replace(text, "${hero.level}", String.valueOf(hero.getLevel()));
			text = TextUtil.replace(text, "${gear.level}", String.valueOf(et.getBean().getRequireLevel()));
			getParent().addView(new InfoDialogView(text));
		}else{
			getParent().addView(new LoadingView());
			// The old slot value is saved before it is overwritten, so a failed response can
			// restore it.
			previousEquip = this.equip;
			this.equip = equip;
			GameMIDlet.getGameNet().getFactory().equip_onHero(hero.getFiefId(),hero.getId(), equip.getId());
		}
	}
	protected void paint(Graphics g) {
		super.paint(g);
		// The null check is needed because the util is only created inside the try block in init.
		if(heroBattleValueUtil != null){
			heroBattleValueUtil.paint(g, getScreenWidth()/2, getScreenHeight()/2);
		}
	}
	public void paintListContent(ListComponent listCom, Graphics g, int index,boolean focus, int x, int y, int width, int height) {
		if(index<rows.size()){
			((HeroEquipRow)rows.elementAt(index)).paint(g,x, y, width, height, focus);
		}
	}

	/**
	 * Centres frame 0 of the icon: a width of 60 with an icon 40 wide draws at x + 10.
	 */
	public void paintOnComponent(Component com, boolean isFocus, Graphics g,int x, int y, int width, int height) {
		if(equip != null ){
			Animation ani = EquipManager.getInstance().getType(equip.getEquipId()).getIcon();
			ani.paint(g,x+(width-ani.getAniWidth(0))/2,y+(height-ani.getAniHeight(0))/2,0, getImages());
		}
	}
	
	/**
	 * Pointer events go to the list, at origin 0,0, before the base view handles them.
	 */
	protected void pointerDragged(int x, int y) {
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}
	protected void pointerPressed(int x, int y) {
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}
	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}
	/**
	 * Row pressed last; releaseFrom compares it with the released object and then clears it.
	 */
	private Object obj;
	/**
	 * Hands the press on to the row at the Row's index, using the Row's coordinates.
	 */
	protected void pressOn(Object o) {
		if(o instanceof Row){
			Row r = (Row)o;
			obj = r;
			HeroEquipRow row = (HeroEquipRow) rows.elementAt(r.getIndex());
			row.pointerPressed(r.getX(), r.getY());
		}
		super.pressOn(o);
	}
	/**
	 * If the release lands on the pressed Row, that row gets the release there. If it lands
	 * elsewhere, the pressed row still gets a release at its own stored coordinates.
	 */
	protected void releaseFrom(Object o) {
		if(obj != null && obj.equals(o)){
			if(o instanceof Row){
				Row r = (Row)o;
				HeroEquipRow row = (HeroEquipRow) rows.elementAt(r.getIndex());
				row.pointerReleased(r.getX(), r.getY());
			}
		}
		else if(obj != null && obj instanceof Row){
			Row r = (Row)obj;
			HeroEquipRow row = (HeroEquipRow) rows.elementAt(r.getIndex());
			row.pointerReleased(r.getX(), r.getY());
		}
		obj = null;
		super.releaseFrom(o);
	}
	/**
	 * Runs only for quality above zero. It splits the type name at the full-width opening
	 * parenthesis: the first piece becomes qualitytext, and any remainder becomes qualityName with
	 * the parenthesis put back.
	 */
	public void refreshTextCom() {
		if(equip.getQuality()>0){
			name = EquipManager.getInstance().getType(equip.getEquipId()).getBean().getName();
			String[] ss = TextUtil.split(name, "（");
			if(ss.length>1){
				qualityName = "（"+ss[1];
			}
			qualitytext = ss[0];
		}
	}
	/**
	 * Unregisters the handler so that server events no longer reach a closed view.
	 */
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
	protected void touchAction(Object o) {
		if(o instanceof Component){
			Component com = (Component)o;
			if(LABEL_BUTTON_CLOSE.equals(com.getLabel())){
				getParent().removeView(this);
			}else if(LABEL_BUTTON_INFO.equals(com.getLabel())){
				getParent().addView(new HeroEquipInfoView(equip));
			}else if(LABEL_BUTTON_STRENGTHEN.equals(com.getLabel())){
				if(equip != null){
					// A null or empty next-equip id opens the strengthen view; any other value
					// opens the upgrade view.
					if(equip.getNextEquipId() == null || "".equals(equip.getNextEquipId()))
						getParent().addView(new EquipStrengthenDetailView(equip,null));
					else
						getParent().addView(new EquipUpgradeDetailView(equip,null));
				}
			}else if(LABEL_BUTTON_DOWN.equals(com.getLabel())){
				// The LoadingView pushed here is removed by onEquipDownHeroRes.
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().equip_downHero(hero.getFiefId(),hero.getId(), equip.getId());
			}
		}
	}
}
