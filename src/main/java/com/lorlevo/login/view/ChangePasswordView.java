/*
 * Form from "change_password.bin" for changing an account's password on the login server. init
 * registers platHandler, makes this view the model of its four text components, and loads the
 * localized prompts and length limits. touchAction fills the fields through text input boxes; the
 * change button validates them, then pushes a LoadingView and calls connectLoginServer.
 * connectAndVersionSuccess sends the request and platHandler handles the reply, so release must
 * unregister the handler. Passwords are kept raw for sending and as asterisk strings for display.
 */
package com.lorlevo.login.view;

import com.ixlaRo.plat.PlatHandlerManager;
import com.common.controller.common.CommonResponse;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.PlatEventHandler;
import com.lorlevo.util.RmsUtil;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

public class ChangePasswordView extends LoginServerView implements TextModel
{
	private final String LABEL_TEXT_USERNAME = "账号";
	private final String LABEL_BUTTON_USERNAME = "账号框";
	private final String LABEL_TEXT_PWD_OLD = "原密码";
	private final String LABEL_BUTTON_PWD_OLD = "原密码框";
	private final String LABEL_TEXT_PWD_NEW = "新密码";
	private final String LABEL_BUTTON_PWD_NEW = "新密码框";
	private final String LABEL_TEXT_PWD_CONFIRM = "密码确认";
	private final String LABEL_BUTTON_PWD_CONFIRM = "密码确认框";
	private final String LABEL_BUTTON_CHANGE = "修改";
	private final String LABEL_BUTTON_CLOSE = "关闭";

	/**
	 * Raw values go to the server; each asterisk field mirrors the raw field before it and is what
	 * getText shows.
	 */
	private String account = "";
	private String oldPassword = "";
	private String asteriskOldPwd = "";
	private String newPassword = "";
	private String asteriskNewPwd = "";
	private String pwdConfirm = "";
	private String asteriskPwdConfirm = "";

	private String usernameEmpty; // 账号为空提示
	private String oldPwdEmpty; // 原密码为空提示
	private String newPwdEmpty; // 新密码为空提示
	private String pwdConfirmEmpty; // 密码确认为空提示
	private String pwdConfirmFailed; // 密码确认失败提示
	private String pwdNoChanged; // 新旧密码相同提示
	private String usernameLengthTmp;// 账号长度提示
	private String pwdLengthTmp; // 密码长度提示
	/**
	 * Length bounds the change button checks, set in init.
	 */
	private int accountMin;
	private int accountMax;
	private int passwordMin;
	private int passwordMax;

	/**
	 * Receives the reply to the request sent in connectAndVersionSuccess; it is registered in init
	 * and removed in release.
	 */
	private PlatEventHandler platHandler = new PlatEventHandler()
	{
		public void onPlatChangePasswordRes(CommonResponse response)
		{
			// First drops whichever view is on top, normally the LoadingView pushed before
			// connectLoginServer, so the result appears over the form.
			getParent().removeView(getParent().getCurrentView());

			// On success the account and new password become the saved LoginView credentials and
			// are persisted through RmsUtil.saveSystem.
			if (response.get_ok() == 1)
			{
				// 更新用户信息
				LoginView.isSavePwd = true;
				LoginView.username = account;
				LoginView.password = newPassword;
				RmsUtil.saveSystem();

				// 切换到登录界面
				getParent().removeAll();
				// The stack has just been cleared, this view included; a fresh login view is added
				// and the login connection closed before the success dialog goes on top.
				getParent().addView(LoginViewFactory.createLoginView());
				GameMIDlet.getLoginNet().close();
				
				getParent().addView(new InfoDialogView("修改密码成功"));
			}
			else
			{
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
	};

	public ChangePasswordView()
	{
		super("change_password.bin");
	}

	/**
	 * Returns the account in clear but the three passwords only as their asterisk masks; unknown
	 * labels get "".
	 */
	public String getText(TextComponent component)
	{
		if (component.getLabel().equals(LABEL_TEXT_USERNAME))
		{
			return account;
		}
		else if (component.getLabel().equals(LABEL_TEXT_PWD_OLD))
		{
			return asteriskOldPwd;
		}
		else if (component.getLabel().equals(LABEL_TEXT_PWD_NEW))
		{
			return asteriskNewPwd;
		}
		else if (component.getLabel().equals(LABEL_TEXT_PWD_CONFIRM))
		{
			return asteriskPwdConfirm;
		}

		return "";
	}

	protected void init(UI ui, Hashtable nameContainerTable, int id, int page)
	{
		super.init(ui, nameContainerTable, id, page);

		// Registered here, after the parent init, so the handler is in place before the change
		// button can send anything.
		PlatHandlerManager.getInstance().addHandler(platHandler);

		((TextComponent) ui.getComponent(LABEL_TEXT_USERNAME)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_PWD_OLD)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_PWD_NEW)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_PWD_CONFIRM))
				.setModel(this);

		// If the file cannot be read, the stack trace is printed, the prompts stay null and the
		// four limits stay 0.
		try
		{
			Properties properties = Properties.create(GameMIDlet
					.getLanguagePath()
					+ "ui_login.properties", "utf-8");
			usernameEmpty = properties
					.getProperties("login.账号为空提示");
			oldPwdEmpty = properties
					.getProperties("change_password.旧密码为空提示");
			newPwdEmpty = properties
					.getProperties("change_password.新密码为空提示");
			pwdConfirmEmpty = properties
					.getProperties("change_password.新密码确认为空提示");
			pwdConfirmFailed = properties
					.getProperties("change_password.新密码确认失败");
			pwdNoChanged = properties
					.getProperties("change_password.新旧密码相同提示");
			accountMin = 4;
			accountMax = 16;
			passwordMin = 6;
			passwordMax = 16;

			usernameLengthTmp = properties
					.getProperties("login.账号长度提示");
			// Fills the template placeholders: "${min}" becomes "4" and "${max}" becomes "16" for
			// the account prompt, and 6 and 16 for the password prompt.
			usernameLengthTmp = TextUtil.replace(usernameLengthTmp, "${min}",
					String.valueOf(accountMin));
			usernameLengthTmp = TextUtil.replace(usernameLengthTmp, "${max}",
					String.valueOf(accountMax));

			pwdLengthTmp = properties.getProperties("login.密码长度提示");
			pwdLengthTmp = TextUtil.replace(pwdLengthTmp, "${min}", String
					.valueOf(passwordMin));
			pwdLengthTmp = TextUtil.replace(pwdLengthTmp, "${max}", String
					.valueOf(passwordMax));
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Sends the account, old and new password as the fields hold them when this runs; the answer
	 * arrives at platHandler.
	 */
	protected void connectAndVersionSuccess()
	{
		GameMIDlet.getLoginNet().getFactory().plat_changePassword(account,
				oldPassword, newPassword);
	}

	/**
	 * Unregisters the handler before the parent release, so later replies no longer reach a closed
	 * view.
	 */
	protected void release()
	{
		PlatHandlerManager.getInstance().removeHandler(platHandler);
		super.release();
	}

	/**
	 * One asterisk per character, e.g. "pass12" gives "******"; null gives "".
	 */
	private String getPassword(String pwd)
	{
		if (pwd != null)
		{
			StringBuffer sb;
			sb = new StringBuffer();
			for (int i = 0; i < pwd.length(); i++)
				sb.append("*");
			return sb.toString();
		}
		else
		{
			return "";
		}
	}

	protected void touchAction(Object object)
	{
		if (object instanceof ButtonComponent)
		{
			ButtonComponent button = (ButtonComponent) object;

			if (button.getLabel() != null)
			{
				if (button.getLabel().equals(LABEL_BUTTON_CLOSE))
				{
					getParent().removeView(this);
				}
				else if (button.getLabel().equals(LABEL_BUTTON_USERNAME))
				{
					TextInput input = TextInputFactory.getTextInput();
					input.setListener(new TextInputListener()
					{
						public void input(String text)
						{
							account = text;
						}
					});
					// Passes accountMax, the same bound the change button checks, and starts the
					// box with the current account.
					input.toInput(0, accountMax, account);
				}
				else if (button.getLabel().equals(LABEL_BUTTON_PWD_OLD))
				{
					TextInput input = TextInputFactory.getTextInput();
					input.setListener(new TextInputListener()
					{
						public void input(String text)
						{
							oldPassword = text;
							asteriskOldPwd = getPassword(oldPassword);
						}
					});
					input.toInput(0, passwordMax,
							oldPassword);
				}
				else if (button.getLabel().equals(LABEL_BUTTON_PWD_NEW))
				{
					TextInput input = TextInputFactory.getTextInput();
					input.setListener(new TextInputListener()
					{
						public void input(String text)
						{
							newPassword = text;
							asteriskNewPwd = getPassword(newPassword);
						}
					});
					// The new-password and confirmation boxes pass 2 as the first argument, where
					// the old-password box passes 0.
					input.toInput(2, passwordMax, newPassword);
				}
				else if (button.getLabel().equals(LABEL_BUTTON_PWD_CONFIRM))
				{
					TextInput input = TextInputFactory.getTextInput();
					input.setListener(new TextInputListener()
					{
						public void input(String text)
						{
							pwdConfirm = text;
							asteriskPwdConfirm = getPassword(pwdConfirm);
						}
					});
					input.toInput(2, passwordMax, pwdConfirm);
				}
				else if (button.getLabel().equals(LABEL_BUTTON_CHANGE))
				{
					// Checks run in a fixed order and only the first failure is shown: empty
					// fields, then lengths, then the confirmation match, then new differing from
					// old.
					if (account == null || "".equals(account))
					{
						getParent().addView(
								new InfoDialogView(usernameEmpty));
					}
					else if (oldPassword == null || "".equals(oldPassword))
					{
						getParent().addView(
								new InfoDialogView(oldPwdEmpty));
					}
					else if (newPassword == null || "".equals(newPassword))
					{
						getParent().addView(
								new InfoDialogView(newPwdEmpty));
					}
					else if (pwdConfirm == null || "".equals(pwdConfirm))
					{
						getParent().addView(new InfoDialogView(pwdConfirmEmpty));
					}
					else
					{
						// Example: account "abc" has length 3, below accountMin 4, so the account
						// length prompt shows even if a password is also too short.
						if (account.length() < accountMin
								|| account.length() > accountMax)
						{
							getParent().addView(
									new InfoDialogView(usernameLengthTmp));
						}
						else if (oldPassword.length() < passwordMin
								|| oldPassword.length() > passwordMax)
						{
							getParent().addView(
									new InfoDialogView(pwdLengthTmp));
						}
						else if (newPassword.length() < passwordMin
								|| newPassword.length() > passwordMax)
						{
							getParent().addView(
									new InfoDialogView(pwdLengthTmp));
						}
						else
						{
							// Confirmation must equal the new password exactly, case included.
							if (!pwdConfirm.equals(newPassword))
							{
								getParent().addView(
										new InfoDialogView(pwdConfirmFailed));
							}
							else if (newPassword.equals(oldPassword))
							{
								getParent().addView(
										new InfoDialogView(pwdNoChanged));
							}
							else
							{
								// All checks passed; the request itself is sent by
								// connectAndVersionSuccess.
								getParent().addView(new LoadingView());
								connectLoginServer();
							}
						}
					}
				}
			}
		}
	} // end touchAction
}
