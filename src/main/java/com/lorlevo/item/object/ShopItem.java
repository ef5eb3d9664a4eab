/*
 * Wraps one server shop entry and resolves what it sells: an item id through ItemTypeManager,
 * otherwise an equip id through EquipManager, so at most one of the two types is set.
 */
package com.lorlevo.item.object;

import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;

public class ShopItem
{
	private EquipType	equipType;
	private ItemType	itemType;
	private com.common.valueObject.ShopItem	item;

	public EquipType getEquipType()
	{
		return equipType;
	}

	public com.common.valueObject.ShopItem getItem()
	{
		return item;
	}

	public ItemType getItemType()
	{
		return itemType;
	}

	public ShopItem(com.common.valueObject.ShopItem item)
	{
		this.item=item;
		if(item.getItemId()!=null)
		{
			itemType=ItemTypeManager.getInstance().getType(item.getItemId());
		}
		else if(item.getEquipId()!=null)
		{
			equipType=EquipManager.getInstance().getType(item.getEquipId());
		}
	}
}
