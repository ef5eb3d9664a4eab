/*
 * Carries one mail: a server time, a mail type, a read flag, sender, title and content strings, an
 * id, a battle report string and two nested objects, a DropResult and a FiefInfoBean. The nested
 * objects are stored by reference and stay null in a mail where they were never set.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by MailBeanReader.
 */
public class MailBean {
	/**
	 * Declared long, so values above 2,147,483,647 fit.
	 */
	private long serverTime;
	private int mailType;
	/**
	 * Read through isReaded, the bean is-prefix for booleans; false until setReaded(true) is
	 * called.
	 */
	private boolean readed;
	private String playerName;
	private String title;
	private String content;
	private String mailId;
	private String battleReport;
	/**
	 * Null unless setBattleResult is called, so readers should check before dereferencing it; the
	 * same applies to enemyFief.
	 */
	private DropResult battleResult;
	private FiefInfoBean enemyFief;

	public long getServerTime() {
		return serverTime;
	}

	public void setServerTime(long serverTime) {
		this.serverTime = serverTime;
	}

	public int getMailType() {
		return mailType;
	}

	public void setMailType(int mailType) {
		this.mailType = mailType;
	}

	public boolean isReaded() {
		return readed;
	}

	public void setReaded(boolean readed) {
		this.readed = readed;
	}

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getMailId() {
		return mailId;
	}

	public void setMailId(String mailId) {
		this.mailId = mailId;
	}

	public String getBattleReport() {
		return battleReport;
	}

	public void setBattleReport(String battleReport) {
		this.battleReport = battleReport;
	}

	public DropResult getBattleResult() {
		return battleResult;
	}

	public void setBattleResult(DropResult battleResult) {
		this.battleResult = battleResult;
	}

	public FiefInfoBean getEnemyFief() {
		return enemyFief;
	}

	public void setEnemyFief(FiefInfoBean enemyFief) {
		this.enemyFief = enemyFief;
	}
}
