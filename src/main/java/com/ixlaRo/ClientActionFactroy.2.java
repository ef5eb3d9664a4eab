package com.ixlaRo;
import com.ixlaRo.bean.reader.AthleticPlayerReader;
import com.ixlaRo.bean.reader.AthleticReportReader;
import com.ixlaRo.bean.reader.BattleStationBeanReader;
import com.ixlaRo.bean.reader.SimpleHeroBeanReader;
import com.common.controller.athletics.AthleticRanksResponse;
import com.common.controller.athletics.AthleticReportsResponse;
import com.common.controller.map.SimpleHerosResponse;
import com.common.events.ActivityUpdate;
import com.common.events.AlarmStationUpdate;
import com.common.events.BattleStartUpdate;
import com.common.events.BattleStationResultUpdate;
import com.common.events.BattleStationUpdate;
import com.common.valueObject.AthleticPlayer;
import com.common.valueObject.AthleticReport;
import com.common.valueObject.BattleStationBean;
import com.common.valueObject.SimpleHeroBean;
import framework.server.game.ControllerResponse;
import framework.server.game.IMessageSender;
import framework.server.game.IReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

//注册消息内容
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
}
