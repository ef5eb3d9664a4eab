/*
 * Implements the client callback interface with method bodies that are all empty, so every server
 * response, pushed update and connection event handed to this handler is accepted and dropped. The
 * class has no fields and keeps no state, so callbacks can arrive in any order, any number of
 * times, from any thread, or with a null argument, and nothing changes and nothing is thrown.
 * Subclassing it lets a caller override only the callbacks it needs while the rest stay silent.
 * Three methods without @Override add overloads for the PVP start-battle, cancel-room and
 * join-room callbacks that take a different response type from their annotated namesakes.
 */
package com.lorlevo.net;

import com.ixlaRo.IClientEventHandler;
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

/**
 * Declares no constructor, so Java supplies a public no-argument one. Because the class is public
 * and not final, it can be instantiated directly as a handler that ignores everything, or extended
 * so that only selected callbacks gain behaviour.
 */
public class ClientEventHandler implements IClientEventHandler {
	/**
	 * Pushed updates, whose names end in Update, are discarded here; nothing stores them, so any
	 * later need for activity state has to be met by an override that records the update when it
	 * arrives.
	 */
	@Override
	public void onActivityUpdate(ActivityUpdate update) {
	}

	@Override
	public void onAlarmStationUpdate(AlarmStationUpdate update) {
	}

	public void onPvpStartPvpBattleRes(CommonResponse response) {
	}

	/**
	 * Losing the connection triggers no cleanup or reconnect here; any reaction to it has to come
	 * from an override.
	 */
	@Override
	public void onConnectLostEvent(ConnectLostEvent event) {
	}

	/**
	 * A disconnect is ignored in the same way as a lost connection; neither callback changes
	 * anything, so their order relative to each other does not matter here.
	 */
	@Override
	public void onDisconnectEvent(DisconnectEvent event) {
	}

	@Override
	public void onFiefBuffUpdate(FiefBuffUpdate update) {
	}

	@Override
	public void onFiefDataUpdate(FiefDataUpdate update) {
	}

	@Override
	public void onFiefInfoUpdate(FiefInfoUpdate update) {
	}

	@Override
	public void onHeroBuffUpdate(HeroBuffUpdate update) {
	}

	@Override
	public void onCureFundUpdate(CureFundUpdate update) {
	}

	@Override
	public void onPlayerBuffUpdate(PlayerBuffUpdate update) {
	}

	@Override
	public void onPlayerExerUpdate(PlayerExerUpdate update) {
	}

	@Override
	public void onPlayerInfoUpdate(PlayerInfoUpdate update) {
	}

	@Override
	public void onPlayerTroopsUpdate(PlayerTroopsUpdate update) {
	}

	@Override
	public void onQuestCountUpdate(QuestCountUpdate update) {
	}

	@Override
	public void onQuestViewUpdate(QuestViewUpdate update) {
	}

	@Override
	public void onPlayerSkillUpdate(PlayerSkillUpdate update) {
	}

	@Override
	public void onResourceUpdate(ResourceUpdate update) {
	}

	/**
	 * The status update is not read, so whatever status it carries is dropped without reaching any
	 * other callback in this class.
	 */
	@Override
	public void onStatusUpdate(StatusUpdate update) {
	}

	@Override
	public void onSystemMsgEvent(SystemMsgEvent event) {
	}

	/**
	 * Six athletics callbacks share AthleticsPageResponse: add-times, attack, award, hero choice,
	 * page info and speed-CD. An override that handles them alike can forward all six to one
	 * helper taking that type. The history and rank callbacks use their own response types.
	 */
	@Override
	public void onAthleticsAddMaxTimesRes(AthleticsPageResponse response) {
	}

	@Override
	public void onAthleticsAttackRes(AthleticsPageResponse response) {
	}

	@Override
	public void onAthleticsAwardRes(AthleticsPageResponse response) {
	}

	@Override
	public void onAthleticsChooseBattleHerosRes(AthleticsPageResponse response) {
	}

	@Override
	public void onAthleticsHistroryReportRes(AthleticReportsResponse response) {
	}

	@Override
	public void onAthleticsPageInfoRes(AthleticsPageResponse response) {
	}

	@Override
	public void onAthleticsRankInfoRes(AthleticRanksResponse response) {
	}

	@Override
	public void onAthleticsSpeedCdRes(AthleticsPageResponse response) {
	}

	/**
	 * SimpleHerosResponse is also the parameter of the three battle defend-view callbacks, so a
	 * subclass that shows hero lists can reuse one renderer for all four.
	 */
	@Override
	public void onAthleticsViewopponentRes(SimpleHerosResponse response) {
	}

	/**
	 * AddBattleTroopsResponse is shared with the map callback for adding troops in an extra fief,
	 * so these two can be overridden together.
	 */
	@Override
	public void onBattleAddBattleTroopsRes(AddBattleTroopsResponse response) {
	}

	/**
	 * Many battle actions report back only a CommonResponse. Since none of them is read here,
	 * whatever outcome each carries is discarded.
	 */
	@Override
	public void onBattleAttackFiefRes(CommonResponse response) {
	}

	@Override
	public void onBattleAttackListNpcRes(CommonResponse response) {
	}

	@Override
	public void onBattleAttackMapPointRes(CommonResponse response) {
	}

	@Override
	public void onBattleAttackSecMapPointRes(CommonResponse response) {
	}

	@Override
	public void onBattleCancelBattleRes(CommonResponse response) {
	}

	/**
	 * Defend marches for a city arrive as a MarchesResponse, the only callback in this class that
	 * takes that type.
	 */
	@Override
	public void onBattleGetCityDefendMarchesRes(MarchesResponse response) {
	}

	/**
	 * The fief-battle and map-point-battle callbacks both take BattleStationsResponse. The refresh
	 * callback below takes OneBattleStationResponse instead, for a single station.
	 */
	@Override
	public void onBattleGetFiefBattlesRes(BattleStationsResponse response) {
	}

	@Override
	public void onBattleGetMapPointBattlesRes(BattleStationsResponse response) {
	}

	@Override
	public void onBattleGetMarchTimeRes(NeedTimeResponse response) {
	}

	/**
	 * BattleReportResponse is the parameter here, for the exercise attack and for the sweep
	 * attack, so one report handler in a subclass can serve all three.
	 */
	@Override
	public void onBattleGetReportContentRes(BattleReportResponse response) {
	}

	@Override
	public void onBattleJoinBattleRes(CommonResponse response) {
	}

	/**
	 * The preview result comes as an IntValueResponse and is ignored like every other response.
	 */
	@Override
	public void onBattlePreviewRes(IntValueResponse response) {
	}

	@Override
	public void onBattleRefreshBattleRes(OneBattleStationResponse response) {
	}

	@Override
	public void onBattleViewFiefDefendsRes(SimpleHerosResponse response) {
	}

	@Override
	public void onBattleViewListNpcDefendsRes(SimpleHerosResponse response) {
	}

	@Override
	public void onBattleViewMapPointDefendsRes(SimpleHerosResponse response) {
	}

	/**
	 * Each building action, including cancel, destroy, destruct, new, speed-up and upgrade,
	 * receives only a CommonResponse. The resulting building state arrives separately through the
	 * building update callback, which is empty as well.
	 */
	@Override
	public void onBuildingAddBuildingLimitRes(CommonResponse response) {
	}

	@Override
	public void onBuildingCancleBuildingRes(CommonResponse response) {
	}

	@Override
	public void onBuildingDestroyBuildingRes(CommonResponse response) {
	}

	@Override
	public void onBuildingDestructBuildingRes(CommonResponse response) {
	}

	@Override
	public void onBuildingNewBuildingRes(CommonResponse response) {
	}

	@Override
	public void onBuildingSpeedUpBuildingRes(CommonResponse response) {
	}

	@Override
	public void onBuildingUpgradeBuildingRes(CommonResponse response) {
	}

	/**
	 * Sending a chat message and sending a private message both acknowledge with a CommonResponse.
	 * Incoming messages use the chat message event callback near the end instead.
	 */
	@Override
	public void onChatSendMsgRes(CommonResponse response) {
	}

	@Override
	public void onChatSendPrivateMsgRes(CommonResponse response) {
	}

	/**
	 * The road and wall construction callbacks come in pairs, one plain and one ending in ByGold.
	 * All four take CommonResponse and do nothing.
	 */
	@Override
	public void onCityConstructRoadsByGoldRes(CommonResponse response) {
	}

	@Override
	public void onCityConstructRoadsRes(CommonResponse response) {
	}

	@Override
	public void onCityConstructWallsByGoldRes(CommonResponse response) {
	}

	@Override
	public void onCityConstructWallsRes(CommonResponse response) {
	}

	/**
	 * Duke levy and nation levy both take LevyResponse, so a subclass can treat the two levies
	 * with one method.
	 */
	@Override
	public void onCityDukeLevyRes(LevyResponse response) {
	}

	@Override
	public void onCityExpelFiefRes(CommonResponse response) {
	}

	@Override
	public void onCityGetCitysPagesRes(CitysPageResponse response) {
	}

	@Override
	public void onCityGetFiefsPagesRes(FiefsPageResponse response) {
	}

	@Override
	public void onCityNationLevyRes(LevyResponse response) {
	}

	/**
	 * All four config callbacks take CommonResponse, and none of them stores the setting it
	 * acknowledges.
	 */
	@Override
	public void onConfigBackgroundMusicRes(CommonResponse response) {
	}

	@Override
	public void onConfigBattleEffectRes(CommonResponse response) {
	}

	@Override
	public void onConfigOperateSoundRes(CommonResponse response) {
	}

	@Override
	public void onConfigVolumeRes(CommonResponse response) {
	}

	/**
	 * The cancel-battle count update is ignored, so any count shown to the user will not change
	 * through this handler.
	 */
	@Override
	public void onCancelBattleCountUpdate(CancelBattleCountUpdate update) {
	}

	/**
	 * Equipment callbacks use several response types. The change callback takes
	 * EquipChangeResponse, while upgrade-ten-times takes EquipUpgradeInfoResponse.
	 */
	@Override
	public void onEquipChangeRes(EquipChangeResponse response) {
	}

	/**
	 * The three depart callbacks take OpenChestResponse, the same type the item open-card,
	 * open-chest and use-item callbacks take, six in all.
	 */
	@Override
	public void onEquipDepartAllRes(OpenChestResponse response) {
	}

	@Override
	public void onEquipDepartRes(OpenChestResponse response) {
	}

	@Override
	public void onEquipDepartSameEquipRes(OpenChestResponse response) {
	}

	@Override
	public void onEquipDownHeroRes(CommonResponse response) {
	}

	@Override
	public void onEquipOnHeroRes(CommonResponse response) {
	}

	/**
	 * Pushed equipment updates are dropped, so equipment state held elsewhere is not refreshed by
	 * this handler.
	 */
	@Override
	public void onEquipUpdate(EquipUpdate update) {
	}

	@Override
	public void onEquipUpgradeRes(CommonResponse response) {
	}

	@Override
	public void onEquipUpgradeTenTimesRes(EquipUpgradeInfoResponse response) {
	}

	@Override
	public void onExerAttackRes(BattleReportResponse response) {
	}

	/**
	 * ViewExerResponse is shared with the sweep and tower view-NPC callbacks, three methods in
	 * total.
	 */
	@Override
	public void onExerViewNpcRes(ViewExerResponse response) {
	}

	/**
	 * Fief actions such as move, rename, create, delete and enter return CommonResponse. Only the
	 * advanced-move city list and the fief info callbacks carry richer types.
	 */
	@Override
	public void onFiefAdvMoveFiefRes(CommonResponse response) {
	}

	@Override
	public void onFiefChangeFiefNameRes(CommonResponse response) {
	}

	@Override
	public void onFiefCreateFiefRes(CommonResponse response) {
	}

	@Override
	public void onFiefDeleteFiefRes(CommonResponse response) {
	}

	@Override
	public void onFiefEnterFiefRes(CommonResponse response) {
	}

	@Override
	public void onFiefGetAdvMoveCitysRes(MoveCitysResponse response) {
	}

	@Override
	public void onFiefGetFiefInfosRes(FiefInfoResponse response) {
	}

	@Override
	public void onFiefMoveFiefRes(CommonResponse response) {
	}

	/**
	 * Fief resource updates are ignored, just like the general resource update callback above.
	 */
	@Override
	public void onFiefResourceUpdate(FiefResourceUpdate update) {
	}

	/**
	 * All three friend-relation responses share FriendRelationResponse, and the pushed friend
	 * update uses FriendRelationUpdate; none of the four is read.
	 */
	@Override
	public void onFriendAddOrUpdatePlayerRelationRes(FriendRelationResponse response) {
	}

	@Override
	public void onFriendDeletePlayerRelationRes(FriendRelationResponse response) {
	}

	@Override
	public void onFriendGetRelationListRes(FriendRelationResponse response) {
	}

	@Override
	public void onFriendRelationUpdate(FriendRelationUpdate update) {
	}

	/**
	 * Most hero actions return CommonResponse. The hire callbacks, the player hero list, the
	 * named-hero tips and infos, and the persuade and rescue callbacks take their own response
	 * types.
	 */
	@Override
	public void onHeroAddHeroToStorageRes(CommonResponse response) {
	}

	@Override
	public void onHeroAddLoyaltyRes(CommonResponse response) {
	}

	@Override
	public void onHeroAddPointsRes(CommonResponse response) {
	}

	@Override
	public void onHeroAddStrengthRes(CommonResponse response) {
	}

	@Override
	public void onHeroAddTrainPlaceRes(CommonResponse response) {
	}

	@Override
	public void onHeroAddTroopRes(CommonResponse response) {
	}

	@Override
	public void onHeroAlterNameRes(CommonResponse response) {
	}

	@Override
	public void onHeroCallBackMarchRes(CommonResponse response) {
	}

	@Override
	public void onHeroDefendCityRes(CommonResponse response) {
	}

	@Override
	public void onHeroDefendFiefRes(CommonResponse response) {
	}

	@Override
	public void onHeroEndTrainRes(CommonResponse response) {
	}

	/**
	 * HireHerosResponse serves three callbacks: get, hire and refresh hire heroes.
	 */
	@Override
	public void onHeroGetHireHerosRes(HireHerosResponse response) {
	}

	@Override
	public void onHeroGetPlayerHerosRes(HeroListResponse response) {
	}

	/**
	 * This is a separate method from onHeroRebirthRes further down. Both take CommonResponse, and
	 * the interface dispatches to one or the other by method name, never both, so overriding one
	 * leaves the other empty.
	 */
	@Override
	public void onHeroHeroRebirthRes(CommonResponse response) {
	}

	@Override
	public void onHeroHeroTipsRes(NamedHeroTipsResponse response) {
	}

	@Override
	public void onHeroHeroWineRes(CommonResponse response) {
	}

	@Override
	public void onHeroHireHeroRes(HireHerosResponse response) {
	}

	@Override
	public void onHeroKickRes(CommonResponse response) {
	}

	@Override
	public void onHeroNamedHeroInfosRes(NamedHerosResponse response) {
	}

	@Override
	public void onHeroPersuadeHeroRes(PersuadeResponse response) {
	}

	@Override
	public void onHeroPositionAlterRes(CommonResponse response) {
	}

	@Override
	public void onHeroRefreshHireHerosRes(HireHerosResponse response) {
	}

	@Override
	public void onHeroReleaseRes(CommonResponse response) {
	}

	@Override
	public void onHeroRelieveTroopRes(CommonResponse response) {
	}

	@Override
	public void onHeroRescueRes(RescueResponse response) {
	}

	@Override
	public void onHeroResetPointsRes(CommonResponse response) {
	}

	@Override
	public void onHeroSelectAddExpTypeRes(CommonResponse response) {
	}

	@Override
	public void onHeroSendRes(CommonResponse response) {
	}

	@Override
	public void onHeroSetTroopRes(CommonResponse response) {
	}

	@Override
	public void onHeroSpeedUpMarchRes(CommonResponse response) {
	}

	@Override
	public void onHeroTakeHeroFromStorageRes(CommonResponse response) {
	}

	@Override
	public void onHeroTrainRes(CommonResponse response) {
	}

	@Override
	public void onHeroUpgradeSegmentRes(CommonResponse response) {
	}

	@Override
	public void onHeroUseExpBookRes(CommonResponse response) {
	}

	/**
	 * Item buy and drop return CommonResponse. The item list and shop item list callbacks use
	 * ItemsResponse and ShopItemsResponse.
	 */
	@Override
	public void onItemBuyItemRes(CommonResponse response) {
	}

	@Override
	public void onItemDropItemRes(CommonResponse response) {
	}

	@Override
	public void onItemGetItemsRes(ItemsResponse response) {
	}

	@Override
	public void onItemGetShopItemsRes(ShopItemsResponse response) {
	}

	@Override
	public void onItemOpenCardRes(OpenChestResponse response) {
	}

	@Override
	public void onItemOpenChestRes(OpenChestResponse response) {
	}

	@Override
	public void onItemUseItemRes(OpenChestResponse response) {
	}

	/**
	 * Legion callbacks split by response type. LegionResponse covers the member-limit, announce,
	 * name and my-legion callbacks, and the apply-list, event-list, list, report and military-list
	 * callbacks each have their own types.
	 */
	@Override
	public void onLegionAcceptApplyRes(CommonResponse response) {
	}

	@Override
	public void onLegionAddMemeberLimitRes(LegionResponse response) {
	}

	@Override
	public void onLegionApplyBattlesRes(LegionBattleResponse response) {
	}

	@Override
	public void onLegionApplyListRes(LegionApplysResponse response) {
	}

	@Override
	public void onLegionApplyRes(CommonResponse response) {
	}

	@Override
	public void onLegionBattlesPageRes(LegionBattleResponse response) {
	}

	@Override
	public void onLegionChangeAnnounceRes(LegionResponse response) {
	}

	@Override
	public void onLegionChangeNameRes(LegionResponse response) {
	}

	@Override
	public void onLegionCreateRes(CommonResponse response) {
	}

	@Override
	public void onLegionEventListRes(LegionEventsResponse response) {
	}

	@Override
	public void onLegionGetLegionBattleRes(LegionBattleStationResponse response) {
	}

	@Override
	public void onLegionGetListRes(LegionListResponse response) {
	}

	@Override
	public void onLegionHistroryReportRes(LegionBattleReportsResponse response) {
	}

	@Override
	public void onLegionJoinLegionBattleRes(CommonResponse response) {
	}

	/**
	 * LegionMembersResponse is shared by the kick, members, promote and transfer-leader callbacks,
	 * four in all.
	 */
	@Override
	public void onLegionKickRes(LegionMembersResponse response) {
	}

	@Override
	public void onLegionMembersRes(LegionMembersResponse response) {
	}

	@Override
	public void onLegionMilitaryListRes(LegionMilitarysResponse response) {
	}

	@Override
	public void onLegionMyLegionRes(LegionResponse response) {
	}

	@Override
	public void onLegionPromoteRes(LegionMembersResponse response) {
	}

	@Override
	public void onLegionQuitRes(CommonResponse response) {
	}

	@Override
	public void onLegionRefuseApplyRes(CommonResponse response) {
	}

	@Override
	public void onLegionTransferLeaderRes(LegionMembersResponse response) {
	}

	/**
	 * The mail page and unread mail page callbacks both take MailPageResponse. The delete,
	 * mark-read and send callbacks only get CommonResponse.
	 */
	@Override
	public void onMailDeleteAllMailRes(CommonResponse response) {
	}

	@Override
	public void onMailDeleteMailRes(CommonResponse response) {
	}

	@Override
	public void onMailGetMailPageRes(MailPageResponse response) {
	}

	@Override
	public void onMailGetUnreadMailPageRes(MailPageResponse response) {
	}

	@Override
	public void onMailMarkAsReadedRes(CommonResponse response) {
	}

	@Override
	public void onMailSendGmMailRes(CommonResponse response) {
	}

	@Override
	public void onMailSendMailRes(CommonResponse response) {
	}

	/**
	 * The mall exchange acknowledgement and the mall page callback are both ignored.
	 */
	@Override
	public void onMallExchangeMallItemRes(CommonResponse response) {
	}

	@Override
	public void onMallGetMallPageRes(MallPageResponse response) {
	}

	/**
	 * Map callbacks mix several response types. CitysResponse serves the two enemy-city callbacks,
	 * and MapDataResponse serves the map-data and secondary-map-data callbacks.
	 */
	@Override
	public void onMapAddTroopsInExtraFiefRes(AddBattleTroopsResponse response) {
	}

	@Override
	public void onMapAroundFieldsRes(FieldsResponse response) {
	}

	@Override
	public void onMapCallbackHerosFromExtraFiefRes(CommonResponse response) {
	}

	@Override
	public void onMapCheckAroundCityRes(CommonResponse response) {
	}

	/**
	 * The one-time click result arrives as SecAwardResponse and is dropped unread.
	 */
	@Override
	public void onMapClickOneTimeRes(SecAwardResponse response) {
	}

	@Override
	public void onMapEnemyAroundCitysRes(CitysResponse response) {
	}

	@Override
	public void onMapEnemyCitysRes(CitysResponse response) {
	}

	@Override
	public void onMapEnemyFiefsRes(FiefsResponse response) {
	}

	@Override
	public void onMapEnemyNationsRes(NationsResponse response) {
	}

	@Override
	public void onMapGetMapDataRes(MapDataResponse response) {
	}

	@Override
	public void onMapGetSecMapDataRes(MapDataResponse response) {
	}

	@Override
	public void onMapGiveUpResourcePointRes(CommonResponse response) {
	}

	@Override
	public void onMapJoinSecMapRes(CommonResponse response) {
	}

	@Override
	public void onMapOutSecMapRes(CommonResponse response) {
	}

	@Override
	public void onMapSearchCityRes(SearchCityResponse response) {
	}

	@Override
	public void onMapSendHerosToSecMapRes(CommonResponse response) {
	}

	/**
	 * Nation callbacks group by type. NationInfoResponse serves five: announce change, create
	 * nation, donate, fast donate and get nation info. CreateNationResponse serves three,
	 * ChangeNationResponse two, AllyListResponse three and NationListResponse three.
	 */
	@Override
	public void onNationAllyRes(CommonResponse response) {
	}

	@Override
	public void onNationChangeAnnounceRes(NationInfoResponse response) {
	}

	@Override
	public void onNationChangePageRes(ChangeNationResponse response) {
	}

	@Override
	public void onNationChangeRes(ChangeNationResponse response) {
	}

	@Override
	public void onNationCreateNationRes(NationInfoResponse response) {
	}

	@Override
	public void onNationCreatePageRes(CreateNationResponse response) {
	}

	@Override
	public void onNationCreateRes(CreateNationResponse response) {
	}

	@Override
	public void onNationDonateResourcesRes(NationInfoResponse response) {
	}

	@Override
	public void onNationFastDonateResourcesRes(NationInfoResponse response) {
	}

	@Override
	public void onNationGetAllyListRes(AllyListResponse response) {
	}

	@Override
	public void onNationGetApplyAllyListRes(NationListResponse response) {
	}

	@Override
	public void onNationGetCanAllyListRes(NationListResponse response) {
	}

	@Override
	public void onNationGetNationInfoResponseRes(NationInfoResponse response) {
	}

	@Override
	public void onNationGetNationListRes(NationListResponse response) {
	}

	@Override
	public void onNationGetNationStatRes(NationStatResponse response) {
	}

	@Override
	public void onNationJoinCreateRes(CreateNationResponse response) {
	}

	@Override
	public void onNationPastApplyRes(AllyListResponse response) {
	}

	@Override
	public void onNationRelieveAllyRes(AllyListResponse response) {
	}

	/**
	 * The annotated cancel-room callback takes CommonResponse; the overload right below takes
	 * PvpRoomResponse.
	 */
	@Override
	public void onPvpCancelPvpRoomRes(CommonResponse response) {
	}

	public void onPvpCancelPvpRoomRes(PvpRoomResponse response) {
	}

	/**
	 * PvpRoomResponse is the parameter for create-room, room-info-list and the two unannotated
	 * overloads, four methods in all.
	 */
	@Override
	public void onPvpCreatePvpRoomRes(PvpRoomResponse response) {
	}

	@Override
	public void onPvpGetPvpBattleStationInfoRes(PvpBattleStationResponse response) {
	}

	@Override
	public void onPvpGetPvpRankRes(PvpRankResponse response) {
	}

	@Override
	public void onPvpGetPvpRoomInfoListRes(PvpRoomResponse response) {
	}

	@Override
	public void onPvpJoinPvpBattleRes(CommonResponse response) {
	}

	/**
	 * The annotated join-room callback takes CommonResponse, and the overload below takes
	 * PvpRoomResponse; the same overload rules as for cancel-room apply.
	 */
	@Override
	public void onPvpJoinPvpRoomRes(CommonResponse response) {
	}

	/**
	 * Unannotated overload; the compiler does not check it against the interface, and it does
	 * nothing.
	 */
	public void onPvpJoinPvpRoomRes(PvpRoomResponse response) {
	}

	@Override
	public void onPvpRejectPvpJoinerRes(CommonResponse response) {
	}

	/**
	 * This annotated start-battle callback takes PvpBattleResponse, and the CommonResponse
	 * overload near the top of the class shares its name.
	 */
	@Override
	public void onPvpStartPvpBattleRes(PvpBattleResponse response) {
	}

	/**
	 * Quest callbacks pair by type. DailyQuestResponse serves the daily award and daily list
	 * callbacks, and MainQuestResponse serves the main award and main list callbacks. The
	 * random-quest callbacks take CommonResponse.
	 */
	@Override
	public void onQuestActivityListRes(ActivityListResponse response) {
	}

	@Override
	public void onQuestAwardActivityRes(AwardActivityResponse response) {
	}

	@Override
	public void onQuestAwardDailyQuestRes(DailyQuestResponse response) {
	}

	@Override
	public void onQuestAwardMainQuestRes(MainQuestResponse response) {
	}

	@Override
	public void onQuestAwardRandomQuestRes(CommonResponse response) {
	}

	@Override
	public void onQuestChangeRandomQuestRes(CommonResponse response) {
	}

	@Override
	public void onQuestGetDailyQuestListRes(DailyQuestResponse response) {
	}

	@Override
	public void onQuestGetMainQuestListRes(MainQuestResponse response) {
	}

	/**
	 * Rank callbacks each carry their own info type, except the player info and player rank
	 * callbacks, which share RankPlayerInfoResponse.
	 */
	@Override
	public void onRankGetHeroRankRes(RankHeroInfoResponse response) {
	}

	@Override
	public void onRankGetLegionRankPageRes(RankLegionPageResponse response) {
	}

	@Override
	public void onRankGetLegionRankRes(RankLegionInfoResponse response) {
	}

	@Override
	public void onRankGetNationRankRes(RankNationInfoResponse response) {
	}

	@Override
	public void onRankGetPlayerInfoRes(RankPlayerInfoResponse response) {
	}

	@Override
	public void onRankGetPlayerRankRes(RankPlayerInfoResponse response) {
	}

	/**
	 * Recharge callbacks are ignored like the rest. No order, URL or payment result is recorded,
	 * so any later lookup has to rely on state kept elsewhere. OrderResponse serves four of them
	 * and RechargeUrlResponse three.
	 */
	@Override
	public void onRechargeAmazonPayCallRes(CommonResponse response) {
	}

	@Override
	public void onRechargeGenUrlRes(RechargeUrlResponse response) {
	}

	@Override
	public void onRechargeGetOrderInfoRes(OrderInfoResponse response) {
	}

	@Override
	public void onRechargeGooglePayCallRes(CommonResponse response) {
	}

	@Override
	public void onRechargeHWPayCallRes(HWOrderResponse response) {
	}

	@Override
	public void onRechargeJinliPayCallRes(OrderResponse response) {
	}

	@Override
	public void onRechargeMmPayCallRes(CommonResponse response) {
	}

	@Override
	public void onRechargeOrderIdRes(OrderResponse response) {
	}

	@Override
	public void onRechargePaycallRes(CommonResponse response) {
	}

	@Override
	public void onRechargeRechargeRes(RechargeResponse response) {
	}

	@Override
	public void onRechargeTelecomSpacePayCallRes(CommonResponse response) {
	}

	@Override
	public void onRechargeTwPointRes(OrderResponse response) {
	}

	@Override
	public void onRechargeUnicomWoStorePayCallRes(OrderResponse response) {
	}

	/**
	 * The parameter is wrapped onto its own line, but this is an ordinary single-argument callback
	 * with an empty body.
	 */
	@Override
	public void onRechargeVnZingCreditsRequestBillingUrlRes(
			RechargeUrlResponse response) {
	}

	@Override
	public void onRechargeVnZingMePayCallRes(RechargeUrlResponse response) {
	}

	/**
	 * The copper and food buff callbacks take CommonResponse. The buy, change and get-info
	 * callbacks share ResourceInfoResponse, five in all.
	 */
	@Override
	public void onResourceAddCopperBuffRes(CommonResponse response) {
	}

	@Override
	public void onResourceAddFoodBuffRes(CommonResponse response) {
	}

	@Override
	public void onResourceBuyCopperRes(ResourceInfoResponse response) {
	}

	@Override
	public void onResourceBuyFoodRes(ResourceInfoResponse response) {
	}

	@Override
	public void onResourceChangeCopperRes(ResourceInfoResponse response) {
	}

	@Override
	public void onResourceChangeFoodRes(ResourceInfoResponse response) {
	}

	@Override
	public void onResourceGetResourcInfoRes(ResourceInfoResponse response) {
	}

	/**
	 * The free-items and items roulette callbacks share RouletteResponse, refresh takes
	 * RouletteItemResponse, and both turn-one-time callbacks take TurnOneInfoResponse.
	 */
	@Override
	public void onRouletteGetRouletteFreeItemsRes(RouletteResponse response) {
	}

	@Override
	public void onRouletteGetRouletteItemsRes(RouletteResponse response) {
	}

	@Override
	public void onRouletteRefreshRouletteRes(RouletteItemResponse response) {
	}

	@Override
	public void onRouletteTurnOneTimeByFreeRes(TurnOneInfoResponse response) {
	}

	@Override
	public void onRouletteTurnOneTimeRes(TurnOneInfoResponse response) {
	}

	/**
	 * Skill on-hero and down-hero acknowledgements mirror the equip on-hero and down-hero
	 * callbacks; all four take CommonResponse.
	 */
	@Override
	public void onSkillDownHeroRes(CommonResponse response) {
	}

	@Override
	public void onSkillOnHeroRes(CommonResponse response) {
	}

	/**
	 * The sweep callbacks cover attack, pushed info, refresh and NPC view, and none of them keeps
	 * state between calls.
	 */
	@Override
	public void onSweepAttackRes(BattleReportResponse response) {
	}

	@Override
	public void onSweepInfoUpdate(SweepInfoUpdate update) {
	}

	@Override
	public void onSweepRefreshRes(CommonResponse response) {
	}

	@Override
	public void onSweepViewNpcRes(ViewExerResponse response) {
	}

	/**
	 * Tech cancel, speed-up and upgrade only acknowledge. The pushed tech update callback is empty
	 * too, so tech state is never updated here.
	 */
	@Override
	public void onTechCancleUpTechRes(CommonResponse response) {
	}

	@Override
	public void onTechSpeedUpTechRes(CommonResponse response) {
	}

	@Override
	public void onTechUpgradeTechRes(CommonResponse response) {
	}

	/**
	 * All three title callbacks, salary, info and upgrade, share TitleInfoResponse.
	 */
	@Override
	public void onTitleGetSalaryRes(TitleInfoResponse response) {
	}

	@Override
	public void onTitleTitleInfoRes(TitleInfoResponse response) {
	}

	@Override
	public void onTitleUpgradeRes(TitleInfoResponse response) {
	}

	/**
	 * TowerPageResponse serves six tower callbacks: add-reset, attack, auto-attack, page info,
	 * reset and skip. Items, rank, start-auto and view-NPC use other types.
	 */
	@Override
	public void onTowerAddResetRes(TowerPageResponse response) {
	}

	@Override
	public void onTowerAttackRes(TowerPageResponse response) {
	}

	@Override
	public void onTowerAutoAttackRes(TowerPageResponse response) {
	}

	@Override
	public void onTowerItemsRes(TowerItemsResponse response) {
	}

	@Override
	public void onTowerPageInfoRes(TowerPageResponse response) {
	}

	@Override
	public void onTowerRankRes(RanksResponse response) {
	}

	@Override
	public void onTowerResetRes(TowerPageResponse response) {
	}

	@Override
	public void onTowerSkipRes(TowerPageResponse response) {
	}

	@Override
	public void onTowerStarAutoRes(CommonResponse response) {
	}

	@Override
	public void onTowerViewNpcRes(ViewExerResponse response) {
	}

	/**
	 * Troop callbacks for cure fund, production and injured troops all take CommonResponse. The
	 * matching pushed updates, for cure fund, produce info and injured troops, are also empty.
	 */
	@Override
	public void onTroopAddCureFundRes(CommonResponse response) {
	}

	@Override
	public void onTroopCancelProduceRes(CommonResponse response) {
	}

	@Override
	public void onTroopCureAllInjureTroopsRes(CommonResponse response) {
	}

	@Override
	public void onTroopCureInjureTroopsRes(CommonResponse response) {
	}

	@Override
	public void onTroopDismissInjureTroopsRes(CommonResponse response) {
	}

	@Override
	public void onTroopDismissTroopsRes(CommonResponse response) {
	}

	@Override
	public void onTroopProduceTroopRes(CommonResponse response) {
	}

	@Override
	public void onTroopSpeedProduceRes(CommonResponse response) {
	}

	/**
	 * LoginInfoResponse serves four user callbacks: create player, login, new create player and
	 * new login. None of them records session data, so nothing here reflects a completed login.
	 */
	@Override
	public void onUserChangePlayerNameRes(CommonResponse response) {
	}

	/**
	 * The name check and the random-name callbacks both take PlayerNameResponse.
	 */
	@Override
	public void onUserCheckPlayerNameRes(PlayerNameResponse response) {
	}

	@Override
	public void onUserCreatePlayerRes(LoginInfoResponse response) {
	}

	@Override
	public void onUserGetPlayerInfoRes(PlayerInfoResponse response) {
	}

	@Override
	public void onUserGetRandomPlayerNameRes(PlayerNameResponse response) {
	}

	@Override
	public void onUserLoginRes(LoginInfoResponse response) {
	}

	@Override
	public void onUserNewCreatePlayerRes(LoginInfoResponse response) {
	}

	@Override
	public void onUserNewLoginRes(LoginInfoResponse response) {
	}

	@Override
	public void onUserSavePlayerDeviceResigterIdRes(CommonResponse response) {
	}

	@Override
	public void onUserSavePlayerDeviceTypeRes(CommonResponse response) {
	}

	/**
	 * The server time response is dropped, so no clock offset is kept here.
	 */
	@Override
	public void onUserServerTimeRes(ServerTimeResponse response) {
	}

	/**
	 * The connection test acknowledgement is ignored, so this handler cannot tell whether the
	 * connection is alive.
	 */
	@Override
	public void onUserTestConnectRes(CommonResponse response) {
	}

	@Override
	public void onUserVersionRes(VersionResponse response) {
	}

	@Override
	public void onUserVipInfoRes(VipInfoResponse response) {
	}

	@Override
	public void onViewGetPlayerViewRes(CommonResponse response) {
	}

	/**
	 * Battle pushes for station results, battle start and station state all arrive here and are
	 * discarded, in whatever order the sender delivers them.
	 */
	@Override
	public void onBattleStationResultUpdate(BattleStationResultUpdate update) {
	}

	@Override
	public void onBattleStartUpdate(BattleStartUpdate update) {
	}

	@Override
	public void onBattleStationUpdate(BattleStationUpdate update) {
	}

	@Override
	public void onBuildingUpdate(BuildingUpdate update) {
	}

	@Override
	public void onTechUpdate(TechUpdate update) {
	}

	@Override
	public void onProduceInfoUpdate(ProduceInfoUpdate update) {
	}

	@Override
	public void onPromoteUpdate(PromoteUpdate update) {
	}

	/**
	 * Incoming chat messages use this event callback, separate from the send acknowledgements
	 * above.
	 */
	@Override
	public void onChatMsgEvent(ChatMsgEvent event) {
	}

	/**
	 * Server info events carry no effect here.
	 */
	@Override
	public void onServerInfoEvent(ServerInfoEvent event) {
	}

	@Override
	public void onInjureTroopsUpdate(InjureTroopsUpdate update) {
	}

	@Override
	public void onMarchUpdate(MarchUpdate update) {
	}

	@Override
	public void onCityNationUpdate(CityNationUpdate update) {
	}

	@Override
	public void onMailCountUpdate(MailCountUpdate update) {
	}

	@Override
	public void onPlayerVipUpdate(PlayerVipUpdate update) {
	}

	@Override
	public void onTimeOverUpdate(TimeOverUpdate update) {
	}

	/**
	 * Hero updates are ignored, so the hero list obtained through the player-heroes callback would
	 * not be refreshed by pushes to this handler.
	 */
	@Override
	public void onHeroUpdate(HeroUpdate update) {
	}

	@Override
	public void onConfigUpdate(ConfigUpdate update) {
	}

	@Override
	public void onPlayerItemUpdate(PlayerItemUpdate update) {
	}

	@Override
	public void onRandomQuestUpdate(RandomQuestUpdate update) {
	}

	/**
	 * The three PVP pushes, for battle report, battle and room, are ignored alongside the PVP
	 * response callbacks.
	 */
	@Override
	public void onPvpBattleReportUpdate(PvpBattleReportUpdate update) {
	}

	@Override
	public void onPvpBattleUpdate(PvpBattleUpdate update) {
	}

	@Override
	public void onPvpRoomUpdate(PvpRoomUpdate update) {
	}

	/**
	 * This is a distinct callback from onHeroHeroRebirthRes above, even though both take
	 * CommonResponse.
	 */
	@Override
	public void onHeroRebirthRes(CommonResponse response) {
	}

	/**
	 * Takes a CommonResponse like the hero defend city and defend fief callbacks, and likewise
	 * does nothing.
	 */
	@Override
	public void onHeroDefendResRes(CommonResponse response) {
	}

	/**
	 * The parameter is named field rather than update, but like every other callback here it is
	 * not read.
	 */
	@Override
	public void onNewRelatedBattleField(NewRelatedBattleField field) {
	}

	@Override
	public void onRouletteUpdate(RouletteUpdate update) {
	}

	/**
	 * New announcements are dropped, the last of the push callbacks this class implements.
	 */
	@Override
	public void onNewAnnounce(NewAnnounce announce) {
	}

}
