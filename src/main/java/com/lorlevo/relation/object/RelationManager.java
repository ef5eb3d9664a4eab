/*
 * Keeps the client's list of blacklisted player names. The singleton registers an event handler
 * when it is built, and that handler fills the list from a login or create-player response. After
 * that, the add, remove and query methods below read and edit the same Vector locally.
 */
package com.lorlevo.relation.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.valueObject.FriendRelationBean;
import com.lorlevo.net.ClientEventHandler;

import java.util.Vector;

public class RelationManager {

	private static RelationManager instance;
	// 黑名单
	private Vector blackList = new Vector();

	public static RelationManager getInstance() {
		if (instance == null) {
			instance = new RelationManager();
		}
		return instance;
	}

	private RelationManager() {
		// Field initializers run before this constructor body, so both handler and blackList
		// already exist when the handler is registered.
		EventHandlerManager.getInstance().addHandler(handler);
	}

	private ClientEventHandler handler = new ClientEventHandler() {

		public void onUserNewLoginRes(LoginInfoResponse response) {
			// The list is replaced only when the player already exists and the response reports
			// success (get_ok() == 1). Any other response leaves the current list as it is.
			if (!response.getNeedCreatePlayer()) {
				// 已经拥有玩家角色
				if (response.get_ok() == 1) {
					// 登录成功
					updateBlackList(response.getBlackList());
				}
			}
		}

		public void onUserNewCreatePlayerRes(LoginInfoResponse response) {
			onUserNewLoginRes(response);
		}
	};

	/**
	 * A null array keeps the old entries, while an empty array clears them. The old list is wiped
	 * before the names are copied in, so names from earlier data do not remain.
	 */
	private void updateBlackList(FriendRelationBean[] blackList) {
		if (blackList == null) {
			return;
		}
		this.blackList.removeAllElements();
		for (int i = 0; i < blackList.length; i++) {
			this.blackList.addElement(blackList[i].getPlayerName());
		}
	}

	/**
	 * 添加到黑名单
	 * @param playerName
	 */
	public void addToBlackList(String playerName) {
		// The contains check keeps each name in the list at most once.
		if (!this.blackList.contains(playerName)) {
			this.blackList.addElement(playerName);
		}
	}

	/**
	 * 从黑名单中移除
	 * @param playerName
	 */
	public void removeFromBlackList(String playerName) {
		// Removing a name that is not in the list changes nothing.
		this.blackList.removeElement(playerName);
	}

	/**
	 * 判断是否在黑名单中
	 * @param playerName
	 * @return
	 */
	public boolean isInBlackList(String playerName){
		return this.blackList.contains(playerName);
	}
	
}
