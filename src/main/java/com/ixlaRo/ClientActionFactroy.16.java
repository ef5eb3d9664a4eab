package com.ixlaRo;

import com.ixlaRo.bean.reader.ActivityBeanReader;
import com.ixlaRo.bean.reader.BufferBeanReader;
import com.ixlaRo.bean.reader.DailyQuestBeanReader;
import com.ixlaRo.bean.reader.KeyValueBeanReader;
import com.ixlaRo.bean.reader.MainQuestBeanReader;
import com.ixlaRo.bean.reader.NationBeanReader;
import com.ixlaRo.bean.reader.PlayerExerBeanReader;
import com.ixlaRo.bean.reader.PlayerInfoBeanReader;
import com.ixlaRo.bean.reader.PlayerItemReader;
import com.ixlaRo.bean.reader.PlayerSkillBeanReader;
import com.ixlaRo.bean.reader.PlayerTroopReader;
import com.ixlaRo.bean.reader.PlayerVipInfoReader;
import com.ixlaRo.bean.reader.ProduceInfoBeanReader;
import com.ixlaRo.bean.reader.PvpBattleStationBeanReader;
import com.ixlaRo.bean.reader.PvpRankInfoReader;
import com.ixlaRo.bean.reader.PvpRoomBeanReader;
import com.ixlaRo.bean.reader.ViewDialogueReader;
import com.common.controller.common.CommonResponse;
import com.common.controller.nation.AllyListResponse;
import com.common.controller.pvp.PvpBattleResponse;
import com.common.controller.pvp.PvpBattleStationResponse;
import com.common.controller.pvp.PvpRankResponse;
import com.common.controller.pvp.PvpRoomResponse;
import com.common.controller.quest.ActivityListResponse;
import com.common.controller.quest.AwardActivityResponse;
import com.common.controller.quest.DailyQuestResponse;
import com.common.controller.quest.MainQuestResponse;
import com.common.events.NewAnnounce;
import com.common.events.NewRelatedBattleField;
import com.common.events.PlayerBuffUpdate;
import com.common.events.PlayerExerUpdate;
import com.common.events.PlayerInfoUpdate;
import com.common.events.PlayerItemUpdate;
import com.common.events.PlayerSkillUpdate;
import com.common.events.PlayerTroopsUpdate;
import com.common.events.PlayerVipUpdate;
import com.common.events.ProduceInfoUpdate;
import com.common.events.PromoteUpdate;
import com.common.events.PvpBattleReportUpdate;
import com.common.events.PvpBattleUpdate;
import com.common.events.PvpRoomUpdate;
import com.common.events.QuestCountUpdate;
import com.common.events.QuestViewUpdate;
import com.common.valueObject.ActivityBean;
import com.common.valueObject.BufferBean;
import com.common.valueObject.DailyQuestBean;
import com.common.valueObject.KeyValueBean;
import com.common.valueObject.MainQuestBean;
import com.common.valueObject.NationBean;
import com.common.valueObject.PlayerExerBean;
import com.common.valueObject.PlayerInfoBean;
import com.common.valueObject.PlayerItem;
import com.common.valueObject.PlayerSkillBean;
import com.common.valueObject.PlayerTroop;
import com.common.valueObject.PlayerVipInfo;
import com.common.valueObject.ProduceInfoBean;
import com.common.valueObject.PvpBattleStationBean;
import com.common.valueObject.PvpRankInfo;
import com.common.valueObject.PvpRoomBean;
import com.common.valueObject.ViewDialogue;
import framework.server.game.ControllerResponse;
import framework.server.game.IReader;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Each inner reader decodes one message from the DataInputStream and passes the filled object to
 * the matching callback on the object returned by _access$0. The readers are non-static inner
 * classes, so each one needs an enclosing ClientActionFactroy instance. Reads must follow the
 * exact byte order of the stream: reordering, adding or dropping a read shifts every later field.
 */
public class ClientActionFactroy {

	/**
	 * Reads the shared response part, then an optional NationBean array.
	 */
	public class Nation_relieveAlly_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			AllyListResponse response = new AllyListResponse();
			// The shared response part comes first in the stream; the reader-specific fields
			// follow it.
			ControllerResponse.read(response, in);
			// Arrays use one layout: a presence boolean, an int length, then a presence boolean
			// per element before each element's body. For example, true, 2, true, <bean>, false
			// gives a two-slot array whose second slot is null.
			if (in.readBoolean()) {
				// A negative length makes the allocation throw NegativeArraySizeException. A
				// length of 0 gives an empty array, which differs from an absent array.
				NationBean[] nationBeans = new NationBean[in.readInt()];
				for (int i = 0; i < nationBeans.length; i++) {
					// A false element flag leaves that slot null, so consumers must null-check
					// each entry.
					if (in.readBoolean()) {
						nationBeans[i] = new NationBean();
						NationBeanReader.read(nationBeans[i], in);
					}
				}
				// The setter runs only when the array flag is true. Otherwise the field keeps
				// whatever the new response object holds by default.
				response.setNationBeans(nationBeans);
			}
			// The callback runs only after the whole message has been read. An IOException, such
			// as EOFException on a truncated stream, skips it and leaves the stream partway
			// through the message.
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNationRelieveAllyRes(response);
		}
	}

	public class NewAnnounceReader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			NewAnnounce data = new NewAnnounce();
			// Strings carry their own presence flag. readUTF then reads a two-byte unsigned length
			// and that many modified UTF-8 bytes, so "abc" takes 5 bytes and a string is capped at
			// 65535 encoded bytes.
			if (in.readBoolean()) {
				data.setAnnounceStr(in.readUTF());
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNewAnnounce(data);
		}
	}

	public class NewRelatedBattleFieldReader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			// This reader consumes no bytes. The event is dispatched with no fields set.
			NewRelatedBattleField data = new NewRelatedBattleField();
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNewRelatedBattleField(data);
		}
	}

	public class PlayerBuffUpdateReader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			PlayerBuffUpdate data = new PlayerBuffUpdate();
			if (in.readBoolean()) {
				BufferBean buff = new BufferBean();
				BufferBeanReader.read(buff, in);
				data.setBuff(buff);
			}
			// updateType has no presence flag and is always read, whether or not the buff was
			// present.
			data.setUpdateType(in.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPlayerBuffUpdate(data);
		}
	}

	public class PlayerExerUpdateReader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			PlayerExerUpdate data = new PlayerExerUpdate();
			if (in.readBoolean()) {
				PlayerExerBean playerExer = new PlayerExerBean();
				PlayerExerBeanReader.read(playerExer, in);
				data.setPlayerExer(playerExer);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPlayerExerUpdate(data);
		}
	}

	public class PlayerInfoUpdateReader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			PlayerInfoUpdate data = new PlayerInfoUpdate();
			if (in.readBoolean()) {
				PlayerInfoBean playerInfo = new PlayerInfoBean();
				PlayerInfoBeanReader.read(playerInfo, in);
				data.setPlayerInfo(playerInfo);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPlayerInfoUpdate(data);
		}
	}

	public class PlayerItemUpdateReader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			PlayerItemUpdate data = new PlayerItemUpdate();
			if (in.readBoolean()) {
				PlayerItem item = new PlayerItem();
				PlayerItemReader.read(item, in);
				data.setItem(item);
			}
			// The item and itemId each have their own flag, so either, both or neither may be
			// present.
			if (in.readBoolean()) {
				data.setItemId(in.readUTF());
			}
			// updateType always follows both optional fields.
			data.setUpdateType(in.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPlayerItemUpdate(data);
		}
	}

	public class PlayerSkillUpdateReader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			PlayerSkillUpdate data = new PlayerSkillUpdate();
			if (in.readBoolean()) {
				PlayerSkillBean skill = new PlayerSkillBean();
				PlayerSkillBeanReader.read(skill, in);
				data.setSkill(skill);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPlayerSkillUpdate(data);
		}
	}

	public class PlayerTroopsUpdateReader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			PlayerTroopsUpdate data = new PlayerTroopsUpdate();
			// fiefId comes before the optional troop array and is always present.
			data.setFiefId(in.readInt());
			if (in.readBoolean()) {
				PlayerTroop[] playerTroops = new PlayerTroop[in.readInt()];
				for (int i = 0; i < playerTroops.length; i++) {
					if (in.readBoolean()) {
						playerTroops[i] = new PlayerTroop();
						PlayerTroopReader.read(playerTroops[i], in);
					}
				}
				data.setPlayerTroops(playerTroops);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPlayerTroopsUpdate(data);
		}
	}

	public class PlayerVipUpdateReader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			PlayerVipUpdate data = new PlayerVipUpdate();
			if (in.readBoolean()) {
				PlayerVipInfo vipInfo = new PlayerVipInfo();
				PlayerVipInfoReader.read(vipInfo, in);
				data.setVipInfo(vipInfo);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPlayerVipUpdate(data);
		}
	}

	public class ProduceInfoUpdateReader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			ProduceInfoUpdate data = new ProduceInfoUpdate();
			// fiefId precedes the optional bean, as in the troops update.
			data.setFiefId(in.readInt());
			if (in.readBoolean()) {
				ProduceInfoBean produceInfo = new ProduceInfoBean();
				ProduceInfoBeanReader.read(produceInfo, in);
				data.setProduceInfo(produceInfo);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onProduceInfoUpdate(data);
		}
	}

	public class PromoteUpdateReader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			// Like NewRelatedBattleField, this reader consumes no bytes from the stream.
			PromoteUpdate data = new PromoteUpdate();
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPromoteUpdate(data);
		}
	}

	public class PvpBattleReportUpdateReader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			PvpBattleReportUpdate data = new PvpBattleReportUpdate();
			if (in.readBoolean()) {
				data.setBattleReport(in.readUTF());
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPvpBattleReportUpdate(data);
		}
	}

	public class PvpBattleUpdateReader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			PvpBattleUpdate data = new PvpBattleUpdate();
			// Three fixed-width primitives with no flags: 4 + 8 + 1 = 13 bytes in this order.
			data.setBattleId(in.readInt());
			data.setBattleTime(in.readLong());
			data.setTroopConfigEnd(in.readBoolean());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPvpBattleUpdate(data);
		}
	}

	public class PvpRoomUpdateReader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			PvpRoomUpdate data = new PvpRoomUpdate();
			if (in.readBoolean()) {
				PvpRoomBean bean = new PvpRoomBean();
				PvpRoomBeanReader.read(bean, in);
				data.setBean(bean);
			}
			// roomId and updateType are always read after the optional bean, even when the bean is
			// absent.
			data.setRoomId(in.readInt());
			data.setUpdateType(in.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPvpRoomUpdate(data);
		}
	}

	public class Pvp_cancelPvpRoom_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse response = new CommonResponse();
			// CommonResponse carries nothing beyond the shared response part. The same holds for
			// the join, cancel and reject readers.
			ControllerResponse.read(response, in);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPvpCancelPvpRoomRes(response);
		}
	}

	/**
	 * The byte layout here is identical to Pvp_getPvpRoomInfoList_Reader; only the callback
	 * differs. A change to the PvpRoomResponse layout must be made in both readers.
	 */
	public class Pvp_createPvpRoom_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			PvpRoomResponse response = new PvpRoomResponse();
			ControllerResponse.read(response, in);
			// currPage and maxPage are always present, and the optional desc sits between them, so
			// its flag is read after the first int.
			response.setCurrPage(in.readInt());
			if (in.readBoolean()) {
				response.setDesc(in.readUTF());
			}
			response.setMaxPage(in.readInt());
			if (in.readBoolean()) {
				PvpRoomBean[] rooms = new PvpRoomBean[in.readInt()];
				for (int i = 0; i < rooms.length; i++) {
					if (in.readBoolean()) {
						rooms[i] = new PvpRoomBean();
						PvpRoomBeanReader.read(rooms[i], in);
					}
				}
				response.setRooms(rooms);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPvpCreatePvpRoomRes(response);
		}
	}

	public class Pvp_getPvpBattleStationInfo_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			PvpBattleStationResponse response = new PvpBattleStationResponse();
			ControllerResponse.read(response, in);
			if (in.readBoolean()) {
				PvpBattleStationBean battleStationBean = new PvpBattleStationBean();
				PvpBattleStationBeanReader.read(battleStationBean, in);
				response.setBattleStationBean(battleStationBean);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPvpGetPvpBattleStationInfoRes(response);
		}
	}

	public class Pvp_getPvpRank_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			PvpRankResponse response = new PvpRankResponse();
			ControllerResponse.read(response, in);
			// rankDesc and rankInfos each have their own flag and may be present independently.
			if (in.readBoolean()) {
				response.setRankDesc(in.readUTF());
			}
			if (in.readBoolean()) {
				PvpRankInfo[] rankInfos = new PvpRankInfo[in.readInt()];
				for (int i = 0; i < rankInfos.length; i++) {
					if (in.readBoolean()) {
						rankInfos[i] = new PvpRankInfo();
						PvpRankInfoReader.read(rankInfos[i], in);
					}
				}
				response.setRankInfos(rankInfos);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPvpGetPvpRankRes(response);
		}
	}

	public class Pvp_getPvpRoomInfoList_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			PvpRoomResponse response = new PvpRoomResponse();
			ControllerResponse.read(response, in);
			response.setCurrPage(in.readInt());
			if (in.readBoolean()) {
				response.setDesc(in.readUTF());
			}
			response.setMaxPage(in.readInt());
			if (in.readBoolean()) {
				PvpRoomBean[] rooms = new PvpRoomBean[in.readInt()];
				for (int i = 0; i < rooms.length; i++) {
					if (in.readBoolean()) {
						rooms[i] = new PvpRoomBean();
						PvpRoomBeanReader.read(rooms[i], in);
					}
				}
				response.setRooms(rooms);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPvpGetPvpRoomInfoListRes(response);
		}
	}

	public class Pvp_joinPvpBattle_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, in);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPvpJoinPvpBattleRes(response);
		}
	}

	public class Pvp_joinPvpRoom_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, in);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPvpJoinPvpRoomRes(response);
		}
	}

	public class Pvp_rejectPvpJoiner_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, in);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPvpRejectPvpJoinerRes(response);
		}
	}

	public class Pvp_startPvpBattle_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			PvpBattleResponse response = new PvpBattleResponse();
			ControllerResponse.read(response, in);
			// battleId and endTime are always present; the optional desc sits between them.
			response.setBattleId(in.readInt());
			if (in.readBoolean()) {
				response.setDesc(in.readUTF());
			}
			response.setEndTime(in.readLong());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPvpStartPvpBattleRes(response);
		}
	}

	public class QuestCountUpdateReader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			QuestCountUpdate data = new QuestCountUpdate();
			// finishCount is always present and comes before the optional MainQuestBean.
			data.setFinishCount(in.readInt());
			if (in.readBoolean()) {
				MainQuestBean mainBean = new MainQuestBean();
				MainQuestBeanReader.read(mainBean, in);
				data.setMainBean(mainBean);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onQuestCountUpdate(data);
		}
	}

	public class QuestViewUpdateReader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			QuestViewUpdate data = new QuestViewUpdate();
			if (in.readBoolean()) {
				ViewDialogue viewDialogue = new ViewDialogue();
				ViewDialogueReader.read(viewDialogue, in);
				data.setViewDialogue(viewDialogue);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onQuestViewUpdate(data);
		}
	}

	public class Quest_activityList_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			ActivityListResponse response = new ActivityListResponse();
			ControllerResponse.read(response, in);
			if (in.readBoolean()) {
				ActivityBean[] activities = new ActivityBean[in.readInt()];
				for (int i = 0; i < activities.length; i++) {
					if (in.readBoolean()) {
						activities[i] = new ActivityBean();
						ActivityBeanReader.read(activities[i], in);
					}
				}
				response.setActivities(activities);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onQuestActivityListRes(response);
		}
	}

	public class Quest_awardActivity_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			AwardActivityResponse response = new AwardActivityResponse();
			ControllerResponse.read(response, in);
			// Seven flagless ints, 28 bytes in this fixed order: copper, exp, food, gold, honor,
			// prestige, silver.
			response.setCopper(in.readInt());
			response.setExp(in.readInt());
			response.setFood(in.readInt());
			response.setGold(in.readInt());
			response.setHonor(in.readInt());
			response.setPrestige(in.readInt());
			response.setSilver(in.readInt());
			// Three independent arrays follow: activities, equips and items. Each has its own
			// presence flag and per-element flags.
			if (in.readBoolean()) {
				ActivityBean[] activities = new ActivityBean[in.readInt()];
				for (int i = 0; i < activities.length; i++) {
					if (in.readBoolean()) {
						activities[i] = new ActivityBean();
						ActivityBeanReader.read(activities[i], in);
					}
				}
				response.setActivities(activities);
			}
			if (in.readBoolean()) {
				KeyValueBean[] equips = new KeyValueBean[in.readInt()];
				for (int i = 0; i < equips.length; i++) {
					if (in.readBoolean()) {
						equips[i] = new KeyValueBean();
						KeyValueBeanReader.read(equips[i], in);
					}
				}
				response.setEquips(equips);
			}
			if (in.readBoolean()) {
				PlayerItem[] items = new PlayerItem[in.readInt()];
				for (int i = 0; i < items.length; i++) {
					if (in.readBoolean()) {
						items[i] = new PlayerItem();
						PlayerItemReader.read(items[i], in);
					}
				}
				response.setItems(items);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onQuestAwardActivityRes(response);
		}
	}

	public class Quest_awardDailyQuest_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			DailyQuestResponse response = new DailyQuestResponse();
			ControllerResponse.read(response, in);
			if (in.readBoolean()) {
				DailyQuestBean[] dailyQuest = new DailyQuestBean[in.readInt()];
				for (int i = 0; i < dailyQuest.length; i++) {
					if (in.readBoolean()) {
						dailyQuest[i] = new DailyQuestBean();
						DailyQuestBeanReader.read(dailyQuest[i], in);
					}
				}
				response.setDailyQuest(dailyQuest);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onQuestAwardDailyQuestRes(response);
		}
	}

	public class Quest_awardMainQuest_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			MainQuestResponse response = new MainQuestResponse();
			ControllerResponse.read(response, in);
			if (in.readBoolean()) {
				MainQuestBean[] mainQuest = new MainQuestBean[in.readInt()];
				for (int i = 0; i < mainQuest.length; i++) {
					if (in.readBoolean()) {
						mainQuest[i] = new MainQuestBean();
						MainQuestBeanReader.read(mainQuest[i], in);
					}
				}
				response.setMainQuest(mainQuest);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onQuestAwardMainQuestRes(response);
		}
	}
}
