package com.lorlevo.func.view;

import com.common.valueObject.NamedHeroTipBean;

/**
 * Go-to action of a named-hero row.
 */
public interface FuncHeroRowModel {
	void toHeroPlace(NamedHeroTipBean tip);
}
