/*
 * Event describing one chat message: its channel, the text in msg, the recipient in toPlayer, and
 * several fields about the sender. The sender fields are its name, title, type, fromPlayerVipLv,
 * nation flag, special title and the gm and leader flags. Every field is a plain value set
 * independently, so the producer must fill in each one it needs.
 */
package com.common.events;

public class ChatMsgEvent {
	private int channel;
	private String fromPlayer;
	private String fromPlayerTitle;
	/**
	 * The int fields fromPlayerType and fromPlayerVipLv default to zero when left unset, as
	 * channel does.
	 */
	private int fromPlayerType;
	private int fromPlayerVipLv;
	/**
	 * gm has a setter but no getter in this class, unlike every other field here.
	 */
	private boolean gm;
	private boolean leader;
	private String msg;
	private String nationFlag;
	/**
	 * selfWords is stored as its own flag, and nothing here derives it by comparing fromPlayer
	 * with toPlayer.
	 */
	private boolean selfWords;
	private String specialTitle;
	private String toPlayer;

	public int getChannel() {
		return channel;
	}

	public String getFromPlayer() {
		return fromPlayer;
	}

	public String getFromPlayerTitle() {
		return fromPlayerTitle;
	}

	public int getFromPlayerType() {
		return fromPlayerType;
	}

	public int getFromPlayerVipLv() {
		return fromPlayerVipLv;
	}

	public boolean getLeader() {
		return leader;
	}

	public String getMsg() {
		return msg;
	}

	public String getNationFlag() {
		return nationFlag;
	}

	public boolean getSelfWords() {
		return selfWords;
	}

	public String getSpecialTitle() {
		return specialTitle;
	}

	public String getToPlayer() {
		return toPlayer;
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}

	public void setFromPlayer(String fromPlayer) {
		this.fromPlayer = fromPlayer;
	}

	public void setFromPlayerTitle(String fromPlayerTitle) {
		this.fromPlayerTitle = fromPlayerTitle;
	}

	public void setFromPlayerType(int fromPlayerType) {
		this.fromPlayerType = fromPlayerType;
	}

	public void setFromPlayerVipLv(int fromPlayerVipLv) {
		this.fromPlayerVipLv = fromPlayerVipLv;
	}

	public void setGm(boolean gm) {
		this.gm = gm;
	}

	public void setLeader(boolean leader) {
		this.leader = leader;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setNationFlag(String nationFlag) {
		this.nationFlag = nationFlag;
	}

	public void setSelfWords(boolean selfWords) {
		this.selfWords = selfWords;
	}

	public void setSpecialTitle(String specialTitle) {
		this.specialTitle = specialTitle;
	}

	public void setToPlayer(String toPlayer) {
		this.toPlayer = toPlayer;
	}
}
