/*
 * Fixed description of one item kind, built by ItemTypeManager from login data: icon, display
 * name, description, id, gold amount, a sort key that orders inventory lists and the bag type that
 * filters them.
 */
package com.lorlevo.item.object;

import com.bralavio.animation.Animation;

public class ItemType
{
	private Animation icon;
	private String	name;
	private String	des;
	private String	itemId;
	private int		gold;
	private int sort;
	private int bagType;

	public ItemType(Animation icon,String name,String des,String itemId,int gold, int sort, int bagType)
	{
		this.icon=icon;
		this.name=name;
		this.des=des;
		this.itemId=itemId;
		this.gold=gold;
		this.sort=sort;
		this.bagType=bagType;
	}
	
	public int getBagType()
	{
		return bagType;
	}

	public String getDes()
	{
		return des;
	}

	public int getGold()
	{
		return gold;
	}

	public Animation getIcon()
	{
		return icon;
	}

	public String getItemId()
	{
		return itemId;
	}

	public String getName()
	{
		return name;
	}

	public int getSort()
	{
		return sort;
	}
}
