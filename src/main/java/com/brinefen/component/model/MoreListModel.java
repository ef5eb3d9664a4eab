package com.brinefen.component.model;

import com.brinefen.component.ListComponent;

/**
 * A list that can fetch more rows: a button (or, while loading, an animation) after the last row.
 */
public interface MoreListModel extends ListModel {
	public boolean isCanGetMore(ListComponent list);

	public boolean isLoading(ListComponent list);
}
