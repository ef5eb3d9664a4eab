package com.bralavio.animation;

import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.InputStream;

import org.junit.Test;

/**
 * Every animation name the code looks up literally is in its built group: a missing name is index
 * -1, and new Animation(-1, ...) ends the screen.
 */
public class GroupFilesTest {

	/** Group, then animation names the code looks up literally. */
	private static final String[][] ANIMATIONS = {
		{"icon", "城池默认", "默认出征", "野地默认", "充值图标_10", "科技默认", "科技默认小图标", "道具默认", "活动_默认",
			"奖励_默认", "国家默认", "兵种默认", "兵种默认小图标", "扫荡默认", "封地默认", "建筑默认", "玩家默认", "装备默认",
			"道具小图标_默认", "资源小图标_黄金", "资源小图标_铜钱3", "道具小图标_qianghuashi",
			"VIP_灰", "VIP_绿", "VIP_蓝", "VIP_紫", "VIP_金", "VIP_灰小", "VIP_绿小", "VIP_蓝小", "VIP_紫小", "VIP_金小"},
		{"map", "缩略图", "我的城市", "所在城市"},
	};

	@Test
	public void everyLiteralAnimationNameIsInItsGroup() throws Exception {
		for (int i = 0; i < ANIMATIONS.length; i++) {
			InputStream in = getClass().getResourceAsStream("/group/" + ANIMATIONS[i][0] + ".bin");
			AnimationGroupData data = new AnimationGroupData(new DataInputStream(in));
			in.close();
			for (int j = 1; j < ANIMATIONS[i].length; j++) {
				assertTrue(ANIMATIONS[i][0] + " " + ANIMATIONS[i][j], data.getAnimationIndex(ANIMATIONS[i][j]) >= 0);
			}
		}
	}
}
