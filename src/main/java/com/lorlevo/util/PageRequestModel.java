package com.lorlevo.util;

/**
 * A view showing server data page by page.
 */
public interface PageRequestModel {
	public void doRequest(int page);

	public void refreshBtnStatus();
}
