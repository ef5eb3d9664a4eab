package com.ixlaRo;
import framework.server.game.IMessageSender;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

/**
 * Builds one client request per method and hands it to the sender. Each body starts with a
 * big-endian int that tells the request kind, then writes that request's fields in a fixed order.
 * Every method here uses a different leading int. The reader on the other side must take the
 * fields in the same order and width, so reordering a write or changing int to long alters the
 * message.
 */
public class ClientActionFactroy {
    private final IMessageSender sender;


    /**
     * Body is 12 bytes: the leading int, then legionId, then playerId, each 4 bytes big-endian.
     * For example, 55, 3, 7 gives 00 00 00 37 | 00 00 00 03 | 00 00 00 07.
     */
    public void legion_kick(int legionId, int playerId) {
        // Any exception in building or sending is caught and dropped in every method of this
        // class. The caller gets no return value or signal, and nothing is sent if the failure
        // comes before sendMessage.
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            // The leading int is the only thing that tells this request apart from one with the
            // same field layout, such as legion_transferLeader below.
            dos.writeInt(55);
            dos.writeInt(legionId);
            dos.writeInt(playerId);
            // DataOutputStream writes straight through to the ByteArrayOutputStream and keeps no
            // buffer of its own. Taking the array before flush therefore already holds every byte.
            // If a buffering stream is put in between, the array must be taken after flush.
            byte[] data = bos.toByteArray();
            // Flushing and closing an in-memory stream holds no outside resource. These calls do
            // not change the array already taken.
            dos.flush();
            dos.close();
            bos.close();
            // The raw body goes through encode before sending, so sender never sees the bare bytes
            // built above.
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    /**
     * Body is 8 bytes: the leading int and legionId.
     */
    public void legion_members(int legionId) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(56);
            dos.writeInt(legionId);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    /**
     * Requests with no fields send only the 4-byte leading int. legion_myLegion, legion_quit, the
     * mall page, and the nation list and page requests below follow the same pattern.
     */
    public void legion_militaryList() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(57);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void legion_myLegion() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(58);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    /**
     * Body is 16 bytes: the leading int, legionId, playerId, then rank.
     */
    public void legion_promote(int legionId, int playerId, int rank) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(59);
            dos.writeInt(legionId);
            dos.writeInt(playerId);
            dos.writeInt(rank);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void legion_quit() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(60);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void legion_refuseApply(int playerId) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(61);
            dos.writeInt(playerId);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void legion_transferLeader(int legionId, int playerId) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(62);
            dos.writeInt(legionId);
            dos.writeInt(playerId);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    /**
     * The boolean is written as a single byte, 1 for true and 0 for false. The body is 4 + 4 + 1 =
     * 9 bytes.
     */
    public void mail_deleteAllMail(int mailType, boolean flag) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(184);
            dos.writeInt(mailType);
            dos.writeBoolean(flag);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    /**
     * Strings are sent as a presence byte and, only when present, a writeUTF value. A null mailId
     * gives a 5-byte body: the int and a 0 byte. An empty string gives the int, a 1 byte and a
     * zero length, so null and "" stay distinct on the wire.
     */
    public void mail_deleteMail(String mailId) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(153);
            // The presence byte must come before the string. The reader needs it to know whether a
            // length prefix follows.
            if (mailId == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                // writeUTF puts a 2-byte length before the modified UTF-8 bytes. "abc" makes the
                // body 4 + 1 + 2 + 3 = 10 bytes. Text over 65535 encoded bytes makes writeUTF
                // throw, and the catch then drops the whole request.
                dos.writeUTF(mailId);
            }
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    /**
     * page and pageSize are passed as given. Nothing here checks for zero, negative or
     * out-of-range values.
     */
    public void mail_getMailPage(int page, int pageSize) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(154);
            dos.writeInt(page);
            dos.writeInt(pageSize);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    /**
     * Same layout as mail_getMailPage. Only the leading int differs.
     */
    public void mail_getUnreadMailPage(int page, int pageSize) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(155);
            dos.writeInt(page);
            dos.writeInt(pageSize);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void mail_markAsReaded(String mailId) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(156);
            if (mailId == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(mailId);
            }
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    /**
     * Two optional strings, each with its own presence byte. Title comes before content, so a null
     * title still leaves the content field in its place. With both null the body is 4 + 1 + 1 = 6
     * bytes.
     */
    public void mail_sendGmMail(String title, String content) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(159);
            if (title == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(title);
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

    /**
     * Three optional strings in the order receiver, title, content. Each is independently null or
     * present, and a null field takes one byte.
     */
    public void mail_sendMail(String receiver, String title, String content) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(157);
            if (receiver == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(receiver);
            }
            if (title == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(title);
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

    /**
     * itemId and count are sent unchecked. A zero or negative count reaches the sender as is.
     */
    public void mall_exchangeMallItem(int itemId, int count) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(175);
            dos.writeInt(itemId);
            dos.writeInt(count);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void mall_getMallPage() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(176);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    /**
     * x and y are plain 4-byte ints, with no bounds applied here.
     */
    public void map_aroundFields(int x, int y) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(185);
            dos.writeInt(x);
            dos.writeInt(y);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void map_checkAroundCity(int x, int y) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(199);
            dos.writeInt(x);
            dos.writeInt(y);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void map_enemyAroundCitys(int nationId) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(189);
            dos.writeInt(nationId);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void map_enemyCitys(int nationId, int page, int pageSize) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(186);
            dos.writeInt(nationId);
            dos.writeInt(page);
            dos.writeInt(pageSize);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void map_enemyFiefs(int nationId, int page) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(187);
            dos.writeInt(nationId);
            dos.writeInt(page);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void map_enemyNations(int nationId) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(188);
            dos.writeInt(nationId);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    /**
     * Body is 16 bytes: the leading int, x, y and range.
     */
    public void map_getMapData(int x, int y, int range) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(63);
            dos.writeInt(x);
            dos.writeInt(y);
            dos.writeInt(range);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    /**
     * Same layout as map_getMapData. Only the leading int differs.
     */
    public void map_getSecMapData(int x, int y, int range) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(348);
            dos.writeInt(x);
            dos.writeInt(y);
            dos.writeInt(range);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    /**
     * Field order is mapId, then x, then y. Swapping x and y would still produce a valid-looking
     * 16-byte body.
     */
    public void map_giveUpResourcePoint(int mapId, int x, int y) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(139);
            dos.writeInt(mapId);
            dos.writeInt(x);
            dos.writeInt(y);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    /**
     * A null cityName sends a 0 presence byte with no string.
     */
    public void map_searchCity(String cityName) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(256);
            if (cityName == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(cityName);
            }
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void nation_ally(int nationId) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(64);
            dos.writeInt(nationId);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void nation_change(int nationId) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(309);
            dos.writeInt(nationId);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    /**
     * A null announce sends only a 0 presence byte. The length limit of writeUTF applies to long
     * text, and a longer announce is dropped silently.
     */
    public void nation_changeAnnounce(String announce) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(241);
            if (announce == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(announce);
            }
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void nation_changePage() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(310);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void nation_create(int nationId) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(290);
            dos.writeInt(nationId);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void nation_createNation() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(65);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void nation_createPage() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(291);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    /**
     * The amounts are 8-byte longs, unlike the 4-byte fields elsewhere. The body is 4 + 8 + 8 = 20
     * bytes.
     */
    public void nation_donateResources(long firstAmount, long secondAmount) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(66);
            // firstAmount must be written before secondAmount. Both have the same type, so
            // swapping them goes unnoticed by the format.
            dos.writeLong(firstAmount);
            dos.writeLong(secondAmount);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    /**
     * This request takes a single int amount, not the pair of longs used by
     * nation_donateResources.
     */
    public void nation_fastDonateResources(int amount) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(67);
            dos.writeInt(amount);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void nation_getAllyList() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(68);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void nation_getApplyAllyList() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(69);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void nation_getCanAllyList() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(70);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void nation_getNationInfoResponse() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(71);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void nation_getNationList() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(72);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void nation_getNationStat(int nationId) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(218);
            dos.writeInt(nationId);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void nation_joinCreate(int nationId) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(292);
            dos.writeInt(nationId);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void nation_pastApply(int nationId) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(74);
            dos.writeInt(nationId);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    public void nation_relieveAlly(int nationId) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(75);
            dos.writeInt(nationId);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    /**
     * Body is 8 bytes: the leading int and roomId.
     */
    public void pvpBattle_cancelPvpRoom(int roomId) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(313);
            dos.writeInt(roomId);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }

    /**
     * Two optional strings followed by a fixed int. With both strings null the body is 4 + 1 + 1 +
     * 4 = 10 bytes. With name "ab" and a null password it is 4 + 1 + 2 + 2 + 1 + 4 = 14 bytes.
     */
    public void pvpBattle_createPvpRoom(String roomName, String password, int roomType) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(314);
            if (roomName == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(roomName);
            }
            if (password == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(password);
            }
            // roomType comes after both string fields. Its offset therefore depends on which
            // strings are present and how long they are, so the reader must parse the strings
            // first.
            dos.writeInt(roomType);
            byte[] data = bos.toByteArray();
            dos.flush();
            dos.close();
            bos.close();
            sender.sendMessage(encode(data));
        } catch (Exception e) {
        }
    }
}
