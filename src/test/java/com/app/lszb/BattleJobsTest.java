package com.app.lszb;

import static org.junit.Assert.assertEquals;

import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.brinefen.component.TextComponent;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.BattleSituationManager;
import com.lorlevo.battle.view.BattleFieldView;
import com.lorlevo.battle.view.BattleResultView;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.battle.view.SituationView;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.field.view.FieldResListView;
import com.lorlevo.fight.view.BattleAdjustMenuView;
import com.lorlevo.fight.view.BattleTargetView;
import com.lorlevo.fight.view.EnemyNationListView;
import com.lorlevo.fight.view.FiefSelectListView;
import com.lorlevo.fight.view.FieldTargetView;
import com.lorlevo.fight.view.LegionBattleMenu;
import com.lorlevo.fight.view.LegionBattleReportList;
import com.lorlevo.fight.view.LegionBattleView;
import com.lorlevo.fight.view.PlunderFieldListView;
import com.lorlevo.map.view.MapView;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The fight menus, war situation, plunder and a battle replay, walked from the fief screen. */
@RunWith(MidpTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class BattleJobsTest
{
	/** Taps cell i of the 出征 grid (3 columns of 230×64, gaps of 8, from 47,44). */
	private static void target(int i) throws Exception
	{
		Launcher.tapLabel("出征");
		Launcher.waitFor(BattleTargetView.class);
		Launcher.tap(47 + i % 3 * 238 + 115, 44 + i / 3 * 72 + 32);
	}

	private static String tip()
	{
		return Launcher.waitFor(InfoDialogView.class).getContent(null);
	}

	@Test
	public void fightJobs() throws Exception
	{
		Launcher.toField(null);

		// 战况: the login's alarms and marches are listed; recalling a march shows the server's success, and it leaves.
		Launcher.tapLabel("战况");
		SituationView situation = Launcher.waitFor(SituationView.class);
		assertEquals(4, situation.getRowNum(null));
		Launcher.tap(664, 206);
		Launcher.waitFor(ConfirmDialogView.class);
		Launcher.tapLabel("确定");
		assertEquals("部队已召回", tip());
		assertEquals(3, situation.getRowNum(null));
		Launcher.tapLabel("关闭");
		Launcher.tapLabel("关闭");
		Launcher.waitFor(FieldView.class);

		// 征讨君主 from 陈留 (no troops): 切换封地 → 许都 makes 许都 the current fief, and its enemy nations open.
		Launcher.tapLabel("封地列表");
		Launcher.idle(1000);
		Launcher.tap(200, 130);
		Launcher.idle(1000);
		target(2);
		Launcher.waitFor(BattleAdjustMenuView.class);
		Launcher.tapLabel("切换封地");
		Launcher.waitFor(FiefSelectListView.class);
		Launcher.tap(200, 62);
		assertEquals(2, Launcher.waitFor(EnemyNationListView.class).getRowNum(null));
		assertEquals(101, FieldManager.getInstance().getLastId());
		Launcher.tapLabel("关闭");
		Launcher.waitFor(MapView.class);

		// 征讨封地: field type → fields around → defenders → heroes → the march is sent.
		target(3);
		Launcher.waitFor(FieldTargetView.class);
		Launcher.tap(100, 62);
		assertEquals(2, Launcher.waitFor(PlunderFieldListView.class).getRowNum(null));
		Launcher.tap(100, 62);
		Launcher.waitFor(FieldResListView.class);
		Launcher.tapLabel("掠夺");
		Launcher.waitFor(HeroSelectListView.class);
		Launcher.tap(38 + 115, 44 + 64);
		// 补给 fills the chosen hero's troops (the server pushes the hero), then the march leaves.
		Launcher.tapLabel("补给");
		Launcher.idle(1000);
		assertEquals(320, FieldManager.getInstance().getHeroBean(1).getCurrTroop());
		Launcher.tapLabel("出征");
		assertEquals("部队已出发掠夺", tip());
		// the march is listed (type 3, to a battle) and its hero is out
		assertEquals(3, BattleSituationManager.getInstance().getMilitarySituation()[0].getType());
		assertEquals(2, FieldManager.getInstance().getHeroBean(1).getStatus());
		Launcher.tapLabel("关闭");
		Launcher.tapLabel("关闭");
		Launcher.tapLabel("关闭");

		// 军团争霸 → 战报 → 初战 → a group's report: the battle plays to its result.
		target(6);
		Launcher.waitFor(LegionBattleView.class);
		Launcher.tapLabel("战报");
		Launcher.waitFor(LegionBattleMenu.class);
		Launcher.tapLabel("初战");
		Launcher.waitFor(LegionBattleReportList.class);
		Launcher.tap(744, 70);
		Launcher.waitFor(BattleFieldView.class);
		Launcher.idle(9000);
		BattleResultView result = Launcher.waitFor(BattleResultView.class);
		assertEquals("攻方大胜", result.getText((TextComponent) result.getLabel("结果")));
		Launcher.shot("h15-result");
		// A foot soldier's two 24 px walk frames stand 2 px apart: his box spans both.
		AnimationGroupData data = Load.getInstance().getAni(GameMIDlet.getGroupPath() + "battle.bin");
		assertEquals(26, new Animation(data.getAnimationIndex("步兵_1_0"), data, null).getAniHeight(0));
	}
}
