/*
 * Keeps the client's copy of the shop catalogue, split into tabs named from the language file. The
 * catalogue arrives either with a successful login or create-player response or with a shop-items
 * response, and both go through the private init, which fills an id lookup and one ShopItemList
 * per tab. openItemShop shows the cached tabs, or first sends a request and shows a loading view
 * that the response handler then replaces with the shop or an error dialog.
 */
package com.lorlevo.item.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.item.ShopItemsResponse;
import com.common.controller.user.LoginInfoResponse;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.item.view.ItemShopView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class ItemShop
{
	private static ItemShop	instance;
	private String[]		tabNames;
	private Properties		properties;
	private ShopItemList[]	lists;
	/**
	 * Set only by openItemShop, and the shop response handler uses it, so a shop request must go
	 * through openItemShop.
	 */
	private ViewManager		manager;
	private Hashtable itemMap=new Hashtable();

	private ClientEventHandler handler=new ClientEventHandler()
	{
		public void onItemGetShopItemsRes(ShopItemsResponse res)
		{
			// A null response, or a successful one with a null item array, is ignored entirely, so
			// no view is removed or shown.
			if(res!=null&&(res.get_ok()!=1||res.getShopItems()!=null))
			{
				if(res.get_ok()!=1)
				{
					// Removes whatever view is current, which after openItemShop's request is the
					// LoadingView it pushed unless another view was added since.
					manager.removeView(manager.getCurrentView());
					manager.addView(new InfoDialogView(res.get_errorMsg()));
				}
				else
				{
					init(res.getShopItems());
					manager.removeView(manager.getCurrentView());
					manager.addView(new ItemShopView(lists));
				}
			}
		}

		public void onUserNewCreatePlayerRes(LoginInfoResponse res)
		{
			onUserNewLoginRes(res);
		}

		public void onUserNewLoginRes(LoginInfoResponse res)
		{
			if(res!=null&&res.get_ok()==1&&!res.getNeedCreatePlayer())
			{
				if(res.getShopItems()!=null)
					init(res.getShopItems());
			}
		}
	};
	private ItemShop()
	{
		EventHandlerManager.getInstance().addHandler(handler);
		try
		{
			properties=Properties.create(GameMIDlet.getLanguagePath()+"ui-item.properties","utf-8");
			tabNames=TextUtil.split(properties.getProperties("商城标签"),",");
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}
	public static ItemShop getInstance()
	{
		if(instance==null)
			instance=new ItemShop();
		return instance;
	}
	
	/**
	 * Replaces the singleton with a fresh one whose lists are null, so the next openItemShop on it
	 * fetches the catalogue again.
	 */
	public static void init()
	{
		instance=new ItemShop();
	}
	
	private void init(com.common.valueObject.ShopItem[] items)
	{
		Hashtable temp=new Hashtable();
		itemMap.clear();
		for(int i=0;i<items.length;i++)
		{
			// Keys the lookup by item id, falling back to equip id, so getShopItem finds both
			// kinds of entry.
			String key=items[i].getItemId()!=null?items[i].getItemId():items[i].getEquipId()!=null?items[i].getEquipId():null;
			itemMap.put(key,items[i]);
			String mapKey=String.valueOf(items[i].getLabel());
			Vector vector=temp.containsKey(mapKey)?(Vector)temp.get(mapKey):new Vector();
			if(!temp.containsKey(mapKey))
				temp.put(mapKey,vector);
			vector.addElement(items[i]);
		}
		// Builds exactly one list per tab name. An item whose label is outside 0 to
		// tabNames.length-1 stays findable by id but appears in no tab, so with three tab names an
		// item labelled 5 is left out. A tab with no items gets an empty array.
		lists=new ShopItemList[tabNames.length];
		for(int i=0;i<lists.length;i++)
		{
			Vector vector=(Vector)temp.get(String.valueOf(i));
			com.common.valueObject.ShopItem[] shopItems=vector!=null?new com.common.valueObject.ShopItem[vector.size()]:new com.common.valueObject.ShopItem[0];
			if(vector!=null)
				vector.copyInto(shopItems);
			lists[i]=new ShopItemList(i,shopItems);
		}
	}
	public com.common.valueObject.ShopItem getShopItem(String id)
	{
		return (com.common.valueObject.ShopItem)itemMap.get(id);
	}
	public String[] getTabNames()
	{
		return tabNames;
	}
	
	public void openItemShop(ViewManager m)
	{
		this.manager=m;
		if(lists==null)
		{
			GameMIDlet.getGameNet().getFactory().item_getShopItems();
			m.addView(new LoadingView());
		}
		else
		{
			m.addView(new ItemShopView(lists));
		}
	}
	
	
}
