package com.lorlevo.relation.view;

import com.common.valueObject.FriendRelationBean;

/**
 * Actions of a relation row.
 */
public interface RelationRowModel {
	void deleteRelation(FriendRelationBean relation);

	void viewPlayerInfo(FriendRelationBean relation);
}
