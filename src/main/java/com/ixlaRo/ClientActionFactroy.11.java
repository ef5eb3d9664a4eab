package com.ixlaRo;
import com.ixlaRo.bean.reader.BakFiefResourceBeanReader;
import com.ixlaRo.bean.reader.BufferBeanReader;
import com.ixlaRo.bean.reader.ConfigBeanReader;
import com.ixlaRo.bean.reader.FiefDataBeanReader;
import com.ixlaRo.bean.reader.FiefInfoBeanReader;
import com.ixlaRo.bean.reader.HeroBeanReader;
import com.ixlaRo.bean.reader.KeyValueBeanReader;
import com.ixlaRo.bean.reader.MapCityBeanReader;
import com.ixlaRo.bean.reader.PlayerEquipBeanReader;
import com.ixlaRo.bean.reader.PlayerItemReader;
import com.ixlaRo.bean.reader.PlayerReportBeanReader;
import com.ixlaRo.bean.reader.SimpleCityBeanReader;
import com.ixlaRo.bean.reader.SimpleHeroBeanReader;
import com.common.controller.battle.BattleReportResponse;
import com.common.controller.city.CitysPageResponse;
import com.common.controller.city.FiefsPageResponse;
import com.common.controller.city.LevyResponse;
import com.common.controller.common.CommonResponse;
import com.common.controller.common.EquipUpgradeInfoResponse;
import com.common.controller.equip.EquipChangeResponse;
import com.common.controller.exer.ViewExerResponse;
import com.common.controller.fief.MoveCitysResponse;
import com.common.controller.item.OpenChestResponse;
import com.common.events.ConfigUpdate;
import com.common.events.ConnectLostEvent;
import com.common.events.CureFundUpdate;
import com.common.events.DisconnectEvent;
import com.common.events.EquipUpdate;
import com.common.events.FiefBuffUpdate;
import com.common.events.FiefDataUpdate;
import com.common.events.FiefInfoUpdate;
import com.common.events.FiefResourceUpdate;
import com.common.valueObject.BakFiefResourceBean;
import com.common.valueObject.BufferBean;
import com.common.valueObject.ConfigBean;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.FiefInfoBean;
import com.common.valueObject.HeroBean;
import com.common.valueObject.KeyValueBean;
import com.common.valueObject.MapCityBean;
import com.common.valueObject.PlayerEquipBean;
import com.common.valueObject.PlayerItem;
import com.common.valueObject.PlayerReportBean;
import com.common.valueObject.SimpleCityBean;
import com.common.valueObject.SimpleHeroBean;
import framework.server.game.ControllerResponse;
import framework.server.game.IReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds one IReader per incoming message. Each reader pulls its fields from the DataInputStream in
 * a fixed order and only then hands the filled bean to the matching on... callback. The stream
 * carries no field names or tags, so adding, dropping or reordering a single read shifts every
 * later field. If the stream ends early, DataInputStream throws EOFException and the callback is
 * never reached.
 */
public class ClientActionFactroy {

	// <editor-fold defaultstate="collapsed" desc="内部类">
	public class ConnectLostEventReader implements IReader {

		public void read(DataInputStream input) throws IOException {
			ConnectLostEvent bean = new ConnectLostEvent();
			bean.setCode(input.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onConnectLostEvent(bean);
		}
	}

	public class DisconnectEventReader implements IReader {

		public void read(DataInputStream input) throws IOException {
			DisconnectEvent bean = new DisconnectEvent();
			bean.setReason(input.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onDisconnectEvent(bean);
		}
	}

	public class ConfigUpdateReader implements IReader {

		public void read(DataInputStream input) throws IOException {
			ConfigUpdate bean = new ConfigUpdate();
			// The boolean is a presence flag. False means no ConfigBean follows, and the event is
			// delivered with its config unset, so handlers must accept a missing config.
			if (input.readBoolean()) {
				ConfigBean c = new ConfigBean();
				ConfigBeanReader.read(c, input);
				bean.setConfig(c);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onConfigUpdate(bean);
		}
	}

	public class CureFundUpdateReader implements IReader {

		public void read(DataInputStream input) throws IOException {
			CureFundUpdate bean = new CureFundUpdate();
			// The current fund and maximum fund are two plain ints with no presence flag.
			bean.setCureFund(input.readInt());
			bean.setMaxFund(input.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onCureFundUpdate(bean);
		}
	}

	public class FiefBuffUpdateReader implements IReader {

		public void read(DataInputStream input) throws IOException {
			FiefBuffUpdate bean = new FiefBuffUpdate();
			// The optional buff comes before fiefId and updateType. Its flag byte must be consumed
			// even when no buff follows, or both ints would be read one byte off.
			if (input.readBoolean()) {
				BufferBean b = new BufferBean();
				BufferBeanReader.read(b, input);
				bean.setBuff(b);
			}
			bean.setFiefId(input.readInt());
			bean.setUpdateType(input.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFiefBuffUpdate(bean);
		}
	}

	public class FiefDataUpdateReader implements IReader {

		public void read(DataInputStream input) throws IOException {
			FiefDataUpdate bean = new FiefDataUpdate();
			// The update type is read after the optional fief data, whether or not that data was
			// present.
			if (input.readBoolean()) {
				FiefDataBean c = new FiefDataBean();
				FiefDataBeanReader.read(c, input);
				bean.setFiefData(c);
			}
			bean.setUpdateType(input.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFiefDataUpdate(bean);
		}
	}

	public class FiefInfoUpdateReader implements IReader {

		public void read(DataInputStream input) throws IOException {
			FiefInfoUpdate bean = new FiefInfoUpdate();
			if (input.readBoolean()) {
				FiefInfoBean f = new FiefInfoBean();
				FiefInfoBeanReader.read(f, input);
				bean.setFief(f);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFiefInfoUpdate(bean);
		}
	}

	public class FiefResourceUpdateReader implements IReader {

		public void read(DataInputStream input) throws IOException {
			FiefResourceUpdate bean = new FiefResourceUpdate();
			// Here fiefId comes before the optional resource block, the reverse of the buff
			// update. Copying the order from a neighbouring reader would shift the stream.
			bean.setFiefId(input.readInt());
			if (input.readBoolean()) {
				BakFiefResourceBean b = new BakFiefResourceBean();
				BakFiefResourceBeanReader.read(b, input);
				bean.setFiefResource(b);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFiefResourceUpdate(bean);
		}
	}

	public class EquipUpdateReader implements IReader {

		public void read(DataInputStream input) throws IOException {
			EquipUpdate bean = new EquipUpdate();
			// The optional equip comes before updateType, matching the fief data update.
			if (input.readBoolean()) {
				PlayerEquipBean p = new PlayerEquipBean();
				PlayerEquipBeanReader.read(p, input);
				bean.setPlayerEquip(p);
			}
			bean.setUpdateType(input.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onEquipUpdate(bean);
		}
	}

	public class Config_volume_Reader implements IReader {

		/**
		 * The config responses carry nothing beyond the common response fields.
		 */
		public void read(DataInputStream input) throws IOException {
			CommonResponse bean = new CommonResponse();
			// The common response fields are always read first, before anything specific to the
			// response type. Every response reader below keeps this order.
			ControllerResponse.read(bean, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onConfigVolumeRes(bean);
		}
	}

	public class Config_operateSound_Reader implements IReader {

		public void read(DataInputStream input) throws IOException {
			CommonResponse bean = new CommonResponse();
			ControllerResponse.read(bean, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onConfigOperateSoundRes(bean);
		}
	}

	public class Config_battleEffect_Reader implements IReader {

		public void read(DataInputStream input) throws IOException {
			CommonResponse bean = new CommonResponse();
			ControllerResponse.read(bean, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onConfigBattleEffectRes(bean);
		}
	}

	public class Config_backgroundMusic_Reader implements IReader {

		public void read(DataInputStream input) throws IOException {
			CommonResponse bean = new CommonResponse();
			ControllerResponse.read(bean, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onConfigBackgroundMusicRes(bean);
		}
	}

	public class City_getCitysPages_Reader implements IReader {

		public void read(DataInputStream input) throws IOException {
			CitysPageResponse bean = new CitysPageResponse();
			ControllerResponse.read(bean, input);
			bean.setCurrPage(input.readInt());
			bean.setMaxPage(input.readInt());

			// Arrays carry two levels of flags. This flag says whether the array is present at
			// all; false leaves the beans field unset rather than empty. Each element then has its
			// own flag, so null entries keep their slot. Example: flag true, count 2, element
			// flags false then true gives a two-slot array whose first slot is null.
			if (input.readBoolean()) {
				int count = readLength(input);
				List<MapCityBean> mapCitys = new ArrayList<MapCityBean>();
				for (int s = 0; s < count; s++) {
					MapCityBean mapCity = null;
					if (input.readBoolean()) {
						mapCity = new MapCityBean();
						MapCityBeanReader.read(mapCity, input);
					}
					mapCitys.add(mapCity);
				}

				bean.setBeans(mapCitys.toArray(new MapCityBean[mapCitys.size()]));
			}

			ClientActionFactroy._access$0(ClientActionFactroy.this).onCityGetCitysPagesRes(bean);
		}
	}

	public class City_getFiefsPages_Reader implements IReader {

		public void read(DataInputStream input) throws IOException {
			FiefsPageResponse bean = new FiefsPageResponse();
			ControllerResponse.read(bean, input);

			bean.setCurrPage(input.readInt());

			bean.setMaxPage(input.readInt());

			// The fiefs array uses the same two-level flag layout as the city pages.
			if (input.readBoolean()) {
				int count = readLength(input);
				List<FiefInfoBean> fiefs = new ArrayList<FiefInfoBean>();
				for (int s = 0; s < count; s++) {
					FiefInfoBean fief = null;
					if (input.readBoolean()) {
						fief = new FiefInfoBean();
						FiefInfoBeanReader.read(fief, input);
					}
					fiefs.add(fief);
				}

				bean.setFiefs(fiefs.toArray(new FiefInfoBean[fiefs.size()]));
			}

			ClientActionFactroy._access$0(ClientActionFactroy.this).onCityGetFiefsPagesRes(bean);
		}
	}

	public class City_nationLevy_Reader implements IReader {

		public void read(DataInputStream input) throws IOException {
			LevyResponse bean = new LevyResponse();
			ControllerResponse.read(bean, input);
			// Field widths differ. Copper, food and both player additions are 8-byte longs, while
			// count is a 4-byte int, so this block is 36 bytes. Reading count as a long would
			// misalign everything after it.
			bean.setCopper(input.readLong());
			bean.setCount(input.readInt());
			bean.setFood(input.readLong());
			bean.setPlayerAddCopper(input.readLong());
			bean.setPlayerAddFood(input.readLong());

			ClientActionFactroy._access$0(ClientActionFactroy.this).onCityNationLevyRes(bean);
		}
	}

	public class Equip_departAll_Reader implements IReader {

		public void read(DataInputStream input) throws IOException {
			OpenChestResponse bean = new OpenChestResponse();

			ControllerResponse.read(bean, input);

			// These are six 4-byte ints, 24 bytes, in this fixed order: copper, food, gold, honor,
			// prestige, silver. They are ints here, unlike the longs in the levy response.
			bean.setCopper(input.readInt());

			bean.setFood(input.readInt());

			bean.setGold(input.readInt());

			bean.setHonor(input.readInt());

			bean.setPrestige(input.readInt());

			bean.setSilver(input.readInt());

			// After the resource ints come an optional hero, then optional equips, then optional
			// items. Each absent part costs only its one flag byte.
			if (input.readBoolean()) {
				HeroBean hero = new HeroBean();
				HeroBeanReader.read(hero, input);
				bean.setHero(hero);
			}

			if (input.readBoolean()) {
				int count = readLength(input);
				List<KeyValueBean> equips = new ArrayList<KeyValueBean>();
				for (int s = 0; s < count; s++) {
					KeyValueBean equip = null;
					if (input.readBoolean()) {
						equip = new KeyValueBean();
						KeyValueBeanReader.read(equip, input);
					}
					equips.add(equip);
				}

				bean.setEquips(equips.toArray(new KeyValueBean[equips.size()]));
			}

			if (input.readBoolean()) {
				int count = readLength(input);
				List<PlayerItem> items = new ArrayList<PlayerItem>();
				for (int s = 0; s < count; s++) {
					PlayerItem item = null;
					if (input.readBoolean()) {
						item = new PlayerItem();
						PlayerItemReader.read(item, input);
					}
					items.add(item);
				}

				bean.setItems(items.toArray(new PlayerItem[items.size()]));
			}

			ClientActionFactroy._access$0(ClientActionFactroy.this).onEquipDepartAllRes(bean);
		}
	}

	public class Equip_departSameEquip_Reader implements IReader {

		public void read(DataInputStream input) throws IOException {
			// The wire layout matches Equip_departAll_Reader exactly; only the callback differs.
			// Keep the three depart readers in step.
			OpenChestResponse bean = new OpenChestResponse();

			ControllerResponse.read(bean, input);

			bean.setCopper(input.readInt());

			bean.setFood(input.readInt());

			bean.setGold(input.readInt());

			bean.setHonor(input.readInt());

			bean.setPrestige(input.readInt());

			bean.setSilver(input.readInt());

			if (input.readBoolean()) {
				HeroBean hero = new HeroBean();
				HeroBeanReader.read(hero, input);
				bean.setHero(hero);
			}

			if (input.readBoolean()) {
				int count = readLength(input);
				List<KeyValueBean> equips = new ArrayList<KeyValueBean>();
				for (int s = 0; s < count; s++) {
					KeyValueBean equip = null;
					if (input.readBoolean()) {
						equip = new KeyValueBean();
						KeyValueBeanReader.read(equip, input);
					}
					equips.add(equip);
				}

				bean.setEquips(equips.toArray(new KeyValueBean[equips.size()]));
			}

			if (input.readBoolean()) {
				int count = readLength(input);
				List<PlayerItem> items = new ArrayList<PlayerItem>();
				for (int s = 0; s < count; s++) {
					PlayerItem item = null;
					if (input.readBoolean()) {
						item = new PlayerItem();
						PlayerItemReader.read(item, input);
					}
					items.add(item);
				}

				bean.setItems(items.toArray(new PlayerItem[items.size()]));
			}

			ClientActionFactroy._access$0(ClientActionFactroy.this).onEquipDepartSameEquipRes(bean);
		}
	}

	public class Equip_depart_Reader implements IReader {

		public void read(DataInputStream input) throws IOException {
			// This is the same layout as the other two depart readers, so a change to one must be
			// made to all three.
			OpenChestResponse bean = new OpenChestResponse();

			ControllerResponse.read(bean, input);

			bean.setCopper(input.readInt());

			bean.setFood(input.readInt());

			bean.setGold(input.readInt());

			bean.setHonor(input.readInt());

			bean.setPrestige(input.readInt());

			bean.setSilver(input.readInt());

			if (input.readBoolean()) {
				HeroBean hero = new HeroBean();
				HeroBeanReader.read(hero, input);
				bean.setHero(hero);
			}

			if (input.readBoolean()) {
				int count = readLength(input);
				List<KeyValueBean> equips = new ArrayList<KeyValueBean>();
				for (int s = 0; s < count; s++) {
					KeyValueBean equip = null;
					if (input.readBoolean()) {
						equip = new KeyValueBean();
						KeyValueBeanReader.read(equip, input);
					}
					equips.add(equip);
				}

				bean.setEquips(equips.toArray(new KeyValueBean[equips.size()]));
			}

			if (input.readBoolean()) {
				int count = readLength(input);
				List<PlayerItem> items = new ArrayList<PlayerItem>();
				for (int s = 0; s < count; s++) {
					PlayerItem item = null;
					if (input.readBoolean()) {
						item = new PlayerItem();
						PlayerItemReader.read(item, input);
					}
					items.add(item);
				}

				bean.setItems(items.toArray(new PlayerItem[items.size()]));
			}

			ClientActionFactroy._access$0(ClientActionFactroy.this).onEquipDepartRes(bean);
		}
	}

	public class Equip_downHero_Reader implements IReader {

		public void read(DataInputStream input) throws IOException {
			CommonResponse bean = new CommonResponse();
			ControllerResponse.read(bean, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onEquipDownHeroRes(bean);
		}
	}

	public class Equip_onHero_Reader implements IReader {

		public void read(DataInputStream input) throws IOException {
			CommonResponse bean = new CommonResponse();
			ControllerResponse.read(bean, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onEquipOnHeroRes(bean);
		}
	}

	public class Equip_upgradeTenTimes_Reader implements IReader {

		public void read(DataInputStream input) throws IOException {

			EquipUpgradeInfoResponse bean = new EquipUpgradeInfoResponse();
			ControllerResponse.read(bean, input);

			if (input.readBoolean()) {

				int count = readLength(input);
				List<String> strs = new ArrayList<String>();
				for (int s = 0; s < count; s++) {
					String str = null;
					if (input.readBoolean()) {
						// readUTF expects a 2-byte length followed by modified UTF-8 bytes. A null
						// record arrives as a false flag instead, since readUTF itself cannot
						// carry null.
						str = input.readUTF();
					}
					strs.add(str);
				}

				bean.setEquipUpgradeRecords(strs.toArray(new String[strs.size()]));
			}

			ClientActionFactroy._access$0(ClientActionFactroy.this).onEquipUpgradeTenTimesRes(bean);
		}
	}

	public class Equip_upgrade_Reader implements IReader {

		public void read(DataInputStream input) throws IOException {
			CommonResponse bean = new CommonResponse();
			ControllerResponse.read(bean, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onEquipUpgradeRes(bean);
		}
	}

	public class Equip_change_Reader implements IReader {

		public void read(DataInputStream input) throws IOException {
			EquipChangeResponse bean = new EquipChangeResponse();
			ControllerResponse.read(bean, input);
			// This is one extra boolean after the common fields. Unlike the flags elsewhere, it is
			// a value, not a presence marker.
			bean.setSuccess(input.readBoolean());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onEquipChangeRes(bean);
		}
	}

	public class Exer_attack_Reader implements IReader {

		public void read(DataInputStream input) throws IOException {

			BattleReportResponse bean = new BattleReportResponse();

			ControllerResponse.read(bean, input);

			// The result and showPlayback fields precede the optional contents array.
			bean.setResult(input.readInt());

			bean.setShowPlayback(input.readBoolean());

			if (input.readBoolean()) {

				int count = readLength(input);
				List<String> contents = new ArrayList<String>();
				for (int s = 0; s < count; s++) {
					String content = null;
					if (input.readBoolean()) {

						content = input.readUTF();
					}
					contents.add(content);
				}

				bean.setContents(contents.toArray(new String[contents.size()]));
			}

			ClientActionFactroy._access$0(ClientActionFactroy.this).onExerAttackRes(bean);
		}
	}

	public class Exer_viewNpc_Reader implements IReader {

		public void read(DataInputStream input) throws IOException {
			ViewExerResponse bean = new ViewExerResponse();

			ControllerResponse.read(bean, input);

			// Heroes and reports are two independently optional arrays, read in that order. When
			// heroes is absent, only its flag byte is consumed before the reports flag.
			if (input.readBoolean()) {

				int count = readLength(input);
				List<SimpleHeroBean> heroSet = new ArrayList<SimpleHeroBean>();
				for (int s = 0; s < count; s++) {
					SimpleHeroBean hero = null;
					if (input.readBoolean()) {

						hero = new SimpleHeroBean();
						SimpleHeroBeanReader.read(hero, input);
					}
					heroSet.add(hero);
				}

				bean.setHeroes(heroSet.toArray(new SimpleHeroBean[heroSet.size()]));
			}

			if (input.readBoolean()) {

				int count = readLength(input);
				List<PlayerReportBean> reports = new ArrayList<PlayerReportBean>();
				for (int s = 0; s < count; s++) {
					PlayerReportBean report = null;
					if (input.readBoolean()) {

						report = new PlayerReportBean();
						PlayerReportBeanReader.read(report, input);
					}
					reports.add(report);
				}

				bean.setReports(reports.toArray(new PlayerReportBean[reports.size()]));
			}

			ClientActionFactroy._access$0(ClientActionFactroy.this).onExerViewNpcRes(bean);
		}
	}

	public class Fief_advMoveFief_Reader implements IReader {

		public void read(DataInputStream input) throws IOException {
			CommonResponse bean = new CommonResponse();
			ControllerResponse.read(bean, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFiefAdvMoveFiefRes(bean);
		}
	}

	public class Fief_getAdvMoveCitys_Reader implements IReader {

		public void read(DataInputStream input) throws IOException {
			MoveCitysResponse bean = new MoveCitysResponse();
			ControllerResponse.read(bean, input);

			// This uses the same present, count and element-flag layout as the city pages.
			if (input.readBoolean()) {

				int count = readLength(input);
				List<SimpleCityBean> citys = new ArrayList<SimpleCityBean>();
				for (int s = 0; s < count; s++) {
					SimpleCityBean city = null;
					if (input.readBoolean()) {

						city = new SimpleCityBean();
						SimpleCityBeanReader.read(city, input);
					}
					citys.add(city);
				}

				bean.setCitys(citys.toArray(new SimpleCityBean[citys.size()]));
			}

			ClientActionFactroy._access$0(ClientActionFactroy.this).onFiefGetAdvMoveCitysRes(bean);
		}
	}

	public class Fief_enterFief_Reader implements IReader {

		public void read(DataInputStream input) throws IOException {
			CommonResponse bean = new CommonResponse();
			ControllerResponse.read(bean, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFiefEnterFiefRes(bean);
		}
	}

	public class Fief_createFief_Reader implements IReader {

		public void read(DataInputStream input) throws IOException {
			CommonResponse bean = new CommonResponse();
			ControllerResponse.read(bean, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFiefCreateFiefRes(bean);
		}
	}

	public class Fief_deleteFief_Reader implements IReader {

		public void read(DataInputStream input) throws IOException {
			CommonResponse bean = new CommonResponse();
			ControllerResponse.read(bean, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFiefDeleteFiefRes(bean);
		}
	}

	public class Fief_changeFiefName_Reader implements IReader {

		public void read(DataInputStream input) throws IOException {
			CommonResponse bean = new CommonResponse();
			ControllerResponse.read(bean, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFiefChangeFiefNameRes(bean);
		}
	}
	// </editor-fold>

	private static int readLength(DataInputStream input) throws IOException {
		// Every length-prefixed array in this class goes through here. The count is a 4-byte
		// big-endian int, so a prefix of FF FF FF FF reads as -1. Any negative count is rejected
		// with an IOException before a list is built, so no reader loops on it. Zero is allowed
		// and yields an empty array.
		int length = input.readInt();
		if (length < 0) {
			throw new IOException("Invalid array length: " + length);
		}
		return length;
	}
}
