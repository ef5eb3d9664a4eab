/*
 * Shows a confirmation prompt before mail is deleted and, on confirm, replaces itself with a
 * loading view and sends the matching delete request. One constructor serves bulk deletes by mail
 * type and read filter, the other a single delete by mail ids. deleteType picks both the prompt
 * text in getText and the request in touchAction. init binds the prompt component to this view as
 * its text model.
 */
package com.lorlevo.mail.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.util.Hashtable;

/**
 * 确认删除邮件View
 * 
 */
public class DeleteMailView extends DefaultView implements TextModel {
	private final String LABEL_TEXT_PROMPT = "提示";
	private final String LABEL_BUTTON_CONFIRM = "确定";
	private final String LABEL_BUTTON_CANCEL = "取消";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	/**
	 * Fields the chosen constructor does not set keep their defaults (0, false or null), so
	 * deleteType must match the constructor used: DELETE_ITEM needs mailIds, and other types need
	 * mailType and isDeleteRead.
	 */
	private int deleteType; // 单封邮件或全部删除
	private int mailType; // 邮件类型
	private boolean isDeleteRead; // 删除全部邮件或已读邮件
	private Properties properties;
	private String mailIds;

	/**
	 * 
	 * @param deleteType邮件删除类型
	 * @param mailType邮件类型
	 * @param isDeleteRead
	 *            是否只删除已读邮件
	 * @param properties配置文件
	 */
	public DeleteMailView(int deleteType, int mailType, boolean isDeleteRead,
			Properties properties) {
		super("delete_mail.bin");
		this.deleteType = deleteType;
		this.mailType = mailType;
		this.isDeleteRead = isDeleteRead;
		this.properties = properties;
	}

	/**
	 * 
	 * @param deleteType邮件删除类型
	 * @param mailIds邮件唯一ID
	 * @param properties配置文件
	 */
	public DeleteMailView(int deleteType, String mailIds,
			Properties properties) {
		super("delete_mail.bin");
		this.deleteType = deleteType;
		this.mailIds = mailIds;
		this.properties = properties;
	}

	public String getText(TextComponent component) {
		// An unmatched deleteType gives null instead of a prompt.
		switch (deleteType) {
		case MailView.DELETE_ALL: // 删除所有邮件
			return properties.getProperties("mail_main.删除全部邮件提示");
		case MailView.DELETE_READ: // 删除已读邮件
			return properties.getProperties("mail_main.删除已读邮件提示");
		case MailView.DELETE_ITEM: // 删除单条邮件
			return properties.getProperties("mail_main.删除单条邮件提示");

		default:
			return null;
		}
	}

	protected void init(UI ui, Hashtable images, int w, int h) {
		((TextComponent) ui.getComponent(LABEL_TEXT_PROMPT)).setModel(this);
	}

	protected void release() {
		super.release();
	}

	/**
	 * Buttons are told apart by their label text, so these constants must equal the labels in the
	 * layout; close and cancel only dismiss the dialog.
	 */
	protected void touchAction(Object component) {
		if (component instanceof ButtonComponent) {
			Component com = ((ButtonComponent) component);
			if (com.getLabel() != null) {
				if (com.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if (com.getLabel().equals(LABEL_BUTTON_CONFIRM)) {
					getParent().removeView(this);
					if (deleteType == MailView.DELETE_ITEM) { // 删除单封邮件
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().mail_deleteMail(
								mailIds);
					} else { // 删除所有邮件
						// Both DELETE_ALL and DELETE_READ land here; isDeleteRead, not deleteType,
						// tells the request which of the two it is.
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory()
								.mail_deleteAllMail(mailType, isDeleteRead);
					}

				} else if (com.getLabel().equals(LABEL_BUTTON_CANCEL)) {
					getParent().removeView(this);
				}
			}
		}
	}
}
