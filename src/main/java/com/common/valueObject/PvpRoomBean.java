/*
 * Describes one room: a mode int, two arrays of SimplePlayerInfoBean, name and password strings,
 * the creator's id, a long time value and the room id. Accessors store and return values without
 * validation, and the arrays are shared by reference.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by PvpRoomBeanReader.
 */
public class PvpRoomBean {
	private int pvpMode;
	/**
	 * attacks and defends may differ in length or be null; no size limit is enforced here.
	 */
	private SimplePlayerInfoBean[] attacks;
	private SimplePlayerInfoBean[] defends;
	private String roomName;
	/**
	 * Held as a plain String and returned unchanged by getRoomPwd; no comparison logic lives in
	 * this class.
	 */
	private String roomPwd;
	private int roomCreaterId;
	/**
	 * A long field; the class gives it no unit.
	 */
	private long battleTime;
	private int id;

	public int getPvpMode() {
		return pvpMode;
	}

	public void setPvpMode(int pvpMode) {
		this.pvpMode = pvpMode;
	}

	public SimplePlayerInfoBean[] getAttacks() {
		return attacks;
	}

	public void setAttacks(SimplePlayerInfoBean[] attacks) {
		this.attacks = attacks;
	}

	public SimplePlayerInfoBean[] getDefends() {
		return defends;
	}

	public void setDefends(SimplePlayerInfoBean[] defends) {
		this.defends = defends;
	}

	public String getRoomName() {
		return roomName;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	public String getRoomPwd() {
		return roomPwd;
	}

	public void setRoomPwd(String roomPwd) {
		this.roomPwd = roomPwd;
	}

	public int getRoomCreaterId() {
		return roomCreaterId;
	}

	public void setRoomCreaterId(int roomCreaterId) {
		this.roomCreaterId = roomCreaterId;
	}

	public long getBattleTime() {
		return battleTime;
	}

	public void setBattleTime(long battleTime) {
		this.battleTime = battleTime;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
