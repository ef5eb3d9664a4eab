/*
 * Supplies a page indicator's page count and its current page.
 */
package com.brinefen.component.model;

import com.brinefen.component.PageComponent;

public interface PageModel {
	public int getCurrentPage(PageComponent page);

	public int getPageNum(PageComponent page);
}
