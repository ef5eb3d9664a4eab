/*
 * Mail composing screen. The receiver, title and content values are edited through TextInput
 * popups whose listeners write results back into fields, and getText and getContent serve them to
 * the bound components. The tab row comes from MailManager's tab names; tapping a tab hands
 * switching to MailManager.open. Send checks the three values in order, pushes a LoadingView and
 * calls mail_sendMail. The handler, registered in init and removed in release, pops that view and
 * reports the result.
 */
package com.lorlevo.mail.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.lorlevo.GameMIDlet;
import com.lorlevo.mail.object.MailManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 新建邮件界面类。
 */
public class CreateMailView extends DefaultView implements TabModel, TextModel, TextFieldModel {

	// 标签名：标签
	private final String LABEL_TAB = "标签";

	// 标签名：收件人
	private final String LABEL_TEXT_RECEIVER = "收件人";

	// 标签名：收件人栏按钮
	private final String LABEL_BUTTON_RECEIVER = "收件人栏";

	// 标签名：标题
	private final String LABEL_TEXT_TITLE = "标题";

	// 标签名：标题栏按钮
	private final String LABEL_BUTTON_TITLE = "标题栏";

	// 标签名：内容
	private final String LABEL_TEXT_CONTENT = "内容";

	// 标签名：好友按钮
	private final String LABEL_BUTTON_FRIEND = "好友";

	// 标签名：关闭按钮
	private final String LABEL_BUTTON_CLOSE = "关闭";

	// 标签名：发送按钮
	private final String LABEL_BUTTON_SEND = "发送";

	// 收件人
	private String receiver = "";

	// 主题
	private String title = "";

	// 内容
	private String content;

	// 索引
	private int index;

	// 收件人长度
	private String receiverLengthLimit;

	// 内容为空提示
	private String contentEmptyTmp;

	// 主题为空提示
	private String titleEmptyTmp;

	// 收件人为空提示
	private String receiverEmptyTmp;

	// 邮件发送成功提示
	private String mailSendSuccess;

	// 小屏机型下的邮件内容文本框
	private TextFieldComponent mailContentCom;

	private static final int ADDITION_ACCOUNT_LENGTH = 7;

	/**
	 * Language properties read in init for the prompt texts, so they must be non-null by then.
	 */
	private Properties properties;

	/**
	 * Receives the send-mail reply; active only between init and release.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {

		public void onMailSendMailRes(CommonResponse response) {
			// Pops the LoadingView pushed when the send was issued.
			getParent().removeView(getParent().getCurrentView());
			if (response.get_ok() == 1) {
				// On success title and content are cleared while receiver is kept.
				title = "";
				content = "";
				getParent().addView(new InfoDialogView(mailSendSuccess));
			} else {
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}

	};

	/**
	 * 构造新建邮件界面类。
	 * @param index 索引
	 * @param properties 语言文件
	 */
	public CreateMailView(int index, Properties properties) {
		// Layout resource holding the tab, text components and buttons looked up by label.
		super("create_mail.bin");
		this.index = index;
		this.properties = properties;
	}
	
	/**
	 * Unlike getText, labels other than content get null rather than an empty string.
	 */
	public String getContent(TextFieldComponent com) {
		if(com.getLabel().equals(LABEL_TEXT_CONTENT))
			return content;
		return null;
	}

	/**
	 * The selected tab is fixed by the constructor argument; tab taps go through MailManager.open
	 * instead of changing it.
	 */
	public int getSelectedIndex(TabComponent com) {
		return index;
	}

	/**
	 * Tab count and texts both come from the same MailManager name array, so a requested index is
	 * within its bounds.
	 */
	public int getTabNum(TabComponent com) {
		return MailManager.getInstance().getTabNames().length;
	}

	public String getTabText(TabComponent com, int index) {
		return MailManager.getInstance().getTabNames()[index];
	}

	public String getText(TextComponent com) {
		if(com.getLabel().equals(LABEL_TEXT_RECEIVER))
			return receiver;
		else if(com.getLabel().equals(LABEL_TEXT_TITLE))
			return title;
		else
			return "";
	}

	/**
	 * Binds this object as model for all four components before reading the prompt texts.
	 */
	protected void init(UI ui, Hashtable view, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);

		((TabComponent) ui.getComponent(LABEL_TAB)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_RECEIVER)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_TITLE)).setModel(this);
		((TextFieldComponent) ui.getComponent(LABEL_TEXT_CONTENT)).setModel(this);

		// Only on the small machine type is the content field stored; elsewhere the pointer
		// methods skip forwarding.
		if (GameMIDlet.isMinMachineType) {
			mailContentCom = (TextFieldComponent) ui.getComponent(LABEL_TEXT_CONTENT);
		}

		contentEmptyTmp = properties.getProperties("mail_main.内容为空提示");
		titleEmptyTmp = properties.getProperties("mail_main.主题为空提示");
		receiverEmptyTmp = properties.getProperties("mail_main.收件人为空提示");
		mailSendSuccess = properties.getProperties("mail_main.邮件发送成功提示");
	}

	public boolean isPaintByDefault() {
		return true;
	}

	/**
	 * Draws nothing; tab content is left to default painting, as isPaintByDefault returns true.
	 */
	public void paintTabContent(TabComponent com, Graphics g, int x, int y,
			int width, int height, int index) {
		
	}
	
	protected void pointerDragged(int x, int y) {
		if (mailContentCom != null)
			mailContentCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	protected void pointerPressed(int x, int y) {
		if (mailContentCom != null)
			mailContentCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		if (mailContentCom != null)
			mailContentCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	/**
	 * Lets other code set the receiver; the component shows it the next time getText is called.
	 */
	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	protected void release() {
		super.release();

		EventHandlerManager.getInstance().removeHandler(handler);
	}

	protected void touchAction(Object object) {
		if (object instanceof ButtonComponent) {
			ButtonComponent com = (ButtonComponent) object;
			if (com.getLabel() != null) {
				// 处理点击【关闭】
				if (com.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} 

				// 处理点击【好友】
				else if (com.getLabel().equals(LABEL_BUTTON_FRIEND)) {
					getParent().addView(new MailFriendListView());
				}

				// 处理点击【收件人栏】
				else if (com.getLabel().equals(LABEL_BUTTON_RECEIVER)) {
					// The listener stores whatever the popup returns as the receiver; the current
					// receiver is passed in as the initial text.
					TextInput input = TextInputFactory.getTextInput();
					input.setListener(new TextInputListener() {

						public void input(String input) {
							receiver = input;
						}

					});
					input.toInput(0, 14, receiver);
				}

				// 处理点击【标题栏】
				else if (com.getLabel().equals(LABEL_BUTTON_TITLE)) {
					TextInput input = TextInputFactory.getTextInput();
					input.setListener(new TextInputListener() {

						public void input(String input) {
							title = input;
						}

					});
					input.toInput(0, 20, title);
				} 

				// 处理点击【发送】
				else if (com.getLabel().equals(LABEL_BUTTON_SEND)) {
					// The three checks run in order receiver, title, content; the first empty one
					// shows its prompt and nothing is sent.
					if (receiver == null || "".equals(receiver)) {
						getParent().addView(new InfoDialogView(receiverEmptyTmp));
						return;
					}

					if (title == null || "".equals(title)) {
						getParent().addView(new InfoDialogView(titleEmptyTmp));
						return;
					}

					if (content == null || "".equals(content)) {
						getParent().addView(new InfoDialogView(contentEmptyTmp));
						return;
					}

					// The LoadingView pushed here is the one the handler removes when the reply
					// arrives.
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().mail_sendMail(receiver,
							title, content);
				}
			}
		} else if (object instanceof TextFieldComponent) {
			TextFieldComponent com = (TextFieldComponent) object;
			if (com.getLabel() != null) {
				if (com.getLabel().equals(LABEL_TEXT_CONTENT)) {
					// Tapping the content field, not a button, opens the editor for the mail body,
					// starting from the current content.
					TextInput input = TextInputFactory.getTextInput();
					input.setListener(new TextInputListener() {

						public void input(String input) {
							content = input;
						}

					});
					input.toInput(0, 100, content);
				}
			}
		} else if (object instanceof Tab) {
			Tab tab = (Tab) object;
			// Tab switching is delegated to MailManager with the parent, this view and the tapped
			// tab's index.
			MailManager.getInstance().open(getParent(), this, tab.getIndex());
		}
	}

}
