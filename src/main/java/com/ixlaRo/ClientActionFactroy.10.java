package com.ixlaRo;
import com.ixlaRo.bean.reader.BattleStationBeanReader;
import com.ixlaRo.bean.reader.BuildingBeanReader;
import com.ixlaRo.bean.reader.CityNationBeanReader;
import com.ixlaRo.bean.reader.MarchHeroesBeanReader;
import com.ixlaRo.bean.reader.SimpleHeroBeanReader;
import com.ixlaRo.bean.reader.TroopAddBeanReader;
import com.common.controller.battle.AddBattleTroopsResponse;
import com.common.controller.battle.BattleReportResponse;
import com.common.controller.battle.BattleStationsResponse;
import com.common.controller.battle.MarchesResponse;
import com.common.controller.battle.NeedTimeResponse;
import com.common.controller.battle.OneBattleStationResponse;
import com.common.controller.city.LevyResponse;
import com.common.controller.common.CommonResponse;
import com.common.controller.common.IntValueResponse;
import com.common.controller.map.SimpleHerosResponse;
import com.common.events.BattleStartUpdate;
import com.common.events.BattleStationResultUpdate;
import com.common.events.BattleStationUpdate;
import com.common.events.BuildingUpdate;
import com.common.events.CancelBattleCountUpdate;
import com.common.events.ChatMsgEvent;
import com.common.events.CityNationUpdate;
import com.common.valueObject.BattleStationBean;
import com.common.valueObject.BuildingBean;
import com.common.valueObject.CityNationBean;
import com.common.valueObject.MarchHeroesBean;
import com.common.valueObject.SimpleHeroBean;
import com.common.valueObject.TroopAddBean;
import framework.server.game.ControllerResponse;
import framework.server.game.IReader;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * 处理客户端消息的工厂
 * 
 */
public class ClientActionFactroy {

	/**
	 * Each reader decodes one server message from the stream and hands the filled object to the
	 * listener. Fields carry no tags, so they must be read in exactly the order the server writes
	 * them. Skipping, adding or swapping one read shifts every later field and corrupts the rest
	 * of the message.
	 */
	public class Athletics_viewopponent_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			SimpleHerosResponse event = new SimpleHerosResponse();
			// Response messages begin with the common header read here, and their own payload
			// follows it. The Update and Event readers in this class have no such header and start
			// straight at their first field.
			ControllerResponse.read(event, dis);

			// An object or array field is preceded by a presence flag. When the flag is false
			// nothing more is sent for that field, the setter is never called, and the field keeps
			// its default.
			if (dis.readBoolean()) {
				// The element count is an int read right after the flag, and every element then
				// carries its own presence flag. For example, count 3 with flags true, false, true
				// gives a three-slot array whose middle slot stays null.
				SimpleHeroBean[] ob = new SimpleHeroBean[dis.readInt()];
				for (int i = 0; i < ob.length; i++) {
					if (dis.readBoolean()) {
						ob[i] = new SimpleHeroBean();
						SimpleHeroBeanReader.read(ob[i], dis);
					}
				}
				// The array handed over may contain null slots wherever an element flag was false.
				event.setHeros(ob);
			}
			// The listener is reached only after the whole message has been consumed. If any read
			// throws, the exception leaves this method and the listener is not called.
			_access$0(ClientActionFactroy.this).onAthleticsViewopponentRes(event);
		}
	}

	public class BattleStartUpdateReader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			BattleStartUpdate event = new BattleStartUpdate();

			if (dis.readBoolean()) {
				// readUTF expects a two-byte length followed by that many bytes of modified UTF-8.
				event.setReport(dis.readUTF());
			}
			_access$0(ClientActionFactroy.this).onBattleStartUpdate(event);
		}
	}

	public class BattleStationResultUpdateReader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			BattleStationResultUpdate event = new BattleStationResultUpdate();

			// Primitive fields have no presence flag, so this message is always a fixed six bytes:
			// an int followed by two booleans.
			event.setCityType(dis.readInt());
			event.setAttackWin(dis.readBoolean());
			event.setSecBattle(dis.readBoolean());
			_access$0(ClientActionFactroy.this).onBattleStationResultUpdate(event);
		}
	}

	public class BattleStationUpdateReader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			BattleStationUpdate event = new BattleStationUpdate();

			if (dis.readBoolean()) {
				BattleStationBean ob = new BattleStationBean();
				BattleStationBeanReader.read(ob, dis);
				event.setBattleStation(ob);
			}
			// The update type follows the optional station, so it is read only after the station
			// bytes, if any, have been consumed.
			event.setUpdateType(dis.readInt());
			_access$0(ClientActionFactroy.this).onBattleStationUpdate(event);
		}
	}

	public class Battle_addBattleTroops_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			AddBattleTroopsResponse event = new AddBattleTroopsResponse();
			ControllerResponse.read(event, dis);

			if (dis.readBoolean()) {
				TroopAddBean[] ob = new TroopAddBean[dis.readInt()];
				for (int i = 0; i < ob.length; i++) {
					if (dis.readBoolean()) {
						ob[i] = new TroopAddBean();
						TroopAddBeanReader.read(ob[i], dis);
					}
				}
				event.setTroopAdds(ob);
			}
			_access$0(ClientActionFactroy.this).onBattleAddBattleTroopsRes(event);
		}
	}

	public class Battle_attackFief_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			// This message carries nothing beyond the common header. The same holds for every
			// other reader here that builds a CommonResponse.
			CommonResponse event = new CommonResponse();
			ControllerResponse.read(event, dis);

			_access$0(ClientActionFactroy.this).onBattleAttackFiefRes(event);
		}
	}

	public class Battle_attackListNpc_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse event = new CommonResponse();
			ControllerResponse.read(event, dis);

			_access$0(ClientActionFactroy.this).onBattleAttackListNpcRes(event);
		}
	}

	public class Battle_attackMapPoint_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse event = new CommonResponse();
			ControllerResponse.read(event, dis);

			_access$0(ClientActionFactroy.this).onBattleAttackMapPointRes(event);
		}
	}

	public class Battle_attackSecMapPoint_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse event = new CommonResponse();
			ControllerResponse.read(event, dis);

			_access$0(ClientActionFactroy.this).onBattleAttackSecMapPointRes(event);
		}
	}

	public class Battle_cancelBattle_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse event = new CommonResponse();
			ControllerResponse.read(event, dis);

			_access$0(ClientActionFactroy.this).onBattleCancelBattleRes(event);
		}
	}

	public class Battle_getCityDefendMarches_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			MarchesResponse event = new MarchesResponse();
			ControllerResponse.read(event, dis);

			if (dis.readBoolean()) {
				MarchHeroesBean[] ob = new MarchHeroesBean[dis.readInt()];
				for (int i = 0; i < ob.length; i++) {
					if (dis.readBoolean()) {
						ob[i] = new MarchHeroesBean();
						MarchHeroesBeanReader.read(ob[i], dis);
					}
				}
				event.setMarches(ob);
			}
			_access$0(ClientActionFactroy.this).onBattleGetCityDefendMarchesRes(event);
		}
	}

	public class Battle_getFiefBattles_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			BattleStationsResponse event = new BattleStationsResponse();
			ControllerResponse.read(event, dis);

			if (dis.readBoolean()) {
				BattleStationBean[] ob = new BattleStationBean[dis.readInt()];
				for (int i = 0; i < ob.length; i++) {
					if (dis.readBoolean()) {
						ob[i] = new BattleStationBean();
						BattleStationBeanReader.read(ob[i], dis);
					}
				}
				event.setBattleStations(ob);
			}
			_access$0(ClientActionFactroy.this).onBattleGetFiefBattlesRes(event);
		}
	}

	public class Battle_getMapPointBattles_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			BattleStationsResponse event = new BattleStationsResponse();
			ControllerResponse.read(event, dis);

			if (dis.readBoolean()) {
				BattleStationBean[] ob = new BattleStationBean[dis.readInt()];
				for (int i = 0; i < ob.length; i++) {
					if (dis.readBoolean()) {
						ob[i] = new BattleStationBean();
						BattleStationBeanReader.read(ob[i], dis);
					}
				}
				event.setBattleStations(ob);
			}
			_access$0(ClientActionFactroy.this).onBattleGetMapPointBattlesRes(event);
		}
	}

	public class Battle_getMarchTime_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			NeedTimeResponse event = new NeedTimeResponse();
			ControllerResponse.read(event, dis);

			// The payload is a single four-byte int read directly after the header.
			event.setSeconds(dis.readInt());
			_access$0(ClientActionFactroy.this).onBattleGetMarchTimeRes(event);
		}
	}

	public class Battle_getReportContent_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			BattleReportResponse event = new BattleReportResponse();
			ControllerResponse.read(event, dis);

			// The result and playback flag come before the contents array, so they are always
			// present even when the array is absent.
			event.setResult(dis.readInt());
			event.setShowPlayback(dis.readBoolean());
			if (dis.readBoolean()) {
				String[] ob = new String[dis.readInt()];
				for (int i = 0; i < ob.length; i++) {
					if (dis.readBoolean()) {
						// A null entry means the flag for that line was false; the other entries
						// keep their positions.
						ob[i] = dis.readUTF();
					}
				}
				event.setContents(ob);
			}
			_access$0(ClientActionFactroy.this).onBattleGetReportContentRes(event);
		}
	}

	public class Battle_joinBattle_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse event = new CommonResponse();
			ControllerResponse.read(event, dis);

			_access$0(ClientActionFactroy.this).onBattleJoinBattleRes(event);
		}
	}

	public class Battle_preview_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			IntValueResponse event = new IntValueResponse();
			ControllerResponse.read(event, dis);

			// The payload is a single four-byte int, always sent after the header.
			event.setIntValue(dis.readInt());
			_access$0(ClientActionFactroy.this).onBattlePreviewRes(event);
		}
	}

	public class Battle_refreshBattle_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			OneBattleStationResponse event = new OneBattleStationResponse();
			ControllerResponse.read(event, dis);

			if (dis.readBoolean()) {
				BattleStationBean ob = new BattleStationBean();
				BattleStationBeanReader.read(ob, dis);
				event.setBattleStation(ob);
			}
			_access$0(ClientActionFactroy.this).onBattleRefreshBattleRes(event);
		}
	}

	public class Battle_viewFiefDefends_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			SimpleHerosResponse event = new SimpleHerosResponse();
			ControllerResponse.read(event, dis);

			if (dis.readBoolean()) {
				SimpleHeroBean[] ob = new SimpleHeroBean[dis.readInt()];
				for (int i = 0; i < ob.length; i++) {
					if (dis.readBoolean()) {
						ob[i] = new SimpleHeroBean();
						SimpleHeroBeanReader.read(ob[i], dis);
					}
				}
				event.setHeros(ob);
			}
			_access$0(ClientActionFactroy.this).onBattleViewFiefDefendsRes(event);
		}
	}

	public class Battle_viewListNpcDefends_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			SimpleHerosResponse event = new SimpleHerosResponse();
			ControllerResponse.read(event, dis);

			if (dis.readBoolean()) {
				SimpleHeroBean[] ob = new SimpleHeroBean[dis.readInt()];
				for (int i = 0; i < ob.length; i++) {
					if (dis.readBoolean()) {
						ob[i] = new SimpleHeroBean();
						SimpleHeroBeanReader.read(ob[i], dis);
					}
				}
				event.setHeros(ob);
			}
			_access$0(ClientActionFactroy.this).onBattleViewListNpcDefendsRes(event);
		}
	}

	public class Battle_viewMapPointDefends_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			SimpleHerosResponse event = new SimpleHerosResponse();
			ControllerResponse.read(event, dis);

			if (dis.readBoolean()) {
				SimpleHeroBean[] ob = new SimpleHeroBean[dis.readInt()];
				for (int i = 0; i < ob.length; i++) {
					if (dis.readBoolean()) {
						ob[i] = new SimpleHeroBean();
						SimpleHeroBeanReader.read(ob[i], dis);
					}
				}
				event.setHeros(ob);
			}
			_access$0(ClientActionFactroy.this).onBattleViewMapPointDefendsRes(event);
		}
	}

	public class BuildingUpdateReader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			BuildingUpdate event = new BuildingUpdate();

			if (dis.readBoolean()) {
				BuildingBean ob = new BuildingBean();
				BuildingBeanReader.read(ob, dis);
				event.setBuilding(ob);
			}
			// The fief id follows the optional building and is always sent, whether or not the
			// building is present.
			event.setFiefId(dis.readInt());
			_access$0(ClientActionFactroy.this).onBuildingUpdate(event);
		}
	}

	public class Building_addBuildingLimit_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse event = new CommonResponse();
			ControllerResponse.read(event, dis);

			_access$0(ClientActionFactroy.this).onBuildingAddBuildingLimitRes(event);
		}
	}

	public class Building_cancleBuilding_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse event = new CommonResponse();
			ControllerResponse.read(event, dis);

			_access$0(ClientActionFactroy.this).onBuildingCancleBuildingRes(event);
		}
	}

	public class Building_destroyBuilding_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse event = new CommonResponse();
			ControllerResponse.read(event, dis);

			_access$0(ClientActionFactroy.this).onBuildingDestroyBuildingRes(event);
		}
	}

	public class Building_destructBuilding_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse event = new CommonResponse();
			ControllerResponse.read(event, dis);

			_access$0(ClientActionFactroy.this).onBuildingDestructBuildingRes(event);
		}
	}

	public class Building_newBuilding_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse event = new CommonResponse();
			ControllerResponse.read(event, dis);

			_access$0(ClientActionFactroy.this).onBuildingNewBuildingRes(event);
		}
	}

	public class Building_speedUpBuilding_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse event = new CommonResponse();
			ControllerResponse.read(event, dis);

			_access$0(ClientActionFactroy.this).onBuildingSpeedUpBuildingRes(event);
		}
	}

	public class Building_upgradeBuilding_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse event = new CommonResponse();
			ControllerResponse.read(event, dis);

			_access$0(ClientActionFactroy.this).onBuildingUpgradeBuildingRes(event);
		}
	}

	public class CancelBattleCountUpdateReader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			// The count is the only field of this update, four bytes with no header and no
			// presence flag.
			CancelBattleCountUpdate event = new CancelBattleCountUpdate();

			event.setCount(dis.readInt());
			_access$0(ClientActionFactroy.this).onCancelBattleCountUpdate(event);
		}
	}

	public class ChatMsgEventReader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			// Always-present primitives alternate with flag-prefixed strings here. Any string
			// whose flag is false stays unset on the event, while the primitives between them must
			// still be read in place.
			ChatMsgEvent event = new ChatMsgEvent();

			event.setChannel(dis.readInt());
			if (dis.readBoolean()) {
				event.setFromPlayer(dis.readUTF());
			}
			if (dis.readBoolean()) {
				event.setMsg(dis.readUTF());
			}
			if (dis.readBoolean()) {
				event.setToPlayer(dis.readUTF());
			}
			// These two booleans are values, not presence flags, and they are always read.
			event.setGm(dis.readBoolean());
			event.setSelfWords(dis.readBoolean());
			if (dis.readBoolean()) {
				event.setFromPlayerTitle(dis.readUTF());
			}
			// Because this int is always sent, a reader that treats it as optional would misalign
			// every field after it.
			event.setFromPlayerVipLv(dis.readInt());
			if (dis.readBoolean()) {
				event.setNationFlag(dis.readUTF());
			}
			event.setLeader(dis.readBoolean());
			event.setFromPlayerType(dis.readInt());
			if (dis.readBoolean()) {
				event.setSpecialTitle(dis.readUTF());
			}
			_access$0(ClientActionFactroy.this).onChatMsgEvent(event);
		}
	}

	public class Chat_sendMsg_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse event = new CommonResponse();
			ControllerResponse.read(event, dis);

			_access$0(ClientActionFactroy.this).onChatSendMsgRes(event);
		}
	}

	public class Chat_sendPrivateMsg_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse event = new CommonResponse();
			ControllerResponse.read(event, dis);

			_access$0(ClientActionFactroy.this).onChatSendPrivateMsgRes(event);
		}
	}

	public class CityNationUpdateReader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CityNationUpdate event = new CityNationUpdate();

			// The message consists only of this flag and, when the flag is true, the bean. When it
			// is false the listener gets an event with no city nation set.
			if (dis.readBoolean()) {
				CityNationBean ob = new CityNationBean();
				CityNationBeanReader.read(ob, dis);
				event.setCityNation(ob);
			}
			_access$0(ClientActionFactroy.this).onCityNationUpdate(event);
		}
	}

	public class City_constructRoadsByGold_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse event = new CommonResponse();
			ControllerResponse.read(event, dis);

			_access$0(ClientActionFactroy.this).onCityConstructRoadsByGoldRes(event);
		}
	}

	public class City_constructRoads_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse event = new CommonResponse();
			ControllerResponse.read(event, dis);

			_access$0(ClientActionFactroy.this).onCityConstructRoadsRes(event);
		}
	}

	public class City_constructWallsByGold_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse event = new CommonResponse();
			ControllerResponse.read(event, dis);

			_access$0(ClientActionFactroy.this).onCityConstructWallsByGoldRes(event);
		}
	}

	public class City_constructWalls_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse event = new CommonResponse();
			ControllerResponse.read(event, dis);

			_access$0(ClientActionFactroy.this).onCityConstructWallsRes(event);
		}
	}

	public class City_dukeLevy_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			LevyResponse event = new LevyResponse();
			ControllerResponse.read(event, dis);

			// The payload after the header is fixed: a long, an int, then three longs, which makes
			// 8 + 4 + 8 + 8 + 8 = 36 bytes.
			event.setCopper(dis.readLong());
			event.setCount(dis.readInt());
			event.setFood(dis.readLong());
			event.setPlayerAddCopper(dis.readLong());
			event.setPlayerAddFood(dis.readLong());
			_access$0(ClientActionFactroy.this).onCityDukeLevyRes(event);
		}
	}

	public class City_expelFief_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse event = new CommonResponse();
			ControllerResponse.read(event, dis);

			_access$0(ClientActionFactroy.this).onCityExpelFiefRes(event);
		}
	}

}
