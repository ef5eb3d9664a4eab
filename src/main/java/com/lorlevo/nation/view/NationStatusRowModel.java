package com.lorlevo.nation.view;

import com.common.valueObject.NationStatBean;

/**
 * Action of a war status row.
 */
public interface NationStatusRowModel {
	void doNationStatusAction(NationStatBean stat);
}
