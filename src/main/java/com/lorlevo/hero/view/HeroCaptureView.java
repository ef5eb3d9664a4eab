/*
 * Shows the heroes of one fief whose status is 5 as a scrollable list, shows the selected hero's
 * stats and a countdown, and sends persuade or release requests to the server. The view is the
 * model for its own list, tab, text and clip components, so the UI framework pulls text, row
 * counts and painting from it. Two parallel vectors hold the heroes and their row views. Server
 * replies and hero update events reach an event handler that init registers and release removes.
 * After each reply, updateView either reselects or swaps this screen for HeroCaptureNullView when
 * nothing is left.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.controller.hero.PersuadeResponse;
import com.common.events.HeroUpdate;
import com.common.logic.HeroLogic;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.hero.object.HeroUtil;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.object.Time;
import com.lorlevo.player.Player;
import com.lorlevo.util.StringUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Row;
import com.brinefen.component.selection.Tab;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class HeroCaptureView  extends DefaultView   implements ListModel,TextModel,TabModel,ComponentModel{
	/**
	 * These labels are the names of components in the loaded UI layout: init looks components up
	 * by them, and getText, paintOnComponent and touchAction compare a component's label against
	 * them with equals.
	 */
	private static final String LABEL_CLIP_ICON = "图标";
	
	private static final String LABEL_TAB = "标签";
	
	private static final String LABEL_LIST = "列表";
	
	private static final String LABEL_TEXT_CAPTURE_COUNT = "俘虏数";
	
	private static final String LABEL_TEXT_NAME = "名称";
	
	private static final String LABEL_TEXT_LEVEL = "等级";
	
	private static final String LABEL_TEXT_FIEF = "封地";
	
	private static final String LABEL_TEXT_CITY = "城池";
	
	private static final String LABEL_TEXT_OWNER = "主公";
	
	private static final String LABEL_TEXT_LOYALTY = "忠诚";
	
	private static final String LABEL_TEXT_GROW = "成长";
	
	private static final String LABEL_TEXT_POWER = "武力";
	
	private static final String LABEL_TEXT_INTELLECT = "智力";
	
	private static final String LABEL_TEXT_MANAGE = "统率";
	
	private static final String LABEL_TEXT_INDUCE = "劝降次数";
	
	private static final String LABEL_TEXT_SAVE = "被营救次数";
	
	private static final String LABEL_CLIP_HOROLOGE = "时钟";

	private static final String LABEL_TEXT_NEXT_MEDIATE = "劝降时间";	
	
	private static final String LABEL_BUTTON_CLOSE = "关闭";
	
	private static final String LABEL_BUTTON_RELEASE = "释放";
	
	private static final String LABEL_BUTTON_INDUCE = "劝降";
	
	/**
	 * Returned by getSelectedIndex, so the shared tab bar always highlights this tab while this
	 * view is shown.
	 */
	public static final int TAB_INDEX = 3;

	
	private Animation iconBg;
	private Animation icon;
	
		
	private ListComponent listCom;
	/**
	 * captureList and rows are index-aligned: element i of rows is the row view for element i of
	 * captureList, so every add, remove or reorder must touch both or row taps and painting pick
	 * the wrong hero.
	 */
	private Vector captureList = new Vector();
	private Vector rows = new Vector();

	private String captureCount;
	
	private String captureEscape;
	private String induceConfirm;
	private String releaseConfirm;
	private String induceOk;
	private String induceFail;
	private String releaseOk;
	private String releaseSuccess;
	private String induceTimeTmp;
	
	private LoadingView loading;
	
	private FiefDataBean field;
	
	private String[] tabNames;
	
	private HeroBean selection;
	private String fiefName;
	private String cityName;
	private String levelJob;
	/**
	 * Taken from the last row built in setCaptureList and used for every row; it stays 0 if the
	 * fief had no captured heroes when the view opened.
	 */
	private int rowHeight;
	
	
	/**
	 * remainCD is the whole seconds left before persuasion is allowed; timeCount counts frames
	 * within the current second.
	 */
	private int remainCD;
	private int timeCount;
	private String timeText;
	
	private Properties properties;
	
	private ClientEventHandler handler = new ClientEventHandler(){
		public void onHeroReleaseRes(CommonResponse response) {
			// The loading view is removed before any dialog is added, so the result dialog is not
			// left under the loading overlay.
			getParent().removeView(loading);
			// get_ok() of 1 is treated as success; any other value shows the server's error
			// message instead.
			if(response.get_ok() == 1){
				updateView();
				setCaptureCount();
				getParent().addView(new InfoDialogView(releaseSuccess));
			}else{
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}

		public void onHeroPersuadeHeroRes(PersuadeResponse response) {
			getParent().removeView(loading);
			if(response.get_ok() == 1){
				updateView();
				setCaptureCount();
				// A true result shows the success text; otherwise the flee flag picks between the
				// escape text and the plain failure text.
				if(response.getResult()){
					getParent().addView(new InfoDialogView(induceOk));
				}else{
					if(response.getFlee()){
						getParent().addView(new InfoDialogView(captureEscape));
					}else{
						getParent().addView(new InfoDialogView(induceFail));
					}
				}
			}else{
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}

		}

		
		public void onHeroUpdate(HeroUpdate update) {
			// Updates for other fiefs are ignored, so only this fief's heroes change the list.
			if(update.getFiefId() == field.getFief().getFiefId()){
				int index;
			
				// update types: 1 = new hero, 2 = hero changed, 3 = hero removed; status 5 = captured
				switch (update.getUpdateType()) {				
				case 1:
					if(update.getHerBean().getStatus() == 5){
						// The new row is built with the list's content width so it matches rows
						// from setCaptureList; the selection does not move to it.
						captureList.addElement(update.getHerBean());
						
						HeroLoyaltyRowView row = new HeroLoyaltyRowView(update.getHerBean());
						row.init(getImages(),listCom.getContentWidth(),HeroCaptureView.this);
						rows.addElement(row);
						
					}
					break;
				case 2:
					index = -1;
					// The loop condition stops at the first matching id, so index is the first
					// occurrence or stays -1 when the hero is not listed.
					for(int i=0; index==-1 && i < captureList.size(); i++){			
						index = ((HeroBean)captureList.elementAt(i)).getId() == update.getHerBean().getId()? i: index;
					}		
					
					if(index != -1){	
						// A hero whose status is no longer 5 is dropped from both vectors at the
						// same index to keep them aligned.
						if(update.getHerBean().getStatus() != 5){
							captureList.removeElementAt(index);
							rows.removeElementAt(index);
						}else{
							captureList.setElementAt(update.getHerBean(), index);
							
							HeroLoyaltyRowView row = (HeroLoyaltyRowView)rows.elementAt(index);
							row.updateBean(update.getHerBean());
							
							// An update to the selected hero refreshes the selection.
							if(selection != null && selection.getId() == update.getHerBean().getId())
							setSelection(update.getHerBean());									
						}
					}
					break;
				case 3:	
					index = -1;
					for(int i=0; index==-1 && i < captureList.size(); i++){	
						index = ((HeroBean)captureList.elementAt(i)).getId() == update.getHerBean().getId()? i: index;
					}		
					
					if(index != -1){					
						captureList.removeElementAt(index);
						rows.removeElementAt(index);
					}
					break;
				}
			}
		}

		     
    };
    
    private HeroCaptureView instance;
    private ClipComponent horologeClip;
    private TextComponent nextMediateText;
    
    /**
     * The layout resource name goes to DefaultView; components are only bound later in init. field
     * must be non-null, because the handler and the button actions read its fief id.
     */
    public HeroCaptureView(FiefDataBean field){
    	super("hero_capture.bin");
    	
    	this.field = field;
    	instance = this;
    	
    }
    
    // counts frames and decreases the remaining cooldown by one second per elapsed second
    private void refreshTime(){
		if(remainCD > 0){
			if(timeCount < 1000/GameMIDlet.getFrameworkCanvas().getRate() - 1){
				timeCount++;
			}else{
				timeCount = 0;
				remainCD--;
				remainCD = Math.max(remainCD, 0);
				timeText = StringUtil.getTime(remainCD);
			}
		}
	}

    /**
     * Recounts the listed heroes with status 5 after a server reply and formats the result as
     * count/max; for example, 3 heroes and a maximum of 10 give "3/10".
     */
    private void setCaptureCount(){
    	int count = 0;
    	if(captureList != null){
	    	for(int i=0; i < captureList.size(); i++){
	    		if(((HeroBean)captureList.elementAt(i)).getStatus() == 5){
	    			count++;
	    		}
	    	}
	    	
	    	captureCount = new StringBuffer().append(count).append("/").append(HeroInfo.getInstance().getMaxHeroNum()).toString();
    	}
    }
    
    /**
     * Rebuilds both vectors from the fief's heroes, keeping only status 5. listCom must already be
     * assigned because each row is sized to its content width, which is why init binds the list
     * first.
     */
    private void setCaptureList(HeroBean[] heros){
		captureList.removeAllElements();
				
		int captureCount = 0;
		for(int i=0; i < heros.length; i++){
			if(heros[i].getStatus() == 5){
				captureList.addElement(heros[i]);
				captureCount++;
			}
		}
		
		this.captureCount = new StringBuffer().append(captureCount).append("/").append(HeroInfo.getInstance().getMaxHeroNum()).toString(); 
		
		rows.removeAllElements();
		
		for(int i=0; i < captureList.size(); i++){					
			HeroLoyaltyRowView row = new HeroLoyaltyRowView((HeroBean)captureList.elementAt(i));
			row.init(getImages(),listCom.getContentWidth(),this);
			rowHeight = row.getHeight();
			rows.addElement(row);
		}
	}
    
    /**
     * t is an absolute time in milliseconds; for example, a t 90500 ms after the current time
     * gives remainCD 90 after integer truncation, and a past t is clamped to 0. Resetting
     * timeCount starts a fresh second. The clock clip and countdown text must already be bound by
     * init.
     */
    private void setNextMediateTime(long t){
    	timeCount=0;
		remainCD = (int)((t - Time.getInstance().currentTimeMills())/1000);
		remainCD = Math.max(remainCD, 0);
    	timeText = StringUtil.getTime(remainCD);
    	
    	if(remainCD > 0){    		
    		horologeClip.setVisiable(true);
    		nextMediateText.setVisiable(true);
    	}else{
    		horologeClip.setVisiable(false);
    		nextMediateText.setVisiable(false);
    	}
    	
    }
    
    /**
     * hero must be non-null. Loads its icon and quality background from the view's images, formats
     * its level and job text, and restarts the persuade countdown from its next mediate time.
     */
    private void setSelection(HeroBean hero){
    	selection = hero;
    	icon = HeroInfo.getInstance().getIcon(selection.getIconId(), getImages());
    	iconBg = HeroInfo.getInstance().getBGIcon(hero.getQuality(), getImages());
		this.levelJob = HeroInfo.getInstance().getHeroLevelJob(selection.getLevel(), selection.getJobTroop());
		
		this.setNextMediateTime(hero.getNextMediateTime());
    	
    }
    
    
    /**
     * Called after each successful server reply. If the selected hero is no longer listed, the
     * first hero becomes selected, and the list is reset and highlighted at row 0 so the highlight
     * matches the selection.
     */
    private void updateView(){
		if(captureList.isEmpty()){
			getParent().removeView(this);
			getParent().addView(new HeroCaptureNullView(field));	
		}else{
			if(!captureList.contains(selection)){
				setSelection((HeroBean)captureList.firstElement());
				listCom.reset();
				listCom.setSelectRow(0);
			}		
		}
	}


	/**
	 * Every row reports the same height, taken from a built row view rather than per index.
	 */
	public int getRowHeight(ListComponent listCom, int index) {
		
		return rowHeight;
	}

	public int getRowNum(ListComponent listCom) {
		
		return rows.size();
	}

	public int getSelectedIndex(TabComponent tabCom) {
		
		return TAB_INDEX;
	}

	public int getTabNum(TabComponent tabCom) {
		return tabNames.length;
	}

	public String getTabText(TabComponent tabCom, int index) {
		
		return tabNames[index];
	}

	/**
	 * Returns an empty string while nothing is selected, even for the capture count. For a label
	 * not handled below it returns null.
	 */
	public String getText(TextComponent component) {
		if(selection != null){
			
			if(component.getLabel().equals(LABEL_TEXT_GROW)){
				return String.valueOf(selection.getGrowth());
			}
			
			if(component.getLabel().equals(LABEL_TEXT_INDUCE)){
				return String.valueOf(selection.getMediateCount());
			}		
			
			if(component.getLabel().equals(LABEL_TEXT_INTELLECT)){
				return String.valueOf(HeroUtil.getIntelli(selection, true));
			}
			
			if(component.getLabel().equals(LABEL_TEXT_LOYALTY)){
				return String.valueOf(selection.getLoyalty());
			}
			
			if(component.getLabel().equals(LABEL_TEXT_MANAGE)){
				return String.valueOf(HeroUtil.getManage(selection, true));
			}
			
			if(component.getLabel().equals(LABEL_TEXT_CAPTURE_COUNT)){
				return captureCount;
			}
			
			if(component.getLabel().equals(LABEL_TEXT_NAME)){
				return selection.getName();
			}
			
			if(component.getLabel().equals(LABEL_TEXT_LEVEL)){
				return levelJob;
			}
			
			if(component.getLabel().equals(LABEL_TEXT_FIEF)){
				return fiefName;
			}
			
			if(component.getLabel().equals(LABEL_TEXT_CITY)){
				return cityName;
			}
			
			if(component.getLabel().equals(LABEL_TEXT_OWNER)){
				// A hero with no player name shows an empty owner field instead of null.
				return selection.getPlayerName()!=null?selection.getPlayerName():"";
			}
			
			if(component.getLabel().equals(LABEL_TEXT_POWER)){
				return String.valueOf(HeroUtil.getPower(selection, true));
			}		
			
			if(component.getLabel().equals(LABEL_TEXT_SAVE)){
				return String.valueOf(selection.getRescueCount());
			}	
			
			if(component.getLabel().equals(LABEL_TEXT_NEXT_MEDIATE)){
				return timeText;
			}		
			return null;
		}
		return  "";
	}

	/**
	 * Registers the event handler first, then binds each component to this model. It loads the
	 * localized texts, resolves the fief and city names, and finally fills the list and selects
	 * row 0. If the properties file fails to load, the message strings and tabNames stay null.
	 */
	protected void init(UI ui, Hashtable images, int glueWidth, int glueHeight) {
		EventHandlerManager.getInstance().addHandler(handler);
		
		((TextComponent)ui.getComponent(LABEL_TEXT_GROW)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_INDUCE)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_INTELLECT)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_LOYALTY)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_MANAGE)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_CAPTURE_COUNT)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_LEVEL)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_FIEF)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_CITY)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_OWNER)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_POWER)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_SAVE)).setModel(this);
		((ClipComponent)ui.getComponent(LABEL_CLIP_HOROLOGE)).setModel(this);
		horologeClip = (ClipComponent)ui.getComponent(LABEL_CLIP_HOROLOGE);
		
		((TextComponent)ui.getComponent(LABEL_TEXT_NEXT_MEDIATE)).setModel(this);
		nextMediateText = (TextComponent)ui.getComponent(LABEL_TEXT_NEXT_MEDIATE);
		
		// The icon clip is only bound on machines that are not the minimum type; paintOnComponent
		// checks the same flag before drawing.
		if(!GameMIDlet.isMinMachineType){
			((ClipComponent)ui.getComponent(LABEL_CLIP_ICON)).setModel(this);
		}
		
		listCom = (ListComponent)ui.getComponent(LABEL_LIST);
		listCom.setModel(this);
		
		((TabComponent)ui.getComponent(LABEL_TAB)).setModel(this);
		
		
		try {
			properties = Properties.create(GameMIDlet.getLanguagePath()+"ui-hero.properties", "utf-8");
			tabNames = TextUtil.split(properties.getProperties("将领列表.标签"), ",");
			releaseConfirm = properties.getProperties("hero_capture.释放确认");
			releaseOk = properties.getProperties("hero_capture.释放成功");
			induceConfirm = properties.getProperties("hero_capture.劝降确认");
			induceTimeTmp = properties.getProperties("hero_capture.没到劝降时间");
			induceOk = properties.getProperties("hero_capture.劝降成功");
			induceFail = properties.getProperties("hero_capture.劝降失败");
			captureEscape = properties.getProperties("hero_capture.武将逃脱");
			
		} catch (IOException e) {		
			e.printStackTrace();
		}
		
		// The fief and city names come from FieldManager's last field id, not from the field
		// passed to the constructor.
		fiefName = FieldManager.getInstance().getField(FieldManager.getInstance().getLastId()).getFief().getFiefName();
		cityName = FieldManager.getInstance().getField(FieldManager.getInstance().getLastId()).getCityName();
			
		setCaptureList(field.getHeros());
		// With no captured heroes the selection stays null, so the text fields show empty strings.
		if(captureList.size()>0){
			setSelection((HeroBean)captureList.firstElement());
			listCom.setSelectRow(0);
    	}
	}

	public boolean isPaintByDefault() {
		
		return true;
	}

	/**
	 * Painting is delegated to the row view at the same index, which relies on the vectors being
	 * aligned.
	 */
	public void paintListContent(ListComponent listCom, Graphics g,
			int index, boolean selected, int x, int y, int width, int height) {
		HeroLoyaltyRowView row = (HeroLoyaltyRowView)rows.elementAt(index);
		row.paint(g, x, y, selected);
		
	}

	public void paintOnComponent(Component component, boolean selected, Graphics g,
			int x, int y, int width, int height) {
		if(!GameMIDlet.isMinMachineType && component.getLabel().equals(LABEL_CLIP_ICON) && selection!=null){
			HeroUtil.paintIcon(g,icon,iconBg,x,y,width,height);		
    	}
	}

	public void paintTabContent(TabComponent tabCom, Graphics g, int index,
			int x, int y, int width, int height) {
		
	}
	
    /**
     * Pointer events go to the list with a zero offset before the default handling, so dragging
     * scrolls the list.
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
     * Unregistering the handler stops replies and updates from reaching a view that has been
     * removed.
     */
    protected void release() {
    EventHandlerManager.getInstance().removeHandler(handler);

		super.release();
	}
    
	protected void touchAction(Object source) {
		if(source instanceof ButtonComponent){
			Component component = (ButtonComponent)source;
			
			if(component.getLabel()!=null){
				if(component.getLabel().equals(LABEL_BUTTON_CLOSE)){
					getParent().removeView(this);
				}else if(component.getLabel().equals(LABEL_BUTTON_INDUCE)){
					if(selection!=null){
						// While the countdown is running, a wait message is shown instead of the
						// cost dialog.
						if(remainCD > 0){
							getParent().addView(new InfoDialogView(induceTimeTmp));
							
						}else{
							// Costs are computed locally from the selected hero and the player's
							// level, and substituted for the ${name}, ${copper} and ${gold}
							// placeholders in the confirmation text.
							int copper = HeroLogic.persuadeNeedCopper(selection);
							int gold = HeroLogic.persuadeNeedGold(selection,Player.getInstance().getBean().getLevel());
							final String des = TextUtil.replace(TextUtil.replace(TextUtil.replace(induceConfirm, "${name}", selection.getName()),"${copper}", String.valueOf(copper)),"${gold}",String.valueOf(gold));
												
							getParent().addView(new HeroMoneyDialogView(copper,gold){
								protected String getDes(HeroMoneyDialogView dialog) {
									return des;
								}

								// The copper and gold choices send the same request and differ
								// only in the final flag, false for copper and true for gold. Each
								// removes the dialog and shows a loading view that the reply
								// handler removes.
								protected void useCopper(HeroMoneyDialogView dialog) {
									getParent().removeView(dialog);
									loading = new LoadingView();
									getParent().addView(loading);
									GameMIDlet.getGameNet().getFactory().hero_persuadeHero(field.getFief().getFiefId(),selection.getId(),false);
								}

								protected void useGold(HeroMoneyDialogView dialog) {
									getParent().removeView(dialog);
									loading = new LoadingView();
									getParent().addView(loading);
									GameMIDlet.getGameNet().getFactory().hero_persuadeHero(field.getFief().getFiefId(),selection.getId(),true);
								}
								
							});
						}
					}					
				}else if(component.getLabel().equals(LABEL_BUTTON_RELEASE)){
					if(selection!=null){
						final String confirmDes = TextUtil.replace(releaseConfirm, "${name}", selection.getName());
						// The success text is built now, because the release reply carries no hero
						// name. target fixes which hero is released, even if the selection changes
						// while the confirm dialog is open.
						releaseSuccess = TextUtil.replace(releaseOk, "${name}", selection.getName());
						final HeroBean target = selection;
						getParent().addView(new ConfirmDialogView(new ConfirmDialogModel(){
							public void confirmAction(ConfirmDialogView source) {
								loading = new LoadingView();
								getParent().addView(loading);
								GameMIDlet.getGameNet().getFactory().hero_release(field.getFief().getFiefId(),target.getId());
							}

							public String getTip() {
								return confirmDes;
							}						
						}));					
					}					
				}			
			}
		}else if(source instanceof Row){
			Row row = (Row)source;			
			// A row index maps directly to captureList because rows is built in the same order.
			setSelection((HeroBean)captureList.elementAt(row.getIndex()));
			
		}else if(source instanceof Tab){
			Tab tab = (Tab)source;			
			// Switching tabs is handed to HeroViewManager together with this view, so it can
			// replace this screen with the chosen list.
			HeroViewManager.getInstance().switchHerosView(field,getParent(),this,tab.getIndex());
		}
	}
	
	/**
	 * Runs each frame: the countdown advances, and once it reaches zero the clock and countdown
	 * text are hidden; only setNextMediateTime shows them again.
	 */
	protected void update() {
		super.update();
		refreshTime();
		if(remainCD <= 0){    		
    		horologeClip.setVisiable(false);
    		nextMediateText.setVisiable(false);
    	}
	}

}
