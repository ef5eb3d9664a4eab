/*
 * Event carrying a FriendRelationBean with two int codes, relationType and updateType. All are
 * written through setters, and no getters are defined here.
 */
package com.common.events;

import com.common.valueObject.FriendRelationBean;

public class FriendRelationUpdate {
	private FriendRelationBean bean;
	private int relationType;
	private int updateType;

	public void setBean(FriendRelationBean bean) {
		this.bean = bean;
	}

	public void setRelationType(int relationType) {
		this.relationType = relationType;
	}

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}
}
