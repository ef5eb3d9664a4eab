/*
 * Fans each client callback out to every registered listener. getInstance lazily builds one shared
 * manager that owns a Vector of IClientEventHandler objects. Each on... method walks that Vector
 * from index 0 and calls the method of the same name on each entry, passing the argument along
 * untouched. Listeners join with addHandler and leave with removeHandler, and while registered
 * they receive callbacks in the order they were added. Because the manager implements
 * IClientEventHandler too, it can be handed anywhere a single listener is expected. No forwarder
 * filters, transforms, counts or returns anything.
 */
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

import framework.server.game.IEventHandlerManager;

import java.util.Vector;

public class EventHandlerManager implements IClientEventHandler, IEventHandlerManager{

	/**
	 * Set only inside getInstance and never cleared, so once built, every caller of getInstance
	 * works with the same handler list for as long as the class stays loaded.
	 */
	private static EventHandlerManager instance ;
	/**
	 * A raw Vector kept in registration order. addHandler is the only code that inserts into it,
	 * so each element is an IClientEventHandler or null, and that is why the casts in the
	 * forwarders succeed. Equal entries may appear more than once because nothing checks for
	 * duplicates.
	 */
	private Vector handlers = new Vector();
	
	
	/**
	 * The declared return type is the interface, so without a cast to EventHandlerManager a caller
	 * can reach only the members that IEventHandlerManager declares.
	 */
	public static IEventHandlerManager getInstance()
	{
		// The first call creates the manager; every later call skips this branch and returns that
		// same object.
		if(instance == null)
			instance = new EventHandlerManager();
		return instance;
	}
	
	/**
	 * Appends to the end, so the new handler is called after every earlier one. Adding the same
	 * object twice makes it receive each callback twice, and it then takes two removeHandler calls
	 * to stop both. A null argument is stored as well, and the next dispatch throws
	 * NullPointerException at that index, so the handlers after it are not reached.
	 */
	public void addHandler(IClientEventHandler handler)
	{
		handlers.addElement(handler);
	}
	
	/**
	 * Removes only the first element that equals the argument and shifts later handlers down one
	 * index, keeping their relative order. Passing a handler that was never added changes nothing
	 * and raises no error.
	 */
	public void removeHandler(IClientEventHandler handler)
	{
		handlers.removeElement(handler);
	}

	/**
	 * Shows the pattern every forwarder below follows. size() is read again on each pass, so a
	 * handler appended during a dispatch is also called in that same dispatch. With no handlers
	 * registered the loop body never runs and the call has no effect. If a handler throws, the
	 * exception leaves this method and the remaining handlers miss this update.
	 */
	@Override
	public void onActivityUpdate(ActivityUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onActivityUpdate(resp);
	}

	/**
	 * Each handler gets the same resp reference, so a change one handler makes to the object is
	 * visible to the handlers called after it.
	 */
	@Override
	public void onAlarmStationUpdate(AlarmStationUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onAlarmStationUpdate(resp);
	}

	/**
	 * Six callbacks take AthleticsPageResponse: AddMaxTimes, Attack, Award, ChooseBattleHeros,
	 * PageInfo and SpeedCd. Only the callback name tells a handler which one it is receiving,
	 * because the argument type is identical.
	 */
	@Override
	public void onAthleticsAddMaxTimesRes(AthleticsPageResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onAthleticsAddMaxTimesRes(resp);
	}

	@Override
	public void onAthleticsAttackRes(AthleticsPageResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onAthleticsAttackRes(resp);
	}

	@Override
	public void onAthleticsAwardRes(AthleticsPageResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onAthleticsAwardRes(resp);
	}

	@Override
	public void onAthleticsChooseBattleHerosRes(AthleticsPageResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onAthleticsChooseBattleHerosRes(resp);
	}

	@Override
	public void onAthleticsHistroryReportRes(AthleticReportsResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onAthleticsHistroryReportRes(resp);
	}

	@Override
	public void onAthleticsPageInfoRes(AthleticsPageResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onAthleticsPageInfoRes(resp);
	}

	/**
	 * This is the only forwarder taking AthleticRanksResponse. The tower rank forwarder further
	 * down takes a different type, RanksResponse.
	 */
	@Override
	public void onAthleticsRankInfoRes(AthleticRanksResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onAthleticsRankInfoRes(resp);
	}

	@Override
	public void onAthleticsSpeedCdRes(AthleticsPageResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onAthleticsSpeedCdRes(resp);
	}

	/**
	 * Carries SimpleHerosResponse, the same type the three onBattleView...Defends forwarders
	 * carry; each is still a separate interface callback.
	 */
	@Override
	public void onAthleticsViewopponentRes(SimpleHerosResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onAthleticsViewopponentRes(resp);
	}

	/**
	 * AddBattleTroopsResponse is shared with onMapAddTroopsInExtraFiefRes. A handler that
	 * overrides only one of the two receives only that one.
	 */
	@Override
	public void onBattleAddBattleTroopsRes(AddBattleTroopsResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onBattleAddBattleTroopsRes(resp);
	}

	/**
	 * This and the next three onBattleAttack... forwarders all pass a CommonResponse and differ
	 * only in the handler method they invoke.
	 */
	@Override
	public void onBattleAttackFiefRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onBattleAttackFiefRes(resp);
	}

	@Override
	public void onBattleAttackListNpcRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onBattleAttackListNpcRes(resp);
	}

	@Override
	public void onBattleAttackMapPointRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onBattleAttackMapPointRes(resp);
	}

	@Override
	public void onBattleAttackSecMapPointRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onBattleAttackSecMapPointRes(resp);
	}

	/**
	 * Goes to the handlers' onBattleCancelBattleRes. The pushed CancelBattleCountUpdate reaches
	 * them through a different callback, onCancelBattleCountUpdate.
	 */
	@Override
	public void onBattleCancelBattleRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onBattleCancelBattleRes(resp);
	}

	/**
	 * MarchesResponse appears in no other forwarder. Pushed march changes arrive separately as
	 * MarchUpdate through onMarchUpdate.
	 */
	@Override
	public void onBattleGetCityDefendMarchesRes(MarchesResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onBattleGetCityDefendMarchesRes(resp);
	}

	/**
	 * BattleStationsResponse serves this forwarder and onBattleGetMapPointBattlesRes. The
	 * single-station OneBattleStationResponse belongs to onBattleRefreshBattleRes.
	 */
	@Override
	public void onBattleGetFiefBattlesRes(BattleStationsResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onBattleGetFiefBattlesRes(resp);
	}

	@Override
	public void onBattleGetMapPointBattlesRes(BattleStationsResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onBattleGetMapPointBattlesRes(resp);
	}

	/**
	 * This is the only forwarder carrying NeedTimeResponse.
	 */
	@Override
	public void onBattleGetMarchTimeRes(NeedTimeResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onBattleGetMarchTimeRes(resp);
	}

	/**
	 * BattleReportResponse is also the argument of onExerAttackRes and onSweepAttackRes, so the
	 * same type flows through three unrelated callbacks.
	 */
	@Override
	public void onBattleGetReportContentRes(BattleReportResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onBattleGetReportContentRes(resp);
	}

	@Override
	public void onBattleJoinBattleRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onBattleJoinBattleRes(resp);
	}

	/**
	 * IntValueResponse from the common package is used by this forwarder alone.
	 */
	@Override
	public void onBattlePreviewRes(IntValueResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onBattlePreviewRes(resp);
	}

	@Override
	public void onBattleRefreshBattleRes(OneBattleStationResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onBattleRefreshBattleRes(resp);
	}

	/**
	 * The argument comes from com.common.events rather than com.common.controller. The loop
	 * handles both kinds identically, so pushed updates and request responses reach handlers the
	 * same way.
	 */
	@Override
	public void onBattleStartUpdate(BattleStartUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onBattleStartUpdate(resp);
	}

	/**
	 * BattleStationResultUpdate and BattleStationUpdate are distinct types and go to two distinct
	 * handler methods.
	 */
	@Override
	public void onBattleStationResultUpdate(BattleStationResultUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onBattleStationResultUpdate(resp);
	}

	@Override
	public void onBattleStationUpdate(BattleStationUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onBattleStationUpdate(resp);
	}

	/**
	 * The three onBattleView...Defends forwarders differ only in the method they call. Overriding
	 * one of them in a handler does not make it receive the others.
	 */
	@Override
	public void onBattleViewFiefDefendsRes(SimpleHerosResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onBattleViewFiefDefendsRes(resp);
	}

	@Override
	public void onBattleViewListNpcDefendsRes(SimpleHerosResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onBattleViewListNpcDefendsRes(resp);
	}

	@Override
	public void onBattleViewMapPointDefendsRes(SimpleHerosResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onBattleViewMapPointDefendsRes(resp);
	}

	/**
	 * The seven onBuilding...Res forwarders all pass CommonResponse. onBuildingUpdate, which sits
	 * among them, instead passes the pushed BuildingUpdate.
	 */
	@Override
	public void onBuildingAddBuildingLimitRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onBuildingAddBuildingLimitRes(resp);
	}

	@Override
	public void onBuildingCancleBuildingRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onBuildingCancleBuildingRes(resp);
	}

	/**
	 * onBuildingDestroyBuildingRes and onBuildingDestructBuildingRes, the next forwarder, are two
	 * separate interface callbacks with the same argument type.
	 */
	@Override
	public void onBuildingDestroyBuildingRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onBuildingDestroyBuildingRes(resp);
	}

	@Override
	public void onBuildingDestructBuildingRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onBuildingDestructBuildingRes(resp);
	}

	@Override
	public void onBuildingNewBuildingRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onBuildingNewBuildingRes(resp);
	}

	@Override
	public void onBuildingSpeedUpBuildingRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onBuildingSpeedUpBuildingRes(resp);
	}

	@Override
	public void onBuildingUpdate(BuildingUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onBuildingUpdate(resp);
	}

	@Override
	public void onBuildingUpgradeBuildingRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onBuildingUpgradeBuildingRes(resp);
	}

	/**
	 * CancelBattleCountUpdate reaches only handlers' onCancelBattleCountUpdate, which is
	 * independent of onBattleCancelBattleRes above.
	 */
	@Override
	public void onCancelBattleCountUpdate(CancelBattleCountUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onCancelBattleCountUpdate(resp);
	}

	/**
	 * ChatMsgEvent is one of the few argument types named ...Event rather than ...Update, yet it
	 * is forwarded exactly like the rest.
	 */
	@Override
	public void onChatMsgEvent(ChatMsgEvent resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onChatMsgEvent(resp);
	}

	/**
	 * onChatSendMsgRes and onChatSendPrivateMsgRes both carry CommonResponse, so a handler can
	 * tell them apart only by which method is invoked.
	 */
	@Override
	public void onChatSendMsgRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onChatSendMsgRes(resp);
	}

	@Override
	public void onChatSendPrivateMsgRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onChatSendPrivateMsgRes(resp);
	}

	/**
	 * There are four city construction forwarders: roads and walls, each with and without ByGold.
	 * All four take CommonResponse.
	 */
	@Override
	public void onCityConstructRoadsByGoldRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onCityConstructRoadsByGoldRes(resp);
	}

	@Override
	public void onCityConstructRoadsRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onCityConstructRoadsRes(resp);
	}

	@Override
	public void onCityConstructWallsByGoldRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onCityConstructWallsByGoldRes(resp);
	}

	@Override
	public void onCityConstructWallsRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onCityConstructWallsRes(resp);
	}

	/**
	 * LevyResponse is shared with onCityNationLevyRes below; the two reach handlers through
	 * different methods.
	 */
	@Override
	public void onCityDukeLevyRes(LevyResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onCityDukeLevyRes(resp);
	}

	@Override
	public void onCityExpelFiefRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onCityExpelFiefRes(resp);
	}

	/**
	 * CitysPageResponse is a city-package type and differs from the map package's CitysResponse
	 * used by onMapEnemyCitysRes.
	 */
	@Override
	public void onCityGetCitysPagesRes(CitysPageResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onCityGetCitysPagesRes(resp);
	}

	/**
	 * FiefsPageResponse here is separate from FiefsResponse in onMapEnemyFiefsRes.
	 */
	@Override
	public void onCityGetFiefsPagesRes(FiefsPageResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onCityGetFiefsPagesRes(resp);
	}

	@Override
	public void onCityNationLevyRes(LevyResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onCityNationLevyRes(resp);
	}

	/**
	 * CityNationUpdate is pushed through this single callback.
	 */
	@Override
	public void onCityNationUpdate(CityNationUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onCityNationUpdate(resp);
	}

	/**
	 * Four config forwarders take CommonResponse: BackgroundMusic, BattleEffect, OperateSound and
	 * Volume. onConfigUpdate is the only one taking ConfigUpdate.
	 */
	@Override
	public void onConfigBackgroundMusicRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onConfigBackgroundMusicRes(resp);
	}

	@Override
	public void onConfigBattleEffectRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onConfigBattleEffectRes(resp);
	}

	@Override
	public void onConfigOperateSoundRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onConfigOperateSoundRes(resp);
	}

	@Override
	public void onConfigUpdate(ConfigUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onConfigUpdate(resp);
	}

	@Override
	public void onConfigVolumeRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onConfigVolumeRes(resp);
	}

	/**
	 * ConnectLostEvent and DisconnectEvent are separate types with separate callbacks; this class
	 * treats both like any other callback and does not clear handlers on either.
	 */
	@Override
	public void onConnectLostEvent(ConnectLostEvent resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onConnectLostEvent(resp);
	}

	/**
	 * CureFundUpdate is pushed here, while the response to a cure fund request goes through
	 * onTroopAddCureFundRes with a CommonResponse.
	 */
	@Override
	public void onCureFundUpdate(CureFundUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onCureFundUpdate(resp);
	}

	/**
	 * Handlers stay registered after this forwarder runs, so they keep receiving later callbacks
	 * unless they call removeHandler themselves.
	 */
	@Override
	public void onDisconnectEvent(DisconnectEvent resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onDisconnectEvent(resp);
	}

	/**
	 * This is the only forwarder carrying EquipChangeResponse.
	 */
	@Override
	public void onEquipChangeRes(EquipChangeResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onEquipChangeRes(resp);
	}

	/**
	 * OpenChestResponse is used by six forwarders: the three onEquipDepart... ones here and
	 * onItemOpenCardRes, onItemOpenChestRes and onItemUseItemRes.
	 */
	@Override
	public void onEquipDepartAllRes(OpenChestResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onEquipDepartAllRes(resp);
	}

	@Override
	public void onEquipDepartRes(OpenChestResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onEquipDepartRes(resp);
	}

	@Override
	public void onEquipDepartSameEquipRes(OpenChestResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onEquipDepartSameEquipRes(resp);
	}

	/**
	 * onEquipDownHeroRes and onEquipOnHeroRes both take CommonResponse and are independent
	 * callbacks.
	 */
	@Override
	public void onEquipDownHeroRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onEquipDownHeroRes(resp);
	}

	@Override
	public void onEquipOnHeroRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onEquipOnHeroRes(resp);
	}

	/**
	 * EquipUpdate arrives as a pushed update and is separate from every onEquip...Res response
	 * callback.
	 */
	@Override
	public void onEquipUpdate(EquipUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onEquipUpdate(resp);
	}

	/**
	 * Plain upgrade passes CommonResponse, while onEquipUpgradeTenTimesRes below passes
	 * EquipUpgradeInfoResponse.
	 */
	@Override
	public void onEquipUpgradeRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onEquipUpgradeRes(resp);
	}

	@Override
	public void onEquipUpgradeTenTimesRes(EquipUpgradeInfoResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onEquipUpgradeTenTimesRes(resp);
	}

	/**
	 * Shares BattleReportResponse with onBattleGetReportContentRes and onSweepAttackRes.
	 */
	@Override
	public void onExerAttackRes(BattleReportResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onExerAttackRes(resp);
	}

	/**
	 * ViewExerResponse also flows through onSweepViewNpcRes and onTowerViewNpcRes.
	 */
	@Override
	public void onExerViewNpcRes(ViewExerResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onExerViewNpcRes(resp);
	}

	/**
	 * onFiefAdvMoveFiefRes and onFiefMoveFiefRes both take CommonResponse. The related
	 * onFiefGetAdvMoveCitysRes takes MoveCitysResponse.
	 */
	@Override
	public void onFiefAdvMoveFiefRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onFiefAdvMoveFiefRes(resp);
	}

	/**
	 * There are three buff callbacks with three distinct update types: FiefBuffUpdate here,
	 * HeroBuffUpdate and PlayerBuffUpdate. A handler must override each one it wants to receive.
	 */
	@Override
	public void onFiefBuffUpdate(FiefBuffUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onFiefBuffUpdate(resp);
	}

	@Override
	public void onFiefChangeFiefNameRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onFiefChangeFiefNameRes(resp);
	}

	@Override
	public void onFiefCreateFiefRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onFiefCreateFiefRes(resp);
	}

	/**
	 * FiefDataUpdate, FiefInfoUpdate and FiefResourceUpdate each go through their own callback;
	 * none is routed to another.
	 */
	@Override
	public void onFiefDataUpdate(FiefDataUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onFiefDataUpdate(resp);
	}

	@Override
	public void onFiefDeleteFiefRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onFiefDeleteFiefRes(resp);
	}

	@Override
	public void onFiefEnterFiefRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onFiefEnterFiefRes(resp);
	}

	@Override
	public void onFiefGetAdvMoveCitysRes(MoveCitysResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onFiefGetAdvMoveCitysRes(resp);
	}

	/**
	 * FiefInfoResponse answers a request and is a different type from the pushed FiefInfoUpdate in
	 * onFiefInfoUpdate.
	 */
	@Override
	public void onFiefGetFiefInfosRes(FiefInfoResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onFiefGetFiefInfosRes(resp);
	}

	@Override
	public void onFiefInfoUpdate(FiefInfoUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onFiefInfoUpdate(resp);
	}

	@Override
	public void onFiefMoveFiefRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onFiefMoveFiefRes(resp);
	}

	@Override
	public void onFiefResourceUpdate(FiefResourceUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onFiefResourceUpdate(resp);
	}

	/**
	 * The three onFriend...Res forwarders share FriendRelationResponse. The pushed
	 * FriendRelationUpdate has its own callback.
	 */
	@Override
	public void onFriendAddOrUpdatePlayerRelationRes(FriendRelationResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onFriendAddOrUpdatePlayerRelationRes(resp);
	}

	@Override
	public void onFriendDeletePlayerRelationRes(FriendRelationResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onFriendDeletePlayerRelationRes(resp);
	}

	@Override
	public void onFriendGetRelationListRes(FriendRelationResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onFriendGetRelationListRes(resp);
	}

	@Override
	public void onFriendRelationUpdate(FriendRelationUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onFriendRelationUpdate(resp);
	}

	/**
	 * Most hero forwarders pass CommonResponse. The exceptions are the hire, list, tips,
	 * named-hero, persuade and rescue callbacks, which use dedicated response types.
	 */
	@Override
	public void onHeroAddHeroToStorageRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onHeroAddHeroToStorageRes(resp);
	}

	@Override
	public void onHeroAddLoyaltyRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onHeroAddLoyaltyRes(resp);
	}

	@Override
	public void onHeroAddPointsRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onHeroAddPointsRes(resp);
	}

	@Override
	public void onHeroAddStrengthRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onHeroAddStrengthRes(resp);
	}

	@Override
	public void onHeroAddTrainPlaceRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onHeroAddTrainPlaceRes(resp);
	}

	@Override
	public void onHeroAddTroopRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onHeroAddTroopRes(resp);
	}

	@Override
	public void onHeroAlterNameRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onHeroAlterNameRes(resp);
	}

	/**
	 * HeroBuffUpdate reaches only this callback, not onHeroUpdate.
	 */
	@Override
	public void onHeroBuffUpdate(HeroBuffUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onHeroBuffUpdate(resp);
	}

	@Override
	public void onHeroCallBackMarchRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onHeroCallBackMarchRes(resp);
	}

	@Override
	public void onHeroDefendCityRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onHeroDefendCityRes(resp);
	}

	@Override
	public void onHeroDefendFiefRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onHeroDefendFiefRes(resp);
	}

	@Override
	public void onHeroDefendResRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onHeroDefendResRes(resp);
	}

	@Override
	public void onHeroEndTrainRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onHeroEndTrainRes(resp);
	}

	/**
	 * HireHerosResponse is the argument of three forwarders: get, hire and refresh.
	 */
	@Override
	public void onHeroGetHireHerosRes(HireHerosResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onHeroGetHireHerosRes(resp);
	}

	/**
	 * HeroListResponse appears only here.
	 */
	@Override
	public void onHeroGetPlayerHerosRes(HeroListResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onHeroGetPlayerHerosRes(resp);
	}

	/**
	 * onHeroHeroRebirthRes and onHeroRebirthRes are two separate callbacks, both with
	 * CommonResponse. A handler overriding one does not receive the other.
	 */
	@Override
	public void onHeroHeroRebirthRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onHeroHeroRebirthRes(resp);
	}

	/**
	 * NamedHeroTipsResponse here and NamedHerosResponse in onHeroNamedHeroInfosRes are different
	 * types.
	 */
	@Override
	public void onHeroHeroTipsRes(NamedHeroTipsResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onHeroHeroTipsRes(resp);
	}

	@Override
	public void onHeroHeroWineRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onHeroHeroWineRes(resp);
	}

	@Override
	public void onHeroHireHeroRes(HireHerosResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onHeroHireHeroRes(resp);
	}

	@Override
	public void onHeroKickRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onHeroKickRes(resp);
	}

	@Override
	public void onHeroNamedHeroInfosRes(NamedHerosResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onHeroNamedHeroInfosRes(resp);
	}

	/**
	 * PersuadeResponse is carried by this forwarder alone.
	 */
	@Override
	public void onHeroPersuadeHeroRes(PersuadeResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onHeroPersuadeHeroRes(resp);
	}

	@Override
	public void onHeroPositionAlterRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onHeroPositionAlterRes(resp);
	}

	@Override
	public void onHeroRebirthRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onHeroRebirthRes(resp);
	}

	@Override
	public void onHeroRefreshHireHerosRes(HireHerosResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onHeroRefreshHireHerosRes(resp);
	}

	@Override
	public void onHeroReleaseRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onHeroReleaseRes(resp);
	}

	@Override
	public void onHeroRelieveTroopRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onHeroRelieveTroopRes(resp);
	}

	/**
	 * RescueResponse is carried by this forwarder alone.
	 */
	@Override
	public void onHeroRescueRes(RescueResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onHeroRescueRes(resp);
	}

	@Override
	public void onHeroResetPointsRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onHeroResetPointsRes(resp);
	}

	@Override
	public void onHeroSelectAddExpTypeRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onHeroSelectAddExpTypeRes(resp);
	}

	@Override
	public void onHeroSendRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onHeroSendRes(resp);
	}

	@Override
	public void onHeroSetTroopRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onHeroSetTroopRes(resp);
	}

	@Override
	public void onHeroSpeedUpMarchRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onHeroSpeedUpMarchRes(resp);
	}

	@Override
	public void onHeroTakeHeroFromStorageRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onHeroTakeHeroFromStorageRes(resp);
	}

	@Override
	public void onHeroTrainRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onHeroTrainRes(resp);
	}

	/**
	 * HeroUpdate is pushed through this callback only.
	 */
	@Override
	public void onHeroUpdate(HeroUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onHeroUpdate(resp);
	}

	@Override
	public void onHeroUpgradeSegmentRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onHeroUpgradeSegmentRes(resp);
	}

	@Override
	public void onHeroUseExpBookRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onHeroUseExpBookRes(resp);
	}

	/**
	 * InjureTroopsUpdate comes in as a pushed update, separate from the onTroop...InjureTroopsRes
	 * responses.
	 */
	@Override
	public void onInjureTroopsUpdate(InjureTroopsUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onInjureTroopsUpdate(resp);
	}

	/**
	 * onItemBuyItemRes and onItemDropItemRes take CommonResponse. The item list and shop list
	 * callbacks use ItemsResponse and ShopItemsResponse.
	 */
	@Override
	public void onItemBuyItemRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onItemBuyItemRes(resp);
	}

	@Override
	public void onItemDropItemRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onItemDropItemRes(resp);
	}

	/**
	 * ItemsResponse and ShopItemsResponse, the next forwarder, are distinct types passed through
	 * distinct callbacks.
	 */
	@Override
	public void onItemGetItemsRes(ItemsResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onItemGetItemsRes(resp);
	}

	@Override
	public void onItemGetShopItemsRes(ShopItemsResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onItemGetShopItemsRes(resp);
	}

	@Override
	public void onItemOpenCardRes(OpenChestResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onItemOpenCardRes(resp);
	}

	@Override
	public void onItemOpenChestRes(OpenChestResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onItemOpenChestRes(resp);
	}

	@Override
	public void onItemUseItemRes(OpenChestResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onItemUseItemRes(resp);
	}

	/**
	 * Most legion forwarders pass CommonResponse. The ones returning legion data use
	 * LegionResponse, LegionBattleResponse or LegionMembersResponse.
	 */
	@Override
	public void onLegionAcceptApplyRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onLegionAcceptApplyRes(resp);
	}

	/**
	 * LegionResponse is also the argument of ChangeAnnounce, ChangeName and MyLegion.
	 */
	@Override
	public void onLegionAddMemeberLimitRes(LegionResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onLegionAddMemeberLimitRes(resp);
	}

	/**
	 * LegionBattleResponse serves this forwarder and onLegionBattlesPageRes.
	 */
	@Override
	public void onLegionApplyBattlesRes(LegionBattleResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onLegionApplyBattlesRes(resp);
	}

	/**
	 * LegionApplysResponse is used only here.
	 */
	@Override
	public void onLegionApplyListRes(LegionApplysResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onLegionApplyListRes(resp);
	}

	@Override
	public void onLegionApplyRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onLegionApplyRes(resp);
	}

	@Override
	public void onLegionBattlesPageRes(LegionBattleResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onLegionBattlesPageRes(resp);
	}

	@Override
	public void onLegionChangeAnnounceRes(LegionResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onLegionChangeAnnounceRes(resp);
	}

	@Override
	public void onLegionChangeNameRes(LegionResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onLegionChangeNameRes(resp);
	}

	@Override
	public void onLegionCreateRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onLegionCreateRes(resp);
	}

	/**
	 * LegionEventsResponse is used only here.
	 */
	@Override
	public void onLegionEventListRes(LegionEventsResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onLegionEventListRes(resp);
	}

	/**
	 * LegionBattleStationResponse is separate from the battle package's OneBattleStationResponse.
	 */
	@Override
	public void onLegionGetLegionBattleRes(LegionBattleStationResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onLegionGetLegionBattleRes(resp);
	}

	@Override
	public void onLegionGetListRes(LegionListResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onLegionGetListRes(resp);
	}

	@Override
	public void onLegionHistroryReportRes(LegionBattleReportsResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onLegionHistroryReportRes(resp);
	}

	@Override
	public void onLegionJoinLegionBattleRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onLegionJoinLegionBattleRes(resp);
	}

	/**
	 * LegionMembersResponse is shared by Kick, Members, Promote and TransferLeader.
	 */
	@Override
	public void onLegionKickRes(LegionMembersResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onLegionKickRes(resp);
	}

	@Override
	public void onLegionMembersRes(LegionMembersResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onLegionMembersRes(resp);
	}

	/**
	 * LegionMilitarysResponse is used only here.
	 */
	@Override
	public void onLegionMilitaryListRes(LegionMilitarysResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onLegionMilitaryListRes(resp);
	}

	@Override
	public void onLegionMyLegionRes(LegionResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onLegionMyLegionRes(resp);
	}

	@Override
	public void onLegionPromoteRes(LegionMembersResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onLegionPromoteRes(resp);
	}

	@Override
	public void onLegionQuitRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onLegionQuitRes(resp);
	}

	@Override
	public void onLegionRefuseApplyRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onLegionRefuseApplyRes(resp);
	}

	@Override
	public void onLegionTransferLeaderRes(LegionMembersResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onLegionTransferLeaderRes(resp);
	}

	/**
	 * MailCountUpdate is the only pushed mail type; every other mail forwarder answers a request.
	 */
	@Override
	public void onMailCountUpdate(MailCountUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onMailCountUpdate(resp);
	}

	/**
	 * Five mail forwarders pass CommonResponse: DeleteAll, Delete, MarkAsReaded, SendGm and Send.
	 */
	@Override
	public void onMailDeleteAllMailRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onMailDeleteAllMailRes(resp);
	}

	@Override
	public void onMailDeleteMailRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onMailDeleteMailRes(resp);
	}

	/**
	 * onMailGetMailPageRes and onMailGetUnreadMailPageRes both take MailPageResponse.
	 */
	@Override
	public void onMailGetMailPageRes(MailPageResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onMailGetMailPageRes(resp);
	}

	@Override
	public void onMailGetUnreadMailPageRes(MailPageResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onMailGetUnreadMailPageRes(resp);
	}

	@Override
	public void onMailMarkAsReadedRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onMailMarkAsReadedRes(resp);
	}

	@Override
	public void onMailSendGmMailRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onMailSendGmMailRes(resp);
	}

	@Override
	public void onMailSendMailRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onMailSendMailRes(resp);
	}

	/**
	 * onMallExchangeMallItemRes passes CommonResponse, while onMallGetMallPageRes passes
	 * MallPageResponse.
	 */
	@Override
	public void onMallExchangeMallItemRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onMallExchangeMallItemRes(resp);
	}

	@Override
	public void onMallGetMallPageRes(MallPageResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onMallGetMallPageRes(resp);
	}

	/**
	 * Shares AddBattleTroopsResponse with onBattleAddBattleTroopsRes.
	 */
	@Override
	public void onMapAddTroopsInExtraFiefRes(AddBattleTroopsResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onMapAddTroopsInExtraFiefRes(resp);
	}

	/**
	 * FieldsResponse is used only here.
	 */
	@Override
	public void onMapAroundFieldsRes(FieldsResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onMapAroundFieldsRes(resp);
	}

	/**
	 * Six map forwarders pass CommonResponse: CallbackHerosFromExtraFief, CheckAroundCity,
	 * GiveUpResourcePoint, JoinSecMap, OutSecMap and SendHerosToSecMap.
	 */
	@Override
	public void onMapCallbackHerosFromExtraFiefRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onMapCallbackHerosFromExtraFiefRes(resp);
	}

	@Override
	public void onMapCheckAroundCityRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onMapCheckAroundCityRes(resp);
	}

	/**
	 * SecAwardResponse is used only here.
	 */
	@Override
	public void onMapClickOneTimeRes(SecAwardResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onMapClickOneTimeRes(resp);
	}

	/**
	 * onMapEnemyAroundCitysRes and onMapEnemyCitysRes both take CitysResponse.
	 */
	@Override
	public void onMapEnemyAroundCitysRes(CitysResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onMapEnemyAroundCitysRes(resp);
	}

	@Override
	public void onMapEnemyCitysRes(CitysResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onMapEnemyCitysRes(resp);
	}

	/**
	 * FiefsResponse is used only here.
	 */
	@Override
	public void onMapEnemyFiefsRes(FiefsResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onMapEnemyFiefsRes(resp);
	}

	/**
	 * NationsResponse comes from the map package and differs from the nation package's
	 * NationListResponse.
	 */
	@Override
	public void onMapEnemyNationsRes(NationsResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onMapEnemyNationsRes(resp);
	}

	/**
	 * onMapGetMapDataRes and onMapGetSecMapDataRes both take MapDataResponse.
	 */
	@Override
	public void onMapGetMapDataRes(MapDataResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onMapGetMapDataRes(resp);
	}

	@Override
	public void onMapGetSecMapDataRes(MapDataResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onMapGetSecMapDataRes(resp);
	}

	@Override
	public void onMapGiveUpResourcePointRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onMapGiveUpResourcePointRes(resp);
	}

	@Override
	public void onMapJoinSecMapRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onMapJoinSecMapRes(resp);
	}

	@Override
	public void onMapOutSecMapRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onMapOutSecMapRes(resp);
	}

	/**
	 * SearchCityResponse is used only here.
	 */
	@Override
	public void onMapSearchCityRes(SearchCityResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onMapSearchCityRes(resp);
	}

	@Override
	public void onMapSendHerosToSecMapRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onMapSendHerosToSecMapRes(resp);
	}

	/**
	 * MarchUpdate is pushed through this callback only.
	 */
	@Override
	public void onMarchUpdate(MarchUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onMarchUpdate(resp);
	}

	/**
	 * onNationAllyRes passes CommonResponse. The other nation forwarders use dedicated nation
	 * types.
	 */
	@Override
	public void onNationAllyRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onNationAllyRes(resp);
	}

	/**
	 * NationInfoResponse is shared by five forwarders: ChangeAnnounce, CreateNation,
	 * DonateResources, FastDonateResources and GetNationInfoResponse.
	 */
	@Override
	public void onNationChangeAnnounceRes(NationInfoResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onNationChangeAnnounceRes(resp);
	}

	/**
	 * onNationChangePageRes and onNationChangeRes both take ChangeNationResponse.
	 */
	@Override
	public void onNationChangePageRes(ChangeNationResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onNationChangePageRes(resp);
	}

	@Override
	public void onNationChangeRes(ChangeNationResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onNationChangeRes(resp);
	}

	/**
	 * onNationCreateNationRes takes NationInfoResponse, while onNationCreateRes takes
	 * CreateNationResponse, so the two creation callbacks carry different types.
	 */
	@Override
	public void onNationCreateNationRes(NationInfoResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onNationCreateNationRes(resp);
	}

	/**
	 * CreateNationResponse is used by CreatePage, Create and JoinCreate.
	 */
	@Override
	public void onNationCreatePageRes(CreateNationResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onNationCreatePageRes(resp);
	}

	@Override
	public void onNationCreateRes(CreateNationResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onNationCreateRes(resp);
	}

	@Override
	public void onNationDonateResourcesRes(NationInfoResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onNationDonateResourcesRes(resp);
	}

	@Override
	public void onNationFastDonateResourcesRes(NationInfoResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onNationFastDonateResourcesRes(resp);
	}

	/**
	 * AllyListResponse is shared by GetAllyList, PastApply and RelieveAlly.
	 */
	@Override
	public void onNationGetAllyListRes(AllyListResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onNationGetAllyListRes(resp);
	}

	/**
	 * NationListResponse is shared by GetApplyAllyList, GetCanAllyList and GetNationList.
	 */
	@Override
	public void onNationGetApplyAllyListRes(NationListResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onNationGetApplyAllyListRes(resp);
	}

	@Override
	public void onNationGetCanAllyListRes(NationListResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onNationGetCanAllyListRes(resp);
	}

	@Override
	public void onNationGetNationInfoResponseRes(NationInfoResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onNationGetNationInfoResponseRes(resp);
	}

	@Override
	public void onNationGetNationListRes(NationListResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onNationGetNationListRes(resp);
	}

	/**
	 * NationStatResponse is used only here.
	 */
	@Override
	public void onNationGetNationStatRes(NationStatResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onNationGetNationStatRes(resp);
	}

	@Override
	public void onNationJoinCreateRes(CreateNationResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onNationJoinCreateRes(resp);
	}

	@Override
	public void onNationPastApplyRes(AllyListResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onNationPastApplyRes(resp);
	}

	@Override
	public void onNationRelieveAllyRes(AllyListResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onNationRelieveAllyRes(resp);
	}

	/**
	 * NewAnnounce and NewRelatedBattleField are pushed types without the Update suffix, and each
	 * has its own callback.
	 */
	@Override
	public void onNewAnnounce(NewAnnounce resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onNewAnnounce(resp);
	}

	@Override
	public void onNewRelatedBattleField(NewRelatedBattleField resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onNewRelatedBattleField(resp);
	}

	/**
	 * There are seven player-level updates, from PlayerBuffUpdate through PlayerVipUpdate, and
	 * each is forwarded on its own.
	 */
	@Override
	public void onPlayerBuffUpdate(PlayerBuffUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onPlayerBuffUpdate(resp);
	}

	@Override
	public void onPlayerExerUpdate(PlayerExerUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onPlayerExerUpdate(resp);
	}

	/**
	 * PlayerInfoUpdate here is independent of onUserGetPlayerInfoRes, which carries
	 * PlayerInfoResponse.
	 */
	@Override
	public void onPlayerInfoUpdate(PlayerInfoUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onPlayerInfoUpdate(resp);
	}

	@Override
	public void onPlayerItemUpdate(PlayerItemUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onPlayerItemUpdate(resp);
	}

	@Override
	public void onPlayerSkillUpdate(PlayerSkillUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onPlayerSkillUpdate(resp);
	}

	@Override
	public void onPlayerTroopsUpdate(PlayerTroopsUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onPlayerTroopsUpdate(resp);
	}

	/**
	 * PlayerVipUpdate is pushed, while onUserVipInfoRes carries the response type VipInfoResponse.
	 */
	@Override
	public void onPlayerVipUpdate(PlayerVipUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onPlayerVipUpdate(resp);
	}

	/**
	 * ProduceInfoUpdate is used only here.
	 */
	@Override
	public void onProduceInfoUpdate(ProduceInfoUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onProduceInfoUpdate(resp);
	}

	/**
	 * PromoteUpdate is used only here.
	 */
	@Override
	public void onPromoteUpdate(PromoteUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onPromoteUpdate(resp);
	}

	/**
	 * PvpBattleReportUpdate and PvpBattleUpdate go to two separate callbacks.
	 */
	@Override
	public void onPvpBattleReportUpdate(PvpBattleReportUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onPvpBattleReportUpdate(resp);
	}

	@Override
	public void onPvpBattleUpdate(PvpBattleUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onPvpBattleUpdate(resp);
	}

	/**
	 * Four pvp forwarders pass CommonResponse: CancelPvpRoom, JoinPvpBattle, JoinPvpRoom and
	 * RejectPvpJoiner.
	 */
	@Override
	public void onPvpCancelPvpRoomRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onPvpCancelPvpRoomRes(resp);
	}

	/**
	 * PvpRoomResponse serves this forwarder and onPvpGetPvpRoomInfoListRes. The pushed
	 * PvpRoomUpdate goes separately.
	 */
	@Override
	public void onPvpCreatePvpRoomRes(PvpRoomResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onPvpCreatePvpRoomRes(resp);
	}

	/**
	 * PvpBattleStationResponse is used only here.
	 */
	@Override
	public void onPvpGetPvpBattleStationInfoRes(PvpBattleStationResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onPvpGetPvpBattleStationInfoRes(resp);
	}

	/**
	 * PvpRankResponse is used only here.
	 */
	@Override
	public void onPvpGetPvpRankRes(PvpRankResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onPvpGetPvpRankRes(resp);
	}

	@Override
	public void onPvpGetPvpRoomInfoListRes(PvpRoomResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onPvpGetPvpRoomInfoListRes(resp);
	}

	@Override
	public void onPvpJoinPvpBattleRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onPvpJoinPvpBattleRes(resp);
	}

	@Override
	public void onPvpJoinPvpRoomRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onPvpJoinPvpRoomRes(resp);
	}

	@Override
	public void onPvpRejectPvpJoinerRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onPvpRejectPvpJoinerRes(resp);
	}

	@Override
	public void onPvpRoomUpdate(PvpRoomUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onPvpRoomUpdate(resp);
	}

	/**
	 * PvpBattleResponse is used only here.
	 */
	@Override
	public void onPvpStartPvpBattleRes(PvpBattleResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onPvpStartPvpBattleRes(resp);
	}

	/**
	 * ActivityListResponse and AwardActivityResponse, the next forwarder, are each used once.
	 */
	@Override
	public void onQuestActivityListRes(ActivityListResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onQuestActivityListRes(resp);
	}

	@Override
	public void onQuestAwardActivityRes(AwardActivityResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onQuestAwardActivityRes(resp);
	}

	/**
	 * DailyQuestResponse serves the daily award and the daily list forwarders.
	 */
	@Override
	public void onQuestAwardDailyQuestRes(DailyQuestResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onQuestAwardDailyQuestRes(resp);
	}

	/**
	 * MainQuestResponse serves the main award and the main list forwarders.
	 */
	@Override
	public void onQuestAwardMainQuestRes(MainQuestResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onQuestAwardMainQuestRes(resp);
	}

	/**
	 * The two random-quest responses pass CommonResponse. The pushed RandomQuestUpdate arrives
	 * through onRandomQuestUpdate.
	 */
	@Override
	public void onQuestAwardRandomQuestRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onQuestAwardRandomQuestRes(resp);
	}

	@Override
	public void onQuestChangeRandomQuestRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onQuestChangeRandomQuestRes(resp);
	}

	/**
	 * QuestCountUpdate and QuestViewUpdate are separate pushed types with separate callbacks.
	 */
	@Override
	public void onQuestCountUpdate(QuestCountUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onQuestCountUpdate(resp);
	}

	@Override
	public void onQuestGetDailyQuestListRes(DailyQuestResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onQuestGetDailyQuestListRes(resp);
	}

	@Override
	public void onQuestGetMainQuestListRes(MainQuestResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onQuestGetMainQuestListRes(resp);
	}

	@Override
	public void onQuestViewUpdate(QuestViewUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onQuestViewUpdate(resp);
	}

	@Override
	public void onRandomQuestUpdate(RandomQuestUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onRandomQuestUpdate(resp);
	}

	/**
	 * Each rank forwarder has its own response type, except the two player rank callbacks, which
	 * share RankPlayerInfoResponse.
	 */
	@Override
	public void onRankGetHeroRankRes(RankHeroInfoResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onRankGetHeroRankRes(resp);
	}

	/**
	 * RankLegionPageResponse here and RankLegionInfoResponse in the next forwarder are different
	 * types.
	 */
	@Override
	public void onRankGetLegionRankPageRes(RankLegionPageResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onRankGetLegionRankPageRes(resp);
	}

	@Override
	public void onRankGetLegionRankRes(RankLegionInfoResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onRankGetLegionRankRes(resp);
	}

	@Override
	public void onRankGetNationRankRes(RankNationInfoResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onRankGetNationRankRes(resp);
	}

	/**
	 * onRankGetPlayerInfoRes and onRankGetPlayerRankRes both take RankPlayerInfoResponse.
	 */
	@Override
	public void onRankGetPlayerInfoRes(RankPlayerInfoResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onRankGetPlayerInfoRes(resp);
	}

	@Override
	public void onRankGetPlayerRankRes(RankPlayerInfoResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onRankGetPlayerRankRes(resp);
	}

	@Override
	public void onRechargeAmazonPayCallRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onRechargeAmazonPayCallRes(resp);
	}

	/**
	 * RechargeUrlResponse is the argument of this forwarder and of two payment-callback forwarders
	 * further down.
	 */
	@Override
	public void onRechargeGenUrlRes(RechargeUrlResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onRechargeGenUrlRes(resp);
	}

	/**
	 * OrderInfoResponse is used only here.
	 */
	@Override
	public void onRechargeGetOrderInfoRes(OrderInfoResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onRechargeGetOrderInfoRes(resp);
	}

	@Override
	public void onRechargeGooglePayCallRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onRechargeGooglePayCallRes(resp);
	}

	@Override
	public void onRechargeHWPayCallRes(HWOrderResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onRechargeHWPayCallRes(resp);
	}

	@Override
	public void onRechargeJinliPayCallRes(OrderResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onRechargeJinliPayCallRes(resp);
	}

	@Override
	public void onRechargeMmPayCallRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onRechargeMmPayCallRes(resp);
	}

	/**
	 * OrderResponse is shared by four recharge forwarders, including this one.
	 */
	@Override
	public void onRechargeOrderIdRes(OrderResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onRechargeOrderIdRes(resp);
	}

	/**
	 * Five recharge forwarders pass CommonResponse, and this is one of them.
	 */
	@Override
	public void onRechargePaycallRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onRechargePaycallRes(resp);
	}

	/**
	 * RechargeResponse is used only here.
	 */
	@Override
	public void onRechargeRechargeRes(RechargeResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onRechargeRechargeRes(resp);
	}

	@Override
	public void onRechargeTelecomSpacePayCallRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onRechargeTelecomSpacePayCallRes(resp);
	}

	@Override
	public void onRechargeTwPointRes(OrderResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onRechargeTwPointRes(resp);
	}

	@Override
	public void onRechargeUnicomWoStorePayCallRes(OrderResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onRechargeUnicomWoStorePayCallRes(resp);
	}

	@Override
	public void onRechargeVnZingCreditsRequestBillingUrlRes(RechargeUrlResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onRechargeVnZingCreditsRequestBillingUrlRes(resp);
	}

	@Override
	public void onRechargeVnZingMePayCallRes(RechargeUrlResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onRechargeVnZingMePayCallRes(resp);
	}

	/**
	 * The copper and food buff forwarders pass CommonResponse. The buy, change and info resource
	 * forwarders pass ResourceInfoResponse.
	 */
	@Override
	public void onResourceAddCopperBuffRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onResourceAddCopperBuffRes(resp);
	}

	@Override
	public void onResourceAddFoodBuffRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onResourceAddFoodBuffRes(resp);
	}

	/**
	 * ResourceInfoResponse is shared by BuyCopper, BuyFood, ChangeCopper, ChangeFood and
	 * GetResourcInfo.
	 */
	@Override
	public void onResourceBuyCopperRes(ResourceInfoResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onResourceBuyCopperRes(resp);
	}

	@Override
	public void onResourceBuyFoodRes(ResourceInfoResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onResourceBuyFoodRes(resp);
	}

	@Override
	public void onResourceChangeCopperRes(ResourceInfoResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onResourceChangeCopperRes(resp);
	}

	@Override
	public void onResourceChangeFoodRes(ResourceInfoResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onResourceChangeFoodRes(resp);
	}

	@Override
	public void onResourceGetResourcInfoRes(ResourceInfoResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onResourceGetResourcInfoRes(resp);
	}

	/**
	 * ResourceUpdate is pushed separately from the five ResourceInfoResponse callbacks.
	 */
	@Override
	public void onResourceUpdate(ResourceUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onResourceUpdate(resp);
	}

	/**
	 * RouletteResponse serves the free-items and items forwarders.
	 */
	@Override
	public void onRouletteGetRouletteFreeItemsRes(RouletteResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onRouletteGetRouletteFreeItemsRes(resp);
	}

	@Override
	public void onRouletteGetRouletteItemsRes(RouletteResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onRouletteGetRouletteItemsRes(resp);
	}

	/**
	 * RouletteItemResponse is used only here.
	 */
	@Override
	public void onRouletteRefreshRouletteRes(RouletteItemResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onRouletteRefreshRouletteRes(resp);
	}

	/**
	 * TurnOneInfoResponse serves the free and the paid single-turn forwarders.
	 */
	@Override
	public void onRouletteTurnOneTimeByFreeRes(TurnOneInfoResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onRouletteTurnOneTimeByFreeRes(resp);
	}

	@Override
	public void onRouletteTurnOneTimeRes(TurnOneInfoResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onRouletteTurnOneTimeRes(resp);
	}

	/**
	 * RouletteUpdate is pushed through this callback only.
	 */
	@Override
	public void onRouletteUpdate(RouletteUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onRouletteUpdate(resp);
	}

	/**
	 * ServerInfoEvent is forwarded like any update; nothing here stores server details.
	 */
	@Override
	public void onServerInfoEvent(ServerInfoEvent resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onServerInfoEvent(resp);
	}

	/**
	 * onSkillDownHeroRes and onSkillOnHeroRes both take CommonResponse. PlayerSkillUpdate is
	 * pushed separately.
	 */
	@Override
	public void onSkillDownHeroRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onSkillDownHeroRes(resp);
	}

	@Override
	public void onSkillOnHeroRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onSkillOnHeroRes(resp);
	}

	/**
	 * StatusUpdate is used only here.
	 */
	@Override
	public void onStatusUpdate(StatusUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onStatusUpdate(resp);
	}

	/**
	 * Shares BattleReportResponse with onBattleGetReportContentRes and onExerAttackRes.
	 */
	@Override
	public void onSweepAttackRes(BattleReportResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onSweepAttackRes(resp);
	}

	/**
	 * SweepInfoUpdate is pushed, while onSweepRefreshRes answers with a CommonResponse.
	 */
	@Override
	public void onSweepInfoUpdate(SweepInfoUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onSweepInfoUpdate(resp);
	}

	@Override
	public void onSweepRefreshRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onSweepRefreshRes(resp);
	}

	/**
	 * Shares ViewExerResponse with onExerViewNpcRes and onTowerViewNpcRes.
	 */
	@Override
	public void onSweepViewNpcRes(ViewExerResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onSweepViewNpcRes(resp);
	}

	/**
	 * SystemMsgEvent and ChatMsgEvent are separate types and callbacks.
	 */
	@Override
	public void onSystemMsgEvent(SystemMsgEvent resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onSystemMsgEvent(resp);
	}

	/**
	 * Three tech forwarders pass CommonResponse. TechUpdate alone carries the pushed type.
	 */
	@Override
	public void onTechCancleUpTechRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onTechCancleUpTechRes(resp);
	}

	@Override
	public void onTechSpeedUpTechRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onTechSpeedUpTechRes(resp);
	}

	@Override
	public void onTechUpdate(TechUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onTechUpdate(resp);
	}

	@Override
	public void onTechUpgradeTechRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onTechUpgradeTechRes(resp);
	}

	/**
	 * TimeOverUpdate is used only here.
	 */
	@Override
	public void onTimeOverUpdate(TimeOverUpdate resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onTimeOverUpdate(resp);
	}

	/**
	 * TitleInfoResponse is shared by GetSalary, TitleInfo and Upgrade.
	 */
	@Override
	public void onTitleGetSalaryRes(TitleInfoResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onTitleGetSalaryRes(resp);
	}

	@Override
	public void onTitleTitleInfoRes(TitleInfoResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onTitleTitleInfoRes(resp);
	}

	@Override
	public void onTitleUpgradeRes(TitleInfoResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onTitleUpgradeRes(resp);
	}

	/**
	 * TowerPageResponse is used by six forwarders: AddReset, Attack, AutoAttack, PageInfo, Reset
	 * and Skip.
	 */
	@Override
	public void onTowerAddResetRes(TowerPageResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onTowerAddResetRes(resp);
	}

	@Override
	public void onTowerAttackRes(TowerPageResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onTowerAttackRes(resp);
	}

	@Override
	public void onTowerAutoAttackRes(TowerPageResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onTowerAutoAttackRes(resp);
	}

	/**
	 * TowerItemsResponse is used only here.
	 */
	@Override
	public void onTowerItemsRes(TowerItemsResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onTowerItemsRes(resp);
	}

	@Override
	public void onTowerPageInfoRes(TowerPageResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onTowerPageInfoRes(resp);
	}

	/**
	 * RanksResponse belongs to the tower package and is different from AthleticRanksResponse.
	 */
	@Override
	public void onTowerRankRes(RanksResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onTowerRankRes(resp);
	}

	@Override
	public void onTowerResetRes(TowerPageResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onTowerResetRes(resp);
	}

	@Override
	public void onTowerSkipRes(TowerPageResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onTowerSkipRes(resp);
	}

	/**
	 * The only tower forwarder passing CommonResponse.
	 */
	@Override
	public void onTowerStarAutoRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onTowerStarAutoRes(resp);
	}

	/**
	 * Shares ViewExerResponse with onExerViewNpcRes and onSweepViewNpcRes.
	 */
	@Override
	public void onTowerViewNpcRes(ViewExerResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onTowerViewNpcRes(resp);
	}

	/**
	 * All eight onTroop... forwarders pass CommonResponse and differ only in the method they
	 * invoke.
	 */
	@Override
	public void onTroopAddCureFundRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onTroopAddCureFundRes(resp);
	}

	@Override
	public void onTroopCancelProduceRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onTroopCancelProduceRes(resp);
	}

	@Override
	public void onTroopCureAllInjureTroopsRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onTroopCureAllInjureTroopsRes(resp);
	}

	@Override
	public void onTroopCureInjureTroopsRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onTroopCureInjureTroopsRes(resp);
	}

	@Override
	public void onTroopDismissInjureTroopsRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onTroopDismissInjureTroopsRes(resp);
	}

	@Override
	public void onTroopDismissTroopsRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onTroopDismissTroopsRes(resp);
	}

	@Override
	public void onTroopProduceTroopRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onTroopProduceTroopRes(resp);
	}

	@Override
	public void onTroopSpeedProduceRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onTroopSpeedProduceRes(resp);
	}

	/**
	 * onUserChangePlayerNameRes takes CommonResponse, while the check and random-name callbacks
	 * take PlayerNameResponse.
	 */
	@Override
	public void onUserChangePlayerNameRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onUserChangePlayerNameRes(resp);
	}

	/**
	 * PlayerNameResponse serves this forwarder and onUserGetRandomPlayerNameRes.
	 */
	@Override
	public void onUserCheckPlayerNameRes(PlayerNameResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onUserCheckPlayerNameRes(resp);
	}

	/**
	 * LoginInfoResponse is shared by four forwarders: CreatePlayer, Login, NewCreatePlayer and
	 * NewLogin.
	 */
	@Override
	public void onUserCreatePlayerRes(LoginInfoResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onUserCreatePlayerRes(resp);
	}

	/**
	 * PlayerInfoResponse is used only here.
	 */
	@Override
	public void onUserGetPlayerInfoRes(PlayerInfoResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onUserGetPlayerInfoRes(resp);
	}

	@Override
	public void onUserGetRandomPlayerNameRes(PlayerNameResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onUserGetRandomPlayerNameRes(resp);
	}

	@Override
	public void onUserLoginRes(LoginInfoResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onUserLoginRes(resp);
	}

	@Override
	public void onUserNewCreatePlayerRes(LoginInfoResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onUserNewCreatePlayerRes(resp);
	}

	@Override
	public void onUserNewLoginRes(LoginInfoResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onUserNewLoginRes(resp);
	}

	@Override
	public void onUserSavePlayerDeviceResigterIdRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onUserSavePlayerDeviceResigterIdRes(resp);
	}

	@Override
	public void onUserSavePlayerDeviceTypeRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onUserSavePlayerDeviceTypeRes(resp);
	}

	/**
	 * ServerTimeResponse is used only here.
	 */
	@Override
	public void onUserServerTimeRes(ServerTimeResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onUserServerTimeRes(resp);
	}

	/**
	 * The test-connect response goes to handlers like any other; this class keeps no connection
	 * state.
	 */
	@Override
	public void onUserTestConnectRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onUserTestConnectRes(resp);
	}

	/**
	 * VersionResponse is used only here.
	 */
	@Override
	public void onUserVersionRes(VersionResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onUserVersionRes(resp);
	}

	/**
	 * VipInfoResponse here is separate from the pushed PlayerVipUpdate.
	 */
	@Override
	public void onUserVipInfoRes(VipInfoResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onUserVipInfoRes(resp);
	}

	/**
	 * This is the last forwarder. A new callback added to the interface needs its own method
	 * written in this same pattern.
	 */
	@Override
	public void onViewGetPlayerViewRes(CommonResponse resp) {
		for(int i = 0 ; i < handlers.size() ; i++)
			((IClientEventHandler)handlers.elementAt(i)).onViewGetPlayerViewRes(resp);
	}

}
