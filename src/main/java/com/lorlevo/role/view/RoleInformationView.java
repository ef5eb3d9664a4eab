/*
 * Shows the player's role summary tab. It acts as the text model for its labelled text components
 * and answers each label with experience, battle value, copper, food, population, research queue,
 * honor, prestige, fief count or city name. The constructor captures the player, resource and
 * last-fief beans. init binds this model to the components, registers the update handler and
 * builds the cached "current/max" strings, and release unregisters the handler. The player-info
 * handler refreshes only the experience string; population and fief count keep the values built in
 * init. The buttons open the research queue view or switch to role tabs 1 to 3.
 */
package com.lorlevo.role.view;

import com.ixlaRo.EventHandlerManager;
import com.common.events.PlayerInfoUpdate;
import com.common.logic.FiefLogic;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.PlayerInfoBean;
import com.common.valueObject.ResourceBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldInfoUtil;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.role.object.RoleViewManager;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.util.Hashtable;

/**
 * 角色信息view
 */
public class RoleInformationView extends RoleView implements TextModel
{
	/**
	 * Tab index handed to the base view; the buttons below switch to tabs 1, 2 and 3.
	 */
	public static final int TAB_INDEX = 0;
	
	/**
	 * 经验值
	 */
	private String	exp;
	/**
	 * 人口
	 */
	private String popu;
	/**
	 * 拥有封地数量
	 */
	private String fiefCount;
	
	//	文字label
	private final String LABEL_TEXT_EXPERIENCE = "经验值";
	/**
	 * These strings must equal the component labels in the UI file, because both getText and init
	 * find components by comparing labels with equals.
	 */
	private final String LABEL_TEXT_BATTLE_VALUE = "战力值";
	private final String LABEL_TEXT_COPPER = "铜钱";
	private final String LABEL_TEXT_FOOD = "粮食";
	private final String LABEL_TEXT_POPULATION = "人口";
	private String LABEL_TEXT_TECHQUEUE = "研究队列";
	private String LABEL_BUTTON_LOOKUP_TECHQUEUE = "查看研究";						//按钮：查看研究队列
	
	private String LABEL_TEXT_HONOR = "声望";
	private String LABEL_TEXT_PRESTIGE = "军功";
	private String LABEL_TEXT_FIEF = "封地";
	private String LABEL_TEXT_CITY = "城池名";
	
	private String LABEL_BUTTON_RESOURCE = "资源";									//按钮：资源
	private String LABEL_BUTTON_BUILDING = "建筑";									//按钮：建筑
	private String LABEL_BUTTON_ARMY = "部队";										//按钮：部队
	//////////////////////////handler//////////////////////////////////////////////
	private ClientEventHandler	handler = new ClientEventHandler() {

		// Rebuilds the cached experience as "current/needed", for example 120 and 500 give
		// "120/500", which getText returns on the next request.
		public void onPlayerInfoUpdate(PlayerInfoUpdate event) {
			exp = new StringBuffer().
						append( Player.getInstance().getBean().getCurrExp() ).append("/").
						append( Player.getInstance().getBean().getNeedExp() ).toString();
		}
	};
	////////////////////////data bean//////////////////////////////////
	private PlayerInfoBean	playerInfo;
	private ResourceBean	resourceBean;
	private FiefDataBean	fiefBean;
	
	
	/**
	 * 构造方法
	 */
	public RoleInformationView() {
		super("role_information.bin",TAB_INDEX);
		playerInfo = Player.getInstance().getBean();
		resourceBean = Resources.getInstance().getBean();
		// The city-name label is read from the fief with the highest-reported id, chosen once at
		// construction.
		int fiefId = FieldManager.getInstance().getLastId();
		fiefBean = FieldManager.getInstance().getField( fiefId );
	}
	
	/** 
	 * 抽象文本model接口的方法
	 */
	public String getText(TextComponent tc) {
		// Labels are tested in turn and any unmatched label falls through to the base model.
		// Battle value, copper and food are read live on each call, while experience, population
		// and fief count come from strings cached in init or the handler.
		return tc.getLabel().equals(LABEL_TEXT_EXPERIENCE)?
						exp:
						tc.getLabel().equals(LABEL_TEXT_BATTLE_VALUE)? 
							String.valueOf(FieldManager.getInstance().getAllBattleValue()):						
						tc.getLabel().equals(LABEL_TEXT_COPPER)?
							""+resourceBean.getCopper():
						tc.getLabel().equals(LABEL_TEXT_FOOD)?
							""+resourceBean.getFood():
						tc.getLabel().equals(LABEL_TEXT_POPULATION)?
							popu:
						tc.getLabel().equals(LABEL_TEXT_TECHQUEUE)?
							FieldInfoUtil.getPlayerTechQueue():
						tc.getLabel().equals(LABEL_TEXT_HONOR)?
							String.valueOf(playerInfo.getHonor()):
						tc.getLabel().equals(LABEL_TEXT_PRESTIGE)?
							String.valueOf(playerInfo.getPrestige()):
						tc.getLabel().equals(LABEL_TEXT_FIEF)?
							fiefCount:						
						tc.getLabel().equals(LABEL_TEXT_CITY)?
							fiefBean.getFief().getCityName():
						super.getText(tc);
	}

	/**
	 * 初始化
	 */
	protected void init(UI ui,Hashtable images,int areaWidth,int areaHeight) {
		super.init(ui,images,areaWidth,areaHeight);
		// The handler is added here and removed in release, so each init needs a matching release
		// or the handler stays registered.
		EventHandlerManager.getInstance().addHandler(handler);
		((TextComponent)ui.getComponent(LABEL_TEXT_EXPERIENCE)).setModel(this);		
		// The battle value component gets this model only on the small machine type.
		if (GameMIDlet.isMinMachineType) {
			((TextComponent)ui.getComponent(LABEL_TEXT_BATTLE_VALUE)).setModel(this);	
		}
		((TextComponent)ui.getComponent(LABEL_TEXT_COPPER)).setModel(this);	
		((TextComponent)ui.getComponent(LABEL_TEXT_FOOD)).setModel(this);	
		((TextComponent)ui.getComponent(LABEL_TEXT_POPULATION)).setModel(this);	
		((TextComponent)ui.getComponent(LABEL_TEXT_TECHQUEUE)).setModel(this);	
		((TextComponent)ui.getComponent(LABEL_TEXT_HONOR)).setModel(this);	
		((TextComponent)ui.getComponent(LABEL_TEXT_PRESTIGE)).setModel(this);	
		((TextComponent)ui.getComponent(LABEL_TEXT_FIEF)).setModel(this);	
		((TextComponent)ui.getComponent(LABEL_TEXT_CITY)).setModel(this);	
		
		// Seeds experience in the same "current/needed" format the handler uses, so the label has
		// text before any update arrives.
		this.exp = new StringBuffer(Player.getInstance().getBean().getCurrExp()+"").
					append("/").
					append(Player.getInstance().getBean().getNeedExp()+"").toString();
		// Population as used over maximum, for example 30 used of 100 gives "30/100".
		this.popu = new StringBuffer(resourceBean.getUsedPeople()+"").		
					append("/").
					append(resourceBean.getMaxPeople()+"").toString();
		//已有封地数量
		if ( FieldManager.getInstance().getFields() !=  null) {
			// Owned fiefs over the cap for the player's level, for example 2 fiefs with a cap of 5
			// give "2/5".
			this.fiefCount = new StringBuffer(FieldManager.getInstance().getFields().length+"").
									append("/").
									append(FiefLogic.getMaxFiefCount(
											Player.getInstance().getBean().getLevel()) +"").toString();
		} else {
			// With no field array the owned count is shown as 0 against the same level cap.
			this.fiefCount = new StringBuffer("0").
								append("/").
								append(FiefLogic.getMaxFiefCount(
										Player.getInstance().getBean().getLevel()) +"").toString();
		}
	}

	protected void release() {
		super.release();
		// Stops update events from reaching this view after it is released.
		EventHandlerManager.getInstance().removeHandler(handler);
	}

	protected void touchAction(Object target) {
		// The base view handles the touch first, then the button labels are checked here.
		super.touchAction(target);
        if(target instanceof ButtonComponent) {
            Component target2 = (ButtonComponent)target;
            // A null label returns before any equals call can dereference it.
            if (target2.getLabel() == null) { return; }	//标签为空? 退出
            // The research queue opens as a new view on the parent, while the other buttons hand
            // the parent and this view to the role view manager with the target tab number.
            if (target2.getLabel().equals(LABEL_BUTTON_LOOKUP_TECHQUEUE)) {
            	//查看研究点击事件
            	getParent().addView(
            			new RoleTechQueueView(this.roleProperties));
            	
            } else if (target2.getLabel().equals(LABEL_BUTTON_RESOURCE)) {
            	//资源
            	RoleViewManager.getInstance().switchTo(this.getParent(), this,1);
            	
            } else if (target2.getLabel().equals(LABEL_BUTTON_BUILDING)) {
            	//建筑
            	RoleViewManager.getInstance().switchTo(this.getParent(), this,2);
            	
            } else if (target2.getLabel().equals(LABEL_BUTTON_ARMY)) {
               	//部队
            	RoleViewManager.getInstance().switchTo(this.getParent(), this,3);
            	
            }
        }	
	}

}
