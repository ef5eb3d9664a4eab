/*
 * Holds the player's buff list in its own lazily created singleton and keeps it current through a
 * ClientEventHandler registered on construction. A successful login or create-player response with
 * buffers replaces the whole array. Buff update events append, replace or remove entries, and each
 * update accepts a null array. getBuffer looks up a buff by its type id, and getBufferBean returns
 * the field array itself.
 */
package com.lorlevo.player;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.events.PlayerBuffUpdate;
import com.common.valueObject.BufferBean;
import com.lorlevo.net.ClientEventHandler;

import java.util.Arrays;

public class PlayerBuffer {

	private static PlayerBuffer instance;

	private BufferBean[] bufferBeans;

	private ClientEventHandler handler = new ClientEventHandler() {
		public void onPlayerBuffUpdate(PlayerBuffUpdate update) {
			// Updates without a buff are ignored, since every branch matches on the buff's typeId.
			if (update != null && update.getBuff() != null) {
				int updateType = update.getUpdateType();
				BufferBean buf = update.getBuff();

				if (buf != null) {
					int index = 0;

					switch (updateType) {

					case 1:
						// The first added buff creates a one-element array when no login has
						// supplied one yet.
						if (bufferBeans == null) {
							bufferBeans = new BufferBean[] { buf };
						} else {
							// Appends by copying into an array one slot longer, e.g. length 3
							// becomes 4 with the new buff last.
							BufferBean[] newBuffers = new BufferBean[bufferBeans.length + 1];

							System.arraycopy(bufferBeans, 0, newBuffers, 0, bufferBeans.length);

							newBuffers[newBuffers.length - 1] = buf;

							bufferBeans = newBuffers;
						}

						break;
					case 2:
						if (bufferBeans != null) {
							for (int i = 0; i < bufferBeans.length; i++) {
								// Only the first buff with the same type is replaced; if none
								// matches, nothing changes.
								if (bufferBeans[i].getTypeId() == buf.getTypeId()) {
									bufferBeans[i] = buf;
									break;
								}
							}
						}

						break;
					case 3:
						if (bufferBeans != null) {
							BufferBean[] newBuffers = new BufferBean[bufferBeans.length];

							for (int i = 0; i < bufferBeans.length; i++) {
								// Copies the buffs that do not match in order, using index as the
								// count kept, so duplicates of the removed type all go.
								if (bufferBeans[i].getTypeId() != buf.getTypeId()) {
									newBuffers[index] = bufferBeans[i];
									index++;
								}
							}

							// Trims the result to the kept count, e.g. 4 buffs with 2 of the
							// removed type leave an array of length 2.
							bufferBeans = Arrays.copyOf(newBuffers, index);
						}

						break;
					// Unknown update type codes leave the array as it is.
					default:
						break;
					}
				}
			}
		}

		public void onUserNewCreatePlayerRes(LoginInfoResponse response) {
			onUserNewLoginRes(response);
		}

		public void onUserNewLoginRes(LoginInfoResponse response) {
			if (null != response && response.get_ok() == 1 && !response.getNeedCreatePlayer()) {
				// A response without buffers keeps the array already held.
				if (response.getBuffers() != null) {
					bufferBeans = response.getBuffers();
				}
			}
		}
	};

	private PlayerBuffer() {
		EventHandlerManager.getInstance().addHandler(handler);
	}

	public static PlayerBuffer getInstance() {
		if (null == instance) {
			instance = new PlayerBuffer();
		}

		return instance;
	}

	/**
	 * Replaces the singleton with a fresh instance that starts with no buffs and registers its own
	 * handler.
	 */
	public static void init() {
		instance = new PlayerBuffer();
	}

	/**
	 * Returns the first buff whose typeId matches, or null when nothing matches or no array is
	 * held.
	 */
	public BufferBean getBuffer(int bufType) {
		if (bufferBeans != null) {
			for (int i = 0; i < bufferBeans.length; i++) {
				if (bufferBeans[i].getTypeId() == bufType) {
					return bufferBeans[i];
				}
			}
		}

		return null;
	}

	public BufferBean[] getBufferBean() {
		return bufferBeans;
	}
}
