package com.app.lszb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.common.valueObject.ResourceBean;
import com.lorlevo.barracks.view.BarrackRecruitView;
import com.lorlevo.barracks.view.BarracksListView;
import com.lorlevo.barracks.view.BarracksProduceListView;
import com.lorlevo.build.view.BuildView;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.view.DeleteView;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.building.view.HouseView;
import com.lorlevo.building.view.SpeedUpView;
import com.lorlevo.building.view.UpgradeView;
import com.lorlevo.item.view.SpeedupView;
import com.lorlevo.market.view.BuyResourceView;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.role.view.RoleChooseBuildingView;
import com.lorlevo.role.view.RoleInformationView;
import com.lorlevo.tech.object.TechManager;
import com.lorlevo.tech.view.TechListView;
import com.lorlevo.tech.view.TechResearchView;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The jobs inside a fief (game-a §2.4), walked from the fief screen; buildings tapped where the login data puts them. */
@RunWith(MidpTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class BuildingJobsTest
{
	@Test
	public void fiefBuildingJobs() throws Exception
	{
		Launcher.toField(null);

		// Upgrade: the 民居 (level 2) shows the level-3 costs; the server's push starts its upgrade.
		Launcher.tap(295, 197);
		HouseView house = Launcher.waitFor(HouseView.class);
		assertEquals("民居", house.getText((TextComponent) house.getLabel("标题")));
		Launcher.tapLabel("升级");
		UpgradeView upgrade = Launcher.waitFor(UpgradeView.class);
		assertEquals("900", upgrade.getText((TextComponent) upgrade.getLabel("铜钱")));
		Launcher.tapLabel("升级");
		Launcher.waitFor(FieldView.class);

		// Speed-up: the upgrading 民居 now opens the speed-up view; gold finishes it at level 3.
		Launcher.tap(295, 197);
		SpeedUpView speed = Launcher.waitFor(SpeedUpView.class);
		assertEquals("建筑正在升级，可用道具或黄金加速完成。", speed.getText((TextComponent) speed.getLabel("说明")));
		Launcher.tapLabel("加速建造");
		Launcher.waitFor(SpeedupView.class);
		Launcher.tapLabel("立即完成");
		Launcher.waitFor(FieldView.class);
		Launcher.tap(295, 197);
		house = Launcher.waitFor(HouseView.class);
		assertEquals("3", house.getText((TextComponent) house.getLabel("等级")));
		assertEquals(998, Resources.getInstance().getBean().getGold());
		Launcher.tapLabel("关闭");

		// Demolish step by step: the 农田, confirmed.
		Launcher.tap(495, 168);
		Launcher.waitFor(HouseView.class);
		Launcher.tapLabel("拆除");
		Launcher.waitFor(DeleteView.class);
		Launcher.tapLabel("逐级");
		Launcher.waitFor(ConfirmDialogView.class);
		Launcher.tapLabel("确定");
		Launcher.waitFor(FieldView.class);

		// Barracks: the queue shows the batch in training; gold speeds it up.
		Launcher.tap(195, 327);
		BarracksProduceListView barracks = Launcher.waitFor(BarracksProduceListView.class);
		assertEquals("步兵", barracks.getText((TextComponent) barracks.getLabel("兵种")));
		Launcher.tapLabel("加速");
		Launcher.waitFor(SpeedupView.class);
		Launcher.tapLabel("立即完成");
		InfoDialogView done = Launcher.waitFor(InfoDialogView.class);
		assertEquals("已用黄金完成招募。", done.getContent((TextFieldComponent) done.getLabel("文本")));
		// the 8 步兵 the batch still owed are idle when the reply comes
		assertEquals(208, FieldManager.getInstance().getField(101).getPlayerTroops()[0].getCount());
		Launcher.tapLabel("关闭");

		// Recruit: back to the troop list, a row's menu opens the recruit view; recruiting shows the queue.
		Launcher.tapLabel("返回招募");
		Launcher.waitFor(BarracksListView.class);
		Launcher.tap(60, 355);
		Launcher.tap(160, 388);
		Launcher.waitFor(BarrackRecruitView.class);
		Launcher.tapLabel("数量");
		Launcher.type("5");
		Launcher.tapLabel("直接招募");
		barracks = Launcher.waitFor(BarracksProduceListView.class);
		// Cancel: the batch in training goes, the 5 just recruited train.
		Launcher.tapLabel("取消");
		Launcher.waitFor(ConfirmDialogView.class);
		Launcher.tapLabel("确定");
		Launcher.idle(1000);
		assertEquals("步兵", barracks.getText((TextComponent) barracks.getLabel("兵种")));
		assertEquals("0/5", barracks.getText((TextComponent) barracks.getLabel("招募数量")));
		// Speed-up of the last batch: the troop list opens in place of the emptied queue.
		Launcher.tapLabel("加速");
		Launcher.waitFor(SpeedupView.class);
		Launcher.tapLabel("立即完成");
		Launcher.waitFor(InfoDialogView.class);
		assertEquals(213, FieldManager.getInstance().getField(101).getPlayerTroops()[0].getCount());
		Launcher.tapLabel("关闭");
		Launcher.waitFor(BarracksListView.class);
		Launcher.tapLabel("关闭");
		Launcher.waitFor(FieldView.class);

		// Academy: research 农耕 from its row menu for the copper of its level-2 rule; the pushed update makes the academy show the research.
		int copper = Resources.getInstance().getBean().getCopper();
		Launcher.tap(695, 197);
		Launcher.waitFor(TechListView.class);
		Launcher.tap(60, 295);
		Launcher.tap(80, 291);
		Launcher.waitFor(ConfirmDialogView.class);
		Launcher.tapLabel("确定");
		Launcher.waitFor(TechListView.class);
		assertEquals(copper - TechManager.getInstance().getRule(1, 2).getCopper(), Resources.getInstance().getBean().getCopper(), Launcher.GROWTH);
		Launcher.tapLabel("关闭");
		Launcher.tap(695, 197);
		TechResearchView research = Launcher.waitFor(TechResearchView.class);
		assertEquals("农耕", research.getText((TextComponent) research.getLabel("科技名称")));
		// Speed-up with gold: the pushed update finishes the research, 农耕 at level 2, and the academy lists the techs.
		Launcher.tapLabel("加速");
		Launcher.waitFor(SpeedupView.class);
		Launcher.tapLabel("立即完成");
		Launcher.waitFor(TechListView.class);
		assertEquals(2, TechManager.getInstance().getTech(1).getBean().getLevel());
		Launcher.tapLabel("关闭");
		Launcher.waitFor(FieldView.class);

		// Build: the empty slot below the barracks (the map dragged up) opens the build list; then it holds the building under way;
		// 取消建造 empties it again, so that it opens the build list.
		Launcher.drag(300, 300, 300, 180);
		Launcher.tap(395, 335);
		BuildView build = Launcher.waitFor(BuildView.class);
		assertEquals("建造", build.getText((TextComponent) build.getLabel("标题")));
		Launcher.tap(246, 358);
		Launcher.tapLabel("建造");
		Launcher.waitFor(FieldView.class);
		Launcher.idle(500);
		assertEquals(3, FieldManager.getInstance().getField(101).getBuildings()[6].getType());
		Launcher.tap(395, 335);
		Launcher.waitFor(SpeedUpView.class);
		Launcher.tapLabel("取消建造");
		Launcher.waitFor(ConfirmDialogView.class);
		Launcher.tapLabel("确定");
		Launcher.waitFor(FieldView.class);
		Launcher.idle(500);
		Launcher.tap(395, 335);
		Launcher.waitFor(BuildView.class);
		Launcher.tapLabel("取消");

		// Entrance building: the market beside the slot opens the resource market, a welcome tip on top (level < 30).
		Launcher.tap(190, 335);
		InfoDialogView tip = Launcher.waitFor(InfoDialogView.class);
		assertEquals("欢迎来到市场", tip.getContent((TextFieldComponent) tip.getLabel("文本")));
		Launcher.tapLabel("关闭");
		// copper and food both under or over what makes an exchange worth it: the market opens on 购买资源
		Launcher.waitFor(BuyResourceView.class);
		// 购买粮食 with silver: the knob dragged a third of the way, the price of one gold in silver (10) leaves the HUD, the food arrives
		ResourceBean res = Resources.getInstance().getBean();
		int silver = res.getSilver(), food = res.getFood();
		Launcher.tapLabel("购买粮食");
		Launcher.drag(20, 404, 300, 404);
		Launcher.tapLabel("白银购买");
		Launcher.waitFor(ConfirmDialogView.class);
		Launcher.tapLabel("确定");
		Launcher.waitFor(BuyResourceView.class);
		Launcher.idle(500);
		assertEquals(silver - 10, Resources.getInstance().getBean().getSilver());
		assertTrue(Resources.getInstance().getBean().getFood() >= food + 300);
		Launcher.tapLabel("关闭");
		Launcher.waitFor(FieldView.class);

		// A slot not yet open (陈留's 空地, 角色 → 建筑 → 建造): its dialog shows the level-1 rule; 升级 is refused, nothing taken.
		Launcher.tapLabel("角色");
		Launcher.waitFor(RoleInformationView.class);
		Launcher.tapLabel("建筑");
		Launcher.tap(200, 150);
		Launcher.tap(745, 107);
		Launcher.waitFor(RoleChooseBuildingView.class);
		Launcher.tap(200, 109);
		upgrade = Launcher.waitFor(UpgradeView.class);
		assertEquals("300", upgrade.getText((TextComponent) upgrade.getLabel("铜钱")));
		copper = Resources.getInstance().getBean().getCopper();
		Launcher.tapLabel("升级");
		tip = Launcher.waitFor(InfoDialogView.class);
		assertEquals("尚未开放的空地，官府升级后开放。", tip.getContent((TextFieldComponent) tip.getLabel("文本")));
		assertTrue(Resources.getInstance().getBean().getCopper() >= copper);
	}
}
