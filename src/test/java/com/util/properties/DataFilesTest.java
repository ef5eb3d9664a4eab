/*
 * Loads each shipped resource through the project's Properties reader. KEYS checks that the listed
 * keys are present, and NUMBERS checks that the listed values parse as ints or comma lists of
 * ints. In both tables the first entry of a row is the resource path, and the rest are keys.
 */
package com.util.properties;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

/**
 * The shipped text and settings files hold what their readers look up: a missing key is a null the
 * screens don't expect, and the values the readers pass to Integer.parseInt are numbers.
 */
public class DataFilesTest {

	/** File, then keys its readers need. */
	private static final String[][] KEYS = {
		{"/script/ip.txt", "ip", "port", "cp", "phoneType", "url"},
		{"/cn/ui-net.properties", "连接失败", "重连确认", "封账号", "挤下线", "服务器维护"},
		{"/cn/ui-charge.properties", "充值名称", "充值成功", "频繁操作提示", "台湾充值确认"},
		{"/cn/ui_chat.properties", "ui_chat.标签", "聊天消息.1.类型", "聊天消息.5.类型"},
		{"/cn/ui_login.properties", "登陆欢迎语", "连接失败", "服务器状态.1", "account_manager.账号绑定"},
		{"/cn/login.properties", "帮助.标题", "帮助.内容", "关于.标题", "关于.内容"},
		{"/cn/building.properties", "building.-1.name", "building.6.name", "building.1.desc", "building.3.func"},
		{"/cn/language_building.properties", "建筑效果名称.2", "建筑效果说明.5", "建筑升级效果.6"},
		{"/cn/ui-building.properties", "入口建筑欢迎语.0", "入口建筑欢迎语.4", "building_delete.确认提示"},
		{"/cn/troop.properties", "troop.1.name", "troop.4.desc"},
		{"/cn/tech.properties", "tech.1.name", "tech.15.shortdesc"},
		{"/cn/city.properties", "city.1.name", "city.8.name"},
		{"/cn/language_city.properties", "城市生产类型.1", "城市规模.5"},
		{"/cn/language_field.properties", "野地.1", "野地.11.说明", "野地产出.3", "野地产出类型.2", "封地状态.0"},
		{"/cn/language_fight.properties", "出征.1.名称", "出征.3.奖励", "免战取消提示", "出征剩余次数"},
		{"/cn/language_battle.properties", "任务.0", "行动.1", "行动完毕.2", "行军部队.3.状态"},
		{"/cn/language_role.properties", "战鼓描述", "免战描述"},
		{"/cn/language_tiny_map.properties", "简称.0", "简称.12"},
		{"/cn/ui-setting.properties", "声音.名称", "关于.说明", "退出游戏询问"},
		{"/cn/ui-item.properties", "宝库标签.0", "商城支付类型.1", "黄金不足"},
		{"/cn/ui-city.properties", "fix_city.修复所需.1", "fix_city.修复说明.1", "未开放"},
		{"/cn/ui-hero.properties", "hero_storage.按钮", "战力值"},
		{"/cn/ui_role.properties", "ui_role.角色名称", "fief_resource_row.3.城市天赋"},
		{"/cn/ui_relation.properties", "ui_relation.0.关系类型", "ui_relation.2.关系类型"},
		{"/cn/ui_mail.properties", "ui_mail.标签", "邮件标题类型.1"},
		{"/cn/language_legion.properties", "军团.1.职位", "国家.1.职位"},
		{"/cn/language_sweep.properties", "扫荡.1", "扫荡说明.1"},
		{"/cn/ui-arena.properties", "加速确认"},
		{"/cn/ui-fief.properties", "fief_lobby.标题", "item_list.城市列表标题"},
		{"/cn/ui-fight.properties", "ui_fight.城池坐标属性", "ui_fight.等级"},
		{"/cn/ui-map.properties", "已在指定位置", "找不到城池"},
		{"/cn/ui-mall.properties", "兑换.标签"},
		{"/cn/ui-practise.properties", "tower_view.关闭界面提示"},
		{"/cn/ui-pvp.properties", "准备"},
		{"/cn/ui-rank.properties", "排行榜.标签", "五版排行榜.标签"},
		{"/cn/ui-sweep.properties", "扫荡等级", "扫荡.1.说明"},
		{"/cn/ui-tech.properties", "building_info_tech.科技等级"},
		{"/cn/ui_barracks.properties", "ui_barracks.人口不足"},
		{"/cn/ui_equip.properties", "ui_equip.标签", "ui_equip.强化十次消耗提示"},
		{"/cn/ui_field.properties", "field_resource.掠夺"},
		{"/cn/ui_legion.properties", "ui_legion.标签"},
		{"/cn/ui_market.properties", "ui_market.标签"},
		{"/cn/ui_quest.properties", "ui_quest.标签", "quest.未完成任务提示", "ui_activity.标签"},
		{"/cn/ui-battle.properties", "battle_situation.标签列表"},
		{"/cn/language_barracks.properties", "未配兵"},
		{"/cn/ui-nation.properties", "nation_info.标签", "铜钱", "粮食"},
		{"/properties/properties_setting.properties", "设置顺序", "第三方设置顺序", "五版设置顺序", "五版第三方设置顺序", "声音.图标"},
		{"/properties/properties_item.properties", "加速道具", "加强道具", "阵法道具"},
		{"/properties/properties_map.properties", "行军路线.1.0", "行军路线.5.1", "城市天赋图标.3"},
		{"/properties/properties_barracks.properties", "建筑类型.5.建筑生产兵种ID", "建筑类型.6.建筑生产兵种ID"},
	};

	/** File, then keys the readers pass to Integer.parseInt (alone or as a comma list). */
	private static final String[][] NUMBERS = {
		{"/script/ip.txt", "port", "cp", "phoneType"},
		{"/properties/properties_map.properties", "地形数量"},
		{"/properties/properties_tiny_map.properties", "城市数量", "城市坐标.0", "城市坐标.3"},
		{"/properties/properties_building.properties", "入口建筑.建筑坐标.0", "入口建筑.建筑坐标.4", "建筑建造动画坐标.-1.2", "建筑建造动画坐标.6.2", "演戏兵团.位置.1"},
		{"/properties/properties_battle.properties", "兵种类型.1", "普通攻击技能.4", "暴击技能.2", "子弹时间.1", "子弹类型.2", "射出平面偏移.2", "技能动作.14"},
		{"/properties/properties_login.properties", "角色头像ID"},
		{"/cn/language_fight.properties", "出征类型ID", "出征.1.等级要求", "出征.3.等级要求"},
	};

	@Test
	public void everyFileHoldsTheKeysItsReadersNeed() throws Exception {
		// Each row is one file: create throws IOException when the resource can't be loaded, which
		// fails the test.
		for (int i = 0; i < KEYS.length; i++) {
			Properties p = Properties.create(KEYS[i][0], "utf-8");
			// j starts at 1 to skip the path in column 0.
			for (int j = 1; j < KEYS[i].length; j++) {
				// The message names both the file and the key, so a failure shows which key is
				// missing.
				assertNotNull(KEYS[i][0] + " " + KEYS[i][j], p.getProperties(KEYS[i][j]));
			}
		}
	}

	@Test
	public void parsedValuesAreNumbers() throws Exception {
		for (int i = 0; i < NUMBERS.length; i++) {
			Properties p = Properties.create(NUMBERS[i][0], "utf-8");
			for (int j = 1; j < NUMBERS[i].length; j++) {
				// A missing key fails here with NullPointerException rather than an assertion.
				// "3,4" gives "3" and "4", while an empty value gives one empty part.
				String[] parts = p.getProperties(NUMBERS[i][j]).split(",");
				for (int k = 0; k < parts.length; k++) {
					// Any part that isn't a plain integer, such as "" or " 4", throws
					// NumberFormatException and fails the test.
					Integer.parseInt(parts[k]);
				}
			}
		}
	}
}
