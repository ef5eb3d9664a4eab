package com.ixlaRo;

import com.ixlaRo.bean.reader.HeroBeanReader;
import com.ixlaRo.bean.reader.ItemBeanReader;
import com.ixlaRo.bean.reader.KeyValueBeanReader;
import com.ixlaRo.bean.reader.LegionBattleBeanReader;
import com.ixlaRo.bean.reader.LegionBattleReportReader;
import com.ixlaRo.bean.reader.LegionBattleStationBeanReader;
import com.ixlaRo.bean.reader.LegionBeanReader;
import com.ixlaRo.bean.reader.LegionEventBeanReader;
import com.ixlaRo.bean.reader.MemberTitleBeanReader;
import com.ixlaRo.bean.reader.PlayerInfoBeanReader;
import com.ixlaRo.bean.reader.PlayerItemReader;
import com.ixlaRo.bean.reader.PlayerTroopReader;
import com.ixlaRo.bean.reader.ShopItemReader;
import com.common.controller.common.CommonResponse;
import com.common.controller.item.ItemsResponse;
import com.common.controller.item.OpenChestResponse;
import com.common.controller.item.ShopItemsResponse;
import com.common.controller.legion.LegionApplysResponse;
import com.common.controller.legion.LegionBattleReportsResponse;
import com.common.controller.legion.LegionBattleResponse;
import com.common.controller.legion.LegionBattleStationResponse;
import com.common.controller.legion.LegionEventsResponse;
import com.common.controller.legion.LegionListResponse;
import com.common.controller.legion.LegionMembersResponse;
import com.common.controller.legion.LegionResponse;
import com.common.events.InjureTroopsUpdate;
import com.common.valueObject.HeroBean;
import com.common.valueObject.ItemBean;
import com.common.valueObject.KeyValueBean;
import com.common.valueObject.LegionBattleBean;
import com.common.valueObject.LegionBattleReport;
import com.common.valueObject.LegionBattleStationBean;
import com.common.valueObject.LegionBean;
import com.common.valueObject.LegionEventBean;
import com.common.valueObject.MemberTitleBean;
import com.common.valueObject.PlayerInfoBean;
import com.common.valueObject.PlayerItem;
import com.common.valueObject.PlayerTroop;
import com.common.valueObject.ShopItem;
import framework.server.game.ControllerResponse;
import framework.server.game.IReader;
import java.io.DataInputStream;
import java.io.IOException;

// Response readers that decode hero, item and legion responses and pass
// them to the owning factory's event handler.
public class ClientActionFactroy {


	/**
	 * Readers built only on CommonResponse consume the common header and nothing more before
	 * calling the handler.
	 */
	public class Hero_useExpBook_Reader implements IReader {
		public void read(DataInputStream in) throws IOException{

			CommonResponse bean = new CommonResponse();
			// The common header is read first in every reader except InjureTroopsUpdateReader.
			// Each body field is read from wherever ControllerResponse.read leaves the stream.
			ControllerResponse.read(bean, in);

			_access$0(ClientActionFactroy.this).onHeroUseExpBookRes(bean);
		}
	}

	public class Hero_upgradeSegment_Reader implements IReader {
		public void read(DataInputStream in) throws IOException{

			CommonResponse bean = new CommonResponse();
			ControllerResponse.read(bean, in);

			_access$0(ClientActionFactroy.this).onHeroUpgradeSegmentRes(bean);
		}
	}

	/**
	 * Unlike the other readers, this message has no ControllerResponse header. The fief id is the
	 * first field on the wire, so the stream must start directly with its four bytes.
	 */
	public class InjureTroopsUpdateReader implements IReader {
		public void read(DataInputStream in) throws IOException{

			InjureTroopsUpdate bean = new InjureTroopsUpdate();
			bean.setFiefId(in.readInt());

			// An optional array is sent as a presence flag, then an int count, then a presence
			// flag per slot followed by that element. For example, the bytes 01, 00 00 00 02, 01
			// <troop>, 00 give a two-slot array whose second slot stays null. A count of zero
			// gives an empty array, while a false outer flag skips the setter entirely. A negative
			// count makes the allocation throw NegativeArraySizeException.
			if(in.readBoolean()) {
				PlayerTroop[] result = new PlayerTroop[in.readInt()];
				for(int i = 0; i<result.length; i++){
					if(in.readBoolean()){
						PlayerTroop item = new PlayerTroop();
						PlayerTroopReader.read(item, in);
						result[i] = item;
					}
				}
			// This setter runs only when the outer flag was true, because it sits inside the if
			// block.
			bean.setPlayerTroops(result);
			}

			// The handler is called only after every field has been consumed. An IOException or
			// EOFException partway through propagates, and no callback happens for that message.
			_access$0(ClientActionFactroy.this).onInjureTroopsUpdate(bean);
		}
	}

	public class Item_buyItem_Reader implements IReader {
		public void read(DataInputStream in) throws IOException{

			CommonResponse bean = new CommonResponse();
			ControllerResponse.read(bean, in);

			_access$0(ClientActionFactroy.this).onItemBuyItemRes(bean);
		}
	}

	public class Item_dropItem_Reader implements IReader {
		public void read(DataInputStream in) throws IOException{

			CommonResponse bean = new CommonResponse();
			ControllerResponse.read(bean, in);

			_access$0(ClientActionFactroy.this).onItemDropItemRes(bean);
		}
	}

	public class Item_getItems_Reader implements IReader {
		public void read(DataInputStream in) throws IOException{

			ItemsResponse bean = new ItemsResponse();
			ControllerResponse.read(bean, in);

			if(in.readBoolean()) {
				// This uses the same optional-array layout as InjureTroopsUpdateReader. Slots
				// whose flag is false stay null, so the handler can receive null entries.
				ItemBean[] result = new ItemBean[in.readInt()];
				for(int i = 0; i<result.length; i++){
					if(in.readBoolean()){
						ItemBean item = new ItemBean();
						ItemBeanReader.read(item, in);
						result[i] = item;
					}
				}
			bean.setItems(result);
			}

			_access$0(ClientActionFactroy.this).onItemGetItemsRes(bean);
		}
	}

	public class Item_getShopItems_Reader implements IReader {
		public void read(DataInputStream in) throws IOException{

			ShopItemsResponse bean = new ShopItemsResponse();
			ControllerResponse.read(bean, in);

			if(in.readBoolean()) {
				ShopItem[] result = new ShopItem[in.readInt()];
				for(int i = 0; i<result.length; i++){
					if(in.readBoolean()){
						ShopItem item = new ShopItem();
						ShopItemReader.read(item, in);
						result[i] = item;
					}
				}
			bean.setShopItems(result);
			}

			_access$0(ClientActionFactroy.this).onItemGetShopItemsRes(bean);
		}
	}

	public class Item_openCard_Reader implements IReader {
		public void read(DataInputStream in) throws IOException{

			OpenChestResponse bean = new OpenChestResponse();
			ControllerResponse.read(bean, in);

			// The six resource amounts follow the header as plain ints in this fixed order, with
			// no presence flags. openChest and useItem share this exact layout.
			bean.setCopper(in.readInt());
			bean.setFood(in.readInt());
			bean.setGold(in.readInt());
			bean.setHonor(in.readInt());
			bean.setPrestige(in.readInt());
			bean.setSilver(in.readInt());

			// A single optional bean is a presence flag followed by the bean's fields. When the
			// flag is false, nothing more is read for it and setHero is not called.
			if(in.readBoolean()) {
				HeroBean temp = new HeroBean();
				HeroBeanReader.read(temp, in);
				bean.setHero(temp);
			}

			if(in.readBoolean()) {
				KeyValueBean[] result = new KeyValueBean[in.readInt()];
				for(int i = 0; i<result.length; i++){
					if(in.readBoolean()){
						KeyValueBean item = new KeyValueBean();
						KeyValueBeanReader.read(item, in);
						result[i] = item;
					}
				}
			bean.setEquips(result);
			}

			if(in.readBoolean()) {
				PlayerItem[] result = new PlayerItem[in.readInt()];
				for(int i = 0; i<result.length; i++){
					if(in.readBoolean()){
						PlayerItem item = new PlayerItem();
						PlayerItemReader.read(item, in);
						result[i] = item;
					}
				}
			bean.setItems(result);
			}

			_access$0(ClientActionFactroy.this).onItemOpenCardRes(bean);
		}
	}

	/**
	 * The layout is identical to Item_openCard_Reader: the header, six resource ints, an optional
	 * hero, optional equips, then optional items.
	 */
	public class Item_openChest_Reader implements IReader {
		public void read(DataInputStream in) throws IOException{

			OpenChestResponse bean = new OpenChestResponse();
			ControllerResponse.read(bean, in);

			bean.setCopper(in.readInt());
			bean.setFood(in.readInt());
			bean.setGold(in.readInt());
			bean.setHonor(in.readInt());
			bean.setPrestige(in.readInt());
			bean.setSilver(in.readInt());

			if(in.readBoolean()) {
				HeroBean temp = new HeroBean();
				HeroBeanReader.read(temp, in);
				bean.setHero(temp);
			}

			if(in.readBoolean()) {
				KeyValueBean[] result = new KeyValueBean[in.readInt()];
				for(int i = 0; i<result.length; i++){
					if(in.readBoolean()){
						KeyValueBean item = new KeyValueBean();
						KeyValueBeanReader.read(item, in);
						result[i] = item;
					}
				}
			bean.setEquips(result);
			}

			if(in.readBoolean()) {
				PlayerItem[] result = new PlayerItem[in.readInt()];
				for(int i = 0; i<result.length; i++){
					if(in.readBoolean()){
						PlayerItem item = new PlayerItem();
						PlayerItemReader.read(item, in);
						result[i] = item;
					}
				}
			bean.setItems(result);
			}

			_access$0(ClientActionFactroy.this).onItemOpenChestRes(bean);
		}
	}

	public class Item_useItem_Reader implements IReader {
		public void read(DataInputStream in) throws IOException{

			OpenChestResponse bean = new OpenChestResponse();
			ControllerResponse.read(bean, in);

			bean.setCopper(in.readInt());
			bean.setFood(in.readInt());
			bean.setGold(in.readInt());
			bean.setHonor(in.readInt());
			bean.setPrestige(in.readInt());
			bean.setSilver(in.readInt());

			if(in.readBoolean()) {
				HeroBean temp = new HeroBean();
				HeroBeanReader.read(temp, in);
				bean.setHero(temp);
			}

			if(in.readBoolean()) {
				KeyValueBean[] result = new KeyValueBean[in.readInt()];
				for(int i = 0; i<result.length; i++){
					if(in.readBoolean()){
						KeyValueBean item = new KeyValueBean();
						KeyValueBeanReader.read(item, in);
						result[i] = item;
					}
				}
			bean.setEquips(result);
			}

			if(in.readBoolean()) {
				PlayerItem[] result = new PlayerItem[in.readInt()];
				for(int i = 0; i<result.length; i++){
					if(in.readBoolean()){
						PlayerItem item = new PlayerItem();
						PlayerItemReader.read(item, in);
						result[i] = item;
					}
				}
			bean.setItems(result);
			}

			_access$0(ClientActionFactroy.this).onItemUseItemRes(bean);
		}
	}

	public class Legion_acceptApply_Reader implements IReader {
		public void read(DataInputStream in) throws IOException{

			CommonResponse bean = new CommonResponse();
			ControllerResponse.read(bean, in);

			_access$0(ClientActionFactroy.this).onLegionAcceptApplyRes(bean);
		}
	}

	public class Legion_addMemeberLimit_Reader implements IReader {
		public void read(DataInputStream in) throws IOException{

			LegionResponse bean = new LegionResponse();
			ControllerResponse.read(bean, in);

			if(in.readBoolean()) {
				LegionBean temp = new LegionBean();
				LegionBeanReader.read(temp, in);
				bean.setLegion(temp);
			}

			_access$0(ClientActionFactroy.this).onLegionAddMemeberLimitRes(bean);
		}
	}

	public class Legion_applyBattles_Reader implements IReader {
		public void read(DataInputStream in) throws IOException{

			LegionBattleResponse bean = new LegionBattleResponse();
			ControllerResponse.read(bean, in);

			// Field order and widths must match the sender exactly: copper is an 8-byte long, gold
			// and battle id are 4-byte ints, and end time is an 8-byte long. Reading one field at
			// the wrong width shifts every later read.
			bean.setApplyNeedCopper(in.readLong());
			bean.setApplyNeedGold(in.readInt());
			bean.setBattleId(in.readInt());
			bean.setEndTime(in.readLong());

			if(in.readBoolean()) {
				// readUTF takes a two-byte length followed by modified UTF-8 bytes, so a present
				// string is at most 65535 encoded bytes.
				bean.setLegionName(in.readUTF());
			}

			// This boolean is a value, not a presence flag. It is always read, between the
			// optional legion name and the optional description.
			bean.setApply(in.readBoolean());

			if(in.readBoolean()) {
				bean.setDesc(in.readUTF());
			}

			if(in.readBoolean()) {
				PlayerItem[] result = new PlayerItem[in.readInt()];
				for(int i = 0; i<result.length; i++){
					if(in.readBoolean()){
						PlayerItem item = new PlayerItem();
						PlayerItemReader.read(item, in);
						result[i] = item;
					}
				}
			bean.setApplyNeedItems(result);
			}

			if(in.readBoolean()) {
				// The required-items array is fully consumed before this array starts. Both use
				// the same optional-array layout.
				LegionBattleBean[] result = new LegionBattleBean[in.readInt()];
				for(int i = 0; i<result.length; i++){
					if(in.readBoolean()){
						LegionBattleBean item = new LegionBattleBean();
						LegionBattleBeanReader.read(item, in);
						result[i] = item;
					}
				}
			bean.setBeans(result);
			}

			_access$0(ClientActionFactroy.this).onLegionApplyBattlesRes(bean);
		}
	}

	public class Legion_applyList_Reader implements IReader {
		public void read(DataInputStream in) throws IOException{

			LegionApplysResponse bean = new LegionApplysResponse();
			ControllerResponse.read(bean, in);

			if(in.readBoolean()) {
				PlayerInfoBean[] result = new PlayerInfoBean[in.readInt()];
				for(int i = 0; i<result.length; i++){
					if(in.readBoolean()){
						PlayerInfoBean item = new PlayerInfoBean();
						PlayerInfoBeanReader.read(item, in);
						result[i] = item;
					}
				}
			bean.setApplyers(result);
			}

			_access$0(ClientActionFactroy.this).onLegionApplyListRes(bean);
		}
	}

	public class Legion_apply_Reader implements IReader {
		public void read(DataInputStream in) throws IOException{

			CommonResponse bean = new CommonResponse();
			ControllerResponse.read(bean, in);

			_access$0(ClientActionFactroy.this).onLegionApplyRes(bean);
		}
	}

	public class Legion_battlesPage_Reader implements IReader {
		public void read(DataInputStream in) throws IOException{

			LegionBattleResponse bean = new LegionBattleResponse();
			ControllerResponse.read(bean, in);

			// This decodes the same LegionBattleResponse layout as Legion_applyBattles_Reader,
			// field for field, so the two must stay in step if that layout changes.
			bean.setApplyNeedCopper(in.readLong());
			bean.setApplyNeedGold(in.readInt());
			bean.setBattleId(in.readInt());
			bean.setEndTime(in.readLong());

			if(in.readBoolean()) {
				bean.setLegionName(in.readUTF());
			}

			bean.setApply(in.readBoolean());

			if(in.readBoolean()) {
				bean.setDesc(in.readUTF());
			}

			if(in.readBoolean()) {
				PlayerItem[] result = new PlayerItem[in.readInt()];
				for(int i = 0; i<result.length; i++){
					if(in.readBoolean()){
						PlayerItem item = new PlayerItem();
						PlayerItemReader.read(item, in);
						result[i] = item;
					}
				}
			bean.setApplyNeedItems(result);
			}

			if(in.readBoolean()) {
				LegionBattleBean[] result = new LegionBattleBean[in.readInt()];
				for(int i = 0; i<result.length; i++){
					if(in.readBoolean()){
						LegionBattleBean item = new LegionBattleBean();
						LegionBattleBeanReader.read(item, in);
						result[i] = item;
					}
				}
			bean.setBeans(result);
			}

			_access$0(ClientActionFactroy.this).onLegionBattlesPageRes(bean);
		}
	}

	public class Legion_changeAnnounce_Reader implements IReader {
		public void read(DataInputStream in) throws IOException{

			LegionResponse bean = new LegionResponse();
			ControllerResponse.read(bean, in);

			if(in.readBoolean()) {
				LegionBean temp = new LegionBean();
				LegionBeanReader.read(temp, in);
				bean.setLegion(temp);
			}

			_access$0(ClientActionFactroy.this).onLegionChangeAnnounceRes(bean);
		}
	}

	public class Legion_changeName_Reader implements IReader {
		public void read(DataInputStream in) throws IOException{

			LegionResponse bean = new LegionResponse();
			ControllerResponse.read(bean, in);

			if(in.readBoolean()) {
				LegionBean temp = new LegionBean();
				LegionBeanReader.read(temp, in);
				bean.setLegion(temp);
			}

			_access$0(ClientActionFactroy.this).onLegionChangeNameRes(bean);
		}
	}

	public class Legion_create_Reader implements IReader {
		public void read(DataInputStream in) throws IOException{

			CommonResponse bean = new CommonResponse();
			ControllerResponse.read(bean, in);

			_access$0(ClientActionFactroy.this).onLegionCreateRes(bean);
		}
	}

	public class Legion_eventList_Reader implements IReader {
		public void read(DataInputStream in) throws IOException{

			LegionEventsResponse bean = new LegionEventsResponse();
			ControllerResponse.read(bean, in);

			// The current and maximum page are raw ints with no presence flag. Nothing here checks
			// that the current page is within the maximum.
			bean.setCurrPage(in.readInt());
			bean.setMaxPage(in.readInt());

			if(in.readBoolean()) {
				LegionEventBean[] result = new LegionEventBean[in.readInt()];
				for(int i = 0; i<result.length; i++){
					if(in.readBoolean()){
						LegionEventBean item = new LegionEventBean();
						LegionEventBeanReader.read(item, in);
						result[i] = item;
					}
				}
			bean.setEvents(result);
			}

			_access$0(ClientActionFactroy.this).onLegionEventListRes(bean);
		}
	}

	public class Legion_getLegionBattle_Reader implements IReader {
		public void read(DataInputStream in) throws IOException{

			LegionBattleStationResponse bean = new LegionBattleStationResponse();
			ControllerResponse.read(bean, in);

			if(in.readBoolean()) {
				LegionBattleStationBean temp = new LegionBattleStationBean();
				LegionBattleStationBeanReader.read(temp, in);
				bean.setBattleStation(temp);
			}

			_access$0(ClientActionFactroy.this).onLegionGetLegionBattleRes(bean);
		}
	}

	public class Legion_getList_Reader implements IReader {
		public void read(DataInputStream in) throws IOException{

			LegionListResponse bean = new LegionListResponse();
			ControllerResponse.read(bean, in);

			bean.setCurrPage(in.readInt());
			bean.setMaxPage(in.readInt());

			if(in.readBoolean()) {
				LegionBean[] result = new LegionBean[in.readInt()];
				for(int i = 0; i<result.length; i++){
					if(in.readBoolean()){
						LegionBean item = new LegionBean();
						LegionBeanReader.read(item, in);
						result[i] = item;
					}
				}
			bean.setLegions(result);
			}

			_access$0(ClientActionFactroy.this).onLegionGetListRes(bean);
		}
	}

	public class Legion_histroryReport_Reader implements IReader {
		public void read(DataInputStream in) throws IOException{

			LegionBattleReportsResponse bean = new LegionBattleReportsResponse();
			ControllerResponse.read(bean, in);

			if(in.readBoolean()) {
				LegionBattleReport[] result = new LegionBattleReport[in.readInt()];
				for(int i = 0; i<result.length; i++){
					if(in.readBoolean()){
						LegionBattleReport item = new LegionBattleReport();
						LegionBattleReportReader.read(item, in);
						result[i] = item;
					}
				}
			bean.setReports(result);
			}

			_access$0(ClientActionFactroy.this).onLegionHistroryReportRes(bean);
		}
	}

	public class Legion_joinLegionBattle_Reader implements IReader {
		public void read(DataInputStream in) throws IOException{

			CommonResponse bean = new CommonResponse();
			ControllerResponse.read(bean, in);

			_access$0(ClientActionFactroy.this).onLegionJoinLegionBattleRes(bean);
		}
	}

	public class Legion_kick_Reader implements IReader {
		public void read(DataInputStream in) throws IOException{

			LegionMembersResponse bean = new LegionMembersResponse();
			ControllerResponse.read(bean, in);

			// Here the optional member bean comes before the paging ints, unlike getList and
			// eventList, where the page numbers follow the header directly.
			if(in.readBoolean()) {
				PlayerInfoBean temp = new PlayerInfoBean();
				PlayerInfoBeanReader.read(temp, in);
				bean.setBean(temp);
			}

			bean.setCurrPage(in.readInt());
			bean.setMaxPage(in.readInt());

			if(in.readBoolean()) {
				MemberTitleBean[] result = new MemberTitleBean[in.readInt()];
				for(int i = 0; i<result.length; i++){
					if(in.readBoolean()){
						MemberTitleBean item = new MemberTitleBean();
						MemberTitleBeanReader.read(item, in);
						result[i] = item;
					}
				}
			bean.setLegionTitleBeans(result);
			}

			if(in.readBoolean()) {
				PlayerInfoBean[] result = new PlayerInfoBean[in.readInt()];
				for(int i = 0; i<result.length; i++){
					if(in.readBoolean()){
						PlayerInfoBean item = new PlayerInfoBean();
						PlayerInfoBeanReader.read(item, in);
						result[i] = item;
					}
				}
			bean.setMembers(result);
			}

			_access$0(ClientActionFactroy.this).onLegionKickRes(bean);
		}
	}

}
