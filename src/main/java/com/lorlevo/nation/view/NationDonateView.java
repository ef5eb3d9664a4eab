/*
 * Shows the player's nation treasury and how much copper and food the player may still donate
 * today, and opens a quantity picker for each kind of donation. Four text components read their
 * values through getText, which uses the beans and the two computed allowances. A registered event
 * handler swaps in new nation and resource beans from server messages and recomputes the
 * allowances. The picker models read these same fields each time they are called, so they see the
 * latest values.
 */
package com.lorlevo.nation.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.nation.NationInfoResponse;
import com.common.events.ResourceUpdate;
import com.common.logic.NationLogic;
import com.common.logic.ResourceLogic;
import com.common.valueObject.NationBean;
import com.common.valueObject.ResourceBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public class NationDonateView extends DefaultView implements TextModel
{
	/**
	 * Replaced only by a successful donate response; a failed response leaves it unchanged.
	 */
	private NationBean nationBean;			//国库信息
	private ResourceBean resourceBean;		//个人资源信息
	
	/**
	 * Remaining daily allowance, never negative, recomputed by getDonateResource from the player's
	 * level and the day total in resourceBean.
	 */
	private long food;						//每日可捐助的粮食
	
	private long copper;					//每日可捐助的铜钱
	
	private String coinName;				//铜币文字信息
	
	private String foodName;				//粮食文字信息
	
	/**
	 * These labels serve as component lookup keys in init and as match values in getText and
	 * touchAction, so they must equal the labels in the loaded UI.
	 */
	private final String LABEL_TEXT_NATION_COIN="国家铜钱";
	private final String LABEL_TEXT_NATION_FOOD="国家粮食";
	private final String LABEL_TEXT_PERSON_COIN="个人铜钱";
	private final String LABEL_TEXT_PERSON_FOOD="个人粮食";
	
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_FOOD = "捐献粮食";
	private final String LABEL_BUTTON_COIN = "捐献铜钱";

	public NationDonateView(NationBean nationBean, ResourceBean resourceBean)
	{
		super("nation_donate.bin");
		this.nationBean=nationBean;
		this.resourceBean=resourceBean;
	}
	
	/**
	 * 获取玩家当日可捐献的资源总数
	 */
	private void getDonateResource()
	{
		// Allowance for the player's level minus what was already given today; a level allowance
		// of 1000 with 1200 already given yields -200, which the next line clamps to 0.
		copper=ResourceLogic.getDayDonateCopper(Player.getInstance().getBean().getLevel())-resourceBean.getDayCopper();
		copper=Math.max(copper, 0);
		
		food=ResourceLogic.getDayDonateFood(Player.getInstance().getBean().getLevel())-resourceBean.getDayFood();
		food=Math.max(food, 0);
	}
	
	/**
	 * 获取某个文本组件对应的当前文本信息
	 * @param textComponent		文本组件
	 * @return					文本信息
	 */
	public String getText(TextComponent textComponent)
	{
		// Each known label maps to one value; any other label gets null.
		return textComponent.getLabel().equals(LABEL_TEXT_NATION_COIN)?String.valueOf(nationBean.getDayCopper()):
			textComponent.getLabel().equals(LABEL_TEXT_NATION_FOOD)?String.valueOf(nationBean.getDayFood()):
			textComponent.getLabel().equals(LABEL_TEXT_PERSON_COIN)?String.valueOf(copper):
			textComponent.getLabel().equals(LABEL_TEXT_PERSON_FOOD)?String.valueOf(food):null;
	}

	private ClientEventHandler handler = new ClientEventHandler()
	{
		public void onNationDonateResourcesRes(NationInfoResponse response)
		{
			if(response.get_ok()==1)
			{
				nationBean=response.getNation();
			}
		}
		
		public void onResourceUpdate(ResourceUpdate resourceUpdate)
		{
			// A resource change can alter today's donated totals, so the allowances are recomputed
			// right after the bean is replaced.
			resourceBean=resourceUpdate.getResource();
			getDonateResource();
		}
	};
	
	protected void init(UI ui, Hashtable params, int w, int h)
	{
		((TextComponent)ui.getComponent(LABEL_TEXT_NATION_COIN)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_NATION_FOOD)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_PERSON_FOOD)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_PERSON_COIN)).setModel(this);
		
		// Registered before the first allowance computation; release removes it again.
		EventHandlerManager.getInstance().addHandler(handler);
		
		// Computes the allowances from the constructor's resourceBean so the texts have values
		// before any update arrives.
		getDonateResource();
		
		//初始化文字信息组件
		try
		{
			Properties res = Properties.create(GameMIDlet.getLanguagePath()+"ui-nation.properties","utf-8");
			coinName = res.getProperties("nation_donate.铜币");
			foodName = res.getProperties("nation_donate.粮食");
		}
		catch (IOException e)
		{
			// On failure coinName and foodName stay null, and the pickers receive null from
			// getTypeName.
			e.printStackTrace();
		}
	}

	protected void release()
	{
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	protected void touchAction(Object touchedObject)
	{
		if(touchedObject instanceof ButtonComponent)
		{
			Component component=(ButtonComponent)touchedObject;
			
			// Buttons without a label are ignored, which also keeps the equals calls below from
			// running on null.
			if(component.getLabel()!=null)
			{
				if(component.getLabel().equals(LABEL_BUTTON_CLOSE))
				{
					getParent().removeView(this);
				}
				else if(component.getLabel().equals(LABEL_BUTTON_COIN))		//捐献铜钱
				{
					getParent().addView(new NationDonateNumView(new NationDonateNumModel()
					{
						//最大捐献数量
						public long getMaxNum(NationDonateNumView nationDonateNumView)
						{
							// Caps the picker at the smallest of the remaining allowance, the
							// copper the player holds and the nation bean's daily copper; with
							// 500, 300 and 1000 the cap is 300.
							return Math.min(Math.min(copper, resourceBean.getCopper()), nationBean.getDayCopper());
						}
						
						//国家威望
						public long getNationPrestige(NationDonateNumView nationDonateNumView, long num)
						{
							return NationLogic.addContributionByCopper(num);
						}
						
						//已有资源数量
						public long getResourceNum(NationDonateNumView nationDonateNumView)
						{
							return resourceBean.getCopper();
						}
						
						//资源名称
						public String getTypeName(NationDonateNumView nationDonateNumView)
						{
							return coinName;
						}
						
						//当前选定数量时的操作
						public void donate(NationDonateNumView nationDonateNumView, long num)
						{
							// The copper amount goes in the first argument and 0 in the second;
							// the food branch swaps them.
							GameMIDlet.getGameNet().getFactory().nation_donateResources(num, 0);
						}
					}));
					
				}
				else if(component.getLabel().equals(LABEL_BUTTON_FOOD))		//捐献粮食
				{
					getParent().addView(new NationDonateNumView(new NationDonateNumModel()
					{
						//最大捐献数量
						public long getMaxNum(NationDonateNumView nationDonateNumView)
						{
							// Same rule as the copper cap, using the food allowance, the player's
							// food and the nation bean's daily food.
							return Math.min(Math.min(food, resourceBean.getFood()), nationBean.getDayFood());
						}
						
						//国家威望
						public long getNationPrestige(NationDonateNumView nationDonateNumView, long num)
						{
							return NationLogic.addContributionByFood(num);
						}
						
						//已有资源数量
						public long getResourceNum(NationDonateNumView nationDonateNumView)
						{
							return resourceBean.getFood();
						}
						
						//资源名称
						public String getTypeName(NationDonateNumView nationDonateNumView)
						{
							return foodName;
						}
						
						//当前选定数量时的操作
						public void donate(NationDonateNumView nationDonateNumView, long num)
						{
							GameMIDlet.getGameNet().getFactory().nation_donateResources(0, num);
						}
					}));
				}
			}
		}
	}
}
