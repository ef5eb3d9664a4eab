package com.ixlaRo;
import framework.server.game.IMessageSender;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

/**
 * Request methods that serialize a request type and their arguments into a byte buffer,
 * encode it and send it through the sender. A null string is written as a single false flag;
 * a non-null string is written as a true flag followed by its UTF form.
 */
public class ClientActionFactroy {

	/**
	 * Every request method sends through this one sender after encoding.
	 */
	private final IMessageSender sender;

	public void pvpBattle_getPvpBattleStationInfo(int position) {
		// Any exception from the writes, from encode or from sendMessage is caught and dropped by
		// the empty handler. If the failure comes before sendMessage, nothing is sent, and the
		// caller is never told in either case.
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// The -1 is always overwritten on the next line, so -1 is never written as a request
			// code.
			int requestType = -1;
			requestType = 324;
			// Every request starts with its 4-byte big-endian type code. The arguments follow in
			// the order written, with no separators and no overall length, so the order and width
			// of each write is the byte layout that gets sent.
			dos.writeInt(requestType);
			dos.writeInt(position);
			// The bytes are taken before flush and close. DataOutputStream keeps no buffer of its
			// own over a ByteArrayOutputStream, so every write above is already in bos here.
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			// Only the encoded result is passed to the sender; the raw bytes are replaced and
			// never sent.
			data = encode(data);
			// Each call makes exactly one sendMessage call, with no retry.
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * The boolean is written as a single byte, 1 for true and 0 for false, so this body is 5
	 * bytes.
	 */
	public void pvpBattle_getPvpRank(boolean hasTime) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 315;
			dos.writeInt(requestType);
			dos.writeBoolean(hasTime);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * For example, (2, 20) gives 12 bytes before encoding: the code 316, then 2, then 20, each as
	 * a 4-byte int.
	 */
	public void pvpBattle_getPvpRoomInfoList(int pageIndex, int pageSize) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 316;
			dos.writeInt(requestType);
			dos.writeInt(pageIndex);
			dos.writeInt(pageSize);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * Layout: code 317, battleId, isChallenge as one byte, heroUid, then ecode as a flagged
	 * string.
	 */
	public void pvpBattle_joinPvpBattle(int battleId, boolean isChallenge, int heroUid, String ecode) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 317;
			dos.writeInt(requestType);
			dos.writeInt(battleId);
			dos.writeBoolean(isChallenge);
			dos.writeInt(heroUid);
			// A null ecode costs one byte (false). A non-null one is a true byte, then writeUTF's
			// 2-byte length and its modified UTF-8 bytes, so "ab" takes 1 + 2 + 2 = 5 bytes and ""
			// takes 3, which keeps an empty string distinct from null. If the encoded string is
			// longer than 65535 bytes, writeUTF throws, the exception is dropped and nothing is
			// sent.
			if (ecode == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(ecode);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * Same flagged-string rule as joinPvpBattle. The layout here is code 318, roomId, isClose as
	 * one byte, then ecode.
	 */
	public void pvpBattle_joinPvpRoom(int roomId, boolean isClose, String ecode) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 318;
			dos.writeInt(requestType);
			dos.writeInt(roomId);
			dos.writeBoolean(isClose);
			if (ecode == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(ecode);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * The code 319 is followed by battleId and then uni, each as a 4-byte int.
	 */
	public void pvpBattle_rejectPvpJoiner(int battleId, int uni) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 319;
			dos.writeInt(requestType);
			dos.writeInt(battleId);
			dos.writeInt(uni);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * The body is the code 320 followed by battleId, 8 bytes in all.
	 */
	public void pvpBattle_startPvpBattle(int battleId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 320;
			dos.writeInt(requestType);
			dos.writeInt(battleId);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * With no arguments, the body is only the 4-byte code 259.
	 */
	public void quest_activityList() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 259;
			dos.writeInt(requestType);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	public void quest_awardActivity(int activityId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 260;
			dos.writeInt(requestType);
			dos.writeInt(activityId);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * This method writes the same layout as quest_awardActivity and quest_awardMainQuest: the
	 * code, then one int. Only the codes 115, 260 and 116 tell these three requests apart.
	 */
	public void quest_awardDailyQuest(int activityId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 115;
			dos.writeInt(requestType);
			dos.writeInt(activityId);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	public void quest_awardMainQuest(int activityId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 116;
			dos.writeInt(requestType);
			dos.writeInt(activityId);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * This request and quest_changeRandomQuest have no arguments and differ only in their codes,
	 * 244 and 245.
	 */
	public void quest_awardRandomQuest() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 244;
			dos.writeInt(requestType);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	public void quest_changeRandomQuest() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 245;
			dos.writeInt(requestType);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * The two list requests have no arguments and differ only in their codes, 117 and 118.
	 */
	public void quest_getDailyQuestList() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 117;
			dos.writeInt(requestType);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	public void quest_getMainQuestList() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 118;
			dos.writeInt(requestType);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * The flagged nationality string comes first, before the three ints, and initFlag is the last
	 * byte. Swapping the string after the ints would change every offset that follows.
	 */
	public void rank_getHeroRank(String nationality, int type, int heroUid, int pageIndex, boolean initFlag) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 170;
			dos.writeInt(requestType);
			if (nationality == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(nationality);
			}
			dos.writeInt(type);
			dos.writeInt(heroUid);
			dos.writeInt(pageIndex);
			dos.writeBoolean(initFlag);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * The body is the code 226 followed by type, 8 bytes in all.
	 */
	public void rank_getLegionRank(int type) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 226;
			dos.writeInt(requestType);
			dos.writeInt(type);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * The parameter named requestType is written as an ordinary int after index. The request code
	 * actually sent is 295, held in x.
	 */
	public void rank_getLegionRankPage(int index, int requestType, int type) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int x = -1;
			x = 295;
			dos.writeInt(x);
			dos.writeInt(index);
			dos.writeInt(requestType);
			dos.writeInt(type);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * Same layout as rank_getHeroRank up to pageIndex, but under code 174 and without the trailing
	 * initFlag byte.
	 */
	public void rank_getNationRank(String nationality, int type, int heroUid, int pageIndex) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 174;
			dos.writeInt(requestType);
			if (nationality == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(nationality);
			}
			dos.writeInt(type);
			dos.writeInt(heroUid);
			dos.writeInt(pageIndex);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * The body is only the flag and, when the name is non-null, its UTF form.
	 */
	public void rank_getPlayerInfo(String playerName) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 171;
			dos.writeInt(requestType);
			if (playerName == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(playerName);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * The name comes first as a flagged string, followed by type, learnSkillId and level as 4-byte
	 * ints.
	 */
	public void rank_getPlayerRank(String name, int type, int learnSkillId, int level) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 172;
			dos.writeInt(requestType);
			if (name == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(name);
			}
			dos.writeInt(type);
			dos.writeInt(learnSkillId);
			dos.writeInt(level);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * Here orderId and price are both sent as 4-byte ints.
	 */
	public void recharge_HWPayCall(int orderId, int price) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 357;
			dos.writeInt(requestType);
			dos.writeInt(orderId);
			dos.writeInt(price);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * Each of the five strings carries its own flag, so any of them may be null independently. The
	 * price int always comes first.
	 */
	public void recharge_VnZingCreditsRequestBillingUrl(int price, String description, String type, String title,
			String orderId, String currentCoin) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 329;
			dos.writeInt(requestType);
			dos.writeInt(price);
			if (description == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(description);
			}
			if (type == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(type);
			}
			if (title == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(title);
			}
			if (orderId == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(orderId);
			}
			if (currentCoin == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(currentCoin);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * Four flagged strings follow the price. A null num still writes its false byte, so the body
	 * never ends early.
	 */
	public void recharge_VnZingMePayCall(int price, String description, String type, String payload, String num) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 343;
			dos.writeInt(requestType);
			dos.writeInt(price);
			if (description == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(description);
			}
			if (type == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(type);
			}
			if (payload == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(payload);
			}
			if (num == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(num);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * Two flagged strings. If productId is null, the first field is the single false byte and
	 * userId follows right after it.
	 */
	public void recharge_amazonPayCall(String productId, String userId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 302;
			dos.writeInt(requestType);
			if (productId == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(productId);
			}
			if (userId == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(userId);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * serverId comes before rechargeId, both as ints, for 12 bytes in all.
	 */
	public void recharge_genUrl(int serverId, int rechargeId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 243;
			dos.writeInt(requestType);
			dos.writeInt(serverId);
			dos.writeInt(rechargeId);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * The body is the code 266 followed by orderId, 8 bytes in all.
	 */
	public void recharge_getOrderInfo(int orderId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 266;
			dos.writeInt(requestType);
			dos.writeInt(orderId);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * productId comes before token. Because each string has its own flag, a null in either
	 * position only shrinks that field to one byte.
	 */
	public void recharge_googlePayCall(String productId, String token) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 283;
			dos.writeInt(requestType);
			if (productId == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(productId);
			}
			if (token == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(token);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * amount is written as an int before the flagged sessionId.
	 */
	public void recharge_jinliPayCall(int amount, String sessionId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 339;
			dos.writeInt(requestType);
			dos.writeInt(amount);
			if (sessionId == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(sessionId);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	public void recharge_mmPayCall(String orderid) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 294;
			dos.writeInt(requestType);
			if (orderid == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(orderid);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * The body is the code 242 followed by rechargeId, 8 bytes in all.
	 */
	public void recharge_orderId(int rechargeId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 242;
			dos.writeInt(requestType);
			dos.writeInt(rechargeId);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * The price int comes first, then signType and mdOrderId as flagged strings, in that order.
	 */
	public void recharge_paycall(int price, String signType, String mdOrderId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 308;
			dos.writeInt(requestType);
			dos.writeInt(price);
			if (signType == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(signType);
			}
			if (mdOrderId == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(mdOrderId);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * Both flagged strings come before the two ints, so playerId's offset depends on the lengths
	 * of rechargeCode and serverName.
	 */
	public void recharge_recharge(String rechargeCode, String serverName, int playerId, int rechargeId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 228;
			dos.writeInt(requestType);
			if (rechargeCode == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(rechargeCode);
			}
			if (serverName == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(serverName);
			}
			dos.writeInt(playerId);
			dos.writeInt(rechargeId);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * phone comes before token, and each string is flagged.
	 */
	public void recharge_telecomSpacePayCall(String phone, String token) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 305;
			dos.writeInt(requestType);
			if (phone == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(phone);
			}
			if (token == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(token);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * The body is only the 4-byte code 344.
	 */
	public void recharge_twPoint() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 344;
			dos.writeInt(requestType);
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * SM is written as an int before the flagged cpOrderId.
	 */
	public void recharge_unicomWoStorePayCall(int SM, String cpOrderId) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 332;
			dos.writeInt(requestType);
			dos.writeInt(SM);
			if (cpOrderId == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(cpOrderId);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	/**
	 * This method and resource_addFoodBuff write the same layout: the code, value, then a flagged
	 * enCode. Only the codes 76 and 77 distinguish them.
	 */
	public void resource_addCopperBuff(int value, String enCode) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 76;
			dos.writeInt(requestType);
			dos.writeInt(value);
			if (enCode == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(enCode);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

	public void resource_addFoodBuff(int value, String enCode) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int requestType = -1;
			requestType = 77;
			dos.writeInt(requestType);
			dos.writeInt(value);
			if (enCode == null) {
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(enCode);
			}
			byte[] data = bos.toByteArray();
			dos.flush();
			dos.close();
			bos.close();
			data = encode(data);
			sender.sendMessage(data);
		} catch (Exception e) {
		}
	}

}
