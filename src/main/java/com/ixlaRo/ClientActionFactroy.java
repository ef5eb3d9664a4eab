package com.ixlaRo;

import com.common.controller.athletics.AthleticRanksResponse;
import com.common.controller.athletics.AthleticReportsResponse;
import com.common.controller.athletics.AthleticsPageResponse;
import com.common.controller.battle.AddBattleTroopsResponse;
import com.common.controller.battle.BattleReportResponse;
import com.common.controller.battle.BattleStationsResponse;
import com.common.controller.battle.MarchesResponse;
import com.common.controller.battle.NeedTimeResponse;
import com.common.controller.battle.OneBattleStationResponse;
import com.common.controller.city.CitysPageResponse;
import com.common.controller.city.FiefsPageResponse;
import com.common.controller.city.LevyResponse;
import com.common.controller.common.CommonResponse;
import com.common.controller.common.EquipUpgradeInfoResponse;
import com.common.controller.common.IntValueResponse;
import com.common.controller.equip.EquipChangeResponse;
import com.common.controller.exer.ViewExerResponse;
import com.common.controller.fief.FiefInfoResponse;
import com.common.controller.fief.MoveCitysResponse;
import com.common.controller.friend.FriendRelationResponse;
import com.common.controller.hero.HeroListResponse;
import com.common.controller.hero.HireHerosResponse;
import com.common.controller.hero.NamedHeroTipsResponse;
import com.common.controller.hero.NamedHerosResponse;
import com.common.controller.hero.PersuadeResponse;
import com.common.controller.hero.RescueResponse;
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
import com.common.controller.legion.LegionMilitarysResponse;
import com.common.controller.legion.LegionResponse;
import com.common.controller.mail.MailPageResponse;
import com.common.controller.mall.MallPageResponse;
import com.common.controller.map.CitysResponse;
import com.common.controller.map.FiefsResponse;
import com.common.controller.map.FieldsResponse;
import com.common.controller.map.MapDataResponse;
import com.common.controller.map.NationsResponse;
import com.common.controller.map.SearchCityResponse;
import com.common.controller.map.SecAwardResponse;
import com.common.controller.map.SimpleHerosResponse;
import com.common.controller.nation.AllyListResponse;
import com.common.controller.nation.ChangeNationResponse;
import com.common.controller.nation.CreateNationResponse;
import com.common.controller.nation.NationInfoResponse;
import com.common.controller.nation.NationListResponse;
import com.common.controller.nation.NationStatResponse;
import com.common.controller.pvp.PvpBattleResponse;
import com.common.controller.pvp.PvpBattleStationResponse;
import com.common.controller.pvp.PvpRankResponse;
import com.common.controller.pvp.PvpRoomResponse;
import com.common.controller.quest.ActivityListResponse;
import com.common.controller.quest.AwardActivityResponse;
import com.common.controller.quest.DailyQuestResponse;
import com.common.controller.quest.MainQuestResponse;
import com.common.controller.rank.RankHeroInfoResponse;
import com.common.controller.rank.RankLegionInfoResponse;
import com.common.controller.rank.RankLegionPageResponse;
import com.common.controller.rank.RankNationInfoResponse;
import com.common.controller.rank.RankPlayerInfoResponse;
import com.common.controller.recharge.HWOrderResponse;
import com.common.controller.recharge.OrderInfoResponse;
import com.common.controller.recharge.OrderResponse;
import com.common.controller.recharge.RechargeResponse;
import com.common.controller.recharge.RechargeUrlResponse;
import com.common.controller.resource.ResourceInfoResponse;
import com.common.controller.roulette.RouletteItemResponse;
import com.common.controller.roulette.RouletteResponse;
import com.common.controller.roulette.TurnOneInfoResponse;
import com.common.controller.title.TitleInfoResponse;
import com.common.controller.tower.RanksResponse;
import com.common.controller.tower.TowerItemsResponse;
import com.common.controller.tower.TowerPageResponse;
import com.common.controller.user.LoginInfoResponse;
import com.common.controller.user.PlayerInfoResponse;
import com.common.controller.user.PlayerNameResponse;
import com.common.controller.user.ServerTimeResponse;
import com.common.controller.user.VersionResponse;
import com.common.controller.user.VipInfoResponse;
import com.common.events.ActivityUpdate;
import com.common.events.AlarmStationUpdate;
import com.common.events.BattleStartUpdate;
import com.common.events.BattleStationResultUpdate;
import com.common.events.BattleStationUpdate;
import com.common.events.BuildingUpdate;
import com.common.events.CancelBattleCountUpdate;
import com.common.events.ChatMsgEvent;
import com.common.events.CityNationUpdate;
import com.common.events.ConfigUpdate;
import com.common.events.ConnectLostEvent;
import com.common.events.CureFundUpdate;
import com.common.events.DisconnectEvent;
import com.common.events.EquipUpdate;
import com.common.events.FiefBuffUpdate;
import com.common.events.FiefDataUpdate;
import com.common.events.FiefInfoUpdate;
import com.common.events.FiefResourceUpdate;
import com.common.events.FriendRelationUpdate;
import com.common.events.HeroBuffUpdate;
import com.common.events.HeroUpdate;
import com.common.events.InjureTroopsUpdate;
import com.common.events.MailCountUpdate;
import com.common.events.MarchUpdate;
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
import com.common.events.RandomQuestUpdate;
import com.common.events.ResourceUpdate;
import com.common.events.RouletteUpdate;
import com.common.events.ServerInfoEvent;
import com.common.events.StatusUpdate;
import com.common.events.SweepInfoUpdate;
import com.common.events.SystemMsgEvent;
import com.common.events.TechUpdate;
import com.common.events.TimeOverUpdate;
import com.common.valueObject.ActivityBean;
import com.common.valueObject.ActivityPageBean;
import com.common.valueObject.AthleticPlayer;
import com.common.valueObject.AthleticReport;
import com.common.valueObject.BakFiefResourceBean;
import com.common.valueObject.BattleStationBean;
import com.common.valueObject.BufferBean;
import com.common.valueObject.BuildingBean;
import com.common.valueObject.BuildingDataBean;
import com.common.valueObject.CancelBattleDataBean;
import com.common.valueObject.CityDrop;
import com.common.valueObject.CityNationBean;
import com.common.valueObject.ConfigBean;
import com.common.valueObject.CreateNationBean;
import com.common.valueObject.DailyQuestBean;
import com.common.valueObject.EquipBaseRuleBean;
import com.common.valueObject.EquipBean;
import com.common.valueObject.EquipStrenthBean;
import com.common.valueObject.ExerDataBean;
import com.common.valueObject.ExpBookDataBean;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.FiefInfoBean;
import com.common.valueObject.FriendRelationBean;
import com.common.valueObject.GameParamsBean;
import com.common.valueObject.HeroBean;
import com.common.valueObject.HeroRebirthDataBean;
import com.common.valueObject.HeroWineDataBean;
import com.common.valueObject.ItemBean;
import com.common.valueObject.KeyValueBean;
import com.common.valueObject.LegionBattleBean;
import com.common.valueObject.LegionBattleReport;
import com.common.valueObject.LegionBattleStationBean;
import com.common.valueObject.LegionBean;
import com.common.valueObject.LegionEventBean;
import com.common.valueObject.LegionMilitaryBean;
import com.common.valueObject.MailBean;
import com.common.valueObject.MainQuestBean;
import com.common.valueObject.MallItemBean;
import com.common.valueObject.MapCityBean;
import com.common.valueObject.MapMarchBean;
import com.common.valueObject.MarchBean;
import com.common.valueObject.MarchHeroesBean;
import com.common.valueObject.MemberTitleBean;
import com.common.valueObject.NamedHeroInfoBean;
import com.common.valueObject.NamedHeroTipBean;
import com.common.valueObject.NationBean;
import com.common.valueObject.NationStatBean;
import com.common.valueObject.PlayerEquipBean;
import com.common.valueObject.PlayerExerBean;
import com.common.valueObject.PlayerInfoBean;
import com.common.valueObject.PlayerItem;
import com.common.valueObject.PlayerRank;
import com.common.valueObject.PlayerReportBean;
import com.common.valueObject.PlayerSkillBean;
import com.common.valueObject.PlayerTroop;
import com.common.valueObject.PlayerVipInfo;
import com.common.valueObject.PointBean;
import com.common.valueObject.ProduceInfoBean;
import com.common.valueObject.PvpBattleStationBean;
import com.common.valueObject.PvpRankInfo;
import com.common.valueObject.PvpRoomBean;
import com.common.valueObject.RandomQuestBean;
import com.common.valueObject.RankHeroBean;
import com.common.valueObject.RankLegionBean;
import com.common.valueObject.RankNationBean;
import com.common.valueObject.RebirthExpendHeroBean;
import com.common.valueObject.RechargeAwardBean;
import com.common.valueObject.RechargeCardBean;
import com.common.valueObject.ResourceBean;
import com.common.valueObject.ResourceDrop;
import com.common.valueObject.RouletteItemBean;
import com.common.valueObject.SecAwardBean;
import com.common.valueObject.ShopItem;
import com.common.valueObject.SimpleCityBean;
import com.common.valueObject.SimpleFieldBean;
import com.common.valueObject.SimpleHeroBean;
import com.common.valueObject.SweepBean;
import com.common.valueObject.SweepInfoBean;
import com.common.valueObject.TechBean;
import com.common.valueObject.TechDataBean;
import com.common.valueObject.TitleBean;
import com.common.valueObject.TitleHonorRankBean;
import com.common.valueObject.TitlePrestigeRankBean;
import com.common.valueObject.TowerItem;
import com.common.valueObject.TowerNpc;
import com.common.valueObject.TrainDataBean;
import com.common.valueObject.TrainMultipleDataBean;
import com.common.valueObject.TrainPlaceDataBean;
import com.common.valueObject.TrainTimeDataBean;
import com.common.valueObject.TroopAddBean;
import com.common.valueObject.TroopDataBean;
import com.common.valueObject.UpgradeExpendHeroBean;
import com.common.valueObject.UpgradeRuleBean;
import com.common.valueObject.ViewDialogue;
import com.ixlaRo.bean.reader.ActivityBeanReader;
import com.ixlaRo.bean.reader.ActivityPageBeanReader;
import com.ixlaRo.bean.reader.AthleticPlayerReader;
import com.ixlaRo.bean.reader.AthleticReportReader;
import com.ixlaRo.bean.reader.BakFiefResourceBeanReader;
import com.ixlaRo.bean.reader.BattleStationBeanReader;
import com.ixlaRo.bean.reader.BufferBeanReader;
import com.ixlaRo.bean.reader.BuildingBeanReader;
import com.ixlaRo.bean.reader.BuildingDataBeanReader;
import com.ixlaRo.bean.reader.CancelBattleDataBeanReader;
import com.ixlaRo.bean.reader.CityDropReader;
import com.ixlaRo.bean.reader.CityNationBeanReader;
import com.ixlaRo.bean.reader.ConfigBeanReader;
import com.ixlaRo.bean.reader.CreateNationBeanReader;
import com.ixlaRo.bean.reader.DailyQuestBeanReader;
import com.ixlaRo.bean.reader.EquipBaseRuleBeanReader;
import com.ixlaRo.bean.reader.EquipBeanReader;
import com.ixlaRo.bean.reader.EquipStrenthBeanReader;
import com.ixlaRo.bean.reader.ExerDataBeanReader;
import com.ixlaRo.bean.reader.ExpBookDataBeanReader;
import com.ixlaRo.bean.reader.FiefDataBeanReader;
import com.ixlaRo.bean.reader.FiefInfoBeanReader;
import com.ixlaRo.bean.reader.FriendRelationBeanReader;
import com.ixlaRo.bean.reader.GameParamsBeanReader;
import com.ixlaRo.bean.reader.HeroBeanReader;
import com.ixlaRo.bean.reader.HeroRebirthDataBeanReader;
import com.ixlaRo.bean.reader.HeroWineDataBeanReader;
import com.ixlaRo.bean.reader.ItemBeanReader;
import com.ixlaRo.bean.reader.KeyValueBeanReader;
import com.ixlaRo.bean.reader.LegionBattleBeanReader;
import com.ixlaRo.bean.reader.LegionBattleReportReader;
import com.ixlaRo.bean.reader.LegionBattleStationBeanReader;
import com.ixlaRo.bean.reader.LegionBeanReader;
import com.ixlaRo.bean.reader.LegionEventBeanReader;
import com.ixlaRo.bean.reader.LegionMilitaryBeanReader;
import com.ixlaRo.bean.reader.MailBeanReader;
import com.ixlaRo.bean.reader.MainQuestBeanReader;
import com.ixlaRo.bean.reader.MallItemBeanReader;
import com.ixlaRo.bean.reader.MapCityBeanReader;
import com.ixlaRo.bean.reader.MapMarchBeanReader;
import com.ixlaRo.bean.reader.MarchBeanReader;
import com.ixlaRo.bean.reader.MarchHeroesBeanReader;
import com.ixlaRo.bean.reader.MemberTitleBeanReader;
import com.ixlaRo.bean.reader.NamedHeroInfoBeanReader;
import com.ixlaRo.bean.reader.NamedHeroTipBeanReader;
import com.ixlaRo.bean.reader.NationBeanReader;
import com.ixlaRo.bean.reader.NationStatBeanReader;
import com.ixlaRo.bean.reader.PlayerEquipBeanReader;
import com.ixlaRo.bean.reader.PlayerExerBeanReader;
import com.ixlaRo.bean.reader.PlayerInfoBeanReader;
import com.ixlaRo.bean.reader.PlayerItemReader;
import com.ixlaRo.bean.reader.PlayerRankReader;
import com.ixlaRo.bean.reader.PlayerReportBeanReader;
import com.ixlaRo.bean.reader.PlayerSkillBeanReader;
import com.ixlaRo.bean.reader.PlayerTroopReader;
import com.ixlaRo.bean.reader.PlayerVipInfoReader;
import com.ixlaRo.bean.reader.PointBeanReader;
import com.ixlaRo.bean.reader.ProduceInfoBeanReader;
import com.ixlaRo.bean.reader.PvpBattleStationBeanReader;
import com.ixlaRo.bean.reader.PvpRankInfoReader;
import com.ixlaRo.bean.reader.PvpRoomBeanReader;
import com.ixlaRo.bean.reader.RandomQuestBeanReader;
import com.ixlaRo.bean.reader.RebirthExpendHeroBeanReader;
import com.ixlaRo.bean.reader.RechargeAwardBeanReader;
import com.ixlaRo.bean.reader.RechargeCardBeanReader;
import com.ixlaRo.bean.reader.ResourceBeanReader;
import com.ixlaRo.bean.reader.ResourceDropReader;
import com.ixlaRo.bean.reader.RouletteItemBeanReader;
import com.ixlaRo.bean.reader.SecAwardBeanReader;
import com.ixlaRo.bean.reader.ShopItemReader;
import com.ixlaRo.bean.reader.SimpleCityBeanReader;
import com.ixlaRo.bean.reader.SimpleFieldBeanReader;
import com.ixlaRo.bean.reader.SimpleHeroBeanReader;
import com.ixlaRo.bean.reader.SweepBeanReader;
import com.ixlaRo.bean.reader.SweepInfoBeanReader;
import com.ixlaRo.bean.reader.TechBeanReader;
import com.ixlaRo.bean.reader.TechDataBeanReader;
import com.ixlaRo.bean.reader.TitleBeanReader;
import com.ixlaRo.bean.reader.TitleHonorRankBeanReader;
import com.ixlaRo.bean.reader.TitlePrestigeRankBeanReader;
import com.ixlaRo.bean.reader.TowerItemReader;
import com.ixlaRo.bean.reader.TowerNpcReader;
import com.ixlaRo.bean.reader.TrainDataBeanReader;
import com.ixlaRo.bean.reader.TrainMultipleDataBeanReader;
import com.ixlaRo.bean.reader.TrainPlaceDataBeanReader;
import com.ixlaRo.bean.reader.TrainTimeDataBeanReader;
import com.ixlaRo.bean.reader.TroopAddBeanReader;
import com.ixlaRo.bean.reader.TroopDataBeanReader;
import com.ixlaRo.bean.reader.UpgradeExpendHeroBeanReader;
import com.ixlaRo.bean.reader.UpgradeRuleBeanReader;
import com.ixlaRo.bean.reader.ViewDialogueReader;
import framework.server.game.BitUtils;
import framework.server.game.ControllerResponse;
import framework.server.game.IMessageSender;
import framework.server.game.IReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 客户端行为工厂<br>
 * NOTE:客户端的行为只产生指令，与逻辑对应
 */
public class ClientActionFactroy {

	/**
	 * Each reader below is a non-static inner class, so it reaches clientEventHandler through this
	 * factory instance when it runs, not when it is built.
	 */
	private final IClientEventHandler clientEventHandler;

	private final IMessageSender sender;

	/**
	 * Slot index is the key a reader is registered under. Length 358 covers keys 0 to 357, and 357
	 * is the highest key assigned, so a key of 358 or more throws ArrayIndexOutOfBoundsException
	 * here unless the array grows. Slots never assigned, such as 7, 73 or 96, stay null.
	 */
	private IReader[] readerArray = new IReader[358];

	private final Random ran = new Random();

	// [variables]// end
	public ClientActionFactroy(IClientEventHandler clientEventHandler,
			IMessageSender sender) {
		// Every assignment below writes one fixed slot. If an index is assigned twice, only the
		// later reader is kept and the earlier one is silently lost, so a new reader needs an
		// index not used in this list.
		this.clientEventHandler = clientEventHandler;
		this.sender = sender;
		this.readerArray[306] = new Athletics_addMaxTimes_Reader();
		this.readerArray[247] = new Athletics_attack_Reader();
		this.readerArray[254] = new Athletics_award_Reader();
		this.readerArray[248] = new Athletics_chooseBattleHeros_Reader();
		this.readerArray[249] = new Athletics_histroryReport_Reader();
		this.readerArray[250] = new Athletics_pageInfo_Reader();
		this.readerArray[251] = new Athletics_rankInfo_Reader();
		this.readerArray[253] = new Athletics_speedCd_Reader();
		this.readerArray[252] = new Athletics_viewopponent_Reader();
		this.readerArray[194] = new Battle_addBattleTroops_Reader();
		this.readerArray[122] = new Battle_attackFief_Reader();
		this.readerArray[123] = new Battle_attackListNpc_Reader();
		this.readerArray[124] = new Battle_attackMapPoint_Reader();
		this.readerArray[347] = new Battle_attackSecMapPoint_Reader();
		this.readerArray[296] = new Battle_cancelBattle_Reader();
		this.readerArray[169] = new Battle_getCityDefendMarches_Reader();
		this.readerArray[147] = new Battle_getFiefBattles_Reader();
		this.readerArray[148] = new Battle_getMapPointBattles_Reader();
		this.readerArray[166] = new Battle_getMarchTime_Reader();
		this.readerArray[160] = new Battle_getReportContent_Reader();
		this.readerArray[151] = new Battle_joinBattle_Reader();
		this.readerArray[197] = new Battle_preview_Reader();
		this.readerArray[224] = new Battle_refreshBattle_Reader();
		this.readerArray[130] = new Battle_viewFiefDefends_Reader();
		this.readerArray[131] = new Battle_viewListNpcDefends_Reader();
		this.readerArray[132] = new Battle_viewMapPointDefends_Reader();
		this.readerArray[0] = new Building_addBuildingLimit_Reader();
		this.readerArray[1] = new Building_cancleBuilding_Reader();
		this.readerArray[2] = new Building_destroyBuilding_Reader();
		this.readerArray[3] = new Building_destructBuilding_Reader();
		this.readerArray[4] = new Building_newBuilding_Reader();
		this.readerArray[5] = new Building_speedUpBuilding_Reader();
		this.readerArray[6] = new Building_upgradeBuilding_Reader();
		this.readerArray[110] = new Chat_sendMsg_Reader();
		this.readerArray[111] = new Chat_sendPrivateMsg_Reader();
		this.readerArray[8] = new City_constructRoads_Reader();
		this.readerArray[9] = new City_constructRoadsByGold_Reader();
		this.readerArray[10] = new City_constructWalls_Reader();
		this.readerArray[11] = new City_constructWallsByGold_Reader();
		this.readerArray[12] = new City_dukeLevy_Reader();
		this.readerArray[13] = new City_expelFief_Reader();
		this.readerArray[212] = new City_getCitysPages_Reader();
		this.readerArray[14] = new City_getFiefsPages_Reader();
		this.readerArray[15] = new City_nationLevy_Reader();
		this.readerArray[134] = new Config_backgroundMusic_Reader();
		this.readerArray[135] = new Config_battleEffect_Reader();
		this.readerArray[136] = new Config_operateSound_Reader();
		this.readerArray[137] = new Config_volume_Reader();
		this.readerArray[281] = new Equip_change_Reader();
		this.readerArray[234] = new Equip_depart_Reader();
		this.readerArray[235] = new Equip_departAll_Reader();
		this.readerArray[312] = new Equip_departSameEquip_Reader();
		this.readerArray[181] = new Equip_downHero_Reader();
		this.readerArray[182] = new Equip_onHero_Reader();
		this.readerArray[183] = new Equip_upgrade_Reader();
		this.readerArray[346] = new Equip_upgradeTenTimes_Reader();
		this.readerArray[190] = new Exer_attack_Reader();
		this.readerArray[217] = new Exer_viewNpc_Reader();
		this.readerArray[16] = new Fief_advMoveFief_Reader();
		this.readerArray[150] = new Fief_changeFiefName_Reader();
		this.readerArray[17] = new Fief_createFief_Reader();
		this.readerArray[239] = new Fief_deleteFief_Reader();
		this.readerArray[18] = new Fief_enterFief_Reader();
		this.readerArray[19] = new Fief_getAdvMoveCitys_Reader();
		this.readerArray[211] = new Fief_getFiefInfos_Reader();
		this.readerArray[20] = new Fief_moveFief_Reader();
		this.readerArray[222] = new Friend_addOrUpdatePlayerRelation_Reader();
		this.readerArray[223] = new Friend_deletePlayerRelation_Reader();
		this.readerArray[221] = new Friend_getRelationList_Reader();
		this.readerArray[340] = new Hero_addHeroToStorage_Reader();
		this.readerArray[21] = new Hero_addLoyalty_Reader();
		this.readerArray[22] = new Hero_addPoints_Reader();
		this.readerArray[23] = new Hero_addStrength_Reader();
		this.readerArray[261] = new Hero_addTrainPlace_Reader();
		this.readerArray[24] = new Hero_addTroop_Reader();
		this.readerArray[25] = new Hero_alterName_Reader();
		this.readerArray[167] = new Hero_callBackMarch_Reader();
		this.readerArray[26] = new Hero_defendCity_Reader();
		this.readerArray[27] = new Hero_defendFief_Reader();
		this.readerArray[28] = new Hero_defendRes_Reader();
		this.readerArray[29] = new Hero_endTrain_Reader();
		this.readerArray[30] = new Hero_getHireHeros_Reader();
		this.readerArray[31] = new Hero_getPlayerHeros_Reader();
		this.readerArray[307] = new Hero_heroRebirth_Reader();
		this.readerArray[264] = new Hero_heroTips_Reader();
		this.readerArray[334] = new Hero_heroWine_Reader();
		this.readerArray[32] = new Hero_hireHero_Reader();
		this.readerArray[33] = new Hero_kick_Reader();
		this.readerArray[209] = new Hero_namedHeroInfos_Reader();
		this.readerArray[34] = new Hero_persuadeHero_Reader();
		this.readerArray[311] = new Hero_positionAlter_Reader();
		this.readerArray[304] = new Hero_rebirth_Reader();
		this.readerArray[35] = new Hero_refreshHireHeros_Reader();
		this.readerArray[36] = new Hero_release_Reader();
		this.readerArray[37] = new Hero_relieveTroop_Reader();
		this.readerArray[38] = new Hero_rescue_Reader();
		this.readerArray[39] = new Hero_resetPoints_Reader();
		this.readerArray[262] = new Hero_selectAddExpType_Reader();
		this.readerArray[40] = new Hero_send_Reader();
		this.readerArray[41] = new Hero_setTroop_Reader();
		this.readerArray[168] = new Hero_speedUpMarch_Reader();
		this.readerArray[341] = new Hero_takeHeroFromStorage_Reader();
		this.readerArray[42] = new Hero_train_Reader();
		this.readerArray[342] = new Hero_upgradeSegment_Reader();
		this.readerArray[263] = new Hero_useExpBook_Reader();
		this.readerArray[43] = new Item_buyItem_Reader();
		this.readerArray[44] = new Item_dropItem_Reader();
		this.readerArray[173] = new Item_getItems_Reader();
		this.readerArray[45] = new Item_getShopItems_Reader();
		this.readerArray[230] = new Item_openCard_Reader();
		this.readerArray[46] = new Item_openChest_Reader();
		this.readerArray[165] = new Item_useItem_Reader();
		this.readerArray[47] = new Legion_acceptApply_Reader();
		this.readerArray[48] = new Legion_addMemeberLimit_Reader();
		this.readerArray[49] = new Legion_apply_Reader();
		this.readerArray[297] = new Legion_applyBattles_Reader();
		this.readerArray[50] = new Legion_applyList_Reader();
		this.readerArray[298] = new Legion_battlesPage_Reader();
		this.readerArray[51] = new Legion_changeAnnounce_Reader();
		this.readerArray[284] = new Legion_changeName_Reader();
		this.readerArray[52] = new Legion_create_Reader();
		this.readerArray[53] = new Legion_eventList_Reader();
		this.readerArray[299] = new Legion_getLegionBattle_Reader();
		this.readerArray[54] = new Legion_getList_Reader();
		this.readerArray[300] = new Legion_histroryReport_Reader();
		this.readerArray[301] = new Legion_joinLegionBattle_Reader();
		this.readerArray[55] = new Legion_kick_Reader();
		this.readerArray[56] = new Legion_members_Reader();
		this.readerArray[57] = new Legion_militaryList_Reader();
		this.readerArray[58] = new Legion_myLegion_Reader();
		this.readerArray[59] = new Legion_promote_Reader();
		this.readerArray[60] = new Legion_quit_Reader();
		this.readerArray[61] = new Legion_refuseApply_Reader();
		this.readerArray[62] = new Legion_transferLeader_Reader();
		this.readerArray[184] = new Mail_deleteAllMail_Reader();
		this.readerArray[153] = new Mail_deleteMail_Reader();
		this.readerArray[154] = new Mail_getMailPage_Reader();
		this.readerArray[155] = new Mail_getUnreadMailPage_Reader();
		this.readerArray[156] = new Mail_markAsReaded_Reader();
		this.readerArray[159] = new Mail_sendGmMail_Reader();
		this.readerArray[157] = new Mail_sendMail_Reader();
		this.readerArray[175] = new Mall_exchangeMallItem_Reader();
		this.readerArray[176] = new Mall_getMallPage_Reader();
		this.readerArray[185] = new Map_aroundFields_Reader();
		this.readerArray[199] = new Map_checkAroundCity_Reader();
		this.readerArray[189] = new Map_enemyAroundCitys_Reader();
		this.readerArray[186] = new Map_enemyCitys_Reader();
		this.readerArray[187] = new Map_enemyFiefs_Reader();
		this.readerArray[188] = new Map_enemyNations_Reader();
		this.readerArray[63] = new Map_getMapData_Reader();
		this.readerArray[348] = new Map_getSecMapData_Reader();
		this.readerArray[139] = new Map_giveUpResourcePoint_Reader();
		this.readerArray[256] = new Map_searchCity_Reader();
		this.readerArray[355] = new Map_ClickOneTime_Reader();
		this.readerArray[354] = new Map_addTroopsInExtraFief_Reader();
		this.readerArray[353] = new Map_callbackHerosFromExtraFief_Reader();
		this.readerArray[349] = new Map_joinSecMap_Reader();
		this.readerArray[350] = new Map_outSecMap_Reader();
		this.readerArray[352] = new Map_sendHerosToSecMap_Reader();
		this.readerArray[64] = new Nation_ally_Reader();
		this.readerArray[309] = new Nation_change_Reader();
		this.readerArray[241] = new Nation_changeAnnounce_Reader();
		this.readerArray[310] = new Nation_changePage_Reader();
		this.readerArray[290] = new Nation_create_Reader();
		this.readerArray[65] = new Nation_createNation_Reader();
		this.readerArray[291] = new Nation_createPage_Reader();
		this.readerArray[66] = new Nation_donateResources_Reader();
		this.readerArray[67] = new Nation_fastDonateResources_Reader();
		this.readerArray[68] = new Nation_getAllyList_Reader();
		this.readerArray[69] = new Nation_getApplyAllyList_Reader();
		this.readerArray[70] = new Nation_getCanAllyList_Reader();
		this.readerArray[71] = new Nation_getNationInfoResponse_Reader();
		this.readerArray[72] = new Nation_getNationList_Reader();
		this.readerArray[218] = new Nation_getNationStat_Reader();
		this.readerArray[292] = new Nation_joinCreate_Reader();
		this.readerArray[74] = new Nation_pastApply_Reader();
		this.readerArray[75] = new Nation_relieveAlly_Reader();
		this.readerArray[313] = new Pvp_cancelPvpRoom_Reader();
		this.readerArray[314] = new Pvp_createPvpRoom_Reader();
		this.readerArray[324] = new Pvp_getPvpBattleStationInfo_Reader();
		this.readerArray[315] = new Pvp_getPvpRank_Reader();
		this.readerArray[316] = new Pvp_getPvpRoomInfoList_Reader();
		this.readerArray[317] = new Pvp_joinPvpBattle_Reader();
		this.readerArray[318] = new Pvp_joinPvpRoom_Reader();
		this.readerArray[319] = new Pvp_rejectPvpJoiner_Reader();
		this.readerArray[320] = new Pvp_startPvpBattle_Reader();
		this.readerArray[259] = new Quest_activityList_Reader();
		this.readerArray[260] = new Quest_awardActivity_Reader();
		this.readerArray[115] = new Quest_awardDailyQuest_Reader();
		this.readerArray[116] = new Quest_awardMainQuest_Reader();
		this.readerArray[244] = new Quest_awardRandomQuest_Reader();
		this.readerArray[245] = new Quest_changeRandomQuest_Reader();
		this.readerArray[117] = new Quest_getDailyQuestList_Reader();
		this.readerArray[118] = new Quest_getMainQuestList_Reader();
		this.readerArray[170] = new Rank_getHeroRank_Reader();
		this.readerArray[226] = new Rank_getLegionRank_Reader();
		this.readerArray[295] = new Rank_getLegionRankPage_Reader();
		this.readerArray[174] = new Rank_getNationRank_Reader();
		this.readerArray[171] = new Rank_getPlayerInfo_Reader();
		this.readerArray[172] = new Rank_getPlayerRank_Reader();
		this.readerArray[357] = new Recharge_HWPayCall_Reader();
		this.readerArray[329] = new Recharge_VnZingCreditsRequestBillingUrl_Reader();
		this.readerArray[343] = new Recharge_VnZingMePayCall_Reader();
		this.readerArray[302] = new Recharge_amazonPayCall_Reader();
		this.readerArray[243] = new Recharge_genUrl_Reader();
		this.readerArray[266] = new Recharge_getOrderInfo_Reader();
		this.readerArray[283] = new Recharge_googlePayCall_Reader();
		this.readerArray[339] = new Recharge_jinliPayCall_Reader();
		this.readerArray[294] = new Recharge_mmPayCall_Reader();
		this.readerArray[242] = new Recharge_orderId_Reader();
		this.readerArray[308] = new Recharge_paycall_Reader();
		this.readerArray[228] = new Recharge_recharge_Reader();
		this.readerArray[305] = new Recharge_telecomSpacePayCall_Reader();
		this.readerArray[344] = new Recharge_twPoint_Reader();
		this.readerArray[332] = new Recharge_unicomWoStorePayCall_Reader();
		this.readerArray[76] = new Resource_addCopperBuff_Reader();
		this.readerArray[77] = new Resource_addFoodBuff_Reader();
		this.readerArray[78] = new Resource_buyCopper_Reader();
		this.readerArray[79] = new Resource_buyFood_Reader();
		this.readerArray[80] = new Resource_changeCopper_Reader();
		this.readerArray[81] = new Resource_changeFood_Reader();
		this.readerArray[82] = new Resource_getResourcInfo_Reader();
		this.readerArray[337] = new Roulette_getRouletteFreeItems_Reader();
		this.readerArray[325] = new Roulette_getRouletteItems_Reader();
		this.readerArray[326] = new Roulette_refreshRoulette_Reader();
		this.readerArray[327] = new Roulette_turnOneTime_Reader();
		this.readerArray[338] = new Roulette_turnOneTimeByFree_Reader();
		this.readerArray[213] = new Skill_downHero_Reader();
		this.readerArray[214] = new Skill_onHero_Reader();
		this.readerArray[207] = new Sweep_attack_Reader();
		this.readerArray[208] = new Sweep_refresh_Reader();
		this.readerArray[240] = new Sweep_viewNpc_Reader();
		this.readerArray[83] = new Tech_cancleUpTech_Reader();
		this.readerArray[84] = new Tech_speedUpTech_Reader();
		this.readerArray[85] = new Tech_upgradeTech_Reader();
		this.readerArray[231] = new Title_getSalary_Reader();
		this.readerArray[232] = new Title_titleInfo_Reader();
		this.readerArray[233] = new Title_upgrade_Reader();
		this.readerArray[279] = new Tower_addReset_Reader();
		this.readerArray[270] = new Tower_attack_Reader();
		this.readerArray[271] = new Tower_autoAttack_Reader();
		this.readerArray[276] = new Tower_items_Reader();
		this.readerArray[272] = new Tower_pageInfo_Reader();
		this.readerArray[273] = new Tower_rank_Reader();
		this.readerArray[274] = new Tower_reset_Reader();
		this.readerArray[277] = new Tower_skip_Reader();
		this.readerArray[275] = new Tower_starAuto_Reader();
		this.readerArray[278] = new Tower_viewNpc_Reader();
		this.readerArray[267] = new Troop_addCureFund_Reader();
		this.readerArray[86] = new Troop_cancelProduce_Reader();
		this.readerArray[219] = new Troop_cureAllInjureTroops_Reader();
		this.readerArray[87] = new Troop_cureInjureTroops_Reader();
		this.readerArray[88] = new Troop_dismissInjureTroops_Reader();
		this.readerArray[89] = new Troop_dismissTroops_Reader();
		this.readerArray[90] = new Troop_produceTroop_Reader();
		this.readerArray[91] = new Troop_speedProduce_Reader();
		this.readerArray[285] = new User_changePlayerName_Reader();
		this.readerArray[120] = new User_checkPlayerName_Reader();
		this.readerArray[119] = new User_createPlayer_Reader();
		this.readerArray[210] = new User_getPlayerInfo_Reader();
		this.readerArray[121] = new User_getRandomPlayerName_Reader();
		this.readerArray[92] = new User_login_Reader();
		this.readerArray[286] = new User_newCreatePlayer_Reader();
		this.readerArray[287] = new User_newLogin_Reader();
		this.readerArray[330] = new User_savePlayerDeviceResigterId_Reader();
		this.readerArray[331] = new User_savePlayerDeviceType_Reader();
		this.readerArray[257] = new User_serverTime_Reader();
		this.readerArray[200] = new User_testConnect_Reader();
		this.readerArray[114] = new User_version_Reader();
		this.readerArray[265] = new User_vipInfo_Reader();
		this.readerArray[289] = new View_getPlayerView_Reader();
		// From here on the readers are the update and event readers. They share the same index
		// space with the action readers above, so their keys must not collide with any action key.
		this.readerArray[258] = new ActivityUpdateReader();
		this.readerArray[161] = new AlarmStationUpdateReader();
		this.readerArray[140] = new BattleStartUpdateReader();
		this.readerArray[356] = new BattleStationResultUpdateReader();
		this.readerArray[145] = new BattleStationUpdateReader();
		this.readerArray[93] = new BuildingUpdateReader();
		this.readerArray[303] = new CancelBattleCountUpdateReader();
		this.readerArray[112] = new ChatMsgEventReader();
		this.readerArray[162] = new CityNationUpdateReader();
		this.readerArray[227] = new ConfigUpdateReader();
		this.readerArray[94] = new ConnectLostEventReader();
		this.readerArray[268] = new CureFundUpdateReader();
		this.readerArray[220] = new DisconnectEventReader();
		this.readerArray[180] = new EquipUpdateReader();
		this.readerArray[95] = new FiefBuffUpdateReader();
		this.readerArray[163] = new FiefDataUpdateReader();
		this.readerArray[164] = new FiefInfoUpdateReader();
		this.readerArray[152] = new FiefResourceUpdateReader();
		this.readerArray[225] = new FriendRelationUpdateReader();
		this.readerArray[97] = new HeroBuffUpdateReader();
		this.readerArray[98] = new HeroUpdateReader();
		this.readerArray[99] = new InjureTroopsUpdateReader();
		this.readerArray[158] = new MailCountUpdateReader();
		this.readerArray[146] = new MarchUpdateReader();
		this.readerArray[100] = new NewAnnounceReader();
		this.readerArray[138] = new NewRelatedBattleFieldReader();
		this.readerArray[101] = new PlayerBuffUpdateReader();
		this.readerArray[192] = new PlayerExerUpdateReader();
		this.readerArray[102] = new PlayerInfoUpdateReader();
		this.readerArray[103] = new PlayerItemUpdateReader();
		this.readerArray[216] = new PlayerSkillUpdateReader();
		this.readerArray[104] = new PlayerTroopsUpdateReader();
		this.readerArray[269] = new PlayerVipUpdateReader();
		this.readerArray[109] = new ProduceInfoUpdateReader();
		this.readerArray[288] = new PromoteUpdateReader();
		this.readerArray[322] = new PvpBattleReportUpdateReader();
		this.readerArray[323] = new PvpBattleUpdateReader();
		this.readerArray[321] = new PvpRoomUpdateReader();
		this.readerArray[144] = new QuestCountUpdateReader();
		this.readerArray[293] = new QuestViewUpdateReader();
		this.readerArray[246] = new RandomQuestUpdateReader();
		this.readerArray[105] = new ResourceUpdateReader();
		this.readerArray[328] = new RouletteUpdateReader();
		this.readerArray[106] = new ServerInfoEventReader();
		this.readerArray[107] = new StatusUpdateReader();
		this.readerArray[206] = new SweepInfoUpdateReader();
		this.readerArray[113] = new SystemMsgEventReader();
		this.readerArray[108] = new TechUpdateReader();
		this.readerArray[351] = new TimeOverUpdateReader();
		// [reader initialize] //end

	}

	// Lets the inner readers reach the handler through their enclosing factory.
	static IClientEventHandler _access$0(ClientActionFactroy factroy) {
		return factroy.clientEventHandler;
	}

	// Scrambles the payload by a random bit shift (never a multiple of 8) and
	// prefixes it with the payload length and the shift used.
	private byte[] encode(byte[] nakedData) {
		// The unsigned shift clears the sign bit, so the value runs from 0 to 2147483647 and the
		// modulo below cannot go negative.
		int rand = ran.nextInt() >>> 1;
		// The shift amount now lies in 0 to 999999.
		rand = rand % 1000000;
		// Adding 1 to a multiple of 8 never yields another multiple of 8. The largest multiple
		// below 1000000 is 999992, so the result stays under 1000000. For example, 16 becomes 17
		// and 23 stays 23.
		if (rand % 8 == 0) {
			rand += 1;
		}
		// Nothing reassigns nakedData after this call, so the bytes written below are those of
		// this same array once the shift is done.
		BitUtils.shiftLeft(nakedData, rand);
		byte[] closedData = null;
		ByteArrayOutputStream bis = new ByteArrayOutputStream();
		DataOutputStream dis = new DataOutputStream(bis);
		try {
			// The frame is a 4-byte payload length, a 4-byte shift amount, then the payload, all
			// big-endian. The length is nakedData's as it stands after the shift. A 4-byte
			// payload, such as athletics_award's, gives a 12-byte frame whose first int is 4.
			dis.writeInt(nakedData.length);
			dis.writeInt(rand);
			dis.write(nakedData);
			dis.flush();
			// closedData stays null only if one of the writes throws, and that null is then
			// returned to the caller.
			closedData = bis.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return closedData;
	}

	public static int getProtocol() {
		return 855;
	}

    /**
	 * 处理服务器事件
	 * @param is
	 * @throws IOException
	 */
	public void eventDispath(DataInputStream is) throws IOException {
		// Each frame starts with two ints: the payload length, then a value given to
		// BitUtils.shiftRight together with the payload before any field is read.
		int dataLen = is.readInt();
		int random = is.readInt();

		// A negative length is rejected before anything is allocated. A length of zero passes and
		// yields an empty payload.
		if (dataLen < 0) {
			throw new IOException("invalid data length: " + dataLen);
		}

		// Both buffers start at no more than 8192 bytes, and the output grows only as bytes
		// actually arrive. A large declared length therefore cannot force one big allocation up
		// front. For example, dataLen 20000 is read as chunks of 8192, 8192 and 3616.
		ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.min(dataLen, 8192));
		byte[] chunk = new byte[Math.min(dataLen, 8192)];
		int remaining = dataLen;
		while (remaining > 0) {
			int n = Math.min(remaining, chunk.length);
			// readFully throws EOFException if the stream ends before n bytes arrive. That
			// exception leaves this method, and the frame is only partly consumed.
			is.readFully(chunk, 0, n);
			buffer.write(chunk, 0, n);
			remaining -= n;
		}
		byte[] datas = buffer.toByteArray();

		// This must run on the whole payload and before the event code is read, because the code
		// is the first field of the resulting bytes.
		BitUtils.shiftRight(datas, random);
		ByteArrayInputStream bais = new ByteArrayInputStream(datas);
		DataInputStream dis = new DataInputStream(bais);

		try {
			// A payload shorter than four bytes, including a zero-length one, makes this throw
			// EOFException out of the method. Only failures inside a reader are caught below.
			int eventCode = dis.readInt();
			// An out-of-range code is dropped without reading further. The whole frame was already
			// taken from is, so the next frame still starts at the right place.
			if (eventCode < 0 || eventCode >= readerArray.length) {
				return;
			}

			IReader reader = readerArray[eventCode];
			if (reader != null) {
				try {
					// The reader gets the stream just past the event code. Any bytes it leaves
					// unread are thrown away with the buffer.
					reader.read(dis);
				} catch (IOException e) {
					// A failing reader is printed and dropped, so the caller sees a normal return.
					e.printStackTrace();
					return;
				}

			}
		} finally {
			dis.close();
			bais.close();
		}
	}

	/**
	 * Shared by every array field. It reads the 4-byte big-endian count that precedes the
	 * elements. A count of zero is accepted and yields an empty array.
	 */
	private static int readArrayLength(DataInputStream dis) throws IOException {
		int length = dis.readInt();
		// A negative count would make the element loop run zero times and pass a corrupt stream
		// off as an empty array. Throwing stops the read at the bad count instead.
		if (length < 0)
		{
			throw new IOException("Invalid array length: " + length);
		}
		return length;
	}

	// </editor-fold>
	private static int readLength(DataInputStream input) throws IOException {
		// Same check as readArrayLength, under the name some readers call. The count is a 4-byte
		// big-endian int, so a prefix of FF FF FF FF reads as -1. Any negative count is rejected
		// with an IOException before a list is built, so no reader loops on it. Zero is allowed
		// and yields an empty array.
		int length = input.readInt();
		if (length < 0) {
			throw new IOException("Invalid array length: " + length);
		}
		return length;
	}

	public void athletics_addMaxTimes(int timesType) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(306);
			dos.writeInt(timesType);
			// DataOutputStream writes straight through to bos with no buffer of its own. So this
			// snapshot already holds every field, even though flush and close come after it. The
			// same holds in every method below.
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			// Any exception raised in this try block, including one from sendMessage, is caught
			// and ignored. A failed action is then simply not sent, and the caller gets no signal.
			// Every method below follows the same pattern.
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void athletics_attack(int rank, String requestLab) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(247);
			dos.writeInt(rank);
			// A null string is sent as a single false flag byte. Otherwise a true byte is followed
			// by writeUTF's 2-byte length and the modified UTF-8 bytes. If the encoding exceeds
			// 65535 bytes, writeUTF throws and the action is not sent. For rank 5 and "abc" the
			// payload is 4 + 4 + 1 + 2 + 3 = 14 bytes.
			if (requestLab == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(requestLab);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void athletics_award() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(254);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void athletics_chooseBattleHeros(String requestLab) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(248);
			if (requestLab == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(requestLab);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void athletics_histroryReport() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(249);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void athletics_pageInfo() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(250);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void athletics_rankInfo() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(251);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void athletics_speedCd() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(253);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void athletics_viewopponent(int rank) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(252);
			dos.writeInt(rank);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void battle_addBattleTroops(int marchId, String requestLab) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(194);
			dos.writeInt(marchId);
			if (requestLab == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(requestLab);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void battle_attackFief(int cityId, int fiefId, String requestLab) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(122);
			dos.writeInt(cityId);
			dos.writeInt(fiefId);
			if (requestLab == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(requestLab);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void battle_attackListNpc(int cityId, int listId, String requestLab) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(123);
			dos.writeInt(cityId);
			dos.writeInt(listId);
			if (requestLab == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(requestLab);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void battle_attackMapPoint(int mapId, int px, int py,
			String requestLab) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(124);
			dos.writeInt(mapId);
			dos.writeInt(px);
			dos.writeInt(py);
			if (requestLab == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(requestLab);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void battle_attackSecMapPoint(int mapId, int px, int py,
			String requestLab) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// This sends the same fields in the same order as battle_attackMapPoint, so the id
			// alone tells the two actions apart.
			dos.writeInt(347);
			dos.writeInt(mapId);
			dos.writeInt(px);
			dos.writeInt(py);
			if (requestLab == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(requestLab);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void battle_cancelBattle(int battleId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(296);
			dos.writeInt(battleId);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void battle_getCityDefendMarches(int cityId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(169);
			dos.writeInt(cityId);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void battle_getFiefBattles(int fiefId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(147);
			dos.writeInt(fiefId);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void battle_getMapPointBattles(int px, int py) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(148);
			dos.writeInt(px);
			dos.writeInt(py);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void battle_getMarchTime(int sX, int sY, int dX, int dY,
			String requestLab) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(166);
			dos.writeInt(sX);
			dos.writeInt(sY);
			dos.writeInt(dX);
			dos.writeInt(dY);
			if (requestLab == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(requestLab);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void battle_getReportContent(String requestLab) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(160);
			if (requestLab == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(requestLab);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void battle_joinBattle(int cityId, boolean mayor, int battleId,
			String requestLab) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(151);
			dos.writeInt(cityId);
			// This one-byte flag sits between two ints, so battleId starts at payload offset 9.
			// The reader must take the boolean before battleId.
			dos.writeBoolean(mayor);
			dos.writeInt(battleId);
			if (requestLab == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(requestLab);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void battle_preview(int dMapId, int dX, int dY, boolean isCity,
			String requestLab) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(197);
			dos.writeInt(dMapId);
			dos.writeInt(dX);
			dos.writeInt(dY);
			// isCity comes before the label's presence flag, so two boolean bytes follow dY back
			// to back when the label is null.
			dos.writeBoolean(isCity);
			if (requestLab == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(requestLab);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void battle_refreshBattle(int battleId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(224);
			dos.writeInt(battleId);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void battle_viewFiefDefends(int fiefId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(130);
			dos.writeInt(fiefId);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void battle_viewListNpcDefends(int listId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(131);
			dos.writeInt(listId);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void battle_viewMapPointDefends(int mapId, int pointId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(132);
			dos.writeInt(mapId);
			dos.writeInt(pointId);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void building_addBuildingLimit(int subordinate) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// Id 0 is an action id like any other. Ids only need to be distinct and to match what
			// the receiver expects.
			dos.writeInt(0);
			dos.writeInt(subordinate);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void building_cancleBuilding(int subordinate, int buildingId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(1);
			dos.writeInt(subordinate);
			dos.writeInt(buildingId);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void building_destroyBuilding(int subordinate, int buildingId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(2);
			dos.writeInt(subordinate);
			dos.writeInt(buildingId);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void building_destructBuilding(int subordinate, int buildingId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(3);
			dos.writeInt(subordinate);
			dos.writeInt(buildingId);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void building_newBuilding(int subordinate, int towerId, int position) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(4);
			dos.writeInt(subordinate);
			dos.writeInt(towerId);
			dos.writeInt(position);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void building_speedUpBuilding(int subordinate, int buildingId,
			boolean isGold, String requestLab) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(5);
			dos.writeInt(subordinate);
			dos.writeInt(buildingId);
			// isGold is written before the label's presence flag. Swapping the two would make the
			// receiver read one boolean as the other.
			dos.writeBoolean(isGold);
			if (requestLab == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(requestLab);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void building_upgradeBuilding(int suboridinate, int buildingId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(6);
			dos.writeInt(suboridinate);
			dos.writeInt(buildingId);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	/**
	 * key goes first, before the content's presence flag. A null content still sends a message, of
	 * 9 bytes.
	 */
	public void chat_sendMsg(int key, String content) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(110);
			dos.writeInt(key);
			if (content == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(content);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void chat_sendPrivateMsg(String toName, String content) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(111);
			// Each string carries its own presence flag, so either may be null on its own. With
			// both null the payload is the 4-byte id plus two false bytes, 6 bytes in all.
			if (toName == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(toName);
			}
			if (content == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(content);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void city_constructRoads(int listId, int buildTimesIndex) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(8);
			dos.writeInt(listId);
			dos.writeInt(buildTimesIndex);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void city_constructRoadsByGold(int listId, int buildTimesIndex) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// This sends the same fields as city_constructRoads, and only the id differs. The same
			// pairing holds for city_constructWalls and city_constructWallsByGold.
			dos.writeInt(9);
			dos.writeInt(listId);
			dos.writeInt(buildTimesIndex);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void city_constructWalls(int listId, int buildTimesIndex) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(10);
			dos.writeInt(listId);
			dos.writeInt(buildTimesIndex);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void city_constructWallsByGold(int listId, int buildTimesIndex) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(11);
			dos.writeInt(listId);
			dos.writeInt(buildTimesIndex);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void city_dukeLevy(int listId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(12);
			dos.writeInt(listId);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void city_expelFief(int listId, int position) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(13);
			dos.writeInt(listId);
			dos.writeInt(position);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	/**
	 * Shared request layout: a four-byte big-endian code, then the arguments in write order. The
	 * field order and types must match what the receiving side reads for that code.
	 */
	public void city_getCitysPages(String key, int pageNo) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(212);
			// A string is sent as a presence flag followed by writeUTF, so null goes out as a
			// single false byte instead of failing. For example, key "ab" with pageNo 2 gives 4 +
			// 1 + (2 + 2) + 4 = 13 bytes; a null key gives 9.
			if (key != null) {
				dos.writeBoolean(true);
				// writeUTF throws UTFDataFormatException when the encoded string exceeds 65535
				// bytes. The catch below then drops the request without sending anything.
				dos.writeUTF(key);
			} else {
				dos.writeBoolean(false);
			}
			dos.writeInt(pageNo);
			// The bytes are taken before flush. This works because DataOutputStream passes each
			// write straight through to the ByteArrayOutputStream.
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			// Any exception, whether from writing, encode, or sendMessage, is swallowed. The
			// caller cannot tell a dropped request from a sent one.
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	/**
	 * Example: cityId 3 and pageNo 1 give 12 bytes before encode: 00 00 00 0E, 00 00 00 03, 00 00
	 * 00 01.
	 */
	public void city_getFiefsPages(int cityId, int pageNo) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(14);
			dos.writeInt(cityId);
			dos.writeInt(pageNo);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void city_nationLevy(int cityId) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(15);
			dos.writeInt(cityId);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void config_backgroundMusic(boolean closed) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(134);
			dos.writeBoolean(closed);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void config_battleEffect(boolean closed) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(135);
			dos.writeBoolean(closed);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void config_operateSound(boolean closed) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(136);
			dos.writeBoolean(closed);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	/**
	 * The volume is written as a full int with no range check here, so any value reaches the
	 * receiver unchanged.
	 */
	public void config_volume(int volume) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(137);
			dos.writeInt(volume);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void equip_change(int equipId) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(281);
			dos.writeInt(equipId);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void equip_depart(int equipId) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(234);
			dos.writeInt(equipId);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	/**
	 * A request with no arguments is only the four-byte code.
	 */
	public void equip_departAll() {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(235);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void equip_departSameEquip(String vocation) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(312);
			if (vocation != null) {
				dos.writeBoolean(true);
				dos.writeUTF(vocation);
			} else {
				dos.writeBoolean(false);
			}
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void equip_downHero(int heroId, int vocationType, int equipId) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(181);
			dos.writeInt(heroId);
			dos.writeInt(vocationType);
			dos.writeInt(equipId);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void equip_onHero(int heroId, int vocationType, int equipId) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(182);
			dos.writeInt(heroId);
			dos.writeInt(vocationType);
			dos.writeInt(equipId);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void equip_upgrade(int equipUUID) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(183);
			dos.writeInt(equipUUID);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	/**
	 * This differs from equip_upgrade only in its code, 346 instead of 183. The single int
	 * argument is the same.
	 */
	public void equip_upgradeTenTimes(int equipUUID) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(346);
			dos.writeInt(equipUUID);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	/**
	 * loopTime is written after the optional string, so the receiver must read the flag, and the
	 * string when present, before it.
	 */
	public void exer_attack(int npcId, String checkKey, int loopTime) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(190);
			dos.writeInt(npcId);
			if (checkKey != null) {
				dos.writeBoolean(true);
				dos.writeUTF(checkKey);
			} else {
				dos.writeBoolean(false);
			}
			dos.writeInt(loopTime);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void exer_viewNpc(int exerId) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(217);
			dos.writeInt(exerId);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void fief_advMoveFief(int targetCityId, int heroId) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(16);
			dos.writeInt(targetCityId);
			dos.writeInt(heroId);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void fief_changeFiefName(int fiefId, String fiefName) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(150);
			dos.writeInt(fiefId);
			if (fiefName != null) {
				dos.writeBoolean(true);
				dos.writeUTF(fiefName);
			} else {
				dos.writeBoolean(false);
			}
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void fief_createFief(int cityId) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(17);
			dos.writeInt(cityId);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void fief_deleteFief(int fiefId) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(239);
			dos.writeInt(fiefId);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void fief_enterFief(int fiefId) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(18);
			dos.writeInt(fiefId);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void fief_getAdvMoveCitys(int heroId) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(19);
			dos.writeInt(heroId);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	/**
	 * cityId here is a flagged string, unlike the int cityId in other requests, so its wire form
	 * differs.
	 */
	public void fief_getFiefInfos(String cityId) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(211);
			if (cityId != null) {
				dos.writeBoolean(true);
				dos.writeUTF(cityId);
			} else {
				dos.writeBoolean(false);
			}
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void fief_moveFief(int fiefId) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(20);
			dos.writeInt(fiefId);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	/**
	 * playerId is a flagged string here, while friends_deletePlayerRelation sends playerUUID as a
	 * plain int.
	 */
	public void friends_addOrUpdatePlayerRelation(String playerId, int relationType) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(222);
			if (playerId != null) {
				dos.writeBoolean(true);
				dos.writeUTF(playerId);
			} else {
				dos.writeBoolean(false);
			}
			dos.writeInt(relationType);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void friends_deletePlayerRelation(int playerUUID, int relationType) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(223);
			dos.writeInt(playerUUID);
			dos.writeInt(relationType);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void friends_getRelationList(int relationType) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(221);
			dos.writeInt(relationType);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void hero_addHeroToStorage(int heroId, String uuid) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(340);
			dos.writeInt(heroId);
			if (uuid != null) {
				dos.writeBoolean(true);
				dos.writeUTF(uuid);
			} else {
				dos.writeBoolean(false);
			}
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	/**
	 * isPeriod is a single byte from writeBoolean, written after three ints: 4 + 12 + 1 = 17 bytes
	 * in all.
	 */
	public void hero_addLoyalty(int heroId, int playerId, int fromType, boolean isPeriod) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(21);
			dos.writeInt(heroId);
			dos.writeInt(playerId);
			dos.writeInt(fromType);
			dos.writeBoolean(isPeriod);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	/**
	 * All five arguments are ints written in parameter order, for 24 bytes including the code.
	 */
	public void hero_addPoints(int heroId, int type, int controller, int reset, int type2) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(22);
			dos.writeInt(heroId);
			dos.writeInt(type);
			dos.writeInt(controller);
			dos.writeInt(reset);
			dos.writeInt(type2);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void hero_addStrength(int heroId, int playerId, String uuid) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(23);
			dos.writeInt(heroId);
			dos.writeInt(playerId);
			if (uuid != null) {
				dos.writeBoolean(true);
				dos.writeUTF(uuid);
			} else {
				dos.writeBoolean(false);
			}
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void hero_addTrainPlace() {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(261);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void hero_addTroop(int heroId, int trainCode) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(24);
			dos.writeInt(heroId);
			dos.writeInt(trainCode);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	/**
	 * isHired is sent as an int and comes before heroId, so swapping the two arguments changes
	 * what the receiver sees.
	 */
	public void hero_alterName(int isHired, int heroId, String heroName) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(25);
			dos.writeInt(isHired);
			dos.writeInt(heroId);
			if (heroName != null) {
				dos.writeBoolean(true);
				dos.writeUTF(heroName);
			} else {
				dos.writeBoolean(false);
			}
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void hero_callBackMarch(int traceId, int advId) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(167);
			dos.writeInt(traceId);
			dos.writeInt(advId);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void hero_defendCity(int heroId, String model, int modelTickets) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(26);
			dos.writeInt(heroId);
			if (model != null) {
				dos.writeBoolean(true);
				dos.writeUTF(model);
			} else {
				dos.writeBoolean(false);
			}
			dos.writeInt(modelTickets);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	/**
	 * controller is a flagged string here but an int in hero_defendRes. Each layout is fixed per
	 * code and cannot be shared between them.
	 */
	public void hero_defendFief(int heroId, String controller, int resType) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(27);
			dos.writeInt(heroId);
			if (controller != null) {
				dos.writeBoolean(true);
				dos.writeUTF(controller);
			} else {
				dos.writeBoolean(false);
			}
			dos.writeInt(resType);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	/**
	 * The order is an int, then the flagged string, then three ints. The string's variable length
	 * shifts every later field.
	 */
	public void hero_defendRes(int heroId, String fiefId, int controller, int worker, int resType) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(28);
			dos.writeInt(heroId);
			if (fiefId != null) {
				dos.writeBoolean(true);
				dos.writeUTF(fiefId);
			} else {
				dos.writeBoolean(false);
			}
			dos.writeInt(controller);
			dos.writeInt(worker);
			dos.writeInt(resType);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void hero_endTrain(int accountId, int heroId) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(29);
			dos.writeInt(accountId);
			dos.writeInt(heroId);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void hero_getHireHeros() {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(30);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void hero_getPlayerHeros(int heroId) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(31);
			dos.writeInt(heroId);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	/**
	 * Layout is the code, heroId, typeId, then an optional string. With heroName "Ab" the payload
	 * is 4 + 4 + 4 + 1 flag + 2 length + 2 bytes = 17 bytes; with null it is 13 bytes.
	 */
	public void hero_heroRebirth(int heroId, int typeId, String heroName) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			// The action code comes first so the receiver can choose the layout before reading
			// anything else. It is written as four bytes, high byte first.
			dataStream.writeInt(307);
			dataStream.writeInt(heroId);
			dataStream.writeInt(typeId);
			// writeUTF cannot carry null, so each nullable string is preceded by a one-byte
			// presence flag. Null writes only the flag. An empty string writes the flag plus a
			// two-byte zero length, so the receiver can tell the two apart.
			if (heroName == null) dataStream.writeBoolean(false);
			else {
				dataStream.writeBoolean(true);
				// writeUTF prefixes a two-byte count of modified UTF-8 bytes, not characters. Text
				// over 65535 encoded bytes throws, which lands in the catch below, and nothing is
				// sent. Characters outside ASCII take two or three bytes each, so the limit can be
				// reached well before 65535 characters.
				dataStream.writeUTF(heroName);
			}
			// Taking the bytes before flush works because DataOutputStream keeps no buffer of its
			// own and has already passed every byte to dataBytes. If a buffering stream were
			// placed between them, this call would have to move after flush. The returned array is
			// a copy, so closing the streams afterwards does not affect it.
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			// Closing a ByteArrayOutputStream has no effect; neither stream holds an external
			// resource.
			dataBytes.close();

			// encode sees only the finished payload. Anything thrown by writing, by encode or by
			// sendMessage is caught by the empty handler, so the caller gets no signal when a
			// message is not sent.
			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	/**
	 * No arguments, so the payload is just the 4-byte action code.
	 */
	public void hero_heroTips() {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(264);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	/**
	 * Same layout as hero_heroRebirth under a different action code; changing one layout does not
	 * change the other.
	 */
	public void hero_heroWine(int heroId, int typeId, String heroName) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(334);
			dataStream.writeInt(heroId);
			dataStream.writeInt(typeId);
			if (heroName == null) dataStream.writeBoolean(false);
			else {
				dataStream.writeBoolean(true);
				dataStream.writeUTF(heroName);
			}
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void hero_hireHero(int t, int index) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(32);
			dataStream.writeInt(t);
			dataStream.writeInt(index);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void hero_kick(int t, int position) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(33);
			dataStream.writeInt(t);
			dataStream.writeInt(position);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void hero_namedHeroInfos(int templateId) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(209);
			dataStream.writeInt(templateId);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	/**
	 * The trailing boolean takes one byte (1 for true, 0 for false), so the payload is always 13
	 * bytes.
	 */
	public void hero_persuadeHero(int heroId, int pointIndex, boolean isOffset) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(34);
			dataStream.writeInt(heroId);
			dataStream.writeInt(pointIndex);
			dataStream.writeBoolean(isOffset);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	/**
	 * The int precedes the optional string. Swapping them would shift where the receiver finds the
	 * presence flag.
	 */
	public void hero_positionAlter(int type, String sourceJson) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(311);
			dataStream.writeInt(type);
			if (sourceJson == null) dataStream.writeBoolean(false);
			else {
				dataStream.writeBoolean(true);
				dataStream.writeUTF(sourceJson);
			}
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void hero_rebirth(int index, int type) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(304);
			dataStream.writeInt(index);
			dataStream.writeInt(type);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void hero_refreshHireHeros(String source) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(35);
			if (source == null) dataStream.writeBoolean(false);
			else {
				dataStream.writeBoolean(true);
				dataStream.writeUTF(source);
			}
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void hero_release(int t, int position) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(36);
			dataStream.writeInt(t);
			dataStream.writeInt(position);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void hero_relieveTroop(int index, int pageIndex) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(37);
			dataStream.writeInt(index);
			dataStream.writeInt(pageIndex);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	/**
	 * The third argument is a boolean and takes one byte, giving a fixed 13-byte payload.
	 */
	public void hero_rescue(int type, int index, boolean pageIndex) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(38);
			dataStream.writeInt(type);
			dataStream.writeInt(index);
			dataStream.writeBoolean(pageIndex);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void hero_resetPoints(int index, int type) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(39);
			dataStream.writeInt(index);
			dataStream.writeInt(type);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void hero_selectAddExpType(int bookIndex, int heroIndx, int abortCount) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(262);
			dataStream.writeInt(bookIndex);
			dataStream.writeInt(heroIndx);
			dataStream.writeInt(abortCount);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	/**
	 * The int index comes after the optional string, so its offset depends on the flag. It starts
	 * at byte 9 when sourceJson is null, and at byte 11 plus the encoded string length otherwise.
	 */
	public void hero_send(int type, String sourceJson, int index) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(40);
			dataStream.writeInt(type);
			if (sourceJson == null) dataStream.writeBoolean(false);
			else {
				dataStream.writeBoolean(true);
				dataStream.writeUTF(sourceJson);
			}
			// The receiver must read the flag, and the string if present, before it can locate
			// this int.
			dataStream.writeInt(index);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	/**
	 * Four ints after the code give a fixed 20-byte payload.
	 */
	public void hero_setTroop(int index, int type, int pageIndex, int pos) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(41);
			dataStream.writeInt(index);
			dataStream.writeInt(type);
			dataStream.writeInt(pageIndex);
			dataStream.writeInt(pos);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void hero_speedUpMarch(int index, int type, String sourceJson) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(168);
			dataStream.writeInt(index);
			dataStream.writeInt(type);
			if (sourceJson == null) dataStream.writeBoolean(false);
			else {
				dataStream.writeBoolean(true);
				dataStream.writeUTF(sourceJson);
			}
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void hero_takeHeroFromStorage(int index, String sourceJson) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(341);
			dataStream.writeInt(index);
			if (sourceJson == null) dataStream.writeBoolean(false);
			else {
				dataStream.writeBoolean(true);
				dataStream.writeUTF(sourceJson);
			}
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void hero_train(int type, int heroId, int trainId, boolean isFast) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(42);
			dataStream.writeInt(type);
			dataStream.writeInt(heroId);
			dataStream.writeInt(trainId);
			dataStream.writeBoolean(isFast);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	/**
	 * Three optional strings each carry their own flag, with itemCount between the second and
	 * third. With all three null the payload is 4 + 4 + 4 + 1 + 1 + 4 + 1 = 19 bytes.
	 */
	public void hero_upgradeSegment(int heroid, int itemIndex, String heroids, String itemids, int itemCount, String type) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(342);
			dataStream.writeInt(heroid);
			dataStream.writeInt(itemIndex);
			if (heroids == null) dataStream.writeBoolean(false);
			else {
				dataStream.writeBoolean(true);
				dataStream.writeUTF(heroids);
			}
			if (itemids == null) dataStream.writeBoolean(false);
			else {
				dataStream.writeBoolean(true);
				dataStream.writeUTF(itemids);
			}
			// The position of itemCount depends on whether heroids and itemids were present, so
			// the receiver must read both flags and strings first.
			dataStream.writeInt(itemCount);
			if (type == null) dataStream.writeBoolean(false);
			else {
				dataStream.writeBoolean(true);
				dataStream.writeUTF(type);
			}
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	/**
	 * bookNum travels as an optional string, not as an int; a receiver reading an int here would
	 * misread the stream.
	 */
	public void hero_useExpBook(int heroIndex, int bookIndex, String bookNum) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(263);
			dataStream.writeInt(heroIndex);
			dataStream.writeInt(bookIndex);
			if (bookNum == null) dataStream.writeBoolean(false);
			else {
				dataStream.writeBoolean(true);
				dataStream.writeUTF(bookNum);
			}
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void item_buyItem(int itemId, int t) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(43);
			dataStream.writeInt(itemId);
			dataStream.writeInt(t);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void item_dropItem(String items) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(44);
			if (items == null) dataStream.writeBoolean(false);
			else {
				dataStream.writeBoolean(true);
				dataStream.writeUTF(items);
			}
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void item_getItems() {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(173);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void item_getShopItems() {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(45);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	/**
	 * index is sent as an optional string, so a null index still produces a one-byte field.
	 */
	public void item_openCard(String index) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(230);
			if (index == null) dataStream.writeBoolean(false);
			else {
				dataStream.writeBoolean(true);
				dataStream.writeUTF(index);
			}
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void item_openChest(String index) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(46);
			if (index == null) dataStream.writeBoolean(false);
			else {
				dataStream.writeBoolean(true);
				dataStream.writeUTF(index);
			}
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void item_useItem(String items) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(165);
			if (items == null) dataStream.writeBoolean(false);
			else {
				dataStream.writeBoolean(true);
				dataStream.writeUTF(items);
			}
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void legion_acceptApply(int id) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(47);
			dataStream.writeInt(id);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void legion_addMemeberLimit() {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(48);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void legion_apply(int id) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(49);
			dataStream.writeInt(id);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void legion_applyBattles() {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(297);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void legion_applyList() {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(50);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void legion_battlesPage() {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(298);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void legion_changeAnnounce(String announce) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(51);
			if (announce == null) dataStream.writeBoolean(false);
			else {
				dataStream.writeBoolean(true);
				dataStream.writeUTF(announce);
			}
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void legion_changeName(String name) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(284);
			if (name == null) dataStream.writeBoolean(false);
			else {
				dataStream.writeBoolean(true);
				dataStream.writeUTF(name);
			}
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void legion_create(String name) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(52);
			if (name == null) dataStream.writeBoolean(false);
			else {
				dataStream.writeBoolean(true);
				dataStream.writeUTF(name);
			}
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void legion_eventList(int id) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(53);
			dataStream.writeInt(id);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void legion_getLegionBattle() {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(299);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	/**
	 * Layout is the code, a one-byte boolean, the optional name, then pageIndex. The boolean and
	 * the name flag are both single bytes, so swapping them would keep the length but change their
	 * meaning.
	 */
	public void legion_getList(boolean all, String name, int pageIndex) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(54);
			dataStream.writeBoolean(all);
			if (name == null) dataStream.writeBoolean(false);
			else {
				dataStream.writeBoolean(true);
				dataStream.writeUTF(name);
			}
			// pageIndex follows a field of variable length. It sits at byte 9 when name is null,
			// and at byte 11 plus the encoded name length otherwise.
			dataStream.writeInt(pageIndex);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void legion_histroryReport(int pageIndex) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(300);
			dataStream.writeInt(pageIndex);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	/**
	 * The two ints come before the optional heros string, so they always occupy bytes 4 to 11 of
	 * the payload.
	 */
	public void legion_joinLegionBattle(int id, int joinType, String heros) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(301);
			dataStream.writeInt(id);
			dataStream.writeInt(joinType);
			if (heros == null) dataStream.writeBoolean(false);
			else {
				dataStream.writeBoolean(true);
				dataStream.writeUTF(heros);
			}
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

    /**
     * Body is 12 bytes: the leading int, then legionId, then playerId, each 4 bytes big-endian.
     * For example, 55, 3, 7 gives 00 00 00 37 | 00 00 00 03 | 00 00 00 07.
     */
    public void legion_kick(int legionId, int playerId) {
        // Any exception in building or sending is caught and dropped in every method of this
        // class. The caller gets no return value or signal, and nothing is sent if the failure
        // comes before sendMessage.
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            // The leading int is the only thing that tells this request apart from one with the
            // same field layout, such as legion_transferLeader below.
            dos.writeInt(55);
            dos.writeInt(legionId);
            dos.writeInt(playerId);
            // DataOutputStream writes straight through to the ByteArrayOutputStream and keeps no
            // buffer of its own. Taking the array before flush therefore already holds every byte.
            // If a buffering stream is put in between, the array must be taken after flush.
            byte[] data = bos.toByteArray();
            // Flushing and closing an in-memory stream holds no outside resource. These calls do
            // not change the array already taken.
            dos.flush();
            dos.close();
            bos.close();
            // The raw body goes through encode before sending, so sender never sees the bare bytes
            // built above.
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    /**
     * Body is 8 bytes: the leading int and legionId.
     */
    public void legion_members(int legionId) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(56);
            dos.writeInt(legionId);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    /**
     * Requests with no fields send only the 4-byte leading int. legion_myLegion, legion_quit, the
     * mall page, and the nation list and page requests below follow the same pattern.
     */
    public void legion_militaryList() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(57);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void legion_myLegion() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(58);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    /**
     * Body is 16 bytes: the leading int, legionId, playerId, then rank.
     */
    public void legion_promote(int legionId, int playerId, int rank) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(59);
            dos.writeInt(legionId);
            dos.writeInt(playerId);
            dos.writeInt(rank);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void legion_quit() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(60);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void legion_refuseApply(int playerId) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(61);
            dos.writeInt(playerId);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void legion_transferLeader(int legionId, int playerId) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(62);
            dos.writeInt(legionId);
            dos.writeInt(playerId);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    /**
     * The boolean is written as a single byte, 1 for true and 0 for false. The body is 4 + 4 + 1 =
     * 9 bytes.
     */
    public void mail_deleteAllMail(int mailType, boolean flag) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(184);
            dos.writeInt(mailType);
            dos.writeBoolean(flag);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    /**
     * Strings are sent as a presence byte and, only when present, a writeUTF value. A null mailId
     * gives a 5-byte body: the int and a 0 byte. An empty string gives the int, a 1 byte and a
     * zero length, so null and "" stay distinct on the wire.
     */
    public void mail_deleteMail(String mailId) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(153);
            // The presence byte must come before the string. The reader needs it to know whether a
            // length prefix follows.
            if (mailId == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                // writeUTF puts a 2-byte length before the modified UTF-8 bytes. "abc" makes the
                // body 4 + 1 + 2 + 3 = 10 bytes. Text over 65535 encoded bytes makes writeUTF
                // throw, and the catch then drops the whole request.
                dos.writeUTF(mailId);
            }
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    /**
     * page and pageSize are passed as given. Nothing here checks for zero, negative or
     * out-of-range values.
     */
    public void mail_getMailPage(int page, int pageSize) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(154);
            dos.writeInt(page);
            dos.writeInt(pageSize);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    /**
     * Same layout as mail_getMailPage. Only the leading int differs.
     */
    public void mail_getUnreadMailPage(int page, int pageSize) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(155);
            dos.writeInt(page);
            dos.writeInt(pageSize);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void mail_markAsReaded(String mailId) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(156);
            if (mailId == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(mailId);
            }
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    /**
     * Two optional strings, each with its own presence byte. Title comes before content, so a null
     * title still leaves the content field in its place. With both null the body is 4 + 1 + 1 = 6
     * bytes.
     */
    public void mail_sendGmMail(String title, String content) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(159);
            if (title == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(title);
            }
            if (content == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(content);
            }
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    /**
     * Three optional strings in the order receiver, title, content. Each is independently null or
     * present, and a null field takes one byte.
     */
    public void mail_sendMail(String receiver, String title, String content) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(157);
            if (receiver == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(receiver);
            }
            if (title == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(title);
            }
            if (content == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(content);
            }
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    /**
     * itemId and count are sent unchecked. A zero or negative count reaches the sender as is.
     */
    public void mall_exchangeMallItem(int itemId, int count) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(175);
            dos.writeInt(itemId);
            dos.writeInt(count);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void mall_getMallPage() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(176);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    /**
     * x and y are plain 4-byte ints, with no bounds applied here.
     */
    public void map_aroundFields(int x, int y) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(185);
            dos.writeInt(x);
            dos.writeInt(y);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void map_checkAroundCity(int x, int y) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(199);
            dos.writeInt(x);
            dos.writeInt(y);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void map_enemyAroundCitys(int nationId) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(189);
            dos.writeInt(nationId);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void map_enemyCitys(int nationId, int page, int pageSize) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(186);
            dos.writeInt(nationId);
            dos.writeInt(page);
            dos.writeInt(pageSize);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void map_enemyFiefs(int nationId, int page) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(187);
            dos.writeInt(nationId);
            dos.writeInt(page);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void map_enemyNations(int nationId) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(188);
            dos.writeInt(nationId);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    /**
     * Body is 16 bytes: the leading int, x, y and range.
     */
    public void map_getMapData(int x, int y, int range) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(63);
            dos.writeInt(x);
            dos.writeInt(y);
            dos.writeInt(range);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    /**
     * Same layout as map_getMapData. Only the leading int differs.
     */
    public void map_getSecMapData(int x, int y, int range) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(348);
            dos.writeInt(x);
            dos.writeInt(y);
            dos.writeInt(range);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    /**
     * Field order is mapId, then x, then y. Swapping x and y would still produce a valid-looking
     * 16-byte body.
     */
    public void map_giveUpResourcePoint(int mapId, int x, int y) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(139);
            dos.writeInt(mapId);
            dos.writeInt(x);
            dos.writeInt(y);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    /**
     * A null cityName sends a 0 presence byte with no string.
     */
    public void map_searchCity(String cityName) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(256);
            if (cityName == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(cityName);
            }
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void nation_ally(int nationId) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(64);
            dos.writeInt(nationId);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void nation_change(int nationId) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(309);
            dos.writeInt(nationId);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    /**
     * A null announce sends only a 0 presence byte. The length limit of writeUTF applies to long
     * text, and a longer announce is dropped silently.
     */
    public void nation_changeAnnounce(String announce) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(241);
            if (announce == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(announce);
            }
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void nation_changePage() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(310);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void nation_create(int nationId) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(290);
            dos.writeInt(nationId);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void nation_createNation() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(65);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void nation_createPage() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(291);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    /**
     * The amounts are 8-byte longs, unlike the 4-byte fields elsewhere. The body is 4 + 8 + 8 = 20
     * bytes.
     */
    public void nation_donateResources(long firstAmount, long secondAmount) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(66);
            // firstAmount must be written before secondAmount. Both have the same type, so
            // swapping them goes unnoticed by the format.
            dos.writeLong(firstAmount);
            dos.writeLong(secondAmount);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    /**
     * This request takes a single int amount, not the pair of longs used by
     * nation_donateResources.
     */
    public void nation_fastDonateResources(int amount) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(67);
            dos.writeInt(amount);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void nation_getAllyList() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(68);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void nation_getApplyAllyList() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(69);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void nation_getCanAllyList() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(70);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void nation_getNationInfoResponse() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(71);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void nation_getNationList() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(72);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void nation_getNationStat(int nationId) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(218);
            dos.writeInt(nationId);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void nation_joinCreate(int nationId) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(292);
            dos.writeInt(nationId);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void nation_pastApply(int nationId) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(74);
            dos.writeInt(nationId);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void nation_relieveAlly(int nationId) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(75);
            dos.writeInt(nationId);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    /**
     * Body is 8 bytes: the leading int and roomId.
     */
    public void pvpBattle_cancelPvpRoom(int roomId) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(313);
            dos.writeInt(roomId);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    /**
     * Two optional strings followed by a fixed int. With both strings null the body is 4 + 1 + 1 +
     * 4 = 10 bytes. With name "ab" and a null password it is 4 + 1 + 2 + 2 + 1 + 4 = 14 bytes.
     */
    public void pvpBattle_createPvpRoom(String roomName, String password, int roomType) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(314);
            if (roomName == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(roomName);
            }
            if (password == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(password);
            }
            // roomType comes after both string fields. Its offset therefore depends on which
            // strings are present and how long they are, so the reader must parse the strings
            // first.
            dos.writeInt(roomType);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

	public void pvpBattle_getPvpBattleStationInfo(int position) {
		// Any exception from the writes, from encode or from sendMessage is caught and dropped by
		// the empty handler. If the failure comes before sendMessage, nothing is sent, and the
		// caller is never told in either case.
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// The -1 is always overwritten on the next line, so -1 is never written as a request
			// code.
			int requestType = -1;
			requestType = 324;
			// Every request starts with its 4-byte big-endian type code. The arguments follow in
			// the order written, with no separators and no overall length, so the order and width
			// of each write is the byte layout that gets sent.
			dos.writeInt(requestType);
			dos.writeInt(position);
			// The bytes are taken before flush and close. DataOutputStream keeps no buffer of its
			// own over a ByteArrayOutputStream, so every write above is already in bos here.
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			// Only the encoded result is passed to the sender; the raw bytes are replaced and
			// never sent.
			data = encode(data);
			// Each call makes exactly one sendMessage call, with no retry.
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * The boolean is written as a single byte, 1 for true and 0 for false, so this body is 5
	 * bytes.
	 */
	public void pvpBattle_getPvpRank(boolean hasTime) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 315;
			dos.writeInt(requestType);
			dos.writeBoolean(hasTime);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * For example, (2, 20) gives 12 bytes before encoding: the code 316, then 2, then 20, each as
	 * a 4-byte int.
	 */
	public void pvpBattle_getPvpRoomInfoList(int pageIndex, int pageSize) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 316;
			dos.writeInt(requestType);
			dos.writeInt(pageIndex);
			dos.writeInt(pageSize);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * Layout: code 317, battleId, isChallenge as one byte, heroUid, then ecode as a flagged
	 * string.
	 */
	public void pvpBattle_joinPvpBattle(int battleId, boolean isChallenge, int heroUid, String ecode) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 317;
			dos.writeInt(requestType);
			dos.writeInt(battleId);
			dos.writeBoolean(isChallenge);
			dos.writeInt(heroUid);
			// A null ecode costs one byte (false). A non-null one is a true byte, then writeUTF's
			// 2-byte length and its modified UTF-8 bytes, so "ab" takes 1 + 2 + 2 = 5 bytes and ""
			// takes 3, which keeps an empty string distinct from null. If the encoded string is
			// longer than 65535 bytes, writeUTF throws, the exception is dropped and nothing is
			// sent.
			if (ecode == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(ecode);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * Same flagged-string rule as joinPvpBattle. The layout here is code 318, roomId, isClose as
	 * one byte, then ecode.
	 */
	public void pvpBattle_joinPvpRoom(int roomId, boolean isClose, String ecode) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 318;
			dos.writeInt(requestType);
			dos.writeInt(roomId);
			dos.writeBoolean(isClose);
			if (ecode == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(ecode);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * The code 319 is followed by battleId and then uni, each as a 4-byte int.
	 */
	public void pvpBattle_rejectPvpJoiner(int battleId, int uni) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 319;
			dos.writeInt(requestType);
			dos.writeInt(battleId);
			dos.writeInt(uni);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * The body is the code 320 followed by battleId, 8 bytes in all.
	 */
	public void pvpBattle_startPvpBattle(int battleId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 320;
			dos.writeInt(requestType);
			dos.writeInt(battleId);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * With no arguments, the body is only the 4-byte code 259.
	 */
	public void quest_activityList() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 259;
			dos.writeInt(requestType);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	public void quest_awardActivity(int activityId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 260;
			dos.writeInt(requestType);
			dos.writeInt(activityId);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * This method writes the same layout as quest_awardActivity and quest_awardMainQuest: the
	 * code, then one int. Only the codes 115, 260 and 116 tell these three requests apart.
	 */
	public void quest_awardDailyQuest(int activityId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 115;
			dos.writeInt(requestType);
			dos.writeInt(activityId);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	public void quest_awardMainQuest(int activityId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 116;
			dos.writeInt(requestType);
			dos.writeInt(activityId);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * This request and quest_changeRandomQuest have no arguments and differ only in their codes,
	 * 244 and 245.
	 */
	public void quest_awardRandomQuest() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 244;
			dos.writeInt(requestType);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	public void quest_changeRandomQuest() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 245;
			dos.writeInt(requestType);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * The two list requests have no arguments and differ only in their codes, 117 and 118.
	 */
	public void quest_getDailyQuestList() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 117;
			dos.writeInt(requestType);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	public void quest_getMainQuestList() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 118;
			dos.writeInt(requestType);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * The flagged nationality string comes first, before the three ints, and initFlag is the last
	 * byte. Swapping the string after the ints would change every offset that follows.
	 */
	public void rank_getHeroRank(String nationality, int type, int heroUid, int pageIndex, boolean initFlag) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 170;
			dos.writeInt(requestType);
			if (nationality == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(nationality);
			}
			dos.writeInt(type);
			dos.writeInt(heroUid);
			dos.writeInt(pageIndex);
			dos.writeBoolean(initFlag);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * The body is the code 226 followed by type, 8 bytes in all.
	 */
	public void rank_getLegionRank(int type) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 226;
			dos.writeInt(requestType);
			dos.writeInt(type);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * The parameter named requestType is written as an ordinary int after index. The request code
	 * actually sent is 295, held in x.
	 */
	public void rank_getLegionRankPage(int index, int requestType, int type) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int x = -1;
			x = 295;
			dos.writeInt(x);
			dos.writeInt(index);
			dos.writeInt(requestType);
			dos.writeInt(type);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * Same layout as rank_getHeroRank up to pageIndex, but under code 174 and without the trailing
	 * initFlag byte.
	 */
	public void rank_getNationRank(String nationality, int type, int heroUid, int pageIndex) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 174;
			dos.writeInt(requestType);
			if (nationality == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(nationality);
			}
			dos.writeInt(type);
			dos.writeInt(heroUid);
			dos.writeInt(pageIndex);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * The body is only the flag and, when the name is non-null, its UTF form.
	 */
	public void rank_getPlayerInfo(String playerName) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 171;
			dos.writeInt(requestType);
			if (playerName == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(playerName);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * The name comes first as a flagged string, followed by type, learnSkillId and level as 4-byte
	 * ints.
	 */
	public void rank_getPlayerRank(String name, int type, int learnSkillId, int level) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 172;
			dos.writeInt(requestType);
			if (name == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(name);
			}
			dos.writeInt(type);
			dos.writeInt(learnSkillId);
			dos.writeInt(level);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * Here orderId and price are both sent as 4-byte ints.
	 */
	public void recharge_HWPayCall(int orderId, int price) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 357;
			dos.writeInt(requestType);
			dos.writeInt(orderId);
			dos.writeInt(price);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * Each of the five strings carries its own flag, so any of them may be null independently. The
	 * price int always comes first.
	 */
	public void recharge_VnZingCreditsRequestBillingUrl(int price, String description, String type, String title,
			String orderId, String currentCoin) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 329;
			dos.writeInt(requestType);
			dos.writeInt(price);
			if (description == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(description);
			}
			if (type == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(type);
			}
			if (title == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(title);
			}
			if (orderId == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(orderId);
			}
			if (currentCoin == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(currentCoin);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * Four flagged strings follow the price. A null num still writes its false byte, so the body
	 * never ends early.
	 */
	public void recharge_VnZingMePayCall(int price, String description, String type, String payload, String num) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 343;
			dos.writeInt(requestType);
			dos.writeInt(price);
			if (description == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(description);
			}
			if (type == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(type);
			}
			if (payload == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(payload);
			}
			if (num == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(num);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * Two flagged strings. If productId is null, the first field is the single false byte and
	 * userId follows right after it.
	 */
	public void recharge_amazonPayCall(String productId, String userId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 302;
			dos.writeInt(requestType);
			if (productId == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(productId);
			}
			if (userId == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(userId);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * serverId comes before rechargeId, both as ints, for 12 bytes in all.
	 */
	public void recharge_genUrl(int serverId, int rechargeId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 243;
			dos.writeInt(requestType);
			dos.writeInt(serverId);
			dos.writeInt(rechargeId);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * The body is the code 266 followed by orderId, 8 bytes in all.
	 */
	public void recharge_getOrderInfo(int orderId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 266;
			dos.writeInt(requestType);
			dos.writeInt(orderId);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * productId comes before token. Because each string has its own flag, a null in either
	 * position only shrinks that field to one byte.
	 */
	public void recharge_googlePayCall(String productId, String token) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 283;
			dos.writeInt(requestType);
			if (productId == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(productId);
			}
			if (token == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(token);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * amount is written as an int before the flagged sessionId.
	 */
	public void recharge_jinliPayCall(int amount, String sessionId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 339;
			dos.writeInt(requestType);
			dos.writeInt(amount);
			if (sessionId == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(sessionId);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	public void recharge_mmPayCall(String orderid) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 294;
			dos.writeInt(requestType);
			if (orderid == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(orderid);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * The body is the code 242 followed by rechargeId, 8 bytes in all.
	 */
	public void recharge_orderId(int rechargeId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 242;
			dos.writeInt(requestType);
			dos.writeInt(rechargeId);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * The price int comes first, then signType and mdOrderId as flagged strings, in that order.
	 */
	public void recharge_paycall(int price, String signType, String mdOrderId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 308;
			dos.writeInt(requestType);
			dos.writeInt(price);
			if (signType == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(signType);
			}
			if (mdOrderId == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(mdOrderId);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * Both flagged strings come before the two ints, so playerId's offset depends on the lengths
	 * of rechargeCode and serverName.
	 */
	public void recharge_recharge(String rechargeCode, String serverName, int playerId, int rechargeId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 228;
			dos.writeInt(requestType);
			if (rechargeCode == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(rechargeCode);
			}
			if (serverName == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(serverName);
			}
			dos.writeInt(playerId);
			dos.writeInt(rechargeId);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * phone comes before token, and each string is flagged.
	 */
	public void recharge_telecomSpacePayCall(String phone, String token) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 305;
			dos.writeInt(requestType);
			if (phone == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(phone);
			}
			if (token == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(token);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * The body is only the 4-byte code 344.
	 */
	public void recharge_twPoint() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 344;
			dos.writeInt(requestType);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * SM is written as an int before the flagged cpOrderId.
	 */
	public void recharge_unicomWoStorePayCall(int SM, String cpOrderId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 332;
			dos.writeInt(requestType);
			dos.writeInt(SM);
			if (cpOrderId == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(cpOrderId);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * This method and resource_addFoodBuff write the same layout: the code, value, then a flagged
	 * enCode. Only the codes 76 and 77 distinguish them.
	 */
	public void resource_addCopperBuff(int value, String enCode) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 76;
			dos.writeInt(requestType);
			dos.writeInt(value);
			if (enCode == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(enCode);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	public void resource_addFoodBuff(int value, String enCode) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 77;
			dos.writeInt(requestType);
			dos.writeInt(value);
			if (enCode == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(enCode);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * buyByJade is written as a single byte, 1 for true and 0 for false. That is how every boolean
	 * in this class is written.
	 */
	public void resource_buyCopper(long buyCount, boolean buyByJade) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            // The opcode comes first and identifies the action. It must stay unique across all
            // methods and match the server's table. This message is 13 bytes before encode: 4 for
            // the opcode, 8 for the long and 1 for the boolean.
            out.writeInt(78);
            out.writeLong(buyCount);
            out.writeBoolean(buyByJade);

            // Taking the bytes before flush still captures everything. DataOutputStream has no
            // buffer of its own and passes each write straight to the ByteArrayOutputStream. The
            // flush and close calls that follow release nothing extra.
            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			// Any exception, including one from encode or sendMessage, lands in the empty catch
			// below. The method then returns normally and nothing is sent, so callers get no
			// signal that a request was dropped. Every method in this class behaves the same way.
			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	public void resource_buyFood(long buyCount, boolean buyByJade) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(79);
            out.writeLong(buyCount);
            out.writeBoolean(buyByJade);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	/**
	 * Payload is the opcode plus one long, 12 bytes in all. newCopper is sent as given, with no
	 * range check, so negative or zero values reach the server unchanged.
	 */
	public void resource_changeCopper(long newCopper) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(80);
            out.writeLong(newCopper);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	public void resource_changeFood(long newFood) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(81);
            out.writeLong(newFood);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	/**
	 * This request has no arguments and is only the 4-byte opcode. The other argument-less methods
	 * below are built the same way and differ only in the opcode value.
	 */
	public void resource_getResourcInfo() {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(82);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	/**
	 * The roulette opcodes are not contiguous (325 to 327, then 337 and 338). Each one is tied to
	 * its own method, not to its position in the group.
	 */
	public void roulette_getRouletteFreeItems() {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(337);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	public void roulette_getRouletteItems() {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(325);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	public void roulette_refreshRoulette() {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(326);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	public void roulette_turnOneTime() {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(327);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	public void roulette_turnOneTimeByFree() {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(338);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	/**
	 * 9 bytes in total: opcode, clickArea as an int, then autoClick as one byte.
	 */
	public void secMap_ClickOneTime(int clickArea, boolean autoClick) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(355);
            out.writeInt(clickArea);
            out.writeBoolean(autoClick);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	/**
	 * buildId comes before the optional heroString. secMap_callbackHerosFromExtraFief uses this
	 * same layout under opcode 353.
	 */
	public void secMap_addTroopsInExtraFief(int buildId, String heroString) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(354);
            out.writeInt(buildId);
            // A nullable string is sent as a presence byte (0 or 1), followed by the writeUTF data
            // only when present. The server has to read the flag first to know whether a string
            // follows. writeUTF adds a 2-byte length and rejects text whose encoded form exceeds
            // 65535 bytes. That exception is swallowed, so the request is silently not sent.
            if (heroString == null) {
                out.writeBoolean(false);
            } else {
                out.writeBoolean(true);
                out.writeUTF(heroString);
            }

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	public void secMap_callbackHerosFromExtraFief(int buildId, String heroString) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(353);
            out.writeInt(buildId);
            if (heroString == null) {
                out.writeBoolean(false);
            } else {
                out.writeBoolean(true);
                out.writeUTF(heroString);
            }

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	public void secMap_joinSecMap(int secMapId) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(349);
            out.writeInt(secMapId);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	public void secMap_outSecMap(int secMapId, int buildId) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(350);
            out.writeInt(secMapId);
            out.writeInt(buildId);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	/**
	 * Layout: opcode, secMapId, presence byte, optional UTF heroArray, then armyNum. Both ints are
	 * written as raw 4-byte values with no validation.
	 */
	public void secMap_sendHerosToSecMap(int secMapId, String heroArray, int armyNum) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(352);
            out.writeInt(secMapId);
            if (heroArray == null) {
                out.writeBoolean(false);
            } else {
                out.writeBoolean(true);
                out.writeUTF(heroArray);
            }
            // armyNum comes after the optional string, so its offset depends on heroArray. If
            // heroArray is null it starts at byte 9 (4+4+1). If heroArray is "1,2" it starts at
            // byte 14 (4+4+1+2+3).
            out.writeInt(armyNum);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	public void skill_downHero(int buildId) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(213);
            out.writeInt(buildId);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	public void skill_onHero(int buildId, int bagItemId, int skillIndex) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(214);
            out.writeInt(buildId);
            out.writeInt(bagItemId);
            out.writeInt(skillIndex);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	/**
	 * Same field order as secMap_sendHerosToSecMap under a different opcode. cityId, the optional
	 * heroArray and armyNum follow the opcode in that order.
	 */
	public void sweep_attack(int cityId, String heroArray, int armyNum) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(207);
            out.writeInt(cityId);
            if (heroArray == null) {
                out.writeBoolean(false);
            } else {
                out.writeBoolean(true);
                out.writeUTF(heroArray);
            }
            out.writeInt(armyNum);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	public void sweep_refresh() {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(208);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	public void sweep_viewNpc(int cityId) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(240);
            out.writeInt(cityId);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	public void tech_cancleUpTech(int buildId, int techId) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(83);
            out.writeInt(buildId);
            out.writeInt(techId);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	/**
	 * Two booleans sit back to back here. The first is type; the second is the presence flag for
	 * newId. Swapping the two writes would shift the server's reading of newId.
	 */
	public void tech_speedUpTech(int buildId, boolean type, String newId) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(84);
            out.writeInt(buildId);
            out.writeBoolean(type);
            if (newId == null) {
                out.writeBoolean(false);
            } else {
                out.writeBoolean(true);
                out.writeUTF(newId);
            }

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	/**
	 * 13 bytes: opcode, buildId, techId, then needActive as one byte.
	 */
	public void tech_upgradeTech(int buildId, int techId, boolean needActive) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(85);
            out.writeInt(buildId);
            out.writeInt(techId);
            out.writeBoolean(needActive);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	public void title_getSalary() {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(231);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	public void title_titleInfo() {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(232);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	public void title_upgrade() {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(233);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	public void tower_addReset() {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(279);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	/**
	 * tower_attack and tower_autoAttack have identical layouts (clickArea, presence byte, optional
	 * heroArray). Only the opcode, 270 or 271, tells them apart.
	 */
	public void tower_attack(int clickArea, String heroArray) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(270);
            out.writeInt(clickArea);
            if (heroArray == null) {
                out.writeBoolean(false);
            } else {
                out.writeBoolean(true);
                out.writeUTF(heroArray);
            }

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	public void tower_autoAttack(int clickArea, String heroArray) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(271);
            out.writeInt(clickArea);
            if (heroArray == null) {
                out.writeBoolean(false);
            } else {
                out.writeBoolean(true);
                out.writeUTF(heroArray);
            }

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	public void tower_items() {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(276);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	public void tower_pageInfo() {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(272);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	public void tower_rank() {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(273);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	public void tower_reset() {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(274);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	/**
	 * layer is sent as a raw int with no range check, 8 bytes with the opcode.
	 */
	public void tower_skip(int layer) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(277);
            out.writeInt(layer);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	public void tower_starAuto() {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(275);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	public void tower_viewNpc() {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(278);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	/**
	 * jadeNum is sent as text, not as a number. The server reads a presence byte and then a UTF
	 * string rather than an int. A null jadeNum sends only the 4-byte opcode and a 0 byte.
	 */
	public void troop_addCureFund(String jadeNum) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(267);
            if (jadeNum == null) {
                out.writeBoolean(false);
            } else {
                out.writeBoolean(true);
                out.writeUTF(jadeNum);
            }

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	public void troop_cancelProduce(int buildId, int troopId, int count) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(86);
            out.writeInt(buildId);
            out.writeInt(troopId);
            out.writeInt(count);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	public void troop_cureAllInjureTroops(int buildId, boolean byJade) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(219);
            out.writeInt(buildId);
            out.writeBoolean(byJade);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	/**
	 * Same three ints as troop_dismissInjureTroops, plus a trailing byJade byte, 17 bytes in all.
	 * The opcode alone separates cure from dismiss.
	 */
	public void troop_cureInjureTroops(int buildId, int troopId, int count, boolean byJade) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(87);
            out.writeInt(buildId);
            out.writeInt(troopId);
            out.writeInt(count);
            out.writeBoolean(byJade);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	public void troop_dismissInjureTroops(int buildId, int troopId, int count) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(88);
            out.writeInt(buildId);
            out.writeInt(troopId);
            out.writeInt(count);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	public void troop_dismissTroops(int buildId, int troopId, int count) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(89);
            out.writeInt(buildId);
            out.writeInt(troopId);
            out.writeInt(count);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	/**
	 * 25 bytes: opcode, five ints in the order buildId, troopType, troopId, posId, actTime, then
	 * byJade as one byte. Every int has the same width, so passing arguments in the wrong order
	 * still produces a well-formed message with wrong meaning.
	 */
	public void troop_produceTroop(int buildId, int troopType, int troopId, int posId, int actTime, boolean byJade) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(90);
            out.writeInt(buildId);
            out.writeInt(troopType);
            out.writeInt(troopId);
            out.writeInt(posId);
            out.writeInt(actTime);
            out.writeBoolean(byJade);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	/**
	 * byJade is written before the presence flag for jadeNum. Both are single bytes, so the server
	 * sees two booleans in a row before any string.
	 */
	public void troop_speedProduce(int buildId, int troopType, boolean byJade, String jadeNum) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(91);
            out.writeInt(buildId);
            out.writeInt(troopType);
            out.writeBoolean(byJade);
            if (jadeNum == null) {
                out.writeBoolean(false);
            } else {
                out.writeBoolean(true);
                out.writeUTF(jadeNum);
            }

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

	/**
	 * With a null newName the message is 5 bytes (opcode and a 0 byte). With "ab" it is 9 bytes:
	 * 4, 1, a 2-byte length, and 2 bytes of text. Characters outside ASCII take 2 or 3 bytes each
	 * in writeUTF's encoding.
	 */
	public void user_changePlayerName(String newName) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(285);
            if (newName == null) {
                out.writeBoolean(false);
            } else {
                out.writeBoolean(true);
                out.writeUTF(newName);
            }

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

    public void user_checkPlayerName(String playerName) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            dos.writeInt(120);
            if (playerName == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(playerName);
            }
            byte[] bytes = baos.toByteArray();
            dos.flush();
            dos.close();
            baos.close();
            sender.sendMessage(encode(bytes));
        } catch (Exception ex) {}
    }

    public void user_createPlayer(String playerName, int sexType, int playerType, boolean isRandomCareer) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            dos.writeInt(119);
            if (playerName == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(playerName);
            }
            dos.writeInt(sexType);
            dos.writeInt(playerType);
            dos.writeBoolean(isRandomCareer);
            byte[] bytes = baos.toByteArray();
            dos.flush();
            dos.close();
            baos.close();
            sender.sendMessage(encode(bytes));
        } catch (Exception ex) {}
    }

    public void user_getPlayerInfo(String playerId) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            dos.writeInt(210);
            if (playerId == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(playerId);
            }
            byte[] bytes = baos.toByteArray();
            dos.flush();
            dos.close();
            baos.close();
            sender.sendMessage(encode(bytes));
        } catch (Exception ex) {}
    }

    public void user_getRandomPlayerName(boolean random) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            dos.writeInt(121);
            dos.writeBoolean(random);
            byte[] bytes = baos.toByteArray();
            dos.flush();
            dos.close();
            baos.close();
            sender.sendMessage(encode(bytes));
        } catch (Exception ex) {}
    }

    public void user_login(String deviceId, String verfiyCode, String platForm, int server) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            dos.writeInt(92);
            if (deviceId == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(deviceId);
            }
            if (verfiyCode == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(verfiyCode);
            }
            if (platForm == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(platForm);
            }
            dos.writeInt(server);
            byte[] bytes = baos.toByteArray();
            dos.flush();
            dos.close();
            baos.close();
            sender.sendMessage(encode(bytes));
        } catch (Exception ex) {}
    }

    public void user_newCreatePlayer(String playerName, int sexType, int playerType, boolean isRandom,
                                     int area) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            dos.writeInt(286);
            if (playerName == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(playerName);
            }
            dos.writeInt(sexType);
            dos.writeInt(playerType);
            dos.writeBoolean(isRandom);
            dos.writeInt(area);
            byte[] bytes = baos.toByteArray();
            dos.flush();
            dos.close();
            baos.close();
            sender.sendMessage(encode(bytes));
        } catch (Exception ex) {}
    }

    public void user_newLogin(String deviceId, String verfiyCode, String platForm, int server, int area) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            dos.writeInt(287);
            if (deviceId == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(deviceId);
            }
            if (verfiyCode == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(verfiyCode);
            }
            if (platForm == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(platForm);
            }
            dos.writeInt(server);
            dos.writeInt(area);
            byte[] bytes = baos.toByteArray();
            dos.flush();
            dos.close();
            baos.close();
            sender.sendMessage(encode(bytes));
        } catch (Exception ex) {}
    }

    public void user_savePlayerDeviceResigterId(String playerId, String deviceRegisterId) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            dos.writeInt(330);
            if (playerId == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(playerId);
            }
            if (deviceRegisterId == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(deviceRegisterId);
            }
            byte[] bytes = baos.toByteArray();
            dos.flush();
            dos.close();
            baos.close();
            sender.sendMessage(encode(bytes));
        } catch (Exception ex) {}
    }

    public void user_savePlayerDeviceType(String deviceType) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            dos.writeInt(331);
            if (deviceType == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(deviceType);
            }
            byte[] bytes = baos.toByteArray();
            dos.flush();
            dos.close();
            baos.close();
            sender.sendMessage(encode(bytes));
        } catch (Exception ex) {}
    }

    public void user_serverTime() {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            dos.writeInt(257);
            byte[] bytes = baos.toByteArray();
            dos.flush();
            dos.close();
            baos.close();
            sender.sendMessage(encode(bytes));
        } catch (Exception ex) {}
    }

    public void user_testConnect() {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            dos.writeInt(200);
            byte[] bytes = baos.toByteArray();
            dos.flush();
            dos.close();
            baos.close();
            sender.sendMessage(encode(bytes));
        } catch (Exception ex) {}
    }

    public void user_version(String version) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            dos.writeInt(114);
            if (version == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(version);
            }
            byte[] bytes = baos.toByteArray();
            dos.flush();
            dos.close();
            baos.close();
            sender.sendMessage(encode(bytes));
        } catch (Exception ex) {}
    }

    public void user_vipInfo() {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            dos.writeInt(265);
            byte[] bytes = baos.toByteArray();
            dos.flush();
            dos.close();
            baos.close();
            sender.sendMessage(encode(bytes));
        } catch (Exception ex) {}
    }

    public void view_getPlayerView(String playerId) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            dos.writeInt(289);
            if (playerId == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(playerId);
            }
            byte[] bytes = baos.toByteArray();
            dos.flush();
            dos.close();
            baos.close();
            sender.sendMessage(encode(bytes));
        } catch (Exception ex) {}
    }

	/**
	 * The payload is a single boolean, so the whole message body is one byte.
	 */
	public class ActivityUpdateReader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			ActivityUpdate activityUpdate = new ActivityUpdate();
			// [reader] // start
			activityUpdate.setHasFinished(dis.readBoolean());
			// [reader] // end
			clientEventHandler.onActivityUpdate(activityUpdate);
		}
	}

	/**
	 * Wire order is an optional BattleStationBean, then an int update type. Reads must follow the
	 * writer's field order exactly, since the stream carries no field names.
	 */
	public class AlarmStationUpdateReader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			AlarmStationUpdate alarmStationUpdate = new AlarmStationUpdate();
			// [reader] // start
			if (dis.readBoolean())
			{
				BattleStationBean battleStationBean0 = new BattleStationBean();
				BattleStationBeanReader.read(battleStationBean0, dis);
				alarmStationUpdate.setAlarmStation(battleStationBean0);
			}
			// This is read whether or not the station flag was set. When the flag is true, the
			// bean's bytes come first and must be fully consumed by BattleStationBeanReader before
			// this int.
			alarmStationUpdate.setUpdateType(dis.readInt());
			// [reader] // end
			clientEventHandler.onAlarmStationUpdate(alarmStationUpdate);
		}
	}

	/**
	 * Layout after the shared ControllerResponse fields: one presence flag, then an int count,
	 * then per element a flag and, if that flag is true, an AthleticReport. Example: true, 2, true
	 * plus a report, false gives an array of length 2 whose second entry is null.
	 */
	public class Athletics_histroryReport_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			AthleticReportsResponse athleticReportsResponse = new AthleticReportsResponse();
			// [reader] // start
			ControllerResponse.read(athleticReportsResponse, dis);
			// When this flag is false, setHistoryReports is never called and the response keeps
			// whatever its constructor left. An empty array and an absent array are different
			// cases on the wire.
			if (dis.readBoolean())
			{
				// The count comes from the stream. Only negative counts are refused, and each
				// iteration consumes at least one flag byte.
				int historyReportsLength1 = readArrayLength(dis);
				List<AthleticReport> historyReports1 = new ArrayList<AthleticReport>();
				for (int i = 0; i < historyReportsLength1; i++)
				{
					// Each element has its own presence flag. An absent element is stored as null
					// rather than skipped, so the array length always equals the count and
					// positions are preserved.
					AthleticReport historyReport = null;
					if (dis.readBoolean())
					{
						historyReport = new AthleticReport();
						AthleticReportReader.read(historyReport, dis);
					}
					historyReports1.add(historyReport);
				}
				// The list is only a staging buffer. The setter receives an array sized exactly to
				// the number of elements read, nulls included.
				athleticReportsResponse.setHistoryReports(historyReports1.toArray(new AthleticReport[historyReports1.size()]));
			}
			// [reader] // end
			clientEventHandler.onAthleticsHistroryReportRes(athleticReportsResponse);
		}
	}

	/**
	 * Same layout as the history reports: an outer flag, a count, then one flag per entry, with
	 * absent players kept as null entries in rankPlayers.
	 */
	public class Athletics_rankInfo_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			AthleticRanksResponse athleticRanksResponse = new AthleticRanksResponse();
			// [reader] // start
			ControllerResponse.read(athleticRanksResponse, dis);
			// A false flag leaves rankPlayers unset, which is distinct from a true flag with a
			// count of zero.
			if (dis.readBoolean())
			{
				int rankPlayersLength1 = readArrayLength(dis);
				List<AthleticPlayer> rankPlayers1 = new ArrayList<AthleticPlayer>();
				for (int i = 0; i < rankPlayersLength1; i++)
				{
					AthleticPlayer rankPlayer = null;
					if (dis.readBoolean())
					{
						rankPlayer = new AthleticPlayer();
						AthleticPlayerReader.read(rankPlayer, dis);
					}
					rankPlayers1.add(rankPlayer);
				}
				athleticRanksResponse.setRankPlayers(rankPlayers1.toArray(new AthleticPlayer[rankPlayers1.size()]));
			}
			// [reader] // end
			clientEventHandler.onAthleticsRankInfoRes(athleticRanksResponse);
		}
	}

	/**
	 * Same array layout as the other Athletics readers, but each present element is decoded by
	 * SimpleHeroBeanReader into a SimpleHeroBean.
	 */
	public class Athletics_viewopponent_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			SimpleHerosResponse simpleHerosResponse = new SimpleHerosResponse();
			// [reader] // start
			ControllerResponse.read(simpleHerosResponse, dis);
			// The outer flag gates the count. When it is false, no count is read and the next
			// bytes belong to the following message.
			if (dis.readBoolean())
			{
				int herosLength1 = readArrayLength(dis);
				List<SimpleHeroBean> heros1 = new ArrayList<SimpleHeroBean>();
				for (int i = 0; i < herosLength1; i++)
				{
					SimpleHeroBean hero = null;
					if (dis.readBoolean())
					{
						hero = new SimpleHeroBean();
						SimpleHeroBeanReader.read(hero, dis);
					}
					heros1.add(hero);
				}
				simpleHerosResponse.setHeros(heros1.toArray(new SimpleHeroBean[heros1.size()]));
			}
			// [reader] // end
			clientEventHandler.onAthleticsViewopponentRes(simpleHerosResponse);
		}
	}

	/**
	 * The report string is optional. If the flag is false, nothing more is read and setReport is
	 * never called.
	 */
	public class BattleStartUpdateReader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			BattleStartUpdate battleStartUpdate = new BattleStartUpdate();
			// [reader] // start
			if (dis.readBoolean())
			{
				// readUTF reads a 2-byte unsigned length, then that many bytes of modified UTF-8.
				// Example: "ab" takes 4 bytes, 00 02 61 62. The encoded form is limited to 65535
				// bytes.
				battleStartUpdate.setReport(dis.readUTF());
			}
			// [reader] // end
			clientEventHandler.onBattleStartUpdate(battleStartUpdate);
		}
	}

	/**
	 * Fixed-size body with no optional parts: an int followed by two booleans, 4 + 1 + 1 = 6
	 * bytes, in this order.
	 */
	public class BattleStationResultUpdateReader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			BattleStationResultUpdate battleStationResultUpdate = new BattleStationResultUpdate();
			// [reader] // start
			battleStationResultUpdate.setCityType(dis.readInt());
			// The two booleans are distinguished only by position, so swapping these lines would
			// swap attackWin and secBattle without any error.
			battleStationResultUpdate.setAttackWin(dis.readBoolean());
			battleStationResultUpdate.setSecBattle(dis.readBoolean());
			// [reader] // end
			clientEventHandler.onBattleStationResultUpdate(battleStationResultUpdate);
		}
	}

	/**
	 * Same layout as AlarmStationUpdateReader: an optional BattleStationBean, then an int update
	 * type that is always present. Only the event class and the handler callback differ.
	 */
	public class BattleStationUpdateReader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			BattleStationUpdate battleStationUpdate = new BattleStationUpdate();
			// [reader] // start
			if (dis.readBoolean())
			{
				BattleStationBean battleStationBean0 = new BattleStationBean();
				BattleStationBeanReader.read(battleStationBean0, dis);
				battleStationUpdate.setBattleStation(battleStationBean0);
			}
			// Always read, even when no station was sent. Skipping it on the false branch would
			// leave 4 bytes unread and misalign the next message.
			battleStationUpdate.setUpdateType(dis.readInt());
			// [reader] // end
			clientEventHandler.onBattleStationUpdate(battleStationUpdate);
		}
	}

    public class Athletics_addMaxTimes_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            AthleticsPageResponse athleticsPageResponse = new AthleticsPageResponse();
            ControllerResponse.read(athleticsPageResponse, dis);
            if (dis.readBoolean()) {
                athleticsPageResponse.setAwardStr(dis.readUTF());
            }
            athleticsPageResponse.setAwardTime(dis.readLong());
            athleticsPageResponse.setCdTime(dis.readLong());
            athleticsPageResponse.setCurrRank(dis.readInt());
            athleticsPageResponse.setCurrTimes(dis.readInt());
            if (dis.readBoolean()) {
                AthleticPlayer athleticPlayer = new AthleticPlayer();
                AthleticPlayerReader.read(athleticPlayer, dis);
                athleticsPageResponse.setFirstPlayer(athleticPlayer);
            }
            athleticsPageResponse.setMaxTimes(dis.readInt());
            if (dis.readBoolean()) {
                int[] arrInt = new int[dis.readInt()];
                for (int i = 0; i < arrInt.length; i++) {
                    arrInt[i] = dis.readInt();
                }
                athleticsPageResponse.setAthleticHeros(arrInt);
            }
            if (dis.readBoolean()) {
                String[] arrBattleReportContent = new String[dis.readInt()];
                for (int i = 0; i < arrBattleReportContent.length; i++) {
                    if (dis.readBoolean()) {
                        arrBattleReportContent[i] = dis.readUTF();
                    }
                }
                athleticsPageResponse.setBattleReportContent(arrBattleReportContent);
            }
            if (dis.readBoolean()) {
                AthleticPlayer[] arrAthleticPlayer = new AthleticPlayer[dis.readInt()];
                for (int i = 0; i < arrAthleticPlayer.length; i++) {
                    if (dis.readBoolean()) {
                        arrAthleticPlayer[i] = new AthleticPlayer();
                        AthleticPlayerReader.read(arrAthleticPlayer[i], dis);
                    }
                }
                athleticsPageResponse.setOpponent(arrAthleticPlayer);
            }
            ClientActionFactroy._access$0(ClientActionFactroy.this).onAthleticsAddMaxTimesRes(athleticsPageResponse);
        }
    }

    public class Athletics_attack_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            AthleticsPageResponse athleticsPageResponse = new AthleticsPageResponse();
            ControllerResponse.read(athleticsPageResponse, dis);
            if (dis.readBoolean()) {
                athleticsPageResponse.setAwardStr(dis.readUTF());
            }
            athleticsPageResponse.setAwardTime(dis.readLong());
            athleticsPageResponse.setCdTime(dis.readLong());
            athleticsPageResponse.setCurrRank(dis.readInt());
            athleticsPageResponse.setCurrTimes(dis.readInt());
            if (dis.readBoolean()) {
                AthleticPlayer athleticPlayer = new AthleticPlayer();
                AthleticPlayerReader.read(athleticPlayer, dis);
                athleticsPageResponse.setFirstPlayer(athleticPlayer);
            }
            athleticsPageResponse.setMaxTimes(dis.readInt());
            if (dis.readBoolean()) {
                int[] arrInt = new int[dis.readInt()];
                for (int i = 0; i < arrInt.length; i++) {
                    arrInt[i] = dis.readInt();
                }
                athleticsPageResponse.setAthleticHeros(arrInt);
            }
            if (dis.readBoolean()) {
                String[] arrBattleReportContent = new String[dis.readInt()];
                for (int i = 0; i < arrBattleReportContent.length; i++) {
                    if (dis.readBoolean()) {
                        arrBattleReportContent[i] = dis.readUTF();
                    }
                }
                athleticsPageResponse.setBattleReportContent(arrBattleReportContent);
            }
            if (dis.readBoolean()) {
                AthleticPlayer[] arrAthleticPlayer = new AthleticPlayer[dis.readInt()];
                for (int i = 0; i < arrAthleticPlayer.length; i++) {
                    if (dis.readBoolean()) {
                        arrAthleticPlayer[i] = new AthleticPlayer();
                        AthleticPlayerReader.read(arrAthleticPlayer[i], dis);
                    }
                }
                athleticsPageResponse.setOpponent(arrAthleticPlayer);
            }
            ClientActionFactroy._access$0(ClientActionFactroy.this).onAthleticsAttackRes(athleticsPageResponse);
        }
    }

    public class Athletics_award_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            AthleticsPageResponse athleticsPageResponse = new AthleticsPageResponse();
            ControllerResponse.read(athleticsPageResponse, dis);
            if (dis.readBoolean()) {
                athleticsPageResponse.setAwardStr(dis.readUTF());
            }
            athleticsPageResponse.setAwardTime(dis.readLong());
            athleticsPageResponse.setCdTime(dis.readLong());
            athleticsPageResponse.setCurrRank(dis.readInt());
            athleticsPageResponse.setCurrTimes(dis.readInt());
            if (dis.readBoolean()) {
                AthleticPlayer athleticPlayer = new AthleticPlayer();
                AthleticPlayerReader.read(athleticPlayer, dis);
                athleticsPageResponse.setFirstPlayer(athleticPlayer);
            }
            athleticsPageResponse.setMaxTimes(dis.readInt());
            if (dis.readBoolean()) {
                int[] arrInt = new int[dis.readInt()];
                for (int i = 0; i < arrInt.length; i++) {
                    arrInt[i] = dis.readInt();
                }
                athleticsPageResponse.setAthleticHeros(arrInt);
            }
            if (dis.readBoolean()) {
                String[] arrBattleReportContent = new String[dis.readInt()];
                for (int i = 0; i < arrBattleReportContent.length; i++) {
                    if (dis.readBoolean()) {
                        arrBattleReportContent[i] = dis.readUTF();
                    }
                }
                athleticsPageResponse.setBattleReportContent(arrBattleReportContent);
            }
            if (dis.readBoolean()) {
                AthleticPlayer[] arrAthleticPlayer = new AthleticPlayer[dis.readInt()];
                for (int i = 0; i < arrAthleticPlayer.length; i++) {
                    if (dis.readBoolean()) {
                        arrAthleticPlayer[i] = new AthleticPlayer();
                        AthleticPlayerReader.read(arrAthleticPlayer[i], dis);
                    }
                }
                athleticsPageResponse.setOpponent(arrAthleticPlayer);
            }
            ClientActionFactroy._access$0(ClientActionFactroy.this).onAthleticsAwardRes(athleticsPageResponse);
        }
    }

    public class Athletics_chooseBattleHeros_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            AthleticsPageResponse athleticsPageResponse = new AthleticsPageResponse();
            ControllerResponse.read(athleticsPageResponse, dis);
            if (dis.readBoolean()) {
                athleticsPageResponse.setAwardStr(dis.readUTF());
            }
            athleticsPageResponse.setAwardTime(dis.readLong());
            athleticsPageResponse.setCdTime(dis.readLong());
            athleticsPageResponse.setCurrRank(dis.readInt());
            athleticsPageResponse.setCurrTimes(dis.readInt());
            if (dis.readBoolean()) {
                AthleticPlayer athleticPlayer = new AthleticPlayer();
                AthleticPlayerReader.read(athleticPlayer, dis);
                athleticsPageResponse.setFirstPlayer(athleticPlayer);
            }
            athleticsPageResponse.setMaxTimes(dis.readInt());
            if (dis.readBoolean()) {
                int[] arrInt = new int[dis.readInt()];
                for (int i = 0; i < arrInt.length; i++) {
                    arrInt[i] = dis.readInt();
                }
                athleticsPageResponse.setAthleticHeros(arrInt);
            }
            if (dis.readBoolean()) {
                String[] arrBattleReportContent = new String[dis.readInt()];
                for (int i = 0; i < arrBattleReportContent.length; i++) {
                    if (dis.readBoolean()) {
                        arrBattleReportContent[i] = dis.readUTF();
                    }
                }
                athleticsPageResponse.setBattleReportContent(arrBattleReportContent);
            }
            if (dis.readBoolean()) {
                AthleticPlayer[] arrAthleticPlayer = new AthleticPlayer[dis.readInt()];
                for (int i = 0; i < arrAthleticPlayer.length; i++) {
                    if (dis.readBoolean()) {
                        arrAthleticPlayer[i] = new AthleticPlayer();
                        AthleticPlayerReader.read(arrAthleticPlayer[i], dis);
                    }
                }
                athleticsPageResponse.setOpponent(arrAthleticPlayer);
            }
            ClientActionFactroy._access$0(ClientActionFactroy.this).onAthleticsChooseBattleHerosRes(athleticsPageResponse);
        }
    }

    public class Athletics_pageInfo_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            AthleticsPageResponse athleticsPageResponse = new AthleticsPageResponse();
            ControllerResponse.read(athleticsPageResponse, dis);
            if (dis.readBoolean()) {
                athleticsPageResponse.setAwardStr(dis.readUTF());
            }
            athleticsPageResponse.setAwardTime(dis.readLong());
            athleticsPageResponse.setCdTime(dis.readLong());
            athleticsPageResponse.setCurrRank(dis.readInt());
            athleticsPageResponse.setCurrTimes(dis.readInt());
            if (dis.readBoolean()) {
                AthleticPlayer athleticPlayer = new AthleticPlayer();
                AthleticPlayerReader.read(athleticPlayer, dis);
                athleticsPageResponse.setFirstPlayer(athleticPlayer);
            }
            athleticsPageResponse.setMaxTimes(dis.readInt());
            if (dis.readBoolean()) {
                int[] arrInt = new int[dis.readInt()];
                for (int i = 0; i < arrInt.length; i++) {
                    arrInt[i] = dis.readInt();
                }
                athleticsPageResponse.setAthleticHeros(arrInt);
            }
            if (dis.readBoolean()) {
                String[] arrBattleReportContent = new String[dis.readInt()];
                for (int i = 0; i < arrBattleReportContent.length; i++) {
                    if (dis.readBoolean()) {
                        arrBattleReportContent[i] = dis.readUTF();
                    }
                }
                athleticsPageResponse.setBattleReportContent(arrBattleReportContent);
            }
            if (dis.readBoolean()) {
                AthleticPlayer[] arrAthleticPlayer = new AthleticPlayer[dis.readInt()];
                for (int i = 0; i < arrAthleticPlayer.length; i++) {
                    if (dis.readBoolean()) {
                        arrAthleticPlayer[i] = new AthleticPlayer();
                        AthleticPlayerReader.read(arrAthleticPlayer[i], dis);
                    }
                }
                athleticsPageResponse.setOpponent(arrAthleticPlayer);
            }
            ClientActionFactroy._access$0(ClientActionFactroy.this).onAthleticsPageInfoRes(athleticsPageResponse);
        }
    }

    public class Athletics_speedCd_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            AthleticsPageResponse athleticsPageResponse = new AthleticsPageResponse();
            ControllerResponse.read(athleticsPageResponse, dis);
            if (dis.readBoolean()) {
                athleticsPageResponse.setAwardStr(dis.readUTF());
            }
            athleticsPageResponse.setAwardTime(dis.readLong());
            athleticsPageResponse.setCdTime(dis.readLong());
            athleticsPageResponse.setCurrRank(dis.readInt());
            athleticsPageResponse.setCurrTimes(dis.readInt());
            if (dis.readBoolean()) {
                AthleticPlayer athleticPlayer = new AthleticPlayer();
                AthleticPlayerReader.read(athleticPlayer, dis);
                athleticsPageResponse.setFirstPlayer(athleticPlayer);
            }
            athleticsPageResponse.setMaxTimes(dis.readInt());
            if (dis.readBoolean()) {
                int[] arrInt = new int[dis.readInt()];
                for (int i = 0; i < arrInt.length; i++) {
                    arrInt[i] = dis.readInt();
                }
                athleticsPageResponse.setAthleticHeros(arrInt);
            }
            if (dis.readBoolean()) {
                String[] arrBattleReportContent = new String[dis.readInt()];
                for (int i = 0; i < arrBattleReportContent.length; i++) {
                    if (dis.readBoolean()) {
                        arrBattleReportContent[i] = dis.readUTF();
                    }
                }
                athleticsPageResponse.setBattleReportContent(arrBattleReportContent);
            }
            if (dis.readBoolean()) {
                AthleticPlayer[] arrAthleticPlayer = new AthleticPlayer[dis.readInt()];
                for (int i = 0; i < arrAthleticPlayer.length; i++) {
                    if (dis.readBoolean()) {
                        arrAthleticPlayer[i] = new AthleticPlayer();
                        AthleticPlayerReader.read(arrAthleticPlayer[i], dis);
                    }
                }
                athleticsPageResponse.setOpponent(arrAthleticPlayer);
            }
            ClientActionFactroy._access$0(ClientActionFactroy.this).onAthleticsSpeedCdRes(athleticsPageResponse);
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

	/**
	 * Inner, non-static reader, so it needs an enclosing ClientActionFactroy instance; the decoded
	 * response reaches its handler through that instance.
	 */
	public class Fief_getFiefInfos_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			FiefInfoResponse response = new FiefInfoResponse();
			// The common response header is always read first. Every field after it follows in a
			// fixed order that must match the writer byte for byte, because nothing in the stream
			// marks where one field ends.
			ControllerResponse.read(response, dis);
			// Array layout on the wire is a presence flag, then the count, then one slot per
			// element. When the flag is false no count follows and setBeans is never called, so
			// the response keeps whatever its constructor left in that field.
			if (dis.readBoolean()) {
				int count = readLength(dis);
				List<FiefInfoBean> beans = new ArrayList<FiefInfoBean>();
				for (int i = 0; i < count; i++) {
					FiefInfoBean bean = null;
					// Each slot has its own presence flag. A false flag reads no further bytes and
					// stores null, so the array length always equals count. For example, count 3
					// with flags true, false, true gives [bean, null, bean].
					if (dis.readBoolean()) {
						bean = new FiefInfoBean();
						FiefInfoBeanReader.read(bean, dis);
					}
					beans.add(bean);
				}
				// The array is set only after every element has been read, so a failure partway
				// leaves the response without beans rather than with a partial array.
				response.setBeans(beans.toArray(new FiefInfoBean[beans.size()]));
			}
			// The handler runs only after the whole message has been consumed. If any read throws,
			// nothing is delivered and the exception reaches the caller of read.
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFiefGetFiefInfosRes(response);
		}

	}

	/**
	 * Reader for an action whose reply is only the common header; no bytes are read after it.
	 */
	public class Fief_moveFief_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFiefMoveFiefRes(response);
		}

	}

	public class Friend_addOrUpdatePlayerRelation_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			FriendRelationResponse response = new FriendRelationResponse();
			ControllerResponse.read(response, dis);
			if (dis.readBoolean()) {
				int count = readLength(dis);
				List<FriendRelationBean> beans = new ArrayList<FriendRelationBean>();
				for (int i = 0; i < count; i++) {
					FriendRelationBean bean = null;
					if (dis.readBoolean()) {
						bean = new FriendRelationBean();
						FriendRelationBeanReader.read(bean, dis);
					}
					beans.add(bean);
				}
				response.setBeans(beans.toArray(new FriendRelationBean[beans.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFriendAddOrUpdatePlayerRelationRes(response);
		}

	}

	public class Friend_deletePlayerRelation_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			FriendRelationResponse response = new FriendRelationResponse();
			ControllerResponse.read(response, dis);
			if (dis.readBoolean()) {
				int count = readLength(dis);
				List<FriendRelationBean> beans = new ArrayList<FriendRelationBean>();
				for (int i = 0; i < count; i++) {
					FriendRelationBean bean = null;
					if (dis.readBoolean()) {
						bean = new FriendRelationBean();
						FriendRelationBeanReader.read(bean, dis);
					}
					beans.add(bean);
				}
				response.setBeans(beans.toArray(new FriendRelationBean[beans.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFriendDeletePlayerRelationRes(response);
		}

	}

	public class Friend_getRelationList_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			FriendRelationResponse response = new FriendRelationResponse();
			ControllerResponse.read(response, dis);
			if (dis.readBoolean()) {
				int count = readLength(dis);
				List<FriendRelationBean> beans = new ArrayList<FriendRelationBean>();
				for (int i = 0; i < count; i++) {
					FriendRelationBean bean = null;
					if (dis.readBoolean()) {
						bean = new FriendRelationBean();
						FriendRelationBeanReader.read(bean, dis);
					}
					beans.add(bean);
				}
				response.setBeans(beans.toArray(new FriendRelationBean[beans.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFriendGetRelationListRes(response);
		}

	}

	public class Hero_addHeroToStorage_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroAddHeroToStorageRes(response);
		}

	}

	public class Hero_addLoyalty_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroAddLoyaltyRes(response);
		}

	}

	public class Hero_addPoints_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroAddPointsRes(response);
		}

	}

	public class Hero_addStrength_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroAddStrengthRes(response);
		}

	}

	public class Hero_addTrainPlace_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroAddTrainPlaceRes(response);
		}

	}

	public class Hero_addTroop_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroAddTroopRes(response);
		}

	}

	public class Hero_alterName_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroAlterNameRes(response);
		}

	}

	public class Hero_callBackMarch_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroCallBackMarchRes(response);
		}

	}

	public class Hero_defendCity_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroDefendCityRes(response);
		}

	}

	public class Hero_defendFief_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroDefendFiefRes(response);
		}

	}

	public class Hero_defendRes_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroDefendResRes(response);
		}

	}

	public class Hero_endTrain_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroEndTrainRes(response);
		}

	}

	public class Hero_getHireHeros_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			HireHerosResponse response = new HireHerosResponse();
			ControllerResponse.read(response, dis);
			// seconds comes before the hero array, and swapping these two reads would misparse
			// everything after it. hireHero and refreshHireHeros below share this same layout.
			response.setSeconds(dis.readInt());
			if (dis.readBoolean()) {
				int count = readLength(dis);
				List<HeroBean> beans = new ArrayList<HeroBean>();
				for (int i = 0; i < count; i++) {
					HeroBean bean = null;
					if (dis.readBoolean()) {
						bean = new HeroBean();
						HeroBeanReader.read(bean, dis);
					}
					beans.add(bean);
				}
				response.setHeros(beans.toArray(new HeroBean[beans.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroGetHireHerosRes(response);
		}

	}

	public class Hero_getPlayerHeros_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			HeroListResponse response = new HeroListResponse();
			ControllerResponse.read(response, dis);
			if (dis.readBoolean()) {
				int count = readLength(dis);
				List<HeroBean> beans = new ArrayList<HeroBean>();
				for (int i = 0; i < count; i++) {
					HeroBean bean = null;
					if (dis.readBoolean()) {
						bean = new HeroBean();
						HeroBeanReader.read(bean, dis);
					}
					beans.add(bean);
				}
				response.setHeros(beans.toArray(new HeroBean[beans.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroGetPlayerHerosRes(response);
		}

	}

	public class Hero_heroRebirth_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroHeroRebirthRes(response);
		}

	}

	public class Hero_heroTips_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			NamedHeroTipsResponse response = new NamedHeroTipsResponse();
			ControllerResponse.read(response, dis);
			if (dis.readBoolean()) {
				int count = readLength(dis);
				List<NamedHeroTipBean> beans = new ArrayList<NamedHeroTipBean>();
				for (int i = 0; i < count; i++) {
					NamedHeroTipBean bean = null;
					if (dis.readBoolean()) {
						bean = new NamedHeroTipBean();
						NamedHeroTipBeanReader.read(bean, dis);
					}
					beans.add(bean);
				}
				response.setTips(beans.toArray(new NamedHeroTipBean[beans.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroHeroTipsRes(response);
		}

	}

	public class Hero_heroWine_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroHeroWineRes(response);
		}

	}

	public class Hero_hireHero_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			HireHerosResponse response = new HireHerosResponse();
			ControllerResponse.read(response, dis);
			response.setSeconds(dis.readInt());
			if (dis.readBoolean()) {
				int count = readLength(dis);
				List<HeroBean> beans = new ArrayList<HeroBean>();
				for (int i = 0; i < count; i++) {
					HeroBean bean = null;
					if (dis.readBoolean()) {
						bean = new HeroBean();
						HeroBeanReader.read(bean, dis);
					}
					beans.add(bean);
				}
				response.setHeros(beans.toArray(new HeroBean[beans.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroHireHeroRes(response);
		}

	}

	public class Hero_kick_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroKickRes(response);
		}

	}

	public class Hero_namedHeroInfos_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			NamedHerosResponse response = new NamedHerosResponse();
			ControllerResponse.read(response, dis);
			// Both page numbers come before the array and are taken as raw ints with no range
			// check.
			response.setCurrPage(dis.readInt());
			response.setMaxPage(dis.readInt());
			if (dis.readBoolean()) {
				int count = readLength(dis);
				List<NamedHeroInfoBean> beans = new ArrayList<NamedHeroInfoBean>();
				for (int i = 0; i < count; i++) {
					NamedHeroInfoBean bean = null;
					if (dis.readBoolean()) {
						bean = new NamedHeroInfoBean();
						NamedHeroInfoBeanReader.read(bean, dis);
					}
					beans.add(bean);
				}
				response.setNamedHeroInfos(beans.toArray(new NamedHeroInfoBean[beans.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroNamedHeroInfosRes(response);
		}

	}

	public class Hero_persuadeHero_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			PersuadeResponse response = new PersuadeResponse();
			ControllerResponse.read(response, dis);
			// flee is written before result. Each is a single byte, so reading them in the other
			// order would swap the two flags without raising any error.
			response.setFlee(dis.readBoolean());
			response.setResult(dis.readBoolean());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroPersuadeHeroRes(response);
		}

	}

	public class Hero_positionAlter_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroPositionAlterRes(response);
		}

	}

	public class Hero_rebirth_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroRebirthRes(response);
		}

	}

	public class Hero_refreshHireHeros_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			HireHerosResponse response = new HireHerosResponse();
			ControllerResponse.read(response, dis);
			response.setSeconds(dis.readInt());
			if (dis.readBoolean()) {
				int count = readLength(dis);
				List<HeroBean> beans = new ArrayList<HeroBean>();
				for (int i = 0; i < count; i++) {
					HeroBean bean = null;
					if (dis.readBoolean()) {
						bean = new HeroBean();
						HeroBeanReader.read(bean, dis);
					}
					beans.add(bean);
				}
				response.setHeros(beans.toArray(new HeroBean[beans.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroRefreshHireHerosRes(response);
		}

	}

	public class Hero_release_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroReleaseRes(response);
		}

	}

	public class Hero_relieveTroop_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroRelieveTroopRes(response);
		}

	}

	public class Hero_rescue_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			RescueResponse response = new RescueResponse();
			ControllerResponse.read(response, dis);
			// result is the only field after the header.
			response.setResult(dis.readBoolean());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroRescueRes(response);
		}

	}

	public class Hero_resetPoints_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroResetPointsRes(response);
		}

	}

	public class Hero_selectAddExpType_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroSelectAddExpTypeRes(response);
		}

	}

	public class Hero_send_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroSendRes(response);
		}

	}

	public class Hero_setTroop_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroSetTroopRes(response);
		}

	}

	public class Hero_speedUpMarch_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroSpeedUpMarchRes(response);
		}

	}

	public class Hero_takeHeroFromStorage_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroTakeHeroFromStorageRes(response);
		}

	}

	public class Hero_train_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroTrainRes(response);
		}

	}

	public class HeroBuffUpdateReader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			// Unlike HeroUpdate, the optional buff comes first and fiefId follows it; each update
			// type keeps its own field order. When the flag is false, setBuff is skipped and no
			// buff bytes are read.
			HeroBuffUpdate update = new HeroBuffUpdate();
			if (dis.readBoolean()) {
				BufferBean bean = new BufferBean();
				BufferBeanReader.read(bean, dis);
				update.setBuff(bean);
			}
			update.setFiefId(dis.readInt());
			update.setHeroId(dis.readInt());
			update.setUpdateType(dis.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroBuffUpdate(update);
		}

	}

	public class HeroUpdateReader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			HeroUpdate update = new HeroUpdate();
			// Here fiefId comes before the optional hero bean, the reverse of HeroBuffUpdate.
			update.setFiefId(dis.readInt());
			if (dis.readBoolean()) {
				HeroBean bean = new HeroBean();
				HeroBeanReader.read(bean, dis);
				update.setHerBean(bean);
			}
			update.setUpdateType(dis.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroUpdate(update);
		}

	}

	public class FriendRelationUpdateReader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			FriendRelationUpdate update = new FriendRelationUpdate();
			// An absent relation bean leaves the update's bean unset. relationType and updateType
			// are still read, so the stream stays aligned either way.
			if (dis.readBoolean()) {
				FriendRelationBean bean = new FriendRelationBean();
				FriendRelationBeanReader.read(bean, dis);
				update.setBean(bean);
			}
			update.setRelationType(dis.readInt());
			update.setUpdateType(dis.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFriendRelationUpdate(update);
		}

	}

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

	/**
	 * The layout is the header, an optional player, current and max page, optional member titles,
	 * then optional members. The promote and transferLeader readers decode the same layout, so all
	 * three must change together.
	 */
	public class Legion_members_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			LegionMembersResponse res = new LegionMembersResponse();
			// The common response header always comes first, before any type-specific field, in
			// every reader except MailCountUpdateReader.
			ControllerResponse.read(res, in);
			// A single optional object is sent as a one-byte presence flag (readBoolean, nonzero
			// means true) followed by its body. When the flag is false, the body is absent and the
			// setter is never called, so the field keeps its default value.
			if(in.readBoolean()) {
				PlayerInfoBean player = new PlayerInfoBean();
				PlayerInfoBeanReader.read(player, in);
				res.setBean(player);
			}
			// The two page ints sit between the optional player and the title list. They are read
			// unconditionally, with no presence flag.
			res.setCurrPage(in.readInt());
			res.setMaxPage(in.readInt());
			if(in.readBoolean()) {
				// Arrays use three layers of framing: a presence flag, a 4-byte big-endian count,
				// and then a flag and body for each element. For example, a list of two with only
				// the first present reads as true, 2, true, <body>, false, and leaves beans[1]
				// null. A negative count makes the allocation throw NegativeArraySizeException
				// before any element is read.
				MemberTitleBean[] beans = new MemberTitleBean[in.readInt()];
				for (int i = 0; i < beans.length; i++) {
					// Absent elements stay as null slots, so consumers of these arrays must
					// tolerate null entries.
					if(in.readBoolean()) {
						beans[i] = new MemberTitleBean();
						MemberTitleBeanReader.read(beans[i], in);
					}
				}
				res.setLegionTitleBeans(beans);
			}
			if(in.readBoolean()) {
				PlayerInfoBean[] beans = new PlayerInfoBean[in.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if(in.readBoolean()) {
						beans[i] = new PlayerInfoBean();
						PlayerInfoBeanReader.read(beans[i], in);
					}
				}
				res.setMembers(beans);
			}
			// The handler runs only after the whole message has been read. If the stream ends
			// early, readInt or readBoolean throws EOFException and the handler is never called.
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionMembersRes(res);
		}
	}

	public class Legion_militaryList_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			LegionMilitarysResponse res = new LegionMilitarysResponse();
			ControllerResponse.read(res, in);
			if(in.readBoolean()) {
				LegionMilitaryBean bean = new LegionMilitaryBean();
				LegionMilitaryBeanReader.read(bean, in);
				res.setMilitaries(bean);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionMilitaryListRes(res);
		}
	}

	public class Legion_myLegion_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			LegionResponse res = new LegionResponse();
			ControllerResponse.read(res, in);
			if(in.readBoolean()) {
				LegionBean bean = new LegionBean();
				LegionBeanReader.read(bean, in);
				res.setLegion(bean);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionMyLegionRes(res);
		}
	}

	/**
	 * This has the same byte layout as Legion_members_Reader; only the handler method differs.
	 */
	public class Legion_promote_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			LegionMembersResponse res = new LegionMembersResponse();
			ControllerResponse.read(res, in);
			if(in.readBoolean()) {
				PlayerInfoBean player = new PlayerInfoBean();
				PlayerInfoBeanReader.read(player, in);
				res.setBean(player);
			}
			res.setCurrPage(in.readInt());
			res.setMaxPage(in.readInt());
			if(in.readBoolean()) {
				MemberTitleBean[] beans = new MemberTitleBean[in.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if(in.readBoolean()) {
						beans[i] = new MemberTitleBean();
						MemberTitleBeanReader.read(beans[i], in);
					}
				}
				res.setLegionTitleBeans(beans);
			}
			if(in.readBoolean()) {
				PlayerInfoBean[] beans = new PlayerInfoBean[in.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if(in.readBoolean()) {
						beans[i] = new PlayerInfoBean();
						PlayerInfoBeanReader.read(beans[i], in);
					}
				}
				res.setMembers(beans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionPromoteRes(res);
		}
	}

	/**
	 * A CommonResponse carries nothing beyond the common header, so the stream position after this
	 * read is the end of the message.
	 */
	public class Legion_quit_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionQuitRes(res);
		}
	}

	public class Legion_refuseApply_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionRefuseApplyRes(res);
		}
	}

	/**
	 * This has the same byte layout as Legion_members_Reader; only the handler method differs.
	 */
	public class Legion_transferLeader_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			LegionMembersResponse res = new LegionMembersResponse();
			ControllerResponse.read(res, in);
			if(in.readBoolean()) {
				PlayerInfoBean player = new PlayerInfoBean();
				PlayerInfoBeanReader.read(player, in);
				res.setBean(player);
			}
			res.setCurrPage(in.readInt());
			res.setMaxPage(in.readInt());
			if(in.readBoolean()) {
				MemberTitleBean[] beans = new MemberTitleBean[in.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if(in.readBoolean()) {
						beans[i] = new MemberTitleBean();
						MemberTitleBeanReader.read(beans[i], in);
					}
				}
				res.setLegionTitleBeans(beans);
			}
			if(in.readBoolean()) {
				PlayerInfoBean[] beans = new PlayerInfoBean[in.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if(in.readBoolean()) {
						beans[i] = new PlayerInfoBean();
						PlayerInfoBeanReader.read(beans[i], in);
					}
				}
				res.setMembers(beans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionTransferLeaderRes(res);
		}
	}

	/**
	 * This is a pushed event rather than a response. It has no common header and consists of a
	 * single 4-byte int for the new mail count.
	 */
	public class MailCountUpdateReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			MailCountUpdate cmd = new MailCountUpdate();
			int readInt = input.readInt();
			cmd.setNewMailCount(readInt);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMailCountUpdate(cmd);
		}
	}

	public class Mail_deleteAllMail_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMailDeleteAllMailRes(res);
		}
	}

	public class Mail_deleteMail_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMailDeleteMailRes(res);
		}
	}

	/**
	 * The field order is page number (int), server time (8-byte long), total count, total page,
	 * and unread count (ints), then the optional mail array. That puts 24 bytes of fixed fields
	 * after the header.
	 */
	public class Mail_getMailPage_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			MailPageResponse res = new MailPageResponse();
			ControllerResponse.read(res, in);
			res.setPageNo(in.readInt());
			res.setServerTime(in.readLong());
			res.setTotalCount(in.readInt());
			res.setTotalPage(in.readInt());
			res.setUnReadCount(in.readInt());
			if(in.readBoolean()) {
				MailBean[] beans = new MailBean[in.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if(in.readBoolean()) {
						beans[i] = new MailBean();
						MailBeanReader.read(beans[i], in);
					}
				}
				res.setMails(beans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMailGetMailPageRes(res);
		}
	}

	/**
	 * The layout is identical to Mail_getMailPage_Reader, and the two readers must stay in step.
	 */
	public class Mail_getUnreadMailPage_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			MailPageResponse res = new MailPageResponse();
			ControllerResponse.read(res, in);
			res.setPageNo(in.readInt());
			res.setServerTime(in.readLong());
			res.setTotalCount(in.readInt());
			res.setTotalPage(in.readInt());
			res.setUnReadCount(in.readInt());
			if(in.readBoolean()) {
				MailBean[] beans = new MailBean[in.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if(in.readBoolean()) {
						beans[i] = new MailBean();
						MailBeanReader.read(beans[i], in);
					}
				}
				res.setMails(beans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMailGetUnreadMailPageRes(res);
		}
	}

	public class Mail_markAsReaded_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMailMarkAsReadedRes(res);
		}
	}

	public class Mail_sendGmMail_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMailSendGmMailRes(res);
		}
	}

	public class Mail_sendMail_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMailSendMailRes(res);
		}
	}

	public class Mall_exchangeMallItem_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMallExchangeMallItemRes(res);
		}
	}

	/**
	 * The mall page carries only the optional item array after the header, with no paging fields.
	 */
	public class Mall_getMallPage_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			MallPageResponse res = new MallPageResponse();
			ControllerResponse.read(res, in);
			if(in.readBoolean()) {
				MallItemBean[] beans = new MallItemBean[in.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if(in.readBoolean()) {
						beans[i] = new MallItemBean();
						MallItemBeanReader.read(beans[i], in);
					}
				}
				res.setMallItems(beans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMallGetMallPageRes(res);
		}
	}

	/**
	 * This reads an optional array of SecAwardBean. It uses the same framing as the other list
	 * readers.
	 */
	public class Map_ClickOneTime_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			SecAwardResponse res = new SecAwardResponse();
			ControllerResponse.read(res, in);
			if (in.readBoolean()) {
				SecAwardBean[] beans = new SecAwardBean[in.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if (in.readBoolean()) {
						beans[i] = new SecAwardBean();
						SecAwardBeanReader.read(beans[i], in);
					}
				}
				res.setSecAwardBean(beans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapClickOneTimeRes(res);
		}
	}

	/**
	 * The optional array of TroopAddBean is stored through setTroopAdds.
	 */
	public class Map_addTroopsInExtraFief_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			AddBattleTroopsResponse res = new AddBattleTroopsResponse();
			ControllerResponse.read(res, in);
			if(in.readBoolean()) {
				TroopAddBean[] beans = new TroopAddBean[in.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if(in.readBoolean()) {
						beans[i] = new TroopAddBean();
						TroopAddBeanReader.read(beans[i], in);
					}
				}
				res.setTroopAdds(beans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapAddTroopsInExtraFiefRes(res);
		}
	}

	/**
	 * This reads an optional array of SimpleFieldBean after the header.
	 */
	public class Map_aroundFields_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			FieldsResponse res = new FieldsResponse();
			ControllerResponse.read(res, in);
			if(in.readBoolean()) {
				SimpleFieldBean[] beans = new SimpleFieldBean[in.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if(in.readBoolean()) {
						beans[i] = new SimpleFieldBean();
						SimpleFieldBeanReader.read(beans[i], in);
					}
				}
				res.setFields(beans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapAroundFieldsRes(res);
		}
	}

	public class Map_callbackHerosFromExtraFief_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapCallbackHerosFromExtraFiefRes(res);
		}
	}

	public class Map_checkAroundCity_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapCheckAroundCityRes(res);
		}
	}

	/**
	 * The paged city list sends current and max page as two ints before the optional city array.
	 */
	public class Map_enemyAroundCitys_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			CitysResponse res = new CitysResponse();
			ControllerResponse.read(res, in);
			res.setCurrPage(in.readInt());
			res.setMaxPage(in.readInt());
			if(in.readBoolean()) {
				SimpleCityBean[] beans = new SimpleCityBean[in.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if(in.readBoolean()) {
						beans[i] = new SimpleCityBean();
						SimpleCityBeanReader.read(beans[i], in);
					}
				}
				res.setCitys(beans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapEnemyAroundCitysRes(res);
		}
	}

	/**
	 * This has the same byte layout as Map_enemyAroundCitys_Reader.
	 */
	public class Map_enemyCitys_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			CitysResponse res = new CitysResponse();
			ControllerResponse.read(res, in);
			res.setCurrPage(in.readInt());
			res.setMaxPage(in.readInt());
			if(in.readBoolean()) {
				SimpleCityBean[] beans = new SimpleCityBean[in.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if(in.readBoolean()) {
						beans[i] = new SimpleCityBean();
						SimpleCityBeanReader.read(beans[i], in);
					}
				}
				res.setCitys(beans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapEnemyCitysRes(res);
		}
	}

	/**
	 * This reads an optional array of FiefInfoBean with no paging fields.
	 */
	public class Map_enemyFiefs_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			FiefsResponse res = new FiefsResponse();
			ControllerResponse.read(res, in);
			if(in.readBoolean()) {
				FiefInfoBean[] beans = new FiefInfoBean[in.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if(in.readBoolean()) {
						beans[i] = new FiefInfoBean();
						FiefInfoBeanReader.read(beans[i], in);
					}
				}
				res.setFiefs(beans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapEnemyFiefsRes(res);
		}
	}

	/**
	 * This reads an optional array of NationBean with no paging fields.
	 */
	public class Map_enemyNations_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			NationsResponse res = new NationsResponse();
			ControllerResponse.read(res, in);
			if(in.readBoolean()) {
				NationBean[] beans = new NationBean[in.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if(in.readBoolean()) {
						beans[i] = new NationBean();
						NationBeanReader.read(beans[i], in);
					}
				}
				res.setNations(beans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapEnemyNationsRes(res);
		}
	}

	/**
	 * After the header come two ints, X then Y, followed by four optional arrays in a fixed order:
	 * battle points, cities, marches and sweeps. Each array is framed independently, so any one of
	 * them may be absent while the later ones are still read.
	 */
	public class Map_getMapData_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			MapDataResponse res = new MapDataResponse();
			ControllerResponse.read(res, in);
			res.setX(in.readInt());
			res.setY(in.readInt());
			// The battle point array is stored through setBattlePoints.
			if(in.readBoolean()) {
				PointBean[] beans = new PointBean[in.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if(in.readBoolean()) {
						beans[i] = new PointBean();
						PointBeanReader.read(beans[i], in);
					}
				}
				res.setBattlePoints(beans);
			}
			// The city array must be read after the points array and before the marches, because
			// that is the order on the wire.
			if(in.readBoolean()) {
				MapCityBean[] beans = new MapCityBean[in.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if(in.readBoolean()) {
						beans[i] = new MapCityBean();
						MapCityBeanReader.read(beans[i], in);
					}
				}
				res.setCitys(beans);
			}
			// The marches come third; reading them out of place would misinterpret the city and
			// sweep bytes.
			if(in.readBoolean()) {
				MapMarchBean[] beans = new MapMarchBean[in.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if(in.readBoolean()) {
						beans[i] = new MapMarchBean();
						MapMarchBeanReader.read(beans[i], in);
					}
				}
				res.setMapMarches(beans);
			}
			// The sweeps are the last field of the message.
			if(in.readBoolean()) {
				SweepBean[] beans = new SweepBean[in.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if(in.readBoolean()) {
						beans[i] = new SweepBean();
						SweepBeanReader.read(beans[i], in);
					}
				}
				res.setSweeps(beans);
			}
			// The handler receives the response only after all four arrays have been consumed.
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapGetMapDataRes(res);
		}
	}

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

	public class Quest_awardRandomQuest_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			// This message has only the common header, so nothing else is read.
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			// The handler is called only after the whole message has been read. An IOException
			// from any read propagates, and then the handler is not called.
			ClientActionFactroy._access$0(ClientActionFactroy.this).onQuestAwardRandomQuestRes(res);
		}
	}

	public class Quest_changeRandomQuest_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onQuestChangeRandomQuestRes(res);
		}
	}

	public class Quest_getDailyQuestList_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			DailyQuestResponse res = new DailyQuestResponse();
			ControllerResponse.read(res, in);
			// Lists use three levels: a flag for the whole array, an int length, then a flag
			// before each element. If the list flag is false, setDailyQuest is never called. If an
			// element flag is false, that slot stays null, so consumers must expect null entries.
			if (true == in.readBoolean()) {
					// A negative length throws NegativeArraySizeException before the handler runs.
					// A length of zero gives an empty array, which is still set on the response.
					DailyQuestBean[] data = new DailyQuestBean[in.readInt()];
					for (int i = 0; i < data.length; i++) {
						if (true == in.readBoolean()) {
							data[i] = new DailyQuestBean();
							com.ixlaRo.bean.reader.DailyQuestBeanReader.read(data[i], in);
						}
					}
				res.setDailyQuest(data);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onQuestGetDailyQuestListRes(res);
		}
	}

	public class Quest_getMainQuestList_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			MainQuestResponse res = new MainQuestResponse();
			ControllerResponse.read(res, in);
			if (true == in.readBoolean()) {
					MainQuestBean[] data = new MainQuestBean[in.readInt()];
					for (int i = 0; i < data.length; i++) {
						if (true == in.readBoolean()) {
							data[i] = new MainQuestBean();
							com.ixlaRo.bean.reader.MainQuestBeanReader.read(data[i], in);
						}
					}
				res.setMainQuest(data);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onQuestGetMainQuestListRes(res);
		}
	}

	public class RandomQuestUpdateReader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			RandomQuestUpdate gm = new RandomQuestUpdate();
			// Pushed updates read no ControllerResponse header. The stream starts directly with
			// the bean's presence flag, and when it is false the update reaches the handler with
			// no bean set.
			if (true == in.readBoolean()) {
				RandomQuestBean data = new RandomQuestBean();
				RandomQuestBeanReader.read(data, in);
				gm.setRandomQuest(data);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRandomQuestUpdate(gm);
		}
	}

	public class Rank_getHeroRank_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			RankHeroInfoResponse res = new RankHeroInfoResponse();
			ControllerResponse.read(res, in);
			// The three paging ints come after the common header and before the list, in the order
			// pageNo, pageSize, totalPage.
			res.setPageNo(in.readInt());
			res.setPageSize(in.readInt());
			res.setTotalPage(in.readInt());
			if (true == in.readBoolean()) {
					RankHeroBean[] data = new RankHeroBean[in.readInt()];
					for (int i = 0; i < data.length; i++) {
						if (true == in.readBoolean()) {
							data[i] = new RankHeroBean();
							// Element decoding is delegated; that reader must consume exactly the
							// bytes of one bean, or the next element flag is read from the wrong
							// place.
							com.ixlaRo.bean.reader.RankHeroBeanReader.read(data[i], in);
						}
					}
				res.setBeans(data);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRankGetHeroRankRes(res);
		}
	}

	public class Rank_getLegionRankPage_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			RankLegionPageResponse res = new RankLegionPageResponse();
			ControllerResponse.read(res, in);
			res.setPageNo(in.readInt());
			res.setPageSize(in.readInt());
			res.setTotalPage(in.readInt());
			if (true == in.readBoolean()) {
					RankLegionBean[] data = new RankLegionBean[in.readInt()];
					for (int i = 0; i < data.length; i++) {
						if (true == in.readBoolean()) {
							data[i] = new RankLegionBean();
							com.ixlaRo.bean.reader.RankLegionBeanReader.read(data[i], in);
						}
					}
				res.setBeans(data);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRankGetLegionRankPageRes(res);
		}
	}

	public class Rank_getLegionRank_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			RankLegionInfoResponse res = new RankLegionInfoResponse();
			ControllerResponse.read(res, in);
			// Unlike the legion page reader, this layout has no paging ints before the list.
			if (true == in.readBoolean()) {
					RankLegionBean[] data = new RankLegionBean[in.readInt()];
					for (int i = 0; i < data.length; i++) {
						if (true == in.readBoolean()) {
							data[i] = new RankLegionBean();
							com.ixlaRo.bean.reader.RankLegionBeanReader.read(data[i], in);
						}
					}
				res.setBeans(data);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRankGetLegionRankRes(res);
		}
	}

	public class Rank_getNationRank_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			RankNationInfoResponse res = new RankNationInfoResponse();
			ControllerResponse.read(res, in);
			res.setPageNo(in.readInt());
			res.setPageSize(in.readInt());
			res.setTotalPage(in.readInt());
			if (true == in.readBoolean()) {
					RankNationBean[] data = new RankNationBean[in.readInt()];
					for (int i = 0; i < data.length; i++) {
						if (true == in.readBoolean()) {
							data[i] = new RankNationBean();
							com.ixlaRo.bean.reader.RankNationBeanReader.read(data[i], in);
						}
					}
				res.setBeans(data);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRankGetNationRankRes(res);
		}
	}

	public class Rank_getPlayerInfo_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			RankPlayerInfoResponse res = new RankPlayerInfoResponse();
			ControllerResponse.read(res, in);
			res.setPageNo(in.readInt());
			res.setPageSize(in.readInt());
			res.setTotalPage(in.readInt());
			if (true == in.readBoolean()) {
					PlayerInfoBean[] data = new PlayerInfoBean[in.readInt()];
					for (int i = 0; i < data.length; i++) {
						if (true == in.readBoolean()) {
							data[i] = new PlayerInfoBean();
							com.ixlaRo.bean.reader.PlayerInfoBeanReader.read(data[i], in);
						}
					}
				res.setBeans(data);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRankGetPlayerInfoRes(res);
		}
	}

	public class Rank_getPlayerRank_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			RankPlayerInfoResponse res = new RankPlayerInfoResponse();
			ControllerResponse.read(res, in);
			// Same wire layout as Rank_getPlayerInfo_Reader; only the callback differs.
			res.setPageNo(in.readInt());
			res.setPageSize(in.readInt());
			res.setTotalPage(in.readInt());
			if (true == in.readBoolean()) {
					PlayerInfoBean[] data = new PlayerInfoBean[in.readInt()];
					for (int i = 0; i < data.length; i++) {
						if (true == in.readBoolean()) {
							data[i] = new PlayerInfoBean();
							com.ixlaRo.bean.reader.PlayerInfoBeanReader.read(data[i], in);
						}
					}
				res.setBeans(data);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRankGetPlayerRankRes(res);
		}
	}

	public class Recharge_HWPayCall_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			HWOrderResponse res = new HWOrderResponse();
			ControllerResponse.read(res, in);
			// Each optional string is preceded by its own presence flag. readUTF then reads a
			// two-byte length and that many bytes of modified UTF-8. A false flag leaves the field
			// unset and consumes nothing more.
			if (true == in.readBoolean()) {
				res.setFailDesc(in.readUTF());
			}
			if (true == in.readBoolean()) {
				res.setOrderId(in.readUTF());
			}
			if (true == in.readBoolean()) {
				res.setSign(in.readUTF());
			}
			// Success is the last field, read after the three optional strings.
			res.setSuccess(in.readBoolean());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeHWPayCallRes(res);
		}
	}

	public class Recharge_VnZingCreditsRequestBillingUrl_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			RechargeUrlResponse res = new RechargeUrlResponse();
			ControllerResponse.read(res, in);
			if (true == in.readBoolean()) {
				res.setFailDesc(in.readUTF());
			}
			if (true == in.readBoolean()) {
				res.setRechargeUrl(in.readUTF());
			}
			// In this layout the success flag sits between rechargeUrl and rechargeData, not last
			// as in the order responses. Moving this read misaligns rechargeData.
			res.setSuccess(in.readBoolean());
			if (true == in.readBoolean()) {
				// The trailing rechargeData has its own presence flag, read after success.
				res.setRechargeData(in.readUTF());
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeVnZingCreditsRequestBillingUrlRes(res);
		}
	}

	public class Recharge_VnZingMePayCall_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			RechargeUrlResponse res = new RechargeUrlResponse();
			ControllerResponse.read(res, in);
			if (true == in.readBoolean()) {
				res.setFailDesc(in.readUTF());
			}
			if (true == in.readBoolean()) {
				res.setRechargeUrl(in.readUTF());
			}
			// Same field order as the billing URL reader: success comes before the optional
			// rechargeData, not after it.
			res.setSuccess(in.readBoolean());
			if (true == in.readBoolean()) {
				res.setRechargeData(in.readUTF());
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeVnZingMePayCallRes(res);
		}
	}

	public class Recharge_amazonPayCall_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeAmazonPayCallRes(res);
		}
	}

	public class Recharge_genUrl_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			RechargeUrlResponse res = new RechargeUrlResponse();
			ControllerResponse.read(res, in);
			if (true == in.readBoolean()) {
				res.setFailDesc(in.readUTF());
			}
			if (true == in.readBoolean()) {
				res.setRechargeUrl(in.readUTF());
			}
			res.setSuccess(in.readBoolean());
			if (true == in.readBoolean()) {
				res.setRechargeData(in.readUTF());
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeGenUrlRes(res);
		}
	}

	public class Recharge_getOrderInfo_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			OrderInfoResponse res = new OrderInfoResponse();
			ControllerResponse.read(res, in);
			if (true == in.readBoolean()) {
				res.setFailDesc(in.readUTF());
			}
			if (true == in.readBoolean()) {
				// orderInfo is a plain string here, not a bean, and follows failDesc.
				res.setOrderInfo(in.readUTF());
			}
			res.setSuccess(in.readBoolean());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeGetOrderInfoRes(res);
		}
	}

	public class Recharge_googlePayCall_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeGooglePayCallRes(res);
		}
	}

	public class Recharge_jinliPayCall_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			OrderResponse res = new OrderResponse();
			ControllerResponse.read(res, in);
			if (true == in.readBoolean()) {
				res.setFailDesc(in.readUTF());
			}
			if (true == in.readBoolean()) {
				res.setOrderId(in.readUTF());
			}
			res.setSuccess(in.readBoolean());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeJinliPayCallRes(res);
		}
	}

	public class Recharge_mmPayCall_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeMmPayCallRes(res);
		}
	}

	public class Recharge_orderId_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			OrderResponse res = new OrderResponse();
			ControllerResponse.read(res, in);
			if (true == in.readBoolean()) {
				res.setFailDesc(in.readUTF());
			}
			if (true == in.readBoolean()) {
				// Optional orderId, followed by the success flag as the last field.
				res.setOrderId(in.readUTF());
			}
			res.setSuccess(in.readBoolean());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeOrderIdRes(res);
		}
	}

	public class Recharge_paycall_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargePaycallRes(res);
		}
	}

	public class Recharge_recharge_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			RechargeResponse res = new RechargeResponse();
			ControllerResponse.read(res, in);
			if (true == in.readBoolean()) {
				res.setFailDesc(in.readUTF());
			}
			// Here success comes straight after failDesc and before servicenum and token, unlike
			// every other recharge layout in this class.
			res.setSuccess(in.readBoolean());
			if (true == in.readBoolean()) {
				res.setServicenum(in.readUTF());
			}
			if (true == in.readBoolean()) {
				res.setToken(in.readUTF());
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeRechargeRes(res);
		}
	}

	public class Recharge_telecomSpacePayCall_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeTelecomSpacePayCallRes(res);
		}
	}

	public class Recharge_twPoint_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			OrderResponse res = new OrderResponse();
			ControllerResponse.read(res, in);
			if (true == in.readBoolean()) {
				res.setFailDesc(in.readUTF());
			}
			if (true == in.readBoolean()) {
				res.setOrderId(in.readUTF());
			}
			res.setSuccess(in.readBoolean());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeTwPointRes(res);
		}
	}

	public class Recharge_unicomWoStorePayCall_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			OrderResponse res = new OrderResponse();
			ControllerResponse.read(res, in);
			if (true == in.readBoolean()) {
				res.setFailDesc(in.readUTF());
			}
			if (true == in.readBoolean()) {
				res.setOrderId(in.readUTF());
			}
			res.setSuccess(in.readBoolean());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeUnicomWoStorePayCallRes(res);
		}
	}

	public class ResourceUpdateReader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			ResourceUpdate gm = new ResourceUpdate();
			// Like the random quest update, there is no common header, only a presence flag and
			// then the bean.
			if (true == in.readBoolean()) {
				ResourceBean data = new ResourceBean();
				ResourceBeanReader.read(data, in);
				gm.setResource(data);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onResourceUpdate(gm);
		}
	}

	public class Resource_addCopperBuff_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onResourceAddCopperBuffRes(res);
		}
	}

	public class Resource_addFoodBuff_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onResourceAddFoodBuffRes(res);
		}
	}

	public class Resource_buyCopper_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			ResourceInfoResponse res = new ResourceInfoResponse();
			ControllerResponse.read(res, in);
			// Four longs and four ints, in this order, with no presence flags. That is 4*8 + 4*4 =
			// 48 bytes after the common header. Reading an int where the sender wrote a long
			// misaligns all later fields.
			res.setCopperBuyMax(in.readLong());
			res.setCopperCurrBuy(in.readLong());
			res.setCopperTenFood(in.readInt());
			res.setFoodBuyMax(in.readLong());
			res.setFoodCurrBuy(in.readLong());
			res.setFoodTenCopper(in.readInt());
			res.setPerGoldCopper(in.readInt());
			res.setPerGoldFood(in.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onResourceBuyCopperRes(res);
		}
	}

	public class Resource_buyFood_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			ResourceInfoResponse res = new ResourceInfoResponse();
			ControllerResponse.read(res, in);
			// The layout is identical to buyCopper's. Any change to the field order has to be made
			// in all three resource readers.
			res.setCopperBuyMax(in.readLong());
			res.setCopperCurrBuy(in.readLong());
			res.setCopperTenFood(in.readInt());
			res.setFoodBuyMax(in.readLong());
			res.setFoodCurrBuy(in.readLong());
			res.setFoodTenCopper(in.readInt());
			res.setPerGoldCopper(in.readInt());
			res.setPerGoldFood(in.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onResourceBuyFoodRes(res);
		}
	}

	public class Resource_changeCopper_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			ResourceInfoResponse res = new ResourceInfoResponse();
			ControllerResponse.read(res, in);
			res.setCopperBuyMax(in.readLong());
			res.setCopperCurrBuy(in.readLong());
			res.setCopperTenFood(in.readInt());
			res.setFoodBuyMax(in.readLong());
			res.setFoodCurrBuy(in.readLong());
			res.setFoodTenCopper(in.readInt());
			res.setPerGoldCopper(in.readInt());
			res.setPerGoldFood(in.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onResourceChangeCopperRes(res);
		}
	}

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
	 * 爬塔-增加重置次数
	 */
	public class Tower_addReset_Reader implements IReader{

		@Override
		public void read(DataInputStream is) throws IOException {
			TowerPageResponse response = new TowerPageResponse();
			// ControllerResponse.read consumes the shared part of the reply first, and the tower
			// fields follow it directly in the stream. Reading anything before this call would
			// shift every later field.
			ControllerResponse.read(response, is);
			// The eight ints come first, in this order, followed later by six booleans. Swapping
			// two reads of the same type raises no error; it only puts values into the wrong
			// fields.
			response.setAutoGolds(is.readInt());
			response.setCopper(is.readInt());
			response.setCureInjureCopper(is.readInt());
			response.setCurrId(is.readInt());
			response.setExp(is.readInt());
			response.setFood(is.readInt());
			response.setHistoryMax(is.readInt());
			response.setItem(is.readInt());

			// A presence flag precedes the object. When it is false, no TowerNpc bytes follow and
			// preNpc stays unset.
			if(is.readBoolean()){
				TowerNpc element = new TowerNpc();
				TowerNpcReader.read(element,is);
				response.setPreNpc(element);
			}

			response.setRelife(is.readInt());
			response.setReset(is.readInt());
			response.setResetGolds(is.readInt());
			response.setAddReset(is.readBoolean());
			response.setCanAuto(is.readBoolean());
			response.setEverAddTroop(is.readBoolean());
			response.setFinish(is.readBoolean());
			response.setPreWin(is.readBoolean());
			response.setPrebattle(is.readBoolean());

			// Example: the bytes 01, 00 00 00 02, 01, 00 02 'a' 'b', 00 give an array of length 2
			// holding "ab" and null. readUTF takes a 2-byte length followed by modified UTF-8.
			if(is.readBoolean()){
				// A count of zero gives an empty array, which differs from a false outer flag that
				// leaves battleReport unset. A negative count throws NegativeArraySizeException.
				String[] element = new String[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					// Each slot has its own flag. A false flag leaves that entry null, so
					// consumers of battleReport can see null entries.
					if(is.readBoolean()){
						element[i] = is.readUTF();
					}
				}
				response.setBattleReport(element);
			}

			if(is.readBoolean()){
				// Unlike the object arrays, the ints carry no per-entry flag. For example, 01, 00
				// 00 00 03 is followed by exactly 12 bytes of values.
				int[] element = new int[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					element[i] = is.readInt();
				}
				response.setSkipIds(element);
			}

			if(is.readBoolean()){
				// Null slots are possible here as well. TowerNpcReader.read consumes the bytes for
				// an entry only when its flag is true.
				TowerNpc[] element = new TowerNpc[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					if(is.readBoolean()){
						element[i] = new TowerNpc();
						TowerNpcReader.read(element[i],is);
					}
				}
				response.setTowerNpcs(element);
			}

			// The handler is called only after every field has been read. A truncated stream
			// throws EOFException first, so the handler never receives a partly filled response.
			ClientActionFactroy._access$0(ClientActionFactroy.this).onTowerAddResetRes(response);
		}
		
	}

	/**
	 * 爬塔-挑战NPC
	 */
	public class Tower_attack_Reader implements IReader{

		@Override
		public void read(DataInputStream is) throws IOException {
			// This reads the same TowerPageResponse layout as Tower_addReset_Reader. A field added
			// to that message has to be added at the same position in every reader that parses it.
			TowerPageResponse response = new TowerPageResponse();
			ControllerResponse.read(response, is);
			response.setAutoGolds(is.readInt());
			response.setCopper(is.readInt());
			response.setCureInjureCopper(is.readInt());
			response.setCurrId(is.readInt());
			response.setExp(is.readInt());
			response.setFood(is.readInt());
			response.setHistoryMax(is.readInt());
			response.setItem(is.readInt());

			if(is.readBoolean()){
				TowerNpc element = new TowerNpc();
				TowerNpcReader.read(element,is);
				response.setPreNpc(element);
			}

			response.setRelife(is.readInt());
			response.setReset(is.readInt());
			response.setResetGolds(is.readInt());
			response.setAddReset(is.readBoolean());
			response.setCanAuto(is.readBoolean());
			response.setEverAddTroop(is.readBoolean());
			response.setFinish(is.readBoolean());
			response.setPreWin(is.readBoolean());
			response.setPrebattle(is.readBoolean());

			if(is.readBoolean()){
				String[] element = new String[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					if(is.readBoolean()){
						element[i] = is.readUTF();
					}
				}
				response.setBattleReport(element);
			}

			if(is.readBoolean()){
				int[] element = new int[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					element[i] = is.readInt();
				}
				response.setSkipIds(element);
			}

			if(is.readBoolean()){
				TowerNpc[] element = new TowerNpc[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					if(is.readBoolean()){
						element[i] = new TowerNpc();
						TowerNpcReader.read(element[i],is);
					}
				}
				response.setTowerNpcs(element);
			}

			ClientActionFactroy._access$0(ClientActionFactroy.this).onTowerAttackRes(response);
		}
		
	}

	/**
	 * 爬塔 开启自动战斗
	 */
	public class Tower_autoAttack_Reader implements IReader{

		@Override
		public void read(DataInputStream is) throws IOException {
			// This uses the shared TowerPageResponse layout and must stay in step with the other
			// tower page readers.
			TowerPageResponse response = new TowerPageResponse();
			ControllerResponse.read(response, is);
			response.setAutoGolds(is.readInt());
			response.setCopper(is.readInt());
			response.setCureInjureCopper(is.readInt());
			response.setCurrId(is.readInt());
			response.setExp(is.readInt());
			response.setFood(is.readInt());
			response.setHistoryMax(is.readInt());
			response.setItem(is.readInt());

			if(is.readBoolean()){
				TowerNpc element = new TowerNpc();
				TowerNpcReader.read(element,is);
				response.setPreNpc(element);
			}

			response.setRelife(is.readInt());
			response.setReset(is.readInt());
			response.setResetGolds(is.readInt());
			response.setAddReset(is.readBoolean());
			response.setCanAuto(is.readBoolean());
			response.setEverAddTroop(is.readBoolean());
			response.setFinish(is.readBoolean());
			response.setPreWin(is.readBoolean());
			response.setPrebattle(is.readBoolean());

			if(is.readBoolean()){
				String[] element = new String[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					if(is.readBoolean()){
						element[i] = is.readUTF();
					}
				}
				response.setBattleReport(element);
			}

			if(is.readBoolean()){
				int[] element = new int[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					element[i] = is.readInt();
				}
				response.setSkipIds(element);
			}

			if(is.readBoolean()){
				TowerNpc[] element = new TowerNpc[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					if(is.readBoolean()){
						element[i] = new TowerNpc();
						TowerNpcReader.read(element[i],is);
					}
				}
				response.setTowerNpcs(element);
			}

			ClientActionFactroy._access$0(ClientActionFactroy.this).onTowerAutoAttackRes(response);
		}
		
	}

	/**
	 * 爬塔-道具列表
	 */
	public class Tower_items_Reader implements IReader{

		@Override
		public void read(DataInputStream is) throws IOException {
			// The item list uses the same scheme: an outer flag, a count, then one flag per entry.
			// Entries whose flag is false stay null.
			TowerItemsResponse response = new TowerItemsResponse();
			ControllerResponse.read(response, is);

			if(is.readBoolean()){
				TowerItem[] element = new TowerItem[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					if(is.readBoolean()){
						element[i] = new TowerItem();
						TowerItemReader.read(element[i],is);
					}
				}
				response.setTowerItems(element);
			}

			ClientActionFactroy._access$0(ClientActionFactroy.this).onTowerItemsRes(response);
		}
		
	}

	/**
	 * 爬塔-页面信息
	 */
	public class Tower_pageInfo_Reader implements IReader{

		@Override
		public void read(DataInputStream is) throws IOException {
			// This uses the shared TowerPageResponse layout and must stay in step with the other
			// tower page readers.
			TowerPageResponse response = new TowerPageResponse();
			ControllerResponse.read(response, is);
			response.setAutoGolds(is.readInt());
			response.setCopper(is.readInt());
			response.setCureInjureCopper(is.readInt());
			response.setCurrId(is.readInt());
			response.setExp(is.readInt());
			response.setFood(is.readInt());
			response.setHistoryMax(is.readInt());
			response.setItem(is.readInt());

			if(is.readBoolean()){
				TowerNpc element = new TowerNpc();
				TowerNpcReader.read(element,is);
				response.setPreNpc(element);
			}

			response.setRelife(is.readInt());
			response.setReset(is.readInt());
			response.setResetGolds(is.readInt());
			response.setAddReset(is.readBoolean());
			response.setCanAuto(is.readBoolean());
			response.setEverAddTroop(is.readBoolean());
			response.setFinish(is.readBoolean());
			response.setPreWin(is.readBoolean());
			response.setPrebattle(is.readBoolean());

			if(is.readBoolean()){
				String[] element = new String[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					if(is.readBoolean()){
						element[i] = is.readUTF();
					}
				}
				response.setBattleReport(element);
			}

			if(is.readBoolean()){
				int[] element = new int[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					element[i] = is.readInt();
				}
				response.setSkipIds(element);
			}

			if(is.readBoolean()){
				TowerNpc[] element = new TowerNpc[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					if(is.readBoolean()){
						element[i] = new TowerNpc();
						TowerNpcReader.read(element[i],is);
					}
				}
				response.setTowerNpcs(element);
			}

			ClientActionFactroy._access$0(ClientActionFactroy.this).onTowerPageInfoRes(response);
		}
		
	}

	/**
	 * 爬塔-玩家排名
	 */
	public class Tower_rank_Reader implements IReader{

		@Override
		public void read(DataInputStream is) throws IOException {
			// A false outer flag leaves ranks unset, and an entry whose flag is false stays null
			// in the array.
			RanksResponse response = new RanksResponse();
			ControllerResponse.read(response, is);

			if(is.readBoolean()){
				PlayerRank[] element = new PlayerRank[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					if(is.readBoolean()){
						element[i] = new PlayerRank();
						PlayerRankReader.read(element[i],is);
					}
				}
				response.setRanks(element);
			}

			ClientActionFactroy._access$0(ClientActionFactroy.this).onTowerRankRes(response);
		}
		
	}

	/**
	 * 爬塔-重置
	 */
	public class Tower_reset_Reader implements IReader{

		@Override
		public void read(DataInputStream is) throws IOException {
			// This uses the shared TowerPageResponse layout and must stay in step with the other
			// tower page readers.
			TowerPageResponse response = new TowerPageResponse();
			ControllerResponse.read(response, is);
			response.setAutoGolds(is.readInt());
			response.setCopper(is.readInt());
			response.setCureInjureCopper(is.readInt());
			response.setCurrId(is.readInt());
			response.setExp(is.readInt());
			response.setFood(is.readInt());
			response.setHistoryMax(is.readInt());
			response.setItem(is.readInt());

			if(is.readBoolean()){
				TowerNpc element = new TowerNpc();
				TowerNpcReader.read(element,is);
				response.setPreNpc(element);
			}

			response.setRelife(is.readInt());
			response.setReset(is.readInt());
			response.setResetGolds(is.readInt());
			response.setAddReset(is.readBoolean());
			response.setCanAuto(is.readBoolean());
			response.setEverAddTroop(is.readBoolean());
			response.setFinish(is.readBoolean());
			response.setPreWin(is.readBoolean());
			response.setPrebattle(is.readBoolean());

			if(is.readBoolean()){
				String[] element = new String[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					if(is.readBoolean()){
						element[i] = is.readUTF();
					}
				}
				response.setBattleReport(element);
			}

			if(is.readBoolean()){
				int[] element = new int[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					element[i] = is.readInt();
				}
				response.setSkipIds(element);
			}

			if(is.readBoolean()){
				TowerNpc[] element = new TowerNpc[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					if(is.readBoolean()){
						element[i] = new TowerNpc();
						TowerNpcReader.read(element[i],is);
					}
				}
				response.setTowerNpcs(element);
			}

			ClientActionFactroy._access$0(ClientActionFactroy.this).onTowerResetRes(response);
		}
		
	}

	/**
	 * 爬塔-跳过
	 */
	public class Tower_skip_Reader implements IReader{

		@Override
		public void read(DataInputStream is) throws IOException {
			// This uses the shared TowerPageResponse layout and must stay in step with the other
			// tower page readers.
			TowerPageResponse response = new TowerPageResponse();
			ControllerResponse.read(response, is);
			response.setAutoGolds(is.readInt());
			response.setCopper(is.readInt());
			response.setCureInjureCopper(is.readInt());
			response.setCurrId(is.readInt());
			response.setExp(is.readInt());
			response.setFood(is.readInt());
			response.setHistoryMax(is.readInt());
			response.setItem(is.readInt());

			if(is.readBoolean()){
				TowerNpc element = new TowerNpc();
				TowerNpcReader.read(element,is);
				response.setPreNpc(element);
			}

			response.setRelife(is.readInt());
			response.setReset(is.readInt());
			response.setResetGolds(is.readInt());
			response.setAddReset(is.readBoolean());
			response.setCanAuto(is.readBoolean());
			response.setEverAddTroop(is.readBoolean());
			response.setFinish(is.readBoolean());
			response.setPreWin(is.readBoolean());
			response.setPrebattle(is.readBoolean());

			if(is.readBoolean()){
				String[] element = new String[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					if(is.readBoolean()){
						element[i] = is.readUTF();
					}
				}
				response.setBattleReport(element);
			}

			if(is.readBoolean()){
				int[] element = new int[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					element[i] = is.readInt();
				}
				response.setSkipIds(element);
			}

			if(is.readBoolean()){
				TowerNpc[] element = new TowerNpc[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					if(is.readBoolean()){
						element[i] = new TowerNpc();
						TowerNpcReader.read(element[i],is);
					}
				}
				response.setTowerNpcs(element);
			}

			ClientActionFactroy._access$0(ClientActionFactroy.this).onTowerSkipRes(response);
		}
		
	}

	/**
	 * 爬塔-开始自动爬塔
	 */
	public class Tower_starAuto_Reader implements IReader{

		@Override
		public void read(DataInputStream is) throws IOException {
			// This reply carries only the shared part, so nothing is read after
			// ControllerResponse.read.
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);

			ClientActionFactroy._access$0(ClientActionFactroy.this).onTowerStarAutoRes(response);
		}
		
	}

	/**
	 * 查看阵容
	 */
	public class Tower_viewNpc_Reader implements IReader{

		@Override
		public void read(DataInputStream is) throws IOException {
			// Heroes are read before reports, and that order has to match the stream. Each array
			// can be absent as a whole, and each entry can be null.
			ViewExerResponse response = new ViewExerResponse();
			ControllerResponse.read(response, is);

			if(is.readBoolean()){
				SimpleHeroBean[] element = new SimpleHeroBean[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					if(is.readBoolean()){
						element[i] = new SimpleHeroBean();
						SimpleHeroBeanReader.read(element[i],is);
					}
				}
				response.setHeroes(element);
			}

			if(is.readBoolean()){
				PlayerReportBean[] element = new PlayerReportBean[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					if(is.readBoolean()){
						element[i] = new PlayerReportBean();
						PlayerReportBeanReader.read(element[i],is);
					}
				}
				response.setReports(element);
			}

			ClientActionFactroy._access$0(ClientActionFactroy.this).onTowerViewNpcRes(response);
		}
		
	}

	/**
	 * 增加治疗资金
	 */
	public class Troop_addCureFund_Reader implements IReader{

		@Override
		public void read(DataInputStream is) throws IOException {
			// This reply carries only the shared part, so nothing is read after
			// ControllerResponse.read.
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);

			ClientActionFactroy._access$0(ClientActionFactroy.this).onTroopAddCureFundRes(response);
		}
		
	}

	/**
	 * 取消士兵生产
	 */
	public class Troop_cancelProduce_Reader implements IReader{

		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);

			ClientActionFactroy._access$0(ClientActionFactroy.this).onTroopCancelProduceRes(response);
		}
		
	}

	/**
	 * 治疗全部伤兵（军营）
	 */
	public class Troop_cureAllInjureTroops_Reader implements IReader{

		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);

			ClientActionFactroy._access$0(ClientActionFactroy.this).onTroopCureAllInjureTroopsRes(response);
		}
		
	}

	/**
	 * 治疗伤兵（军营）
	 */
	public class Troop_cureInjureTroops_Reader implements IReader{

		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);

			ClientActionFactroy._access$0(ClientActionFactroy.this).onTroopCureInjureTroopsRes(response);
		}
		
	}

	/**
	 * 开除部分伤兵（军营）
	 */
	public class Troop_dismissInjureTroops_Reader implements IReader{

		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);

			ClientActionFactroy._access$0(ClientActionFactroy.this).onTroopDismissInjureTroopsRes(response);
		}
		
	}

	/**
	 * 开除部分士兵(兵营)
	 */
	public class Troop_dismissTroops_Reader implements IReader{

		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);

			ClientActionFactroy._access$0(ClientActionFactroy.this).onTroopDismissTroopsRes(response);
		}
		
	}

	/**
	 * 军兵生产
	 */
	public class Troop_produceTroop_Reader implements IReader{

		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);

			ClientActionFactroy._access$0(ClientActionFactroy.this).onTroopProduceTroopRes(response);
		}
		
	}

	/**
	 * 兵营加速
	 */
	public class Troop_speedProduce_Reader implements IReader{

		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);

			ClientActionFactroy._access$0(ClientActionFactroy.this).onTroopSpeedProduceRes(response);
		}
		
	}

	/**
	 * 改名
	 */
	public class User_changePlayerName_Reader implements IReader{

		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);

			ClientActionFactroy._access$0(ClientActionFactroy.this).onUserChangePlayerNameRes(response);
		}
		
	}

	/**
	 * 接收玩家检查名字
	 */
	public class User_checkPlayerName_Reader implements IReader{

		@Override
		public void read(DataInputStream is) throws IOException {
			PlayerNameResponse response = new PlayerNameResponse();
			ControllerResponse.read(response, is);

			// The name is optional. When the flag is false, playerName stays unset.
			if(is.readBoolean()){
				response.setPlayerName(is.readUTF());
			}

			// exist is read whether or not a name was present. Skipping it when the name is absent
			// would leave its byte unread in the stream.
			response.setExist(is.readBoolean());

			ClientActionFactroy._access$0(ClientActionFactroy.this).onUserCheckPlayerNameRes(response);
		}
		
	}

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

    /**
     * 获取玩家信息
     */
    public class User_getPlayerInfo_Reader implements IReader {

        @Override
        public void read(DataInputStream dis) throws IOException {

            PlayerInfoResponse response = new PlayerInfoResponse();
            // Common response fields come first; reads must follow the stream's exact order or
            // later fields misalign.
            ControllerResponse.read(response, dis);
            // True means a player bean follows; on false nothing more is read and no bean is set.
            if (dis.readBoolean()) {
                PlayerInfoBean bean = new PlayerInfoBean();
                PlayerInfoBeanReader.read(bean, dis);
                response.setBean(bean);
            }
            ClientActionFactroy._access$0(ClientActionFactroy.this).onUserGetPlayerInfoRes(response);
        }
    }

    /**
     * 获取随机名字
     */
    public class User_getRandomPlayerName_Reader implements IReader {

        @Override
        public void read(DataInputStream dis) throws IOException {

            PlayerNameResponse response = new PlayerNameResponse();
            ControllerResponse.read(response, dis);
            // The name follows only when this flag is true; the exist flag is always read after.
            if (dis.readBoolean()) {
                response.setPlayerName(dis.readUTF());
            }
            response.setExist(dis.readBoolean());
            ClientActionFactroy._access$0(ClientActionFactroy.this).onUserGetRandomPlayerNameRes(response);
        }
    }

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

    public class User_vipInfo_Reader implements IReader {
        public void read(DataInputStream in) throws IOException {
            VipInfoResponse res = new VipInfoResponse();
            // Every reader here reads the common response fields first, before any type-specific
            // data.
            ControllerResponse.read(res, in);
            ClientActionFactroy._access$0(ClientActionFactroy.this).onUserVipInfoRes(res);
        }

    }

    public class User_version_Reader implements IReader {
        public void read(DataInputStream in) throws IOException {
            VersionResponse res = new VersionResponse();
            ControllerResponse.read(res, in);
            // Each optional string is preceded by a presence flag. When the flag is false, no
            // string is read and the field stays unset, so these reads must keep this order to
            // stay aligned with the stream.
            if (in.readBoolean()) {
                res.setChangeLog(in.readUTF());
            }
            if (in.readBoolean()) {
                res.setDownloadUrl(in.readUTF());
            }
            if (in.readBoolean()) {
                res.setServerVersion(in.readUTF());
            }
            // Both flags are always read after the optional strings; swapping or skipping one
            // shifts every later byte.
            res.setStrongUpdate(in.readBoolean());
            res.setUpdateAdvice(in.readBoolean());
            ClientActionFactroy._access$0(ClientActionFactroy.this).onUserVersionRes(res);
        }

    }

    public class User_savePlayerDeviceType_Reader implements IReader {
        public void read(DataInputStream in) throws IOException {
            // Only the common fields are read; nothing further is consumed from the stream.
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, in);
            ClientActionFactroy._access$0(ClientActionFactroy.this).onUserSavePlayerDeviceTypeRes(res);
        }

    }

    public class User_savePlayerDeviceResigterId_Reader implements IReader {
        public void read(DataInputStream in) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, in);
            ClientActionFactroy._access$0(ClientActionFactroy.this).onUserSavePlayerDeviceResigterIdRes(res);
        }

    }

    public class User_testConnect_Reader implements IReader {
        public void read(DataInputStream in) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, in);
            ClientActionFactroy._access$0(ClientActionFactroy.this).onUserTestConnectRes(res);
        }

    }

    public class User_serverTime_Reader implements IReader {
        public void read(DataInputStream in) throws IOException {
            ServerTimeResponse res = new ServerTimeResponse();
            ControllerResponse.read(res, in);
            // The server time is read as an 8-byte long directly after the common fields.
            res.setServerTime(in.readLong());
            ClientActionFactroy._access$0(ClientActionFactroy.this).onUserServerTimeRes(res);
        }

    }

    public class View_getPlayerView_Reader implements IReader {
        public void read(DataInputStream in) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, in);
            ClientActionFactroy._access$0(ClientActionFactroy.this).onViewGetPlayerViewRes(res);
        }

    }
}
