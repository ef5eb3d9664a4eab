/*
 * One shop tab: its label index, the tab name looked up from ItemShop's tab names, and its entries
 * ordered by position and wrapped as ShopItem.
 */
package com.lorlevo.item.object;

public class ShopItemList
{
	private String		labelName;
	private int		label;
	private ShopItem[]	items;

	public ShopItem[] getItems()
	{
		return items;
	}

	public int getLabel()
	{
		return label;
	}

	public String getLabelName()
	{
		return labelName;
	}

	public ShopItemList(int label,com.common.valueObject.ShopItem[] items)
	{
		this.labelName=ItemShop.getInstance().getTabNames()[label];
		this.label=label;
		// Sorts the given array in place by ascending position: positions 3,1,2 become 1,3,2 after
		// i=0 and 1,2,3 after i=1.
		for(int i=0;i<items.length;i++)
		{
			for(int j=i;j<items.length;j++)
			{
				if(items[i].getPosition()>items[j].getPosition())
				{
					com.common.valueObject.ShopItem temp=items[i];
					items[i]=items[j];
					items[j]=temp;
				}
			}
		}
		
		this.items=new ShopItem[items.length];
		for(int i=0;i<items.length;i++)
		{
			this.items[i]=new ShopItem(items[i]);
		}
	}
}
