/*
 * Shows one hero's training screen and sends the player's training actions to the server. The
 * screen shows the hero's name, level, troop type, experience bar, experience-book counts,
 * train-place usage, and a three-row list of 2, 6 and 12 hour training plans. The view is itself
 * the model for every component it binds in init, so each model callback picks its branch by
 * comparing the component's label. User actions in touchAction first run local checks, then push a
 * LoadingView and send a request. The handler registered in init and removed in release gets the
 * replies, pops the top view, and refreshes the cached state. State is shared through fields:
 * selectHero, selectTrainType, trainDataBean, the book counts and addExp.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.events.HeroUpdate;
import com.common.events.PlayerInfoUpdate;
import com.common.valueObject.ExpBookDataBean;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.common.valueObject.TrainDataBean;
import com.common.valueObject.TrainPlaceDataBean;
import com.common.valueObject.TrainTimeDataBean;
import com.framework.view.View;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.hero.object.HeroTrainDataManager;
import com.lorlevo.hero.object.HeroUtil;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.quest.object.AwardMessageUtil;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.AnimationComponent;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.ProgressBarComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.ProgressBarModel;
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

/**
 * One instance serves as text, list, tab, progress-bar, button and clip model at once. Each
 * callback tells its components apart only by getLabel(), so these label constants must match the
 * labels of the components that ui.getComponent returns.
 */
public class HeroTrainInfoView extends DefaultView implements TextModel, ListModel, TabModel,ProgressBarModel, ButtonModel, ComponentModel
{
    /**
     * getSelectedIndex always returns this value, so the tab strip shows this tab as selected
     * whatever tab names are loaded.
     */
    public static final int TAB_INDEX = 2;
    /**
     * The constants below are used both to fetch components in init and to choose a branch in
     * touchAction and the model callbacks. A label that matches nothing makes its branch never
     * run.
     */
    private final String LABEL_CLIP_ICON = "图标";
    private final String LABEL_ANIMATION_UPGRADE = "升级动画";
    private final String LABEL_TAB = "标签";
    private final String LABEL_LIST_EXP = "经验列表";
    private final String LABEL_TEXT_NAME = "武将名称";
    private final String LABEL_TEXT_LEVEL = "等级";
    private final String LABEL_TEXT_TYPE = "类型";
    private final String LABEL_TEXT_EXPERIENCE = "经验值";
    private final String LABEL_PROGRESSBAR = "进度条";
    private final String LABEL_BUTTON_EXP_PRIMARY = "经验_初级";
    private final String LABEL_TEXT_EXP_PRIMARY = "数量_初级";
    private final String LABEL_BUTTON_EXP_MIDDLE = "经验_中级";
    private final String LABEL_TEXT_EXP_MIDDLE = "数量_中级";
    private final String LABEL_BUTTON_EXP_HIGH = "经验_高级";
    private final String LABEL_TEXT_EXP_HIGH = "数量_高级";
    private final String LABEL_TEXT_TRAIN_PLACE = "训练位";
    private final String LABEL_BUTTON_ADD_SEQUENCE = "增加序列";
    private final String LABEL_BUTTON_TRAIN = "训练";
    private final String LABEL_BUTTON_RETURN = "返回";
    private final String LABEL_BUTTON_CLOSE = "关闭";
    /**
     * Draws the experience-gain message in paint. It is created inside the try block in init, so
     * it stays null if loading the properties file fails.
     */
    public AwardMessageUtil messageUtil;
    
    /**
     * Stays null until setSelection or initSelectHeroBean runs. Every getter checks it and falls
     * back to an empty text, 0 of 100 experience, or no icon.
     */
    protected HeroBean selectHero;
    protected ListComponent heroListCom;
    /**
     * Replaced in onHeroUpdate by HeroInfo's training heroes. setSelection reads it by index.
     */
    protected Vector heroList;
    protected Properties properties;
    private Animation icon, iconBg;
    private ListComponent expListCom;
    /**
     * Holds the HeroTrainChooseRow objects that setHeroTrainExpList rebuilds. Row index 0, 1 and 2
     * maps to training type 2, 6 and 12 in touchAction.
     */
    private Vector expRows = new Vector();
    private AnimationComponent animationCom;

    private String[] tabNames;
    private String stopTrainText, stopTrainTip;
    private String stopTrainSuccess;
    private String addTrainPlaceSuccess;
    private String expAddFormat;
    private String isMaxTrainPlace;
    private String addTrainPlaceTip;
    /**
     * Set to true when an experience-book request is sent and cleared when it succeeds. While it
     * is true, onHeroUpdate keeps the list selection on the updated hero instead of resetting it
     * to row 0.
     */
    protected boolean useExpBook;
    
    /**
     * A field rather than a local, because the anonymous ConfirmDialogModel reads it later, in
     * getTip and confirmAction, after touchAction has returned.
     */
    private int gold;  
    /**
     * Cached stock counts for the three experience books. initExpBook fills them at start-up and
     * after each successful book use. They also decide whether each book button is enabled.
     */
    private int primaryExpBookCount;
	private int middleExpBookCount;
	private int highExpBookCount;
    
    /**
     * Training costs for the selected hero's level, looked up in initSelectHeroBean. While it is
     * null, setHeroTrainExpList builds no rows and the train button skips the resource checks.
     */
    private TrainDataBean trainDataBean;

	protected void init(UI ui ,Hashtable ht, int width, int height)
    {
    	// Registers the reply handler. release removes it again, and the two calls must stay
    	// paired so replies stop reaching this view once it is released.
    	EventHandlerManager.getInstance().addHandler(handler);
    	((TabComponent)ui.getComponent(LABEL_TAB)).setModel(this);
    	
    	// All localized strings come from one properties file. On IOException the stack trace is
    	// printed, the string fields and messageUtil stay null, and the component setup below
    	// still runs.
    	try
		{
			properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-hero.properties",
					"utf-8");
			// The tab names are a comma-separated property. Their count is what getTabNum reports.
			tabNames = TextUtil.split(properties.getProperties("将领列表.标签"), ",");
			stopTrainText = properties.getProperties( "hero_train.停止训练");
			stopTrainTip = properties.getProperties("hero_train.停止训练提示");
			stopTrainSuccess = properties.getProperties("hero_train.停止训练成功");
			addTrainPlaceSuccess =  properties.getProperties("hero_train.增加训练位成功");
			expAddFormat = properties.getProperties("hero_train.经验增加提示");
			isMaxTrainPlace = properties.getProperties("hero_train.已达最大训练位");
			addTrainPlaceTip = properties.getProperties("hero_train.增加训练位提示");
			copperNotEnough = properties.getProperties("hero_train.铜钱不足");
			goldNotEnough = properties.getProperties("hero_train.黄金不足");
			heroLevelMax = properties.getProperties("hero_train.武将已达最高级");
			heroLevelFull = properties.getProperties("hero_train.武将等级已满");
			noTrainPlace = properties.getProperties("hero_train.没有训练位");
			
			messageUtil = new AwardMessageUtil();
	        messageUtil.init(ht);
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
    	
    	((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(this);
    	((TextComponent)ui.getComponent(LABEL_TEXT_LEVEL)).setModel(this);
    	((TextComponent)ui.getComponent(LABEL_TEXT_TYPE)).setModel(this);
    	((TextComponent)ui.getComponent(LABEL_TEXT_EXPERIENCE)).setModel(this);
    	((TextComponent)ui.getComponent(LABEL_TEXT_EXP_PRIMARY)).setModel(this);
    	((TextComponent)ui.getComponent(LABEL_TEXT_EXP_MIDDLE)).setModel(this);
    	((TextComponent)ui.getComponent(LABEL_TEXT_EXP_HIGH)).setModel(this);
    	((TextComponent)ui.getComponent(LABEL_TEXT_TRAIN_PLACE)).setModel(this);
    	
    	((ProgressBarComponent)ui.getComponent(LABEL_PROGRESSBAR)).setModel(this);
    	((ButtonComponent)ui.getComponent(LABEL_BUTTON_TRAIN)).setModel(this);
    	
    	((ClipComponent)ui.getComponent(LABEL_CLIP_ICON)).setModel(this);
    	
    	// Kept in a field because the pointer methods forward events to it directly, and
    	// setHeroTrainExpList reads its content width.
    	expListCom = (ListComponent)ui.getComponent(LABEL_LIST_EXP);
    	expListCom.setModel(this);
    	
    	animationCom = (AnimationComponent)ui.getComponent(LABEL_ANIMATION_UPGRADE);
    	// Hidden until onHeroUpdate sees a level-up. update hides it again once it finishes
    	// playing.
    	animationCom.setVisiable(false);
    	
    	// Kept so refreshButtonStatus and setSelection can disable the train button when no hero
    	// is selected.
    	trainCom = (ButtonComponent)ui.getComponent(LABEL_BUTTON_TRAIN);
    	
    	// Both calls read components through getUI(), so they run after the components above are
    	// bound. initTrainPlace fills the "used/max" text.
    	initExpBook();
    	
    	initTrainPlace();
    }
    
    /**
     * Handed to HeroViewManager.switchHerosView when the player changes tab.
     */
    private FiefDataBean field;

	/**
	 * Passes the layout resource name to DefaultView. The training-time and experience-book tables
	 * are fetched from HeroTrainDataManager only once, here.
	 */
	public HeroTrainInfoView(FiefDataBean field)
    {
    	super("hero_train.bin");		
		this.field = field;		
		trainTimeDataBeans = HeroTrainDataManager.getInstance().getTrainTimeDataBean(); 
	    expBookDataBeans = HeroTrainDataManager.getInstance().geteExpBookDataBean();
    }
    
    /**
     * Repeats the same steps for each of the three book ids. If the item type is known, the count
     * comes from storage, or 0 when storage has no such item. If the type is unknown, the previous
     * count is kept, which starts at 0. Each button is enabled only for a count above zero. For
     * example, 3 primary books in storage set primaryExpBookCount to 3, enable the primary button,
     * and make getText show "3".
     */
    private void initExpBook()
    {
		if(ItemTypeManager.getInstance().getType("chujijingyanshu") != null)
        {
            StorageItem item = ItemStorage.getInstance().getItem("chujijingyanshu");
            if(item != null)
            {
                primaryExpBookCount = item.getItem().getCount();
            }
            else
            {
                primaryExpBookCount = 0;
            }
        }
		((ButtonComponent)getUI().getComponent(LABEL_BUTTON_EXP_PRIMARY)).setEnable(primaryExpBookCount > 0);
		
		if(ItemTypeManager.getInstance().getType("zhongjijingyanshu") != null)
        {
            StorageItem item = ItemStorage.getInstance().getItem("zhongjijingyanshu");
            if(item != null)
            {
                middleExpBookCount = item.getItem().getCount();
            }
            else
            {
                middleExpBookCount = 0;
            }
        }
		
		((ButtonComponent)getUI().getComponent(LABEL_BUTTON_EXP_MIDDLE)).setEnable(middleExpBookCount > 0);
		
		if(ItemTypeManager.getInstance().getType("gaojijingyanshu") != null)
        {
            StorageItem item = ItemStorage.getInstance().getItem("gaojijingyanshu");
            if(item != null)
            {
                highExpBookCount = item.getItem().getCount();
            }
            else
            {
                highExpBookCount = 0;
            }
        }
		
		((ButtonComponent)getUI().getComponent(LABEL_BUTTON_EXP_HIGH)).setEnable(highExpBookCount > 0);
    }
    
    private ButtonComponent trainCom;
    private int selectTrainType;	
	private TrainTimeDataBean[] trainTimeDataBeans;
	private String buttonText;
	
	/**
	 * buttonText is what getButtonText returns for the train button. It is the stop-training label
	 * while the hero trains and null otherwise. With no hero selected the button is disabled, and
	 * buttonText keeps its last value.
	 */
	private void refreshButtonStatus()
    {
		if(selectHero != null)
		{
			if(HeroInfo.getInstance().isTraining(selectHero) == true)
			{	
				buttonText = stopTrainText;
			}
			else
			{
				buttonText = null;
			}
		}
		else
		{
			trainCom.setEnable(false);
		}
    }
	
	/**
	 * Messages shown in an InfoDialogView when a local check in touchAction or useExpBook fails.
	 */
	private String heroLevelMax;
	private String heroLevelFull;
	private String copperNotEnough;
	private String goldNotEnough;
	private String noTrainPlace;
    
    /**
     * Handles three kinds of touch. Buttons are told apart by label. Rows of the experience list
     * choose the training type. A tab hands off to HeroViewManager.
     */
    protected void touchAction(Object obj)
    {
        ViewManager vm = getParent();
        if(obj instanceof ButtonComponent)
        {
        	ButtonComponent btn = (ButtonComponent)obj;
        	if(btn.getLabel() != null)
        	{
        		// Close and return do the same thing: both remove this view from its ViewManager.
        		if(LABEL_BUTTON_CLOSE.equals(btn.getLabel()))
                {
        			vm.removeView(this);
                }
                else if(LABEL_BUTTON_RETURN.equals(btn.getLabel()))
                {
                	vm.removeView(this);
                }
                else if(LABEL_BUTTON_EXP_PRIMARY.equals(btn.getLabel()))
                { 
                    useExpBook("chujijingyanshu");                  
                }
                else if(LABEL_BUTTON_EXP_MIDDLE.equals(btn.getLabel()))
                {
                    useExpBook("zhongjijingyanshu");                
                }
                else if(LABEL_BUTTON_EXP_HIGH.equals(btn.getLabel()))
                {
                    useExpBook("gaojijingyanshu");
                }
                else if(LABEL_BUTTON_ADD_SEQUENCE.equals(btn.getLabel()))
                {
                	// Buying a train place. The price comes from the HeroTrainDataManager table,
                	// and the current maximum comes from the player bean.
                	TrainPlaceDataBean[] trainPlaceDataBeans = HeroTrainDataManager.getInstance().getTrainPlaceDataBean();
                    if(trainPlaceDataBeans != null)
                    {
                    	// price of the next train place; if it is not listed, the first entry above the current maximum is used
                    	int trainPlace = Player.getInstance().getBean().getMaxTrainPlace() + 1;
                    	// Reset first so a price from an earlier tap is never reused when nothing
                    	// in the table matches.
                    	gold = 0;
                    	boolean find = false; 
                        // The loop does not break, so if several entries share the wanted place
                        // number, the last one wins.
                        for(int i = 0; i < trainPlaceDataBeans.length; i++)
                        {
                        	if(trainPlaceDataBeans[i].getTrainPlace() == trainPlace)
                        	{
                        		gold = trainPlaceDataBeans[i].getGold();
                        		find = true;
                        	}
                        }
                        
                        // Example: with a maximum of 3 and table entries for places 5 and 6 only,
                        // no entry equals 4, so this loop takes the first entry above 3 in array
                        // order, which is place 5. If no entry is above the maximum, gold stays 0.
                        if(find == false)
                        {
                        	for(int i = 0; i < trainPlaceDataBeans.length; i++)
                            {
                            	if(trainPlaceDataBeans[i].getTrainPlace() > Player.getInstance().getBean().getMaxTrainPlace())
                            	{
                            		gold = trainPlaceDataBeans[i].getGold();
                            		break;
                            	}
                            }
                        }
                        
                        // A positive price asks for confirmation first. A price of 0 sends the
                        // request at once with no dialog.
                        if(gold > 0)
                        {
                        	ConfirmDialogModel dialogModel = new ConfirmDialogModel()
                            {							
        						@Override
								public String getTip()
								{
        							String addTrainPlace = TextUtil.replace(addTrainPlaceTip, "${gold}", String.valueOf(gold));
									return addTrainPlace;
								}

        						@Override
                                public void confirmAction(ConfirmDialogView view)
                                {    
                                    // Gold is checked when the player confirms, against the
                                    // resources at that moment, not when the dialog opens.
                                    if(Resources.getInstance().getBean().getGold() < gold)
                        			{
                        				vm.addView(new InfoDialogView(goldNotEnough));
                        				return;
                        			}
                        			else
                        			{
                        				// The LoadingView is pushed before the request.
                        				// onHeroAddTrainPlaceRes removes whatever view is on top,
                        				// expecting it to be this one.
                        				vm.addView(new LoadingView());
                        				GameMIDlet.getGameNet().getFactory().hero_addTrainPlace();
                        			}
                                }
                            };
                            ConfirmDialogView view = new ConfirmDialogView(dialogModel);
                            vm.addView(view);
                        }
                        else
                        {
                        	vm.addView(new LoadingView());
            				GameMIDlet.getGameNet().getFactory().hero_addTrainPlace();
                        }
                    }
                }
                else if(LABEL_BUTTON_TRAIN.equals(btn.getLabel()))
                {
                	if(selectHero != null)
                	{
                		// A hero already in training gets a stop-training confirmation instead of
                		// a new training request.
                		if(HeroInfo.getInstance().isTraining(selectHero) == true)
                    	{
                    		ConfirmDialogModel dialogModel = new ConfirmDialogModel()
                            {				
                    			public String getTip()
								{
									return stopTrainTip;
								}

                    			public void confirmAction(ConfirmDialogView view)
                                {     
                                	vm.addView(new LoadingView());
                    				GameMIDlet.getGameNet().getFactory().hero_endTrain(selectHero.getFiefId(), selectHero.getId());
                                }
                            };
                            ConfirmDialogView view = new ConfirmDialogView(dialogModel);
                            vm.addView(view);
                    	}
                    	else
                    	{
                    		// hour stays 1 if no training-time entry has a type equal to
                    		// selectTrainType.
                    		int hour = 1;
                    		// set for the 12-hour training, which is paid in gold
                    		int flag = 0;
                    		TrainTimeDataBean trainTimeDataBean = null;
                    		if(trainTimeDataBeans != null)
                    		{
                    			// Scans for the entry whose type equals selectTrainType, set from
                    			// the list rows. Only type 12 sets flag, which is sent as the last
                    			// hero_train argument.
                    			for(int i = 0; i < trainTimeDataBeans.length; i++)
                    			{
                    				if(trainTimeDataBeans[i].getType() == selectTrainType)
                    				{
                    					trainTimeDataBean = trainTimeDataBeans[i];
                    					hour = trainTimeDataBeans[i].getHour();
                    					if(selectTrainType == 12)
                    					{
                    						flag = 1;
                    					}
                    				}
                    			}
                    		}
                    		
                    		// Checks cost only when both the time entry and the level's train data
                    		// are known. Types 2 and 6 cost copper and type 12 costs gold. Any
                    		// other type passes without a check.
                    		if(trainTimeDataBean != null && trainDataBean != null)
                    		{                    		
                    			switch(trainTimeDataBean.getType())
                        		{
                        		case 2:
                        			if(Resources.getInstance().getBean().getCopper() < trainDataBean.getTwoHourCopper())
                        			{
                        				vm.addView(new InfoDialogView(copperNotEnough));
                        				return;
                        			}
                        			break;
                        		case 6:
                        			if(Resources.getInstance().getBean().getCopper() < trainDataBean.getSixHourCopper())
                        			{
                        				vm.addView(new InfoDialogView(copperNotEnough));
                        				return;
                        			}
                        			break;
                        		case 12:
                        			if(Resources.getInstance().getBean().getGold() < trainDataBean.getTwelveHourGold())
                        			{
                        				vm.addView(new InfoDialogView(goldNotEnough));
                        				return;
                        			}
                        			break;
                        		}
                    		}
                    		
                    		// A hero cannot train past the player's level. For example, a player
                    		// at level 30 with a level-30 hero gets the heroLevelMax message.
                    		if(selectHero.getLevel() >= Player.getInstance().getBean().getLevel())
                        	{
                        		vm.addView(new InfoDialogView(heroLevelMax));
                        	}
                    		else if(usedTrainPlace >= Player.getInstance().getBean().getMaxTrainPlace())
                        	{
                        		vm.addView(new InfoDialogView(noTrainPlace));
                        	}
                    		else
                    		{
                    			vm.addView(new LoadingView());					
                				GameMIDlet.getGameNet().getFactory().hero_train(selectHero.getFiefId(), selectHero.getId(), hour, flag == 1 ? true : false);
                    		}
                		}
                	}
                }
        	}           
        }
        else if(obj instanceof Row)
        {
        	// Maps the tapped row to a training type: 0→2, 1→6, 2→12. A row index at or beyond
        	// expRows.size() leaves selectTrainType unchanged.
        	Row row = (Row)obj;
        	int index = row.getIndex();
        	
        	if(LABEL_LIST_EXP.equals(row.getParent().getLabel()))
        	{
        		if(index < expRows.size())
        		{
        			switch(index)
        			{
        			case 0:
        				selectTrainType = 2;
        				break;
        			case 1:
        				selectTrainType = 6;
        				break;
        			case 2:
        				selectTrainType = 12;
        				break;
        			default:
        				selectTrainType = 2;
        				break;
        			}
        		}
        	}
        }
        else if(obj instanceof Tab)
        {
            // On a small machine this view is removed first. The HeroTrainListView beneath it, if
            // it is now current, becomes the view handed to switchHerosView.
            Tab tab = (Tab)obj;
            View currentView = this;
            if(GameMIDlet.isMinMachineType)
            {
            	vm.removeView(this);
            	if(vm.getCurrentView() instanceof HeroTrainListView)
            	{
            		currentView = vm.getCurrentView();
            	}
            }            
            
            HeroViewManager.getInstance().switchHerosView(field, vm, currentView, tab.getIndex());
        }
    }
    
    /**
     * Handles server replies for train, end-train, add-place and book-use requests, plus player
     * and hero update events. It is registered in init and removed in release.
     */
    private ClientEventHandler handler = new ClientEventHandler()
    {   
        @Override
        public void onHeroTrainRes(CommonResponse cr)
        {            
        	// Pops the top view, expected to be the LoadingView pushed before hero_train. A
        	// successful reply adds no dialog here.
        	getParent().removeView(getParent().getCurrentView());
        	
            if(cr.get_ok() == 1)
            {
            	
            }
            else
	        {
                getParent().addView(new InfoDialogView(cr.get_errorMsg()));
            }
        }
        
        @Override
        public void onHeroAddTrainPlaceRes(CommonResponse cr)
        {            
        	// Same pop-then-report pattern as the train reply, but a successful purchase also
        	// shows addTrainPlaceSuccess.
        	getParent().removeView(getParent().getCurrentView());
        	
            if(cr.get_ok() == 1)
            {
            	getParent().addView(new InfoDialogView(addTrainPlaceSuccess));
            }
            else
	        {
                getParent().addView(new InfoDialogView(cr.get_errorMsg()));
            }
        }
        
        @Override
        public void onHeroEndTrainRes(CommonResponse cr)
        {
        	getParent().removeView(getParent().getCurrentView());
           
            if(cr.get_ok() == 1)
            {            	
            }
            else
	        {
                getParent().addView(new InfoDialogView(cr.get_errorMsg()));
            }
        }
        
        // Any player update recomputes the "used/max" text, since the maximum train place is read
        // from the player bean.
        @Override
        public void onPlayerInfoUpdate(PlayerInfoUpdate update)
        {
        	if(update != null)
        	{  
        		initTrainPlace();
        	}
        }
        
        @Override
        public void onHeroUpdate(HeroUpdate heroUpdate)
        {
        	// Only update type 2 is handled. Any other type, or an update without a bean, is
        	// ignored.
        	if(heroUpdate != null && heroUpdate.getHerBean() != null)
        	{            	
        		HeroBean newHeroBean = heroUpdate.getHerBean();
        		switch(heroUpdate.getUpdateType())
        		{
        		case 2:
        			// Reloads the training heroes. setHeroList has an empty body in this class.
        			heroList = HeroInfo.getInstance().getTrainHeros();
        			
        			setHeroList(heroList);
        			
        			int index = -1;
        			// Finds the updated hero's position by id. The index == -1 condition ends the
        			// loop at the first match.
        			for(int i = 0; index == -1 && i < heroList.size(); i ++)
        			{
        				HeroBean updateHeroBean = (HeroBean)heroList.elementAt(i); 
        				if(updateHeroBean.getId() == newHeroBean.getId())
        				{
        					index = i;
        				}
        			}
        			
        			// Acts only when the updated hero is found and is the hero currently selected.
        			if(index != -1 && selectHero != null)
                    {
        				if(selectHero.getId() == newHeroBean.getId())
        				{
        					// The old bean is kept so its level can be compared with the new one
        					// after setSelection replaces selectHero.
        					HeroBean oldHeroBean = selectHero;    	
        					
        					int selection = index;
        					
        					// A small machine simply reselects the same index. Otherwise the
        					// position is kept while a book is in use or the hero trains; if not,
        					// the list is reset and row 0 is selected.
        					if(GameMIDlet.isMinMachineType)        					
        					{
        						setSelection(selection);
        					}
        					else
        					{   
        						boolean isTraining = HeroInfo.getInstance().isTraining(newHeroBean);
        						if(useExpBook == true || isTraining == true)        						
        						{        							
        						}
        						else
        						{
        							selection = 0;
        							heroListCom.reset();        							
        						}
        						
        						if(heroListCom != null)
        						{
        							heroListCom.setSelectRow(selection);
        						}        						
        						
        						setSelection(selection);
        					}
        					
                        	// A level gain plays the upgrade animation three times. This happens
                        	// only when the selection stayed on the hero's own row, not when it
                        	// was reset to row 0.
                        	if(newHeroBean.getLevel() > oldHeroBean.getLevel())
                        	{
                        		if(animationCom != null && selection == index)
                        		{
                        			animationCom.playReset();
                            		animationCom.setPlayCount(3);
                            		animationCom.setVisiable(true);
                        		}
                        	}  
        				}                                    	
                    }
        			
        			// Training may have started or stopped, so the used count is taken again from
        			// HeroInfo.
        			initTrainPlace();
        			break;
        		}        		
        	}
        }
        
        // Unlike the other replies, this pops the top view only if it is a LoadingView.
        public void onHeroUseExpBookRes(CommonResponse cr)
        {
			if (getParent().getCurrentView() instanceof LoadingView)
			{
				getParent().removeView(getParent().getCurrentView());
			}

        	if(cr.get_ok() == 1)
        	{
        		// On success the book counts and buttons are refreshed and the flag is cleared.
        		// The gain message is shown once and then addExp is zeroed. For example, addExp
        		// 500 replaces "${exp}" in expAddFormat with "500".
        		initExpBook();	
				useExpBook = false;
				
				if(addExp > 0)
				{
					String message = TextUtil.replace(expAddFormat, "${exp}", String.valueOf(addExp));
					messageUtil.setText(message);
					messageUtil.clearOffset();
					addExp = 0;	
				}
			}				
            else
            {
            	getParent().addView(new InfoDialogView(cr.get_errorMsg()));
            }
        }
    };   
    
    /**
     * Rebuilds the list rows. The three trainTimeDataBeans entries are paired in order with the
     * two-hour copper cost, the six-hour copper cost and the twelve-hour gold cost, and the last
     * row passes true. This needs at least three entries in trainTimeDataBeans.
     */
    private void setHeroTrainExpList()
    {    	
    	expRows.removeAllElements();
    	if(trainDataBean != null)
    	{
    		if(trainTimeDataBeans != null)
    		{
    			for(int i = 0; i < 3; i++)
    			{
    				switch(i)
    				{
    				case 0:
    					HeroTrainChooseRow twoRow = new HeroTrainChooseRow(getParent(), selectHero, trainTimeDataBeans[i], trainDataBean.getTwoHourCopper(), false);
    					twoRow.init(getImages(), expListCom.getContentWidth(), properties);
    					expRows.addElement(twoRow);
    					break;
    				case 1:
    					HeroTrainChooseRow sixRow = new HeroTrainChooseRow(getParent(), selectHero, trainTimeDataBeans[i], trainDataBean.getSixHourCopper(), false);
    					sixRow.init(getImages(), expListCom.getContentWidth(), properties);
    					expRows.addElement(sixRow);
    					break;
    				case 2:
    					HeroTrainChooseRow twelveRow = new HeroTrainChooseRow(getParent(), selectHero, trainTimeDataBeans[i], trainDataBean.getTwelveHourGold(), true);
    					twelveRow.init(getImages(), expListCom.getContentWidth(), properties);
    					expRows.addElement(twelveRow);
    					break;
    				}    				
    			}
    			
    			// The default selection is the 2-hour row. A hero already training selects the row
    			// matching its current training type instead, so the list reflects the running
    			// plan.
    			boolean isTraining = HeroInfo.getInstance().isTraining(selectHero);
    			int selectIndex = 0;
    			selectTrainType = 2;
    			if(isTraining == true)
    			{
    				switch(selectHero.getTrianTimeType())
    				{
    				case 2:
    					selectTrainType = 2;
    					break;
    				case 6:
    					selectTrainType = 6;
    					selectIndex = 1;
    					break;
    				case 12:
    					selectTrainType = 12;
    					selectIndex = 2;
    					break;
    				default:
    					selectTrainType = 2;
    					break;
    				}
    			}
    			
    			expListCom.setSelectRow(selectIndex);
    		}
    	}
    }
	
	/**
	 * The experience a book grants, taken from the book table before the request. It is shown and
	 * zeroed once the request succeeds.
	 */
	private int addExp;
	private ExpBookDataBean[] expBookDataBeans;
	private String heroLevel;
	private String heroType;
	private String heroExp;
	private String trainPlace = "";
	/**
	 * The count of train places in use, cached by initTrainPlace and compared with the player's
	 * maximum before training.
	 */
	private int usedTrainPlace;
	
	/**
	 * Sends a book-use request for the selected hero unless the hero is already at the player's
	 * level. The loop does not break, so the last table entry with a matching id sets addExp.
	 */
	private void useExpBook(String expBookId)
	{
		if(selectHero != null)
		{
			if(selectHero.getLevel() >= Player.getInstance().getBean().getLevel())
			{
				getParent().addView(new InfoDialogView(heroLevelFull));
			}
			else
			{
				if(expBookDataBeans != null)
				{
					for(int i = 0; i < expBookDataBeans.length; i++)
					{
						if(expBookId.equals(expBookDataBeans[i].getExpBookId()))
						{
							addExp = expBookDataBeans[i].getAddExp();
						}
					}
				}
				
				useExpBook = true;
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().hero_useExpBook(selectHero.getFiefId(), selectHero.getId(), expBookId);
			}
		}
	}

	public boolean isPaintByDefault()
    {
        return true;
    }

	/**
	 * Draws the default content first, then the award message centered on screen on top of it.
	 */
	protected void paint(Graphics g)
    {
        super.paint(g);
        if(messageUtil != null)
        {
            messageUtil.paint(g, getScreenWidth() / 2, getScreenHeight() / 2);
        }
    }

    /**
     * Only the train button takes its text from the model. The other buttons get null.
     */
    public String getButtonText(ButtonComponent comp)
    {
    	if(LABEL_BUTTON_TRAIN.equals(comp.getLabel()))
    		return buttonText;
    	else
        return null;
    }

	/**
	 * Together with getMaxValue, this fills the bar with current over needed experience. With no
	 * hero the bar shows 0 of 100.
	 */
	public long getCurrentValue(ProgressBarComponent comp)
    {
    	if(selectHero != null)
        {
            return selectHero.getCurrExp();
        }
        
        return 0l;
    }
	
	public int getSelectedIndex(TabComponent comp)
    {
        return TAB_INDEX;
    }
    
    public int getTabNum(TabComponent comp)
    {
        return tabNames.length;
    }
    
    public String getTabText(TabComponent comp, int index)
    {
        return tabNames[index];
    }

	public long getMaxValue(ProgressBarComponent comp)
    {
    	if(selectHero != null)
        {
            return selectHero.getNeedExp();
        }
        
        return 100l;
    }
    
    /**
     * Empty text is the default. Hero fields stay blank with no hero, and a book count of zero
     * shows as blank instead of "0".
     */
    public String getText(TextComponent com)
    {
        String s = "";
        if(LABEL_TEXT_NAME.equals(com.getLabel()))
        {
            if(selectHero != null)
            {
                s = selectHero.getName();
            }
        }
        else if(LABEL_TEXT_LEVEL.equals(com.getLabel()))
        {
            if(selectHero != null)
            {
                s = heroLevel;
            }
        }
        else if(LABEL_TEXT_TYPE.equals(com.getLabel()))
        {
            if(selectHero != null)
            {
                s = heroType;
            }
        }
        else if(LABEL_TEXT_EXPERIENCE.equals(com.getLabel()))
        {
        	if(selectHero != null)
        	{
        		s = heroExp;
        	}
        }
        else if(LABEL_TEXT_EXP_PRIMARY.equals(com.getLabel()))
        {
            s = primaryExpBookCount > 0 ? String.valueOf(primaryExpBookCount) : "";
        }
        else if(LABEL_TEXT_EXP_MIDDLE.equals(com.getLabel()))
        {
            s =  middleExpBookCount > 0 ? String.valueOf(middleExpBookCount) : "";
        }
        else if(LABEL_TEXT_EXP_HIGH.equals(com.getLabel()))
        {
            s =  highExpBookCount > 0 ? String.valueOf(highExpBookCount) : "";
        }
        else if(LABEL_TEXT_TRAIN_PLACE.equals(com.getLabel()))
        {
        	s = trainPlace;
        }
        
        return s;
    }
    
	/**
	 * Row heights come from the rows themselves. An index past the end gives height 0.
	 */
	public int getRowHeight(ListComponent comp, int index)
    {
		int rowHeight = 0;
		if(LABEL_LIST_EXP.equals(comp.getLabel()))
		{
			rowHeight = index < expRows.size() ? ((HeroTrainChooseRow)expRows.elementAt(index)).getHeight() : 0;
		}
		return rowHeight;
    }

	public int getRowNum(ListComponent comp)
    {
		int rowNum = 0;
		if(LABEL_LIST_EXP.equals(comp.getLabel()))
		{
			rowNum = expRows.size();
		}
		
		return rowNum;
    }
	
	/**
	 * An index outside the list is ignored and keeps the current hero. Only a null list clears the
	 * selection and disables the train button.
	 */
	protected void setSelection(int selection)
    {
        if(heroList != null)
        {
            if(selection < heroList.size())
            {
                HeroBean hb = (HeroBean)heroList.elementAt(selection);
                initSelectHeroBean(hb);
            }
        }
        else
        {
        	 selectHero = null;
             trainCom.setEnable(false);
        }
    }

    public void setHeroList(Vector heroList)
    {
    	
    }

    /**
     * Hides the upgrade animation once it finishes playing, so it does not stay on its last frame.
     */
    protected void update()
    {
    	super.update();
    	
    	if(animationCom != null && animationCom.isVisiable() == true)
    	{
    		if(animationCom.finishPlay())
        	{
        		animationCom.setVisiable(false);
        	}
    	}
    }
    
    /**
     * The order matters: trainDataBean must be set before setHeroTrainExpList, which builds no
     * rows while it is null. The display strings and icon animations are cached here, so the
     * getters and paint do no lookups.
     */
    public void initSelectHeroBean(HeroBean hb)
    {
        selectHero = hb;
        
        heroLevel = HeroInfo.getInstance().getLevel(selectHero.getLevel());
        heroType = HeroInfo.getInstance().getJobTroop(selectHero.getJobTroop());
        heroExp = new StringBuffer().append(selectHero.getCurrExp()).append("/").append(selectHero.getNeedExp()).toString();
        
        icon = HeroInfo.getInstance().getIcon(selectHero.getIconId(), getImages());
        if(icon != null)
        {
            LoadUtil.loadAnimationResources(icon, getImages());
        }
        iconBg = HeroInfo.getInstance().getBGIcon(selectHero.getQuality(), getImages());
        
        if(iconBg != null)
        {
            LoadUtil.loadAnimationResources(iconBg, getImages());
        }
        
        trainDataBean = HeroTrainDataManager.getInstance().getHeroTrainData(selectHero.getLevel());
        
        refreshButtonStatus();
        
        setHeroTrainExpList();
    }
    
    /**
     * Builds the "used/max" text, for example "2/3", and caches the used count for the
     * train-button check.
     */
    protected void initTrainPlace()
    {
    	usedTrainPlace = HeroInfo.getInstance().getUsedTrainPlace();
        trainPlace = new StringBuffer().append(usedTrainPlace).append("/").append(Player.getInstance().getBean().getMaxTrainPlace()).toString();
    }

    /**
     * Each list row paints itself. The index is assumed to be within expRows.
     */
    public void paintListContent(ListComponent component, Graphics g, int index, boolean hide, int width, int height, int startWidth, int startHeight)
    {
    	if(LABEL_LIST_EXP.equals(component.getLabel()))
    	{
    		HeroTrainChooseRow stateRow = (HeroTrainChooseRow)expRows.elementAt(index);
            stateRow.paint(g, width, height, hide);
    	}    	
    }

	/**
	 * The icon clip draws the hero icon over its quality background, and only when a hero is
	 * selected.
	 */
	public void paintOnComponent(Component comp, boolean hide, Graphics g,
								 int width, int height, int startWidth, int startHeight)
    {
		if(comp.getLabel().equals(LABEL_CLIP_ICON))
		{
			if(selectHero != null)
			{
				HeroUtil.paintIcon(g, icon, iconBg, width, height, startWidth, startHeight);
			}
		}
    }

    public void paintTabContent(TabComponent component, Graphics g, int index,
            int width, int height, int startWidth, int startHeight)
    {
        
    }
    
    /**
     * The experience list receives pointer drags directly, at offset 0,0, before the default
     * handling, so it can scroll. The same holds for press and release below.
     */
    protected void pointerDragged(int x, int y)
    {
    	expListCom.pointerDragged(0, 0, x, y);
    	super.pointerDragged(x, y);
    }
    
    protected void pointerPressed(int x, int y)
    {
    	expListCom.pointerPressed(0, 0, x, y);
    	super.pointerPressed(x, y);
    }
    
    protected void pointerReleased(int x, int y)
    {
    	expListCom.pointerReleased(0, 0, x, y);
    	super.pointerReleased(x, y);
    }
    
    /**
     * A press on a list row is passed on to that row's own pointerPressed, so the row can react to
     * the touch.
     */
    protected void pressOn(Object obj)
    {
    	
		if(obj instanceof Row)
    	{
    		Row row = (Row)obj;
    		int index = row.getIndex();
    		
    		if(LABEL_LIST_EXP.equals(((Row)obj).getParent().getLabel()))
    		{
    			if(expRows != null)
    			{
    				if(index < expRows.size())
    					((HeroTrainChooseRow)expRows.elementAt(index)).pointerPressed(row.getX(), row.getY());
    			}
    		}	
    	}
		
		super.pressOn(obj);
    }
    
    /**
     * Removes the handler added in init before the default release runs.
     */
    protected void release()
    {
    	EventHandlerManager.getInstance().removeHandler(handler);
    	super.release();
    }
    
    /**
     * Mirrors pressOn: the release is passed to the same row's pointerReleased.
     */
    protected void releaseFrom(Object obj)
    {
    	if(obj instanceof Row)
    	{
    		Row row = (Row)obj;
    		int index = row.getIndex();
    		
    		if(LABEL_LIST_EXP.equals(row.getParent().getLabel()))
    		{
    			if(expRows != null)
    			{
    				if(index < expRows.size())
    					((HeroTrainChooseRow)expRows.elementAt(index)).pointerReleased(row.getX(), row.getY());
    			}
    		}	
    	}
    	
    	super.releaseFrom(obj);
    }
}
