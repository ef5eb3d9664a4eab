package com.app.lszb;

import static com.app.lszb.Launcher.idle;
import static com.app.lszb.Launcher.tap;
import static com.app.lszb.Launcher.tapLabel;
import static com.app.lszb.Launcher.type;
import static com.app.lszb.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.brinefen.component.TextComponent;
import com.common.valueObject.BufferBean;
import com.brinefen.component.TextFieldComponent;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.login.view.ChooseNationView;
import com.lorlevo.login.view.CreateRoleSuccessView;
import com.lorlevo.login.view.CreateRoleView;
import com.lorlevo.login.view.JoinNationPromptView;
import com.lorlevo.login.view.LoginPluginView;
import com.lorlevo.login.view.ServerListView;
import com.lorlevo.login.view.UserAgreementView;
import com.lorlevo.media.object.MediaManager;
import com.lorlevo.player.PlayerBuffer;
import com.lorlevo.quest.object.MainQuestGuideManager;
import com.lorlevo.quest.object.QuestViewManager;
import com.lorlevo.quest.view.DailyQuestView;
import com.lorlevo.quest.view.MainQuestView;
import com.lorlevo.quest.view.QuestView;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.role.view.RoleInformationView;
import com.lorlevo.role.view.RoleResourceView;
import com.lorlevo.role.view.RoleStatusView;
import com.lorlevo.setting.view.GiftExchangeView;
import com.lorlevo.setting.view.SettingView;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;
import com.standin.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

@RunWith(MidpTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LoginJobsTest
{
	@Test
	public void createRoleChecksThenRoleQuestAndSettingJobs() throws Exception
	{
		CreateRoleView create = Launcher.toCreateRole();
		// the server's random name is shown; the client's name checks answer before any request
		assertEquals("孙仲谋", create.getText((TextComponent) create.getLabel("名称")));
		assertEquals("角色名不能含有特殊字符", nameRefused("赵@云"));
		assertEquals("角色名长度须为2到7个字", nameRefused("赵"));
		assertEquals("角色名长度须为2到7个字", nameRefused("常山赵子龙字子龙"));
		assertEquals("请输入角色名", nameRefused(""));
		// the server's check: another player's name is taken
		assertEquals("该角色名已被使用，请换一个", nameRefused("曹孟德"));
		FieldView field = Launcher.createRole("赵子龙");
		// the main quest's guide, pushed at login, points at 任务 on the fief screen
		assertNotNull(MainQuestGuideManager.getInstance().getMatchGuideStep(field));

		// a dropped connection: the reconnect dialog, whose 确定 logs in again to the fief screen
		StandInServer.drop();
		waitFor(ConfirmDialogView.class);
		tapLabel("确定");
		waitFor(FieldView.class);

		// role: information, resource and status tabs
		tapLabel("角色");
		RoleInformationView info = waitFor(RoleInformationView.class);
		assertEquals("赵子龙 Lv25", info.getText((TextComponent) info.getLabel("角色名")));
		tap(181, 62);
		RoleResourceView res = waitFor(RoleResourceView.class);
		assertEquals("28/小时", res.getText((TextComponent) res.getLabel("产钱")));
		tap(523, 62);
		RoleStatusView status = waitFor(RoleStatusView.class);
		assertEquals(8, status.getRowNum(null));
		tapLabel("关闭");
		waitFor(FieldView.class);

		// quests: the finished main quest is awarded (its copper reaches the HUD) and the list the server sends back shows
		tapLabel("任务");
		QuestView quest = waitFor(MainQuestView.class);
		int copper = Resources.getInstance().getBean().getCopper();
		assertEquals("官府达到2级", target(quest));
		tapLabel("完成");
		idle(1500);
		assertEquals("招募1名将领", target(quest));
		assertEquals(copper + 500, Resources.getInstance().getBean().getCopper(), Launcher.GROWTH);
		// the HUD's count of quests to hand in drops with it
		assertEquals(2, QuestViewManager.getInstance().getFinishedCount());
		tap(181, 62);
		quest = waitFor(DailyQuestView.class);
		assertEquals("今天登录一次游戏", target(quest));
		tapLabel("关闭");
		waitFor(FieldView.class);

		// settings: sound toggle, gift card (its copper reaches the HUD), switch account
		tapLabel("设置");
		waitFor(SettingView.class);
		boolean sound = MediaManager.getInstance().isSoundOn();
		tap(163, 76);
		assertNotEquals(sound, MediaManager.getInstance().isSoundOn());
		tap(479, 76);
		waitFor(GiftExchangeView.class);
		tapLabel("卡号");
		type("12345678");
		tapLabel("兑换");
		waitFor(FieldView.class);
		idle(500);
		assertEquals(copper + 1500, Resources.getInstance().getBean().getCopper(), Launcher.GROWTH);
		// role status: a 免战令 used on the 免战 row adds its buff (type 4) and leaves one 免战令
		tapLabel("角色");
		waitFor(RoleInformationView.class);
		tap(523, 62);
		waitFor(RoleStatusView.class);
		tap(408, 120);
		idle(1000);
		tap(663, 79);
		idle(1500);
		BufferBean[] buffs = PlayerBuffer.getInstance().getBufferBean();
		assertEquals(4, buffs[buffs.length - 1].getTypeId());
		assertEquals(1, ItemStorage.getInstance().getItem("1021").getItem().getCount());
		tapLabel("关闭");
		waitFor(FieldView.class);
		tapLabel("设置");
		waitFor(SettingView.class);
		tap(163, 148);
		waitFor(ConfirmDialogView.class);
		tapLabel("确定");
		waitFor(LoginPluginView.class);
	}

	/** Types a name on the create-role screen, taps 创建 and returns the refusal shown. */
	private static String nameRefused(String name) throws Exception
	{
		tapLabel("名称框");
		type(name);
		tapLabel("创建");
		String tip = waitFor(InfoDialogView.class).getContent(null);
		tap(400, 240);
		waitFor(CreateRoleView.class);
		return tip;
	}

	private static String target(QuestView quest)
	{
		return quest.getContent((TextFieldComponent) quest.getLabel("目标"));
	}
}
