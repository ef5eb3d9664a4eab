/*
 * Shows account management buttons and routes each press to one of three actions: closing the
 * view, opening a password change view, or replacing this view with a dialog that shows a tip
 * text. The tips are built once in init. The address from ip.txt picks a server flag, and that
 * flag is substituted into placeholders in the tip strings read from ui_login.properties. When
 * loading succeeds, only the close and change password buttons stay visible, because init hides
 * the other four.
 */
package com.lorlevo.login.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.LongInfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.UI;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

public class AccountManagerView extends DefaultView {
	private String resetPasswordTip;
	private String retrieveAccountTip;
	private String accountBindTip;
	private String accountUnbindTip;

	private final String LABEL_BUTTON_REST_PWD = "重置密码";
	private final String LABEL_BUTTON_CHANGE_PWD = "修改密码";
	private final String LABEL_BUTTON_RETRIEVE_ACCOUNT = "寻回账号";
	private final String LABEL_BUTTON_BIND = "绑定手机";
	private final String LABEL_BUTTON_UNBIND = "解除绑定";
	private final String LABEL_BUTTON_CLOSE = "关闭";

	/**
	 * Each address is compared for an exact match with the ip entry, and a match selects the flag
	 * declared after it.
	 */
	private String NORMAL_SERVER = "plat.game.example";
	private String NORMAL_SERVER_FLAG = "#001";
	private String MOBILE_SERVER = "s5.game.example";
	private String MOBILE_SERVER_FLAG = "#002";

	public AccountManagerView() {
		super("account_manager.bin");
	}

	/**
	 * Takes this view out of its parent and puts a long info dialog with the given text in its
	 * place.
	 */
	private void showDialogView(String messages) {
		getParent().removeView(getInstance());
		getParent().addView(new LongInfoDialogView(messages));
	}

	@Override
	protected void init(UI ui, Hashtable model, int width, int height) {
		try {
			Properties ipProperties = Properties.create("" + GameMIDlet.getScriptPath() + "ip.txt", "utf-8");
			String addr = ipProperties.getProperties("ip");
			// Stays empty when ip is missing, blank or matches neither server, so the placeholders
			// are replaced with the empty string.
			String serverFlag = "";
			if (addr != null && !"".equals(addr)) {
				if (NORMAL_SERVER.equals(addr)) {
					serverFlag = NORMAL_SERVER_FLAG;
				} else if (MOBILE_SERVER.equals(addr)) {
					serverFlag = MOBILE_SERVER_FLAG;
				}
			}
			String fileName = GameMIDlet.getLanguagePath() + "ui_login.properties";
			Properties uiLoginProperties = Properties.create(fileName, "utf-8");
			accountBindTip = uiLoginProperties.getProperties("account_manager.账号绑定");
			accountBindTip = TextUtil.replace(accountBindTip, "${server}", serverFlag);
			accountUnbindTip = uiLoginProperties.getProperties("account_manager.解除绑定");
			accountUnbindTip = TextUtil.replace(accountUnbindTip, "${server}", serverFlag);
			accountUnbindTip = TextUtil.replace(accountUnbindTip, "${number}", serverFlag);

			retrieveAccountTip = uiLoginProperties.getProperties("account_manager.寻回账号");
			retrieveAccountTip = TextUtil.replace(retrieveAccountTip, "${server}", serverFlag);

			resetPasswordTip = uiLoginProperties.getProperties("account_manager.重置密码");
			resetPasswordTip = TextUtil.replace(resetPasswordTip, "${server}", serverFlag);
			resetPasswordTip = TextUtil.replace(resetPasswordTip, "${number}", serverFlag);
			// Components are found by the same label constants that touchAction compares against.
			ui.getComponent(LABEL_BUTTON_REST_PWD).setVisiable(false);
			ui.getComponent(LABEL_BUTTON_RETRIEVE_ACCOUNT).setVisiable(false);
			ui.getComponent(LABEL_BUTTON_BIND).setVisiable(false);
			ui.getComponent(LABEL_BUTTON_UNBIND).setVisiable(false);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			Component button = (ButtonComponent) obj;
			// A button without a label is ignored, because the label is the only key used to
			// dispatch.
			if (button.getLabel() == null) {
				return;
			}
			if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				getParent().removeView(this);
			} else if (button.getLabel().equals(LABEL_BUTTON_CHANGE_PWD)) {
				getParent().removeView(this);
				getParent().addView(new ChangePasswordView());
			} else if (button.getLabel().equals(LABEL_BUTTON_RETRIEVE_ACCOUNT)) {
				showDialogView(retrieveAccountTip);
			} else if (button.getLabel().equals(LABEL_BUTTON_BIND)) {
				showDialogView(accountBindTip);
			} else if (button.getLabel().equals(LABEL_BUTTON_UNBIND)) {
				showDialogView(accountUnbindTip);
			} else if (button.getLabel().equals(LABEL_BUTTON_REST_PWD)) {
				showDialogView(resetPasswordTip);
			}
		}
	}
}
