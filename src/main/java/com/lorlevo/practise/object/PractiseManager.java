/*
 * Caches the exercise (practice) stage data and the player's exercise progress in a lazily created
 * singleton that is fed by network events. A successful login or create-player response sets both
 * beans, and PlayerExerUpdate events replace only the progress bean. Stage lookups search the
 * cached data bean's exercise array by id.
 */
package com.lorlevo.practise.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.events.PlayerExerUpdate;
import com.common.valueObject.ExerBean;
import com.common.valueObject.ExerDataBean;
import com.common.valueObject.PlayerExerBean;
import com.lorlevo.net.ClientEventHandler;

public class PractiseManager {

	private static PractiseManager instance;

	private ExerDataBean bean;

	private PlayerExerBean playerBean;

	private ClientEventHandler handler = new ClientEventHandler() {

		public void onPlayerExerUpdate(PlayerExerUpdate update) {
			if (null != update && null != update.getPlayerExer()) {
				// Only non-null progress replaces the cached one, so an empty update keeps the
				// previous value.
				playerBean = update.getPlayerExer();
			}
		}

		// 新建角色
		public void onUserNewCreatePlayerRes(LoginInfoResponse response) {
			onUserNewLoginRes(response);
		}

		// 登陆
		public void onUserNewLoginRes(LoginInfoResponse response) {
			if (null != response && response.get_ok() == 1 && !response.getNeedCreatePlayer()) {
				// Both beans are overwritten with whatever the response carries, null included.
				bean = response.getExerData();
				playerBean = response.getPlayerExer();
			}
		}
	};

	private PractiseManager() {
		EventHandlerManager.getInstance().addHandler(handler);
	}

	public static PractiseManager getInstance() {
		if (null == instance) {
			instance = new PractiseManager();
		}

		return instance;
	}

	public static void init() {
		instance = new PractiseManager();
	}

	public ExerDataBean getDataBean() {
		return bean;
	}

	public ExerBean getExerBean(int exerId) {
		if (null != bean) {
			// Linear search by exerId that returns the first match, or null when no data is loaded
			// or no id matches.
			for (int i = 0; i < bean.getExers().length; i++) {
				if (bean.getExers()[i].getExerId() == exerId) {
					return bean.getExers()[i];
				}
			}
		}

		return null;
	}

	public int getExerSize() {
		// Reports 0 until exercise data has been loaded.
		return null != bean ? bean.getExers().length : 0;
	}

	public PlayerExerBean getPlayerBean() {
		return playerBean;
	}

}
