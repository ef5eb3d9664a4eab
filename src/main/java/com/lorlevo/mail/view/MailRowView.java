/*
 * Draws one mail entry in the mailbox list and turns taps on it into delete or open actions on its
 * MailItemModel. init loads both the read and unread layouts from mail_row.bin and binds text
 * models to each. It keeps the layout that matches the mail's read state as the row to paint and
 * touch. The constructor looks up the row's type text once from properties, while the title and
 * send time are read from the MailBean each time a model is asked.
 */
package com.lorlevo.mail.view;

import com.common.valueObject.MailBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.mail.object.MailManager;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 每行对应的View
 * <p>
 * 和UI组合了com紧密相关。
 */
public class MailRowView {
	private Component rowComponent; // 每行
	private Component cover; // 封面

	private Object obj;

	private UI ui;

	private Component readCom; // 已读邮件
	private Component unReadCom; // 未读邮件
	private final String LABEL_READ_COM = "已读邮件";
	private final String LABEL_UNREAD_COM = "未读邮件";

	private final String LABEL_READ_TYPE = "已读类型";
	private final String LABEL_READ_TITLE = "已读标题";
	private final String LABEL_READ_TIME = "已读时间";
	private final String LABEL_READ_CLOSE = "删除已读";

	private final String LABEL_UNREAD_TYPE = "未读类型";
	private final String LABEL_UNREAD_TITLE = "未读标题";
	private final String LABEL_UNREAD_TIME = "未读时间";
	private final String LABEL_UNREAD_CLOSE = "删除未读";

	private final String LABEL_READ_COM_COVER = "已读面";
	private final String LABEL_UNREAD_COM_COVER = "未读面";
	private Component readCover;
	private Component unreadCover;

	// 邮件内容
	private MailBean mailBean;

	private MailItemModel model;
	
	private Properties properties;
	private String mailType;

	/**
	 * properties must be non-null here, since the constructor resolves the type text at once.
	 */
	public MailRowView(MailBean mailBean, MailItemModel model, Properties properties) {
		super();
		this.mailBean = mailBean;
		this.model = model;
		this.properties = properties;
		mailType = getType();
	}
	
	private String getType() {
		// The key is the prefix plus the numeric mail type, so type 3 reads key 邮件标题类型.3; a
		// missing entry becomes an empty string.
		String type = properties.getProperties("邮件标题类型." + String.valueOf(mailBean.getMailType()));
		if (type == null) {
			type = "";
		}
		return type;
	}

	public int getHeight() {
		return rowComponent.getHeight();
	}

	public void init(Hashtable images, int w) {
		try {
			// 通过配置文件载入UI
			ui = new UI(GameMIDlet.getUiPath() + "mail_row.bin", images,
					PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);

			// 获取面组件
			readCover = ui.getComponent(LABEL_READ_COM_COVER);
			unreadCover = ui.getComponent(LABEL_UNREAD_COM_COVER);

			readCom = ui.getComponent(LABEL_READ_COM);
			unReadCom = ui.getComponent(LABEL_UNREAD_COM);
			// Both layouts are sized even though only one is shown; the read state is fixed at the
			// moment init runs.
			readCom.setAllWidth(w);
			unReadCom.setAllWidth(w);

			if (mailBean.isReaded()) { // 已读邮件
				rowComponent = readCom;
				cover = readCover;
			} else { // 未读邮件
				rowComponent = unReadCom;
				cover = unreadCover;
			}

			// One model serves the read and unread layouts and tells them apart by label; labels
			// it does not know get null.
			TextModel labelModel = new TextModel() {
				public String getText(TextComponent com) {
					if (com.getLabel().equals(LABEL_READ_TYPE)) {
						return mailType;
					} else if (com.getLabel().equals(LABEL_READ_TIME)) {
						return MailManager.getInstance().getSendTime(mailBean);
					} else if (com.getLabel().equals(LABEL_UNREAD_TYPE)) {
						return mailType;
					} else if (com.getLabel().equals(LABEL_UNREAD_TIME)) {
						return MailManager.getInstance().getSendTime(mailBean);
					} else {
						return null;
					}
				}
			};

			TextFieldModel titleModel = new TextFieldModel() {
				public String getContent(TextFieldComponent com) {
					if (com.getLabel().equals(LABEL_READ_TITLE)) {
						// Mail type 3 shows the sender's name before the title, joined by a colon,
						// as in sender:title.
						if (mailBean.getMailType() == 3) {
							return (mailBean.getPlayerName() + ":" + mailBean.getTitle());
						} else {
							return mailBean.getTitle();
						}
					} else if (com.getLabel().equals(LABEL_UNREAD_TITLE)) {
						if (mailBean.getMailType() == 3) {
							return (mailBean.getPlayerName() + ":" + mailBean.getTitle());
						} else {
							return mailBean.getTitle();
						}
					} else {
						return "";
					}
				}
			};
			((TextComponent) ui.getComponent(LABEL_READ_TYPE)).setModel(labelModel);
			((TextComponent) ui.getComponent(LABEL_READ_TIME)).setModel(labelModel);
			((TextFieldComponent) ui.getComponent(LABEL_READ_TITLE)).setModel(titleModel);
			((TextComponent) ui.getComponent(LABEL_UNREAD_TYPE)).setModel(labelModel);
			((TextComponent) ui.getComponent(LABEL_UNREAD_TIME)).setModel(labelModel);
			((TextFieldComponent) ui.getComponent(LABEL_UNREAD_TITLE)).setModel(titleModel);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}

	public void paint(Graphics g, int x, int y, boolean focus) {
		if (focus) {
			cover.getFocused();
		} else {
			cover.loseFocused();
		}

		rowComponent.paint(g, x - rowComponent.getX(), y - rowComponent.getY());
	}

	public void pointerPressed(int x, int y) {
		// A tap on a button highlights just that button; a tap anywhere else focuses the whole
		// row.
		obj = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), x, y);
		if (obj instanceof ButtonComponent) {
			((ButtonComponent) obj).getFocused();
		} else {
			rowComponent.getFocused();
		}
	}

	public void pointerReleased(int x, int y) {
		// Only a release over the same component that was pressed takes effect: a delete button
		// deletes the mail and any other spot opens it, while sliding off cancels.
		if (rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), x, y) == obj) {
			if ((obj instanceof ButtonComponent)
					&& (((ButtonComponent) obj).getLabel() != null)
					&& ((((ButtonComponent) obj).getLabel().equals(LABEL_UNREAD_CLOSE)) || (((ButtonComponent) obj).getLabel().equals(LABEL_READ_CLOSE)))) {
				model.delete();
			} else {
				model.viewContent();
			}
		}
		// Clears whichever highlight pointerPressed set.
		if (obj instanceof ButtonComponent) {
			((ButtonComponent) obj).loseFocused();
		} else {
			rowComponent.loseFocused();
		}
	}
}
