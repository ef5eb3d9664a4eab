/*
 * Describes one main quest: id, name, description, target, award description, a script string and
 * a finish flag, each kept exactly as set.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by MainQuestBeanReader.
 */
public class MainQuestBean {
	private String awardDesc;
	/**
	 * Read through isFinish; false until set, and not derived from target or any other field.
	 */
	private boolean finish;
	/**
	 * Held as a plain String; nothing in this class runs or parses it.
	 */
	private String script;
	private String target;
	private String questDesc;
	private int questId;
	private String questName;

	public String getAwardDesc() {
		return awardDesc;
	}

	public void setAwardDesc(String awardDesc) {
		this.awardDesc = awardDesc;
	}

	public boolean isFinish() {
		return finish;
	}

	public void setFinish(boolean finish) {
		this.finish = finish;
	}

	public String getScript() {
		return script;
	}

	public void setScript(String script) {
		this.script = script;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getQuestDesc() {
		return questDesc;
	}

	public void setQuestDesc(String questDesc) {
		this.questDesc = questDesc;
	}

	public int getQuestId() {
		return questId;
	}

	public void setQuestId(int questId) {
		this.questId = questId;
	}

	public String getQuestName() {
		return questName;
	}

	public void setQuestName(String questName) {
		this.questName = questName;
	}
}
