/*
 * Pairs one inventory entry from the server with its ItemType, which is resolved once at
 * construction; setItem swaps the entry but keeps that type.
 */
package com.lorlevo.item.object;

import com.common.valueObject.PlayerItem;

public class StorageItem
{
	private PlayerItem	item;
	private ItemType	type;

	public StorageItem(PlayerItem item)
	{
		this.item=item;
		this.type=ItemTypeManager.getInstance().getType(item.getItemId());
	}

	public PlayerItem getItem()
	{
		return item;
	}
	
	public ItemType getType()
	{
		return type;
	}

	public void setItem(PlayerItem item)
	{
		this.item=item;
	}
}
