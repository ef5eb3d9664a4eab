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

public class ClientActionFactroy
{
	public class User_login_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInput) throws IOException
		{
			LoginInfoResponse value = new LoginInfoResponse();
			ControllerResponse.read(value,dataInput);
			// 玩家账号名称
			if(dataInput.readBoolean())
			{
				value.setAccountName(dataInput.readUTF());
			}
			// 数据配置
			if(dataInput.readBoolean())
			{
				ConfigBean configBean = new ConfigBean();
				ConfigBeanReader.read(configBean,dataInput);
				value.setConfig(configBean);
			}
			// 当前时间
			value.setCurrTime(dataInput.readLong());
			// 练功数据
			if(dataInput.readBoolean())
			{
				ExerDataBean exerDataBean = new ExerDataBean();
				ExerDataBeanReader.read(exerDataBean,dataInput);
				value.setExerData(exerDataBean);
			}
			// 初始化显示的领地Id
			value.setFirstFief(dataInput.readInt());
			// 游戏参数
			if(dataInput.readBoolean())
			{
				GameParamsBean gameParamsBean = new GameParamsBean();
				GameParamsBeanReader.read(gameParamsBean,dataInput);
				value.setGameParams(gameParamsBean);
			}
			// 最后访问的领地Id
			value.setLastviewFiefId(dataInput.readInt());
			if(dataInput.readBoolean())
			{
				value.setPassToken(dataInput.readUTF());
			}
			// 玩家练功数据
			if(dataInput.readBoolean())
			{
				PlayerExerBean playerExerBean = new PlayerExerBean();
				PlayerExerBeanReader.read(playerExerBean,dataInput);
				value.setPlayerExer(playerExerBean);
			}
			// 玩家的信息
			if(dataInput.readBoolean())
			{
				PlayerInfoBean playerInfoBean = new PlayerInfoBean();
				PlayerInfoBeanReader.read(playerInfoBean,dataInput);
				value.setPlayerInfo(playerInfoBean);
			}
			// 资源
			if(dataInput.readBoolean())
			{
				ResourceBean resourceBean = new ResourceBean();
				ResourceBeanReader.read(resourceBean,dataInput);
				value.setResource(resourceBean);
			}
			// ServerId
			if(dataInput.readBoolean())
			{
				value.setServerId(dataInput.readUTF());
			}
			// 扫荡数据
			if(dataInput.readBoolean())
			{
				SweepInfoBean sweepInfoBean = new SweepInfoBean();
				SweepInfoBeanReader.read(sweepInfoBean,dataInput);
				value.setSweepInfo(sweepInfoBean);
			}
			value.setNeedCreatePlayer(dataInput.readBoolean());
			// 天机竹板
			if(dataInput.readBoolean())
			{
				RandomQuestBean randomQuestBean = new RandomQuestBean();
				RandomQuestBeanReader.read(randomQuestBean,dataInput);
				value.setRandomQuest(randomQuestBean);
			}
			value.setHasFinishedActivity(dataInput.readBoolean());
			value.setCureFund(dataInput.readInt());
			value.setMaxCureFund(dataInput.readInt());
			// 玩家VIP
			if(dataInput.readBoolean())
			{
				PlayerVipInfo playerVipInfo = new PlayerVipInfo();
				PlayerVipInfoReader.read(playerVipInfo,dataInput);
				value.setVipInfo(playerVipInfo);
			}
			value.setChangeName(dataInput.readBoolean());
			value.setCancelBattleCount(dataInput.readInt());
			// 每次撤退的资源数据
			if(dataInput.readBoolean())
			{
				CancelBattleDataBean cancelBattleDataBean = new CancelBattleDataBean();
				CancelBattleDataBeanReader.read(cancelBattleDataBean,dataInput);
				value.setCalcalBattleData(cancelBattleDataBean);
			}
			value.setAddAthleTimesGold(dataInput.readInt());
			value.setMaxWineTimes(dataInput.readInt());
			if(dataInput.readBoolean())
			{
				value.setWineDescript(dataInput.readUTF());
			}
			value.setAppointQuality(dataInput.readInt());
			if(dataInput.readBoolean())
			{
				value.setEquipUpgradeTenTimesDesc(dataInput.readUTF());
			}
			// 装备最大存储数
			value.setMaxStorageNum(dataInput.readInt());
			// 装备最大升级次数
			value.setMaxUpgradeTimes(dataInput.readInt());
			if(dataInput.readBoolean())
			{
				value.setUpgradeSegmentDesc(dataInput.readUTF());
			}
			if(dataInput.readBoolean())
			{
				value.setSecDesc(dataInput.readUTF());
			}
			if(dataInput.readBoolean())
			{
				value.setSecMapBattleItemId(dataInput.readUTF());
			}
			value.setSecMapClickOneGold(dataInput.readInt());
			// 报警的站点列表
			if(dataInput.readBoolean())
			{
				BattleStationBean[] alarmStations = new BattleStationBean[dataInput.readInt()];
				for (int i=0;i<alarmStations.length;i++)
				{
					if(dataInput.readBoolean())
					{
						alarmStations[i] = new BattleStationBean();
						BattleStationBeanReader.read(alarmStations[i],dataInput);
					}
				}
				value.setAlarmStations(alarmStations);
			}
			// 战斗的站点列表
			if(dataInput.readBoolean())
			{
				BattleStationBean[] battleStations = new BattleStationBean[dataInput.readInt()];
				for (int i=0;i<battleStations.length;i++)
				{
					if(dataInput.readBoolean())
					{
						battleStations[i] = new BattleStationBean();
						BattleStationBeanReader.read(battleStations[i],dataInput);
					}
				}
				value.setBattleStations(battleStations);
			}
			// buff
			if(dataInput.readBoolean())
			{
				BufferBean[] buffers = new BufferBean[dataInput.readInt()];
				for (int i=0;i<buffers.length;i++)
				{
					if(dataInput.readBoolean())
					{
						buffers[i] = new BufferBean();
						BufferBeanReader.read(buffers[i],dataInput);
					}
				}
				value.setBuffers(buffers);
			}
			// 所有建筑的建造相关数据
			if(dataInput.readBoolean())
			{
				BuildingDataBean[] buildingDatas = new BuildingDataBean[dataInput.readInt()];
				for (int i=0;i<buildingDatas.length;i++)
				{
					if(dataInput.readBoolean())
					{
						buildingDatas[i] = new BuildingDataBean();
						BuildingDataBeanReader.read(buildingDatas[i],dataInput);
					}
				}
				value.setBuildingDatas(buildingDatas);
			}
			// 占领城池的掉落概率列表
			if(dataInput.readBoolean())
			{
				CityDrop[] cityDrops = new CityDrop[dataInput.readInt()];
				for (int i=0;i<cityDrops.length;i++)
				{
					if(dataInput.readBoolean())
					{
						cityDrops[i] = new CityDrop();
						CityDropReader.read(cityDrops[i],dataInput);
					}
				}
				value.setCityDrops(cityDrops);
			}
			// 国家城池数据
			if(dataInput.readBoolean())
			{
				CityNationBean[] cityNations = new CityNationBean[dataInput.readInt()];
				for (int i=0;i<cityNations.length;i++)
				{
					if(dataInput.readBoolean())
					{
						cityNations[i] = new CityNationBean();
						CityNationBeanReader.read(cityNations[i],dataInput);
					}
				}
				value.setCityNations(cityNations);
			}
			// 装备dataId列表
			if(dataInput.readBoolean())
			{
				EquipBean[] equipDatas = new EquipBean[dataInput.readInt()];
				for (int i=0;i<equipDatas.length;i++)
				{
					if(dataInput.readBoolean())
					{
						equipDatas[i] = new EquipBean();
						EquipBeanReader.read(equipDatas[i],dataInput);
					}
				}
				value.setEquipDatas(equipDatas);
			}
			// 玩家装备
			if(dataInput.readBoolean())
			{
				PlayerEquipBean[] equips = new PlayerEquipBean[dataInput.readInt()];
				for (int i=0;i<equips.length;i++)
				{
					if(dataInput.readBoolean())
					{
						equips[i] = new PlayerEquipBean();
						PlayerEquipBeanReader.read(equips[i],dataInput);
					}
				}
				value.setEquips(equips);
			}
			// 领地列表
			if(dataInput.readBoolean())
			{
				FiefDataBean[] fiefs = new FiefDataBean[dataInput.readInt()];
				for (int i=0;i<fiefs.length;i++)
				{
					if(dataInput.readBoolean())
					{
						fiefs[i] = new FiefDataBean();
						FiefDataBeanReader.read(fiefs[i],dataInput);
					}
				}
				value.setFiefs(fiefs);
			}
			// 所有物品数据
			if(dataInput.readBoolean())
			{
				ItemBean[] itemDatas = new ItemBean[dataInput.readInt()];
				for (int i=0;i<itemDatas.length;i++)
				{
					if(dataInput.readBoolean())
					{
						itemDatas[i] = new ItemBean();
						ItemBeanReader.read(itemDatas[i],dataInput);
					}
				}
				value.setItemDatas(itemDatas);
			}
			// 商城物品
			if(dataInput.readBoolean())
			{
				MallItemBean[] mallItems = new MallItemBean[dataInput.readInt()];
				for (int i=0;i<mallItems.length;i++)
				{
					if(dataInput.readBoolean())
					{
						mallItems[i] = new MallItemBean();
						MallItemBeanReader.read(mallItems[i],dataInput);
					}
				}
				value.setMallItems(mallItems);
			}
			// 军队的行军队列
			if(dataInput.readBoolean())
			{
				MarchBean[] marches = new MarchBean[dataInput.readInt()];
				for (int i=0;i<marches.length;i++)
				{
					if(dataInput.readBoolean())
					{
						marches[i] = new MarchBean();
						MarchBeanReader.read(marches[i],dataInput);
					}
				}
				value.setMarches(marches);
			}
			// 国家数据列表
			if(dataInput.readBoolean())
			{
				NationBean[] nations = new NationBean[dataInput.readInt()];
				for (int i=0;i<nations.length;i++)
				{
					if(dataInput.readBoolean())
					{
						nations[i] = new NationBean();
						NationBeanReader.read(nations[i],dataInput);
					}
				}
				value.setNationDatas(nations);
			}
			// 玩家的Item数据
			if(dataInput.readBoolean())
			{
				PlayerItem[] playerItems = new PlayerItem[dataInput.readInt()];
				for (int i=0;i<playerItems.length;i++)
				{
					if(dataInput.readBoolean())
					{
						playerItems[i] = new PlayerItem();
						PlayerItemReader.read(playerItems[i],dataInput);
					}
				}
				value.setPlayerItems(playerItems);
			}
			// 玩家充值数据
			if(dataInput.readBoolean())
			{
				RechargeAwardBean[] rechargeAwards = new RechargeAwardBean[dataInput.readInt()];
				for (int i=0;i<rechargeAwards.length;i++)
				{
					if(dataInput.readBoolean())
					{
						rechargeAwards[i] = new RechargeAwardBean();
						RechargeAwardBeanReader.read(rechargeAwards[i],dataInput);
					}
				}
				value.setRechargeAwards(rechargeAwards);
			}
			// 充值卡数据
			if(dataInput.readBoolean())
			{
				RechargeCardBean[] rechargeCards = new RechargeCardBean[dataInput.readInt()];
				for (int i=0;i<rechargeCards.length;i++)
				{
					if(dataInput.readBoolean())
					{
						rechargeCards[i] = new RechargeCardBean();
						RechargeCardBeanReader.read(rechargeCards[i],dataInput);
					}
				}
				value.setRechargeCards(rechargeCards);
			}
			// 资源的掉落概率列表
			if(dataInput.readBoolean())
			{
				ResourceDrop[] resourceDrops = new ResourceDrop[dataInput.readInt()];
				for (int i=0;i<resourceDrops.length;i++)
				{
					if(dataInput.readBoolean())
					{
						resourceDrops[i] = new ResourceDrop();
						ResourceDropReader.read(resourceDrops[i],dataInput);
					}
				}
				value.setResourceDrops(resourceDrops);
			}
			// 商城物品
			if(dataInput.readBoolean())
			{
				ShopItem[] shopItems = new ShopItem[dataInput.readInt()];
				for (int i=0;i<shopItems.length;i++)
				{
					if(dataInput.readBoolean())
					{
						shopItems[i] = new ShopItem();
						ShopItemReader.read(shopItems[i],dataInput);
					}
				}
				value.setShopItems(shopItems);
			}
			// 战法列表
			if(dataInput.readBoolean())
			{
				PlayerSkillBean[] skills = new PlayerSkillBean[dataInput.readInt()];
				for (int i=0;i<skills.length;i++)
				{
					if(dataInput.readBoolean())
					{
						skills[i] = new PlayerSkillBean();
						PlayerSkillBeanReader.read(skills[i],dataInput);
					}
				}
				value.setSkills(skills);
			}
			// 记录游戏中有所有的科技相关数据
			if(dataInput.readBoolean())
			{
				TechDataBean[] techDatas = new TechDataBean[dataInput.readInt()];
				for (int i=0;i<techDatas.length;i++)
				{
					if(dataInput.readBoolean())
					{
						techDatas[i] = new TechDataBean();
						TechDataBeanReader.read(techDatas[i],dataInput);
					}
				}
				value.setTechDatas(techDatas);
			}
			// 已研究的科技列表
			if(dataInput.readBoolean())
			{
				TechBean[] techs = new TechBean[dataInput.readInt()];
				for (int i=0;i<techs.length;i++)
				{
					if(dataInput.readBoolean())
					{
						techs[i] = new TechBean();
						TechBeanReader.read(techs[i],dataInput);
					}
				}
				value.setTechs(techs);
			}
			// 部队相关数据
			if(dataInput.readBoolean())
			{
				TroopDataBean[] troopDatas = new TroopDataBean[dataInput.readInt()];
				for (int i=0;i<troopDatas.length;i++)
				{
					if(dataInput.readBoolean())
					{
						troopDatas[i] = new TroopDataBean();
						TroopDataBeanReader.read(troopDatas[i],dataInput);
					}
				}
				value.setTroopDatas(troopDatas);
			}
			// 玩家经验书集合
			if(dataInput.readBoolean())
			{
				ExpBookDataBean[] expBooks = new ExpBookDataBean[dataInput.readInt()];
				for (int i=0;i<expBooks.length;i++)
				{
					if(dataInput.readBoolean())
					{
						expBooks[i] = new ExpBookDataBean();
						ExpBookDataBeanReader.read(expBooks[i],dataInput);
					}
				}
				value.setExpBooks(expBooks);
			}
			// 个人的士兵训练相关数据
			if(dataInput.readBoolean())
			{
				TrainDataBean[] trainDatas = new TrainDataBean[dataInput.readInt()];
				for (int i=0;i<trainDatas.length;i++)
				{
					if(dataInput.readBoolean())
					{
						trainDatas[i] = new TrainDataBean();
						TrainDataBeanReader.read(trainDatas[i],dataInput);
					}
				}
				value.setTrainDatas(trainDatas);
			}
			// 个人的士兵训练倍率Id
			if(dataInput.readBoolean())
			{
				TrainMultipleDataBean[] trainMultiples = new TrainMultipleDataBean[dataInput.readInt()];
				for (int i=0;i<trainMultiples.length;i++)
				{
					if(dataInput.readBoolean())
					{
						trainMultiples[i] = new TrainMultipleDataBean();
						TrainMultipleDataBeanReader.read(trainMultiples[i],dataInput);
					}
				}
				value.setTrainMultiples(trainMultiples);
			}
			// 个人的士兵训练地点Id
			if(dataInput.readBoolean())
			{
				TrainPlaceDataBean[] trainPlaces = new TrainPlaceDataBean[dataInput.readInt()];
				for (int i=0;i<trainPlaces.length;i++)
				{
					if(dataInput.readBoolean())
					{
						trainPlaces[i] = new TrainPlaceDataBean();
						TrainPlaceDataBeanReader.read(trainPlaces[i],dataInput);
					}
				}
				value.setTrainPlaces(trainPlaces);
			}
			// 个人的士兵训练时长相关数据
			if(dataInput.readBoolean())
			{
				TrainTimeDataBean[] trainTimes = new TrainTimeDataBean[dataInput.readInt()];
				for (int i=0;i<trainTimes.length;i++)
				{
					if(dataInput.readBoolean())
					{
						trainTimes[i] = new TrainTimeDataBean();
						TrainTimeDataBeanReader.read(trainTimes[i],dataInput);
					}
				}
				value.setTrainTimes(trainTimes);
			}
			// 关联玩家列表
			if(dataInput.readBoolean())
			{
				FriendRelationBean[] blackList = new FriendRelationBean[dataInput.readInt()];
				for (int i=0;i<blackList.length;i++)
				{
					if(dataInput.readBoolean())
					{
						blackList[i] = new FriendRelationBean();
						FriendRelationBeanReader.read(blackList[i],dataInput);
					}
				}
				value.setBlackList(blackList);
			}
			// 记录玩家领取过的第一次加入游戏的物品,不是奖励对话框
			if(dataInput.readBoolean())
			{
				ViewDialogue[] viewDialogue = new ViewDialogue[dataInput.readInt()];
				for (int i=0;i<viewDialogue.length;i++)
				{
					if(dataInput.readBoolean())
					{
						viewDialogue[i] = new ViewDialogue();
						ViewDialogueReader.read(viewDialogue[i],dataInput);
					}
				}
				value.setViewDialogue(viewDialogue);
			}
			// 活动页面
			if(dataInput.readBoolean())
			{
				ActivityPageBean[] activityPages = new ActivityPageBean[dataInput.readInt()];
				for (int i=0;i<activityPages.length;i++)
				{
					if(dataInput.readBoolean())
					{
						activityPages[i] = new ActivityPageBean();
						ActivityPageBeanReader.read(activityPages[i],dataInput);
					}
				}
				value.setActivityPages(activityPages);
			}
			// 升级重生配置
			if(dataInput.readBoolean())
			{
				HeroRebirthDataBean[] rebirthDatas = new HeroRebirthDataBean[dataInput.readInt()];
				for (int i=0;i<rebirthDatas.length;i++)
				{
					if(dataInput.readBoolean())
					{
						rebirthDatas[i] = new HeroRebirthDataBean();
						HeroRebirthDataBeanReader.read(rebirthDatas[i],dataInput);
					}
				}
				value.setRebirthDatas(rebirthDatas);
			}
			// 重生消耗武将配置
			if(dataInput.readBoolean())
			{
				RebirthExpendHeroBean[] expendHeroDatas = new RebirthExpendHeroBean[dataInput.readInt()];
				for (int i=0;i<expendHeroDatas.length;i++)
				{
					if(dataInput.readBoolean())
					{
						expendHeroDatas[i] = new RebirthExpendHeroBean();
						RebirthExpendHeroBeanReader.read(expendHeroDatas[i],dataInput);
					}
				}
				value.setExpendHeroDatas(expendHeroDatas);
			}
			// 武将饮酒相关数据
			if(dataInput.readBoolean())
			{
				HeroWineDataBean[] heroWineDataBeans = new HeroWineDataBean[dataInput.readInt()];
				for (int i=0;i<heroWineDataBeans.length;i++)
				{
					if(dataInput.readBoolean())
					{
						heroWineDataBeans[i] = new HeroWineDataBean();
						HeroWineDataBeanReader.read(heroWineDataBeans[i],dataInput);
					}
				}
				value.setHeroWineDataBeans(heroWineDataBeans);
			}
			// 记录游戏中所有的装备基准规则相关数据
			if(dataInput.readBoolean())
			{
				EquipBaseRuleBean[] equipBaseRuleBeans = new EquipBaseRuleBean[dataInput.readInt()];
				for (int i=0;i<equipBaseRuleBeans.length;i++)
				{
					if(dataInput.readBoolean())
					{
						equipBaseRuleBeans[i] = new EquipBaseRuleBean();
						EquipBaseRuleBeanReader.read(equipBaseRuleBeans[i],dataInput);
					}
				}
				value.setEquipBaseRuleBeans(equipBaseRuleBeans);
			}
			// 记录游戏中所有的装备强化相关数据
			if(dataInput.readBoolean())
			{
				EquipStrenthBean[] equipStrenthBeans = new EquipStrenthBean[dataInput.readInt()];
				for (int i=0;i<equipStrenthBeans.length;i++)
				{
					if(dataInput.readBoolean())
					{
						equipStrenthBeans[i] = new EquipStrenthBean();
						EquipStrenthBeanReader.read(equipStrenthBeans[i],dataInput);
					}
				}
				value.setEquipStrenthBeans(equipStrenthBeans);
			}
			// 装备品质与强化消耗物品的对应表
			if(dataInput.readBoolean())
			{
				String[] qualityToStrengthItem = new String[dataInput.readInt()];
				for (int i=0;i<qualityToStrengthItem.length;i++)
				{
					if(dataInput.readBoolean())
					{
						qualityToStrengthItem[i] = dataInput.readUTF();
					}
				}
				value.setQualityToStrengthItem(qualityToStrengthItem);
			}
			// 记录游戏中所有的武将升级相关数据
			if(dataInput.readBoolean())
			{
				UpgradeExpendHeroBean[] upgradeExpendHeroBeans = new UpgradeExpendHeroBean[dataInput.readInt()];
				for (int i=0;i<upgradeExpendHeroBeans.length;i++)
				{
					if(dataInput.readBoolean())
					{
						upgradeExpendHeroBeans[i] = new UpgradeExpendHeroBean();
						UpgradeExpendHeroBeanReader.read(upgradeExpendHeroBeans[i],dataInput);
					}
				}
				value.setUpgradeExpendHeroBeans(upgradeExpendHeroBeans);
			}
			// 记录游戏中所有的武将升级规则相关数据
			if(dataInput.readBoolean())
			{
				UpgradeRuleBean[] upgradeRuleBeans = new UpgradeRuleBean[dataInput.readInt()];
				for (int i=0;i<upgradeRuleBeans.length;i++)
				{
					if(dataInput.readBoolean())
					{
						upgradeRuleBeans[i] = new UpgradeRuleBean();
						UpgradeRuleBeanReader.read(upgradeRuleBeans[i],dataInput);
					}
				}
				value.setUpgradeRuleBeans(upgradeRuleBeans);
			}
			// 国家城池数据
			if(dataInput.readBoolean())
			{
				CityNationBean[] secCityNations = new CityNationBean[dataInput.readInt()];
				for (int i=0;i<secCityNations.length;i++)
				{
					if(dataInput.readBoolean())
					{
						secCityNations[i] = new CityNationBean();
						CityNationBeanReader.read(secCityNations[i],dataInput);
					}
				}
				value.setSecCityNations(secCityNations);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onUserLoginRes(value);
		}
	}
}
