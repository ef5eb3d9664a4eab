/*
 * Builds the catalogue of item kinds from the login or create-player response and keeps it in a
 * table keyed by item id. For each item datum it looks up an icon in a shared animation group and
 * wraps the data in an ItemType. Once the table is filled, it turns each category list from
 * ItemInfo into an ItemType array, so screens can ask for a whole category at once. StorageItem
 * and ShopItem resolve their types through getType when they are built, so they depend on this
 * table being filled first.
 */
package com.lorlevo.item.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.valueObject.ItemBean;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.text.TextUtil;

import java.util.Hashtable;

public class ItemTypeManager
{
	private static ItemTypeManager	instance;
	/**
	 * Item id to ItemType, emptied and refilled on each successful login response that carries
	 * item data.
	 */
	private Hashtable		types	= new Hashtable();
	/**
	 * The category arrays stay null until the first init with item data, and an entry is null for
	 * any id that has no ItemType.
	 */
	private ItemType[]		speedupItems;	// 加速道具
	private ItemType[]		fiefRemoveItems;//封地
	private ItemType[]		gjFiefRemoveItems;//迁封道具
	private ItemType[]		includingItems;	// 招募道具
	private ItemType[]		moreIncludingItems;	// 高级招募道具
	private ItemType[]		marchSpeedupItems; //行军加速
	private ItemType[]		clearItems;		//洗点道具
	private ItemType[]		strengthItems;	//加强道具
	private ItemType[]		buildItems;		//建造队列道具
	private ItemType[]		deleteItems;	//拆毁道具
	private ItemType[]		produceItems;	//兵种招募道具
	private ItemType[]		tradeItems;		//通商
	private ItemType[]		grainFoodItems;		//屯田道具
	private ItemType[]		mianZhanItems;		//免战
	private ItemType[]		zhanGuItems;		//战鼓
	private ItemType[]		zhenFaItems;		//阵法

	private ItemType[]		battleFieldCleanItems;		//战场打扫道具
	private ItemType[]		surrenderItems;		//招降道具
	private ItemType[]		revengeItems;		//复仇道具
	private ItemType[]		woodenOxItems;		//木牛流马
	private ItemType[]		battleFieldMemoirItems;		//战场实录

	private ItemType[]		nationQuestItems;		//国家任务
	private ItemType[]		skillItems;		//技能学习道具

	private ItemType[]		cureFundItems;		//国家治疗基金道具

	/**
	 * Registered in the constructor, so login events reach it once getInstance or the static init
	 * has created an instance.
	 */
	private ClientEventHandler	handler	= new ClientEventHandler()
										{
											public void onUserNewCreatePlayerRes( LoginInfoResponse res )
											{
												onUserNewLoginRes( res );
											}

											public void onUserNewLoginRes( LoginInfoResponse res )
											{
												if ( res != null && res.get_ok() == 1 && !res.getNeedCreatePlayer() )
												{
													init( res );
												}
											}

										};

	private ItemTypeManager()
	{
		EventHandlerManager.getInstance().addHandler( handler );
	}

	public static ItemTypeManager getInstance()
	{
		if ( instance == null )
		{
			instance = new ItemTypeManager();
		}
		return instance;
	}

	/**
	 * Splits a comma-separated id list and resolves each id through getType, keeping positions:
	 * for the list a,b with only a known, the result has length 2 and a null second entry.
	 */
	private ItemType[] getTypes( String str )
	{
		String[] type = TextUtil.split( str, "," );
		ItemType[] ret = new ItemType[type.length];
		for ( int i = 0; i < ret.length; i++ )
		{
			ret[i] = getType( type[i] );
		}
		return ret;
	}

	/**
	 * Replaces the singleton with an empty manager. The new instance registers its own handler and
	 * has no types until the next login response.
	 */
	public static void init()
	{
		instance = new ItemTypeManager();
	}

	private void init( LoginInfoResponse res )
	{
		// A response without item data leaves the existing table and category arrays untouched.
		if ( res.getItemDatas() == null )
		{
			return;
		}
		types.clear();
		// All icons come from one animation group file under GameMIDlet.getGroupPath().
		AnimationGroupData group = Load.getInstance().getAni( GameMIDlet.getGroupPath() + "icon.bin" );
		for ( int i = 0; i < res.getItemDatas().length; i++ )
		{
			ItemBean data = res.getItemDatas()[i];
			String itemid = data.getItemId();
			String name = "道具_" + itemid;
			String itemName = data.getName();
			String des = data.getDesc();
			// The icon is the animation named with the item prefix plus the id; when that name is
			// absent (index -1), the default item animation is used instead.
			int index = group.getAnimationIndex( name );
			index = index == -1 ? group.getAnimationIndex( "道具默认" ) : index;
			ItemType type = new ItemType( new Animation( index, group, null ), itemName, des, itemid, data.getGold(),data.getSort(),data.getBagType());
			types.put( itemid, type );
		}
		// The category arrays are built after the loop because getTypes looks ids up in the table
		// the loop fills.
		speedupItems = getTypes( ItemInfo.getInstance().getSpeedupItems() );
		fiefRemoveItems = getTypes( ItemInfo.getInstance().getFiefItems() );
		gjFiefRemoveItems = getTypes( ItemInfo.getInstance().getFiefRemoveItem() );
		includingItems = getTypes( ItemInfo.getInstance().getIncludingItems() );
		moreIncludingItems = getTypes( ItemInfo.getInstance().getMoreIncludingItems() );
		marchSpeedupItems = getTypes( ItemInfo.getInstance().getMarchItems() );
		clearItems=getTypes(ItemInfo.getInstance().getClearItems());
		strengthItems=getTypes(ItemInfo.getInstance().getStrengthItems());
		buildItems=getTypes(ItemInfo.getInstance().getBuildItems());
		deleteItems=getTypes(ItemInfo.getInstance().getDeleteItems());
		produceItems=getTypes(ItemInfo.getInstance().getProduceItems());
		tradeItems=getTypes(ItemInfo.getInstance().getTradeItems());
		grainFoodItems=getTypes(ItemInfo.getInstance().getGrainFoodItems());
		mianZhanItems=getTypes(ItemInfo.getInstance().getMainZhanItems());
		zhanGuItems=getTypes(ItemInfo.getInstance().getZhanGuItems());
		zhenFaItems=getTypes(ItemInfo.getInstance().getZhenFaItems());		
		battleFieldCleanItems=getTypes(ItemInfo.getInstance().getBattleFieldCleanItems());
		battleFieldMemoirItems=getTypes(ItemInfo.getInstance().getBattleFieldMemoirItems());
		surrenderItems=getTypes(ItemInfo.getInstance().getSurrenderItems());
		revengeItems=getTypes(ItemInfo.getInstance().getRevengeItems());
		woodenOxItems=getTypes(ItemInfo.getInstance().getWoodenOxItems());
		skillItems=getTypes(ItemInfo.getInstance().getSkillLearnItem());
		nationQuestItems=getTypes(ItemInfo.getInstance().getRandomQuestItems());
		cureFundItems=getTypes(ItemInfo.getInstance().getCureFundItems());
	}

	/**
	 * These getters return the arrays built in init itself, so a caller that changes an entry
	 * changes it for every other caller.
	 */
	public ItemType[] getBattleFieldCleanItems()
	{
		return battleFieldCleanItems;
	}

	public ItemType[] getBattleFieldMemoirItems()
	{
		return battleFieldMemoirItems;
	}

	public ItemType[] getBuildItems()
	{
		return buildItems;
	}

	public ItemType[] getClearItems()
	{
		return clearItems;
	}

	public ItemType[] getCureFundItems()
	{
		return cureFundItems;
	}

	public ItemType[] getDeleteItems()
	{
		return deleteItems;
	}

	public ItemType[] getFiefRemoveItems()
	{
		return fiefRemoveItems;
	}

	public ItemType[] getGJFiefRemoveItems()
	{
		return gjFiefRemoveItems;
	}

	public ItemType[] getGrainFoodItems()
	{
		return grainFoodItems;
	}

	public ItemType[] getIncludingItems()
	{
		return includingItems;
	}

	public ItemType[] getMarchSpeedupItems()
	{
		return marchSpeedupItems;
	}

	public ItemType[] getMianZhanItems()
	{
		return mianZhanItems;
	}

	public ItemType[] getMoreIncludingItems()
	{
		return moreIncludingItems;
	}

	public ItemType[] getNationQuestItems()
	{
		return nationQuestItems;
	}

	public ItemType[] getProduceItems()
	{
		return produceItems;
	}

	public ItemType[] getRevengeItems()
	{
		return revengeItems;
	}

	public ItemType[] getSkillItems()
	{
		return skillItems;
	}

	public ItemType[] getSpeedupItems()
	{
		return speedupItems;
	}

	public ItemType[] getStrengthItems()
	{
		return strengthItems;
	}

	public ItemType[] getSurrenderItems()
	{
		return surrenderItems;
	}

	public ItemType[] getTradeItems()
	{
		return tradeItems;
	}

	/**
	 * Returns null for an id with no ItemType, and StorageItem and ShopItem then store that null
	 * as their type.
	 */
	public ItemType getType( String type )
	{
		return types.containsKey( type ) ? ( ItemType ) types.get( type ) : null;
	}

	public ItemType[] getWoodenOxItems()
	{
		return woodenOxItems;
	}

	public ItemType[] getZhanGuItems()
	{
		return zhanGuItems;
	}

	public ItemType[] getZhenFaItems()
	{
		return zhenFaItems;
	}

}
