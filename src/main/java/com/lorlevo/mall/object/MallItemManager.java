/*
 * Keeps the mall exchange catalogue received at login and works out how many times each entry can
 * be exchanged with the player's current copper, gold, items and equipment. The singleton
 * registers an event handler in its constructor. Login and player-creation replies load the
 * catalogue, and resource or item updates recompute the cached canExchange flag. The constructor
 * also reads the tab names from a language properties file. Views ask getMallItemList for one
 * tab's entries sorted by their sort value, and getMallCount for an entry's exchange limit.
 */
package com.lorlevo.mall.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.events.PlayerItemUpdate;
import com.common.events.ResourceUpdate;
import com.common.valueObject.KeyValueBean;
import com.common.valueObject.MallItemBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.resources.object.Resources;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Vector;

public class MallItemManager
{
	private static MallItemManager instance;

	/**
	 * Always builds a fresh instance, unlike getInstance, which creates one only when none exists
	 * yet.
	 */
	public static void init()
	{
		instance = new MallItemManager();
	}

	public static MallItemManager getInstance()
	{
		if (instance == null)
			instance = new MallItemManager();
		return instance;
	}
	private ClientEventHandler handler = new ClientEventHandler()
	{
		public void onUserNewLoginRes(LoginInfoResponse response)
		{
			if (response != null && response.get_ok() == 1)
				if (!response.getNeedCreatePlayer())
				{
					// The catalogue is replaced only on a successful reply for a player that
					// already exists; otherwise the previous array stays.
					mallItems = response.getMallItems();
					canExchange = checkCanExchange();
				}
		}

		public void onResourceUpdate(ResourceUpdate event)
		{
			canExchange = checkCanExchange();
		}

		public void onPlayerItemUpdate(PlayerItemUpdate event)
		{
			canExchange = checkCanExchange();
		}

		public void onUserNewCreatePlayerRes(LoginInfoResponse response)
		{
			onUserNewLoginRes(response);
		}
	};

	private boolean canExchange;
	private String[] tabNames;
	private MallItemBean[] mallItems;

	private MallItemManager()
	{
		EventHandlerManager.getInstance().addHandler(handler);
		try
		{
			tabNames = TextUtil.split(Properties.create(GameMIDlet.getLanguagePath() + "ui-mall.properties", "utf-8").getProperties("兑换.标签"), ",");
		}
		catch (IOException e)
		{
			// On a read failure the trace is printed and tabNames stays null until setTabNames is
			// called.
			e.printStackTrace();
		}
	}

	/**
	 * Stops at the first entry whose exchange count is above zero; a null or empty catalogue gives
	 * false.
	 */
	private boolean checkCanExchange()
	{
		boolean flag = false;
		for (int i = 0; mallItems != null && i < mallItems.length; i++)
		{
			if (getMallCount(mallItems[i]) > 0)
			{
				flag = true;
				break;
			}
		}
		return flag;
	}

	public String[] getTabNames()
	{
		return tabNames;
	}

	public boolean isCanExchange()
	{
		return canExchange;
	}

	public void setTabNames(String[] tabNames)
	{
		this.tabNames = tabNames;
	}

	/**
	 * Maps a tab position to a mall type, e.g. tab 0 lists type 1.
	 */
	public int getMallItemType(int index)
	{
		return index + 1;
	}

	public Vector getMallItemList(int type)
	{
		Vector vector = new Vector();
		if (mallItems != null)
		{
			for (int i = 0; i < mallItems.length; i++)
			{
				if (mallItems[i].getMallType() == type)
					vector.addElement(mallItems[i]);
			}
		}
		// Each pass swaps larger sort values from earlier positions into position i, so the list
		// ends ascending by getSort. For example, sorts 3,1,2 become 2,1,3 after i=2 and 1,2,3
		// after i=1. Equal values are never swapped.
		for (int i = vector.size() - 1; i > 0; i--)
			for (int j = 0; j < i; j++)
			{
				MallItemBean ib = (MallItemBean) vector.elementAt(i);
				MallItemBean jb = (MallItemBean) vector.elementAt(j);
				if (jb.getSort() > ib.getSort())
				{
					vector.setElementAt(jb, i);
					vector.setElementAt(ib, j);
				}
			}
		return vector;
	}

	/**
	 * A null entry gives 0. Otherwise the result is the smallest of the copper, gold and
	 * per-requirement limits, each being what is owned divided by what one exchange needs.
	 */
	public int getMallCount(MallItemBean mallItemBean)
	{
		int mallCount = 0;
		if (mallItemBean != null)
		{
			Vector vector = new Vector();
			if (mallItemBean.getNeedItems() != null)
			{
				for (int j = 0; j < mallItemBean.getNeedItems().length; j++)
					vector.addElement(mallItemBean.getNeedItems()[j]);
			}
			if (mallItemBean.getNeedEquips() != null)
			{
				for (int j = 0; j < mallItemBean.getNeedEquips().length; j++)
					vector.addElement(mallItemBean.getNeedEquips()[j]);
			}

			int goldCount = 0;
			int copperCount = 0;
			if (mallItemBean.getCopper() > 0)
			{
				// Integer division gives whole exchanges, e.g. 250 copper owned at a price of 100
				// allows 2.
				copperCount = (int) (Resources.getInstance().getBean().getCopper() / mallItemBean.getCopper());
			}
			if (mallItemBean.getGold() > 0)
			{
				goldCount = Resources.getInstance().getBean().getGold() / mallItemBean.getGold();
				if (mallItemBean.getCopper() > 0)
				{
					// With both prices set, the tighter limit wins, e.g. gold 5/2=2 and copper 3
					// gives 2; the result also seeds copperCount for the requirement loop.
					goldCount = Math.min(copperCount, goldCount);
				}
				copperCount = goldCount;
			}
			for (int j = 0; j < vector.size(); j++)
			{
				int tempcount = 0;
				KeyValueBean need = (KeyValueBean) vector.elementAt(j);
				// Each requirement is looked up in item storage first and, if absent there,
				// counted as equipment with that id.
				StorageItem storageItem = ItemStorage.getInstance().getItem(need.getId());
				if (storageItem != null)
				{
					tempcount = storageItem.getItem().getCount() / need.getValue();
				}
				else
				{
					tempcount = EquipManager.getInstance().getPlayerEquipCount(need.getId()) / need.getValue();
				}
				if (mallItemBean.getGold() > 0 || mallItemBean.getCopper() > 0)//如果玩家需要的金币或者铜钱大于0根据金币或者铜钱最大可购买数量和兑换物品最大兑换数量计算得出结果，可能为0
				{
					copperCount = Math.min(copperCount, tempcount);
				}
				//如果金币和铜钱都为0，取兑换物品的最大购买数量，按照最小购买次数
				else if (j == 0)
				{
					// With no price, copperCount is still 0, so the first requirement seeds it
					// through max instead of min, which would stay 0. For example, requirements
					// allowing 3 and 5 give 3.
					copperCount = Math.max(copperCount, tempcount);
				}
				else
				{
					copperCount = Math.min(copperCount, tempcount);
				}
			}
			// Clamps any negative result to 0; an entry with no price and no requirements also
			// ends at 0.
			mallCount = Math.max(copperCount, 0);
		}
		return mallCount;
	}
}
