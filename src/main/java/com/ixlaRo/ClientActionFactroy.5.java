package com.ixlaRo;
import framework.server.game.IMessageSender;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

/**
 * Builds one outgoing message per client action and hands it to the sender. Every method writes a
 * 4-byte big-endian action code, then its arguments in declaration order. The receiver must read
 * the fields in exactly this order, so reordering or adding a field changes the wire layout for
 * that code.
 */
public class ClientActionFactroy {
	/**
	 * Each method calls this sender at most once, and only after the whole payload has been
	 * written.
	 */
	private final IMessageSender sender;

	/**
	 * Layout is the code, heroId, typeId, then an optional string. With heroName "Ab" the payload
	 * is 4 + 4 + 4 + 1 flag + 2 length + 2 bytes = 17 bytes; with null it is 13 bytes.
	 */
	public void hero_heroRebirth(int heroId, int typeId, String heroName) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			// The action code comes first so the receiver can choose the layout before reading
			// anything else. It is written as four bytes, high byte first.
			dataStream.writeInt(307);
			dataStream.writeInt(heroId);
			dataStream.writeInt(typeId);
			// writeUTF cannot carry null, so each nullable string is preceded by a one-byte
			// presence flag. Null writes only the flag. An empty string writes the flag plus a
			// two-byte zero length, so the receiver can tell the two apart.
			if (heroName == null) dataStream.writeBoolean(false);
			else {
				dataStream.writeBoolean(true);
				// writeUTF prefixes a two-byte count of modified UTF-8 bytes, not characters. Text
				// over 65535 encoded bytes throws, which lands in the catch below, and nothing is
				// sent. Characters outside ASCII take two or three bytes each, so the limit can be
				// reached well before 65535 characters.
				dataStream.writeUTF(heroName);
			}
			// Taking the bytes before flush works because DataOutputStream keeps no buffer of its
			// own and has already passed every byte to dataBytes. If a buffering stream were
			// placed between them, this call would have to move after flush. The returned array is
			// a copy, so closing the streams afterwards does not affect it.
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			// Closing a ByteArrayOutputStream has no effect; neither stream holds an external
			// resource.
			dataBytes.close();

			// encode sees only the finished payload. Anything thrown by writing, by encode or by
			// sendMessage is caught by the empty handler, so the caller gets no signal when a
			// message is not sent.
			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	/**
	 * No arguments, so the payload is just the 4-byte action code.
	 */
	public void hero_heroTips() {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(264);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	/**
	 * Same layout as hero_heroRebirth under a different action code; changing one layout does not
	 * change the other.
	 */
	public void hero_heroWine(int heroId, int typeId, String heroName) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(334);
			dataStream.writeInt(heroId);
			dataStream.writeInt(typeId);
			if (heroName == null) dataStream.writeBoolean(false);
			else {
				dataStream.writeBoolean(true);
				dataStream.writeUTF(heroName);
			}
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void hero_hireHero(int t, int index) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(32);
			dataStream.writeInt(t);
			dataStream.writeInt(index);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void hero_kick(int t, int position) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(33);
			dataStream.writeInt(t);
			dataStream.writeInt(position);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void hero_namedHeroInfos(int templateId) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(209);
			dataStream.writeInt(templateId);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	/**
	 * The trailing boolean takes one byte (1 for true, 0 for false), so the payload is always 13
	 * bytes.
	 */
	public void hero_persuadeHero(int heroId, int pointIndex, boolean isOffset) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(34);
			dataStream.writeInt(heroId);
			dataStream.writeInt(pointIndex);
			dataStream.writeBoolean(isOffset);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	/**
	 * The int precedes the optional string. Swapping them would shift where the receiver finds the
	 * presence flag.
	 */
	public void hero_positionAlter(int type, String sourceJson) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(311);
			dataStream.writeInt(type);
			if (sourceJson == null) dataStream.writeBoolean(false);
			else {
				dataStream.writeBoolean(true);
				dataStream.writeUTF(sourceJson);
			}
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void hero_rebirth(int index, int type) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(304);
			dataStream.writeInt(index);
			dataStream.writeInt(type);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void hero_refreshHireHeros(String source) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(35);
			if (source == null) dataStream.writeBoolean(false);
			else {
				dataStream.writeBoolean(true);
				dataStream.writeUTF(source);
			}
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void hero_release(int t, int position) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(36);
			dataStream.writeInt(t);
			dataStream.writeInt(position);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void hero_relieveTroop(int index, int pageIndex) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(37);
			dataStream.writeInt(index);
			dataStream.writeInt(pageIndex);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	/**
	 * The third argument is a boolean and takes one byte, giving a fixed 13-byte payload.
	 */
	public void hero_rescue(int type, int index, boolean pageIndex) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(38);
			dataStream.writeInt(type);
			dataStream.writeInt(index);
			dataStream.writeBoolean(pageIndex);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void hero_resetPoints(int index, int type) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(39);
			dataStream.writeInt(index);
			dataStream.writeInt(type);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void hero_selectAddExpType(int bookIndex, int heroIndx, int abortCount) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(262);
			dataStream.writeInt(bookIndex);
			dataStream.writeInt(heroIndx);
			dataStream.writeInt(abortCount);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	/**
	 * The int index comes after the optional string, so its offset depends on the flag. It starts
	 * at byte 9 when sourceJson is null, and at byte 11 plus the encoded string length otherwise.
	 */
	public void hero_send(int type, String sourceJson, int index) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(40);
			dataStream.writeInt(type);
			if (sourceJson == null) dataStream.writeBoolean(false);
			else {
				dataStream.writeBoolean(true);
				dataStream.writeUTF(sourceJson);
			}
			// The receiver must read the flag, and the string if present, before it can locate
			// this int.
			dataStream.writeInt(index);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	/**
	 * Four ints after the code give a fixed 20-byte payload.
	 */
	public void hero_setTroop(int index, int type, int pageIndex, int pos) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(41);
			dataStream.writeInt(index);
			dataStream.writeInt(type);
			dataStream.writeInt(pageIndex);
			dataStream.writeInt(pos);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void hero_speedUpMarch(int index, int type, String sourceJson) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(168);
			dataStream.writeInt(index);
			dataStream.writeInt(type);
			if (sourceJson == null) dataStream.writeBoolean(false);
			else {
				dataStream.writeBoolean(true);
				dataStream.writeUTF(sourceJson);
			}
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void hero_takeHeroFromStorage(int index, String sourceJson) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(341);
			dataStream.writeInt(index);
			if (sourceJson == null) dataStream.writeBoolean(false);
			else {
				dataStream.writeBoolean(true);
				dataStream.writeUTF(sourceJson);
			}
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void hero_train(int type, int heroId, int trainId, boolean isFast) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(42);
			dataStream.writeInt(type);
			dataStream.writeInt(heroId);
			dataStream.writeInt(trainId);
			dataStream.writeBoolean(isFast);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	/**
	 * Three optional strings each carry their own flag, with itemCount between the second and
	 * third. With all three null the payload is 4 + 4 + 4 + 1 + 1 + 4 + 1 = 19 bytes.
	 */
	public void hero_upgradeSegment(int heroid, int itemIndex, String heroids, String itemids, int itemCount, String type) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(342);
			dataStream.writeInt(heroid);
			dataStream.writeInt(itemIndex);
			if (heroids == null) dataStream.writeBoolean(false);
			else {
				dataStream.writeBoolean(true);
				dataStream.writeUTF(heroids);
			}
			if (itemids == null) dataStream.writeBoolean(false);
			else {
				dataStream.writeBoolean(true);
				dataStream.writeUTF(itemids);
			}
			// The position of itemCount depends on whether heroids and itemids were present, so
			// the receiver must read both flags and strings first.
			dataStream.writeInt(itemCount);
			if (type == null) dataStream.writeBoolean(false);
			else {
				dataStream.writeBoolean(true);
				dataStream.writeUTF(type);
			}
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	/**
	 * bookNum travels as an optional string, not as an int; a receiver reading an int here would
	 * misread the stream.
	 */
	public void hero_useExpBook(int heroIndex, int bookIndex, String bookNum) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(263);
			dataStream.writeInt(heroIndex);
			dataStream.writeInt(bookIndex);
			if (bookNum == null) dataStream.writeBoolean(false);
			else {
				dataStream.writeBoolean(true);
				dataStream.writeUTF(bookNum);
			}
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void item_buyItem(int itemId, int t) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(43);
			dataStream.writeInt(itemId);
			dataStream.writeInt(t);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void item_dropItem(String items) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(44);
			if (items == null) dataStream.writeBoolean(false);
			else {
				dataStream.writeBoolean(true);
				dataStream.writeUTF(items);
			}
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void item_getItems() {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(173);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void item_getShopItems() {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(45);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	/**
	 * index is sent as an optional string, so a null index still produces a one-byte field.
	 */
	public void item_openCard(String index) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(230);
			if (index == null) dataStream.writeBoolean(false);
			else {
				dataStream.writeBoolean(true);
				dataStream.writeUTF(index);
			}
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void item_openChest(String index) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(46);
			if (index == null) dataStream.writeBoolean(false);
			else {
				dataStream.writeBoolean(true);
				dataStream.writeUTF(index);
			}
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void item_useItem(String items) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(165);
			if (items == null) dataStream.writeBoolean(false);
			else {
				dataStream.writeBoolean(true);
				dataStream.writeUTF(items);
			}
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void legion_acceptApply(int id) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(47);
			dataStream.writeInt(id);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void legion_addMemeberLimit() {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(48);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void legion_apply(int id) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(49);
			dataStream.writeInt(id);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void legion_applyBattles() {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(297);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void legion_applyList() {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(50);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void legion_battlesPage() {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(298);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void legion_changeAnnounce(String announce) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(51);
			if (announce == null) dataStream.writeBoolean(false);
			else {
				dataStream.writeBoolean(true);
				dataStream.writeUTF(announce);
			}
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void legion_changeName(String name) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(284);
			if (name == null) dataStream.writeBoolean(false);
			else {
				dataStream.writeBoolean(true);
				dataStream.writeUTF(name);
			}
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void legion_create(String name) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(52);
			if (name == null) dataStream.writeBoolean(false);
			else {
				dataStream.writeBoolean(true);
				dataStream.writeUTF(name);
			}
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void legion_eventList(int id) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(53);
			dataStream.writeInt(id);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void legion_getLegionBattle() {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(299);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	/**
	 * Layout is the code, a one-byte boolean, the optional name, then pageIndex. The boolean and
	 * the name flag are both single bytes, so swapping them would keep the length but change their
	 * meaning.
	 */
	public void legion_getList(boolean all, String name, int pageIndex) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(54);
			dataStream.writeBoolean(all);
			if (name == null) dataStream.writeBoolean(false);
			else {
				dataStream.writeBoolean(true);
				dataStream.writeUTF(name);
			}
			// pageIndex follows a field of variable length. It sits at byte 9 when name is null,
			// and at byte 11 plus the encoded name length otherwise.
			dataStream.writeInt(pageIndex);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	public void legion_histroryReport(int pageIndex) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(300);
			dataStream.writeInt(pageIndex);
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}

	/**
	 * The two ints come before the optional heros string, so they always occupy bytes 4 to 11 of
	 * the payload.
	 */
	public void legion_joinLegionBattle(int id, int joinType, String heros) {
		ByteArrayOutputStream dataBytes = null;
		DataOutputStream dataStream = null;
		try {
			dataBytes = new ByteArrayOutputStream();
			dataStream = new DataOutputStream(dataBytes);
			dataStream.writeInt(301);
			dataStream.writeInt(id);
			dataStream.writeInt(joinType);
			if (heros == null) dataStream.writeBoolean(false);
			else {
				dataStream.writeBoolean(true);
				dataStream.writeUTF(heros);
			}
			byte[] bytes = dataBytes.toByteArray();
			dataStream.flush();
			dataStream.close();
			dataBytes.close();

			this.sender.sendMessage(encode(bytes));
		} catch (Exception e) {}
	}
}
