/*
 * Large login snapshot built as one reply. It holds account and server ids, the PlayerInfoBean and
 * resources, and the player's items, equips, skills, techs, marches and stations. It also holds
 * tables such as the building, equip, tech, troop, train and rebirth data. It performs no logic:
 * each field is a slot that a setter fills and a getter or the framework reads back, with arrays
 * kept by reference. Unset slots keep Java defaults, so a partly built reply carries null arrays,
 * 0 counts and false flags rather than failing.
 */
package com.common.controller.user;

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

public class LoginInfoResponse extends ControllerResponse {
	/**
	 * Account name string, stored as given and returned by getAccountName; it is null when the
	 * controller leaves it unset.
	 */
	private String accountName;
	/**
	 * ActivityPageBean array; hasFinishedActivity below is a separate flag and is not computed
	 * from it.
	 */
	private ActivityPageBean[] activityPages;
	/**
	 * Gold amount kept under the name addAthleTimesGold; it is 0 when unset.
	 */
	private int addAthleTimesGold;
	/**
	 * alarmStations and battleStations share the BattleStationBean type but are separate arrays,
	 * so a station may appear in either, in both or in neither.
	 */
	private BattleStationBean[] alarmStations;
	/**
	 * Int quality value stored as given, with no range check here.
	 */
	private int appointQuality;
	private BattleStationBean[] battleStations;
	/**
	 * FriendRelationBean array, kept by reference as passed in.
	 */
	private FriendRelationBean[] blackList;
	/**
	 * BufferBean array; null and empty are both possible and are not normalized here.
	 */
	private BufferBean[] buffers;
	/**
	 * BuildingDataBean table stored by reference.
	 */
	private BuildingDataBean[] buildingDatas;
	/**
	 * CancelBattleDataBean held under the field name calcalBattleData, which its getter and setter
	 * also use.
	 */
	private CancelBattleDataBean calcalBattleData;
	/**
	 * Int count stored independently of calcalBattleData; it is 0 when unset.
	 */
	private int cancelBattleCount;
	/**
	 * Boolean flag that stays false until setChangeName(true) is called.
	 */
	private boolean changeName;
	/**
	 * cityDrops and resourceDrops are separate drop lists with different element types, CityDrop
	 * and ResourceDrop.
	 */
	private CityDrop[] cityDrops;
	/**
	 * CityNationBean array; secCityNations further down uses the same type for a second,
	 * independent list.
	 */
	private CityNationBean[] cityNations;
	/**
	 * A single ConfigBean kept as the reply's config object; it is null until setConfig runs.
	 */
	private ConfigBean config;
	/**
	 * cureFund and maxCureFund are stored separately, and nothing here keeps cureFund at or below
	 * maxCureFund.
	 */
	private int cureFund;
	/**
	 * A time value as a long, set through setCurrTime; its unit and clock source are up to the
	 * caller.
	 */
	private long currTime;
	/**
	 * Equip tables, made up of base rules, EquipBean data, EquipStrenthBean entries and a
	 * ten-times upgrade description, sent alongside the player's own PlayerEquipBean equips.
	 */
	private EquipBaseRuleBean[] equipBaseRuleBeans;
	private EquipBean[] equipDatas;
	private EquipStrenthBean[] equipStrenthBeans;
	private String equipUpgradeTenTimesDesc;
	private PlayerEquipBean[] equips;
	private ExerDataBean exerData;
	/**
	 * ExpBookDataBean array, a table separate from the upgrade and rebirth tables below.
	 */
	private ExpBookDataBean[] expBooks;
	/**
	 * RebirthExpendHeroBean array under the name expendHeroDatas; its type differs from
	 * upgradeExpendHeroBeans, and the two are not linked.
	 */
	private RebirthExpendHeroBean[] expendHeroDatas;
	/**
	 * FiefDataBean array; firstFief and lastviewFiefId are separate ints and are not checked
	 * against the ids in this array.
	 */
	private FiefDataBean[] fiefs;
	private int firstFief;
	/**
	 * A single GameParamsBean, a different object and type from config.
	 */
	private GameParamsBean gameParams;
	private boolean hasFinishedActivity;
	/**
	 * HeroWineDataBean array; maxWineTimes and wineDescript are stored separately from it.
	 */
	private HeroWineDataBean[] heroWineDataBeans;
	/**
	 * ItemBean array; playerItems holds PlayerItem entries in a separate array, and the two are
	 * set and read independently.
	 */
	private ItemBean[] itemDatas;
	private int lastviewFiefId;
	private MallItemBean[] mallItems;
	/**
	 * MarchBean array stored as given, so any ordering is whatever the caller built.
	 */
	private MarchBean[] marches;
	private int maxCureFund;
	/**
	 * Int cap stored as given; nothing here compares it with the size of playerItems or of any
	 * other array.
	 */
	private int maxStorageNum;
	/**
	 * maxUpgradeTimes and maxWineTimes are plain int limits that are 0 when unset, and this class
	 * has no counter to check them against.
	 */
	private int maxUpgradeTimes;
	private int maxWineTimes;
	/**
	 * NationBean array; cityNations and secCityNations carry CityNationBean instead.
	 */
	private NationBean[] nationDatas;
	/**
	 * Defaults to false; even when it is set true, player fields such as playerInfo may still be
	 * null, since nothing here requires them.
	 */
	private boolean needCreatePlayer;
	/**
	 * Token string stored and returned unchanged by its accessors.
	 */
	private String passToken;
	/**
	 * playerExer is a PlayerExerBean, while exerData above is an ExerDataBean, and the two are set
	 * separately.
	 */
	private PlayerExerBean playerExer;
	private PlayerInfoBean playerInfo;
	private PlayerItem[] playerItems;
	/**
	 * String array under the name qualityToStrengthItem, kept by reference; what each index means
	 * is decided by whoever fills it.
	 */
	private String[] qualityToStrengthItem;
	/**
	 * A single RandomQuestBean, not an array; it is null until setRandomQuest runs.
	 */
	private RandomQuestBean randomQuest;
	private HeroRebirthDataBean[] rebirthDatas;
	/**
	 * rechargeAwards and rechargeCards are separate arrays of RechargeAwardBean and
	 * RechargeCardBean.
	 */
	private RechargeAwardBean[] rechargeAwards;
	private RechargeCardBean[] rechargeCards;
	/**
	 * A single ResourceBean; resourceDrops is a separate ResourceDrop array.
	 */
	private ResourceBean resource;
	private ResourceDrop[] resourceDrops;
	private CityNationBean[] secCityNations;
	/**
	 * secDesc, secMapBattleItemId and secMapClickOneGold are a group of sec-prefixed values; the
	 * item id is a String and the gold amount is an int.
	 */
	private String secDesc;
	private String secMapBattleItemId;
	private int secMapClickOneGold;
	/**
	 * Server id kept as a String, not as a number.
	 */
	private String serverId;
	/**
	 * shopItems holds ShopItem entries and mallItems holds MallItemBean entries, and they are two
	 * independent lists.
	 */
	private ShopItem[] shopItems;
	/**
	 * PlayerSkillBean array stored by reference.
	 */
	private PlayerSkillBean[] skills;
	/**
	 * A single SweepInfoBean, null until setSweepInfo runs.
	 */
	private SweepInfoBean sweepInfo;
	/**
	 * techDatas holds TechDataBean entries and techs holds TechBean entries, two arrays that the
	 * class does not relate.
	 */
	private TechDataBean[] techDatas;
	private TechBean[] techs;
	/**
	 * Four train tables, TrainDataBean, TrainMultipleDataBean, TrainPlaceDataBean and
	 * TrainTimeDataBean, each set and read on its own.
	 */
	private TrainDataBean[] trainDatas;
	private TrainMultipleDataBean[] trainMultiples;
	private TrainPlaceDataBean[] trainPlaces;
	private TrainTimeDataBean[] trainTimes;
	/**
	 * TroopDataBean array stored by reference, like the other tables.
	 */
	private TroopDataBean[] troopDatas;
	/**
	 * upgradeExpendHeroBeans and upgradeRuleBeans are separate arrays, and upgradeSegmentDesc is a
	 * standalone text.
	 */
	private UpgradeExpendHeroBean[] upgradeExpendHeroBeans;
	private UpgradeRuleBean[] upgradeRuleBeans;
	private String upgradeSegmentDesc;
	/**
	 * ViewDialogue array under a singular name; getViewDialogue returns the whole array.
	 */
	private ViewDialogue[] viewDialogue;
	/**
	 * A single PlayerVipInfo, null until setVipInfo runs.
	 */
	private PlayerVipInfo vipInfo;
	private String wineDescript;

	public String getAccountName() {
		return accountName;
	}

	public ActivityPageBean[] getActivityPages() {
		return activityPages;
	}

	public int getAddAthleTimesGold() {
		return addAthleTimesGold;
	}

	public BattleStationBean[] getAlarmStations() {
		return alarmStations;
	}

	public int getAppointQuality() {
		return appointQuality;
	}

	public BattleStationBean[] getBattleStations() {
		return battleStations;
	}

	public FriendRelationBean[] getBlackList() {
		return blackList;
	}

	public BufferBean[] getBuffers() {
		return buffers;
	}

	public BuildingDataBean[] getBuildingDatas() {
		return buildingDatas;
	}

	public CancelBattleDataBean getCalcalBattleData() {
		return calcalBattleData;
	}

	public int getCancelBattleCount() {
		return cancelBattleCount;
	}

	public boolean getChangeName() {
		return changeName;
	}

	public CityDrop[] getCityDrops() {
		return cityDrops;
	}

	public CityNationBean[] getCityNations() {
		return cityNations;
	}

	public int getCureFund() {
		return cureFund;
	}

	public EquipBaseRuleBean[] getEquipBaseRuleBeans() {
		return equipBaseRuleBeans;
	}

	public EquipBean[] getEquipDatas() {
		return equipDatas;
	}

	public EquipStrenthBean[] getEquipStrenthBeans() {
		return equipStrenthBeans;
	}

	public String getEquipUpgradeTenTimesDesc() {
		return equipUpgradeTenTimesDesc;
	}

	public PlayerEquipBean[] getEquips() {
		return equips;
	}

	public ExerDataBean getExerData() {
		return exerData;
	}

	public ExpBookDataBean[] getExpBooks() {
		return expBooks;
	}

	public RebirthExpendHeroBean[] getExpendHeroDatas() {
		return expendHeroDatas;
	}

	public FiefDataBean[] getFiefs() {
		return fiefs;
	}

	public int getFirstFief() {
		return firstFief;
	}

	public GameParamsBean getGameParams() {
		return gameParams;
	}

	public boolean getHasFinishedActivity() {
		return hasFinishedActivity;
	}

	public HeroWineDataBean[] getHeroWineDataBeans() {
		return heroWineDataBeans;
	}

	public ItemBean[] getItemDatas() {
		return itemDatas;
	}

	public int getLastviewFiefId() {
		return lastviewFiefId;
	}

	public MallItemBean[] getMallItems() {
		return mallItems;
	}

	public MarchBean[] getMarches() {
		return marches;
	}

	public int getMaxStorageNum() {
		return maxStorageNum;
	}

	public int getMaxUpgradeTimes() {
		return maxUpgradeTimes;
	}

	public int getMaxWineTimes() {
		return maxWineTimes;
	}

	public NationBean[] getNationDatas() {
		return nationDatas;
	}

	public boolean getNeedCreatePlayer() {
		return needCreatePlayer;
	}

	public String getPassToken() {
		return passToken;
	}

	public PlayerExerBean getPlayerExer() {
		return playerExer;
	}

	public PlayerInfoBean getPlayerInfo() {
		return playerInfo;
	}

	public PlayerItem[] getPlayerItems() {
		return playerItems;
	}

	public String[] getQualityToStrengthItem() {
		return qualityToStrengthItem;
	}

	public RandomQuestBean getRandomQuest() {
		return randomQuest;
	}

	public HeroRebirthDataBean[] getRebirthDatas() {
		return rebirthDatas;
	}

	public RechargeCardBean[] getRechargeCards() {
		return rechargeCards;
	}

	public ResourceBean getResource() {
		return resource;
	}

	public ResourceDrop[] getResourceDrops() {
		return resourceDrops;
	}

	public String getServerId() {
		return serverId;
	}

	public ShopItem[] getShopItems() {
		return shopItems;
	}

	public PlayerSkillBean[] getSkills() {
		return skills;
	}

	public SweepInfoBean getSweepInfo() {
		return sweepInfo;
	}

	public TechDataBean[] getTechDatas() {
		return techDatas;
	}

	public TechBean[] getTechs() {
		return techs;
	}

	public TrainDataBean[] getTrainDatas() {
		return trainDatas;
	}

	public TrainMultipleDataBean[] getTrainMultiples() {
		return trainMultiples;
	}

	public TrainPlaceDataBean[] getTrainPlaces() {
		return trainPlaces;
	}

	public TrainTimeDataBean[] getTrainTimes() {
		return trainTimes;
	}

	public TroopDataBean[] getTroopDatas() {
		return troopDatas;
	}

	public UpgradeExpendHeroBean[] getUpgradeExpendHeroBeans() {
		return upgradeExpendHeroBeans;
	}

	public UpgradeRuleBean[] getUpgradeRuleBeans() {
		return upgradeRuleBeans;
	}

	public String getUpgradeSegmentDesc() {
		return upgradeSegmentDesc;
	}

	public ViewDialogue[] getViewDialogue() {
		return viewDialogue;
	}

	public PlayerVipInfo getVipInfo() {
		return vipInfo;
	}

	public String getWineDescript() {
		return wineDescript;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public void setActivityPages(ActivityPageBean[] activityPages) {
		this.activityPages = activityPages;
	}

	public void setAddAthleTimesGold(int addAthleTimesGold) {
		this.addAthleTimesGold = addAthleTimesGold;
	}

	public void setAlarmStations(BattleStationBean[] alarmStations) {
		this.alarmStations = alarmStations;
	}

	public void setAppointQuality(int appointQuality) {
		this.appointQuality = appointQuality;
	}

	public void setBattleStations(BattleStationBean[] battleStations) {
		this.battleStations = battleStations;
	}

	public void setBlackList(FriendRelationBean[] blackList) {
		this.blackList = blackList;
	}

	public void setBuffers(BufferBean[] buffers) {
		this.buffers = buffers;
	}

	public void setBuildingDatas(BuildingDataBean[] buildingDatas) {
		this.buildingDatas = buildingDatas;
	}

	public void setCalcalBattleData(CancelBattleDataBean calcalBattleData) {
		this.calcalBattleData = calcalBattleData;
	}

	public void setCancelBattleCount(int cancelBattleCount) {
		this.cancelBattleCount = cancelBattleCount;
	}

	public void setChangeName(boolean changeName) {
		this.changeName = changeName;
	}

	public void setCityDrops(CityDrop[] cityDrops) {
		this.cityDrops = cityDrops;
	}

	public void setCityNations(CityNationBean[] cityNations) {
		this.cityNations = cityNations;
	}

	public void setConfig(ConfigBean config) {
		this.config = config;
	}

	public void setCureFund(int cureFund) {
		this.cureFund = cureFund;
	}

	public void setCurrTime(long currTime) {
		this.currTime = currTime;
	}

	public void setEquipBaseRuleBeans(EquipBaseRuleBean[] equipBaseRuleBeans) {
		this.equipBaseRuleBeans = equipBaseRuleBeans;
	}

	public void setEquipDatas(EquipBean[] equipDatas) {
		this.equipDatas = equipDatas;
	}

	public void setEquipStrenthBeans(EquipStrenthBean[] equipStrenthBeans) {
		this.equipStrenthBeans = equipStrenthBeans;
	}

	public void setEquipUpgradeTenTimesDesc(String equipUpgradeTenTimesDesc) {
		this.equipUpgradeTenTimesDesc = equipUpgradeTenTimesDesc;
	}

	public void setEquips(PlayerEquipBean[] equips) {
		this.equips = equips;
	}

	public void setExerData(ExerDataBean exerData) {
		this.exerData = exerData;
	}

	public void setExpBooks(ExpBookDataBean[] expBooks) {
		this.expBooks = expBooks;
	}

	public void setExpendHeroDatas(RebirthExpendHeroBean[] expendHeroDatas) {
		this.expendHeroDatas = expendHeroDatas;
	}

	public void setFiefs(FiefDataBean[] fiefs) {
		this.fiefs = fiefs;
	}

	public void setFirstFief(int firstFief) {
		this.firstFief = firstFief;
	}

	public void setGameParams(GameParamsBean gameParams) {
		this.gameParams = gameParams;
	}

	public void setHasFinishedActivity(boolean hasFinishedActivity) {
		this.hasFinishedActivity = hasFinishedActivity;
	}

	public void setHeroWineDataBeans(HeroWineDataBean[] heroWineDataBeans) {
		this.heroWineDataBeans = heroWineDataBeans;
	}

	public void setItemDatas(ItemBean[] itemDatas) {
		this.itemDatas = itemDatas;
	}

	public void setLastviewFiefId(int lastviewFiefId) {
		this.lastviewFiefId = lastviewFiefId;
	}

	public void setMallItems(MallItemBean[] mallItems) {
		this.mallItems = mallItems;
	}

	public void setMarches(MarchBean[] marches) {
		this.marches = marches;
	}

	public void setMaxCureFund(int maxCureFund) {
		this.maxCureFund = maxCureFund;
	}

	public void setMaxStorageNum(int maxStorageNum) {
		this.maxStorageNum = maxStorageNum;
	}

	public void setMaxUpgradeTimes(int maxUpgradeTimes) {
		this.maxUpgradeTimes = maxUpgradeTimes;
	}

	public void setMaxWineTimes(int maxWineTimes) {
		this.maxWineTimes = maxWineTimes;
	}

	public void setNationDatas(NationBean[] nationDatas) {
		this.nationDatas = nationDatas;
	}

	public void setNeedCreatePlayer(boolean needCreatePlayer) {
		this.needCreatePlayer = needCreatePlayer;
	}

	public void setPassToken(String passToken) {
		this.passToken = passToken;
	}

	public void setPlayerExer(PlayerExerBean playerExer) {
		this.playerExer = playerExer;
	}

	public void setPlayerInfo(PlayerInfoBean playerInfo) {
		this.playerInfo = playerInfo;
	}

	public void setPlayerItems(PlayerItem[] playerItems) {
		this.playerItems = playerItems;
	}

	public void setQualityToStrengthItem(String[] qualityToStrengthItem) {
		this.qualityToStrengthItem = qualityToStrengthItem;
	}

	public void setRandomQuest(RandomQuestBean randomQuest) {
		this.randomQuest = randomQuest;
	}

	public void setRebirthDatas(HeroRebirthDataBean[] rebirthDatas) {
		this.rebirthDatas = rebirthDatas;
	}

	public void setRechargeAwards(RechargeAwardBean[] rechargeAwards) {
		this.rechargeAwards = rechargeAwards;
	}

	public void setRechargeCards(RechargeCardBean[] rechargeCards) {
		this.rechargeCards = rechargeCards;
	}

	public void setResource(ResourceBean resource) {
		this.resource = resource;
	}

	public void setResourceDrops(ResourceDrop[] resourceDrops) {
		this.resourceDrops = resourceDrops;
	}

	public void setSecCityNations(CityNationBean[] secCityNations) {
		this.secCityNations = secCityNations;
	}

	public void setSecDesc(String secDesc) {
		this.secDesc = secDesc;
	}

	public void setSecMapBattleItemId(String secMapBattleItemId) {
		this.secMapBattleItemId = secMapBattleItemId;
	}

	public void setSecMapClickOneGold(int secMapClickOneGold) {
		this.secMapClickOneGold = secMapClickOneGold;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setShopItems(ShopItem[] shopItems) {
		this.shopItems = shopItems;
	}

	public void setSkills(PlayerSkillBean[] skills) {
		this.skills = skills;
	}

	public void setSweepInfo(SweepInfoBean sweepInfo) {
		this.sweepInfo = sweepInfo;
	}

	public void setTechDatas(TechDataBean[] techDatas) {
		this.techDatas = techDatas;
	}

	public void setTechs(TechBean[] techs) {
		this.techs = techs;
	}

	public void setTrainDatas(TrainDataBean[] trainDatas) {
		this.trainDatas = trainDatas;
	}

	public void setTrainMultiples(TrainMultipleDataBean[] trainMultiples) {
		this.trainMultiples = trainMultiples;
	}

	public void setTrainPlaces(TrainPlaceDataBean[] trainPlaces) {
		this.trainPlaces = trainPlaces;
	}

	public void setTrainTimes(TrainTimeDataBean[] trainTimes) {
		this.trainTimes = trainTimes;
	}

	public void setTroopDatas(TroopDataBean[] troopDatas) {
		this.troopDatas = troopDatas;
	}

	public void setUpgradeExpendHeroBeans(UpgradeExpendHeroBean[] upgradeExpendHeroBeans) {
		this.upgradeExpendHeroBeans = upgradeExpendHeroBeans;
	}

	public void setUpgradeRuleBeans(UpgradeRuleBean[] upgradeRuleBeans) {
		this.upgradeRuleBeans = upgradeRuleBeans;
	}

	public void setUpgradeSegmentDesc(String upgradeSegmentDesc) {
		this.upgradeSegmentDesc = upgradeSegmentDesc;
	}

	public void setViewDialogue(ViewDialogue[] viewDialogue) {
		this.viewDialogue = viewDialogue;
	}

	public void setVipInfo(PlayerVipInfo vipInfo) {
		this.vipInfo = vipInfo;
	}

	public void setWineDescript(String wineDescript) {
		this.wineDescript = wineDescript;
	}
}
