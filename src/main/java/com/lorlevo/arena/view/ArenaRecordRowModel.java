package com.lorlevo.arena.view;

import com.common.valueObject.AthleticReport;

/**
 * Replay action of a record row.
 */
public interface ArenaRecordRowModel {
	void viewArenaRecord(AthleticReport report);
}
