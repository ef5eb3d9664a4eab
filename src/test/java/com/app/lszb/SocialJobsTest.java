package com.app.lszb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.common.events.ChatMsgEvent;
import com.brinefen.component.TextFieldComponent;
import com.framework.view.ViewManager;
import com.lorlevo.arena.view.ArenaDefenceListView;
import com.lorlevo.arena.view.ArenaMainView;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.charge.view.ChargeChooseView;
import com.lorlevo.chat.object.ChatManager;
import com.lorlevo.chat.view.ChatMainView;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.legion.view.LegionMemberInfoView;
import com.lorlevo.legion.view.LegionMemberView;
import com.lorlevo.legion.view.NationLegionListView;
import com.lorlevo.legion.view.SelfLegionInfoView;
import com.lorlevo.mail.view.BattleReportMailView;
import com.lorlevo.mail.view.CreateMailView;
import com.lorlevo.mail.view.MailFriendListView;
import com.lorlevo.mail.view.MailView;
import com.lorlevo.mall.view.MallDetailView;
import com.lorlevo.mall.view.MallView;
import com.common.valueObject.FriendRelationBean;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.nation.view.NationInfoView;
import com.lorlevo.nation.view.NationPositionView;
import com.lorlevo.nation.view.NationQuestView;
import com.lorlevo.nation.view.NationRequestListView;
import com.lorlevo.nation.view.NationResourceView;
import com.lorlevo.nation.view.NationStatusView;
import com.lorlevo.nation.view.NationUnionView;
import com.lorlevo.player.Player;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.pvp.view.PVPRoomInfoView;
import com.lorlevo.pvp.view.PVPRoomListView;
import com.lorlevo.rank.view.NationRankListView;
import com.lorlevo.rank.view.PlayerRankListView;
import com.lorlevo.relation.view.PlayerInfoView;
import com.lorlevo.relation.view.PlayerInfoView;
import com.lorlevo.relation.view.RelationView;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.lorlevo.vip.view.VipView;
import com.lorlevo.wheel.view.WheelMainView;

import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The HUD's social and shop jobs, walked in turn from one fief screen. */
@RunWith(MidpTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SocialJobsTest
{
	private static ViewManager m()
	{
		return Launcher.canvas().getViewManager();
	}

	private static String text(DefaultView v, String label)
	{
		return ((com.brinefen.component.model.TextModel) v).getText((TextComponent) v.getLabel(label));
	}

	/** The text of the info dialog that opens on top. */
	private static String tip()
	{
		InfoDialogView info = Launcher.waitFor(InfoDialogView.class);
		return info.getContent((TextFieldComponent) info.getLabel("文本"));
	}

	/** Closes views as the player does until the fief screen is back. */
	private static void back() throws Exception
	{
		while (!(m().getCurrentView() instanceof FieldView))
			Launcher.tapLabel("关闭");
	}

	@Test
	public void hudJobsShowTheServersDataAndReplies() throws Exception
	{
		Launcher.toField(null);

		// 充值: a card goes to the stand-in SDK, which answers unpaid; the loading view goes away
		Launcher.tapLabel("充值");
		Launcher.waitFor(ChargeChooseView.class);
		Launcher.tap(60, 68);
		assertEquals("充值失败", tip());
		assertFalse(m().containView(LoadingView.class));
		back();

		// VIP: its charge button opens the charge choice
		Launcher.tapLabel("VIP");
		Launcher.waitFor(VipView.class);
		Launcher.tapLabel("充值");
		Launcher.waitFor(ChargeChooseView.class);
		back();

		// 关系: a tap on a friend's name opens the friend's info; the foes tab lists the one foe; of the two friends,
		// one deleted leaves the list
		Launcher.tapLabel("关系");
		Launcher.waitFor(RelationView.class);
		Launcher.tap(115, 118);
		Launcher.waitFor(PlayerInfoView.class);
		Launcher.tapLabel("关闭");
		Field rows = RelationView.class.getDeclaredField("rows");
		rows.setAccessible(true);
		Launcher.tap(181, 61);
		RelationView foes = Launcher.waitFor(RelationView.class);
		assertEquals(1, ((Vector) rows.get(foes)).size());
		Field beans = RelationView.class.getDeclaredField("relationBeans");
		beans.setAccessible(true);
		assertFalse(Player.getInstance().getBean().getPlayerName().equals(((FriendRelationBean[]) beans.get(foes))[0].getPlayerName()));
		Launcher.tap(67, 61);
		RelationView friends = Launcher.waitFor(RelationView.class);
		Launcher.tap(89, 143);
		tip();
		assertEquals(1, ((Vector) rows.get(friends)).size());
		back();

		// 国家任务: changing the quest shows the new quest the server pushes
		Launcher.tapLabel("国家任务");
		NationQuestView quest = Launcher.waitFor(NationQuestView.class);
		assertEquals("3", text(quest, "次数"));
		Launcher.tapLabel("更换");
		Launcher.idle(1500);
		assertEquals("2", text(quest, "次数"));
		back();

		// 轮盘: a free spin uses one of the day's turns
		Launcher.tapLabel("轮盘");
		WheelMainView wheel = Launcher.waitFor(WheelMainView.class);
		assertEquals("8", text(wheel, "剩余次数"));
		Launcher.tapLabel("抽奖");
		Launcher.idle(1000);
		assertEquals("7", text(wheel, "剩余次数"));
		// while it turns, 抽奖 is off
		Field turning = WheelMainView.class.getDeclaredField("isRouletteTurn");
		turning.setAccessible(true);
		assertTrue(turning.getBoolean(wheel));
		assertFalse(wheel.getLabel("抽奖").isEnable());
		// the gold wheel (once the wheel stands still): with 幸运币 in the bag a spin uses one of them, not gold
		int held = Resources.getInstance().getBean().getGold();
		while (turning.getBoolean(wheel))
			Launcher.idle(500);
		Launcher.tap(181, 61);
		for (WheelMainView gold = Launcher.waitFor(WheelMainView.class); !"3".equals(text(gold, "幸运币"));)
			Launcher.idle(500);
		Launcher.tapLabel("抽奖");
		Launcher.idle(1000);
		assertEquals(2, ItemStorage.getInstance().getItem("1001").getItem().getCount());
		assertEquals(held, Resources.getInstance().getBean().getGold());
		back();

		// 军团: the list, then my legion's tab
		Launcher.tapLabel("军团");
		Launcher.waitFor(NationLegionListView.class);
		Launcher.tap(181, 61);
		assertEquals("【虎豹骑】", text(Launcher.waitFor(SelfLegionInfoView.class), "军团名称"));
		// quitting leaves the player without a legion title, so creating and applying open
		Launcher.tapLabel("退出军团");
		Launcher.waitFor(ConfirmDialogView.class);
		Launcher.tapLabel("确定");
		Launcher.waitFor(InfoDialogView.class);
		assertEquals(0, Player.getInstance().getBean().getLegionTitle());
		back();
		// creating one under a typed name: the player leads it, and my legion's tab shows it with the leader's buttons
		Launcher.tapLabel("军团");
		Launcher.waitFor(NationLegionListView.class);
		Launcher.tapLabel("创建军团");
		Launcher.tapLabel("输入框");
		Launcher.type("魏武卒");
		Launcher.tapLabel("确定");
		SelfLegionInfoView led = Launcher.waitFor(SelfLegionInfoView.class);
		assertEquals("【魏武卒】", text(led, "军团名称"));
		assertEquals(7, Player.getInstance().getBean().getLegionTitle());
		assertTrue(led.getLabel("改名").isVisiable());
		// 提升人数 takes its copper and gives 10 more places
		Launcher.tapLabel("提升人数");
		Launcher.waitFor(ConfirmDialogView.class);
		Launcher.tapLabel("确定");
		tip();
		assertEquals("1/40", text(led, "人数"));
		Launcher.tapLabel("关闭");
		// the members tab: a member asked out of the legion leaves the page
		Launcher.tap(295, 61);
		LegionMemberView members = Launcher.waitFor(LegionMemberView.class);
		Launcher.tap(600, 110);
		Launcher.waitFor(LegionMemberInfoView.class);
		Launcher.tapLabel("请出军团");
		Launcher.waitFor(ConfirmDialogView.class);
		Launcher.tapLabel("确定");
		tip();
		assertEquals(1, members.getRowNum(null));
		// the member left is made leader: my legion's tab names him
		Launcher.tapLabel("关闭");
		Launcher.tap(200, 110);
		Launcher.waitFor(LegionMemberInfoView.class);
		Launcher.tapLabel("转让团长");
		Launcher.waitFor(ConfirmDialogView.class);
		Launcher.tapLabel("确定");
		tip();
		Launcher.tapLabel("关闭");
		Launcher.tap(181, 61);
		assertEquals("夏侯元让", text(Launcher.waitFor(SelfLegionInfoView.class), "军团长"));
		back();

		// 国家: the nation's king, then the titles tab
		Launcher.tapLabel("国家");
		assertEquals("曹孟德", text(Launcher.waitFor(NationInfoView.class), "国王名"));
		Launcher.tap(181, 61);
		assertEquals("荀文若", text(Launcher.waitFor(NationPositionView.class), "大丞相"));
		// 状态: 更多 adds the second page's row; the siege of the first page is joined with heroes
		Launcher.tap(295, 61);
		NationStatusView status = Launcher.waitFor(NationStatusView.class);
		Launcher.tap(400, 201);
		Launcher.idle(1000);
		assertEquals(3, status.getRowNum(null));
		Launcher.tap(744, 157);
		Launcher.waitFor(HeroSelectListView.class);
		Launcher.tapLabel("关闭");
		// 结盟: 吴国's request granted, 吴国 is an ally beside 蜀国
		Launcher.tap(523, 61);
		NationUnionView union = Launcher.waitFor(NationUnionView.class);
		Launcher.tapLabel("审核通过");
		Launcher.waitFor(NationRequestListView.class);
		Launcher.tap(352, 110);
		Launcher.tapLabel("确定");
		tip();
		Field allies = NationUnionView.class.getDeclaredField("beans");
		allies.setAccessible(true);
		assertEquals(2, ((Object[]) allies.get(union)).length);
		Launcher.tapLabel("关闭");
		Launcher.tapLabel("关闭");
		// 资源 → 快速捐献: the knob of the count slider is dragged to the end, the gold donated leaves the HUD
		Launcher.tap(409, 61);
		NationResourceView treasury = Launcher.waitFor(NationResourceView.class);
		Launcher.tapLabel("快速捐献");
		Launcher.tapLabel("捐献");
		int gold = Resources.getInstance().getBean().getGold();
		Launcher.drag(195, 292, 600, 292);
		Launcher.tapLabel("捐献");
		Launcher.waitFor(ConfirmDialogView.class);
		Launcher.tapLabel("确定");
		tip();
		assertEquals(gold - 1, Resources.getInstance().getBean().getGold());
		// what the nation still takes in today goes down by the 2500 copper the gold bought
		assertEquals("122500", text(treasury, "国库铜钱"));
		assertEquals("2500", text(treasury, "捐献铜钱"));
		Launcher.tapLabel("关闭");
		back();

		// 邮件: the first mail is a battle report, deleted it leaves the list; the last tab writes a mail
		Launcher.tapLabel("邮件");
		MailView mails = Launcher.waitFor(MailView.class);
		Launcher.tap(100, 110);
		Launcher.waitFor(BattleReportMailView.class);
		Launcher.tapLabel("删除");
		Launcher.tapLabel("确定");
		Launcher.waitFor(MailView.class);
		assertEquals(1, mails.getRowNum(null));
		Launcher.tap(523, 61);
		Launcher.waitFor(CreateMailView.class);
		// 好友: the friend left in the relation list (夏侯元让 was deleted), tapped, becomes the receiver
		Launcher.tapLabel("好友");
		Launcher.waitFor(MailFriendListView.class);
		Launcher.tap(163, 74);
		assertEquals("甄宓", text(Launcher.waitFor(CreateMailView.class), "收件人"));
		for (String[] field : new String[][] {{"标题栏", "会师"}, {"内容", "明日出发"}})
		{
			Launcher.tapLabel(field[0]);
			Launcher.type(field[1]);
		}
		Launcher.tapLabel("发送");
		assertEquals("邮件已发送。", tip());
		back();
		// 关系 again: 甄宓, blacklisted from her info, leaves the friends
		Launcher.tapLabel("关系");
		RelationView left = Launcher.waitFor(RelationView.class);
		Launcher.tap(115, 118);
		Launcher.waitFor(PlayerInfoView.class);
		Launcher.tapLabel("屏蔽发言");
		tip();
		assertEquals(0, ((Vector) rows.get(left)).size());
		back();

		// 聊天: a sent line is answered by another player's line
		Launcher.tapLabel("聊天");
		Launcher.waitFor(ChatMainView.class);
		Launcher.tapLabel("输入框");
		Launcher.type("大家好");
		Launcher.tapLabel("发送");
		Launcher.idle(1500);
		Object last = ChatManager.getInstance().getAllMsg().lastElement();
		assertTrue(ChatManager.getInstance().getChatMessage((ChatMsgEvent) last).contains("欢迎新同僚"));
		// the line sent comes back first, on its channel, as the player's own
		ChatMsgEvent sent = (ChatMsgEvent) ChatManager.getInstance().getAllMsg().elementAt(ChatManager.getInstance().getAllMsg().size() - 2);
		assertEquals("大家好", sent.getMsg());
		assertEquals(((ChatMsgEvent) last).getChannel(), sent.getChannel());
		// that line opens the player who wrote it (the server answers the name asked); 私聊 writes to him,
		// and the server echoes the line as the player's own private line
		Launcher.tap(200, 340);
		assertEquals("曹子孝", text(Launcher.waitFor(PlayerInfoView.class), "君主"));
		Launcher.tapLabel("私聊");
		Launcher.waitFor(ChatMainView.class);
		Launcher.tapLabel("输入框");
		Launcher.type("明日会师");
		Launcher.tapLabel("发送");
		Launcher.idle(1500);
		ChatMsgEvent own = (ChatMsgEvent) ChatManager.getInstance().getAllMsg().lastElement();
		assertEquals(4, own.getChannel());
		assertEquals("曹子孝", own.getToPlayer());
		assertEquals("明日会师", own.getMsg());
		assertFalse(ChatManager.getInstance().getChatMessage(own).contains("校尉"));
		back();

		// 排行: players, then the nations tab
		Launcher.tapLabel("排行");
		Launcher.waitFor(PlayerRankListView.class);
		Launcher.tap(295, 61);
		Launcher.waitFor(NationRankListView.class);
		back();

		// 竞技场 (a fief building): the arena of the reply; a challenge shows the opponent's defence and plays to its result
		Launcher.drag(700, 200, 300, 200);
		Launcher.tap(660, 60);
		Launcher.waitFor(InfoDialogView.class);
		Launcher.tapLabel("关闭");
		assertEquals("曹子孝", text(Launcher.waitFor(ArenaMainView.class), "霸主"));
		Launcher.tap(209, 400);
		Launcher.waitFor(ArenaDefenceListView.class);
		Launcher.tapLabel("剿灭");
		int copper = Resources.getInstance().getBean().getCopper();
		assertEquals("攻方大胜", Launcher.fight());
		// the report's 200 copper reach the resources (the server's count, without what the HUD counted up since)
		assertTrue(Resources.getInstance().getBean().getCopper() > copper + 100);
		Launcher.waitFor(ArenaMainView.class);
		back();

		// 商城 (the storage building): an exchange shows the server's success
		Launcher.drag(300, 200, 700, 200);
		Launcher.tap(100, 60);
		Launcher.waitFor(InfoDialogView.class);
		Launcher.tapLabel("关闭");
		Launcher.waitFor(MallView.class);
		Launcher.tap(100, 100);
		MallDetailView detail = Launcher.waitFor(MallDetailView.class);
		// a count typed past an int's range is the most that can be had, as 最大 gives
		ButtonComponent count = (ButtonComponent) detail.getLabel("兑换数量");
		Launcher.tapLabel("最大");
		String most = detail.getButtonText(count);
		Launcher.tapLabel("兑换数量");
		Launcher.type("9999999999");
		assertEquals(most, detail.getButtonText(count));
		Launcher.tapLabel("兑换数量");
		Launcher.type("1");
		Launcher.tapLabel("兑换");
		assertEquals("兑换成功。", tip());
		// a 屯田令 goes for it, and the 高级迁封令 got joins the one in the bag
		assertEquals(2, ItemStorage.getInstance().getItem("1015").getItem().getCount());
		back();

		// PVP: a room created under the typed name; the joiner's update enables 开始, the battle's enables 查看
		Launcher.tapLabel("PVP");
		Launcher.waitFor(PVPRoomListView.class);
		Launcher.tapLabel("创建");
		Launcher.tapLabel("名称框");
		Launcher.type("擂台");
		Launcher.tapLabel("确定");
		PVPRoomInfoView room = Launcher.waitFor(PVPRoomInfoView.class);
		Launcher.idle(1000);
		assertEquals("擂台", text(room, "标题"));
		assertTrue(room.getLabel("开始").isEnable());
		Launcher.tapLabel("开始");
		Launcher.idle(1000);
		assertTrue(room.getLabel("查看").isEnable());
	}
}
