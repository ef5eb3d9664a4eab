package com.lorlevo.arena.view;

import com.common.valueObject.AthleticPlayer;

/**
 * Challenge action of an opponent row.
 */
public interface ArenaMainRowModel {
	void chanllenge(AthleticPlayer player);
}
