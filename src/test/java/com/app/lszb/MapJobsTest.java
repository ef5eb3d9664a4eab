package com.app.lszb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.model.TextModel;
import com.framework.view.View;
import com.lorlevo.battle.view.BattleStationView;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.view.FieldListView;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.city.view.CityGarrisonListView;
import com.lorlevo.city.view.FiefSelectView;
import com.lorlevo.city.view.ManageCityView;
import com.lorlevo.city.view.MyCityInfoView;
import com.lorlevo.city.view.OtherNationCityView;
import com.lorlevo.field.view.FieldResListView;
import com.lorlevo.fief.view.ChangeFiefNameView;
import com.lorlevo.fief.view.FiefLobbyView;
import com.lorlevo.fief.view.FiefRemoveItemListView;
import com.lorlevo.fief.view.RemoveCityListView;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.map.view.MapView;
import com.lorlevo.map.view.SearchView;
import com.lorlevo.map.view.TinyMapView;
import com.lorlevo.player.Player;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The main screens: the HUD over the fief and the map, its buttons, switching fiefs, the world map
 * and its cities (stand-in data: stubs/com/standin/server/data/63.txt and the city replies).
 */
@RunWith(MidpTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MapJobsTest
{
	/** HUD label, then the feature's first view (package under com.lorlevo). */
	private static final String[][] HUD = {{"英雄", "hero.view.HeroManageView"}, {"物品", "item.view.ItemStorageView"},
			{"VIP", "vip.view.VipView"}, {"邮件", "mail.view.MailView"}, {"排行", "rank.view.PlayerRankListView"},
			{"关系", "relation.view.RelationView"}, {"军团", "legion.view.NationLegionListView"},
			{"装备", "equip.view.EquipStrengthenListView"}, {"轮盘", "wheel.view.WheelMainView"},
			{"角色", "role.view.RoleInformationView"}, {"任务", "quest.view.MainQuestView"},
			{"战况", "battle.view.SituationView"}, {"出征", "fight.view.BattleTargetView"},
			{"设置", "setting.view.SettingView"}, {"聊天", "chat.view.ChatMainView"}, {"国家", "nation.view.NationInfoView"},
			{"国家任务", "nation.view.NationQuestView"}, {"充值", "charge.view.ChargeChooseView"},
			{"PVP", "pvp.view.PVPRoomListView"}};

	private static View top()
	{
		return Launcher.canvas().getViewManager().getCurrentView();
	}

	private static String text(String label)
	{
		DefaultView v = (DefaultView) top();
		return ((TextModel) v).getText((TextComponent) v.getLabel(label));
	}

	/** Opens the top view's button and waits for the view it should open. */
	private static <T> T open(String label, Class<T> c) throws Exception
	{
		Launcher.tapLabel(label);
		return Launcher.waitFor(c);
	}

	/** Closes views as the player does until a c is on top. */
	private static void closeTo(Class c) throws Exception
	{
		for (Launcher.idle(300); !c.isInstance(top()); Launcher.idle(300))
			Launcher.tapLabel("关闭");
	}

	/** The map's camera position field camX or camY, opened to the test. */
	private static Field cam(String name) throws Exception
	{
		Field f = MapView.class.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	/** Searches the map for the position (i, j) and taps that cell once the map stands still. */
	private static void openCell(int i, int j) throws Exception
	{
		open("搜索", SearchView.class);
		Launcher.tapLabel("X坐标");
		Launcher.type(String.valueOf(i));
		Launcher.tapLabel("Y坐标");
		Launcher.type(String.valueOf(j));
		Launcher.tapLabel("按坐标搜索");
		MapView map = Launcher.waitFor(MapView.class);
		Field camX = cam("camX"), camY = cam("camY");
		for (int x = -1; x != camX.getInt(map); Launcher.idle(1000))
			x = camX.getInt(map);
		Launcher.tap(map.getX(i, j) - camX.getInt(map) + MapView.GRID_WIDTH / 2, map.getY(i, j) - camY.getInt(map) + MapView.GRID_HEIGHT / 2);
	}

	@Test
	public void hudFiefsMapAndCities() throws Exception
	{
		// HUD: the server's player and resources, the welcome line in the chat strip
		FieldView field = Launcher.toField(null);
		assertEquals(String.valueOf(Player.getInstance().getBean().getLevel()), field.getText((TextComponent) field.getLabel("玩家等级")));
		assertEquals("1000", field.getText((TextComponent) field.getLabel("黄金")));
		assertEquals("10/100", field.getText((TextComponent) field.getLabel("人口")));
		assertTrue(field.getContent((TextFieldComponent) field.getLabel("聊天内容")).contains("欢迎来到一区"));

		// every HUD button opens its feature's first view
		for (String[] b : HUD)
		{
			open(b[0], Class.forName("com.lorlevo." + b[1]));
			closeTo(FieldView.class);
		}

		// fief list: the second fief (陈留, 102) is entered; its hall renames it (the server pushes the fief
		// under the new name), then gives it up: the first fief opens
		open("封地列表", FieldListView.class);
		Launcher.tap(200, 130);
		Launcher.waitFor(FieldView.class);
		assertEquals(102, FieldManager.getInstance().getLastId());
		Launcher.tap(95, 167);
		Launcher.waitFor(FiefLobbyView.class);
		open("修改封地", ChangeFiefNameView.class);
		Launcher.tapLabel("输入框");
		Launcher.type("虎牢");
		Launcher.tapLabel("确定");
		Launcher.waitFor(InfoDialogView.class);
		Launcher.tapLabel("关闭");
		assertEquals("虎牢", FieldManager.getInstance().getField(102).getFief().getFiefName());
		// 迁移城池 with the 封地令 moves it at random to 宛城; the 封地符 then lists the one city left to choose (长安) and takes it there
		open("迁移城池", FiefRemoveItemListView.class);
		Launcher.tap(664, 80);
		open("确定", InfoDialogView.class);
		assertEquals("宛城", FieldManager.getInstance().getField(102).getCityName());
		closeTo(FieldView.class);
		Launcher.tap(95, 167);
		open("迁移城池", FiefRemoveItemListView.class);
		Launcher.tap(664, 148);
		assertEquals(1, Launcher.waitFor(RemoveCityListView.class).getRowNum(null));
		Launcher.tap(400, 70);
		open("确定", InfoDialogView.class);
		assertEquals("长安", FieldManager.getInstance().getField(102).getCityName());
		assertEquals(null, ItemStorage.getInstance().getItem("1014"));
		// the viewed fief (102, 长安) moves to 宛城 (117,77) with a 高级迁封令; its screen opens again
		closeTo(FieldView.class);
		open("地图", MapView.class);
		openCell(117, 77);
		Launcher.waitFor(MyCityInfoView.class);
		open("迁移封地", ConfirmDialogView.class);
		Launcher.tapLabel("确定");
		Launcher.tap(664, 79);
		Launcher.waitFor(FieldView.class);
		assertEquals(117, FieldManager.getInstance().getField(102).getFief().getX());
		assertEquals("宛城", FieldManager.getInstance().getField(102).getCityName());
		Launcher.tap(95, 167);
		Launcher.waitFor(FiefLobbyView.class);
		open("放弃封地", ConfirmDialogView.class);
		Launcher.tapLabel("确定");
		Launcher.waitFor(InfoDialogView.class);
		closeTo(FieldView.class);
		assertEquals(1, FieldManager.getInstance().getFields().length);
		assertEquals(101, FieldManager.getInstance().getLastId());

		// the map through 出征 → 征讨封地 (as a player of any level can), centred on 许都
		open("出征", com.lorlevo.fight.view.BattleTargetView.class);
		Launcher.tap(162, 148);
		closeTo(MapView.class);
		Launcher.idle(1500);

		// search by name: a name no city has is not found; the map centres on 许昌, another nation's city;
		// the player (level 25) attacks into its running battles
		open("搜索", SearchView.class);
		Launcher.tapLabel("城池名");
		Launcher.type("无名城");
		Launcher.tapLabel("按名字搜索");
		InfoDialogView none = Launcher.waitFor(InfoDialogView.class);
		assertEquals("找不到城池：无名城", none.getContent((TextFieldComponent) none.getLabel("文本")));
		Launcher.tapLabel("关闭");
		Launcher.tapLabel("城池名");
		Launcher.type("许昌");
		Launcher.tapLabel("按名字搜索");
		Launcher.waitFor(MapView.class);
		Launcher.idle(2000);
		Launcher.tap(400, 240);
		Launcher.waitFor(OtherNationCityView.class);
		assertEquals("蜀国", text("国家"));
		BattleStationView battles = open("攻占城池", BattleStationView.class);
		assertEquals(2, battles.getRowNum(null));
		closeTo(MapView.class);

		// search by position: own city 洛阳 (122,82), the player is its duke: fiefs, garrison, the battle there, nation and duke levy
		openCell(122, 82);
		Launcher.waitFor(MyCityInfoView.class);
		assertEquals("洛阳(122,82)", text("名称"));
		FiefSelectView fiefs = open("查看封地", FiefSelectView.class);
		assertEquals("1/1", fiefs.getButtonText((ButtonComponent) fiefs.getLabel("页码")));
		// another player's fief (邺城), tapped and its info closed, is expelled and leaves the list
		Launcher.tap(248, 100);
		closeTo(FiefSelectView.class);
		InfoDialogView expelled = open("驱逐", InfoDialogView.class);
		assertEquals("已驱逐该封地", expelled.getContent(null));
		Launcher.shot("expel");
		assertEquals(4, fiefs.getRowNum(null));
		assertEquals(-1, fiefs.getSelectedRow(null));
		closeTo(MyCityInfoView.class);
		// opened again, the list keeps it out
		assertEquals(4, open("查看封地", FiefSelectView.class).getRowNum(null));
		closeTo(MyCityInfoView.class);
		open("查看驻防", CityGarrisonListView.class);
		closeTo(MyCityInfoView.class);
		assertEquals(2, open("战局", BattleStationView.class).getRowNum(null));
		closeTo(MyCityInfoView.class);
		open("管理城池", ManageCityView.class);
		open("国家征收", ConfirmDialogView.class);
		Launcher.tapLabel("取消");
		Launcher.waitFor(ManageCityView.class);
		open("城主征收", ConfirmDialogView.class);
		int food = Resources.getInstance().getBean().getFood();
		InfoDialogView levied = open("确定", InfoDialogView.class);
		assertTrue(levied.getContent((TextFieldComponent) levied.getLabel("文本")).startsWith("征收成功，获得粮食1000"));
		// the server's food, 1000 more (the HUD's own hourly growth since the start aside)
		Launcher.idle(500);
		assertTrue(Resources.getInstance().getBean().getFood() > food + 900);
		closeTo(MapView.class);

		// the wild field (121,83) where a battle runs: its defenders, and joining the battle there
		openCell(121, 83);
		FieldResListView wild = Launcher.waitFor(FieldResListView.class);
		assertEquals("加入战局", wild.getButtonText((ButtonComponent) wild.getLabel("掠夺")));
		closeTo(MapView.class);
		// 洛阳 put under the gap between 出征 and 设置: a tap there opens nothing
		MapView map = (MapView) top();
		Field camX = cam("camX"), camY = cam("camY");
		camX.setInt(map, map.getX(122, 82) + MapView.GRID_WIDTH / 2 - 82);
		camY.setInt(map, map.getY(122, 82) + MapView.GRID_HEIGHT / 2 - 438);
		Launcher.tap(82, 438);
		Launcher.idle(1000);
		assertTrue(top() instanceof MapView);

		// 宛城 (117,77), a city of the nation without a fief of the player (102, moved there, was given up): a fief
		// opens there and its screen shows
		openCell(117, 77);
		Launcher.waitFor(MyCityInfoView.class);
		open("开辟封地", ConfirmDialogView.class);
		Launcher.tapLabel("确定");
		Launcher.waitFor(FieldView.class);
		assertEquals(103, FieldManager.getInstance().getLastId());
		assertEquals(2, FieldManager.getInstance().getFields().length);
		open("地图", MapView.class);

		// the tiny map, then back to the fief
		open("雷达", TinyMapView.class);
		closeTo(MapView.class);
		open("封地", FieldView.class);
	}
}
