package com.ixlaRo;

import framework.server.game.BitUtils;
import framework.server.game.IMessageSender;
import framework.server.game.IReader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 客户端行为工厂<br>
 * NOTE:客户端的行为只产生指令，与逻辑对应
 */
public class ClientActionFactroy {
	/**
	 * Indexed by the incoming event code, so only codes 0 to 357 can reach a reader. A code whose
	 * slot is null is read and then ignored.
	 */
	private IReader[] readerArray = new IReader[358];
	/**
	 * Every outgoing request passes through this sender. The request methods below swallow any
	 * failure it raises.
	 */
	private final IMessageSender sender;

    /**
	 * 处理服务器事件
	 * @param is
	 * @throws IOException
	 */
	public void eventDispath(DataInputStream is) throws IOException {
		// Each frame starts with two ints: the payload length, then a value given to
		// BitUtils.shiftRight together with the payload before any field is read.
		int dataLen = is.readInt();
		int random = is.readInt();

		// A negative length is rejected before anything is allocated. A length of zero passes and
		// yields an empty payload.
		if (dataLen < 0) {
			throw new IOException("invalid data length: " + dataLen);
		}

		// Both buffers start at no more than 8192 bytes, and the output grows only as bytes
		// actually arrive. A large declared length therefore cannot force one big allocation up
		// front. For example, dataLen 20000 is read as chunks of 8192, 8192 and 3616.
		ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.min(dataLen, 8192));
		byte[] chunk = new byte[Math.min(dataLen, 8192)];
		int remaining = dataLen;
		while (remaining > 0) {
			int n = Math.min(remaining, chunk.length);
			// readFully throws EOFException if the stream ends before n bytes arrive. That
			// exception leaves this method, and the frame is only partly consumed.
			is.readFully(chunk, 0, n);
			buffer.write(chunk, 0, n);
			remaining -= n;
		}
		byte[] datas = buffer.toByteArray();

		// This must run on the whole payload and before the event code is read, because the code
		// is the first field of the resulting bytes.
		BitUtils.shiftRight(datas, random);
		ByteArrayInputStream bais = new ByteArrayInputStream(datas);
		DataInputStream dis = new DataInputStream(bais);

		try {
			// A payload shorter than four bytes, including a zero-length one, makes this throw
			// EOFException out of the method. Only failures inside a reader are caught below.
			int eventCode = dis.readInt();
			// An out-of-range code is dropped without reading further. The whole frame was already
			// taken from is, so the next frame still starts at the right place.
			if (eventCode < 0 || eventCode >= readerArray.length) {
				return;
			}

			IReader reader = readerArray[eventCode];
			if (reader != null) {
				try {
					// The reader gets the stream just past the event code. Any bytes it leaves
					// unread are thrown away with the buffer.
					reader.read(dis);
				} catch (IOException e) {
					// A failing reader is printed and dropped, so the caller sees a normal return.
					e.printStackTrace();
					return;
				}

			}
		} finally {
			dis.close();
			bais.close();
		}
	}
	/**
	 * Shared request layout: a four-byte big-endian code, then the arguments in write order. The
	 * field order and types must match what the receiving side reads for that code.
	 */
	public void city_getCitysPages(String key, int pageNo) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(212);
			// A string is sent as a presence flag followed by writeUTF, so null goes out as a
			// single false byte instead of failing. For example, key "ab" with pageNo 2 gives 4 +
			// 1 + (2 + 2) + 4 = 13 bytes; a null key gives 9.
			if (key != null) {
				dos.writeBoolean(true);
				// writeUTF throws UTFDataFormatException when the encoded string exceeds 65535
				// bytes. The catch below then drops the request without sending anything.
				dos.writeUTF(key);
			} else {
				dos.writeBoolean(false);
			}
			dos.writeInt(pageNo);
			// The bytes are taken before flush. This works because DataOutputStream passes each
			// write straight through to the ByteArrayOutputStream.
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			// Any exception, whether from writing, encode, or sendMessage, is swallowed. The
			// caller cannot tell a dropped request from a sent one.
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
	/**
	 * Example: cityId 3 and pageNo 1 give 12 bytes before encode: 00 00 00 0E, 00 00 00 03, 00 00
	 * 00 01.
	 */
	public void city_getFiefsPages(int cityId, int pageNo) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(14);
			dos.writeInt(cityId);
			dos.writeInt(pageNo);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
	public void city_nationLevy(int cityId) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(15);
			dos.writeInt(cityId);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
	public void config_backgroundMusic(boolean closed) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(134);
			dos.writeBoolean(closed);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
	public void config_battleEffect(boolean closed) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(135);
			dos.writeBoolean(closed);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
	public void config_operateSound(boolean closed) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(136);
			dos.writeBoolean(closed);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
	/**
	 * The volume is written as a full int with no range check here, so any value reaches the
	 * receiver unchanged.
	 */
	public void config_volume(int volume) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(137);
			dos.writeInt(volume);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
	public void equip_change(int equipId) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(281);
			dos.writeInt(equipId);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
	public void equip_depart(int equipId) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(234);
			dos.writeInt(equipId);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
	/**
	 * A request with no arguments is only the four-byte code.
	 */
	public void equip_departAll() {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(235);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
	public void equip_departSameEquip(String vocation) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(312);
			if (vocation != null) {
				dos.writeBoolean(true);
				dos.writeUTF(vocation);
			} else {
				dos.writeBoolean(false);
			}
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
	public void equip_downHero(int heroId, int vocationType, int equipId) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(181);
			dos.writeInt(heroId);
			dos.writeInt(vocationType);
			dos.writeInt(equipId);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
	public void equip_onHero(int heroId, int vocationType, int equipId) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(182);
			dos.writeInt(heroId);
			dos.writeInt(vocationType);
			dos.writeInt(equipId);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
	public void equip_upgrade(int equipUUID) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(183);
			dos.writeInt(equipUUID);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
	/**
	 * This differs from equip_upgrade only in its code, 346 instead of 183. The single int
	 * argument is the same.
	 */
	public void equip_upgradeTenTimes(int equipUUID) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(346);
			dos.writeInt(equipUUID);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
	/**
	 * loopTime is written after the optional string, so the receiver must read the flag, and the
	 * string when present, before it.
	 */
	public void exer_attack(int npcId, String checkKey, int loopTime) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(190);
			dos.writeInt(npcId);
			if (checkKey != null) {
				dos.writeBoolean(true);
				dos.writeUTF(checkKey);
			} else {
				dos.writeBoolean(false);
			}
			dos.writeInt(loopTime);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
	public void exer_viewNpc(int exerId) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(217);
			dos.writeInt(exerId);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
	public void fief_advMoveFief(int targetCityId, int heroId) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(16);
			dos.writeInt(targetCityId);
			dos.writeInt(heroId);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
	public void fief_changeFiefName(int fiefId, String fiefName) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(150);
			dos.writeInt(fiefId);
			if (fiefName != null) {
				dos.writeBoolean(true);
				dos.writeUTF(fiefName);
			} else {
				dos.writeBoolean(false);
			}
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
	public void fief_createFief(int cityId) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(17);
			dos.writeInt(cityId);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
	public void fief_deleteFief(int fiefId) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(239);
			dos.writeInt(fiefId);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
	public void fief_enterFief(int fiefId) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(18);
			dos.writeInt(fiefId);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
	public void fief_getAdvMoveCitys(int heroId) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(19);
			dos.writeInt(heroId);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
	/**
	 * cityId here is a flagged string, unlike the int cityId in other requests, so its wire form
	 * differs.
	 */
	public void fief_getFiefInfos(String cityId) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(211);
			if (cityId != null) {
				dos.writeBoolean(true);
				dos.writeUTF(cityId);
			} else {
				dos.writeBoolean(false);
			}
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
	public void fief_moveFief(int fiefId) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(20);
			dos.writeInt(fiefId);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
	/**
	 * playerId is a flagged string here, while friends_deletePlayerRelation sends playerUUID as a
	 * plain int.
	 */
	public void friends_addOrUpdatePlayerRelation(String playerId, int relationType) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(222);
			if (playerId != null) {
				dos.writeBoolean(true);
				dos.writeUTF(playerId);
			} else {
				dos.writeBoolean(false);
			}
			dos.writeInt(relationType);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
	public void friends_deletePlayerRelation(int playerUUID, int relationType) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(223);
			dos.writeInt(playerUUID);
			dos.writeInt(relationType);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
	public void friends_getRelationList(int relationType) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(221);
			dos.writeInt(relationType);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
	public void hero_addHeroToStorage(int heroId, String uuid) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(340);
			dos.writeInt(heroId);
			if (uuid != null) {
				dos.writeBoolean(true);
				dos.writeUTF(uuid);
			} else {
				dos.writeBoolean(false);
			}
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
	/**
	 * isPeriod is a single byte from writeBoolean, written after three ints: 4 + 12 + 1 = 17 bytes
	 * in all.
	 */
	public void hero_addLoyalty(int heroId, int playerId, int fromType, boolean isPeriod) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(21);
			dos.writeInt(heroId);
			dos.writeInt(playerId);
			dos.writeInt(fromType);
			dos.writeBoolean(isPeriod);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
	/**
	 * All five arguments are ints written in parameter order, for 24 bytes including the code.
	 */
	public void hero_addPoints(int heroId, int type, int controller, int reset, int type2) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(22);
			dos.writeInt(heroId);
			dos.writeInt(type);
			dos.writeInt(controller);
			dos.writeInt(reset);
			dos.writeInt(type2);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
	public void hero_addStrength(int heroId, int playerId, String uuid) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(23);
			dos.writeInt(heroId);
			dos.writeInt(playerId);
			if (uuid != null) {
				dos.writeBoolean(true);
				dos.writeUTF(uuid);
			} else {
				dos.writeBoolean(false);
			}
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
	public void hero_addTrainPlace() {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(261);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
	public void hero_addTroop(int heroId, int trainCode) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(24);
			dos.writeInt(heroId);
			dos.writeInt(trainCode);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
	/**
	 * isHired is sent as an int and comes before heroId, so swapping the two arguments changes
	 * what the receiver sees.
	 */
	public void hero_alterName(int isHired, int heroId, String heroName) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(25);
			dos.writeInt(isHired);
			dos.writeInt(heroId);
			if (heroName != null) {
				dos.writeBoolean(true);
				dos.writeUTF(heroName);
			} else {
				dos.writeBoolean(false);
			}
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
	public void hero_callBackMarch(int traceId, int advId) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(167);
			dos.writeInt(traceId);
			dos.writeInt(advId);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
	public void hero_defendCity(int heroId, String model, int modelTickets) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(26);
			dos.writeInt(heroId);
			if (model != null) {
				dos.writeBoolean(true);
				dos.writeUTF(model);
			} else {
				dos.writeBoolean(false);
			}
			dos.writeInt(modelTickets);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
	/**
	 * controller is a flagged string here but an int in hero_defendRes. Each layout is fixed per
	 * code and cannot be shared between them.
	 */
	public void hero_defendFief(int heroId, String controller, int resType) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(27);
			dos.writeInt(heroId);
			if (controller != null) {
				dos.writeBoolean(true);
				dos.writeUTF(controller);
			} else {
				dos.writeBoolean(false);
			}
			dos.writeInt(resType);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
	/**
	 * The order is an int, then the flagged string, then three ints. The string's variable length
	 * shifts every later field.
	 */
	public void hero_defendRes(int heroId, String fiefId, int controller, int worker, int resType) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(28);
			dos.writeInt(heroId);
			if (fiefId != null) {
				dos.writeBoolean(true);
				dos.writeUTF(fiefId);
			} else {
				dos.writeBoolean(false);
			}
			dos.writeInt(controller);
			dos.writeInt(worker);
			dos.writeInt(resType);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
	public void hero_endTrain(int accountId, int heroId) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(29);
			dos.writeInt(accountId);
			dos.writeInt(heroId);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
	public void hero_getHireHeros() {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(30);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
	public void hero_getPlayerHeros(int heroId) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(31);
			dos.writeInt(heroId);
			byte[] data = baos.toByteArray();
			dos.flush();
			dos.close();
			baos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}
 
}
