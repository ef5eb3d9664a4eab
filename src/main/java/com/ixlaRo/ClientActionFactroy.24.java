package com.ixlaRo;
import com.ixlaRo.bean.reader.ActivityPageBeanReader;
import com.ixlaRo.bean.reader.BattleStationBeanReader;
import com.ixlaRo.bean.reader.BufferBeanReader;
import com.ixlaRo.bean.reader.BuildingDataBeanReader;
import com.ixlaRo.bean.reader.CancelBattleDataBeanReader;
import com.ixlaRo.bean.reader.CityDropReader;
import com.ixlaRo.bean.reader.CityNationBeanReader;
import com.ixlaRo.bean.reader.ConfigBeanReader;
import com.ixlaRo.bean.reader.EquipBaseRuleBeanReader;
import com.ixlaRo.bean.reader.EquipBeanReader;
import com.ixlaRo.bean.reader.EquipStrenthBeanReader;
import com.ixlaRo.bean.reader.ExerDataBeanReader;
import com.ixlaRo.bean.reader.ExpBookDataBeanReader;
import com.ixlaRo.bean.reader.FiefDataBeanReader;
import com.ixlaRo.bean.reader.FriendRelationBeanReader;
import com.ixlaRo.bean.reader.GameParamsBeanReader;
import com.ixlaRo.bean.reader.HeroRebirthDataBeanReader;
import com.ixlaRo.bean.reader.HeroWineDataBeanReader;
import com.ixlaRo.bean.reader.ItemBeanReader;
import com.ixlaRo.bean.reader.MallItemBeanReader;
import com.ixlaRo.bean.reader.MarchBeanReader;
import com.ixlaRo.bean.reader.NationBeanReader;
import com.ixlaRo.bean.reader.PlayerEquipBeanReader;
import com.ixlaRo.bean.reader.PlayerExerBeanReader;
import com.ixlaRo.bean.reader.PlayerInfoBeanReader;
import com.ixlaRo.bean.reader.PlayerItemReader;
import com.ixlaRo.bean.reader.PlayerSkillBeanReader;
import com.ixlaRo.bean.reader.PlayerVipInfoReader;
import com.ixlaRo.bean.reader.RandomQuestBeanReader;
import com.ixlaRo.bean.reader.RebirthExpendHeroBeanReader;
import com.ixlaRo.bean.reader.RechargeAwardBeanReader;
import com.ixlaRo.bean.reader.RechargeCardBeanReader;
import com.ixlaRo.bean.reader.ResourceBeanReader;
import com.ixlaRo.bean.reader.ResourceDropReader;
import com.ixlaRo.bean.reader.ShopItemReader;
import com.ixlaRo.bean.reader.SweepInfoBeanReader;
import com.ixlaRo.bean.reader.TechBeanReader;
import com.ixlaRo.bean.reader.TechDataBeanReader;
import com.ixlaRo.bean.reader.TrainDataBeanReader;
import com.ixlaRo.bean.reader.TrainMultipleDataBeanReader;
import com.ixlaRo.bean.reader.TrainPlaceDataBeanReader;
import com.ixlaRo.bean.reader.TrainTimeDataBeanReader;
import com.ixlaRo.bean.reader.TroopDataBeanReader;
import com.ixlaRo.bean.reader.UpgradeExpendHeroBeanReader;
import com.ixlaRo.bean.reader.UpgradeRuleBeanReader;
import com.ixlaRo.bean.reader.ViewDialogueReader;
import com.common.controller.user.LoginInfoResponse;
import com.common.valueObject.ActivityPageBean;
import com.common.valueObject.BattleStationBean;
import com.common.valueObject.BufferBean;
import com.common.valueObject.BuildingDataBean;
import com.common.valueObject.CancelBattleDataBean;
import com.common.valueObject.CityDrop;
import com.common.valueObject.CityNationBean;
import com.common.valueObject.ConfigBean;
import com.common.valueObject.EquipBaseRuleBean;
import com.common.valueObject.EquipBean;
import com.common.valueObject.EquipStrenthBean;
import com.common.valueObject.ExerDataBean;
import com.common.valueObject.ExpBookDataBean;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.FriendRelationBean;
import com.common.valueObject.GameParamsBean;
import com.common.valueObject.HeroRebirthDataBean;
import com.common.valueObject.HeroWineDataBean;
import com.common.valueObject.ItemBean;
import com.common.valueObject.MallItemBean;
import com.common.valueObject.MarchBean;
import com.common.valueObject.NationBean;
import com.common.valueObject.PlayerEquipBean;
import com.common.valueObject.PlayerExerBean;
import com.common.valueObject.PlayerInfoBean;
import com.common.valueObject.PlayerItem;
import com.common.valueObject.PlayerSkillBean;
import com.common.valueObject.PlayerVipInfo;
import com.common.valueObject.RandomQuestBean;
import com.common.valueObject.RebirthExpendHeroBean;
import com.common.valueObject.RechargeAwardBean;
import com.common.valueObject.RechargeCardBean;
import com.common.valueObject.ResourceBean;
import com.common.valueObject.ResourceDrop;
import com.common.valueObject.ShopItem;
import com.common.valueObject.SweepInfoBean;
import com.common.valueObject.TechBean;
import com.common.valueObject.TechDataBean;
import com.common.valueObject.TrainDataBean;
import com.common.valueObject.TrainMultipleDataBean;
import com.common.valueObject.TrainPlaceDataBean;
import com.common.valueObject.TrainTimeDataBean;
import com.common.valueObject.TroopDataBean;
import com.common.valueObject.UpgradeExpendHeroBean;
import com.common.valueObject.UpgradeRuleBean;
import com.common.valueObject.ViewDialogue;
import framework.server.game.ControllerResponse;
import framework.server.game.IReader;
import java.io.DataInputStream;
import java.io.IOException;

public class ClientActionFactroy {
    public class User_newCreatePlayer_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			LoginInfoResponse res = new LoginInfoResponse();
			ControllerResponse.read(res, dis);
			if (dis.readBoolean()) {
				res.setAccountName(dis.readUTF());
			}
			if (dis.readBoolean()) {
				ConfigBean tempConfig = new ConfigBean();
				ConfigBeanReader.read(tempConfig, dis);
				res.setConfig(tempConfig);
			}
			res.setCurrTime(dis.readLong());
			if (dis.readBoolean()) {
				ExerDataBean tempExerData = new ExerDataBean();
				ExerDataBeanReader.read(tempExerData, dis);
				res.setExerData(tempExerData);
			}
			res.setFirstFief(dis.readInt());
			if (dis.readBoolean()) {
				GameParamsBean tempGameParams = new GameParamsBean();
				GameParamsBeanReader.read(tempGameParams, dis);
				res.setGameParams(tempGameParams);
			}
			res.setLastviewFiefId(dis.readInt());
			if (dis.readBoolean()) {
				res.setPassToken(dis.readUTF());
			}
			if (dis.readBoolean()) {
				PlayerExerBean tempPlayerExer = new PlayerExerBean();
				PlayerExerBeanReader.read(tempPlayerExer, dis);
				res.setPlayerExer(tempPlayerExer);
			}
			if (dis.readBoolean()) {
				PlayerInfoBean tempPlayerInfo = new PlayerInfoBean();
				PlayerInfoBeanReader.read(tempPlayerInfo, dis);
				res.setPlayerInfo(tempPlayerInfo);
			}
			if (dis.readBoolean()) {
				ResourceBean tempResource = new ResourceBean();
				ResourceBeanReader.read(tempResource, dis);
				res.setResource(tempResource);
			}
			if (dis.readBoolean()) {
				res.setServerId(dis.readUTF());
			}
			if (dis.readBoolean()) {
				SweepInfoBean tempSweepInfo = new SweepInfoBean();
				SweepInfoBeanReader.read(tempSweepInfo, dis);
				res.setSweepInfo(tempSweepInfo);
			}
			res.setNeedCreatePlayer(dis.readBoolean());
			if (dis.readBoolean()) {
				RandomQuestBean tempRandomQuest = new RandomQuestBean();
				RandomQuestBeanReader.read(tempRandomQuest, dis);
				res.setRandomQuest(tempRandomQuest);
			}
			res.setHasFinishedActivity(dis.readBoolean());
			res.setCureFund(dis.readInt());
			res.setMaxCureFund(dis.readInt());
			if (dis.readBoolean()) {
				PlayerVipInfo tempVipInfo = new PlayerVipInfo();
				PlayerVipInfoReader.read(tempVipInfo, dis);
				res.setVipInfo(tempVipInfo);
			}
			res.setChangeName(dis.readBoolean());
			res.setCancelBattleCount(dis.readInt());
			if (dis.readBoolean()) {
				CancelBattleDataBean tempCalcalBattleData = new CancelBattleDataBean();
				CancelBattleDataBeanReader.read(tempCalcalBattleData, dis);
				res.setCalcalBattleData(tempCalcalBattleData);
			}
			res.setAddAthleTimesGold(dis.readInt());
			res.setMaxWineTimes(dis.readInt());
			if (dis.readBoolean()) {
				res.setWineDescript(dis.readUTF());
			}
			res.setAppointQuality(dis.readInt());
			if(dis.readBoolean()){
				res.setEquipUpgradeTenTimesDesc(dis.readUTF());
			}
			res.setMaxStorageNum(dis.readInt());
			res.setMaxUpgradeTimes(dis.readInt());
			if(dis.readBoolean()){
				res.setUpgradeSegmentDesc(dis.readUTF());
			}
			if(dis.readBoolean()){
				res.setSecDesc(dis.readUTF());
			}
			if(dis.readBoolean()){
				res.setSecMapBattleItemId(dis.readUTF());
			}
			res.setSecMapClickOneGold(dis.readInt());
			if(dis.readBoolean()){
				BattleStationBean[] alarmStations = new BattleStationBean[dis.readInt()];
				for (int i = 0; i < alarmStations.length; i++) {
					if(dis.readBoolean()) {
						alarmStations[i] = new BattleStationBean();
						BattleStationBeanReader.read(alarmStations[i], dis);
					}
				}
				res.setAlarmStations(alarmStations);
			}
			if(dis.readBoolean()){
				BattleStationBean[] battleStations = new BattleStationBean[dis.readInt()];
				for (int i = 0; i < battleStations.length; i++) {
					if(dis.readBoolean()) {
						battleStations[i] = new BattleStationBean();
						BattleStationBeanReader.read(battleStations[i], dis);
					}
				}
				res.setBattleStations(battleStations);
			}
			if(dis.readBoolean()){
				BufferBean[] buffers = new BufferBean[dis.readInt()];
				for (int i = 0; i < buffers.length; i++) {
					if(dis.readBoolean()) {
						buffers[i] = new BufferBean();
						BufferBeanReader.read(buffers[i], dis);
					}
				}
				res.setBuffers(buffers);
			}
			if(dis.readBoolean()){
				BuildingDataBean[] buildingDatas = new BuildingDataBean[dis.readInt()];
				for (int i = 0; i < buildingDatas.length; i++) {
					if(dis.readBoolean()) {
						buildingDatas[i] = new BuildingDataBean();
						BuildingDataBeanReader.read(buildingDatas[i], dis);
					}
				}
				res.setBuildingDatas(buildingDatas);
			}
			if(dis.readBoolean()){
				CityDrop[] cityDrops = new CityDrop[dis.readInt()];
				for (int i = 0; i < cityDrops.length; i++) {
					if(dis.readBoolean()) {
						cityDrops[i] = new CityDrop();
						CityDropReader.read(cityDrops[i], dis);
					}
				}
				res.setCityDrops(cityDrops);
			}
			if(dis.readBoolean()){
				CityNationBean[] cityNations = new CityNationBean[dis.readInt()];
				for (int i = 0; i < cityNations.length; i++) {
					if(dis.readBoolean()) {
						cityNations[i] = new CityNationBean();
						CityNationBeanReader.read(cityNations[i], dis);
					}
				}
				res.setCityNations(cityNations);
			}
			if(dis.readBoolean()){
				EquipBean[] equipDatas = new EquipBean[dis.readInt()];
				for (int i = 0; i < equipDatas.length; i++) {
					if(dis.readBoolean()) {
						equipDatas[i] = new EquipBean();
						EquipBeanReader.read(equipDatas[i], dis);
					}
				}
				res.setEquipDatas(equipDatas);
			}
			if(dis.readBoolean()){
				PlayerEquipBean[] equips = new PlayerEquipBean[dis.readInt()];
				for (int i = 0; i < equips.length; i++) {
					if(dis.readBoolean()) {
						equips[i] = new PlayerEquipBean();
						PlayerEquipBeanReader.read(equips[i], dis);
					}
				}
				res.setEquips(equips);
			}
			if(dis.readBoolean()){
				FiefDataBean[] fiefs = new FiefDataBean[dis.readInt()];
				for (int i = 0; i < fiefs.length; i++) {
					if(dis.readBoolean()) {
						fiefs[i] = new FiefDataBean();
						FiefDataBeanReader.read(fiefs[i], dis);
					}
				}
				res.setFiefs(fiefs);
			}
			if(dis.readBoolean()){
				ItemBean[] itemDatas = new ItemBean[dis.readInt()];
				for (int i = 0; i < itemDatas.length; i++) {
					if(dis.readBoolean()) {
						itemDatas[i] = new ItemBean();
						ItemBeanReader.read(itemDatas[i], dis);
					}
				}
				res.setItemDatas(itemDatas);
			}
			if(dis.readBoolean()){
				MallItemBean[] mallItems = new MallItemBean[dis.readInt()];
				for (int i = 0; i < mallItems.length; i++) {
					if(dis.readBoolean()) {
						mallItems[i] = new MallItemBean();
						MallItemBeanReader.read(mallItems[i], dis);
					}
				}
				res.setMallItems(mallItems);
			}
			if(dis.readBoolean()){
				MarchBean[] marches = new MarchBean[dis.readInt()];
				for (int i = 0; i < marches.length; i++) {
					if(dis.readBoolean()) {
						marches[i] = new MarchBean();
						MarchBeanReader.read(marches[i], dis);
					}
				}
				res.setMarches(marches);
			}
			if(dis.readBoolean()){
				NationBean[] nationDatas = new NationBean[dis.readInt()];
				for (int i = 0; i < nationDatas.length; i++) {
					if(dis.readBoolean()) {
						nationDatas[i] = new NationBean();
						NationBeanReader.read(nationDatas[i], dis);
					}
				}
				res.setNationDatas(nationDatas);
			}
			if(dis.readBoolean()){
				PlayerItem[] playerItems = new PlayerItem[dis.readInt()];
				for (int i = 0; i < playerItems.length; i++) {
					if(dis.readBoolean()) {
						playerItems[i] = new PlayerItem();
						PlayerItemReader.read(playerItems[i], dis);
					}
				}
				res.setPlayerItems(playerItems);
			}
			if(dis.readBoolean()){
				RechargeAwardBean[] rechargeAwards = new RechargeAwardBean[dis.readInt()];
				for (int i = 0; i < rechargeAwards.length; i++) {
					if(dis.readBoolean()) {
						rechargeAwards[i] = new RechargeAwardBean();
						RechargeAwardBeanReader.read(rechargeAwards[i], dis);
					}
				}
				res.setRechargeAwards(rechargeAwards);
			}
			if(dis.readBoolean()){
				RechargeCardBean[] rechargeCards = new RechargeCardBean[dis.readInt()];
				for (int i = 0; i < rechargeCards.length; i++) {
					if(dis.readBoolean()) {
						rechargeCards[i] = new RechargeCardBean();
						RechargeCardBeanReader.read(rechargeCards[i], dis);
					}
				}
				res.setRechargeCards(rechargeCards);
			}
			if(dis.readBoolean()){
				ResourceDrop[] resourceDrops = new ResourceDrop[dis.readInt()];
				for (int i = 0; i < resourceDrops.length; i++) {
					if(dis.readBoolean()) {
						resourceDrops[i] = new ResourceDrop();
						ResourceDropReader.read(resourceDrops[i], dis);
					}
				}
				res.setResourceDrops(resourceDrops);
			}
			if(dis.readBoolean()){
				ShopItem[] shopItems = new ShopItem[dis.readInt()];
				for (int i = 0; i < shopItems.length; i++) {
					if(dis.readBoolean()) {
						shopItems[i] = new ShopItem();
						ShopItemReader.read(shopItems[i], dis);
					}
				}
				res.setShopItems(shopItems);
			}
			if(dis.readBoolean()){
				PlayerSkillBean[] skills = new PlayerSkillBean[dis.readInt()];
				for (int i = 0; i < skills.length; i++) {
					if(dis.readBoolean()) {
						skills[i] = new PlayerSkillBean();
						PlayerSkillBeanReader.read(skills[i], dis);
					}
				}
				res.setSkills(skills);
			}
			if(dis.readBoolean()){
				TechDataBean[] techDatas = new TechDataBean[dis.readInt()];
				for (int i = 0; i < techDatas.length; i++) {
					if(dis.readBoolean()) {
						techDatas[i] = new TechDataBean();
						TechDataBeanReader.read(techDatas[i], dis);
					}
				}
				res.setTechDatas(techDatas);
			}
			if(dis.readBoolean()){
				TechBean[] techs = new TechBean[dis.readInt()];
				for (int i = 0; i < techs.length; i++) {
					if(dis.readBoolean()) {
						techs[i] = new TechBean();
						TechBeanReader.read(techs[i], dis);
					}
				}
				res.setTechs(techs);
			}
			if(dis.readBoolean()){
				TroopDataBean[] troopDatas = new TroopDataBean[dis.readInt()];
				for (int i = 0; i < troopDatas.length; i++) {
					if(dis.readBoolean()) {
						troopDatas[i] = new TroopDataBean();
						TroopDataBeanReader.read(troopDatas[i], dis);
					}
				}
				res.setTroopDatas(troopDatas);
			}
			if(dis.readBoolean()){
				ExpBookDataBean[] expBooks = new ExpBookDataBean[dis.readInt()];
				for (int i = 0; i < expBooks.length; i++) {
					if(dis.readBoolean()) {
						expBooks[i] = new ExpBookDataBean();
						ExpBookDataBeanReader.read(expBooks[i], dis);
					}
				}
				res.setExpBooks(expBooks);
			}
			if(dis.readBoolean()){
				TrainDataBean[] trainDatas = new TrainDataBean[dis.readInt()];
				for (int i = 0; i < trainDatas.length; i++) {
					if(dis.readBoolean()) {
						trainDatas[i] = new TrainDataBean();
						TrainDataBeanReader.read(trainDatas[i], dis);
					}
				}
				res.setTrainDatas(trainDatas);
			}
			if(dis.readBoolean()){
				TrainMultipleDataBean[] trainMultiples = new TrainMultipleDataBean[dis.readInt()];
				for (int i = 0; i < trainMultiples.length; i++) {
					if(dis.readBoolean()) {
						trainMultiples[i] = new TrainMultipleDataBean();
						TrainMultipleDataBeanReader.read(trainMultiples[i], dis);
					}
				}
				res.setTrainMultiples(trainMultiples);
			}
			if(dis.readBoolean()){
				TrainPlaceDataBean[] trainPlaces = new TrainPlaceDataBean[dis.readInt()];
				for (int i = 0; i < trainPlaces.length; i++) {
					if(dis.readBoolean()) {
						trainPlaces[i] = new TrainPlaceDataBean();
						TrainPlaceDataBeanReader.read(trainPlaces[i], dis);
					}
				}
				res.setTrainPlaces(trainPlaces);
			}
			if(dis.readBoolean()){
				TrainTimeDataBean[] trainTimes = new TrainTimeDataBean[dis.readInt()];
				for (int i = 0; i < trainTimes.length; i++) {
					if(dis.readBoolean()) {
						trainTimes[i] = new TrainTimeDataBean();
						TrainTimeDataBeanReader.read(trainTimes[i], dis);
					}
				}
				res.setTrainTimes(trainTimes);
			}
			if(dis.readBoolean()){
				FriendRelationBean[] blackLists = new FriendRelationBean[dis.readInt()];
				for (int i = 0; i < blackLists.length; i++) {
					if(dis.readBoolean()) {
						blackLists[i] = new FriendRelationBean();
						FriendRelationBeanReader.read(blackLists[i], dis);
					}
				}
				res.setBlackList(blackLists);
			}
			if(dis.readBoolean()){
				ViewDialogue[] viewDialogue = new ViewDialogue[dis.readInt()];
				for (int i = 0; i < viewDialogue.length; i++) {
					if(dis.readBoolean()) {
						viewDialogue[i] = new ViewDialogue();
						ViewDialogueReader.read(viewDialogue[i], dis);
					}
				}
				res.setViewDialogue(viewDialogue);
			}
			if(dis.readBoolean()){
				ActivityPageBean[] activityPages = new ActivityPageBean[dis.readInt()];
				for (int i = 0; i < activityPages.length; i++) {
					if(dis.readBoolean()) {
						activityPages[i] = new ActivityPageBean();
						ActivityPageBeanReader.read(activityPages[i], dis);
					}
				}
				res.setActivityPages(activityPages);
			}
			if(dis.readBoolean()){
				HeroRebirthDataBean[] rebirthDatas = new HeroRebirthDataBean[dis.readInt()];
				for (int i = 0; i < rebirthDatas.length; i++) {
					if(dis.readBoolean()) {
						rebirthDatas[i] = new HeroRebirthDataBean();
						HeroRebirthDataBeanReader.read(rebirthDatas[i], dis);
					}
				}
				res.setRebirthDatas(rebirthDatas);
			}
			if(dis.readBoolean()){
				RebirthExpendHeroBean[] expendHeroDatas = new RebirthExpendHeroBean[dis.readInt()];
				for (int i = 0; i < expendHeroDatas.length; i++) {
					if(dis.readBoolean()) {
						expendHeroDatas[i] = new RebirthExpendHeroBean();
						RebirthExpendHeroBeanReader.read(expendHeroDatas[i], dis);
					}
				}
				res.setExpendHeroDatas(expendHeroDatas);
			}
			if(dis.readBoolean()){
				HeroWineDataBean[] heroWineDataBeans = new HeroWineDataBean[dis.readInt()];
				for (int i = 0; i < heroWineDataBeans.length; i++) {
					if(dis.readBoolean()) {
						heroWineDataBeans[i] = new HeroWineDataBean();
						HeroWineDataBeanReader.read(heroWineDataBeans[i], dis);
					}
				}
				res.setHeroWineDataBeans(heroWineDataBeans);
			}
			if(dis.readBoolean()){
				EquipBaseRuleBean[] equipBaseRuleBeans = new EquipBaseRuleBean[dis.readInt()];
				for (int i = 0; i < equipBaseRuleBeans.length; i++) {
					if(dis.readBoolean()) {
						equipBaseRuleBeans[i] = new EquipBaseRuleBean();
						EquipBaseRuleBeanReader.read(equipBaseRuleBeans[i], dis);
					}
				}
				res.setEquipBaseRuleBeans(equipBaseRuleBeans);
			}
			if(dis.readBoolean()){
				EquipStrenthBean[] equipStrenthBeans = new EquipStrenthBean[dis.readInt()];
				for (int i = 0; i < equipStrenthBeans.length; i++) {
					if(dis.readBoolean()) {
						equipStrenthBeans[i] = new EquipStrenthBean();
						EquipStrenthBeanReader.read(equipStrenthBeans[i], dis);
					}
				}
				res.setEquipStrenthBeans(equipStrenthBeans);
			}
			if(dis.readBoolean()){
				String[] qualityToStrengthItem = new String[dis.readInt()];
				for (int i = 0; i < qualityToStrengthItem.length; i++) {
					if(dis.readBoolean()) {
						qualityToStrengthItem[i] = dis.readUTF();
					}
				}
				res.setQualityToStrengthItem(qualityToStrengthItem);
			}
			if(dis.readBoolean()){
				UpgradeExpendHeroBean[] upgradeExpendHeroBeans = new UpgradeExpendHeroBean[dis.readInt()];
				for (int i = 0; i < upgradeExpendHeroBeans.length; i++) {
					if(dis.readBoolean()) {
						upgradeExpendHeroBeans[i] = new UpgradeExpendHeroBean();
						UpgradeExpendHeroBeanReader.read(upgradeExpendHeroBeans[i], dis);
					}
				}
				res.setUpgradeExpendHeroBeans(upgradeExpendHeroBeans);
			}
			if(dis.readBoolean()){
				UpgradeRuleBean[] upgradeRuleBeans = new UpgradeRuleBean[dis.readInt()];
				for (int i = 0; i < upgradeRuleBeans.length; i++) {
					if(dis.readBoolean()) {
						upgradeRuleBeans[i] = new UpgradeRuleBean();
						UpgradeRuleBeanReader.read(upgradeRuleBeans[i], dis);
					}
				}
				res.setUpgradeRuleBeans(upgradeRuleBeans);
			}
			if(dis.readBoolean()){
				CityNationBean[] secCityNations = new CityNationBean[dis.readInt()];
				for (int i = 0; i < secCityNations.length; i++) {
					if(dis.readBoolean()) {
						secCityNations[i] = new CityNationBean();
						CityNationBeanReader.read(secCityNations[i], dis);
					}
				}
				res.setSecCityNations(secCityNations);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onUserNewCreatePlayerRes(res);
		}
    }

	
}
