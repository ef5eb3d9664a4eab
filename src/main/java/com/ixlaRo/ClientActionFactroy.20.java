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

    public class User_createPlayer_Reader implements IReader{

        @Override
        public void read(DataInputStream stream) throws IOException {
            LoginInfoResponse $__entity = new LoginInfoResponse();
            ControllerResponse.read($__entity, stream);
            // String accountName
            if(stream.readBoolean()){ 
                $__entity.setAccountName(stream.readUTF()); 
            }
            // ConfigBean config
            if(stream.readBoolean()){ 
                ConfigBean $_config = new ConfigBean();
                ConfigBeanReader.read($_config, stream); 
                $__entity.setConfig($_config);
            }
            // long currTime
            $__entity.setCurrTime(stream.readLong());
            // ExerDataBean exerData
            if(stream.readBoolean()){ 
                ExerDataBean $_exerData = new ExerDataBean();
                ExerDataBeanReader.read($_exerData, stream); 
                $__entity.setExerData($_exerData);
            }
            // int firstFief
            $__entity.setFirstFief(stream.readInt());
            // GameParamsBean gameParams
            if(stream.readBoolean()){ 
                GameParamsBean $_gameParams = new GameParamsBean();
                GameParamsBeanReader.read($_gameParams, stream); 
                $__entity.setGameParams($_gameParams);
            }
            // int lastviewFiefId
            $__entity.setLastviewFiefId(stream.readInt());
            // String passToken
            if(stream.readBoolean()){ 
                $__entity.setPassToken(stream.readUTF()); 
            }
            // PlayerExerBean playerExer
            if(stream.readBoolean()){ 
                PlayerExerBean $_playerExer = new PlayerExerBean();
                PlayerExerBeanReader.read($_playerExer, stream); 
                $__entity.setPlayerExer($_playerExer);
            }
            // PlayerInfoBean playerInfo
            if(stream.readBoolean()){ 
                PlayerInfoBean $_playerInfo = new PlayerInfoBean();
                PlayerInfoBeanReader.read($_playerInfo, stream); 
                $__entity.setPlayerInfo($_playerInfo);
            }
            // ResourceBean resource
            if(stream.readBoolean()){ 
                ResourceBean $_resource = new ResourceBean();
                ResourceBeanReader.read($_resource, stream); 
                $__entity.setResource($_resource);
            }
            // String serverId
            if(stream.readBoolean()){ 
                $__entity.setServerId(stream.readUTF()); 
            }
            // SweepInfoBean sweepInfo
            if(stream.readBoolean()){ 
                SweepInfoBean $_sweepInfo = new SweepInfoBean();
                SweepInfoBeanReader.read($_sweepInfo, stream); 
                $__entity.setSweepInfo($_sweepInfo);
            }
            // boolean needCreatePlayer
            $__entity.setNeedCreatePlayer(stream.readBoolean());
            // RandomQuestBean randomQuest
            if(stream.readBoolean()){ 
                RandomQuestBean $_randomQuest = new RandomQuestBean();
                RandomQuestBeanReader.read($_randomQuest, stream); 
                $__entity.setRandomQuest($_randomQuest);
            }
            // boolean hasFinishedActivity
            $__entity.setHasFinishedActivity(stream.readBoolean());
            // int cureFund
            $__entity.setCureFund(stream.readInt());
            // int maxCureFund
            $__entity.setMaxCureFund(stream.readInt());
            // PlayerVipInfo vipInfo
            if(stream.readBoolean()){ 
                PlayerVipInfo $_vipInfo = new PlayerVipInfo();
                PlayerVipInfoReader.read($_vipInfo, stream); 
                $__entity.setVipInfo($_vipInfo);
            }
            // boolean changeName
            $__entity.setChangeName(stream.readBoolean());
            // int cancelBattleCount
            $__entity.setCancelBattleCount(stream.readInt());
            // CancelBattleDataBean calcalBattleData
            if(stream.readBoolean()){ 
                CancelBattleDataBean $_calcalBattleData = new CancelBattleDataBean();
                CancelBattleDataBeanReader.read($_calcalBattleData, stream); 
                $__entity.setCalcalBattleData($_calcalBattleData);
            }
            // int addAthleTimesGold
            $__entity.setAddAthleTimesGold(stream.readInt());
            // int maxWineTimes
            $__entity.setMaxWineTimes(stream.readInt());
            // String wineDescript
            if(stream.readBoolean()){ 
                $__entity.setWineDescript(stream.readUTF()); 
            }
            // int appointQuality
            $__entity.setAppointQuality(stream.readInt());
            // String equipUpgradeTenTimesDesc
            if(stream.readBoolean()){ 
                $__entity.setEquipUpgradeTenTimesDesc(stream.readUTF()); 
            }
            // int maxStorageNum
            $__entity.setMaxStorageNum(stream.readInt());
            // int maxUpgradeTimes
            $__entity.setMaxUpgradeTimes(stream.readInt());
            // String upgradeSegmentDesc
            if(stream.readBoolean()){ 
                $__entity.setUpgradeSegmentDesc(stream.readUTF()); 
            }
            // String secDesc
            if(stream.readBoolean()){ 
                $__entity.setSecDesc(stream.readUTF()); 
            }
            // String secMapBattleItemId
            if(stream.readBoolean()){ 
                $__entity.setSecMapBattleItemId(stream.readUTF()); 
            }
            // int secMapClickOneGold
            $__entity.setSecMapClickOneGold(stream.readInt());
            // BattleStationBean[] alarmStations
            if(stream.readBoolean()){
                BattleStationBean[] _alarmStations = new BattleStationBean[stream.readInt()];
                for(int i=0;i<_alarmStations.length;i++){
                    if(stream.readBoolean()){
                        _alarmStations[i] = new BattleStationBean();
                        BattleStationBeanReader.read(_alarmStations[i], stream);
                    }
                }
                $__entity.setAlarmStations(_alarmStations);
            }
            // BattleStationBean[] battleStations
            if(stream.readBoolean()){
                BattleStationBean[] _battleStations = new BattleStationBean[stream.readInt()];
                for(int i=0;i<_battleStations.length;i++){
                    if(stream.readBoolean()){
                        _battleStations[i] = new BattleStationBean();
                        BattleStationBeanReader.read(_battleStations[i], stream);
                    }
                }
                $__entity.setBattleStations(_battleStations);
            }
            // BufferBean[] buffers
            if(stream.readBoolean()){
                BufferBean[] _buffers = new BufferBean[stream.readInt()];
                for(int i=0;i<_buffers.length;i++){
                    if(stream.readBoolean()){
                        _buffers[i] = new BufferBean();
                        BufferBeanReader.read(_buffers[i], stream);
                    }
                }
                $__entity.setBuffers(_buffers);
            }
            // BuildingDataBean[] buildingDatas
            if(stream.readBoolean()){
                BuildingDataBean[] _buildingDatas = new BuildingDataBean[stream.readInt()];
                for(int i=0;i<_buildingDatas.length;i++){
                    if(stream.readBoolean()){
                        _buildingDatas[i] = new BuildingDataBean();
                        BuildingDataBeanReader.read(_buildingDatas[i], stream);
                    }
                }
                $__entity.setBuildingDatas(_buildingDatas);
            }
            // CityDrop[] cityDrops
            if(stream.readBoolean()){
                CityDrop[] _cityDrops = new CityDrop[stream.readInt()];
                for(int i=0;i<_cityDrops.length;i++){
                    if(stream.readBoolean()){
                        _cityDrops[i] = new CityDrop();
                        CityDropReader.read(_cityDrops[i], stream);
                    }
                }
                $__entity.setCityDrops(_cityDrops);
            }
            // CityNationBean[] cityNations
            if(stream.readBoolean()){
                CityNationBean[] _cityNations = new CityNationBean[stream.readInt()];
                for(int i=0;i<_cityNations.length;i++){
                    if(stream.readBoolean()){
                        _cityNations[i] = new CityNationBean();
                        CityNationBeanReader.read(_cityNations[i], stream);
                    }
                }
                $__entity.setCityNations(_cityNations);
            }
            // EquipBean[] equipDatas
            if(stream.readBoolean()){
                EquipBean[] _equipDatas = new EquipBean[stream.readInt()];
                for(int i=0;i<_equipDatas.length;i++){
                    if(stream.readBoolean()){
                        _equipDatas[i] = new EquipBean();
                        EquipBeanReader.read(_equipDatas[i], stream);
                    }
                }
                $__entity.setEquipDatas(_equipDatas);
            }
            // PlayerEquipBean[] equips
            if(stream.readBoolean()){
                PlayerEquipBean[] _equips = new PlayerEquipBean[stream.readInt()];
                for(int i=0;i<_equips.length;i++){
                    if(stream.readBoolean()){
                        _equips[i] = new PlayerEquipBean();
                        PlayerEquipBeanReader.read(_equips[i], stream);
                    }
                }
                $__entity.setEquips(_equips);
            }
            // FiefDataBean[] fiefs
            if(stream.readBoolean()){
                FiefDataBean[] _fiefs = new FiefDataBean[stream.readInt()];
                for(int i=0;i<_fiefs.length;i++){
                    if(stream.readBoolean()){
                        _fiefs[i] = new FiefDataBean();
                        FiefDataBeanReader.read(_fiefs[i], stream);
                    }
                }
                $__entity.setFiefs(_fiefs);
            }
            // ItemBean[] itemDatas
            if(stream.readBoolean()){
                ItemBean[] _itemDatas = new ItemBean[stream.readInt()];
                for(int i=0;i<_itemDatas.length;i++){
                    if(stream.readBoolean()){
                        _itemDatas[i] = new ItemBean();
                        ItemBeanReader.read(_itemDatas[i], stream);
                    }
                }
                $__entity.setItemDatas(_itemDatas);
            }
            // MallItemBean[] mallItems
            if(stream.readBoolean()){
                MallItemBean[] _mallItems = new MallItemBean[stream.readInt()];
                for(int i=0;i<_mallItems.length;i++){
                    if(stream.readBoolean()){
                        _mallItems[i] = new MallItemBean();
                        MallItemBeanReader.read(_mallItems[i], stream);
                    }
                }
                $__entity.setMallItems(_mallItems);
            }
            // MarchBean[] marches
            if(stream.readBoolean()){
                MarchBean[] _marches = new MarchBean[stream.readInt()];
                for(int i=0;i<_marches.length;i++){
                    if(stream.readBoolean()){
                        _marches[i] = new MarchBean();
                        MarchBeanReader.read(_marches[i], stream);
                    }
                }
                $__entity.setMarches(_marches);
            }
            // NationBean[] nationDatas
            if(stream.readBoolean()){
                NationBean[] _nationDatas = new NationBean[stream.readInt()];
                for(int i=0;i<_nationDatas.length;i++){
                    if(stream.readBoolean()){
                        _nationDatas[i] = new NationBean();
                        NationBeanReader.read(_nationDatas[i], stream);
                    }
                }
                $__entity.setNationDatas(_nationDatas);
            }
            // PlayerItem[] playerItems
            if(stream.readBoolean()){
                PlayerItem[] _playerItems = new PlayerItem[stream.readInt()];
                for(int i=0;i<_playerItems.length;i++){
                    if(stream.readBoolean()){
                        _playerItems[i] = new PlayerItem();
                        PlayerItemReader.read(_playerItems[i], stream);
                    }
                }
                $__entity.setPlayerItems(_playerItems);
            }
            // RechargeAwardBean[] rechargeAwards
            if(stream.readBoolean()){
                RechargeAwardBean[] _rechargeAwards = new RechargeAwardBean[stream.readInt()];
                for(int i=0;i<_rechargeAwards.length;i++){
                    if(stream.readBoolean()){
                        _rechargeAwards[i] = new RechargeAwardBean();
                        RechargeAwardBeanReader.read(_rechargeAwards[i], stream);
                    }
                }
                $__entity.setRechargeAwards(_rechargeAwards);
            }
            // RechargeCardBean[] rechargeCards
            if(stream.readBoolean()){
                RechargeCardBean[] _rechargeCards = new RechargeCardBean[stream.readInt()];
                for(int i=0;i<_rechargeCards.length;i++){
                    if(stream.readBoolean()){
                        _rechargeCards[i] = new RechargeCardBean();
                        RechargeCardBeanReader.read(_rechargeCards[i], stream);
                    }
                }
                $__entity.setRechargeCards(_rechargeCards);
            }
            // ResourceDrop[] resourceDrops
            if(stream.readBoolean()){
                ResourceDrop[] _resourceDrops = new ResourceDrop[stream.readInt()];
                for(int i=0;i<_resourceDrops.length;i++){
                    if(stream.readBoolean()){
                        _resourceDrops[i] = new ResourceDrop();
                        ResourceDropReader.read(_resourceDrops[i], stream);
                    }
                }
                $__entity.setResourceDrops(_resourceDrops);
            }
            // ShopItem[] shopItems
            if(stream.readBoolean()){
                ShopItem[] _shopItems = new ShopItem[stream.readInt()];
                for(int i=0;i<_shopItems.length;i++){
                    if(stream.readBoolean()){
                        _shopItems[i] = new ShopItem();
                        ShopItemReader.read(_shopItems[i], stream);
                    }
                }
                $__entity.setShopItems(_shopItems);
            }
            // PlayerSkillBean[] skills
            if(stream.readBoolean()){
                PlayerSkillBean[] _skills = new PlayerSkillBean[stream.readInt()];
                for(int i=0;i<_skills.length;i++){
                    if(stream.readBoolean()){
                        _skills[i] = new PlayerSkillBean();
                        PlayerSkillBeanReader.read(_skills[i], stream);
                    }
                }
                $__entity.setSkills(_skills);
            }
            // TechDataBean[] techDatas
            if(stream.readBoolean()){
                TechDataBean[] _techDatas = new TechDataBean[stream.readInt()];
                for(int i=0;i<_techDatas.length;i++){
                    if(stream.readBoolean()){
                        _techDatas[i] = new TechDataBean();
                        TechDataBeanReader.read(_techDatas[i], stream);
                    }
                }
                $__entity.setTechDatas(_techDatas);
            }
            // TechBean[] techs
            if(stream.readBoolean()){
                TechBean[] _techs = new TechBean[stream.readInt()];
                for(int i=0;i<_techs.length;i++){
                    if(stream.readBoolean()){
                        _techs[i] = new TechBean();
                        TechBeanReader.read(_techs[i], stream);
                    }
                }
                $__entity.setTechs(_techs);
            }
            // TroopDataBean[] troopDatas
            if(stream.readBoolean()){
                TroopDataBean[] _troopDatas = new TroopDataBean[stream.readInt()];
                for(int i=0;i<_troopDatas.length;i++){
                    if(stream.readBoolean()){
                        _troopDatas[i] = new TroopDataBean();
                        TroopDataBeanReader.read(_troopDatas[i], stream);
                    }
                }
                $__entity.setTroopDatas(_troopDatas);
            }
            // ExpBookDataBean[] expBooks
            if(stream.readBoolean()){
                ExpBookDataBean[] _expBooks = new ExpBookDataBean[stream.readInt()];
                for(int i=0;i<_expBooks.length;i++){
                    if(stream.readBoolean()){
                        _expBooks[i] = new ExpBookDataBean();
                        ExpBookDataBeanReader.read(_expBooks[i], stream);
                    }
                }
                $__entity.setExpBooks(_expBooks);
            }
            // TrainDataBean[] trainDatas
            if(stream.readBoolean()){
                TrainDataBean[] _trainDatas = new TrainDataBean[stream.readInt()];
                for(int i=0;i<_trainDatas.length;i++){
                    if(stream.readBoolean()){
                        _trainDatas[i] = new TrainDataBean();
                        TrainDataBeanReader.read(_trainDatas[i], stream);
                    }
                }
                $__entity.setTrainDatas(_trainDatas);
            }
            // TrainMultipleDataBean[] trainMultiples
            if(stream.readBoolean()){
                TrainMultipleDataBean[] _trainMultiples = new TrainMultipleDataBean[stream.readInt()];
                for(int i=0;i<_trainMultiples.length;i++){
                    if(stream.readBoolean()){
                        _trainMultiples[i] = new TrainMultipleDataBean();
                        TrainMultipleDataBeanReader.read(_trainMultiples[i], stream);
                    }
                }
                $__entity.setTrainMultiples(_trainMultiples);
            }
            // TrainPlaceDataBean[] trainPlaces
            if(stream.readBoolean()){
                TrainPlaceDataBean[] _trainPlaces = new TrainPlaceDataBean[stream.readInt()];
                for(int i=0;i<_trainPlaces.length;i++){
                    if(stream.readBoolean()){
                        _trainPlaces[i] = new TrainPlaceDataBean();
                        TrainPlaceDataBeanReader.read(_trainPlaces[i], stream);
                    }
                }
                $__entity.setTrainPlaces(_trainPlaces);
            }
            // TrainTimeDataBean[] trainTimes
            if(stream.readBoolean()){
                TrainTimeDataBean[] _trainTimes = new TrainTimeDataBean[stream.readInt()];
                for(int i=0;i<_trainTimes.length;i++){
                    if(stream.readBoolean()){
                        _trainTimes[i] = new TrainTimeDataBean();
                        TrainTimeDataBeanReader.read(_trainTimes[i], stream);
                    }
                }
                $__entity.setTrainTimes(_trainTimes);
            }
            // FriendRelationBean[] blackList
            if(stream.readBoolean()){
                FriendRelationBean[] _blackList = new FriendRelationBean[stream.readInt()];
                for(int i=0;i<_blackList.length;i++){
                    if(stream.readBoolean()){
                        _blackList[i] = new FriendRelationBean();
                        FriendRelationBeanReader.read(_blackList[i], stream);
                    }
                }
                $__entity.setBlackList(_blackList);
            }
            // ViewDialogue[] viewDialogue
            if(stream.readBoolean()){
                ViewDialogue[] _viewDialogue = new ViewDialogue[stream.readInt()];
                for(int i=0;i<_viewDialogue.length;i++){
                    if(stream.readBoolean()){
                        _viewDialogue[i] = new ViewDialogue();
                        ViewDialogueReader.read(_viewDialogue[i], stream);
                    }
                }
                $__entity.setViewDialogue(_viewDialogue);
            }
            // ActivityPageBean[] activityPages
            if(stream.readBoolean()){
                ActivityPageBean[] _activityPages = new ActivityPageBean[stream.readInt()];
                for(int i=0;i<_activityPages.length;i++){
                    if(stream.readBoolean()){
                        _activityPages[i] = new ActivityPageBean();
                        ActivityPageBeanReader.read(_activityPages[i], stream);
                    }
                }
                $__entity.setActivityPages(_activityPages);
            }
            // HeroRebirthDataBean[] rebirthDatas
            if(stream.readBoolean()){
                HeroRebirthDataBean[] _rebirthDatas = new HeroRebirthDataBean[stream.readInt()];
                for(int i=0;i<_rebirthDatas.length;i++){
                    if(stream.readBoolean()){
                        _rebirthDatas[i] = new HeroRebirthDataBean();
                        HeroRebirthDataBeanReader.read(_rebirthDatas[i], stream);
                    }
                }
                $__entity.setRebirthDatas(_rebirthDatas);
            }
            // RebirthExpendHeroBean[] expendHeroDatas
            if(stream.readBoolean()){
                RebirthExpendHeroBean[] _expendHeroDatas = new RebirthExpendHeroBean[stream.readInt()];
                for(int i=0;i<_expendHeroDatas.length;i++){
                    if(stream.readBoolean()){
                        _expendHeroDatas[i] = new RebirthExpendHeroBean();
                        RebirthExpendHeroBeanReader.read(_expendHeroDatas[i], stream);
                    }
                }
                $__entity.setExpendHeroDatas(_expendHeroDatas);
            }
            // HeroWineDataBean[] heroWineDataBeans
            if(stream.readBoolean()){
                HeroWineDataBean[] _heroWineDataBeans = new HeroWineDataBean[stream.readInt()];
                for(int i=0;i<_heroWineDataBeans.length;i++){
                    if(stream.readBoolean()){
                        _heroWineDataBeans[i] = new HeroWineDataBean();
                        HeroWineDataBeanReader.read(_heroWineDataBeans[i], stream);
                    }
                }
                $__entity.setHeroWineDataBeans(_heroWineDataBeans);
            }
            // EquipBaseRuleBean[] equipBaseRuleBeans
            if(stream.readBoolean()){
                EquipBaseRuleBean[] _equipBaseRuleBeans = new EquipBaseRuleBean[stream.readInt()];
                for(int i=0;i<_equipBaseRuleBeans.length;i++){
                    if(stream.readBoolean()){
                        _equipBaseRuleBeans[i] = new EquipBaseRuleBean();
                        EquipBaseRuleBeanReader.read(_equipBaseRuleBeans[i], stream);
                    }
                }
                $__entity.setEquipBaseRuleBeans(_equipBaseRuleBeans);
            }
            // EquipStrenthBean[] equipStrenthBeans
            if(stream.readBoolean()){
                EquipStrenthBean[] _equipStrenthBeans = new EquipStrenthBean[stream.readInt()];
                for(int i=0;i<_equipStrenthBeans.length;i++){
                    if(stream.readBoolean()){
                        _equipStrenthBeans[i] = new EquipStrenthBean();
                        EquipStrenthBeanReader.read(_equipStrenthBeans[i], stream);
                    }
                }
                $__entity.setEquipStrenthBeans(_equipStrenthBeans);
            }
            // String[] qualityToStrengthItem
            if(stream.readBoolean()){
                String[] _qualityToStrengthItem = new String[stream.readInt()];
                for(int i=0;i<_qualityToStrengthItem.length;i++){
                    if(stream.readBoolean()){
                        _qualityToStrengthItem[i] = stream.readUTF();
                    }
                }
                $__entity.setQualityToStrengthItem(_qualityToStrengthItem);
            }
            // UpgradeExpendHeroBean[] upgradeExpendHeroBeans
            if(stream.readBoolean()){
                UpgradeExpendHeroBean[] _upgradeExpendHeroBeans = new UpgradeExpendHeroBean[stream.readInt()];
                for(int i=0;i<_upgradeExpendHeroBeans.length;i++){
                    if(stream.readBoolean()){
                        _upgradeExpendHeroBeans[i] = new UpgradeExpendHeroBean();
                        UpgradeExpendHeroBeanReader.read(_upgradeExpendHeroBeans[i], stream);
                    }
                }
                $__entity.setUpgradeExpendHeroBeans(_upgradeExpendHeroBeans);
            }
            // UpgradeRuleBean[] upgradeRuleBeans
            if(stream.readBoolean()){
                UpgradeRuleBean[] _upgradeRuleBeans = new UpgradeRuleBean[stream.readInt()];
                for(int i=0;i<_upgradeRuleBeans.length;i++){
                    if(stream.readBoolean()){
                        _upgradeRuleBeans[i] = new UpgradeRuleBean();
                        UpgradeRuleBeanReader.read(_upgradeRuleBeans[i], stream);
                    }
                }
                $__entity.setUpgradeRuleBeans(_upgradeRuleBeans);
            }
            // CityNationBean[] secCityNations
            if(stream.readBoolean()){
                CityNationBean[] _secCityNations = new CityNationBean[stream.readInt()];
                for(int i=0;i<_secCityNations.length;i++){
                    if(stream.readBoolean()){
                        _secCityNations[i] = new CityNationBean();
                        CityNationBeanReader.read(_secCityNations[i], stream);
                    }
                }
                $__entity.setSecCityNations(_secCityNations);
            }

            ClientActionFactroy._access$0(ClientActionFactroy.this).onUserCreatePlayerRes($__entity);
        }
    }

}
