/*
 * Keeps the logged-in player's info bean, buff array and rename permission in one lazily created
 * singleton. The constructor registers an anonymous ClientEventHandler with EventHandlerManager,
 * so the state changes only through network events. A successful login or create-player response
 * seeds the state, and later buff and info update events change it. A successful rename response
 * clears the rename permission unless useItemChangeName(true) was called before it arrived. The
 * getters read the cached fields directly.
 */
package com.lorlevo.player;

import java.util.Arrays;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.controller.user.LoginInfoResponse;
import com.common.events.PlayerBuffUpdate;
import com.common.events.PlayerInfoUpdate;
import com.common.valueObject.BufferBean;
import com.common.valueObject.PlayerInfoBean;
import com.lorlevo.net.ClientEventHandler;

public class Player {

	private static Player instance;

	private PlayerInfoBean bean;

	private BufferBean[] buffs;

	/**
	 * Callbacks run on event delivery and write straight into the enclosing instance's fields, so
	 * the getters see each change as soon as the event is handled.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {

		public void onPlayerBuffUpdate(PlayerBuffUpdate update) {
			// Update type codes: 1 appends the buff, 2 replaces the first buff with the same
			// typeId, and 3 removes every buff with that typeId; any other code changes nothing.
			if (1 == update.getUpdateType()) {
				// 添加成员
				BufferBean[] newBuffs = new BufferBean[buffs.length + 1];

				// Appending builds a new array one slot longer, e.g. 2 buffs become a 3-slot array
				// with the new buff at index 2, and the field is then switched to it.
				System.arraycopy(buffs, 0, newBuffs, 0, buffs.length);

				newBuffs[newBuffs.length - 1] = update.getBuff();

				buffs = newBuffs;
			} else if (2 == update.getUpdateType()) {
				// 修改成员
				for (int i = 0; i < buffs.length; i++) {
					// The break means only the first buff of that type is replaced; if no buff has
					// the type, the array stays as it was.
					if (buffs[i].getTypeId() == update.getBuff().getTypeId()) {
						buffs[i] = update.getBuff();
						break;
					}
				}
			} else if (3 == update.getUpdateType()) {
				// 删除成员
				if (buffs.length > 0) {
					BufferBean[] newBuffs = new BufferBean[buffs.length];

					int index = 0;
					// Keeps non-matching buffs in order, e.g. typeIds [5,7,5] with type 5 removed
					// gives [7,null,null] and index 1, which copyOf trims to [7].
					for (int i = 0; i < buffs.length; i++) {
						if (buffs[i].getTypeId() != update.getBuff().getTypeId()) {
							newBuffs[index] = buffs[i];
							index++;
						}
					}

					buffs = Arrays.copyOf(newBuffs, index);
				}
			}
		}

		public void onPlayerInfoUpdate(PlayerInfoUpdate update) {
			if (null != update && null != update.getPlayerInfo()) {
				bean = update.getPlayerInfo();
			}
		}

		// 修改玩家名称response
		public void onUserChangePlayerNameRes(CommonResponse response) {
			// A successful rename revokes further renaming only when it was not flagged as done
			// through an item.
			if (response.get_ok() == 1) {
				if (!itemChangeName) {
					canChangeName = false;
				}
			}
		}

		// 新建角色
		public void onUserNewCreatePlayerRes(LoginInfoResponse response) {
			onUserNewLoginRes(response);
		}

		// 登陆
		public void onUserNewLoginRes(LoginInfoResponse response) {
			// State is taken only from a successful response for a player that already exists.
			if (null != response && response.get_ok() == 1 && !response.getNeedCreatePlayer()) {
				if (response.getPlayerInfo() != null) {
					bean = response.getPlayerInfo();
					// Buffs are replaced only together with the player info, but canChangeName
					// below is set whenever the outer check passes.
					buffs = response.getBuffers();
				}
				canChangeName = response.getChangeName();
			}
		}
	};

	private boolean canChangeName;

	private boolean itemChangeName;

	private Player() {
		// Registering here ties the handler to this instance, so each constructed Player receives
		// events.
		EventHandlerManager.getInstance().addHandler(handler);
		itemChangeName = false;
	}

	public static Player getInstance() {
		if (null == instance) {
			instance = new Player();
		}

		return instance;
	}

	/**
	 * Creates a new instance unconditionally; the new instance registers its own handler and
	 * starts with null bean and buffs until the next login response.
	 */
	public static void init() {
		instance = new Player();
	}

	public PlayerInfoBean getBean() {
		return bean;
	}

	public BufferBean getBufferByIndex(int index) {
		return buffs[index];
	}

	public BufferBean getBufferByType(int bufType) {
		// The loop condition treats a null array as empty, so the method returns null both then
		// and when no buff has the type.
		for (int i = 0; buffs != null && i < buffs.length; i++) {
			if (buffs[i].getTypeId() == bufType) {
				return buffs[i];
			}
		}

		return null;
	}

	public boolean isCanChangeName() {
		return canChangeName;
	}

	public int sizeOfBuffers() {
		return buffs.length;
	}

	/**
	 * Must be set before the rename response arrives to keep canChangeName unchanged.
	 */
	public void useItemChangeName(boolean used) {
		itemChangeName = used;
	}

}
