/*
 * Runs the equipment strengthening screen: init loads icons and localized text, binds the view as
 * the model of its own UI components, works out the quality-item data and ten-times cost tip, then
 * fills the attribute strings through initEquipData. getText, getContent and paintOnComponent only
 * read the fields that init and the event handler set, so init must run before any component is
 * drawn or any event arrives. A ClientEventHandler is registered in init and removed in release.
 * On equipment updates it either refreshes this view in place or returns to the list view and
 * pushes a new detail view when the equipment switches between plain strengthening and level-up
 * strengthening. refreshButtonStatus enables the two strengthen buttons from copper, gold, stone
 * and quality-item counts and the max-level flag.
 */
package com.lorlevo.equip.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.controller.common.EquipUpgradeInfoResponse;
import com.common.events.EquipUpdate;
import com.common.valueObject.HeroBean;
import com.common.valueObject.PlayerEquipBean;
import com.framework.load.Load;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
import com.lorlevo.equip.object.EquipUpgradeTimesCount;
import com.lorlevo.hero.object.HeroBattleValueUtil;
import com.lorlevo.hero.object.HeroUtil;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.media.object.MediaManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.quest.object.AwardMessageUtil;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 装备强化view
 */
public abstract class EquipStrengthenView extends DefaultView implements TextModel, ComponentModel,TextFieldModel {

	/**
	 * These labels must equal the labels of components in the loaded UI; init looks components up
	 * by them, and getText, touchAction and paintOnComponent compare against them to tell which
	 * component is asking.
	 */
	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_TEXT_COPPER = "铜钱";
	private String LABEL_TEXT_DIAMOND = "强化石";
	private String LABEL_BUTTON_DIAMOND_TEN = "强化十次";
	private String LABEL_TEXT_DIAMOND_TEN = "强化文本";
	private String LABEL_TEXT_DIAMOND_SUCCESSRATE = "成功率";
	
    private final String LABEL_CLIP_ICON = "图标";
    private final String LABEL_CLIP_NEED_ICON = "所需图标";
    private final String LABEL_CLIP_HAVE_ICON = "已有图标";
    private final String LABEL_CLIP_ITEMS_NEED_ICON = "所需道具图标";
    private final String LABEL_CLIP_ITEMS_HAVE_ICON = "已有道具图标";
    private final String LABEL_ICON_EQUIP_LEVEL = "装备等级";
    private String LABEL_TEXT_EQUIP = "装备名称";
    private String LABEL_TEXT_EQUIP_LEVEL = "等级";
    private String LABEL_TEXT_EQUIP_ATTRIBUTE_1 = "属性1";
    private String LABEL_TEXT_EQUIP_ATTRIBUTE_2 = "属性2";
    private String LABEL_TEXT_EQUIP_ATTRIBUTE_3 = "属性3";
    private String LABEL_TEXT_EQUIP_VALUE_1 = "属性值1";
    private String LABEL_TEXT_EQUIP_VALUE_2 = "属性值2";
    private String LABEL_TEXT_EQUIP_VALUE_3 = "属性值3";
    private String LABEL_TEXT_EQUIP_ADDITION_1 = "加成1";
    private String LABEL_TEXT_EQUIP_ADDITION_2 = "加成2";
    private String LABEL_TEXT_EQUIP_ADDITION_3 = "加成3";
    private String LABEL_TEXT_COPPER_NEED = "需铜钱";
    private String LABEL_TEXT_DIAMOND_NEED = "需强化石";
    
    /**
     * strengthenSuccess and upgradeSuccess are passed as the prompt of the detail view pushed when
     * the equipment changes mode, not shown by this view itself.
     */
    protected String strengthenSuccess;
    protected String upgradeSuccess;
    protected String equipLevel;
    protected String equipLevelMax;	
    
    private Animation itemsicon;
    private Animation icon;
    private Animation itemsiconnew;
    private Animation itemsiconqiang;
    private Animation goldicon;
    private Animation coppericon;
    
	private AwardMessageUtil awardmessage;
    
    /**
     * Gate for refreshBattleValue; when false, equipment updates never show a battle value change.
     */
    protected boolean IsRefreshBattleValue=true;  
    
    /**
     * Only assigned in init when quality > 0, otherwise it stays 0. Gold mode is chosen when level
     * >= flagLv and quality > appointQuality, so an equip with quality 0 never enters gold mode.
     */
    private int appointQuality;//指定滚动的品质
    private int safeSuccessRate;//强化十次的保底成功次数
    private String qualityItemId;//滚动品质的道具id
    private int qualityItemsCount;//拥有的滚动品质的道具个数
    /**
     * Indexes used: 0 success entry with ${success}, 1 fail entry with ${fail}, 2
     * single-strengthen success message, 3 guaranteed-success entry with ${safeSuccessRate}.
     */
    protected String[] successfailText;//成功、失败、升级提示
    /**
     * Index 0 is the tip header, 1 to 4 are per-cost templates with ${replace}, 5 is the quality
     * item name line with ${itemname}, substituted once in init.
     */
    private String[] upgradeTenTimesText; //消耗提示属性
    private String safeSuccessRateText;//保底成功次数提示
    private String successRateText;//成功率的提示语
    private String successRate;//成功率提示语模板
    protected String attackText;//攻击的标题
    protected String defendText;//防御的标题
    protected String powerText;//勇武的标题
    protected String intelliText;//智力的标题
    protected String hpText;//血量的标题
    protected String manageText;//统帅的标题
    protected String addition_1;
    protected String addition_2;
    protected String addition_3;
    protected String value_1;
    protected String value_2;
    protected String value_3;
    protected String attributeText_1;
    protected String attributeText_2;
    protected String attributeText_3;
    protected String upgradeValue_1;
    protected String upgradeValue_2;
    protected String upgradeValue_3; 
    protected ButtonComponent strengthenButton;
    protected ButtonComponent strengthenTenTimesButton;
    /**
     * Built by initUpgradeTenTimesCount from upgradeTenTimesText and upgradeTenTimesCount, entries
     * joined with "$".
     */
    private String upgradeTenTimesTip;
    /**
     * Cost of ten strengthens; refreshButtonStatus reads index 0 as stone count, 1 as copper, 2 as
     * gold and 3 as quality item count.
     */
    private int[] upgradeTenTimesCount;
    protected EquipType nextEquipType;
    
    
    protected Properties uiProperties; 
    /**
     * Set only for equipment worn by a hero (hero id > 0) whose bean FieldManager finds;
     * heroBattleValue is the baseline that later values are compared against.
     */
    private HeroBean equipHero;
    private int heroBattleValue;
    private HeroBattleValueUtil heroBattleValueUtil;
    
    /**
     * The two upgrade response handlers subtract this from the current time to get elapsed
     * milliseconds.
     */
    public long start;
    protected String prompTmp;

	protected PlayerEquipBean playerEquipBean;
	protected EquipType equipType;
	
	
    /**
     * Caches the list view class after the first Class.forName lookup, so later mode switches
     * reuse it.
     */
    static Class listViewClass;
	
	private ClientEventHandler handler = new ClientEventHandler(){
		// Handles an equipment update. The old bean's nextEquipId and the new bean's nextEquipId,
		// each counted present only when non-null and non-empty, pick one of four paths: level-up
		// to level-up and strengthen to strengthen refresh this view in place; the two cross paths
		// go back to the list view and push the other kind of detail view. The currency icon is
		// re-chosen afterwards from the bean then held.
		@Override
		public void onEquipUpdate(EquipUpdate a) {
			// Battle value is checked before the bean is replaced, using the hero bean looked up
			// in init.
			if(playerEquipBean.getHeroId()>0){
				refreshBattleValue();
			}
			if(a!=null){
				PlayerEquipBean bean = a.getPlayerEquip();
				if(bean!=null){
					String nextEquipId = bean.getNextEquipId();
					if(playerEquipBean.getNextEquipId()!=null&&!"".equals(playerEquipBean.getNextEquipId())){
						if(nextEquipId!=null&&!"".equals(nextEquipId)){//从lvup强化转到lvup强化
							// initEquipData must run before initUpgradeData and
							// refreshButtonStatus, because both read the fields it resets.
							initEquipData(bean);
							initUpgradeData();
							refreshButtonStatus();
						}else{//从lvup强化转到装备强化
							
							// Pops back to the list view first, so the new detail view is pushed
							// on top of it rather than on this one.
							ViewManager vm = getParent();
							Class c = listViewClass;
				            // Lazy load: if the class cannot be found, the ClassNotFoundException
				            // becomes a NoClassDefFoundError.
				            if ( c == null ) {
				                try {
				                    c = Class.forName( "com.lorlevo.equip.view.EquipStrengthenListView" );
				                } catch ( ClassNotFoundException e ) {
				                    throw new NoClassDefFoundError( e.getMessage() );
				                }

				                listViewClass = c;
				            }
				            vm.backToView( c );

							// Still-level-up mode ended, so a plain strengthening detail view is
							// opened for the new bean with the upgrade success prompt.
							getParent().addView(new EquipStrengthenDetailView(bean,upgradeSuccess));

						}
					}else{
						
						if(nextEquipId!=null&&!"".equals(nextEquipId)){//从装备强化转到lvup强化
							ViewManager vm = getParent();
							Class c = listViewClass;
				            if ( c == null ) {
				                try {
				                    c = Class.forName( "com.lorlevo.equip.view.EquipStrengthenListView" );
				                } catch ( ClassNotFoundException e ) {
				                    throw new NoClassDefFoundError( e.getMessage() );
				                }

				                listViewClass = c;
				            }
				            vm.backToView( c );
							// Entering level-up mode opens the upgrade detail view with the
							// strengthen success prompt.
							getParent().addView(new EquipUpgradeDetailView(bean,strengthenSuccess));
						}else{//从装备强化转到装备强化
							// The quality-derived values are recomputed before
							// initUpgradeTenTimesCount because its tip embeds safeSuccessRate.
							playerEquipBean = bean;
							if(playerEquipBean.getQuality()>0){
								qualityItemId = EquipManager.getInstance().getItemidfromQuality(playerEquipBean);
								successRateText = TextUtil.replace(successRate, "${rate}", String.valueOf(EquipManager.getInstance().getUpgrageSuccessRate(playerEquipBean)));
								safeSuccessRate= EquipManager.getInstance().getsafeSuccessRatefromlevel(playerEquipBean);
							}
							initUpgradeTenTimesCount();
							initEquipData(bean);
							refreshButtonStatus();
						}
					}
					// Gold mode needs both conditions; for example level 10, flagLv 10, quality 3
					// and appointQuality 2 gives gold, while level 9 gives copper.
					if(playerEquipBean.getLevel()>=playerEquipBean.getFlagLv()&&playerEquipBean.getQuality()>appointQuality){
			    		icon = goldicon;
			    	}else{
			    		icon = coppericon;
			    	}
				}
			}
		}
		
		
		// Handles the single-strengthen response: closes the loading view, refreshes the held
		// quality item count, then shows either the success message with a sound or the server
		// error in a dialog.
		@Override
		public void onEquipUpgradeRes(CommonResponse a) {
   			// Elapsed time since the request.
   			long end = new Date().getTime();
   			end = end - start;
   			// Only the loading view is removed; if some other view is on top, it is left alone.
   			if ( getParent().getCurrentView() instanceof LoadingView ) {
               getParent().removeView(getParent().getCurrentView());
   			}
   			// The server may have used up quality items, so the count comes again from
   			// ItemStorage; a missing entry counts as 0.
   			if(playerEquipBean.getQuality()>0){
   				itemsicon = itemsiconnew;
   				
   				StorageItem ist = ItemStorage.getInstance().getItem(qualityItemId);
   				if(ist != null){
   					qualityItemsCount = ist.getItem().getCount();
   				}else{
   					qualityItemsCount = 0;
   				}
   				
   			}
   			// Any value other than 1 is treated as failure and shows the server's error text.
   			if(a.get_ok() == 1){
   				MediaManager.getInstance().playSound(11);
   				awardmessage.setText(successfailText[2]);
  				awardmessage.clearOffset();
   			}else{
   				getParent().addView(new InfoDialogView(a.get_errorMsg()));
   			}
					
		}
		
		
		// Handles the ten-times response the same way as the single one, but builds one message
		// from the per-attempt records.
		@Override
		public void onEquipUpgradeTenTimesRes(EquipUpgradeInfoResponse a) {
   			long end = new Date().getTime();
   			end = end - start;
   			if ( getParent().getCurrentView() instanceof LoadingView ) {
               getParent().removeView(getParent().getCurrentView());
   			}
   			if(playerEquipBean.getQuality()>0){
   				itemsicon = itemsiconnew;
   				
   				StorageItem ist = ItemStorage.getInstance().getItem(qualityItemId);
   				if(ist != null){
   					qualityItemsCount = ist.getItem().getCount();
   				}else{
   					qualityItemsCount = 0;
   				}
   				
   			}
   			if(a.get_ok() == 1){
   				
   				MediaManager.getInstance().playSound(11);
   				String result = "";
   				String tmp = "";
   				// Each record becomes one entry numbered from 1: "t" uses the success text, "_t"
   				// the guaranteed-success text, anything else the fail text. For records
   				// ["x","t","_t"] the result is fail 1, success 2, guaranteed 3, each followed by
   				// "$".
   				for(int i=0;i<a.getEquipUpgradeRecords().length;i++){
   					if("t".equals(a.getEquipUpgradeRecords()[i])){
   						tmp = TextUtil.replace(successfailText[0], "${success}", String.valueOf(i+1));
   						result = new StringBuffer(String.valueOf(result)).append(tmp).append("$").toString();
   					}else if("_t".equals(a.getEquipUpgradeRecords()[i])){
   						tmp = TextUtil.replace(successfailText[3], "${safeSuccessRate}", String.valueOf(i+1));
   						result = new StringBuffer(String.valueOf(result)).append(tmp).append("$").toString();
   					}else{
   						tmp = TextUtil.replace(successfailText[1], "${fail}", String.valueOf(i+1));
   						result = new StringBuffer(String.valueOf(result)).append(tmp).append("$").toString();
   					}
   				}
   				awardmessage.setText(result);
  				awardmessage.clearOffset();
   			}else{
   				getParent().addView(new InfoDialogView(a.get_errorMsg()));
   			}				
		}
		
	};

    /**
     * Only stores the bean, resolves its EquipType and keeps the prompt; everything else waits for
     * init.
     */
    public EquipStrengthenView(String name,PlayerEquipBean bean,String promp) {
        super( name );
        playerEquipBean = bean;
        equipType = EquipManager.getInstance().getType(bean.getEquipId());
        prompTmp = promp;
    } 
    
    //强化、升级后刷新玩家战力
    private void refreshBattleValue(){
    	if(IsRefreshBattleValue){
    		if(equipHero!=null){
				int battleValue = HeroUtil.getHeroBattleValue(equipHero) - heroBattleValue;
				if(battleValue!=0){
					heroBattleValueUtil.setBattleValueChange(battleValue);
					heroBattleValueUtil.clearOffset();
					heroBattleValue = HeroUtil.getHeroBattleValue(equipHero);
				}
			}
    	}
    }
    
    
    
	/**
	 * Sets up the view. The order matters: the properties must be loaded before the quality block
	 * builds successRateText, the item name must go into upgradeTenTimesText[5] before
	 * initUpgradeTenTimesCount appends it, and initEquipData needs the attribute titles.
	 */
	@Override
    protected void init( UI ui,Hashtable iconTable, int width, int height ) {
		
		// Paired with removeHandler in release, so the view only receives events while it is
		// alive.
		EventHandlerManager.getInstance().addHandler(handler);
    	
    	// Icon animations come from the icon.bin group under the game's group path.
    	AnimationGroupData st = Load.getInstance().getAni(new StringBuffer(String.valueOf(GameMIDlet.getGroupPath())).append("icon.bin").toString());
        //
    	if(playerEquipBean.getQuality()>0){
    		qualityItemId = EquipManager.getInstance().getItemidfromQuality(playerEquipBean);
    	}else{
    		qualityItemId = "";
    	}
    	// When no icon exists for the quality item (index -1), the default item icon is used
    	// instead.
    	int it = st.getAnimationIndex("道具小图标_"+qualityItemId);
		if(it == -1){
			it = st.getAnimationIndex("道具小图标_默认");
		}
		
		// The gold and quality-item icons are built with getImages(), copper and strengthening
		// stone with iconTable; all four are then loaded into getImages().
		this.itemsiconnew = new Animation(it,st,getImages());
		this.goldicon = new Animation(st.getAnimationIndex("资源小图标_黄金"),st,getImages());
		this.coppericon = new Animation(st.getAnimationIndex("资源小图标_铜钱3"),st,iconTable);
		this.itemsiconqiang = new Animation(st.getAnimationIndex("道具小图标_qianghuashi"), st, iconTable);
		
		LoadUtil.loadAnimationResources(goldicon, getImages());
		LoadUtil.loadAnimationResources(coppericon, getImages());
		LoadUtil.loadAnimationResources(itemsiconnew, getImages());
		LoadUtil.loadAnimationResources(itemsiconqiang, getImages());

        // 装备 图片 
        IconUtil.setToPaint( iconTable, ui, equipType.getIcon() ,this);
        
  
        // 强化十次按钮
        strengthenTenTimesButton = (ButtonComponent)ui.getComponent( LABEL_BUTTON_DIAMOND_TEN );
        
        // These four clips are drawn through paintOnComponent, which picks the currency icon or
        // the item icon by label.
        ClipComponent cc = (ClipComponent)ui.getComponent( "所需图标" );
        cc.setModel(this);
        cc = (ClipComponent)ui.getComponent( "已有图标" );
        cc.setModel(this);
        cc = (ClipComponent)ui.getComponent( "所需道具图标" );
        cc.setModel(this);
        cc = (ClipComponent)ui.getComponent( "已有道具图标" );
        cc.setModel(this);

        // Every text component below asks getText for its string, keyed by its label.
        TextComponent tc = (TextComponent)ui.getComponent( LABEL_TEXT_COPPER );
        tc.setModel(this);
        tc = (TextComponent)ui.getComponent( LABEL_TEXT_DIAMOND );
        tc.setModel(this);
        tc = (TextComponent)ui.getComponent( LABEL_ICON_EQUIP_LEVEL );
        tc.setModel(this);
        tc = (TextComponent)ui.getComponent( LABEL_TEXT_EQUIP );
        tc.setModel(this);
        tc = (TextComponent)ui.getComponent( LABEL_TEXT_EQUIP_LEVEL );
		tc.setModel(this);
        tc = (TextComponent)ui.getComponent( LABEL_TEXT_EQUIP_ATTRIBUTE_1 );
		tc.setModel(this);
        tc = (TextComponent)ui.getComponent( LABEL_TEXT_EQUIP_ATTRIBUTE_2 );
		tc.setModel(this);
        tc = (TextComponent)ui.getComponent( LABEL_TEXT_EQUIP_ATTRIBUTE_3 );
		tc.setModel(this);
        tc = (TextComponent)ui.getComponent( LABEL_TEXT_EQUIP_VALUE_1 );
		tc.setModel(this);
        tc = (TextComponent)ui.getComponent( LABEL_TEXT_EQUIP_VALUE_2 );
		tc.setModel(this);
        tc = (TextComponent)ui.getComponent( LABEL_TEXT_EQUIP_VALUE_3 );
		tc.setModel(this);
        tc = (TextComponent)ui.getComponent( LABEL_TEXT_EQUIP_ADDITION_1 );
		tc.setModel(this);
        tc = (TextComponent)ui.getComponent( LABEL_TEXT_EQUIP_ADDITION_2 );
		tc.setModel(this);
        tc = (TextComponent)ui.getComponent( LABEL_TEXT_EQUIP_ADDITION_3 );
		tc.setModel(this);
        tc = (TextComponent)ui.getComponent( LABEL_TEXT_COPPER_NEED );
		tc.setModel(this);
        tc = (TextComponent)ui.getComponent( LABEL_TEXT_DIAMOND_NEED );
		tc.setModel(this);
        
        tc = (TextComponent)ui.getComponent(LABEL_TEXT_DIAMOND_SUCCESSRATE);
        tc.setModel(this);
        
        

        // The ten-times text field gets its content from getContent.
        TextFieldComponent tfc = (TextFieldComponent)ui.getComponent( LABEL_TEXT_DIAMOND_TEN );        
        tfc.setModel(this);

        
        //ui资源文件存储
        try {
        	// On IOException the trace is printed and every field after the failing step stays
        	// unset, including awardmessage.
        	uiProperties = Properties.create( new StringBuffer(String.valueOf(GameMIDlet.getLanguagePath())).append("ui_equip.properties").toString(), "utf-8" );
    		successfailText = TextUtil.split(uiProperties.getProperties( "ui_equip.强化十次结果提示" ), ",");
    		upgradeTenTimesText = TextUtil.split(uiProperties.getProperties( "ui_equip.强化十次消耗提示" ), ",");
    		successRate = uiProperties.getProperties("ui_equip.强化成功率提示");
    		safeSuccessRateText = uiProperties.getProperties("ui_equip.强化十次保底成功次数提示");    		
    		attackText = uiProperties.getProperties( "ui_equip.攻击力标题文本" );
            defendText = uiProperties.getProperties( "ui_equip.防御力标题文本" );
            powerText = uiProperties.getProperties( "ui_equip.勇武标题文本" );
            intelliText = uiProperties.getProperties( "ui_equip.智力标题文本" );
            hpText = uiProperties.getProperties( "ui_equip.血量标题文本" );
            manageText = uiProperties.getProperties( "ui_equip.统帅标题文本" );
            equipLevel = uiProperties.getProperties( "ui_equip.装备等级" );
            strengthenSuccess = uiProperties.getProperties( "ui_equip.装备强化成功提示" );
            upgradeSuccess = uiProperties.getProperties( "ui_equip.装备升阶成功提示" );
            equipLevelMax = uiProperties.getProperties( "ui_equip.装备已达最大等级提示" );
            // Equipment with no owner (hero id 0 or less) has no battle value, so no baseline or
            // battle value overlay is created.
            if(playerEquipBean.getHeroId()>0){//要计算战力值、无主装备无战力值
            	equipHero = FieldManager.getInstance().getHeroBean(playerEquipBean.getHeroId());
            	if(equipHero!=null){
            		heroBattleValueUtil = new HeroBattleValueUtil();
                    heroBattleValueUtil.init(iconTable);
            		heroBattleValue = HeroUtil.getHeroBattleValue(equipHero);
            	}
            }
            awardmessage = new AwardMessageUtil();//强化结果提示
            awardmessage.init(iconTable);
            
        } catch ( IOException e ) {
            e.printStackTrace();
        }
        
        //如果上身装备的品质大于0就指定默认的品质
        if(playerEquipBean.getQuality()>0){
        	// appointQuality, the guaranteed count and the success-rate text exist only for
        	// equipment with quality above 0.
        	appointQuality = EquipManager.getInstance().getAppointQuality();
        	safeSuccessRate = EquipManager.getInstance().getsafeSuccessRatefromlevel(playerEquipBean);
        	successRateText = TextUtil.replace(successRate, "${rate}", String.valueOf(EquipManager.getInstance().getUpgrageSuccessRate(playerEquipBean)));
    		itemsicon = itemsiconnew;
    		
    		StorageItem ist = ItemStorage.getInstance().getItem(qualityItemId);
    		if(ist != null){
    			qualityItemsCount = ist.getItem().getCount();
    		}else{
    			qualityItemsCount = 0;
    		}
        }else{
        	// Quality 0 equipment is strengthened with strengthening stones, so that icon is shown
        	// instead.
        	itemsicon = itemsiconqiang;
        }
      
        if(playerEquipBean.getLevel()>=playerEquipBean.getFlagLv()&&playerEquipBean.getQuality()>appointQuality){
    		icon = goldicon;
    	}else{
    		icon = coppericon;
    	}


        // When the item type cannot be found, the ${itemname} slot is blanked.
        if(ItemTypeManager.getInstance().getType(qualityItemId) != null){
        	upgradeTenTimesText[5] = TextUtil.replace(upgradeTenTimesText[5], "${itemname}", ItemTypeManager.getInstance().getType(qualityItemId).getName());
        }else{
        	upgradeTenTimesText[5] = TextUtil.replace(upgradeTenTimesText[5], "${itemname}", "");
        }

		// Called before initEquipData; both read playerEquipBean, which still holds the
		// constructor's bean here.
		initUpgradeTenTimesCount();
    	
        initEquipData(playerEquipBean);
        
    }
    
    /**
     * Fills the three attribute rows for the equip's part: value is the base bonus and addition is
     * the strengthen bonus with a "+" prefix. Parts 1 and 2 use three rows (third is power or
     * intelligence), parts 3 to 5 leave the third row empty, and part 5 uses HP and command. Any
     * other part leaves the previous strings in place.
     */
    protected void initEquipData(PlayerEquipBean bean){
    	playerEquipBean = bean;
    	equipType = EquipManager.getInstance().getType(bean.getEquipId());
    	switch(equipType.getBean().getPart()){
	    	case 1:
	    		attributeText_1 = attackText;
	    		value_1 = String.valueOf(bean.getAttackAdd());
	    		addition_1 = new StringBuffer("+").append(bean.getAttackStren()).toString();
	            attributeText_2 = defendText;
	    		value_2 = String.valueOf(bean.getDefendAdd());
	    		addition_2 = new StringBuffer("+").append(bean.getDefendStren()).toString();
	            attributeText_3 = powerText;
	    		value_3 = String.valueOf(bean.getPowerAdd());
	    		addition_3 = new StringBuffer("+").append(bean.getPowerStren()).toString();
	    		break;
	    	case 2:
	    		attributeText_1 = attackText;
	    		value_1 = String.valueOf(bean.getAttackAdd());
	    		addition_1 = new StringBuffer("+").append(bean.getAttackStren()).toString();
	            attributeText_2 = defendText;
	    		value_2 = String.valueOf(bean.getDefendAdd());
	    		addition_2 = new StringBuffer("+").append(bean.getDefendStren()).toString();
	            attributeText_3 = intelliText;
	    		value_3 = String.valueOf(bean.getIntelliAdd());
	    		addition_3 = new StringBuffer("+").append(bean.getIntelliStren()).toString();
	    		break;
	    	case 3:
	    		attributeText_1 = attackText;
	    		value_1 = String.valueOf(bean.getAttackAdd());
	    		addition_1 = new StringBuffer("+").append(bean.getAttackStren()).toString();
	            attributeText_2 = defendText;
	    		value_2 = String.valueOf(bean.getDefendAdd());
	    		addition_2 = new StringBuffer("+").append(bean.getDefendStren()).toString();
	            attributeText_3 = "";
	    		value_3 = "";
	    		addition_3 = "";
	    		break;
	    	case 4:
	    		attributeText_1 = attackText;
	    		value_1 = String.valueOf(bean.getAttackAdd());
	    		addition_1 = new StringBuffer("+").append(bean.getAttackStren()).toString();
	            attributeText_2 = defendText;
	    		value_2 = String.valueOf(bean.getDefendAdd());
	    		addition_2 = new StringBuffer("+").append(bean.getDefendStren()).toString();
	    		attributeText_3 = "";
	    		value_3 = "";
	    		addition_3 = "";
	    		break;
	    	case 5:
	    		attributeText_1 = hpText;
	    		value_1 = String.valueOf(bean.getHpAdd());
	    		addition_1 = new StringBuffer("+").append(bean.getHpStren()).toString();
	            attributeText_2 = manageText;
	    		value_2 = String.valueOf(bean.getManageAdd());
	    		addition_2 = new StringBuffer("+").append(bean.getManageStren()).toString();
	    		attributeText_3 = "";
	    		value_3 = "";
	    		addition_3 = "";
	    		break;
	    }
    }
    
    /**
     * Takes the next-tier values from nextEquipType with the same part-to-attribute mapping as
     * initEquipData; with no next type all three are blank.
     */
    protected void initUpgradeData(){
    	if(nextEquipType != null){
	    	switch(nextEquipType.getBean().getPart()){
		    	case 1:
		    		upgradeValue_1 = String.valueOf(nextEquipType.getBean().getAttackAdd());
		    		upgradeValue_2 = String.valueOf(nextEquipType.getBean().getDefendAdd());
		    		upgradeValue_3 = String.valueOf(nextEquipType.getBean().getPowerAdd());
		    		break;
		    	case 2:
		    		upgradeValue_1 = String.valueOf(nextEquipType.getBean().getAttackAdd());
		    		upgradeValue_2 = String.valueOf(nextEquipType.getBean().getDefendAdd());
		    		upgradeValue_3 = String.valueOf(nextEquipType.getBean().getIntelliAdd());
		    		break;
		    	case 3:
		    		upgradeValue_1 = String.valueOf(nextEquipType.getBean().getAttackAdd());
		    		upgradeValue_2 = String.valueOf(nextEquipType.getBean().getDefendAdd());
		    		upgradeValue_3 = "";
		    		break;
		    	case 4:
		    		upgradeValue_1 = String.valueOf(nextEquipType.getBean().getAttackAdd());
		    		upgradeValue_2 = String.valueOf(nextEquipType.getBean().getDefendAdd());
		    		upgradeValue_3 = "";
		    		break;
		    	case 5:
		    		upgradeValue_1 = String.valueOf(nextEquipType.getBean().getHpAdd());
		    		upgradeValue_2 = String.valueOf(nextEquipType.getBean().getManageAdd());
		    		upgradeValue_3 = "";
		    		break;
	    	}
    	}else{
    		upgradeValue_1 = "";
    		upgradeValue_2 = "";
    		upgradeValue_3 = ""; 
    	}
    }
    
    /**
     * Builds the ten-times cost tip. Quality equipment starts with the guaranteed-success line and
     * "$", then the header; each nonzero cost i adds template i+1 with its count, and the item
     * name line goes before the index 3 entry. Counts [5,2000,0,3] add stone 5, copper 2000, then
     * the name line and quality items 3; gold is skipped.
     */
    protected void initUpgradeTenTimesCount(){
    	upgradeTenTimesCount = EquipUpgradeTimesCount.getInstance().getTenTimesCount(playerEquipBean);
		
		
		if(playerEquipBean.getQuality()>0){
			upgradeTenTimesTip = TextUtil.replace(safeSuccessRateText, "${safeSuccessRate}", String.valueOf(safeSuccessRate));
			upgradeTenTimesTip = new StringBuffer(String.valueOf(upgradeTenTimesTip)).append("$").toString();
			upgradeTenTimesTip = new StringBuffer(String.valueOf(upgradeTenTimesTip)).append(upgradeTenTimesText[0]).toString();
		}else{
			upgradeTenTimesTip = upgradeTenTimesText[0];
		}
		
		for(int i=0;i<upgradeTenTimesCount.length;i++){
			if(upgradeTenTimesCount[i]!=0){
				if(i==3){
					upgradeTenTimesTip = new StringBuffer(String.valueOf(upgradeTenTimesTip)).append(upgradeTenTimesText[5]).toString();
				}
				upgradeTenTimesTip=new StringBuffer(String.valueOf(upgradeTenTimesTip)).append(TextUtil.replace(upgradeTenTimesText[i+1], "${replace}", String.valueOf(upgradeTenTimesCount[i]))).toString();
			}
		}
    }
    
    
    
    
    
    /**
     * The battle value and result overlays are drawn centred over the component layout; both stay
     * null when their setup did not run.
     */
    @Override
    protected void paint( Graphics g ) {
		super.paint( g );
		
		if(heroBattleValueUtil!=null){
			heroBattleValueUtil.paint(g, getScreenWidth()/2, getScreenHeight()/2);
		}
		
		if(awardmessage!=null){
			awardmessage.paint(g, getScreenWidth()/2, getScreenHeight()/2 );
		}
    }
	
	/**
	 * Centres the chosen icon in the component rectangle using frame 0; for x 100, width 40 and
	 * icon width 16, it draws at 100 + 12 = 112.
	 */
	@Override
	public void paintOnComponent(Component c, boolean arg1, Graphics g, int x, int y,
            int width, int height) {
        if ( c.getLabel().equals( LABEL_CLIP_NEED_ICON ) || c.getLabel().equals( LABEL_CLIP_HAVE_ICON )){
        	
        	icon.paint(g, (width-icon.getWidth(0))/2+x, (height-icon.getHeight(0))/2+y, 0);
        }
		
        if ( c.getLabel().equals( LABEL_CLIP_ITEMS_NEED_ICON ) || c.getLabel().equals( LABEL_CLIP_ITEMS_HAVE_ICON )){
        	itemsicon.paint(g, (width-itemsicon.getWidth(0))/2+x, (height-itemsicon.getHeight(0))/2+y, 0);
        }
        
        
	}
	
	
	/**
	 * Enables both buttons when copper and strengthening stones cover the cost, the equip is not
	 * at max level, and quality items cover getItemCount or the quality is 0 or less. A second
	 * rule re-enables them in gold mode when a detail or loading view is on top and gold suffices.
	 */
	protected void refreshButtonStatus(){
		int num;
		// Stone count is 0 when storage has no entry for it.
		if(ItemStorage.getInstance().getItem("qianghuashi")!= null){
			StorageItem ist = ItemStorage.getInstance().getItem("qianghuashi");
			num = ist.getItem().getCount();
		}else{
			num = 0;
		}
		if(Resources.getInstance().getBean().getCopper()>=playerEquipBean.getCopper()&& num >= playerEquipBean.getItemCount()
				&& !playerEquipBean.isMaxLevel()
				&& (qualityItemsCount >= playerEquipBean.getItemCount() || playerEquipBean.getQuality()<=0)){
			strengthenButton.setEnable(true);
			strengthenTenTimesButton.setEnable(true);  
		} else{
			strengthenButton.setEnable(false);
			strengthenTenTimesButton.setEnable(false);
			if ( ( getParent().getCurrentView() instanceof EquipStrengthenDetailView || getParent().getCurrentView() instanceof LoadingView ) && 
        			playerEquipBean.getQuality() > 0 &&/*判断品质是否大于0*/
        			playerEquipBean.getLevel()>=playerEquipBean.getFlagLv() &&/*判断是否升级*/
        			Resources.getInstance().getBean().getGold()>=playerEquipBean.getGold()/*判断黄金数量是否满足*/&&
        			!playerEquipBean.isMaxLevel()){

        			strengthenButton.setEnable(true);
            	    strengthenTenTimesButton.setEnable(true); 
			}
    	}

		// The ten-times button is decided again from the ten-times costs, overriding whatever the
		// checks above set for it; the single button keeps its earlier state.
		if(Resources.getInstance().getBean().getCopper()>= upgradeTenTimesCount[1] && num >= upgradeTenTimesCount[0]){
			if(!playerEquipBean.isMaxLevel()){
				if((qualityItemsCount >= upgradeTenTimesCount[3]) && (Resources.getInstance().getBean().getGold()>= upgradeTenTimesCount[2]) ){
					strengthenTenTimesButton.setEnable(true);
				}else{
					strengthenTenTimesButton.setEnable(false);
				}
			}else{
				strengthenTenTimesButton.setEnable(false);
			}
		}else{
			strengthenTenTimesButton.setEnable(false);
		}
	}
    
	
    /**
     * Detaches the event handler so updates no longer reach a removed view.
     */
    @Override
    protected void release() {
        super.release();
        EventHandlerManager.getInstance().removeHandler(handler);
    }
    /**
     * The close button removes this view; the ten-times button here only shows a dialog. Other
     * buttons and labelless buttons are ignored.
     */
    @Override
    protected void touchAction(Object o){
	  	if ( o instanceof ButtonComponent ) {
	  		ButtonComponent component = (ButtonComponent)o;
	  		if(component.getLabel()!=null){
	  			if(component.getLabel().equals( LABEL_BUTTON_CLOSE )){
	  				getParent().removeView( EquipStrengthenView.this );
	  			}else if(component.getLabel().equals( LABEL_BUTTON_DIAMOND_TEN )){
	  				getParent().addView(new InfoDialogView("此功能未开启"));
	  			}
	  				
	  		}
	  	}
	}

    
    /**
     * Returns the string for a text component by its label. The currency and cost rows switch to
     * gold in the same gold mode used for the icon, and labels not matched return "".
     */
    @Override
	public String getText( TextComponent c ) {
    	String msg = "";
		if ( c.getLabel().equals( LABEL_TEXT_COPPER ) ) {			
        	if(playerEquipBean.getLevel()>=playerEquipBean.getFlagLv()&&playerEquipBean.getQuality()>appointQuality){
        		msg = String.valueOf(Resources.getInstance().getBean().getGold());
        	}else{
        		msg = String.valueOf(Resources.getInstance().getBean().getCopper());
        	}
        	
        }else if ( c.getLabel().equals( LABEL_TEXT_DIAMOND ) ) {//拥有强化石的数量
        	// Quality equipment shows the held count of its quality item, other equipment the
        	// strengthening stone count; a missing storage entry shows 0.
        	if(playerEquipBean.getQuality()>0){//如果装备品质大于0，显示品质道具的数量
        		//如果有道具
        		if(ItemStorage.getInstance().getItem(qualityItemId) != null){
        			StorageItem ist = ItemStorage.getInstance().getItem(qualityItemId);
        			msg = String.valueOf(ist.getItem().getCount()); 
        		}else{
        			msg = String.valueOf(0);
        		}
        		
        	}else{
        		//如果有道具
        		if(ItemStorage.getInstance().getItem("qianghuashi") != null){
            		StorageItem ist = ItemStorage.getInstance().getItem("qianghuashi");
            		msg = String.valueOf(ist.getItem().getCount());
        		//如果没有道具	
        		}else{
        			msg = String.valueOf(0);
        		}
        	}
        }else if ( c.getLabel().equals( LABEL_ICON_EQUIP_LEVEL ) ) {        	
        	msg = new StringBuffer("+").append(playerEquipBean.getLevel()).toString();
        }else if(c.getLabel().equals(LABEL_TEXT_EQUIP)){
        	msg = equipType.getBean().getName();
        }else if(c.getLabel().equals(LABEL_TEXT_EQUIP_LEVEL)){
        	// Without the level template text, an empty string is shown.
        	if(equipLevel != null){
        		msg = TextUtil.replace(equipLevel, "${equip.level}", String.valueOf(playerEquipBean.getLevel()));
        	}else{
        		msg = "";
        	}	
        }else if(c.getLabel().equals(LABEL_TEXT_EQUIP_ATTRIBUTE_1)){
        	return attributeText_1;
        }else if(c.getLabel().equals(LABEL_TEXT_EQUIP_ATTRIBUTE_2)){
        	return attributeText_2;
        }else if(c.getLabel().equals(LABEL_TEXT_EQUIP_ATTRIBUTE_3)){
        	return attributeText_3;
        }else if(c.getLabel().equals(LABEL_TEXT_EQUIP_VALUE_1)){
        	return value_1;
        }else if(c.getLabel().equals(LABEL_TEXT_EQUIP_VALUE_2)){
        	return value_2;
        }else if(c.getLabel().equals(LABEL_TEXT_EQUIP_VALUE_3)){
        	return value_3;
        }else if(c.getLabel().equals(LABEL_TEXT_EQUIP_ADDITION_1)){
        	return addition_1;
        }else if(c.getLabel().equals(LABEL_TEXT_EQUIP_ADDITION_2)){
        	return addition_2;
        }else if(c.getLabel().equals(LABEL_TEXT_EQUIP_ADDITION_3)){
        	return addition_3;
        }else if(c.getLabel().equals(LABEL_TEXT_COPPER_NEED)){
        	if(playerEquipBean.getLevel()>=playerEquipBean.getFlagLv()&&playerEquipBean.getQuality()>appointQuality){
        		return String.valueOf(playerEquipBean.getGold());
        	}else{
        		return String.valueOf(playerEquipBean.getCopper());
        	}
        }else if(c.getLabel().equals(LABEL_TEXT_DIAMOND_NEED)){
        	// Gold mode costs no strengthening stones, so 0 is shown.
        	if(playerEquipBean.getLevel()>=playerEquipBean.getFlagLv()&&playerEquipBean.getQuality()>appointQuality){
        		return "0";
        	}else{
        		return String.valueOf(playerEquipBean.getItemCount());
        	}
        }else if(LABEL_TEXT_DIAMOND_SUCCESSRATE.equals(c.getLabel())){
        	// The success rate row stays empty for quality 0 equipment and at max level.
        	if(playerEquipBean.getQuality()>0&&!playerEquipBean.isMaxLevel()){
        		return successRateText;
        	}else{
        		return "";
        	}
        }
        return msg;
	}
    
    /**
     * Only the ten-times field gets content, taken from EquipManager; other labels get null.
     */
    @Override
	public String getContent(TextFieldComponent c) {
    	String msg = null;
		if ( LABEL_TEXT_DIAMOND_TEN.equals( c.getLabel() ) ) {			
			msg = EquipManager.getInstance().getEquipUpgradeTenTimesDesc();		
        }
		return msg;
	}

}
