package com.ixlaRo;
import framework.server.game.IMessageSender;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

/**
 * Builds one request per public method and hands it to sender. Each request is a 4-byte opcode
 * followed by that action's arguments, written big-endian by DataOutputStream in the order shown.
 * The server must read the fields in exactly this order. Reordering, adding or retyping a field
 * breaks decoding on the other end, even though nothing here will notice.
 */
public class ClientActionFactroy {

  private final IMessageSender sender;

	/**
	 * buyByJade is written as a single byte, 1 for true and 0 for false. That is how every boolean
	 * in this class is written.
	 */
	public void resource_buyCopper(long buyCount, boolean buyByJade) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            // The opcode comes first and identifies the action. It must stay unique across all
            // methods and match the server's table. This message is 13 bytes before encode: 4 for
            // the opcode, 8 for the long and 1 for the boolean.
            out.writeInt(78);
            out.writeLong(buyCount);
            out.writeBoolean(buyByJade);

            // Taking the bytes before flush still captures everything. DataOutputStream has no
            // buffer of its own and passes each write straight to the ByteArrayOutputStream. The
            // flush and close calls that follow release nothing extra.
            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			// Any exception, including one from encode or sendMessage, lands in the empty catch
			// below. The method then returns normally and nothing is sent, so callers get no
			// signal that a request was dropped. Every method in this class behaves the same way.
			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	public void resource_buyFood(long buyCount, boolean buyByJade) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(79);
            out.writeLong(buyCount);
            out.writeBoolean(buyByJade);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	/**
	 * Payload is the opcode plus one long, 12 bytes in all. newCopper is sent as given, with no
	 * range check, so negative or zero values reach the server unchanged.
	 */
	public void resource_changeCopper(long newCopper) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(80);
            out.writeLong(newCopper);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	public void resource_changeFood(long newFood) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(81);
            out.writeLong(newFood);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	/**
	 * This request has no arguments and is only the 4-byte opcode. The other argument-less methods
	 * below are built the same way and differ only in the opcode value.
	 */
	public void resource_getResourcInfo() {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(82);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	/**
	 * The roulette opcodes are not contiguous (325 to 327, then 337 and 338). Each one is tied to
	 * its own method, not to its position in the group.
	 */
	public void roulette_getRouletteFreeItems() {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(337);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	public void roulette_getRouletteItems() {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(325);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	public void roulette_refreshRoulette() {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(326);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	public void roulette_turnOneTime() {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(327);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	public void roulette_turnOneTimeByFree() {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(338);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	/**
	 * 9 bytes in total: opcode, clickArea as an int, then autoClick as one byte.
	 */
	public void secMap_ClickOneTime(int clickArea, boolean autoClick) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(355);
            out.writeInt(clickArea);
            out.writeBoolean(autoClick);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	/**
	 * buildId comes before the optional heroString. secMap_callbackHerosFromExtraFief uses this
	 * same layout under opcode 353.
	 */
	public void secMap_addTroopsInExtraFief(int buildId, String heroString) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(354);
            out.writeInt(buildId);
            // A nullable string is sent as a presence byte (0 or 1), followed by the writeUTF data
            // only when present. The server has to read the flag first to know whether a string
            // follows. writeUTF adds a 2-byte length and rejects text whose encoded form exceeds
            // 65535 bytes. That exception is swallowed, so the request is silently not sent.
            if (heroString == null) {
                out.writeBoolean(false);
            } else {
                out.writeBoolean(true);
                out.writeUTF(heroString);
            }

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	public void secMap_callbackHerosFromExtraFief(int buildId, String heroString) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(353);
            out.writeInt(buildId);
            if (heroString == null) {
                out.writeBoolean(false);
            } else {
                out.writeBoolean(true);
                out.writeUTF(heroString);
            }

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	public void secMap_joinSecMap(int secMapId) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(349);
            out.writeInt(secMapId);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	public void secMap_outSecMap(int secMapId, int buildId) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(350);
            out.writeInt(secMapId);
            out.writeInt(buildId);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	/**
	 * Layout: opcode, secMapId, presence byte, optional UTF heroArray, then armyNum. Both ints are
	 * written as raw 4-byte values with no validation.
	 */
	public void secMap_sendHerosToSecMap(int secMapId, String heroArray, int armyNum) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(352);
            out.writeInt(secMapId);
            if (heroArray == null) {
                out.writeBoolean(false);
            } else {
                out.writeBoolean(true);
                out.writeUTF(heroArray);
            }
            // armyNum comes after the optional string, so its offset depends on heroArray. If
            // heroArray is null it starts at byte 9 (4+4+1). If heroArray is "1,2" it starts at
            // byte 14 (4+4+1+2+3).
            out.writeInt(armyNum);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	public void skill_downHero(int buildId) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(213);
            out.writeInt(buildId);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	public void skill_onHero(int buildId, int bagItemId, int skillIndex) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(214);
            out.writeInt(buildId);
            out.writeInt(bagItemId);
            out.writeInt(skillIndex);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	/**
	 * Same field order as secMap_sendHerosToSecMap under a different opcode. cityId, the optional
	 * heroArray and armyNum follow the opcode in that order.
	 */
	public void sweep_attack(int cityId, String heroArray, int armyNum) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(207);
            out.writeInt(cityId);
            if (heroArray == null) {
                out.writeBoolean(false);
            } else {
                out.writeBoolean(true);
                out.writeUTF(heroArray);
            }
            out.writeInt(armyNum);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	public void sweep_refresh() {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(208);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	public void sweep_viewNpc(int cityId) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(240);
            out.writeInt(cityId);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	public void tech_cancleUpTech(int buildId, int techId) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(83);
            out.writeInt(buildId);
            out.writeInt(techId);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	/**
	 * Two booleans sit back to back here. The first is type; the second is the presence flag for
	 * newId. Swapping the two writes would shift the server's reading of newId.
	 */
	public void tech_speedUpTech(int buildId, boolean type, String newId) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(84);
            out.writeInt(buildId);
            out.writeBoolean(type);
            if (newId == null) {
                out.writeBoolean(false);
            } else {
                out.writeBoolean(true);
                out.writeUTF(newId);
            }

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	/**
	 * 13 bytes: opcode, buildId, techId, then needActive as one byte.
	 */
	public void tech_upgradeTech(int buildId, int techId, boolean needActive) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(85);
            out.writeInt(buildId);
            out.writeInt(techId);
            out.writeBoolean(needActive);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	public void title_getSalary() {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(231);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	public void title_titleInfo() {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(232);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	public void title_upgrade() {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(233);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	public void tower_addReset() {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(279);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	/**
	 * tower_attack and tower_autoAttack have identical layouts (clickArea, presence byte, optional
	 * heroArray). Only the opcode, 270 or 271, tells them apart.
	 */
	public void tower_attack(int clickArea, String heroArray) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(270);
            out.writeInt(clickArea);
            if (heroArray == null) {
                out.writeBoolean(false);
            } else {
                out.writeBoolean(true);
                out.writeUTF(heroArray);
            }

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	public void tower_autoAttack(int clickArea, String heroArray) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(271);
            out.writeInt(clickArea);
            if (heroArray == null) {
                out.writeBoolean(false);
            } else {
                out.writeBoolean(true);
                out.writeUTF(heroArray);
            }

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	public void tower_items() {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(276);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	public void tower_pageInfo() {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(272);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	public void tower_rank() {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(273);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	public void tower_reset() {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(274);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	/**
	 * layer is sent as a raw int with no range check, 8 bytes with the opcode.
	 */
	public void tower_skip(int layer) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(277);
            out.writeInt(layer);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	public void tower_starAuto() {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(275);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	public void tower_viewNpc() {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(278);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	/**
	 * jadeNum is sent as text, not as a number. The server reads a presence byte and then a UTF
	 * string rather than an int. A null jadeNum sends only the 4-byte opcode and a 0 byte.
	 */
	public void troop_addCureFund(String jadeNum) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(267);
            if (jadeNum == null) {
                out.writeBoolean(false);
            } else {
                out.writeBoolean(true);
                out.writeUTF(jadeNum);
            }

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	public void troop_cancelProduce(int buildId, int troopId, int count) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(86);
            out.writeInt(buildId);
            out.writeInt(troopId);
            out.writeInt(count);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	public void troop_cureAllInjureTroops(int buildId, boolean byJade) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(219);
            out.writeInt(buildId);
            out.writeBoolean(byJade);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	/**
	 * Same three ints as troop_dismissInjureTroops, plus a trailing byJade byte, 17 bytes in all.
	 * The opcode alone separates cure from dismiss.
	 */
	public void troop_cureInjureTroops(int buildId, int troopId, int count, boolean byJade) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(87);
            out.writeInt(buildId);
            out.writeInt(troopId);
            out.writeInt(count);
            out.writeBoolean(byJade);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	public void troop_dismissInjureTroops(int buildId, int troopId, int count) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(88);
            out.writeInt(buildId);
            out.writeInt(troopId);
            out.writeInt(count);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	public void troop_dismissTroops(int buildId, int troopId, int count) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(89);
            out.writeInt(buildId);
            out.writeInt(troopId);
            out.writeInt(count);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	/**
	 * 25 bytes: opcode, five ints in the order buildId, troopType, troopId, posId, actTime, then
	 * byJade as one byte. Every int has the same width, so passing arguments in the wrong order
	 * still produces a well-formed message with wrong meaning.
	 */
	public void troop_produceTroop(int buildId, int troopType, int troopId, int posId, int actTime, boolean byJade) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(90);
            out.writeInt(buildId);
            out.writeInt(troopType);
            out.writeInt(troopId);
            out.writeInt(posId);
            out.writeInt(actTime);
            out.writeBoolean(byJade);

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	/**
	 * byJade is written before the presence flag for jadeNum. Both are single bytes, so the server
	 * sees two booleans in a row before any string.
	 */
	public void troop_speedProduce(int buildId, int troopType, boolean byJade, String jadeNum) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(91);
            out.writeInt(buildId);
            out.writeInt(troopType);
            out.writeBoolean(byJade);
            if (jadeNum == null) {
                out.writeBoolean(false);
            } else {
                out.writeBoolean(true);
                out.writeUTF(jadeNum);
            }

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}
	/**
	 * With a null newName the message is 5 bytes (opcode and a 0 byte). With "ab" it is 9 bytes:
	 * 4, 1, a 2-byte length, and 2 bytes of text. Characters outside ASCII take 2 or 3 bytes each
	 * in writeUTF's encoding.
	 */
	public void user_changePlayerName(String newName) {
		try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);

            out.writeInt(285);
            if (newName == null) {
                out.writeBoolean(false);
            } else {
                out.writeBoolean(true);
                out.writeUTF(newName);
            }

            byte[] bts = bo.toByteArray();
			out.flush();
			out.close();
			bo.close();

			sender.sendMessage(encode(bts));
		} catch (Exception e) {
		}
	}

}
