/*
 * Lets the player quickly donate gold to the nation. It shows the nation's daily copper and food,
 * the player's gold, the amount that can be donated and an explanation text. Text components pull
 * their values from getText, which reads nationBean and resourceBean. The event handler replaces
 * those beans when a donation succeeds or resources change, so the next read shows the new values.
 * The donate button opens NationDonateNumView with a model that bounds, prices and sends the
 * donation.
 */
package com.lorlevo.nation.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.nation.NationInfoResponse;
import com.common.events.ResourceUpdate;
import com.common.logic.ResourceLogic;
import com.common.valueObject.NationBean;
import com.common.valueObject.ResourceBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

public class NationQuickView extends DefaultView implements TextModel {
	private final String LABEL_TEXT_COIN = "铜钱";
	private final String LABEL_TEXT_FOOD = "粮食";
	private final String LABEL_TEXT_GOLD = "黄金";
	private final String LABEL_TEXT_GOLD_SELF = "可捐黄金";
	private final String LABEL_TEXT_DES = "说明";
	
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_CONTRIBUTE = "捐献";
	private String des;
	
	private NationBean nationBean;
	private ResourceBean resourceBean;
	
	private String goldName;
	
	private ClientEventHandler handler = new ClientEventHandler() {
		public void onNationFastDonateResourcesRes(NationInfoResponse res) {
			if(res.get_ok()==1) {
				nationBean = res.getNation();
			}
		}
		
		public void onResourceUpdate(ResourceUpdate update) {
			resourceBean = update.getResource();
		}
	};
	
	public NationQuickView(NationBean nationBean, ResourceBean resourceBean) {
		super("nation_quick.bin");
		this.nationBean = nationBean;
		this.resourceBean = resourceBean;
	}
	
	/**
	 * Donatable gold is the nation's daily copper divided by the copper one gold buys at the
	 * player's level, capped at the player's gold and floored at 0. For example, 10000 copper at a
	 * rate of 500 gives 20, which 15 gold caps to 15. Unknown labels return null.
	 */
	public String getText(TextComponent tc) {
		return tc.getLabel().equals(LABEL_TEXT_COIN)
				? nationBean.getDayCopper() + "" 
				: tc.getLabel().equals(LABEL_TEXT_FOOD)
				? nationBean.getDayFood() +""
				: tc.getLabel().equals(LABEL_TEXT_GOLD)
				? resourceBean.getGold() +""
				: tc.getLabel().equals(LABEL_TEXT_GOLD_SELF)
				? Math.max(Math.min(nationBean.getDayCopper()/ResourceLogic.oneGoldBuyCopper(Player.getInstance().getBean().getLevel()), resourceBean.getGold()),0L)+""
				: tc.getLabel().equals(LABEL_TEXT_DES)
				? des
				: null;
	}

	/**
	 * Binds all five text labels to this model and registers the handler. The explanation's
	 * ${copper} is replaced by the same per-gold rate used for the limits.
	 */
	protected void init(UI ui, Hashtable param, int width, int height) {
		((TextComponent) ui.getComponent(LABEL_TEXT_COIN)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_FOOD)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_GOLD)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_GOLD_SELF)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_DES)).setModel(this);
		EventHandlerManager.getInstance().addHandler(handler);
		
		try {
			Properties p = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui-nation.properties", "utf-8");

			des = p.getProperties("nation_quick.说明");
			des = TextUtil.replace(des, "${copper}", ResourceLogic.oneGoldBuyCopper(Player.getInstance().getBean().getLevel()) +"");
			
			goldName = p.getProperties("nation_quick.黄金");
		} catch (IOException e) {

			e.printStackTrace();
		}
	}

	protected void release() {
		// Removes the handler so a released view no longer receives events.
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	protected void touchAction(Object obj) {
		if ((obj instanceof ButtonComponent)) {
			ButtonComponent btn = (ButtonComponent) obj;
			if (btn.getLabel() == null)
				return;
			if (btn.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				getParent().removeView(this);
			} else if (btn.getLabel().equals(LABEL_BUTTON_CONTRIBUTE)) {
				getParent().addView(new NationDonateNumView(new NationDonateNumModel() {
					
					public void donate(NationDonateNumView view, long num) {
						// The chosen amount is narrowed to int for the request.
						GameMIDlet.getGameNet().getFactory().nation_fastDonateResources((int)num);
					}
					
					public long getMaxNum(NationDonateNumView view) {
						// Uses the same bound as the 可捐黄金 label, so the picker and the label
						// agree.
						return Math.max(Math.min(nationBean.getDayCopper()/ResourceLogic.oneGoldBuyCopper(Player.getInstance().getBean().getLevel()), resourceBean.getGold()),0L);
					}

					public long getNationPrestige(NationDonateNumView view, long val) {
						// Prestige is the copper value of the gold divided by 1000 with integer
						// division; a rate of 500 and 4 gold give 2000/1000 = 2.
						return Math.max(ResourceLogic.oneGoldBuyCopper(Player.getInstance().getBean().getLevel())*val,0L)/1000L;
					}
					
					public long getResourceNum(NationDonateNumView view) {
						return resourceBean.getGold();
					}
					
					public String getTypeName(NationDonateNumView view) {
						return goldName;
					}
				}));
			}
		}
	}
}
