package com.lorlevo.legion.view;

/**
 * Actions of an applicant row.
 */
public interface LegionVerifyModel {
	void agree();

	void refuse();
}
