/*
 * Keeps the client's copy of the random quest bean and a countdown built from its cooldown
 * seconds. The listener created here is registered with the event handler manager in the
 * constructor. It replaces the bean on a login, a new-player creation or a random-quest push, and
 * each replacement calls initTime to restart the countdown from the current clock. The caller must
 * then call update repeatedly so that displayTime and coolingTimeText follow the elapsed whole
 * seconds.
 */
package com.lorlevo.quest.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.events.RandomQuestUpdate;
import com.common.valueObject.RandomQuestBean;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.util.StringUtil;
import com.util.text.TextUtil;

public class NationQuestManager {
	private static NationQuestManager instance;
	private ClientEventHandler handler = new ClientEventHandler() {

		@Override
		public void onRandomQuestUpdate(RandomQuestUpdate update) {
			// A null push, or one without a quest, leaves the previous bean and countdown
			// untouched.
			if (update != null && (update).getRandomQuest() != null) {
				nationQuestBean = update.getRandomQuest();
				initTime();
			}
		}

		@Override
		public void onUserNewCreatePlayerRes(LoginInfoResponse response) {
			onUserNewLoginRes(response);
		}

		@Override
		public void onUserNewLoginRes(LoginInfoResponse response) {
			if (response != null && response.get_ok() == 1) {
				// A successful login that still needs player creation keeps the old bean; the
				// creation response comes back through this same path.
				if (!response.getNeedCreatePlayer()) {
					nationQuestBean = response.getRandomQuest();
					initTime();
				}
			}
		}
	};

	private NationQuestManager() {
		EventHandlerManager.getInstance().addHandler(handler);
	}

	public static NationQuestManager getInstance() {
		if (instance == null) {
			instance = new NationQuestManager();
		}
		return instance;
	}

	/**
	 * init always builds a fresh instance, which registers its own handler, while getInstance
	 * builds one only when none exists.
	 */
	public static void init() {
		instance = new NationQuestManager();
	}

	private RandomQuestBean nationQuestBean;
	private String coolingTimeText;

	private int coolingTime;

	private int displayTime;

	private long coolingStartMark;

	/**
	 * The countdown restarts unless the quest has both appeared and finished; a missing or
	 * finished quest zeroes both timers but leaves coolingTimeText as it was.
	 */
	private void initTime() {
		if (nationQuestBean != null) {
			if (!nationQuestBean.isAppear() || !nationQuestBean.isFinish()) {
				coolingStartMark = System.currentTimeMillis();
				coolingTime = nationQuestBean.getCdSeconds();
				if (coolingTime < 0)
					coolingTime = 0;
				displayTime = coolingTime;
				coolingTimeText = StringUtil.getShortTime(coolingTime);
			} else {
				coolingTime = 0;
				displayTime = 0;
			}
		} else {
			coolingTime = 0;
			displayTime = 0;
		}
	}

	public String getCoolingTimeText() {
		return coolingTimeText;
	}

	public int getDisplayTime() {
		return displayTime;
	}

	public RandomQuestBean getNationQuestBean() {
		return nationQuestBean;
	}

	/**
	 * A null bean or null description gives ""; a trailing '+' is cut only from a group that had
	 * parts, and the final '$' is cut once.
	 */
	public String getQuestAward(RandomQuestBean bean) {
		if (bean != null) {
			StringBuffer sb = new StringBuffer();
			String server_awardDesc = bean.getAwardDesc();
			if (server_awardDesc != null) {
				// "a_b、c_d" becomes "a+b$c+d"
				String[] temp1 = TextUtil.split(server_awardDesc, "、");
				for (int i = 0; i < temp1.length; i++) {
					String[] temp2 = TextUtil.split(temp1[i], "_");
					for (int j = 0; j < temp2.length; j++) {
						sb.append(temp2[j]).append("+");
					}
					if (temp2.length > 0) {
						sb.deleteCharAt(sb.length() - 1);
					}
					sb.append("$");
				}

				if (sb.length() > 0) {
					sb.deleteCharAt(sb.length() - 1);
				}
				return sb.toString();
			}
		}
		return "";
	}

	public void update() {
		if (coolingTime > 0) {
			// Integer division drops partial seconds: with coolingTime 90 and 30500 ms elapsed,
			// 30500/1000 is 30, so cd is 60; the text is rebuilt only when that whole-second value
			// changes.
			int cd = (int) (coolingTime - (System.currentTimeMillis() - coolingStartMark) / 1000);
			if (cd < 0)
				cd = 0;
			if (displayTime != cd) {
				coolingTimeText = StringUtil.getShortTime(cd);
				displayTime = cd;
				// Zeroing coolingTime at the end makes later update calls do nothing until
				// initTime runs again.
				if (displayTime <= 0) {
					coolingTime = 0;
				}
			}

		}
	}
}
