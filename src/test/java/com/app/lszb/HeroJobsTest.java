package com.app.lszb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.view.EquipStrengthenDetailView;
import com.lorlevo.equip.view.EquipStrengthenListView;
import com.lorlevo.fight.view.BattleTargetView;
import com.lorlevo.hero.view.HeroEquipReplaceView;
import com.lorlevo.hero.view.HeroInfoView;
import com.lorlevo.hero.view.HeroLoyaltyDialogView;
import com.lorlevo.hero.view.HeroManageView;
import com.lorlevo.hero.view.HeroMoneyDialogView;
import com.lorlevo.hero.view.HeroRenameView;
import com.lorlevo.hero.view.HeroSkillView;
import com.lorlevo.hero.view.HeroTrainInfoView;
import com.lorlevo.hero.view.HeroUpgradeSelectView;
import com.lorlevo.hero.view.HeroUpgradeView;
import com.lorlevo.hero.object.HeroUtil;
import com.common.valueObject.HeroBean;
import com.lorlevo.equip.view.EquipUpgradeDetailView;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.view.ItemCheckView;
import com.lorlevo.item.view.ItemStorageView;
import com.lorlevo.main.view.MainView;
import com.lorlevo.practise.object.PractiseManager;
import com.lorlevo.practise.view.PractiseDefenceView;
import com.lorlevo.skill.object.PlayerSkillManager;
import com.lorlevo.practise.view.PractiseInfoView;
import com.lorlevo.practise.view.TowerDefenceListView;
import com.lorlevo.practise.view.TowerView;
import com.lorlevo.setting.view.GiftExchangeView;
import com.lorlevo.quest.object.AwardMessageUtil;
import com.lorlevo.sweep.object.SweepManager;
import com.lorlevo.sweep.view.SweepDefenceView;
import com.lorlevo.sweep.view.SweepListView;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The hero, equipment, item, practise and sweep jobs (game-b §1.1), walked from the fief screen's HUD. */
@RunWith(MidpTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class HeroJobsTest
{
	private static String dialogText()
	{
		InfoDialogView d = Launcher.waitFor(InfoDialogView.class);
		return d.getContent((TextFieldComponent) d.getLabel("文本"));
	}

	@Test
	public void heroEquipItemPractiseSweepJobs() throws Exception
	{
		Launcher.toField(null);

		// Hero list → detail of the first hero: all free points go to 智力 (the server pushes the hero),
		// then the rename is confirmed by the server and pushed.
		Launcher.tapLabel("英雄");
		Launcher.waitFor(HeroManageView.class);
		Launcher.tap(80, 120);
		HeroInfoView info = Launcher.waitFor(HeroInfoView.class);
		assertEquals("3", info.getText((TextComponent) info.getLabel("可分配点数")));
		Launcher.tapLabel("一键加智");
		Launcher.waitFor(ConfirmDialogView.class);
		Launcher.tapLabel("确定");
		Launcher.waitFor(HeroInfoView.class);
		Launcher.idle(1000);
		assertEquals("0", info.getText((TextComponent) info.getLabel("可分配点数")));
		assertEquals(3, FieldManager.getInstance().getHeroBean(1).getIntelliAdd());
		// 10 loyalty bought with copper: the pushed hero has 100.
		Launcher.tapLabel("加忠诚");
		Launcher.waitFor(HeroLoyaltyDialogView.class);
		Launcher.tapLabel("数量");
		Launcher.type("10");
		Launcher.tapLabel("确定");
		Launcher.waitFor(HeroMoneyDialogView.class);
		Launcher.tapLabel("使用铜钱");
		dialogText();
		Launcher.tapLabel("关闭");
		Launcher.waitFor(HeroInfoView.class);
		assertEquals(100, FieldManager.getInstance().getHeroBean(1).getLoyalty());
		// The free 明光铠 is worn in slot 2 (the server pushes the equip with its new hero).
		Launcher.tap(132, 238);
		Launcher.waitFor(HeroEquipReplaceView.class);
		Launcher.tap(487, 73);
		Launcher.idle(1000);
		assertEquals(2, EquipManager.getInstance().getEquips(1).length);
		Launcher.tapLabel("关闭");
		Launcher.waitFor(HeroInfoView.class);
		// 补满 fills to the maximum that counts the 统率 of the gear just worn
		Launcher.tapLabel("补满");
		Launcher.waitFor(HeroInfoView.class);
		Launcher.idle(500);
		HeroBean guan = FieldManager.getInstance().getHeroBean(1);
		assertEquals(HeroUtil.getMaxTroop(guan), guan.getCurrTroop());
		// His skill 破阵 is forgotten (the server pushes the skill without him).
		Launcher.tapLabel("技能");
		Launcher.waitFor(HeroSkillView.class);
		Launcher.tapLabel("遗忘");
		Launcher.idle(1000);
		assertEquals(null, PlayerSkillManager.getInstance().getHeroSkill(1));
		Launcher.tapLabel("关闭");
		Launcher.waitFor(HeroInfoView.class);
		Launcher.tapLabel("改名");
		Launcher.waitFor(HeroRenameView.class);
		Launcher.tapLabel("输入框");
		Launcher.type("云长");
		Launcher.tapLabel("确定");
		assertEquals("改名成功。", dialogText());
		assertEquals("云长", FieldManager.getInstance().getHeroBean(1).getName());
		Launcher.tapLabel("关闭");
		Launcher.waitFor(HeroInfoView.class);
		Launcher.tapLabel("关闭");
		Launcher.waitFor(HeroManageView.class);

		// 训练 tab: the three train times of the first hero; 张飞 is in training and stops.
		Launcher.tap(295, 62);
		HeroTrainInfoView train = Launcher.waitFor(HeroTrainInfoView.class);
		assertEquals(3, train.getRowNum((ListComponent) train.getLabel("经验列表")));
		Launcher.tap(140, 170);
		assertEquals("停止训练", train.getButtonText((ButtonComponent) train.getLabel("训练")));
		Launcher.tapLabel("训练");
		Launcher.waitFor(ConfirmDialogView.class);
		Launcher.tapLabel("确定");
		Launcher.idle(1000);
		assertEquals(0, FieldManager.getInstance().getHeroBean(2).getTrianTimeType());
		// a 中级经验书 lifts the chosen 关羽 (level 5, 120 of 500 exp) a level, to 120 exp; the reply finds one book less
		Launcher.tapLabel("经验_中级");
		Launcher.waitFor(HeroTrainInfoView.class);
		assertEquals(6, FieldManager.getInstance().getHeroBean(1).getLevel());
		assertEquals(120, FieldManager.getInstance().getHeroBean(1).getCurrExp());
		assertEquals(2, ItemStorage.getInstance().getItem("zhongjijingyanshu").getItem().getCount());
		Launcher.tapLabel("关闭");
		Launcher.waitFor(FieldView.class);

		// Segment upgrade (特训 on the HUD): the first hero is chosen and upgraded; the HUD shows the award.
		Launcher.tapLabel("特训");
		Launcher.waitFor(HeroUpgradeSelectView.class);
		Launcher.tap(400, 70);
		Launcher.tapLabel("确定");
		Launcher.waitFor(HeroUpgradeView.class);
		Launcher.tapLabel("升段");
		Launcher.waitFor(ConfirmDialogView.class);
		Launcher.tapLabel("确定");
		FieldView field = Launcher.waitFor(FieldView.class);
		Field util = MainView.class.getDeclaredField("upgradeAwardUtil");
		Field award = AwardMessageUtil.class.getDeclaredField("Award");
		util.setAccessible(true);
		award.setAccessible(true);
		assertTrue(((String) award.get(util.get(field))).contains("升段成功+5$"));
		assertEquals(45, FieldManager.getInstance().getHeroBean(1).getPower());

		// Equipment: the worn 青龙刀 is strengthened with copper and stones; the reply leaves the detail open.
		Launcher.tapLabel("装备");
		Launcher.waitFor(EquipStrengthenListView.class);
		Launcher.tap(140, 110);
		EquipStrengthenDetailView equip = Launcher.waitFor(EquipStrengthenDetailView.class);
		assertEquals("青龙刀", equip.getText((TextComponent) equip.getLabel("装备名称")));
		Launcher.tapLabel("强化");
		Launcher.idle(1500);
		assertTrue(Launcher.canvas().getViewManager().getCurrentView() instanceof EquipStrengthenDetailView);
		assertEquals(2, EquipManager.getInstance().getPlayerEquip(1).getLevel());
		Launcher.tapLabel("关闭");
		Launcher.waitFor(EquipStrengthenListView.class);
		// 升阶: 明光铠 becomes the 光明铠 its preview names, for its 1000 gold; the new equip's detail opens
		Launcher.tap(456, 110);
		Launcher.waitFor(EquipUpgradeDetailView.class);
		int gold = Resources.getInstance().getBean().getGold();
		Launcher.tapLabel("升阶");
		equip = Launcher.waitFor(EquipStrengthenDetailView.class);
		Launcher.idle(500);
		assertEquals("光明铠", equip.getText((TextComponent) equip.getLabel("装备名称")));
		assertEquals(30, EquipManager.getInstance().getPlayerEquip(2).getAttackAdd());
		assertEquals(gold - 1000, Resources.getInstance().getBean().getGold());
		Launcher.tapLabel("关闭");
		Launcher.waitFor(EquipStrengthenListView.class);
		Launcher.tapLabel("关闭");
		Launcher.waitFor(FieldView.class);

		// Items: the first item of the bag is dropped after the confirmation.
		Launcher.tapLabel("物品");
		Launcher.waitFor(ItemStorageView.class);
		Launcher.tap(80, 110);
		Launcher.waitFor(ItemCheckView.class);
		Launcher.tapLabel("丢弃");
		Launcher.waitFor(ConfirmDialogView.class);
		Launcher.tapLabel("确定");
		assertEquals("已丢弃战场打扫令。", dialogText());
		assertEquals(null, ItemStorage.getInstance().getItem("1001"));
		Launcher.tapLabel("关闭");
		Launcher.waitFor(ItemStorageView.class);
		// 宝箱 tab: the 30M流量包 is sent for a phone number and only leaves the bag, with no chest's award
		gold = Resources.getInstance().getBean().getGold();
		Launcher.tap(523, 61);
		Launcher.tap(240, 110);
		Launcher.tapLabel("开启");
		Launcher.waitFor(GiftExchangeView.class);
		Launcher.tapLabel("卡号");
		Launcher.type("13800138000");
		Launcher.tapLabel("兑换");
		dialogText();
		Launcher.idle(500);
		assertEquals(null, ItemStorage.getInstance().getItem("liuliangbao"));
		assertEquals(gold, Resources.getInstance().getBean().getGold());
		Launcher.tapLabel("关闭");
		Launcher.waitFor(FieldView.class);

		// Practise: the tower's last floor and the first exercise (the enemy the server sent) play to their results.
		Launcher.tapLabel("出征");
		Launcher.waitFor(BattleTargetView.class);
		Launcher.tap(150, 75);
		Launcher.waitFor(PractiseInfoView.class);
		Launcher.tapLabel("困难模式");
		Launcher.waitFor(TowerView.class);
		Launcher.tap(272, 354);
		Launcher.waitFor(TowerDefenceListView.class);
		Launcher.tapLabel("挑战");
		assertEquals("攻方大胜", Launcher.fight());
		Launcher.waitFor(TowerView.class);
		Launcher.tapLabel("关闭");
		Launcher.waitFor(FieldView.class);
		Launcher.tapLabel("出征");
		Launcher.waitFor(BattleTargetView.class);
		Launcher.tap(150, 75);
		Launcher.waitFor(PractiseInfoView.class);
		Launcher.tap(114, 78);
		PractiseDefenceView defence = Launcher.waitFor(PractiseDefenceView.class);
		assertEquals("刘备击败黄巾力士", defence.getText((TextComponent) defence.getLabel("通关玩家1")));
		int exercises = PractiseManager.getInstance().getPlayerBean().getRemain();
		Launcher.tapLabel("挑战");
		assertEquals("攻方大胜", Launcher.fight());
		Launcher.waitFor(FieldView.class);
		assertEquals(exercises - 1, PractiseManager.getInstance().getPlayerBean().getRemain());

		// Sweep: the bandit list, refreshed by the server's update, then the defence of the first band, whose sweep
		// plays to its result.
		Launcher.tapLabel("出征");
		Launcher.waitFor(BattleTargetView.class);
		Launcher.tap(390, 75);
		Launcher.waitFor(SweepListView.class);
		Launcher.tapLabel("更换");
		Launcher.idle(1000);
		Launcher.tap(80, 139);
		SweepDefenceView band = Launcher.waitFor(SweepDefenceView.class);
		assertEquals("黄巾余党", band.getText((TextComponent) band.getLabel("名称")));
		int sweeps = SweepManager.getInstance().getBean().getRemains();
		Launcher.tapLabel("剿灭");
		assertEquals("攻方大胜", Launcher.fight());
		Launcher.waitFor(SweepListView.class);
		assertEquals(sweeps - 1, SweepManager.getInstance().getBean().getRemains());
	}
}
