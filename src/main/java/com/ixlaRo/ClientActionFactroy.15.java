package com.ixlaRo;
import com.ixlaRo.bean.reader.CreateNationBeanReader;
import com.ixlaRo.bean.reader.MapCityBeanReader;
import com.ixlaRo.bean.reader.MapMarchBeanReader;
import com.ixlaRo.bean.reader.MarchBeanReader;
import com.ixlaRo.bean.reader.NationBeanReader;
import com.ixlaRo.bean.reader.NationStatBeanReader;
import com.ixlaRo.bean.reader.PlayerItemReader;
import com.ixlaRo.bean.reader.PointBeanReader;
import com.ixlaRo.bean.reader.SimpleCityBeanReader;
import com.ixlaRo.bean.reader.SweepBeanReader;
import com.common.controller.common.CommonResponse;
import com.common.controller.map.MapDataResponse;
import com.common.controller.map.SearchCityResponse;
import com.common.controller.nation.AllyListResponse;
import com.common.controller.nation.ChangeNationResponse;
import com.common.controller.nation.CreateNationResponse;
import com.common.controller.nation.NationInfoResponse;
import com.common.controller.nation.NationListResponse;
import com.common.controller.nation.NationStatResponse;
import com.common.events.MarchUpdate;
import com.common.valueObject.CreateNationBean;
import com.common.valueObject.MapCityBean;
import com.common.valueObject.MapMarchBean;
import com.common.valueObject.MarchBean;
import com.common.valueObject.NationBean;
import com.common.valueObject.NationStatBean;
import com.common.valueObject.PlayerItem;
import com.common.valueObject.PointBean;
import com.common.valueObject.SimpleCityBean;
import com.common.valueObject.SweepBean;
import framework.server.game.ControllerResponse;
import framework.server.game.IReader;
import java.io.DataInputStream;
import java.io.IOException;

// Reader classes that decode server responses and hand the results to the client event handler.
public class ClientActionFactroy {
	
	/**
	 * Decodes the donate reply as the common response header followed by one optional nation.
	 * Every reader here must consume fields in exactly the order they are written to the stream. A
	 * skipped or reordered read shifts every later field out of step.
	 */
	public  class Nation_donateResources_Reader implements IReader{
		@Override
		public void read(DataInputStream ins) throws IOException {
			NationInfoResponse nationInfoResponse =  new NationInfoResponse();
			ControllerResponse.read(nationInfoResponse, ins);
			// A true flag means a NationBean follows. On false nothing more is read and setNation
			// is never called, so the response keeps whatever nation value it was constructed
			// with.
			if (ins.readBoolean()) {
				NationBean nationBean =  new NationBean();
				NationBeanReader.read(nationBean, ins);
				nationInfoResponse.setNation(nationBean);
			}
			 // The handler is reached only after the whole message has been consumed. An
			 // IOException, including EOFException on a short stream, propagates before this call,
			 // so no partial response is delivered.
			 ClientActionFactroy._access$0(ClientActionFactroy.this).onNationDonateResourcesRes(nationInfoResponse);
		}
	}
	/**
	 * Same layout as Nation_donateResources_Reader; only the callback differs.
	 */
	public  class Nation_fastDonateResources_Reader implements IReader{
		@Override
		public void read(DataInputStream ins) throws IOException {
			NationInfoResponse nationInfoResponse =  new NationInfoResponse();
			ControllerResponse.read(nationInfoResponse, ins);
			if (ins.readBoolean()) {
				NationBean nationBean =  new NationBean();
				NationBeanReader.read(nationBean, ins);
				nationInfoResponse.setNation(nationBean);
			}
			 ClientActionFactroy._access$0(ClientActionFactroy.this).onNationFastDonateResourcesRes(nationInfoResponse);
		}
	}
	/**
	 * Ally list layout is the header, a presence flag, an int count, and then for each element its
	 * own presence flag and body.
	 */
	public  class Nation_getAllyList_Reader implements IReader{
		@Override
		public void read(DataInputStream ins) throws IOException {
			AllyListResponse allyListResponse =  new AllyListResponse();
			ControllerResponse.read(allyListResponse, ins);
			if (ins.readBoolean()) {
				// The count comes straight from the stream. A negative value makes the array
				// allocation throw NegativeArraySizeException. Zero yields an empty array that is
				// still passed to the setter.
				NationBean[] nationBeans =  new NationBean[ins.readInt()];
				for (int i = 0; i < nationBeans.length; i++) {
					// Each slot has its own flag, so elements may be null. For example, count 3
					// with flags true, false, true gives a length-3 array whose index 1 stays
					// null; that slot consumed one flag byte and no body.
					if (ins.readBoolean()) {
						nationBeans[i] =  new NationBean();
						NationBeanReader.read(nationBeans[i], ins);
					}
				}
				allyListResponse.setNationBeans(nationBeans);
			}
			 ClientActionFactroy._access$0(ClientActionFactroy.this).onNationGetAllyListRes(allyListResponse);
		}
	}
	/**
	 * Same array layout as Nation_getAllyList_Reader, but stored through setNations on a
	 * NationListResponse.
	 */
	public  class Nation_getApplyAllyList_Reader implements IReader{
		@Override
		public void read(DataInputStream ins) throws IOException {
			NationListResponse nationListResponse =  new NationListResponse();
			ControllerResponse.read(nationListResponse, ins);
			if (ins.readBoolean()) {
				NationBean[] nationBeans =  new NationBean[ins.readInt()];
				for (int i = 0; i < nationBeans.length; i++) {
					if (ins.readBoolean()) {
						nationBeans[i] =  new NationBean();
						NationBeanReader.read(nationBeans[i], ins);
					}
				}
				nationListResponse.setNations(nationBeans);
			}
			 ClientActionFactroy._access$0(ClientActionFactroy.this).onNationGetApplyAllyListRes(nationListResponse);
		}
	}
	/**
	 * Same array layout as Nation_getApplyAllyList_Reader; only the callback differs.
	 */
	public  class Nation_getCanAllyList_Reader implements IReader{
		@Override
		public void read(DataInputStream ins) throws IOException {
			NationListResponse nationListResponse =  new NationListResponse();
			ControllerResponse.read(nationListResponse, ins);
			if (ins.readBoolean()) {
				NationBean[] nationBeans =  new NationBean[ins.readInt()];
				for (int i = 0; i < nationBeans.length; i++) {
					if (ins.readBoolean()) {
						nationBeans[i] =  new NationBean();
						NationBeanReader.read(nationBeans[i], ins);
					}
				}
				nationListResponse.setNations(nationBeans);
			}
			 ClientActionFactroy._access$0(ClientActionFactroy.this).onNationGetCanAllyListRes(nationListResponse);
		}
	}
	/**
	 * Same single-nation layout as Nation_donateResources_Reader.
	 */
	public  class Nation_getNationInfoResponse_Reader implements IReader{
		@Override
		public void read(DataInputStream ins) throws IOException {
			NationInfoResponse nationInfoResponse =  new NationInfoResponse();
			ControllerResponse.read(nationInfoResponse, ins);
			if (ins.readBoolean()) {
				NationBean nationBean =  new NationBean();
				NationBeanReader.read(nationBean, ins);
				nationInfoResponse.setNation(nationBean);
			}
			 ClientActionFactroy._access$0(ClientActionFactroy.this).onNationGetNationInfoResponseRes(nationInfoResponse);
		}
	}
	/**
	 * Same array layout as Nation_getApplyAllyList_Reader; only the callback differs.
	 */
	public  class Nation_getNationList_Reader implements IReader{
		@Override
		public void read(DataInputStream ins) throws IOException {
			NationListResponse nationListResponse =  new NationListResponse();
			ControllerResponse.read(nationListResponse, ins);
			if (ins.readBoolean()) {
				NationBean[] nationBeans =  new NationBean[ins.readInt()];
				for (int i = 0; i < nationBeans.length; i++) {
					if (ins.readBoolean()) {
						nationBeans[i] =  new NationBean();
						NationBeanReader.read(nationBeans[i], ins);
					}
				}
				nationListResponse.setNations(nationBeans);
			}
			 ClientActionFactroy._access$0(ClientActionFactroy.this).onNationGetNationListRes(nationListResponse);
		}
	}
	/**
	 * The paging fields sit between the header and the list. currPage and maxPage are read as two
	 * 4-byte ints whether or not a list follows.
	 */
	public  class Nation_getNationStat_Reader implements IReader{
		@Override
		public void read(DataInputStream ins) throws IOException {
			NationStatResponse nationStatResponse =  new NationStatResponse();
			ControllerResponse.read(nationStatResponse, ins);
			nationStatResponse.setCurrPage(ins.readInt());
			nationStatResponse.setMaxPage(ins.readInt());
			if (ins.readBoolean()) {
				NationStatBean[] beans =  new NationStatBean[ins.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if (ins.readBoolean()) {
						beans[i] =  new NationStatBean();
						NationStatBeanReader.read(beans[i], ins);
					}
				}
				nationStatResponse.setBeans(beans);
			}
			 ClientActionFactroy._access$0(ClientActionFactroy.this).onNationGetNationStatRes(nationStatResponse);
		}
	}
	/**
	 * CreateNationResponse layout, shared field for field by Nation_create_Reader and
	 * Nation_createPage_Reader, so a format change must be applied to all three. The order is
	 * createNeedGold, an optional own CreateNationBean, inLegion, joinNeedGold, an optional
	 * description, then three optional arrays: nations, needed items and capital cities.
	 */
	public  class Nation_joinCreate_Reader implements IReader{
		@Override
		public void read(DataInputStream ins) throws IOException {
			CreateNationResponse createNationResponse =  new CreateNationResponse();
			ControllerResponse.read(createNationResponse, ins);
			createNationResponse.setCreateNeedGold(ins.readInt());
			if (ins.readBoolean()) {
				CreateNationBean myCreateNation =  new CreateNationBean();
				CreateNationBeanReader.read(myCreateNation, ins);
				createNationResponse.setMyCreateNation(myCreateNation);
			}
			// inLegion and joinNeedGold are unconditional and are read even when no own nation
			// bean was present.
			createNationResponse.setInLegion(ins.readBoolean());
			createNationResponse.setJoinNeedGold(ins.readInt());
			if (ins.readBoolean()) {
				// readUTF expects a 2-byte length followed by that many bytes of modified UTF-8.
				createNationResponse.setDesc(ins.readUTF());
			}
			if (ins.readBoolean()) {
				CreateNationBean[] beans =  new CreateNationBean[ins.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if (ins.readBoolean()) {
						beans[i] =  new CreateNationBean();
						CreateNationBeanReader.read(beans[i], ins);
					}
				}
				createNationResponse.setCreateNations(beans);
			}
			if (ins.readBoolean()) {
				PlayerItem[] playerItems =  new PlayerItem[ins.readInt()];
				for (int i = 0; i < playerItems.length; i++) {
					if (ins.readBoolean()) {
						playerItems[i] =  new PlayerItem();
						PlayerItemReader.read(playerItems[i], ins);
					}
				}
				createNationResponse.setCreateNeedItems(playerItems);
			}
			if (ins.readBoolean()) {
				// The name beans is reused in a separate block scope and here holds SimpleCityBean
				// elements, not the earlier CreateNationBean array.
				SimpleCityBean[] beans =  new SimpleCityBean[ins.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if (ins.readBoolean()) {
						beans[i] =  new SimpleCityBean();
						SimpleCityBeanReader.read(beans[i], ins);
					}
				}
				createNationResponse.setMyCapitalCitys(beans);
			}
			 ClientActionFactroy._access$0(ClientActionFactroy.this).onNationJoinCreateRes(createNationResponse);
		}
	}
	/**
	 * Same array layout as Nation_getAllyList_Reader; only the callback differs.
	 */
	public  class Nation_pastApply_Reader implements IReader{
		@Override
		public void read(DataInputStream ins) throws IOException {
			AllyListResponse allyListResponse =  new AllyListResponse();
			ControllerResponse.read(allyListResponse, ins);
			if (ins.readBoolean()) {
				NationBean[] nationBeans =  new NationBean[ins.readInt()];
				for (int i = 0; i < nationBeans.length; i++) {
					if (ins.readBoolean()) {
						nationBeans[i] =  new NationBean();
						NationBeanReader.read(nationBeans[i], ins);
					}
				}
				allyListResponse.setNationBeans(nationBeans);
			}
			 ClientActionFactroy._access$0(ClientActionFactroy.this).onNationPastApplyRes(allyListResponse);
		}
	}
	/**
	 * Same layout as Nation_joinCreate_Reader; only the callback differs.
	 */
	public  class Nation_create_Reader implements IReader{
		@Override
		public void read(DataInputStream ins) throws IOException {
			CreateNationResponse createNationResponse =  new CreateNationResponse();
			ControllerResponse.read(createNationResponse, ins);
			createNationResponse.setCreateNeedGold(ins.readInt());
			if (ins.readBoolean()) {
				CreateNationBean myCreateNation =  new CreateNationBean();
				CreateNationBeanReader.read(myCreateNation, ins);
				createNationResponse.setMyCreateNation(myCreateNation);
			}
			createNationResponse.setInLegion(ins.readBoolean());
			createNationResponse.setJoinNeedGold(ins.readInt());
			if (ins.readBoolean()) {
				createNationResponse.setDesc(ins.readUTF());
			}
			if (ins.readBoolean()) {
				CreateNationBean[] beans =  new CreateNationBean[ins.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if (ins.readBoolean()) {
						beans[i] =  new CreateNationBean();
						CreateNationBeanReader.read(beans[i], ins);
					}
				}
				createNationResponse.setCreateNations(beans);
			}
			if (ins.readBoolean()) {
				PlayerItem[] playerItems =  new PlayerItem[ins.readInt()];
				for (int i = 0; i < playerItems.length; i++) {
					if (ins.readBoolean()) {
						playerItems[i] =  new PlayerItem();
						PlayerItemReader.read(playerItems[i], ins);
					}
				}
				createNationResponse.setCreateNeedItems(playerItems);
			}
			if (ins.readBoolean()) {
				SimpleCityBean[] beans =  new SimpleCityBean[ins.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if (ins.readBoolean()) {
						beans[i] =  new SimpleCityBean();
						SimpleCityBeanReader.read(beans[i], ins);
					}
				}
				createNationResponse.setMyCapitalCitys(beans);
			}
			 ClientActionFactroy._access$0(ClientActionFactroy.this).onNationCreateRes(createNationResponse);
		}
	}
	/**
	 * Same layout as Nation_joinCreate_Reader; only the callback differs.
	 */
	public  class Nation_createPage_Reader implements IReader{
		@Override
		public void read(DataInputStream ins) throws IOException {
			CreateNationResponse createNationResponse =  new CreateNationResponse();
			ControllerResponse.read(createNationResponse, ins);
			createNationResponse.setCreateNeedGold(ins.readInt());
			if (ins.readBoolean()) {
				CreateNationBean myCreateNation =  new CreateNationBean();
				CreateNationBeanReader.read(myCreateNation, ins);
				createNationResponse.setMyCreateNation(myCreateNation);
			}
			createNationResponse.setInLegion(ins.readBoolean());
			createNationResponse.setJoinNeedGold(ins.readInt());
			if (ins.readBoolean()) {
				createNationResponse.setDesc(ins.readUTF());
			}
			if (ins.readBoolean()) {
				CreateNationBean[] beans =  new CreateNationBean[ins.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if (ins.readBoolean()) {
						beans[i] =  new CreateNationBean();
						CreateNationBeanReader.read(beans[i], ins);
					}
				}
				createNationResponse.setCreateNations(beans);
			}
			if (ins.readBoolean()) {
				PlayerItem[] playerItems =  new PlayerItem[ins.readInt()];
				for (int i = 0; i < playerItems.length; i++) {
					if (ins.readBoolean()) {
						playerItems[i] =  new PlayerItem();
						PlayerItemReader.read(playerItems[i], ins);
					}
				}
				createNationResponse.setCreateNeedItems(playerItems);
			}
			if (ins.readBoolean()) {
				SimpleCityBean[] beans =  new SimpleCityBean[ins.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if (ins.readBoolean()) {
						beans[i] =  new SimpleCityBean();
						SimpleCityBeanReader.read(beans[i], ins);
					}
				}
				createNationResponse.setMyCapitalCitys(beans);
			}
			 ClientActionFactroy._access$0(ClientActionFactroy.this).onNationCreatePageRes(createNationResponse);
		}
	}
	/**
	 * Same single-nation layout as Nation_donateResources_Reader.
	 */
	public  class Nation_createNation_Reader implements IReader{
		@Override
		public void read(DataInputStream ins) throws IOException {
			NationInfoResponse nationInfoResponse =  new NationInfoResponse();
			ControllerResponse.read(nationInfoResponse, ins);
			if (ins.readBoolean()) {
				NationBean nationBean =  new NationBean();
				NationBeanReader.read(nationBean, ins);
				nationInfoResponse.setNation(nationBean);
			}
			 ClientActionFactroy._access$0(ClientActionFactroy.this).onNationCreateNationRes(nationInfoResponse);
		}
	}
	/**
	 * ChangeNationResponse layout, shared with Nation_change_Reader. The order is changeNeedGold,
	 * inLegion, an optional description, an optional item array, then an optional nation array.
	 */
	public  class Nation_changePage_Reader implements IReader{
		@Override
		public void read(DataInputStream ins) throws IOException {
			ChangeNationResponse changeNationResponse =  new ChangeNationResponse();
			ControllerResponse.read(changeNationResponse, ins);
			changeNationResponse.setChangeNeedGold(ins.readInt());
			changeNationResponse.setInLegion(ins.readBoolean());
			if (ins.readBoolean()) {
				changeNationResponse.setChangeNationDesc(ins.readUTF());
			}
			if (ins.readBoolean()) {
				PlayerItem[] playerItems =  new PlayerItem[ins.readInt()];
				for (int i = 0; i < playerItems.length; i++) {
					if (ins.readBoolean()) {
						playerItems[i] =  new PlayerItem();
						PlayerItemReader.read(playerItems[i], ins);
					}
				}
				changeNationResponse.setChangeNeedItems(playerItems);
			}
			if (ins.readBoolean()) {
				NationBean[] nationBeans =  new NationBean[ins.readInt()];
				for (int i = 0; i < nationBeans.length; i++) {
					if (ins.readBoolean()) {
						nationBeans[i] =  new NationBean();
						NationBeanReader.read(nationBeans[i], ins);
					}
				}
				changeNationResponse.setNationBeans(nationBeans);
			}
			 ClientActionFactroy._access$0(ClientActionFactroy.this).onNationChangePageRes(changeNationResponse);
		}
	}
	/**
	 * Same layout as Nation_changePage_Reader; only the callback differs.
	 */
	public  class Nation_change_Reader implements IReader{
		@Override
		public void read(DataInputStream ins) throws IOException {
			ChangeNationResponse changeNationResponse =  new ChangeNationResponse();
			ControllerResponse.read(changeNationResponse, ins);
			changeNationResponse.setChangeNeedGold(ins.readInt());
			changeNationResponse.setInLegion(ins.readBoolean());
			if (ins.readBoolean()) {
				changeNationResponse.setChangeNationDesc(ins.readUTF());
			}
			if (ins.readBoolean()) {
				PlayerItem[] playerItems =  new PlayerItem[ins.readInt()];
				for (int i = 0; i < playerItems.length; i++) {
					if (ins.readBoolean()) {
						playerItems[i] =  new PlayerItem();
						PlayerItemReader.read(playerItems[i], ins);
					}
				}
				changeNationResponse.setChangeNeedItems(playerItems);
			}
			if (ins.readBoolean()) {
				NationBean[] nationBeans =  new NationBean[ins.readInt()];
				for (int i = 0; i < nationBeans.length; i++) {
					if (ins.readBoolean()) {
						nationBeans[i] =  new NationBean();
						NationBeanReader.read(nationBeans[i], ins);
					}
				}
				changeNationResponse.setNationBeans(nationBeans);
			}
			 ClientActionFactroy._access$0(ClientActionFactroy.this).onNationChangeRes(changeNationResponse);
		}
	}
	/**
	 * Same single-nation layout as Nation_donateResources_Reader.
	 */
	public  class Nation_changeAnnounce_Reader implements IReader{
		@Override
		public void read(DataInputStream ins) throws IOException {
			NationInfoResponse nationInfoResponse =  new NationInfoResponse();
			ControllerResponse.read(nationInfoResponse, ins);
			if (ins.readBoolean()) {
				NationBean nationBean =  new NationBean();
				NationBeanReader.read(nationBean, ins);
				nationInfoResponse.setNation(nationBean);
			}
			 ClientActionFactroy._access$0(ClientActionFactroy.this).onNationChangeAnnounceRes(nationInfoResponse);
		}
	}
	/**
	 * Only the common header is read; nothing follows it in this reply.
	 */
	public  class Nation_ally_Reader implements IReader{
		@Override
		public void read(DataInputStream ins) throws IOException {
			CommonResponse commonResponse =  new CommonResponse();
			ControllerResponse.read(commonResponse, ins);
			 ClientActionFactroy._access$0(ClientActionFactroy.this).onNationAllyRes(commonResponse);
		}
	}
	/**
	 * Unlike the reply readers, this message has no ControllerResponse header and starts directly
	 * with the optional march bean.
	 */
	public  class MarchUpdateReader implements IReader{
		@Override
		public void read(DataInputStream ins) throws IOException {
			MarchUpdate marchUpdate =  new MarchUpdate();
			if (ins.readBoolean()) {
				MarchBean march =  new MarchBean();
				MarchBeanReader.read(march, ins);
				marchUpdate.setMarch(march);
			}
			// updateType comes after the march block and is read even when the march flag was
			// false.
			marchUpdate.setUpdateType(ins.readInt());
			 ClientActionFactroy._access$0(ClientActionFactroy.this).onMarchUpdate(marchUpdate);
		}
	}
	/**
	 * Only the common header is read; nothing follows it in this reply.
	 */
	public  class Map_sendHerosToSecMap_Reader implements IReader{
		@Override
		public void read(DataInputStream ins) throws IOException {
			CommonResponse commonResponse =  new CommonResponse();
			ControllerResponse.read(commonResponse, ins);
			 ClientActionFactroy._access$0(ClientActionFactroy.this).onMapSendHerosToSecMapRes(commonResponse);
		}
	}
	/**
	 * Only the common header is read; nothing follows it in this reply.
	 */
	public  class Map_outSecMap_Reader implements IReader{
		@Override
		public void read(DataInputStream ins) throws IOException {
			CommonResponse commonResponse =  new CommonResponse();
			ControllerResponse.read(commonResponse, ins);
			 ClientActionFactroy._access$0(ClientActionFactroy.this).onMapOutSecMapRes(commonResponse);
		}
	}
	/**
	 * Only the common header is read; nothing follows it in this reply.
	 */
	public  class Map_giveUpResourcePoint_Reader implements IReader{
		@Override
		public void read(DataInputStream ins) throws IOException {
			CommonResponse commonResponse =  new CommonResponse();
			ControllerResponse.read(commonResponse, ins);
			 ClientActionFactroy._access$0(ClientActionFactroy.this).onMapGiveUpResourcePointRes(commonResponse);
		}
	}
	/**
	 * Only the common header is read; nothing follows it in this reply.
	 */
	public  class Map_joinSecMap_Reader implements IReader{
		@Override
		public void read(DataInputStream ins) throws IOException {
			CommonResponse commonResponse =  new CommonResponse();
			ControllerResponse.read(commonResponse, ins);
			 ClientActionFactroy._access$0(ClientActionFactroy.this).onMapJoinSecMapRes(commonResponse);
		}
	}
	/**
	 * Map data is the header, x and y as two ints, then four optional arrays in a fixed order:
	 * battle points, cities, marches and sweeps. Each array uses the count-plus-per-element-flag
	 * format.
	 */
	public  class Map_getSecMapData_Reader implements IReader{
		@Override
		public void read(DataInputStream ins) throws IOException {
			MapDataResponse mapDataResponse =  new MapDataResponse();
			ControllerResponse.read(mapDataResponse, ins);
			mapDataResponse.setX(ins.readInt());
			mapDataResponse.setY(ins.readInt());
			if (ins.readBoolean()) {
				PointBean[] battlePoints =  new PointBean[ins.readInt()];
				for (int i = 0; i < battlePoints.length; i++) {
					if (ins.readBoolean()) {
						battlePoints[i] =  new PointBean();
						PointBeanReader.read(battlePoints[i], ins);
					}
				}
				mapDataResponse.setBattlePoints(battlePoints);
			}
			if (ins.readBoolean()) {
				MapCityBean[] citys =  new MapCityBean[ins.readInt()];
				for (int i = 0; i < citys.length; i++) {
					if (ins.readBoolean()) {
						citys[i] =  new MapCityBean();
						MapCityBeanReader.read(citys[i], ins);
					}
				}
				mapDataResponse.setCitys(citys);
			}
			if (ins.readBoolean()) {
				MapMarchBean[] mapMarches =  new MapMarchBean[ins.readInt()];
				for (int i = 0; i < mapMarches.length; i++) {
					if (ins.readBoolean()) {
						mapMarches[i] =  new MapMarchBean();
						MapMarchBeanReader.read(mapMarches[i], ins);
					}
				}
				mapDataResponse.setMapMarches(mapMarches);
			}
			if (ins.readBoolean()) {
				SweepBean[] sweeps =  new SweepBean[ins.readInt()];
				for (int i = 0; i < sweeps.length; i++) {
					if (ins.readBoolean()) {
						sweeps[i] =  new SweepBean();
						SweepBeanReader.read(sweeps[i], ins);
					}
				}
				mapDataResponse.setSweeps(sweeps);
			}
			 ClientActionFactroy._access$0(ClientActionFactroy.this).onMapGetSecMapDataRes(mapDataResponse);
		}
	}
	/**
	 * A single optional city; when its flag is false, setCity is not called.
	 */
	public  class Map_searchCity_Reader implements IReader{
		@Override
		public void read(DataInputStream ins) throws IOException {
			SearchCityResponse searchCityResponse =  new SearchCityResponse();
			ControllerResponse.read(searchCityResponse, ins);
			if (ins.readBoolean()) {
				SimpleCityBean city =  new SimpleCityBean();
				SimpleCityBeanReader.read(city, ins);
				searchCityResponse.setCity(city);
			}
			 ClientActionFactroy._access$0(ClientActionFactroy.this).onMapSearchCityRes(searchCityResponse);
		}
	}
}
