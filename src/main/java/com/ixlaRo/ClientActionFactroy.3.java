package com.ixlaRo;

import framework.server.game.BitUtils;
import framework.server.game.IMessageSender;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Random;

/**
 * Turns each client action into one message. The message holds a leading int action id, then the
 * action's fields in a fixed order, and is passed through encode() before sending. The receiver
 * reads fields by position, so changing an id or reordering the writes breaks that action.
 */
public class ClientActionFactroy {

	private final Random ran = new Random();

	private final IClientEventHandler clientEventHandler;

	private final IMessageSender sender;

	// Scrambles the payload by a random bit shift (never a multiple of 8) and
	// prefixes it with the payload length and the shift used.
	private byte[] encode(byte[] nakedData) {
		// The unsigned shift clears the sign bit, so the value runs from 0 to 2147483647 and the
		// modulo below cannot go negative.
		int rand = ran.nextInt() >>> 1;
		// The shift amount now lies in 0 to 999999.
		rand = rand % 1000000;
		// Adding 1 to a multiple of 8 never yields another multiple of 8. The largest multiple
		// below 1000000 is 999992, so the result stays under 1000000. For example, 16 becomes 17
		// and 23 stays 23.
		if (rand % 8 == 0) {
			rand += 1;
		}
		// Nothing reassigns nakedData after this call, so the bytes written below are those of
		// this same array once the shift is done.
		BitUtils.shiftLeft(nakedData, rand);
		byte[] closedData = null;
		ByteArrayOutputStream bis = new ByteArrayOutputStream();
		DataOutputStream dis = new DataOutputStream(bis);
		try {
			// The frame is a 4-byte payload length, a 4-byte shift amount, then the payload, all
			// big-endian. The length is nakedData's as it stands after the shift. A 4-byte
			// payload, such as athletics_award's, gives a 12-byte frame whose first int is 4.
			dis.writeInt(nakedData.length);
			dis.writeInt(rand);
			dis.write(nakedData);
			dis.flush();
			// closedData stays null only if one of the writes throws, and that null is then
			// returned to the caller.
			closedData = bis.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return closedData;
	}

	public static int getProtocol() {
		return 855;
	}

	public void athletics_addMaxTimes(int timesType) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(306);
			dos.writeInt(timesType);
			// DataOutputStream writes straight through to bos with no buffer of its own. So this
			// snapshot already holds every field, even though flush and close come after it. The
			// same holds in every method below.
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			// Any exception raised in this try block, including one from sendMessage, is caught
			// and ignored. A failed action is then simply not sent, and the caller gets no signal.
			// Every method below follows the same pattern.
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void athletics_attack(int rank, String requestLab) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(247);
			dos.writeInt(rank);
			// A null string is sent as a single false flag byte. Otherwise a true byte is followed
			// by writeUTF's 2-byte length and the modified UTF-8 bytes. If the encoding exceeds
			// 65535 bytes, writeUTF throws and the action is not sent. For rank 5 and "abc" the
			// payload is 4 + 4 + 1 + 2 + 3 = 14 bytes.
			if (requestLab == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(requestLab);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void athletics_award() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(254);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void athletics_chooseBattleHeros(String requestLab) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(248);
			if (requestLab == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(requestLab);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void athletics_histroryReport() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(249);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void athletics_pageInfo() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(250);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void athletics_rankInfo() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(251);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void athletics_speedCd() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(253);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void athletics_viewopponent(int rank) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(252);
			dos.writeInt(rank);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void battle_addBattleTroops(int marchId, String requestLab) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(194);
			dos.writeInt(marchId);
			if (requestLab == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(requestLab);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void battle_attackFief(int cityId, int fiefId, String requestLab) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(122);
			dos.writeInt(cityId);
			dos.writeInt(fiefId);
			if (requestLab == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(requestLab);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void battle_attackListNpc(int cityId, int listId, String requestLab) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(123);
			dos.writeInt(cityId);
			dos.writeInt(listId);
			if (requestLab == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(requestLab);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void battle_attackMapPoint(int mapId, int px, int py,
			String requestLab) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(124);
			dos.writeInt(mapId);
			dos.writeInt(px);
			dos.writeInt(py);
			if (requestLab == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(requestLab);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void battle_attackSecMapPoint(int mapId, int px, int py,
			String requestLab) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// This sends the same fields in the same order as battle_attackMapPoint, so the id
			// alone tells the two actions apart.
			dos.writeInt(347);
			dos.writeInt(mapId);
			dos.writeInt(px);
			dos.writeInt(py);
			if (requestLab == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(requestLab);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void battle_cancelBattle(int battleId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(296);
			dos.writeInt(battleId);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void battle_getCityDefendMarches(int cityId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(169);
			dos.writeInt(cityId);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void battle_getFiefBattles(int fiefId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(147);
			dos.writeInt(fiefId);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void battle_getMapPointBattles(int px, int py) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(148);
			dos.writeInt(px);
			dos.writeInt(py);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void battle_getMarchTime(int sX, int sY, int dX, int dY,
			String requestLab) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(166);
			dos.writeInt(sX);
			dos.writeInt(sY);
			dos.writeInt(dX);
			dos.writeInt(dY);
			if (requestLab == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(requestLab);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void battle_getReportContent(String requestLab) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(160);
			if (requestLab == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(requestLab);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void battle_joinBattle(int cityId, boolean mayor, int battleId,
			String requestLab) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(151);
			dos.writeInt(cityId);
			// This one-byte flag sits between two ints, so battleId starts at payload offset 9.
			// The reader must take the boolean before battleId.
			dos.writeBoolean(mayor);
			dos.writeInt(battleId);
			if (requestLab == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(requestLab);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void battle_preview(int dMapId, int dX, int dY, boolean isCity,
			String requestLab) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(197);
			dos.writeInt(dMapId);
			dos.writeInt(dX);
			dos.writeInt(dY);
			// isCity comes before the label's presence flag, so two boolean bytes follow dY back
			// to back when the label is null.
			dos.writeBoolean(isCity);
			if (requestLab == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(requestLab);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void battle_refreshBattle(int battleId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(224);
			dos.writeInt(battleId);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void battle_viewFiefDefends(int fiefId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(130);
			dos.writeInt(fiefId);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void battle_viewListNpcDefends(int listId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(131);
			dos.writeInt(listId);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void battle_viewMapPointDefends(int mapId, int pointId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(132);
			dos.writeInt(mapId);
			dos.writeInt(pointId);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void building_addBuildingLimit(int subordinate) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// Id 0 is an action id like any other. Ids only need to be distinct and to match what
			// the receiver expects.
			dos.writeInt(0);
			dos.writeInt(subordinate);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void building_cancleBuilding(int subordinate, int buildingId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(1);
			dos.writeInt(subordinate);
			dos.writeInt(buildingId);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void building_destroyBuilding(int subordinate, int buildingId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(2);
			dos.writeInt(subordinate);
			dos.writeInt(buildingId);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void building_destructBuilding(int subordinate, int buildingId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(3);
			dos.writeInt(subordinate);
			dos.writeInt(buildingId);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void building_newBuilding(int subordinate, int towerId, int position) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(4);
			dos.writeInt(subordinate);
			dos.writeInt(towerId);
			dos.writeInt(position);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void building_speedUpBuilding(int subordinate, int buildingId,
			boolean isGold, String requestLab) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(5);
			dos.writeInt(subordinate);
			dos.writeInt(buildingId);
			// isGold is written before the label's presence flag. Swapping the two would make the
			// receiver read one boolean as the other.
			dos.writeBoolean(isGold);
			if (requestLab == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(requestLab);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void building_upgradeBuilding(int suboridinate, int buildingId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(6);
			dos.writeInt(suboridinate);
			dos.writeInt(buildingId);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	/**
	 * key goes first, before the content's presence flag. A null content still sends a message, of
	 * 9 bytes.
	 */
	public void chat_sendMsg(int key, String content) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(110);
			dos.writeInt(key);
			if (content == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(content);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void chat_sendPrivateMsg(String toName, String content) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(111);
			// Each string carries its own presence flag, so either may be null on its own. With
			// both null the payload is the 4-byte id plus two false bytes, 6 bytes in all.
			if (toName == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(toName);
			}
			if (content == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(content);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void city_constructRoads(int listId, int buildTimesIndex) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(8);
			dos.writeInt(listId);
			dos.writeInt(buildTimesIndex);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void city_constructRoadsByGold(int listId, int buildTimesIndex) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// This sends the same fields as city_constructRoads, and only the id differs. The same
			// pairing holds for city_constructWalls and city_constructWallsByGold.
			dos.writeInt(9);
			dos.writeInt(listId);
			dos.writeInt(buildTimesIndex);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void city_constructWalls(int listId, int buildTimesIndex) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(10);
			dos.writeInt(listId);
			dos.writeInt(buildTimesIndex);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void city_constructWallsByGold(int listId, int buildTimesIndex) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(11);
			dos.writeInt(listId);
			dos.writeInt(buildTimesIndex);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void city_dukeLevy(int listId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(12);
			dos.writeInt(listId);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

	public void city_expelFief(int listId, int position) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(13);
			dos.writeInt(listId);
			dos.writeInt(position);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			sender.sendMessage(encode(data));
		} catch (Exception e) {
		}
	}

}
