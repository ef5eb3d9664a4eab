package com.lorlevo.mail.view;

/**
 * Actions of a mail row.
 */
public interface MailItemModel {
	void delete();

	void viewContent();
}
