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

    /*
     * 用户登录
     */
    public class User_newLogin_Reader
        implements IReader {
        @Override
        public void read(DataInputStream in) throws IOException {
            LoginInfoResponse response = new LoginInfoResponse();
            ControllerResponse.read(response, in);

            boolean mark;
            mark = in.readBoolean();
            if (mark == true) {
                response.setAccountName(in.readUTF());
            }
            mark = in.readBoolean();
            if (mark == true) {
                ConfigBean tempObj = new ConfigBean();
                ConfigBeanReader.read(tempObj, in);
                response.setConfig(tempObj);
            }
            response.setCurrTime(in.readLong());
            mark = in.readBoolean();
            if (mark == true) {
                ExerDataBean tempObj = new ExerDataBean();
                ExerDataBeanReader.read(tempObj, in);
                response.setExerData(tempObj);
            }
            response.setFirstFief(in.readInt());
            mark = in.readBoolean();
            if (mark == true) {
                GameParamsBean tempObj = new GameParamsBean();
                GameParamsBeanReader.read(tempObj, in);
                response.setGameParams(tempObj);
            }
            response.setLastviewFiefId(in.readInt());
            mark = in.readBoolean();
            if (mark == true) {
                response.setPassToken(in.readUTF());
            }
            mark = in.readBoolean();
            if (mark == true) {
                PlayerExerBean tempObj = new PlayerExerBean();
                PlayerExerBeanReader.read(tempObj, in);
                response.setPlayerExer(tempObj);
            }
            mark = in.readBoolean();
            if (mark == true) {
                PlayerInfoBean tempObj = new PlayerInfoBean();
                PlayerInfoBeanReader.read(tempObj, in);
                response.setPlayerInfo(tempObj);
            }
            mark = in.readBoolean();
            if (mark == true) {
                ResourceBean tempObj = new ResourceBean();
                ResourceBeanReader.read(tempObj, in);
                response.setResource(tempObj);
            }
            mark = in.readBoolean();
            if (mark == true) {
                response.setServerId(in.readUTF());
            }
            mark = in.readBoolean();
            if (mark == true) {
                SweepInfoBean tempObj = new SweepInfoBean();
                SweepInfoBeanReader.read(tempObj, in);
                response.setSweepInfo(tempObj);
            }
            response.setNeedCreatePlayer(in.readBoolean());
            mark = in.readBoolean();
            if (mark == true) {
                RandomQuestBean tempObj = new RandomQuestBean();
                RandomQuestBeanReader.read(tempObj, in);
                response.setRandomQuest(tempObj);
            }
            response.setHasFinishedActivity(in.readBoolean());
            response.setCureFund(in.readInt());
            response.setMaxCureFund(in.readInt());
            mark = in.readBoolean();
            if (mark == true) {
                PlayerVipInfo tempObj = new PlayerVipInfo();
                PlayerVipInfoReader.read(tempObj, in);
                response.setVipInfo(tempObj);
            }
            response.setChangeName(in.readBoolean());
            response.setCancelBattleCount(in.readInt());
            mark = in.readBoolean();
            if (mark == true) {
                CancelBattleDataBean tempObj = new CancelBattleDataBean();
                CancelBattleDataBeanReader.read(tempObj, in);
                response.setCalcalBattleData(tempObj);
            }
            response.setAddAthleTimesGold(in.readInt());
            response.setMaxWineTimes(in.readInt());
            mark = in.readBoolean();
            if (mark == true) {
                response.setWineDescript(in.readUTF());
            }
            response.setAppointQuality(in.readInt());
            mark = in.readBoolean();
            if (mark == true) {
                response.setEquipUpgradeTenTimesDesc(in.readUTF());
            }
            response.setMaxStorageNum(in.readInt());
            response.setMaxUpgradeTimes(in.readInt());
            mark = in.readBoolean();
            if (mark == true) {
                response.setUpgradeSegmentDesc(in.readUTF());
            }
            mark = in.readBoolean();
            if (mark == true) {
                response.setSecDesc(in.readUTF());
            }
            mark = in.readBoolean();
            if (mark == true) {
                response.setSecMapBattleItemId(in.readUTF());
            }
            response.setSecMapClickOneGold(in.readInt());
            mark = in.readBoolean();
            if (mark == true) {
                BattleStationBean[] alarmStations_bll = new BattleStationBean[in.readInt()];
                for (int i_bll = 0; i_bll < alarmStations_bll.length; i_bll++) {
                    if (in.readBoolean()) {
                        alarmStations_bll[i_bll] = new BattleStationBean();
                        BattleStationBeanReader.read(alarmStations_bll[i_bll], in);
                    }
                }
                response.setAlarmStations(alarmStations_bll);
            }
            mark = in.readBoolean();
            if (mark == true) {
                BattleStationBean[] battleStations_bll = new BattleStationBean[in.readInt()];
                for (int i_bll = 0; i_bll < battleStations_bll.length; i_bll++) {
                    if (in.readBoolean()) {
                        battleStations_bll[i_bll] = new BattleStationBean();
                        BattleStationBeanReader.read(battleStations_bll[i_bll], in);
                    }
                }
                response.setBattleStations(battleStations_bll);
            }
            mark = in.readBoolean();
            if (mark == true) {
                BufferBean[] buffers_bll = new BufferBean[in.readInt()];
                for (int i_bll = 0; i_bll < buffers_bll.length; i_bll++) {
                    if (in.readBoolean()) {
                        buffers_bll[i_bll] = new BufferBean();
                        BufferBeanReader.read(buffers_bll[i_bll], in);
                    }
                }
                response.setBuffers(buffers_bll);
            }
            mark = in.readBoolean();
            if (mark == true) {
                BuildingDataBean[] buildingDatas_bll = new BuildingDataBean[in.readInt()];
                for (int i_bll = 0; i_bll < buildingDatas_bll.length; i_bll++) {
                    if (in.readBoolean()) {
                        buildingDatas_bll[i_bll] = new BuildingDataBean();
                        BuildingDataBeanReader.read(buildingDatas_bll[i_bll], in);
                    }
                }
                response.setBuildingDatas(buildingDatas_bll);
            }
            mark = in.readBoolean();
            if (mark == true) {
                CityDrop[] cityDrops_bll = new CityDrop[in.readInt()];
                for (int i_bll = 0; i_bll < cityDrops_bll.length; i_bll++) {
                    if (in.readBoolean()) {
                        cityDrops_bll[i_bll] = new CityDrop();
                        CityDropReader.read(cityDrops_bll[i_bll], in);
                    }
                }
                response.setCityDrops(cityDrops_bll);
            }
            mark = in.readBoolean();
            if (mark == true) {
                CityNationBean[] cityNations_bll = new CityNationBean[in.readInt()];
                for (int i_bll = 0; i_bll < cityNations_bll.length; i_bll++) {
                    if (in.readBoolean()) {
                        cityNations_bll[i_bll] = new CityNationBean();
                        CityNationBeanReader.read(cityNations_bll[i_bll], in);
                    }
                }
                response.setCityNations(cityNations_bll);
            }
            mark = in.readBoolean();
            if (mark == true) {
                EquipBean[] equipDatas_bll = new EquipBean[in.readInt()];
                for (int i_bll = 0; i_bll < equipDatas_bll.length; i_bll++) {
                    if (in.readBoolean()) {
                        equipDatas_bll[i_bll] = new EquipBean();
                        EquipBeanReader.read(equipDatas_bll[i_bll], in);
                    }
                }
                response.setEquipDatas(equipDatas_bll);
            }
            mark = in.readBoolean();
            if (mark == true) {
                PlayerEquipBean[] equips_bll = new PlayerEquipBean[in.readInt()];
                for (int i_bll = 0; i_bll < equips_bll.length; i_bll++) {
                    if (in.readBoolean()) {
                        equips_bll[i_bll] = new PlayerEquipBean();
                        PlayerEquipBeanReader.read(equips_bll[i_bll], in);
                    }
                }
                response.setEquips(equips_bll);
            }
            mark = in.readBoolean();
            if (mark == true) {
                FiefDataBean[] fiefs_bll = new FiefDataBean[in.readInt()];
                for (int i_bll = 0; i_bll < fiefs_bll.length; i_bll++) {
                    if (in.readBoolean()) {
                        fiefs_bll[i_bll] = new FiefDataBean();
                        FiefDataBeanReader.read(fiefs_bll[i_bll], in);
                    }
                }
                response.setFiefs(fiefs_bll);
            }
            mark = in.readBoolean();
            if (mark == true) {
                ItemBean[] itemDatas_bll = new ItemBean[in.readInt()];
                for (int i_bll = 0; i_bll < itemDatas_bll.length; i_bll++) {
                    if (in.readBoolean()) {
                        itemDatas_bll[i_bll] = new ItemBean();
                        ItemBeanReader.read(itemDatas_bll[i_bll], in);
                    }
                }
                response.setItemDatas(itemDatas_bll);
            }
            mark = in.readBoolean();
            if (mark == true) {
                MallItemBean[] mallItems_bll = new MallItemBean[in.readInt()];
                for (int i_bll = 0; i_bll < mallItems_bll.length; i_bll++) {
                    if (in.readBoolean()) {
                        mallItems_bll[i_bll] = new MallItemBean();
                        MallItemBeanReader.read(mallItems_bll[i_bll], in);
                    }
                }
                response.setMallItems(mallItems_bll);
            }
            mark = in.readBoolean();
            if (mark == true) {
                MarchBean[] marches_bll = new MarchBean[in.readInt()];
                for (int i_bll = 0; i_bll < marches_bll.length; i_bll++) {
                    if (in.readBoolean()) {
                        marches_bll[i_bll] = new MarchBean();
                        MarchBeanReader.read(marches_bll[i_bll], in);
                    }
                }
                response.setMarches(marches_bll);
            }
            mark = in.readBoolean();
            if (mark == true) {
                NationBean[] nationDatas_bll = new NationBean[in.readInt()];
                for (int i_bll = 0; i_bll < nationDatas_bll.length; i_bll++) {
                    if (in.readBoolean()) {
                        nationDatas_bll[i_bll] = new NationBean();
                        NationBeanReader.read(nationDatas_bll[i_bll], in);
                    }
                }
                response.setNationDatas(nationDatas_bll);
            }
            mark = in.readBoolean();
            if (mark == true) {
                PlayerItem[] playerItems_bll = new PlayerItem[in.readInt()];
                for (int i_bll = 0; i_bll < playerItems_bll.length; i_bll++) {
                    if (in.readBoolean()) {
                        playerItems_bll[i_bll] = new PlayerItem();
                        PlayerItemReader.read(playerItems_bll[i_bll], in);
                    }
                }
                response.setPlayerItems(playerItems_bll);
            }
            mark = in.readBoolean();
            if (mark == true) {
                RechargeAwardBean[] rechargeAwards_bll = new RechargeAwardBean[in.readInt()];
                for (int i_bll = 0; i_bll < rechargeAwards_bll.length; i_bll++) {
                    if (in.readBoolean()) {
                        rechargeAwards_bll[i_bll] = new RechargeAwardBean();
                        RechargeAwardBeanReader.read(rechargeAwards_bll[i_bll], in);
                    }
                }
                response.setRechargeAwards(rechargeAwards_bll);
            }
            mark = in.readBoolean();
            if (mark == true) {
                RechargeCardBean[] rechargeCards_bll = new RechargeCardBean[in.readInt()];
                for (int i_bll = 0; i_bll < rechargeCards_bll.length; i_bll++) {
                    if (in.readBoolean()) {
                        rechargeCards_bll[i_bll] = new RechargeCardBean();
                        RechargeCardBeanReader.read(rechargeCards_bll[i_bll], in);
                    }
                }
                response.setRechargeCards(rechargeCards_bll);
            }
            mark = in.readBoolean();
            if (mark == true) {
                ResourceDrop[] resourceDrops_bll = new ResourceDrop[in.readInt()];
                for (int i_bll = 0; i_bll < resourceDrops_bll.length; i_bll++) {
                    if (in.readBoolean()) {
                        resourceDrops_bll[i_bll] = new ResourceDrop();
                        ResourceDropReader.read(resourceDrops_bll[i_bll], in);
                    }
                }
                response.setResourceDrops(resourceDrops_bll);
            }
            mark = in.readBoolean();
            if (mark == true) {
                ShopItem[] shopItems_bll = new ShopItem[in.readInt()];
                for (int i_bll = 0; i_bll < shopItems_bll.length; i_bll++) {
                    if (in.readBoolean()) {
                        shopItems_bll[i_bll] = new ShopItem();
                        ShopItemReader.read(shopItems_bll[i_bll], in);
                    }
                }
                response.setShopItems(shopItems_bll);
            }
            mark = in.readBoolean();
            if (mark == true) {
                PlayerSkillBean[] skills_bll = new PlayerSkillBean[in.readInt()];
                for (int i_bll = 0; i_bll < skills_bll.length; i_bll++) {
                    if (in.readBoolean()) {
                        skills_bll[i_bll] = new PlayerSkillBean();
                        PlayerSkillBeanReader.read(skills_bll[i_bll], in);
                    }
                }
                response.setSkills(skills_bll);
            }
            mark = in.readBoolean();
            if (mark == true) {
                TechDataBean[] techDatas_bll = new TechDataBean[in.readInt()];
                for (int i_bll = 0; i_bll < techDatas_bll.length; i_bll++) {
                    if (in.readBoolean()) {
                        techDatas_bll[i_bll] = new TechDataBean();
                        TechDataBeanReader.read(techDatas_bll[i_bll], in);
                    }
                }
                response.setTechDatas(techDatas_bll);
            }
            mark = in.readBoolean();
            if (mark == true) {
                TechBean[] techs_bll = new TechBean[in.readInt()];
                for (int i_bll = 0; i_bll < techs_bll.length; i_bll++) {
                    if (in.readBoolean()) {
                        techs_bll[i_bll] = new TechBean();
                        TechBeanReader.read(techs_bll[i_bll], in);
                    }
                }
                response.setTechs(techs_bll);
            }
            mark = in.readBoolean();
            if (mark == true) {
                TroopDataBean[] troopDatas_bll = new TroopDataBean[in.readInt()];
                for (int i_bll = 0; i_bll < troopDatas_bll.length; i_bll++) {
                    if (in.readBoolean()) {
                        troopDatas_bll[i_bll] = new TroopDataBean();
                        TroopDataBeanReader.read(troopDatas_bll[i_bll], in);
                    }
                }
                response.setTroopDatas(troopDatas_bll);
            }
            mark = in.readBoolean();
            if (mark == true) {
                ExpBookDataBean[] expBooks_bll = new ExpBookDataBean[in.readInt()];
                for (int i_bll = 0; i_bll < expBooks_bll.length; i_bll++) {
                    if (in.readBoolean()) {
                        expBooks_bll[i_bll] = new ExpBookDataBean();
                        ExpBookDataBeanReader.read(expBooks_bll[i_bll], in);
                    }
                }
                response.setExpBooks(expBooks_bll);
            }
            mark = in.readBoolean();
            if (mark == true) {
                TrainDataBean[] trainDatas_bll = new TrainDataBean[in.readInt()];
                for (int i_bll = 0; i_bll < trainDatas_bll.length; i_bll++) {
                    if (in.readBoolean()) {
                        trainDatas_bll[i_bll] = new TrainDataBean();
                        TrainDataBeanReader.read(trainDatas_bll[i_bll], in);
                    }
                }
                response.setTrainDatas(trainDatas_bll);
            }
            mark = in.readBoolean();
            if (mark == true) {
                TrainMultipleDataBean[] trainMultiples_bll = new TrainMultipleDataBean[in.readInt()];
                for (int i_bll = 0; i_bll < trainMultiples_bll.length; i_bll++) {
                    if (in.readBoolean()) {
                        trainMultiples_bll[i_bll] = new TrainMultipleDataBean();
                        TrainMultipleDataBeanReader.read(trainMultiples_bll[i_bll], in);
                    }
                }
                response.setTrainMultiples(trainMultiples_bll);
            }
            mark = in.readBoolean();
            if (mark == true) {
                TrainPlaceDataBean[] trainPlaces_bll = new TrainPlaceDataBean[in.readInt()];
                for (int i_bll = 0; i_bll < trainPlaces_bll.length; i_bll++) {
                    if (in.readBoolean()) {
                        trainPlaces_bll[i_bll] = new TrainPlaceDataBean();
                        TrainPlaceDataBeanReader.read(trainPlaces_bll[i_bll], in);
                    }
                }
                response.setTrainPlaces(trainPlaces_bll);
            }
            mark = in.readBoolean();
            if (mark == true) {
                TrainTimeDataBean[] trainTimes_bll = new TrainTimeDataBean[in.readInt()];
                for (int i_bll = 0; i_bll < trainTimes_bll.length; i_bll++) {
                    if (in.readBoolean()) {
                        trainTimes_bll[i_bll] = new TrainTimeDataBean();
                        TrainTimeDataBeanReader.read(trainTimes_bll[i_bll], in);
                    }
                }
                response.setTrainTimes(trainTimes_bll);
            }
            mark = in.readBoolean();
            if (mark == true) {
                FriendRelationBean[] blackList_bll = new FriendRelationBean[in.readInt()];
                for (int i_bll = 0; i_bll < blackList_bll.length; i_bll++) {
                    if (in.readBoolean()) {
                        blackList_bll[i_bll] = new FriendRelationBean();
                        FriendRelationBeanReader.read(blackList_bll[i_bll], in);
                    }
                }
                response.setBlackList(blackList_bll);
            }
            mark = in.readBoolean();
            if (mark == true) {
                ViewDialogue[] viewDialogue_bll = new ViewDialogue[in.readInt()];
                for (int i_bll = 0; i_bll < viewDialogue_bll.length; i_bll++) {
                    if (in.readBoolean()) {
                        viewDialogue_bll[i_bll] = new ViewDialogue();
                        ViewDialogueReader.read(viewDialogue_bll[i_bll], in);
                    }
                }
                response.setViewDialogue(viewDialogue_bll);
            }
            mark = in.readBoolean();
            if (mark == true) {
                ActivityPageBean[] activityPages_bll = new ActivityPageBean[in.readInt()];
                for (int i_bll = 0; i_bll < activityPages_bll.length; i_bll++) {
                    if (in.readBoolean()) {
                        activityPages_bll[i_bll] = new ActivityPageBean();
                        ActivityPageBeanReader.read(activityPages_bll[i_bll], in);
                    }
                }
                response.setActivityPages(activityPages_bll);
            }
            mark = in.readBoolean();
            if (mark == true) {
                HeroRebirthDataBean[] rebirthDatas_bll = new HeroRebirthDataBean[in.readInt()];
                for (int i_bll = 0; i_bll < rebirthDatas_bll.length; i_bll++) {
                    if (in.readBoolean()) {
                        rebirthDatas_bll[i_bll] = new HeroRebirthDataBean();
                        HeroRebirthDataBeanReader.read(rebirthDatas_bll[i_bll], in);
                    }
                }
                response.setRebirthDatas(rebirthDatas_bll);
            }
            mark = in.readBoolean();
            if (mark == true) {
                RebirthExpendHeroBean[] expendHeroDatas_bll = new RebirthExpendHeroBean[in.readInt()];
                for (int i_bll = 0; i_bll < expendHeroDatas_bll.length; i_bll++) {
                    if (in.readBoolean()) {
                        expendHeroDatas_bll[i_bll] = new RebirthExpendHeroBean();
                        RebirthExpendHeroBeanReader.read(expendHeroDatas_bll[i_bll], in);
                    }
                }
                response.setExpendHeroDatas(expendHeroDatas_bll);
            }
            mark = in.readBoolean();
            if (mark == true) {
                HeroWineDataBean[] heroWineDataBeans_bll = new HeroWineDataBean[in.readInt()];
                for (int i_bll = 0; i_bll < heroWineDataBeans_bll.length; i_bll++) {
                    if (in.readBoolean()) {
                        heroWineDataBeans_bll[i_bll] = new HeroWineDataBean();
                        HeroWineDataBeanReader.read(heroWineDataBeans_bll[i_bll], in);
                    }
                }
                response.setHeroWineDataBeans(heroWineDataBeans_bll);
            }
            mark = in.readBoolean();
            if (mark == true) {
                EquipBaseRuleBean[] egbrb_bll = new EquipBaseRuleBean[in.readInt()];
                for (int i_bll = 0; i_bll < egbrb_bll.length; i_bll++) {
                    if (in.readBoolean()) {
                        egbrb_bll[i_bll] = new EquipBaseRuleBean();
                        EquipBaseRuleBeanReader.read(egbrb_bll[i_bll], in);
                    }
                }
                response.setEquipBaseRuleBeans(egbrb_bll);
            }
            mark = in.readBoolean();
            if (mark == true) {
                EquipStrenthBean[] equipStrenthBeans_bll = new EquipStrenthBean[in.readInt()];
                for (int i_bll = 0; i_bll < equipStrenthBeans_bll.length; i_bll++) {
                    if (in.readBoolean()) {
                        equipStrenthBeans_bll[i_bll] = new EquipStrenthBean();
                        EquipStrenthBeanReader.read(equipStrenthBeans_bll[i_bll], in);
                    }
                }
                response.setEquipStrenthBeans(equipStrenthBeans_bll);
            }
            mark = in.readBoolean();
            if (mark == true) {
                String[] qualityToStrengthItem_bll = new String[in.readInt()];
                for (int i_bll = 0; i_bll < qualityToStrengthItem_bll.length; i_bll++) {
                    if (in.readBoolean()) {
                        qualityToStrengthItem_bll[i_bll] = in.readUTF();
                    }
                }
                response.setQualityToStrengthItem(qualityToStrengthItem_bll);
            }
            mark = in.readBoolean();
            if (mark == true) {
                UpgradeExpendHeroBean[] upgradeExpendHeroBeans_bll = new UpgradeExpendHeroBean[in.readInt()];
                for (int i_bll = 0; i_bll < upgradeExpendHeroBeans_bll.length; i_bll++) {
                    if (in.readBoolean()) {
                        upgradeExpendHeroBeans_bll[i_bll] = new UpgradeExpendHeroBean();
                        UpgradeExpendHeroBeanReader.read(upgradeExpendHeroBeans_bll[i_bll], in);
                    }
                }
                response.setUpgradeExpendHeroBeans(upgradeExpendHeroBeans_bll);
            }
            mark = in.readBoolean();
            if (mark == true) {
                UpgradeRuleBean[] upgradeRuleBeans_bll = new UpgradeRuleBean[in.readInt()];
                for (int i_bll = 0; i_bll < upgradeRuleBeans_bll.length; i_bll++) {
                    if (in.readBoolean()) {
                        upgradeRuleBeans_bll[i_bll] = new UpgradeRuleBean();
                        UpgradeRuleBeanReader.read(upgradeRuleBeans_bll[i_bll], in);
                    }
                }
                response.setUpgradeRuleBeans(upgradeRuleBeans_bll);
            }

            mark = in.readBoolean();
            if (mark == true) {
                CityNationBean[] secCityNations_bll = new CityNationBean[in.readInt()];
                for (int i_bll = 0; i_bll < secCityNations_bll.length; i_bll++) {
                    if (in.readBoolean()) {
                        secCityNations_bll[i_bll] = new CityNationBean();
                        CityNationBeanReader.read(secCityNations_bll[i_bll], in);
                    }
                }
                response.setSecCityNations(secCityNations_bll);
            }
            // 取到业务逻辑对象并将结果返回给业务逻辑对象
            ClientActionFactroy._access$0(ClientActionFactroy.this).onUserNewLoginRes(response);
        }
    }

}
