package com.lorlevo.nation.view;

import com.common.valueObject.NationBean;

/**
 * Action of a nation row.
 */
public interface NationRowModel {
	void action(NationBean nation);
}
