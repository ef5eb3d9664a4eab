package com.ixlaRo;
import com.ixlaRo.bean.reader.PlayerReportBeanReader;
import com.ixlaRo.bean.reader.RouletteItemBeanReader;
import com.ixlaRo.bean.reader.SimpleHeroBeanReader;
import com.ixlaRo.bean.reader.SweepInfoBeanReader;
import com.ixlaRo.bean.reader.TechBeanReader;
import com.ixlaRo.bean.reader.TitleBeanReader;
import com.ixlaRo.bean.reader.TitleHonorRankBeanReader;
import com.ixlaRo.bean.reader.TitlePrestigeRankBeanReader;
import com.common.controller.battle.BattleReportResponse;
import com.common.controller.common.CommonResponse;
import com.common.controller.exer.ViewExerResponse;
import com.common.controller.resource.ResourceInfoResponse;
import com.common.controller.roulette.RouletteItemResponse;
import com.common.controller.roulette.RouletteResponse;
import com.common.controller.roulette.TurnOneInfoResponse;
import com.common.controller.title.TitleInfoResponse;
import com.common.events.RouletteUpdate;
import com.common.events.ServerInfoEvent;
import com.common.events.StatusUpdate;
import com.common.events.SweepInfoUpdate;
import com.common.events.SystemMsgEvent;
import com.common.events.TechUpdate;
import com.common.events.TimeOverUpdate;
import com.common.valueObject.PlayerReportBean;
import com.common.valueObject.RouletteItemBean;
import com.common.valueObject.SimpleHeroBean;
import com.common.valueObject.SweepInfoBean;
import com.common.valueObject.TechBean;
import com.common.valueObject.TitleBean;
import com.common.valueObject.TitleHonorRankBean;
import com.common.valueObject.TitlePrestigeRankBean;
import framework.server.game.ControllerResponse;
import framework.server.game.IReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds one IReader per server message. Each reader is a non-static inner class, so it must be
 * created from a ClientActionFactroy instance, which it keeps in owner and passes to _access$0
 * when dispatching. All readers follow one wire rule: each nullable value is preceded by a boolean
 * flag. When the flag is false, nothing more is read for that value and its setter is never
 * called, so the field keeps whatever the new instance starts with. Fields are read strictly in
 * the sender's order. Moving, adding or widening one read shifts every field after it.
 */
public class ClientActionFactroy {

	public class Tech_cancleUpTech_Reader implements IReader {
		final ClientActionFactroy owner = ClientActionFactroy.this;

		@Override
		public void read(DataInputStream stream) throws IOException {
			CommonResponse instance = new CommonResponse();
			// ControllerResponse.read consumes the shared response fields. It is the first read in
			// every reader that carries one, and any subclass fields follow it. The Tech,
			// Sweep_refresh and Skill replies carry nothing beyond these shared fields.
			ControllerResponse.read(instance, stream);
			// Reached only after every field is read. If the stream ends early, DataInputStream
			// throws EOFException before this line, so the handler never receives a partly filled
			// instance.
			ClientActionFactroy._access$0(owner).onTechCancleUpTechRes(instance);
		}
	}

	public class Tech_speedUpTech_Reader implements IReader {
		final ClientActionFactroy owner = ClientActionFactroy.this;

		@Override
		public void read(DataInputStream stream) throws IOException {
			CommonResponse instance = new CommonResponse();
			ControllerResponse.read(instance, stream);
			ClientActionFactroy._access$0(owner).onTechSpeedUpTechRes(instance);
		}
	}

	public class Tech_upgradeTech_Reader implements IReader {
		final ClientActionFactroy owner = ClientActionFactroy.this;

		@Override
		public void read(DataInputStream stream) throws IOException {
			CommonResponse instance = new CommonResponse();
			ControllerResponse.read(instance, stream);
			ClientActionFactroy._access$0(owner).onTechUpgradeTechRes(instance);
		}
	}

	
	public class TimeOverUpdateReader implements IReader {
		final ClientActionFactroy owner = ClientActionFactroy.this;

		@Override
		public void read(DataInputStream stream) throws IOException {
			TimeOverUpdate instance = new TimeOverUpdate();
			// An int followed by a boolean, 5 bytes in all, with no presence flags since neither
			// can be null.
			instance.setUpdateType(stream.readInt());
			instance.setOver(stream.readBoolean());
			ClientActionFactroy._access$0(owner).onTimeOverUpdate(instance);
		}
	}

	public class SystemMsgEventReader implements IReader {
		final ClientActionFactroy owner = ClientActionFactroy.this;

		@Override
		public void read(DataInputStream stream) throws IOException {
			SystemMsgEvent instance = new SystemMsgEvent();
			// The channel is always read. The message is read only when its flag is true.
			instance.setChannel(stream.readInt());
			if (stream.readBoolean()) {
				instance.setMsg(stream.readUTF());
			}

			ClientActionFactroy._access$0(owner).onSystemMsgEvent(instance);
		}
	}

	public class RouletteUpdateReader implements IReader {
		final ClientActionFactroy owner = ClientActionFactroy.this;

		@Override
		public void read(DataInputStream stream) throws IOException {
			// An absent list leaves rris unset, which differs from a present list with count 0 (an
			// empty array).
			RouletteUpdate instance = new RouletteUpdate();
			RouletteItemBean[] rris;
			if (stream.readBoolean()) {
				RouletteItemBean ele;
				// Array layout is a presence flag, an int count, then a flag before each element.
				// For a count of 3 with element flags true, false, true, two beans are read and
				// the result is [bean, null, bean]. Null entries keep their positions, so
				// consumers must allow them.
				int count = readArrayLength(stream);
				List<RouletteItemBean> list = new ArrayList<RouletteItemBean>();
				for (int i = 0; i < count; i++) {
					ele = null;
					if (stream.readBoolean()) {
						ele = new RouletteItemBean();
						RouletteItemBeanReader.read(ele, stream);
					}
					list.add(ele);
				}
				rris = list.toArray(new RouletteItemBean[list.size()]);
				instance.setRris(rris);
			}
			ClientActionFactroy._access$0(owner).onRouletteUpdate(instance);
		}
	}

	public class TechUpdateReader implements IReader {
		final ClientActionFactroy owner = ClientActionFactroy.this;

		@Override
		public void read(DataInputStream stream) throws IOException {
			TechUpdate instance = new TechUpdate();
			TechBean tech;
			if (stream.readBoolean()) {
				tech = new TechBean();
				TechBeanReader.read(tech, stream);
				instance.setTech(tech);
			}
			ClientActionFactroy._access$0(owner).onTechUpdate(instance);
		}
	}

	public class StatusUpdateReader implements IReader {
		final ClientActionFactroy owner = ClientActionFactroy.this;

		@Override
		public void read(DataInputStream stream) throws IOException {
			StatusUpdate instance = new StatusUpdate();
			if (stream.readBoolean()) {
				instance.setAccountId(stream.readUTF());
			}
			// stautsid sits between the two optional strings. It comes after the account id's flag
			// (and the string, if present) and before the user name's flag.
			instance.setStautsid(stream.readInt());
			if (stream.readBoolean()) {
				instance.setUserName(stream.readUTF());
			}

			ClientActionFactroy._access$0(owner).onStatusUpdate(instance);
		}
	}

	public class ServerInfoEventReader implements IReader {
		final ClientActionFactroy owner = ClientActionFactroy.this;

		@Override
		public void read(DataInputStream stream) throws IOException {
			ServerInfoEvent instance = new ServerInfoEvent();
			// currentTime is 8 bytes and always present. It is read before the optional server
			// name.
			instance.setCurrentTime(stream.readLong());
			if (stream.readBoolean()) {
				instance.setServerName(stream.readUTF());
			}
			ClientActionFactroy._access$0(owner).onServerInfoEvent(instance);
		}
	}

	public class SweepInfoUpdateReader implements IReader {
		final ClientActionFactroy owner = ClientActionFactroy.this;

		@Override
		public void read(DataInputStream stream) throws IOException {
			SweepInfoUpdate instance = new SweepInfoUpdate();
			SweepInfoBean sweepInfo;
			if (stream.readBoolean()) {
				sweepInfo = new SweepInfoBean();
				SweepInfoBeanReader.read(sweepInfo, stream);
				instance.setSweepInfo(sweepInfo);
			}
			ClientActionFactroy._access$0(owner).onSweepInfoUpdate(instance);
		}
	}

	public class Sweep_refresh_Reader implements IReader {
		final ClientActionFactroy owner = ClientActionFactroy.this;

		@Override
		public void read(DataInputStream stream) throws IOException {
			CommonResponse instance = new CommonResponse();
			ControllerResponse.read(instance, stream);
			ClientActionFactroy._access$0(owner).onSweepRefreshRes(instance);
		}
	}

	public class Sweep_attack_Reader implements IReader {
		final ClientActionFactroy owner = ClientActionFactroy.this;

		@Override
		public void read(DataInputStream stream) throws IOException {
			BattleReportResponse instance = new BattleReportResponse();
			ControllerResponse.read(instance, stream);
			// result and showPlayback follow the shared fields and precede the contents array.
			// contents may hold null strings wherever an element flag was false.
			instance.setResult(stream.readInt());
			instance.setShowPlayback(stream.readBoolean());
			String[] contents;
			if (stream.readBoolean()) {
				String ele;
				int count = readArrayLength(stream);
				List<String> list = new ArrayList<String>();
				for (int i = 0; i < count; i++) {
					ele = null;
					if (stream.readBoolean()) {
						ele = stream.readUTF();
					}
					list.add(ele);
				}
				contents = list.toArray(new String[list.size()]);
				instance.setContents(contents);
			}
			ClientActionFactroy._access$0(owner).onSweepAttackRes(instance);
		}
	}

	public class Sweep_viewNpc_Reader implements IReader {
		final ClientActionFactroy owner = ClientActionFactroy.this;

		@Override
		public void read(DataInputStream stream) throws IOException {
			ViewExerResponse instance = new ViewExerResponse();
			ControllerResponse.read(instance, stream);

			// Heroes come before reports, and each list has its own presence flag and count. An
			// absent heroes list still leaves the reports flag to be read next.
			SimpleHeroBean[] heroes;
			if (stream.readBoolean()) {
				SimpleHeroBean ele;
				int count = readArrayLength(stream);
				List<SimpleHeroBean> list = new ArrayList<SimpleHeroBean>();
				for (int i = 0; i < count; i++) {
					ele = null;
					if (stream.readBoolean()) {
						ele = new SimpleHeroBean();
						SimpleHeroBeanReader.read(ele, stream);
					}
					list.add(ele);
				}
				heroes = list.toArray(new SimpleHeroBean[list.size()]);
				instance.setHeroes(heroes);
			}
			PlayerReportBean[] reports;
			if (stream.readBoolean()) {
				PlayerReportBean ele;
				int count = readArrayLength(stream);
				List<PlayerReportBean> list = new ArrayList<PlayerReportBean>();
				for (int i = 0; i < count; i++) {
					ele = null;
					if (stream.readBoolean()) {
						ele = new PlayerReportBean();
						PlayerReportBeanReader.read(ele, stream);
					}
					list.add(ele);
				}
				reports = list.toArray(new PlayerReportBean[list.size()]);
				instance.setReports(reports);
			}
			ClientActionFactroy._access$0(owner).onSweepViewNpcRes(instance);
		}
	}

	public class Skill_downHero_Reader implements IReader {
		final ClientActionFactroy owner = ClientActionFactroy.this;

		@Override
		public void read(DataInputStream stream) throws IOException {
			CommonResponse instance = new CommonResponse();
			ControllerResponse.read(instance, stream);
			ClientActionFactroy._access$0(owner).onSkillDownHeroRes(instance);
		}
	}

	public class Skill_onHero_Reader implements IReader {
		final ClientActionFactroy owner = ClientActionFactroy.this;

		@Override
		public void read(DataInputStream stream) throws IOException {
			CommonResponse instance = new CommonResponse();
			ControllerResponse.read(instance, stream);
			ClientActionFactroy._access$0(owner).onSkillOnHeroRes(instance);
		}
	}

	/**
	 * Reads the same layout as Resource_getResourcInfo_Reader, so the two must change together.
	 */
	public class Resource_changeFood_Reader implements IReader {
		final ClientActionFactroy owner = ClientActionFactroy.this;

		@Override
		public void read(DataInputStream stream) throws IOException {
			ResourceInfoResponse instance = new ResourceInfoResponse();
			ControllerResponse.read(instance, stream);
			// After the shared fields come four longs and four ints interleaved as shown: 4×8 +
			// 4×4 = 48 bytes. Each width must match the sender. Reading a long as an int would
			// leave 4 bytes to be misread as the next field.
			instance.setCopperBuyMax(stream.readLong());
			instance.setCopperCurrBuy(stream.readLong());
			instance.setCopperTenFood(stream.readInt());
			instance.setFoodBuyMax(stream.readLong());
			instance.setFoodCurrBuy(stream.readLong());
			instance.setFoodTenCopper(stream.readInt());
			instance.setPerGoldCopper(stream.readInt());
			instance.setPerGoldFood(stream.readInt());
			ClientActionFactroy._access$0(owner).onResourceChangeFoodRes(instance);
		}
	}

	public class Resource_getResourcInfo_Reader implements IReader {
		final ClientActionFactroy owner = ClientActionFactroy.this;

		@Override
		public void read(DataInputStream stream) throws IOException {
			ResourceInfoResponse instance = new ResourceInfoResponse();
			ControllerResponse.read(instance, stream);
			instance.setCopperBuyMax(stream.readLong());
			instance.setCopperCurrBuy(stream.readLong());
			instance.setCopperTenFood(stream.readInt());
			instance.setFoodBuyMax(stream.readLong());
			instance.setFoodCurrBuy(stream.readLong());
			instance.setFoodTenCopper(stream.readInt());
			instance.setPerGoldCopper(stream.readInt());
			instance.setPerGoldFood(stream.readInt());
			ClientActionFactroy._access$0(owner).onResourceGetResourcInfoRes(instance);
		}
	}

	public class Roulette_refreshRoulette_Reader implements IReader {
		final ClientActionFactroy owner = ClientActionFactroy.this;

		@Override
		public void read(DataInputStream stream) throws IOException {
			RouletteItemResponse instance = new RouletteItemResponse();
			ControllerResponse.read(instance, stream);

			RouletteItemBean[] rris;
			if (stream.readBoolean()) {
				RouletteItemBean ele;
				int count = readArrayLength(stream);
				List<RouletteItemBean> list = new ArrayList<RouletteItemBean>();
				for (int i = 0; i < count; i++) {
					ele = null;
					if (stream.readBoolean()) {
						ele = new RouletteItemBean();
						RouletteItemBeanReader.read(ele, stream);
					}
					list.add(ele);
				}
				rris = list.toArray(new RouletteItemBean[list.size()]);
				instance.setRris(rris);
			}
			ClientActionFactroy._access$0(owner).onRouletteRefreshRouletteRes(instance);
		}
	}

	public class Roulette_getRouletteItems_Reader implements IReader {
		final ClientActionFactroy owner = ClientActionFactroy.this;

		@Override
		public void read(DataInputStream stream) throws IOException {
			// Roulette_getRouletteFreeItems_Reader reads this same layout, so the two must change
			// together.
			RouletteResponse instance = new RouletteResponse();
			ControllerResponse.read(instance, stream);
			// dayMaxCount precedes the two optional strings. The four ints after needItem are
			// always present, 16 bytes.
			instance.setDayMaxCount(stream.readInt());
			String desc;
			if (stream.readBoolean()) {
				desc = stream.readUTF();
				instance.setDesc(desc);
			}

			String needItem;
			if (stream.readBoolean()) {
				needItem = stream.readUTF();
				instance.setNeedItem(needItem);
			}
			instance.setNeedItemCount(stream.readInt());
			instance.setRefreshGold(stream.readInt());
			instance.setTurnNeedGold(stream.readInt());
			instance.setUsedCount(stream.readInt());

			RouletteItemBean[] rris;
			if (stream.readBoolean()) {
				RouletteItemBean ele;
				int count = readArrayLength(stream);
				List<RouletteItemBean> list = new ArrayList<RouletteItemBean>();
				for (int i = 0; i < count; i++) {
					ele = null;
					if (stream.readBoolean()) {
						ele = new RouletteItemBean();
						RouletteItemBeanReader.read(ele, stream);
					}
					list.add(ele);
				}
				rris = list.toArray(new RouletteItemBean[list.size()]);
				instance.setRris(rris);
			}
			ClientActionFactroy._access$0(owner).onRouletteGetRouletteItemsRes(instance);
		}
	}

	public class Roulette_getRouletteFreeItems_Reader implements IReader {
		final ClientActionFactroy owner = ClientActionFactroy.this;

		@Override
		public void read(DataInputStream stream) throws IOException {
			RouletteResponse instance = new RouletteResponse();
			ControllerResponse.read(instance, stream);
			instance.setDayMaxCount(stream.readInt());
			String desc;
			if (stream.readBoolean()) {
				desc = stream.readUTF();
				instance.setDesc(desc);
			}

			String needItem;
			if (stream.readBoolean()) {
				needItem = stream.readUTF();
				instance.setNeedItem(needItem);
			}
			instance.setNeedItemCount(stream.readInt());
			instance.setRefreshGold(stream.readInt());
			instance.setTurnNeedGold(stream.readInt());
			instance.setUsedCount(stream.readInt());

			RouletteItemBean[] rris;
			if (stream.readBoolean()) {
				RouletteItemBean ele;
				int count = readArrayLength(stream);
				List<RouletteItemBean> list = new ArrayList<RouletteItemBean>();
				for (int i = 0; i < count; i++) {
					ele = null;
					if (stream.readBoolean()) {
						ele = new RouletteItemBean();
						RouletteItemBeanReader.read(ele, stream);
					}
					list.add(ele);
				}
				rris = list.toArray(new RouletteItemBean[list.size()]);
				instance.setRris(rris);
			}
			ClientActionFactroy._access$0(owner).onRouletteGetRouletteFreeItemsRes(instance);
		}
	}

	public class Roulette_turnOneTime_Reader implements IReader {
		final ClientActionFactroy owner = ClientActionFactroy.this;

		@Override
		public void read(DataInputStream stream) throws IOException {
			TurnOneInfoResponse instance = new TurnOneInfoResponse();
			ControllerResponse.read(instance, stream);
			// The position int follows the shared fields and has no presence flag.
			instance.setPosition(stream.readInt());
			ClientActionFactroy._access$0(owner).onRouletteTurnOneTimeRes(instance);
		}
	}

	public class Roulette_turnOneTimeByFree_Reader implements IReader {
		final ClientActionFactroy owner = ClientActionFactroy.this;

		@Override
		public void read(DataInputStream stream) throws IOException {
			TurnOneInfoResponse instance = new TurnOneInfoResponse();
			ControllerResponse.read(instance, stream);
			instance.setPosition(stream.readInt());
			ClientActionFactroy._access$0(owner).onRouletteTurnOneTimeByFreeRes(instance);
		}
	}

	/**
	 * Title_titleInfo_Reader, Title_upgrade_Reader and Title_getSalary_Reader read the same
	 * layout. A change to the field order must be made in all three.
	 */
	public class Title_titleInfo_Reader implements IReader {
		final ClientActionFactroy owner = ClientActionFactroy.this;

		@Override
		public void read(DataInputStream stream) throws IOException {
			TitleInfoResponse instance = new TitleInfoResponse();
			ControllerResponse.read(instance, stream);
			instance.setCurrHonor(stream.readInt());
			instance.setCurrPrestige(stream.readInt());

			TitleBean currTitle;
			// currTitle is a single flagged TitleBean, whose own fields are consumed by
			// TitleBeanReader before the name flags are read.
			if (stream.readBoolean()) {
				currTitle = new TitleBean();
				TitleBeanReader.read(currTitle, stream);
				instance.setCurrTitle(currTitle);
			}
			String daChenXiangName;
			if (stream.readBoolean()) {
				daChenXiangName = stream.readUTF();
				instance.setDaChenXiangName(daChenXiangName);
			}

			String daDuduName;
			if (stream.readBoolean()) {
				daDuduName = stream.readUTF();
				instance.setDaDuduName(daDuduName);
			}
			// nextTime (8 bytes) and todayGotSalary (1 byte) are always read, between the optional
			// names and the arrays.
			instance.setNextTime(stream.readLong());
			instance.setTodayGotSalary(stream.readBoolean());

			// The three arrays come in a fixed order: honor ranks, next titles, prestige ranks.
			// Each has its own presence flag, and their elements may be null.
			TitleHonorRankBean[] honorRanks;
			if (stream.readBoolean()) {
				TitleHonorRankBean ele;
				int count = readArrayLength(stream);
				List<TitleHonorRankBean> list = new ArrayList<TitleHonorRankBean>();
				for (int i = 0; i < count; i++) {
					ele = null;
					if (stream.readBoolean()) {
						ele = new TitleHonorRankBean();
						TitleHonorRankBeanReader.read(ele, stream);
					}
					list.add(ele);
				}
				honorRanks = list.toArray(new TitleHonorRankBean[list.size()]);
				instance.setHonorRanks(honorRanks);
			}
			TitleBean[] nextTitles;
			if (stream.readBoolean()) {
				TitleBean ele;
				int count = readArrayLength(stream);
				List<TitleBean> list = new ArrayList<TitleBean>();
				for (int i = 0; i < count; i++) {
					ele = null;
					if (stream.readBoolean()) {
						ele = new TitleBean();
						TitleBeanReader.read(ele, stream);
					}
					list.add(ele);
				}
				nextTitles = list.toArray(new TitleBean[list.size()]);
				instance.setNextTitles(nextTitles);
			}
			TitlePrestigeRankBean[] prestigeRanks;
			if (stream.readBoolean()) {
				TitlePrestigeRankBean ele;
				int count = readArrayLength(stream);
				List<TitlePrestigeRankBean> list = new ArrayList<TitlePrestigeRankBean>();
				for (int i = 0; i < count; i++) {
					ele = null;
					if (stream.readBoolean()) {
						ele = new TitlePrestigeRankBean();
						TitlePrestigeRankBeanReader.read(ele, stream);
					}
					list.add(ele);
				}
				prestigeRanks = list.toArray(new TitlePrestigeRankBean[list.size()]);
				instance.setPrestigeRanks(prestigeRanks);
			}
			ClientActionFactroy._access$0(owner).onTitleTitleInfoRes(instance);
		}
	}

	public class Title_upgrade_Reader implements IReader {
		final ClientActionFactroy owner = ClientActionFactroy.this;

		@Override
		public void read(DataInputStream stream) throws IOException {
			TitleInfoResponse instance = new TitleInfoResponse();
			ControllerResponse.read(instance, stream);
			instance.setCurrHonor(stream.readInt());
			instance.setCurrPrestige(stream.readInt());

			TitleBean currTitle;
			if (stream.readBoolean()) {
				currTitle = new TitleBean();
				TitleBeanReader.read(currTitle, stream);
				instance.setCurrTitle(currTitle);
			}
			String daChenXiangName;
			if (stream.readBoolean()) {
				daChenXiangName = stream.readUTF();
				instance.setDaChenXiangName(daChenXiangName);
			}

			String daDuduName;
			if (stream.readBoolean()) {
				daDuduName = stream.readUTF();
				instance.setDaDuduName(daDuduName);
			}
			instance.setNextTime(stream.readLong());
			instance.setTodayGotSalary(stream.readBoolean());

			TitleHonorRankBean[] honorRanks;
			if (stream.readBoolean()) {
				TitleHonorRankBean ele;
				int count = readArrayLength(stream);
				List<TitleHonorRankBean> list = new ArrayList<TitleHonorRankBean>();
				for (int i = 0; i < count; i++) {
					ele = null;
					if (stream.readBoolean()) {
						ele = new TitleHonorRankBean();
						TitleHonorRankBeanReader.read(ele, stream);
					}
					list.add(ele);
				}
				honorRanks = list.toArray(new TitleHonorRankBean[list.size()]);
				instance.setHonorRanks(honorRanks);
			}
			TitleBean[] nextTitles;
			if (stream.readBoolean()) {
				TitleBean ele;
				int count = readArrayLength(stream);
				List<TitleBean> list = new ArrayList<TitleBean>();
				for (int i = 0; i < count; i++) {
					ele = null;
					if (stream.readBoolean()) {
						ele = new TitleBean();
						TitleBeanReader.read(ele, stream);
					}
					list.add(ele);
				}
				nextTitles = list.toArray(new TitleBean[list.size()]);
				instance.setNextTitles(nextTitles);
			}
			TitlePrestigeRankBean[] prestigeRanks;
			if (stream.readBoolean()) {
				TitlePrestigeRankBean ele;
				int count = readArrayLength(stream);
				List<TitlePrestigeRankBean> list = new ArrayList<TitlePrestigeRankBean>();
				for (int i = 0; i < count; i++) {
					ele = null;
					if (stream.readBoolean()) {
						ele = new TitlePrestigeRankBean();
						TitlePrestigeRankBeanReader.read(ele, stream);
					}
					list.add(ele);
				}
				prestigeRanks = list.toArray(new TitlePrestigeRankBean[list.size()]);
				instance.setPrestigeRanks(prestigeRanks);
			}
			ClientActionFactroy._access$0(owner).onTitleUpgradeRes(instance);
		}
	}

	public class Title_getSalary_Reader implements IReader {
		final ClientActionFactroy owner = ClientActionFactroy.this;

		@Override
		public void read(DataInputStream stream) throws IOException {
			TitleInfoResponse instance = new TitleInfoResponse();
			ControllerResponse.read(instance, stream);
			instance.setCurrHonor(stream.readInt());
			instance.setCurrPrestige(stream.readInt());

			TitleBean currTitle;
			if (stream.readBoolean()) {
				currTitle = new TitleBean();
				TitleBeanReader.read(currTitle, stream);
				instance.setCurrTitle(currTitle);
			}
			String daChenXiangName;
			if (stream.readBoolean()) {
				daChenXiangName = stream.readUTF();
				instance.setDaChenXiangName(daChenXiangName);
			}

			String daDuduName;
			if (stream.readBoolean()) {
				daDuduName = stream.readUTF();
				instance.setDaDuduName(daDuduName);
			}
			instance.setNextTime(stream.readLong());
			instance.setTodayGotSalary(stream.readBoolean());

			TitleHonorRankBean[] honorRanks;
			if (stream.readBoolean()) {
				TitleHonorRankBean ele;
				int count = readArrayLength(stream);
				List<TitleHonorRankBean> list = new ArrayList<TitleHonorRankBean>();
				for (int i = 0; i < count; i++) {
					ele = null;
					if (stream.readBoolean()) {
						ele = new TitleHonorRankBean();
						TitleHonorRankBeanReader.read(ele, stream);
					}
					list.add(ele);
				}
				honorRanks = list.toArray(new TitleHonorRankBean[list.size()]);
				instance.setHonorRanks(honorRanks);
			}
			TitleBean[] nextTitles;
			if (stream.readBoolean()) {
				TitleBean ele;
				int count = readArrayLength(stream);
				List<TitleBean> list = new ArrayList<TitleBean>();
				for (int i = 0; i < count; i++) {
					ele = null;
					if (stream.readBoolean()) {
						ele = new TitleBean();
						TitleBeanReader.read(ele, stream);
					}
					list.add(ele);
				}
				nextTitles = list.toArray(new TitleBean[list.size()]);
				instance.setNextTitles(nextTitles);
			}
			TitlePrestigeRankBean[] prestigeRanks;
			if (stream.readBoolean()) {
				TitlePrestigeRankBean ele;
				int count = readArrayLength(stream);
				List<TitlePrestigeRankBean> list = new ArrayList<TitlePrestigeRankBean>();
				for (int i = 0; i < count; i++) {
					ele = null;
					if (stream.readBoolean()) {
						ele = new TitlePrestigeRankBean();
						TitlePrestigeRankBeanReader.read(ele, stream);
					}
					list.add(ele);
				}
				prestigeRanks = list.toArray(new TitlePrestigeRankBean[list.size()]);
				instance.setPrestigeRanks(prestigeRanks);
			}
			ClientActionFactroy._access$0(owner).onTitleGetSalaryRes(instance);
		}
	}

	/**
	 * Every array count passes through here. A negative value would make the element loop run zero
	 * times and quietly yield an empty array, so it becomes an IOException instead, and the
	 * calling reader stops before its handler is reached. Zero is accepted and gives an empty,
	 * non-null array.
	 */
	private static int readArrayLength(DataInputStream stream) throws IOException {
		int length = stream.readInt();
		if (length < 0) {
			throw new IOException("Invalid array length: " + length);
		}
		return length;
	}

}
