/*
 * Holds the player's inventory as StorageItem objects keyed by item id. A successful login or
 * create-player response that carries items replaces the whole inventory, and later item-update
 * events add, replace or remove single entries. getItemList filters the entries by bag and returns
 * them ordered by their type's sort value.
 */
package com.lorlevo.item.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.events.PlayerItemUpdate;
import com.common.valueObject.PlayerItem;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ItemStorage
{
	private static ItemStorage	instance;
	private String[] tabNames;
	private Hashtable items=new Hashtable();
	private ClientEventHandler handler=new ClientEventHandler()
	{
		public void onPlayerItemUpdate(PlayerItemUpdate update)
		{
			if(update!=null&&update.getItem()!=null)
			{
				ItemTypeManager.getInstance().getType(update.getItemId());
				// Update type 1 adds or overwrites the entry, 2 overwrites only an entry already
				// held, and 3 removes it; any other value changes nothing.
				switch(update.getUpdateType())
				{
					case 1:
						items.put(update.getItemId(),new StorageItem(update.getItem()));
						
						break;
					case 2:
						if(items.containsKey(update.getItemId()))
						{
							StorageItem storageItem=(StorageItem)items.get(update.getItemId());
							items.put(update.getItemId(),new StorageItem(update.getItem()));
						}
						break;
					case 3:
						items.remove(update.getItemId());
						break;
						
				}
			}
		}
		public void onUserNewCreatePlayerRes(LoginInfoResponse res)
		{
			onUserNewLoginRes(res);
		}

		public void onUserNewLoginRes(LoginInfoResponse res)
		{
			if(res!=null&&res.get_ok()==1&&!res.getNeedCreatePlayer()&&res.getPlayerItems()!=null)
			{
				// The old inventory is cleared only when the response carries an item array, so a
				// response without one keeps the current entries.
				items.clear();
				PlayerItem[] playerItems=res.getPlayerItems();
				for(int i=0;i<playerItems.length;i++)
				{
					StorageItem item=new StorageItem(playerItems[i]);
					items.put(playerItems[i].getItemId(),item);
				}
			}
		}
		
	};
	private ItemStorage()
	{
		EventHandlerManager.getInstance().addHandler(handler);
		try
		{
			Properties property=Properties.create(GameMIDlet.getLanguagePath()+"ui-item.properties","utf-8");
			tabNames=TextUtil.split(property.getProperties("宝库标签"),",");
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}
	public static ItemStorage getInstance()
	{
		if(instance==null)
			instance=new ItemStorage();
		return instance;
	}
	
	public static void init()
	{
		instance=new ItemStorage();
	}
	
	public StorageItem getItem(String itemid)
	{
		return (StorageItem)items.get(itemid);
	}
	public Vector getItemList(int bagType)
	{
		Vector ret=new Vector();
		
		for(Enumeration e=items.elements(); e.hasMoreElements();)
		{
			StorageItem item=(StorageItem)e.nextElement();
			// A bagType of 0 selects every item, whatever its own bag type.
			if(item.getType().getBagType()==bagType||bagType==0)
			{
				ret.addElement(item);
			}
		}
		
		// Each pass moves the largest sort value among positions 0 to i into position i, giving
		// ascending order; for sort values 3,1,2 the first pass yields 2,1,3 and the second 1,2,3.
		for(int i=ret.size()-1;i>0;i--)
		{
			for(int j=0;j<i;j++)
			{
				StorageItem temp=(StorageItem)ret.elementAt(i);
				StorageItem temp1=(StorageItem)ret.elementAt(j);
				if(temp1.getType().getSort()>temp.getType().getSort())
				{
					ret.setElementAt(temp1,i);
					ret.setElementAt(temp,j);
				}
			}
		}
		return ret;
	}
	public String[] getTabNames()
	{
		return tabNames;
	}
	
	public StorageItem getTroopSoulItem()
	{
		return getItem("binghun");
	}
	
	
}
